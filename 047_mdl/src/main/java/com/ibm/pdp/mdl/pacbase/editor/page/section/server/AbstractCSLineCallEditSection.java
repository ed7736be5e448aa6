package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractAttributesEditSection;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Edit section of the CS line selected in the CS line table when it is one of the calls of its
 * kind; the page then shows it on top of its stack of edit sections.
 */
public abstract class AbstractCSLineCallEditSection extends AbstractAttributesEditSection {

	private final Class<? extends EObject> _lineType;

	private EObject _csLine;

	protected AbstractCSLineCallEditSection(PTEditorData editorData, Class<? extends EObject> lineType) {
		super(editorData, PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABTEXT));
		_lineType = lineType;
	}

	@Override
	protected EObject getEditedObject() {
		return _csLine;
	}

	/**
	 * A server's line shows its server usage and organization, and a client screen's or dialog's its
	 * client usage and organization, which their tables show, in place of its own attributes of
	 * those names (organization, reception use, display use).
	 */
	@Override
	protected boolean accept(EStructuralFeature feature, String ownerClass) {
		PacbasePackage pacbasePackage = PacbasePackage.eINSTANCE;
		EReference usage = _eRadicalObject instanceof PacAbstractDialogServer ? pacbasePackage.getPacAbstractCSLine_ServerUsageAndOrganization()
				: _eRadicalObject instanceof PacAbstractDialog && PacTransformationDialog.isServerDialogOrScreen((PacAbstractDialog) _eRadicalObject)
						? pacbasePackage.getPacAbstractCSLine_ClientUsageAndOrganization() : null;
		if (usage != null && feature.getEContainingClass() == pacbasePackage.getPacAbstractCSLine()) {
			if (feature == usage) {
				return true;
			}
			if (usage.getEReferenceType().getEStructuralFeature(feature.getName()) != null) {
				return false;
			}
		}
		return super.accept(feature, ownerClass);
	}

	/**
	 * Edits the selected CS line when it is one of the calls of this section's kind.
	 */
	public ISelectionChangedListener createTblSelChngLstnr() {
		return new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object line = ((IStructuredSelection) event.getSelection()).getFirstElement();
				if (_lineType.isInstance(line)) {
					_csLine = (EObject) line;
					refresh();
					if (getPage() != null && getPage().getStackGroup() != null) {
						getPage().getStackLayout().topControl = getControl();
						getPage().getStackGroup().layout();
					}
				}
			}
		};
	}
}

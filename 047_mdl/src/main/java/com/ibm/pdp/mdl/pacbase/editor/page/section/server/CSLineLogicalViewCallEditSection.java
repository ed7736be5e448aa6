package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractAttributesEditSection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Edit section of the CS line selected in the CS line table when it is one of the logical view calls; the
 * page then shows it on top of its stack of edit sections.
 */
public class CSLineLogicalViewCallEditSection extends AbstractAttributesEditSection {

	private PacCSLineLogicalViewCall _csLine;

	public CSLineLogicalViewCallEditSection(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABTEXT));
	}

	@Override
	protected EObject getEditedObject() {
		return _csLine;
	}

	/**
	 * Edits the selected CS line when it is one of the logical view calls.
	 */
	public ISelectionChangedListener createTblSelChngLstnr() {
		return new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object line = ((IStructuredSelection) event.getSelection()).getFirstElement();
				if (line instanceof PacCSLineLogicalViewCall) {
					_csLine = (PacCSLineLogicalViewCall) line;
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

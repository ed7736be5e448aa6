package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractGLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GCLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GELineEditSection;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The G page of a Pacbase entity editor: a tab of its GC lines and, for the entities that have
 * them, a tab of its GE lines.
 */
public abstract class AbstractGLinePage extends PacSpecificPage {

	public GCLineEditSection _gcLineEditSection;

	/** Null when the entity has no GE lines. */
	public GELineEditSection _geLineEditSection;

	protected AbstractGLinePage(PTEditorData editorData) {
		super(editorData);
		setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_TABTEXT));
		refreshHeader();
	}

	/**
	 * Whether the entity has GE lines; it is asked while the sections are created.
	 */
	protected boolean hasGELines() {
		return false;
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		_gcLineEditSection = new GCLineEditSection(editorData);
		registerSection(_gcLineEditSection);
		if (hasGELines()) {
			_geLineEditSection = new GELineEditSection(editorData);
			registerSection(_geLineEditSection);
		}
	}

	@Override
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		parent.setLayout(fillLayout);
		CTabFolder tabFolder = new CTabFolder(parent, SWT.BORDER);
		tabFolder.setTabPosition(SWT.TOP);
		createTab(tabFolder, _gcLineEditSection, PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER);
		if (_geLineEditSection != null) {
			createTab(tabFolder, _geLineEditSection, PacbaseEditorLabel._GELINE_EDIT_SECTION_HEADER);
		}
		tabFolder.setSelection(0);
	}

	private static void createTab(CTabFolder tabFolder, AbstractGLineEditSection section, String label) {
		CTabItem item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(PacbaseEditorLabel.getString(label));
		Control control = section.createControl(tabFolder);
		section.setCollapsable(false);
		section.setCollapsed(false);
		item.setControl(control);
	}

	/**
	 * Shows the tab of the G lines the relation path names (GC or GE lines) and selects there the
	 * rankInPage-th line whose linked entity is the document.
	 */
	@Override
	public boolean selectAndReveal(Document metaDocument, String relationPath, int rankInPage) {
		AbstractGLineEditSection section = null;
		int tab = 0;
		if (relationPath.contains("GCLines")) { //$NON-NLS-1$
			section = _gcLineEditSection;
		} else if (relationPath.contains("GELines") && _geLineEditSection != null) { //$NON-NLS-1$
			section = _geLineEditSection;
			tab = 1;
		}
		if (section == null) {
			return false;
		}
		if (section.getParent() instanceof CTabFolder) {
			((CTabFolder) section.getParent()).setSelection(tab);
		}
		int matchingCount = 0;
		for (Object object : section.getLines()) {
			RadicalEntity linkedEntity = object instanceof PacGLine ? ((PacGLine) object).getLinkedEntity() : null;
			if (linkedEntity != null && isDocumentMatch(metaDocument, linkedEntity)) {
				if (matchingCount == rankInPage) {
					section.getTreeViewer().setSelection(new StructuredSelection(object), true);
					return true;
				}
				matchingCount++;
			}
		}
		return false;
	}
}

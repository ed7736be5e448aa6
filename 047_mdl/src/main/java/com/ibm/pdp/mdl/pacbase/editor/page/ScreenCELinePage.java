/*
 * Builds the screen editor's CE line page, which edits the screen's CE lines through one CE line
 * table section. That section fills the page and supplies the tree viewer of its lines.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.screen.CELineTableSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * CE page of the screen editor: its CE lines, fields, labels and called screens, in the CE line
 * table.
 */
public class ScreenCELinePage extends AbstractLinePage {

	public static final String _PAGE_ID = ScreenCELinePage.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * createSections creates this field. createLineControls and getLineViewer dereference it, so
	 * both need createSections to have run first.
	 */
	public CELineTableSection _ceLineTableSection;

	public ScreenCELinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._CELINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Screen_ce"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacScreen_CELines() };
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		_ceLineTableSection = new CELineTableSection(editorData);
		registerSection(_ceLineTableSection);
	}

	@Override
	protected void createLineControls(Composite parent) {
		// With FillLayout, the table section is the only child and takes the whole parent.
		parent.setLayout(new FillLayout());
		_ceLineTableSection.createControl(parent);
	}

	@Override
	protected TreeViewer getLineViewer() {
		// The page's line viewer is the table section's own tree.
		return _ceLineTableSection.getTreeViewer();
	}
}

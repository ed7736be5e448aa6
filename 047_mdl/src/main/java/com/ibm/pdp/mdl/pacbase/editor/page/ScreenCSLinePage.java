package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.screen.CSLineTableSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * CS page of the screen and dialog editors: their CS lines, the segments, servers and data
 * elements they call, in the CS line table.
 */
public class ScreenCSLinePage extends AbstractLinePage {

	public static final String _PAGE_ID = ScreenCSLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public CSLineTableSection _csLineTableSection;

	public ScreenCSLinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._SCREEN_CSLINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Screen_cs"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines() };
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		_csLineTableSection = new CSLineTableSection(editorData);
		registerSection(_csLineTableSection);
	}

	@Override
	protected void createLineControls(Composite parent) {
		parent.setLayout(new FillLayout());
		_csLineTableSection.setCollapsable(false);
		_csLineTableSection.createControl(parent);
	}

	@Override
	protected TreeViewer getLineViewer() {
		return _csLineTableSection.getTreeViewer();
	}
}

package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.screen.CSLineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.AbstractCSLineCallEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineDataElementCallEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineSegmentCallEditSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * CS page of the screen and dialog editors: their CS lines, the segments, servers and data
 * elements they call, in the CS line table, and under it the edit section of the selected segment
 * or data element call, as on the server's CS page.
 */
public class ScreenCSLinePage extends AbstractLinePage {

	public static final String _PAGE_ID = ScreenCSLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public CSLineTableSection _csLineTableSection;

	public CSLineSegmentCallEditSection _csLineSegmentCallEditSection;

	public CSLineDataElementCallEditSection _csLineDataElementCallEditSection;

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
		_csLineSegmentCallEditSection = new CSLineSegmentCallEditSection(editorData);
		registerSection(_csLineSegmentCallEditSection);
		_csLineDataElementCallEditSection = new CSLineDataElementCallEditSection(editorData);
		registerSection(_csLineDataElementCallEditSection);
	}

	@Override
	protected void createLineControls(Composite parent) {
		createLayout(parent);
		createTopSashForm(parent, SWT.VERTICAL | SWT.SMOOTH);
		_csLineTableSection.setCollapsable(false);
		_csLineTableSection.setGridData(_csLineTableSection.createControl(_topSashForm));
		ScrolledComposite scrollGroup = createScrolledGroup(_topSashForm);
		createStackGroup(scrollGroup, 10, new GridData(SWT.DEFAULT, SWT.DEFAULT, true, true));
		for (AbstractCSLineCallEditSection section : new AbstractCSLineCallEditSection[] { _csLineSegmentCallEditSection, _csLineDataElementCallEditSection }) {
			section.setGridData(section.createControl(_stackGroup));
			getLineViewer().addSelectionChangedListener(section.createTblSelChngLstnr());
		}
		scrollGroup.setContent(_stackGroup);
		_topSashForm.setWeights(new int[] { 35, 65 });
		measureScrolledGroup(scrollGroup);
		// the sections fill when a line is selected: the scrolled group measures them again then
		getLineViewer().addSelectionChangedListener(event -> measureScrolledGroup(scrollGroup));
	}

	@Override
	protected TreeViewer getLineViewer() {
		return _csLineTableSection.getTreeViewer();
	}
}

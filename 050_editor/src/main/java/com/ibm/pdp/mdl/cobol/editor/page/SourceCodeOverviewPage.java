package com.ibm.pdp.mdl.cobol.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.cobol.editor.page.section.SourceCodeOverviewDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SkeletonCallEditSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The SourceCodeOverviewPage provides support for editing the overview
 * properties of a source code.
 *
 */
public class SourceCodeOverviewPage extends AbstractKernelOverviewPage {

	public static final String copyright = "Licensed Materials - Property of " + //$NON-NLS-1$
			"IBM\n5725-H03\n(C) Copyright IBM Corp. " + //$NON-NLS-1$
			"2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with IBM Corp."; //$NON-NLS-1$

	/** page id */
	public static String _PAGE_ID = SourceCodeOverviewPage.class.getName()
			+ "_ID"; //$NON-NLS-1$

	private SourceCodeOverviewDetailSection _sourceCodeDetailSection;

	private SkeletonCallEditSection _skeletonCallEditSection;

	/**
	 * Creates a new SourceCodeOverviewPage.
	 * 
	 * @param editorData
	 *            the corresponding editor information.
	 */
	public SourceCodeOverviewPage(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * Returns the id of the context-sensitive help associated to this page.
	 * 
	 * @return the id of the context-sensitive help associated to this page.
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Cobol_Overview"; //$NON-NLS-1$
	}

	/**
	 * This method creates the sections of this page.
	 * 
	 * @param editorData
	 *            the editor data associated to this page.
	 */
	@Override
	protected void createSections(PTEditorData editorData) {
		// The superclass sections are registered before this page's own sections, and the kernel
		// sections are registered last.
		super.createSections(editorData);

		_sourceCodeDetailSection = new SourceCodeOverviewDetailSection(
				editorData);
		registerSection(_sourceCodeDetailSection);
		_skeletonCallEditSection = new SkeletonCallEditSection(
				editorData);
		registerSection(_skeletonCallEditSection);

		createKernelSections(editorData);

	}

	/**
	 * This method creates the used sections' controls.
	 * 
	 */
	protected void createSpecificSectionControls(Composite composite) {

		// The detail section fills the left group, while skeleton calls and keywords share the
		// right group in creation order. _leftGroup and _rightGroup must already exist when this
		// runs.
		Control sectionControl = _sourceCodeDetailSection
				.createControl(_leftGroup);
		_sourceCodeDetailSection.setGridData(sectionControl);
		sectionControl = _skeletonCallEditSection
				.createControl(_rightGroup);
		_skeletonCallEditSection.setGridData(sectionControl);
		// The keyword section is inherited and is placed after the skeleton call section in the
		// right group.
		sectionControl = _keywordDetailSection.createControl(_rightGroup);
		_keywordDetailSection.setGridData(sectionControl);

		// The shared kernel controls are created only after this page's own sections.
		createKernelSectionControls(composite, true);

	}
}

/*
 * Builds an editor overview page for a source code entity out of sections. createSections creates
 * the detail, skeleton call and properties sections, registers each with the page, then adds the
 * kernel sections. createSpecificSectionControls then builds their widgets, the detail section in
 * the left group and the others in the right group. It reads the fields that createSections sets,
 * so createSections must run first.
 */
package com.ibm.pdp.mdl.skeleton.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SkeletonCallEditSection;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SourceCodeOverviewDetailSection;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SourceCodePropertiesOverviewSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Overview page of a source code: its generation target, its skeleton and its properties
 */
public class SourceCodeOverviewPage extends AbstractKernelOverviewPage {

	/**
	 * The id is the class name plus "_ID":
	 * "com.ibm.pdp.mdl.skeleton.editor.page.SourceCodeOverviewPage_ID".
	 */
	public static final String _PAGE_ID = SourceCodeOverviewPage.class.getName() + "_ID"; //$NON-NLS-1$

	private SourceCodeOverviewDetailSection _sourceCodeDetailSection;

	private SkeletonCallEditSection _skeletonCallEditSection;

	private SourceCodePropertiesOverviewSection _sourcePropertiesOverviewSection;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public SourceCodeOverviewPage(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_overview"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createSections(PTEditorData editorData) {
		// The superclass sections are created before the three specific ones are registered.
		super.createSections(editorData);
		_sourceCodeDetailSection = new SourceCodeOverviewDetailSection(editorData);
		registerSection(_sourceCodeDetailSection);
		_skeletonCallEditSection = new SkeletonCallEditSection(editorData);
		registerSection(_skeletonCallEditSection);
		_sourcePropertiesOverviewSection = new SourceCodePropertiesOverviewSection(editorData);
		registerSection(_sourcePropertiesOverviewSection);
		createKernelSections(editorData);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createSpecificSectionControls(Composite parent) {
		// Each control is created under its group and then given its grid data, so the right group
		// holds the skeleton call, properties and keyword controls in that order.
		Control control = _sourceCodeDetailSection.createControl(_leftGroup);
		_sourceCodeDetailSection.setGridData(control);
		control = _skeletonCallEditSection.createControl(_rightGroup);
		_skeletonCallEditSection.setGridData(control);
		control = _sourcePropertiesOverviewSection.createControl(_rightGroup);
		_sourcePropertiesOverviewSection.setGridData(control);
		control = _keywordDetailSection.createControl(_rightGroup);
		_keywordDetailSection.setGridData(control);
		// Kernel section controls are created after the specific ones, under the given parent.
		createKernelSectionControls(parent, true);
	}
}

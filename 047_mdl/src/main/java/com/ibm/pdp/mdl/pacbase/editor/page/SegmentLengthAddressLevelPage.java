/*
 * Builds an editor page that holds one table section for a segment's length addresses and levels,
 * placed in a top group that spans two layout columns. The constructor sets the tab label and
 * header. createSections builds and registers the section, and createSectionControls later places
 * its control inside the top group, so the section field must be set before controls are built.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.CELalTableSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Edit page for Segment Length Addresses and LAL Levels
 * 
 */
public class SegmentLengthAddressLevelPage extends SegmentPage {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Page Id
	 */
	public static final String _PAGE_ID = SegmentLengthAddressLevelPage.class.getName() + "_ID";

	/**
	 * Length Addresses and LAL Levels Section
	 */
	public CELalTableSection _ceLalTableSection;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public SegmentLengthAddressLevelPage(PTEditorData editorData) {
		super(editorData);
		setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._LEVEL_ADDRESS_LENGTH_TABTEXT));
		refreshHeader();
	}

	/**
	 * Get context Id
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.segment_lal"; //$NON-NLS-1$
	}

	/**
	 * Create and register the sections of this page
	 * 
	 * @param editorData
	 *            Editor data
	 */
	protected void createSections(PTEditorData editorData) {
		_ceLalTableSection = new CELalTableSection(editorData);
		registerSection(_ceLalTableSection);
	}

	/**
	 * Initialize the content of this page.
	 */
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);

		createLayout(parent);
		createTopGroup(parent);
		createBottomGroup(parent);

		// The section is created inside _topGroup, so createTopGroup must run before this line.
		Control section = _ceLalTableSection.createControl(_topGroup);
		_ceLalTableSection.setGridData(section);
	}

	/**
	 * Overrides the top group: it fills its cell without grabbing spare space, spans 2 columns of
	 * the parent grid, and stacks its children with 10 pixels between rows and no side margin.
	 */
	protected void createTopGroup(Composite parent) {
		_topGroup = fWf.createComposite(parent);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		gridData.horizontalSpan = 2;
		_topGroup.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 0;
		_topGroup.setLayout(gridLayout);
	}

}

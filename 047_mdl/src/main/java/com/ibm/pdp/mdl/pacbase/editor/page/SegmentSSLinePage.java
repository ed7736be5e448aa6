/*
 * Builds a segment page with a horizontal sash: a table of SS lines on the left and an edit
 * section on the right, each in its own scrolled group. createSections creates and registers both
 * sections. createSectionControls builds the groups, places the section controls, then sizes the
 * scrolled groups. A listener made by the edit section is added to the table viewer, so selecting
 * a line in the table drives what the edit section shows.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.SSLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.SSLineTableSection;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Segment SS line definition page
 * 
 */
public class SegmentSSLinePage extends SegmentPage {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Page Id
	 */
	public static final String _PAGE_ID = SegmentSSLinePage.class.getName() + "_ID";

	/**
	 * SSLine Table Section
	 */
	public SSLineTableSection _ssLineTableSection;

	/**
	 * SSLine Edit Section
	 */
	public SSLineEditSection _ssLineEditSection;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public SegmentSSLinePage(PTEditorData editorData) {
		super(editorData);
		setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SSLINE_TABTEXT));
		refreshHeader();
	}

	/**
	 * Get context Id
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.LogicView_SSlines"; //$NON-NLS-1$
	}

	/**
	 * Create and register the sections of this page
	 * 
	 * @param editorData
	 *            Editor data
	 */
	protected void createSections(PTEditorData editorData) {
		_ssLineTableSection = new SSLineTableSection(editorData);
		registerSection(_ssLineTableSection);
		_ssLineEditSection = new SSLineEditSection(editorData);
		registerSection(_ssLineEditSection);
	}

	/**
	 * Initialize the content of this page.
	 */
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);

		createLayout(parent);
		// Both scrolled groups are children of the sash, so they sit side by side in creation
		// order, left then right.
		createLeftSashForm(parent, SWT.HORIZONTAL);
		ScrolledComposite scrollGroupLeft = createScrolledGroup(_leftSashForm);
		createLeftGroup(scrollGroupLeft, 5);
		ScrolledComposite scrollGroupRight = createScrolledGroup(_leftSashForm);
		createRightGroup(scrollGroupRight, 5);

		// Runs only after both groups exist, because it places the sections in _leftGroup and
		// _rightGroup.
		_createSectionControls();

		// Minimum sizes are measured after the sections are placed, so they reflect the content.
		// The hints are 300 wide and 400 high, and a smaller visible area makes the group scroll.
		scrollGroupLeft.setMinSize(_leftGroup.computeSize(300, 400));
		scrollGroupLeft.setContent(_leftGroup);

		scrollGroupRight.setMinSize(_rightGroup.computeSize(300, 400));
		scrollGroupRight.setContent(_rightGroup);
	}

	/**
	 * Create section contents
	 */
	private void _createSectionControls() {
		Control section = _ssLineTableSection.createControl(_leftGroup);
		_ssLineTableSection.setGridData(section);

		section = _ssLineEditSection.createControl(_rightGroup);
		_ssLineEditSection.setGridData(section);
		// The listener is added only after both controls exist, so selection events reach an edit
		// section whose widgets are already built.
		ISelectionChangedListener listener = _ssLineEditSection.createTblSelChngLstnr();
		_ssLineTableSection.getTableViewer().addSelectionChangedListener(listener);
	}

}

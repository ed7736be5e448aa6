/*
 * Builds the server definition page: one edit section placed in a left group inside a scrolled
 * group that fills the page. createSections creates and registers the section, and
 * createSectionControls builds the groups and places its control.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.ServerEditSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Server definition page
 * 
 */
public class ServerDefinitionPage extends PacSpecificPage {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Page Id
	 */
	public static final String _PAGE_ID = ServerDefinitionPage.class.getName() + "_ID";

	/**
	 * Server definition section
	 */
	public ServerEditSection _serverEditSection;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public ServerDefinitionPage(PTEditorData editorData) {
		super(editorData);
		setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SERVER_TABTEXT));
		refreshHeader();
	}

	/**
	 * Get context Id
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Server_Overview"; //$NON-NLS-1$
	}

	/**
	 * Create and register the sections of this page
	 * 
	 * @param editorData
	 *            Editor data
	 */
	protected void createSections(PTEditorData editorData) {
		_serverEditSection = new ServerEditSection(editorData);
		registerSection(_serverEditSection);
	}

	/**
	 * Initialize the content of this page.
	 */
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);

		createLayout(parent);
		_scrollGroup = createScrolledGroup(parent);
		// The left group is created inside the scrolled group, which later takes it as content.
		createLeftGroup(_scrollGroup);

		// The section control can only be placed once the left group exists, so this follows the
		// group creation.
		Control section = _serverEditSection.createControl(_leftGroup);
		_serverEditSection.setGridData(section);

		// The minimum size is measured after the section is placed, with hints of 500 wide and 600
		// high; a smaller visible area makes the page scroll.
		_scrollGroup.setMinSize(_leftGroup.computeSize(500, 600));
		_scrollGroup.setContent(_leftGroup);
	}

}

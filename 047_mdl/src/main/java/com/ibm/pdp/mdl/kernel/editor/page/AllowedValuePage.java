/*
 * Shows the allowed values of the edited element in a single table placed in the left group. The
 * constructor sets the tab text and refreshes the header, and createSections must run before
 * createSectionControls, because the latter uses the section that createSections stores in
 * _allowedValueTableSection.
 */
package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.AllowedValueTableSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

@SuppressWarnings("serial")
public class AllowedValuePage extends PTFlatPage {

	/**
	 * The IBM Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" + 
		"5724-T07\n" + 
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = AllowedValuePage.class.getName() + "_ID";
	
	/**
	 * Stays null until createSections runs. createSectionControls calls it without a null check,
	 * so the two must keep their order.
	 */
	public AllowedValueTableSection _allowedValueTableSection;

	
	public AllowedValuePage(PTEditorData editorData) {
		super(editorData);
		setTabText(KernelEditorLabel.getString(KernelEditorLabel._ALLOWED_VALUE_TABTEXT));
		refreshHeader();
	}
	
	protected String getHeader() {
		PTFacet facet = _editorData.getElement().getFacet();
		// Both placeholders, the name and the display type, are read for the element's own facet.
		// No fixed facet is used here.
		String[] array = new String[] { _editorData.getName(facet), _editorData.getDisplayType(facet) };
		return KernelEditorLabel.getString(KernelEditorLabel._ALLOWED_VALUE_HEADER, array);
	}

	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?";
	}

	protected void createSections(PTEditorData editorData) {
		_allowedValueTableSection = new AllowedValueTableSection(editorData);
		registerSection(_allowedValueTableSection);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.PTFlatPage#createSectionControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);
		createLayout(parent);
		// The layout and both groups must exist before the table control is created, because
		// _leftGroup is its parent. The right group is built, but this page places nothing in it.
		createLeftGroup(parent);
		createRightGroup(parent);
		//-- Allowed Value Table
		Control control = _allowedValueTableSection.createControl(_leftGroup);
		_allowedValueTableSection.setGridData(control);
	}
}

/*
 * Builds an overview page that adds a documentation section to what the inherited kernel overview
 * page already provides. createSections runs first and builds and registers the section objects.
 * createSpecificSectionControls then builds their widgets, putting the documentation section in
 * the left group and the inherited keyword section in the right group.
 */
package com.ibm.pdp.mdl.skeleton.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.section.DocumentationDetailSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class MicroPatternCodeOverviewPage extends AbstractKernelOverviewPage {
  	
  	public static final String copyright =
			  	 "Licensed Materials - Property of IBM\n" +
			  	 "5725-H03\n" + 
			     "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" +
			     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  	
	/**
	 * The page id is the fully qualified class name plus "_ID", so each page class gets a distinct
	 * id.
	 */
	public static final String _PAGE_ID = MicroPatternCodeOverviewPage.class.getName() + "_ID";
	
	/**	 DocumentionDetailSection */
	private DocumentationDetailSection _documentionDetailSection;
		
  	/**
  	 * Constructor
  	 * 
  	 * @param editorData
  	 */
	public MicroPatternCodeOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_overview";
	}	
	
	/**
	 * {@inheritDoc}
	 */ 
	@Override
	protected void createSections(PTEditorData editorData) {
		// The base sections are built first, so inherited fields such as the keyword section exist
		// before any controls are created.
		super.createSections(editorData);		
		_documentionDetailSection = new DocumentationDetailSection(editorData);
		registerSection(_documentionDetailSection);		
	}	
		
	/**
	 * {@inheritDoc}
	 */ 
	@Override
    protected void createSpecificSectionControls(Composite parent) {
		// The superclass controls are created before this page adds its own sections to the left
		// and right groups.
		super.createSpecificSectionControls(parent);
	       
		// Relies on createSections having run already; otherwise the documentation section field
		// is still null here.
		Control control = _documentionDetailSection.createControl(_leftGroup);	
		_documentionDetailSection.setGridData(control);		
        
        control = _keywordDetailSection.createControl(_rightGroup);
        _keywordDetailSection.setGridData(control);
	}	 
}

/*
 * Extends the kernel overview page with a documentation section and a skeleton properties section.
 * createSections adds the base sections, then the kernel sections, then these two.
 * createSpecificSectionControls places documentation on the left and properties plus keywords on
 * the right, then builds the kernel section controls. Unlike the micro pattern overview, the
 * superclass version of createSpecificSectionControls is not called.
 */
package com.ibm.pdp.mdl.skeleton.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.section.DocumentationDetailSection;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SkeletonPropertiesOverviewSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SkeletonOverviewPage extends AbstractKernelOverviewPage {
  	
  	public static final String copyright =
			  	 "Licensed Materials - Property of IBM\n" +
			  	 "5725-H03\n" + 
			     "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" +
			     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  	
	public static final String _PAGE_ID = SkeletonOverviewPage.class.getName() + "_ID";
	
	/**	 DocumentionDetailSection */
	private DocumentationDetailSection _documentionDetailSection;
	
	/**	 SkeletonPropertiesOverviewSection */
	public SkeletonPropertiesOverviewSection _sourcePropertiesOverviewSection;
	
   	/**
  	 * Constructor
  	 * 
  	 * @param editorData
  	 */
	public SkeletonOverviewPage(PTEditorData editorData) {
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
		super.createSections(editorData);
		// The kernel sections created here get their controls at the end of
		// createSpecificSectionControls.
		createKernelSections(editorData);
		_documentionDetailSection = new DocumentationDetailSection(editorData);
		registerSection(_documentionDetailSection);	
		// The properties section is public, so other classes can reach it after createSections has
		// run.
		_sourcePropertiesOverviewSection = new SkeletonPropertiesOverviewSection(editorData);
		registerSection(_sourcePropertiesOverviewSection);		
	}	
		
	/**
	 * {@inheritDoc}
	 */ 
	@Override
    protected void createSpecificSectionControls(Composite parent) {	 
	    Control control = _documentionDetailSection.createControl(_leftGroup);	
	    _documentionDetailSection.setGridData(control);	
	    
	    // Controls are created in order, so in the right group the properties section comes before
	    // the keyword section.
	    control = _sourcePropertiesOverviewSection.createControl(_rightGroup);	
	    _sourcePropertiesOverviewSection.setGridData(control);
        
        control = _keywordDetailSection.createControl(_rightGroup);
        _keywordDetailSection.setGridData(control);

		// The kernel section controls are created last, after all of the page's own sections.
		createKernelSectionControls(parent, true);
	}	 
}

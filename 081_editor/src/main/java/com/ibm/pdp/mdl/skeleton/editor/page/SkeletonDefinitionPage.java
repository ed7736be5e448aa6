/*
 * Page with a single section for editing skeleton properties. The constructor sets the tab text
 * and refreshes the header. createSections builds and registers the properties section.
 * createSectionControls wraps the parent in a filling composite, creates the top group and places
 * the section in it.
 */
package com.ibm.pdp.mdl.skeleton.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SkeletonPropertiesEditSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SkeletonDefinitionPage extends PTFlatPage {
  	
  	public static final String copyright =
			  	 "Licensed Materials - Property of IBM\n" +
			  	 "5725-H03\n" + 
			     "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" +
			     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  	
	public static final String _PAGE_ID = SkeletonDefinitionPage.class.getName() + "_ID";
	
	/**	 SkeletonPropertiesEditSection */
	public SkeletonPropertiesEditSection _skeletonPropertiesEditSection;
	
	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public SkeletonDefinitionPage(PTEditorData editorData) {
		super(editorData);
		setTabText(SkeletonMessage.getString(SkeletonMessage._SKELETON_TABTEXT));
		refreshHeader();
	}
	
	/**
	 * {@inheritDoc}
	 */  
	protected String getHeader() {
		// The header takes the element's own facet; its name and display type fill the two
		// parameters of the skeleton header message.
		PTFacet facet = _editorData.getElement().getFacet();
		String[] parameters = {_editorData.getName(facet), _editorData.getDisplayType(facet)};
		return SkeletonMessage.getString(SkeletonMessage._SKELETON_HEADER, parameters);
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_skel_def";
	}

	/**
	 * {@inheritDoc}
	 */ 
	protected void createSections(PTEditorData editorData) {
		// The field assigned here must be non-null before _createSectionControls runs.
		_skeletonPropertiesEditSection = new SkeletonPropertiesEditSection(editorData);
		registerSection(_skeletonPropertiesEditSection);	
	}	
	
	/**
	 * {@inheritDoc}
	 */ 
	@Override
	protected void createSectionControls(Composite parent) {
		// The wrapper fills the parent's grid cell and uses a FillLayout so the page content takes
		// the whole area.
		Composite aParent = new Composite(parent, parent.getStyle());
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		aParent.setLayoutData(data);
		FillLayout aParentFillLayout = new FillLayout();
		aParentFillLayout.type = SWT.FILL;
		aParent.setLayout(aParentFillLayout);
		aParent.setBackground(parent.getBackground());
		super.createSectionControls(aParent);
		createLayout(aParent);
		// The top group has to exist before _createSectionControls, which puts the properties
		// section into _topGroup.
		createTopGroup(aParent);
		_createSectionControls();
	}
			 
	/**
	 * Protected, so a subclass can override where and how the section's control is placed.
	 */
	protected void _createSectionControls() {  
		Control control = _skeletonPropertiesEditSection.createControl(_topGroup);		
		_skeletonPropertiesEditSection.setGridData(control);
	}	
}

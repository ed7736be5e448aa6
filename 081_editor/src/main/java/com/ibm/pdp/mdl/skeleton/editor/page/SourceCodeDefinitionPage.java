/*
 * Two-section page with a definition section on top and a properties section below, in a vertical
 * sash. The constructor sets the tab text and header, and createSections registers both sections.
 * createSectionControls builds a filling wrapper, the sash, and two scrolled groups, fills them
 * through _createSectionControls, then sets the split weights. The help context id depends on the
 * document type.
 */
package com.ibm.pdp.mdl.skeleton.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SourceCodeDefinitionEditSection;
import com.ibm.pdp.mdl.skeleton.editor.page.section.SourceCodePropertiesEditSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SourceCodeDefinitionPage extends PTFlatPage {
  	
  	public static final String copyright =
			  	 "Licensed Materials - Property of IBM\n" +
			  	 "5725-H03\n" + 
			     "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" +
			     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  	
	public static final String _PAGE_ID = SourceCodeDefinitionPage.class.getName() + "_ID";
	
	/**	 SourceCodeEditSection */
	public SourceCodeDefinitionEditSection _sourceCodeEditSection;
	
	/**	 SourceCodePropertiesEditSection */
	public SourceCodePropertiesEditSection _sourceCodePropertiesEditSection;
	
	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public SourceCodeDefinitionPage(PTEditorData editorData) {
		super(editorData);
		setTabText(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_TABTEXT));
		refreshHeader();
	}
	
	/**
	 * {@inheritDoc}
	 */  
	protected String getHeader() {
		PTFacet facet = _editorData.getElement().getFacet();
		String[] parameters = {_editorData.getName(facet), _editorData.getDisplayType(facet)};
		return SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_HEADER, parameters);
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected String getContextId() {
		try {
			// The document type is compared with the lowercase simple class name of SourceCode; a
			// match gives the source context, and any other type gives the program context.
			if (_editorData.getElement().getDocument().getType().equals(SourceCode.class.getSimpleName().toLowerCase())) {
				return "com.ibm.pdp.doc.cshelp.sdk_source_def";
			} else {
				return "com.ibm.pdp.doc.cshelp.sdk_pgm_def";
			}
		} catch (Exception e) {
			return "com.ibm.pdp.doc.cshelp.sdk_source_def";
		}
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected void createSections(PTEditorData editorData) {
		// Both fields are assigned here and are used later by _createSectionControls.
		_sourceCodeEditSection = new SourceCodeDefinitionEditSection(editorData);
		registerSection(_sourceCodeEditSection);	
		_sourceCodePropertiesEditSection = new SourceCodePropertiesEditSection(editorData);
		registerSection(_sourceCodePropertiesEditSection);	
	}	
	
	/**
	 * {@inheritDoc}
	 */ 
	@Override
	protected void createSectionControls(Composite parent) {
		// The wrapper fills the parent's grid cell, and its FillLayout lets the sash form use the
		// whole area.
		Composite aParent = new Composite(parent, parent.getStyle());
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		aParent.setLayoutData(data);
		FillLayout aParentFillLayout = new FillLayout();
		aParentFillLayout.type = SWT.FILL;
		aParent.setLayout(aParentFillLayout);
		aParent.setBackground(parent.getBackground());
		super.createSectionControls(aParent);
		createLayout(aParent);
		// A vertical sash stacks the top and bottom groups one above the other.
		createTopSashForm(aParent, SWT.VERTICAL);
		ScrolledComposite topScrolledGroup = createScrolledGroup(_topSashForm);
		createTopGroup(topScrolledGroup, 5);
		ScrolledComposite bottomScrolledGroup = createScrolledGroup(_topSashForm);
		createBottomGroup(bottomScrolledGroup, 5);
		// The groups are filled before they become the scrolled composites' content.
		_createSectionControls();		
		topScrolledGroup.setContent(_topGroup);
		bottomScrolledGroup.setContent(_bottomGroup);		
		// Weights 35 and 65 give the top group 35% of the height and the bottom group 65%.
		_topSashForm.setWeights(new int[] {35, 65});
	}
			 
	/**
	 * Requires both groups to exist, which createSectionControls ensures by creating them first.
	 */
	protected void _createSectionControls() {
		Control control = _sourceCodeEditSection.createControl(_topGroup);	
		_sourceCodeEditSection.setGridData(control);

		control = _sourceCodePropertiesEditSection.createControl(_bottomGroup);
		_sourceCodePropertiesEditSection.setGridData(control);
	}
}

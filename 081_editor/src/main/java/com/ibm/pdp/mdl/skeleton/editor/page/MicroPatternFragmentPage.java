/*
 * Lays out a two-pane page with a fragment tree on the left and the selected fragment's source on
 * the right. The constructor sets the tab text and header, and createSections builds and registers
 * both sections. createSectionControls then wraps the parent in a filling composite, builds a
 * horizontal sash holding two scrolled groups, and calls _createSectionControls, which places the
 * sections and links the tree's selection to the source section. The source section comes from an
 * overridable factory method, so a subclass can substitute its own.
 */
package com.ibm.pdp.mdl.skeleton.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.page.section.MicroPatternFragmentSourceSection;
import com.ibm.pdp.mdl.skeleton.editor.page.section.MicroPatternFragmentTreeEditSection;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class MicroPatternFragmentPage extends PTFlatPage {
  	
  	public static final String copyright =
			  	 "Licensed Materials - Property of IBM\n" +
			  	 "5725-H03\n" + 
			     "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n" +
			     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  	
	public static final String _PAGE_ID = MicroPatternFragmentPage.class.getName() + "_ID";
	
	/**	 MicroPatternFragmentTreeEditSection */
	public MicroPatternFragmentTreeEditSection _microPatternFragmentTreeEditSection;	
	
	/**	 MicroPatternFragmentSourceSection */
	public MicroPatternFragmentSourceSection _microPatternFragmentSourceSection;
	
	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public MicroPatternFragmentPage(PTEditorData editorData) {
		super(editorData);
		setTabText(SkeletonMessage.getString(SkeletonMessage._MP_CODE_TABTEXT));
		refreshHeader();
	}
	
	/**
	 * {@inheritDoc}
	 */  
	protected String getHeader() {
		// The header uses the model manager's preferred facet, not the element's own facet as the
		// definition pages do.
		PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		// The two message parameters are the element name and its display type, both taken for
		// that facet.
		String[] parameters = {_editorData.getName(facet), _editorData.getDisplayType(facet)};
		return SkeletonMessage.getString(SkeletonMessage._MP_CODE_HEADER, parameters);
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_mp_blocks";
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected void createSections(PTEditorData editorData) {
		_microPatternFragmentTreeEditSection = new MicroPatternFragmentTreeEditSection(editorData);
		registerSection(_microPatternFragmentTreeEditSection);
		_microPatternFragmentSourceSection = getMicroPatternFragmentSourceSection(editorData);
		registerSection(_microPatternFragmentSourceSection);
	}	
	
	/**
	 * Factory hook called from createSections; overriding it replaces the source section but keeps
	 * its registration and placement in the right group.
	 */
	protected MicroPatternFragmentSourceSection getMicroPatternFragmentSourceSection(PTEditorData editorData) {
		return new MicroPatternFragmentSourceSection(editorData);
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	@Override
	protected void createSectionControls(Composite parent) {
		// The wrapper fills the parent's grid cell and uses a FillLayout, so the sash form takes
		// all the available space; its background is copied from the parent.
		Composite aParent = new Composite(parent, parent.getStyle());
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		aParent.setLayoutData(data);
		FillLayout aParentFillLayout = new FillLayout();
		aParentFillLayout.type = SWT.FILL;
		aParent.setLayout(aParentFillLayout);
		aParent.setBackground(parent.getBackground());
		// Superclass controls and createLayout are set up inside the wrapper before the sash form
		// and groups are created.
		super.createSectionControls(aParent);
		createLayout(aParent);
		createLeftSashForm(aParent, SWT.HORIZONTAL);
		ScrolledComposite leftScrolledGroup = createScrolledGroup(_leftSashForm);
		createLeftGroup(leftScrolledGroup, 5);
		ScrolledComposite rightScrolledGroup = createScrolledGroup(_leftSashForm);
		createRightGroup(rightScrolledGroup, 5);
		// Both groups are filled before they are set as the scrolled composites' content.
		_createSectionControls();		
		leftScrolledGroup.setContent(_leftGroup);
		rightScrolledGroup.setContent(_rightGroup);		
		// Weights 1 and 2 give the tree one third of the width and the source two thirds.
		_leftSashForm.setWeights(new int[] {1, 2});
	}
			 
	/**
	 * Requires both sections to be created and both the left and right groups to exist.
	 */
	protected void _createSectionControls() {
		Control control = _microPatternFragmentTreeEditSection.createControl(_leftGroup);	
		_microPatternFragmentTreeEditSection.setGridData(control);	
					
		control = _microPatternFragmentSourceSection.createControl(_rightGroup);	
		_microPatternFragmentSourceSection.setGridData(control);
		
		// Selecting a fragment in the tree shows its source
		ISelectionChangedListener mpEditListener = _microPatternFragmentSourceSection.createTblSelChngLstnr();
		// The listener is added only after both controls exist, so the tree viewer is available at
		// this point.
		_microPatternFragmentTreeEditSection.getTreeViewer().addSelectionChangedListener(mpEditListener);				
	}	 
}

/*
 * Builds an editor page that shows an element's micro-pattern fragments as a tree beside a Cobol
 * source view. The constructor sets the tab text and header. createSections creates and registers
 * the two sections. createSectionControls then puts them into a two-pane sash and links them, so
 * that selecting in the tree updates the source section. The section fields must already be set by
 * createSections before the controls are built, or the control step fails on null fields.
 */
package com.ibm.pdp.mdl.cobol.editor.rdz.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.section.MicroPatternFragmentCobolSourceSection;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.page.section.MicroPatternFragmentTreeEditSection;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This class is the Page to get all microPattern fragments for an element
 */
public class MicroPatternFragmentPage extends PTFlatPage {

  public final static String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2014, 2015" + "." + "   All rights reserved.\n" + "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";

  /**
   * Page Id
   */
  public static final String _PAGE_ID = MicroPatternFragmentPage.class.getName() + "_ID";
   
  /**
   * Set by createSections and used when building controls and the selection link, so it stays null
   * until createSections has run.
   */
  public MicroPatternFragmentTreeEditSection _microPatternFragmentTreeEditSection;
  public MicroPatternFragmentCobolSourceSection _microPatternFragmentSourceSection;
   
  /**
   * Instantiates a new micro pattern fragment page.
   *
   * @param editorData the editor data
   */
  public MicroPatternFragmentPage(PTEditorData editorData) {
	    // The header is computed from _editorData, which the superclass constructor stores before
	    // refreshHeader reads it below.
	    super(editorData);

	    // set the page title
	    setTabText(CobolMessage.getString(SkeletonMessage._MP_CODE_TABTEXT));


	    // getHeader fills the header text with the element's name and display type for the "cobol"
	    // facet.
	    refreshHeader();
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.pdp.explorer.editor.page.PTFlatPage#getHeader()
   */
  protected String getHeader() {
    final PTFacet facet = PTModelManager.getFacet("cobol");
    final String headerName = _editorData.getName(facet);
    String[] headerParams = new String[] {
        headerName, _editorData.getDisplayType(facet)
    };
    // headerParams supplies the name first and the display type second, in the order the message's
    // placeholders expect.
    return CobolMessage.getString(SkeletonMessage._MP_CODE_HEADER, headerParams);
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.explorer.editor.page.PTFlatPage#getContextId()
   */
  protected String getContextId() {
	// Help context identifier for this page, returned as a fixed string.
	return "com.ibm.pdp.doc.cshelp.sdk_mp_blocks";
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.explorer.editor.page.PTFlatPage#createSections(com.ibm.pdp.explorer.editor.tool.PTEditorData)
   */
  protected void createSections(PTEditorData editorData) {
	_microPatternFragmentTreeEditSection = new MicroPatternFragmentTreeEditSection(editorData);
	// Both sections are registered in tree-then-source order, and both fields are needed later by
	// _createSectionControls.
	registerSection(_microPatternFragmentTreeEditSection);
	
	_microPatternFragmentSourceSection = new MicroPatternFragmentCobolSourceSection(editorData);
	registerSection(_microPatternFragmentSourceSection);	
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.PTFlatPage#
   * createSectionControls(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createSectionControls(Composite parent) {

    // create outer composite and set layout data
    Composite outerComp = new Composite(parent, parent.getStyle());
    // The outer composite grabs all spare space in both directions of the parent's grid layout.
    outerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    FillLayout fillLayout = new FillLayout();
    fillLayout.type = 4;
    outerComp.setLayout(fillLayout);
    
    // give composite the same background color as the parent
    outerComp.setBackground(parent.getBackground());
    
    // The superclass builds its part inside outerComp rather than directly in parent, so
    // everything shares the fill layout.
    super.createSectionControls(outerComp);
    createLayout(outerComp);
    createLeftSashForm(outerComp, SWT.HORIZONTAL);

    // scrolled composites
    ScrolledComposite leftScrolledGroup = createScrolledGroup(_leftSashForm);
    // _leftGroup, and _rightGroup below, are created inside their scrolled composites so they can
    // be set as those composites' content once the sections are filled in.
    createLeftGroup(leftScrolledGroup, 5);

    ScrolledComposite rightScrolledGroup = createScrolledGroup(_leftSashForm);
    createRightGroup(rightScrolledGroup, 5);
    
    // add the controls of the sections to the groups

    _createSectionControls();

    // set the content of the scrolled groups
    leftScrolledGroup.setContent(_leftGroup);
    // Content is assigned only after _createSectionControls has added the section controls to both
    // groups.
    rightScrolledGroup.setContent(_rightGroup);
    
    // With weights 1 and 2, the tree pane gets one third of the sash width and the source pane
    // gets two thirds.
    _leftSashForm.setWeights(new int[] { 1, 2 });

  }
  
  protected void _createSectionControls() {
		// The tree goes in the left group and the source in the right, matching the scrolled
		// composites set up earlier.
		Control control = _microPatternFragmentTreeEditSection.createControl(_leftGroup);
		_microPatternFragmentTreeEditSection.setGridData(control);
		
		control = _microPatternFragmentSourceSection.createControl(_rightGroup);
		_microPatternFragmentSourceSection.setGridData(control);
		
		// the source section follows the selection in the tree
		ISelectionChangedListener listener = _microPatternFragmentSourceSection.createTblSelChngLstnr();
		// The listener comes from the source section, and each tree selection change calls it so
		// the source pane follows the selected fragment.
		_microPatternFragmentTreeEditSection.getTreeViewer().addSelectionChangedListener(listener);
		
  }

}

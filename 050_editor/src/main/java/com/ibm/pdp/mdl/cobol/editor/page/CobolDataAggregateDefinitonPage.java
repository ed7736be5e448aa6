/*
 * Builds the editor page that shows a COBOL data aggregate definition, with one definition section
 * as its only content. The constructor sets the tab label and then the header. getHeader formats
 * the header from the element's name and display type under the "cobol" facet. createSections
 * creates and registers the section, and createSectionControls then places it, so createSections
 * must run first or the section field is still null when it is read.
 */
package com.ibm.pdp.mdl.cobol.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.page.section.CobolDataAggregateDefinitonSection;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cobol data aggregate definition page.
 * 
 * 
 */
public class CobolDataAggregateDefinitonPage extends PTFlatPage {

  /** the copyright. */
  public static final String       copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
                                               + "5725-H03\n" //$NON-NLS-1$
                                               + "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
                                               + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** The Constant _PAGE_ID. */
  public static final String       _PAGE_ID  = CobolDataAggregateDefinitonPage.class.getName() + "_ID";           //$NON-NLS-1$

  /** The _aggregate definiton section. */
  public CobolDataAggregateDefinitonSection _aggregateDefinitonSection;

  /**
   * Constructor.
   * 
   * @param editorData the editor data
   */
  public CobolDataAggregateDefinitonPage(PTEditorData editorData)
  {
    super(editorData);

    setTabText(KernelEditorLabel.getString(CobolMessage._DATAELEMENT_DEF_TABTEXT));

    // refreshHeader is called last, after super(editorData) has received the editor data, because
    // getHeader reads _editorData.
    refreshHeader();
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected String getHeader()
  {
    PTFacet displayedFacet = PTModelManager.getFacet("cobol"); //$NON-NLS-1$
    // args[0] is the element's name and args[1] its display type, both taken for the "cobol"
    // facet; they fill the two placeholders of the source code header message.
    String[] args = { _editorData.getName(displayedFacet), _editorData.getDisplayType(displayedFacet) };
    return KernelEditorLabel.getString(SkeletonMessage._SOURCE_CODE_HEADER, args);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected String getContextId()
  {
    return "com.ibm.pdp.doc.cshelp.sdk_aggr_def";//$NON-NLS-1$
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected void createSections(PTEditorData editorData)
  {
    _aggregateDefinitonSection = new CobolDataAggregateDefinitonSection(editorData);
    // Registering the section with the page is a separate step from storing it in the field, which
    // createSectionControls needs in order to build its control.
    registerSection(_aggregateDefinitonSection);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected void createSectionControls(Composite parent)
  {
    super.createSectionControls(parent);
    createLayout(parent);
    createLeftGroup(parent);
    createRightGroup(parent);

    // The section goes into the left group; the right group is created but gets no section on this
    // page.
    Control panel = _aggregateDefinitonSection.createControl(_leftGroup);
    _aggregateDefinitonSection.setGridData(panel);
  }

}

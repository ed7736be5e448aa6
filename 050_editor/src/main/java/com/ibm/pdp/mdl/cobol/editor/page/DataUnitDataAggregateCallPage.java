/*
 * Builds the editor page that lists the data aggregates a COBOL data unit calls, shown in a single
 * table section. Unlike the other pages here, each of the left and right groups is built inside
 * its own scrolled composite, with a minimum content size set from the group's computed size. The
 * constructor sets the tab text and header from the COBOL message bundle, with the header filled
 * from the unit's name and display type under the "cobol" facet. createSections must run before
 * createSectionControls, which uses the table section stored there.
 */
package com.ibm.pdp.mdl.cobol.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.page.section.CobolDataUnitDataAggregateCallTableSection;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Data Unit DA call page.
 * 
 * 
 */
public class DataUnitDataAggregateCallPage extends PTFlatPage {

  /** the copyright. */
  public static final String                               copyright = "Licensed Materials - Property of IBM\n"         //$NON-NLS-1$
      + "5724-T07\n"                                                      //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"    //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** The Constant _PAGE_ID. */
  public static final String                               _PAGE_ID  = DataUnitDataAggregateCallPage.class.getName()
                                                                         + "_ID";          //$NON-NLS-1$

  /** The _aggregate call table section. */
  public CobolDataUnitDataAggregateCallTableSection _aggregateCallTableSection;

  /**
   * Constructor.
   * 
   * @param editorData the editor data
   */
  public DataUnitDataAggregateCallPage(PTEditorData editorData)
  {
    super(editorData);

    setTabText(CobolMessage.getString(CobolMessage._DATA_UNIT_DA_TABTEXT));

    // getHeader reads _editorData, so the header is refreshed only after super(editorData) has
    // run.
    refreshHeader();
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected String getHeader()
  {
    PTFacet displayedFacet = PTModelManager.getFacet("cobol"); //$NON-NLS-1$
    String[] args = { _editorData.getName(displayedFacet), _editorData.getDisplayType(displayedFacet) };
    // args[0] is the name and args[1] the display type for the "cobol" facet, filling the data
    // aggregate type message.
    return CobolMessage.getString(CobolMessage._DATA_AGGREGATE_TYPE, args);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected String getContextId()
  {
    return "com.ibm.pdp.doc.cshelp.segtab010";//$NON-NLS-1$
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected void createSections(PTEditorData editorData)
  {
    _aggregateCallTableSection = new CobolDataUnitDataAggregateCallTableSection(editorData);
    registerSection(_aggregateCallTableSection);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected void createSectionControls(Composite parent)
  {
    super.createSectionControls(parent);
    createLayout(parent);

    // Each group is created inside the scrolled composite returned by createScrolledGroup rather
    // than directly in parent.
    final ScrolledComposite scrollGroupLeft = createScrolledGroup(parent);
    createLeftGroup(scrollGroupLeft);

    final ScrolledComposite scrollGroupRight = createScrolledGroup(parent);
    createRightGroup(scrollGroupRight);

    // The table is added to the left group before the minimum size is computed below, so the
    // computed size includes the table's control.
    Control panel = _aggregateCallTableSection.createControl(_leftGroup);
    _aggregateCallTableSection.setGridData(panel);

    // Define the minimum size.
    scrollGroupLeft.setMinSize(_leftGroup.computeSize(300, 400));
    // computeSize(300, 400) asks the left group for its size with a width hint of 300 and a height
    // hint of 400 pixels. setContent then makes the group the scrolled composite's scrolled child.
    scrollGroupLeft.setContent(_leftGroup);

    // Define the minimum size.
    scrollGroupRight.setMinSize(_rightGroup.computeSize(350, 400));
    // The right group uses hints of 350 by 400 and holds no section on this page, so its size
    // comes from the empty group alone.
    scrollGroupRight.setContent(_rightGroup);
  }

}

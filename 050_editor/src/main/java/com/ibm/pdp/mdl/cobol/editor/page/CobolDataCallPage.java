/*
 * Builds a master-detail editor page for the calls a COBOL data structure makes, with a tree of
 * calls on the left and five edit sections stacked in the right group. createSections creates and
 * registers all six sections, and createSectionControls then places them, so it relies on
 * createSections having run first. Each right-hand section supplies its own selection listener,
 * and every listener is attached to the tree section's viewer, so one selection change in the tree
 * reaches all five edit sections. The tab text and header come from the kernel label bundle, with
 * the header filled from the element's name and display type under the "cobol" facet.
 */
package com.ibm.pdp.mdl.cobol.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.editor.page.section.CobolDataAggregateDescriptionEditSection;
import com.ibm.pdp.mdl.cobol.editor.page.section.CobolDataCallEditSection;
import com.ibm.pdp.mdl.cobol.editor.page.section.CobolDataCallTreeSection;
import com.ibm.pdp.mdl.cobol.editor.page.section.CobolDataElementDescriptionEditSection;
import com.ibm.pdp.mdl.cobol.editor.page.section.CobolDataUnionDescriptionEditSection;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.FillerEditSection;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cobol data call page.
 * 
 * 
 */
public class CobolDataCallPage extends PTFlatPage {

  /** the copyright. */
  public static final String                                  copyright                         = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** The Constant _PAGE_ID. */
  public static final String                                  _PAGE_ID                          = CobolDataCallPage.class
                                                                                                    .getName() + "_ID";   //$NON-NLS-1$

  /** The _data call table section. */
  public CobolDataCallTreeSection                             _dataCallTableSection;

  /** The _data call edit section. */
  public CobolDataCallEditSection                             _dataCallEditSection;

  /** The aggregate description edit section. */
  public CobolDataAggregateDescriptionEditSection             _aggregateDescriptionEditSection;

  /** Cobol data element description section */
  public CobolDataElementDescriptionEditSection               _cobolDataelementDescriptionEditSection;

  /** Cobol data union description section */
  public CobolDataUnionDescriptionEditSection                 _cobolDataUnionDescriptionEditSection;

  /** filler definition section **/
  public FillerEditSection                                    _fillerEditSection;

  /**
   * Constructor.
   * 
   * @param editorData the editor data
   */
  public CobolDataCallPage(PTEditorData editorData)
  {
    super(editorData);

    setTabText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_TABTEXT));

    // The header is refreshed only after the superclass constructor has the editor data, since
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
    // For the displayed "cobol" facet, args[0] is the element's name and args[1] its display type,
    // which fill the placeholders of the data call header message.
    String[] args = { _editorData.getName(displayedFacet), _editorData.getDisplayType(displayedFacet) };
    return KernelEditorLabel.getString(KernelEditorLabel._DATACALL_HEADER, args);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected String getContextId()
  {
    return "com.ibm.pdp.doc.cshelp.sdk_aggr_comp";//$NON-NLS-1$
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected void createSections(PTEditorData editorData)
  {
    // Each section is kept in its own field for createSectionControls and is also registered with
    // the page. A section added here needs both steps, plus the placement and listener steps
    // below.
    _dataCallTableSection = new CobolDataCallTreeSection(editorData);
    registerSection(_dataCallTableSection);

    _dataCallEditSection = new CobolDataCallEditSection(editorData);
    registerSection(_dataCallEditSection);

    _aggregateDescriptionEditSection = new CobolDataAggregateDescriptionEditSection(editorData);
    registerSection(_aggregateDescriptionEditSection);

    _cobolDataelementDescriptionEditSection = new CobolDataElementDescriptionEditSection(editorData);
    registerSection(_cobolDataelementDescriptionEditSection);

    _cobolDataUnionDescriptionEditSection = new CobolDataUnionDescriptionEditSection(editorData);
    registerSection(_cobolDataUnionDescriptionEditSection);

    _fillerEditSection = new FillerEditSection(editorData);
    registerSection(_fillerEditSection);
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

    // The tree section's control is built first, so that getTreeViewer is asked for the viewer
    // only after the tree's control exists and before any listener is attached to it.
    Control panel = _dataCallTableSection.createControl(_leftGroup);
    _dataCallTableSection.setGridData(panel);

    panel = _dataCallEditSection.createControl(_rightGroup);
    _dataCallEditSection.setGridData(panel);

    // Every edit section follows the same three steps: create its control in the right group, set
    // its grid data, then attach its own listener to the tree viewer. Leaving out the last step
    // would leave that section unaware of tree selection changes.
    ISelectionChangedListener selectionChangedListener = _dataCallEditSection.createTblSelChngLstnr();
    _dataCallTableSection.getTreeViewer().addSelectionChangedListener(selectionChangedListener);

    // The edit panels are added to the same right group, one below the other in the order they are
    // created here.
    panel = _aggregateDescriptionEditSection.createControl(_rightGroup);
    _aggregateDescriptionEditSection.setGridData(panel);

    selectionChangedListener = _aggregateDescriptionEditSection.createTblSelChngLstnr();
    _dataCallTableSection.getTreeViewer().addSelectionChangedListener(selectionChangedListener);

    panel = _cobolDataelementDescriptionEditSection.createControl(_rightGroup);
    _cobolDataelementDescriptionEditSection.setGridData(panel);

    selectionChangedListener = _cobolDataelementDescriptionEditSection.createTblSelChngLstnr();
    _dataCallTableSection.getTreeViewer().addSelectionChangedListener(selectionChangedListener);

    panel = _cobolDataUnionDescriptionEditSection.createControl(_rightGroup);
    _cobolDataUnionDescriptionEditSection.setGridData(panel);

    selectionChangedListener = _cobolDataUnionDescriptionEditSection.createTblSelChngLstnr();
    _dataCallTableSection.getTreeViewer().addSelectionChangedListener(selectionChangedListener);

    // filler segment
    panel = _fillerEditSection.createControl(_rightGroup);
    _fillerEditSection.setGridData(panel);

    // The filler section's listener is the fifth and last one attached to the tree viewer.
    selectionChangedListener = _fillerEditSection.createTblSelChngLstnr();
    _dataCallTableSection.getTreeViewer().addSelectionChangedListener(selectionChangedListener);
  }

}

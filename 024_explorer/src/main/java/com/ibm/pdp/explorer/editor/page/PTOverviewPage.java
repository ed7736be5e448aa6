/*
 * Base for overview tabs. It registers an alert, a general edit and a keyword detail section, then
 * lays the page out as the alert control above two scrolled columns. The general edit section goes
 * in the left column. Subclasses add their own controls through createSpecificSectionControls, and
 * this happens before both columns are measured and bound to their scroll containers.
 */
package com.ibm.pdp.explorer.editor.page;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTAlertSection;
import com.ibm.pdp.explorer.editor.page.section.PTGeneralEditSection;
import com.ibm.pdp.explorer.editor.page.section.PTKeywordDetailSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Abstract Overview Page
 */
public abstract class PTOverviewPage extends PTFlatPage {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + 
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** Page Identifier */
  public static final String _PAGE_ID = PTOverviewPage.class.getName() + "_ID"; //$NON-NLS-1$

  /** Alert section */
  public PTAlertSection _alertSection;
  /** General edit section */
  public PTGeneralEditSection _generalEditSection;
  /** Keyword detail section */
  public PTKeywordDetailSection _keywordDetailSection;

  /**
   * The PTOverviewPage constructor
   * 
   * @param editorData_p the editor data
   */
  public PTOverviewPage(PTEditorData editorData_p) {
    // The super constructor calls createSections, so all three section fields are set before the
    // header is refreshed; none of them has an initializer that could reset it.
    super(editorData_p);
    setTabText(PTEditorLabel.getString(PTEditorLabel._OVERVIEW_TABTEXT));
    refreshHeader();
  }

  /**
   * Return the overview page header
   * 
   * @return The overview page header
   */
  @Override
  protected String getHeader() {
    PTFacet facet = _editorData.getElement().getFacet();
    String[] args = { _editorData.getName(facet), _editorData.getDisplayType(facet) };
    return PTEditorLabel.getString(PTEditorLabel._OVERVIEW_HEADER, args);
  }

  /**
   * Create the needed sections
   */
  @Override
  protected void createSections(PTEditorData editorData_p) {
    // Each registerSection call also links the section back to this page through setPage.
    _alertSection = new PTAlertSection(editorData_p);
    registerSection(_alertSection);

    _generalEditSection = new PTGeneralEditSection(editorData_p);
    registerSection(_generalEditSection);

    _keywordDetailSection = new PTKeywordDetailSection(editorData_p);
    registerSection(_keywordDetailSection);
  }

  /**
   * Create the overview section controls
   * 
   * @param parent_p The parent which contains the controls
   */
  @Override
  protected void createSectionControls(Composite parent_p) {
    super.createSectionControls(parent_p);
    createLayout(parent_p);
    Control control = _alertSection.createControl(parent_p);
    _alertSection.setGridData(control);

    // Each createScrolledGroup call overwrites _scrollGroup, so after both calls it refers to the
    // right column's scrolled composite.
    ScrolledComposite leftScrolledComposite = createScrolledGroup(parent_p);
    // The left group is a child of the scrolled composite, not of the page, and scrolls only once
    // it is set as that composite's content below.
    createLeftGroup(leftScrolledComposite);

    ScrolledComposite rightScrolledComposite = createScrolledGroup(parent_p);
    createRightGroup(rightScrolledComposite);

    control = _generalEditSection.createControl(_leftGroup);
    _generalEditSection.setGridData(control);
    // Subclasses fill _leftGroup or _rightGroup here. This must run before the sizing below so
    // that their controls are counted in the sizes.
    createSpecificSectionControls(parent_p);

    // Gives the column its preferred size, then sets the scroll minimum to the size computed for a
    // 250 by 350 hint; scroll bars appear when the visible area is smaller than that minimum.
    leftScrolledComposite.setContent(_leftGroup);
    Point leftComposite = _leftGroup.computeSize(-1, -1);
    _leftGroup.setSize(leftComposite);
    leftScrolledComposite.setMinSize(_leftGroup.computeSize(250, 350));

    // The right column gets the same sizing as the left.
    rightScrolledComposite.setContent(_rightGroup);
    Point rightComposite = _rightGroup.computeSize(-1, -1);
    _rightGroup.setSize(rightComposite);
    rightScrolledComposite.setMinSize(_rightGroup.computeSize(250, 350));
  }

  // =====================================================================================================
  // Specific section factory methods
  // =====================================================================================================

  /**
   * Creates the specific sections of the overview page
   * 
   * @param parent_p The parent
   */
  protected abstract void createSpecificSectionControls(Composite parent_p);
}

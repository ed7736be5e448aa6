/*
 * Keyword tab of the element editor. It holds a single keyword table section, laid out in the left
 * column of a two-column grid. Its header is built from the facet's name and display type. The
 * section is created and registered by the inherited constructor, before the tab text and header
 * are set.
 */
package com.ibm.pdp.explorer.editor.page;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTKeywordTableSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Keyword page for Pacbase RMS Editor
 */
public class PTKeywordPage extends PTFlatPage {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + 
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** Page Identifier */
  public static final String _PAGE_ID = PTKeywordPage.class.getName() + "_ID"; //$NON-NLS-1$

  /** PTKeywordTableSection section */
  public PTKeywordTableSection _keywordTableSection;

  /**
   * The PTKeywordPage constructor
   * 
   * @param editorData_p the editor data
   */
  public PTKeywordPage(PTEditorData editorData_p) {
    // createSections runs inside this call, so _keywordTableSection exists before refreshHeader.
    // It keeps no initializer, because one would overwrite it with null after super returns.
    super(editorData_p);
    setTabText(PTEditorLabel.getString(PTEditorLabel._KEYWORD_TABTEXT));
    // In a read-only editor the header from getHeader is wrapped in the read-only label.
    refreshHeader();
  }

  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.keyw0010"; //$NON-NLS-1$
  }

  @Override
  protected void createSections(PTEditorData editorData_p) {
    _keywordTableSection = new PTKeywordTableSection(editorData_p);
    registerSection(_keywordTableSection);
  }

  @Override
  protected void createSectionControls(Composite parent_p) {
    // Registers the page's help context id on the parent first.
    super.createSectionControls(parent_p);
    createLayout(parent_p);
    createLeftGroup(parent_p);
    // The right group is created with nothing in it, which keeps the table in the left column.
    createRightGroup(parent_p);
    Control control = _keywordTableSection.createControl(_leftGroup);
    _keywordTableSection.setGridData(control);
  }

  @Override
  protected String getHeader() {
    PTFacet facet = _editorData.getElement().getFacet();
    String[] args = { _editorData.getName(facet), _editorData.getDisplayType(facet) };
    return PTEditorLabel.getString(PTEditorLabel._KEYWORD_HEADER, args);
  }
}

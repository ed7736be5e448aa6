/*
 * Documentation tab of the element editor. It builds one documentation edit section and places it
 * in the left column of a two-column grid. Its header shows the element facet's name and display
 * type. The inherited constructor creates the section before this constructor sets the tab text
 * and the header.
 */
package com.ibm.pdp.explorer.editor.page;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTDocumentationEditSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Documentation Page
 */
public class PTDocumentationPage extends PTFlatPage {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + 
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** Page Identifier */
  public static final String _PAGE_ID = PTDocumentationPage.class.getName() + "_ID"; //$NON-NLS-1$

  /** Documentation section */
  public PTDocumentationEditSection _documentationEditSection;

  /**
   * Constructor
   * 
   * @param editorData The editor data
   */
  public PTDocumentationPage(PTEditorData editorData) {
    // The super constructor calls createSections, so _documentationEditSection is set before the
    // next line runs; an initializer on that field would reset it to null once super returns.
    super(editorData);
    setTabText(PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_TABTEXT));
    // refreshHeader gets its text from getHeader and wraps it in the read-only label when the
    // editor is read-only.
    refreshHeader();
  }

  @Override
  protected String getHeader() {
    PTFacet facet = _editorData.getElement().getFacet();
    String[] args = { _editorData.getName(facet), _editorData.getDisplayType(facet) };
    return PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_HEADER, args);
  }

  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.docu010"; //$NON-NLS-1$
  }

  @Override
  protected void createSections(PTEditorData editorData) {
    _documentationEditSection = new PTDocumentationEditSection(editorData);
    registerSection(_documentationEditSection);
  }

  @Override
  protected void createSectionControls(Composite parent_p) {
    // Attaches the help context from getContextId before the grid layout is set.
    super.createSectionControls(parent_p);
    createLayout(parent_p);
    createLeftGroup(parent_p);
    // The right group stays empty, so the section fills only the left of the two columns.
    createRightGroup(parent_p);
    Control control = _documentationEditSection.createControl(_leftGroup);
    _documentationEditSection.setGridData(control);
  }

}

/*
 * Builds the editor tab that hosts the editable documentation section for the element's facet. The
 * constructor sets the tab text and header. createSections creates the DocumentationEditSection
 * and registers it. createSectionControls then builds a fill-layout composite, a horizontal sash
 * form and a scrolled group. It places the section's control inside the left group.
 * _createSectionControls depends on both the section field and _leftGroup already being set.
 */
package com.ibm.pdp.mdl.userentity.editor.common.page;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.userentity.editor.common.section.DocumentationEditSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DocumentationPage extends PTFlatPage {
  
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /** The page id. */
  public static final String _PAGE_ID = DocumentationPage.class.getName() + "_ID";

  public DocumentationEditSection _documentationEditSection;

  /**
   * Constructor.
   * 
   * @param editorData The editor data
   */
  public DocumentationPage(PTEditorData editorData) {
    super(editorData);
    setTabText(PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_TABTEXT));
    refreshHeader();
  }

  /** {@inheritDoc} */
  protected String getHeader() {
    PTFacet facet = _editorData.getElement().getFacet();
    // The facet's name and display type are filled into the header message in that order.
    String[] strings = {_editorData.getName(facet), _editorData.getDisplayType(facet)};
    return PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_HEADER, strings);
  }

  /** {@inheritDoc} */
  protected String getContextId() {
    // Help context id for this page.
    return "com.ibm.pdp.doc.cshelp.Meta_doc";
  }

  /** {@inheritDoc} */
  protected void createSections(PTEditorData editorData) {
    _documentationEditSection = new DocumentationEditSection(editorData);
    registerSection(_documentationEditSection);
  }

  /** {@inheritDoc} */
  protected void createSectionControls(Composite parent) {
    Composite composite = new Composite(parent, parent.getStyle());
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    FillLayout gridLayout = new FillLayout();
    gridLayout.type = 4;
    composite.setLayout(gridLayout);

    composite.setBackground(parent.getBackground());
    super.createSectionControls(composite);

    createLayout(composite);
    createLeftSashForm(composite, SWT.HORIZONTAL);

    // The scrolled group is built on the left sash form, which the preceding createLeftSashForm
    // call creates.
    ScrolledComposite scrolledComposite = createScrolledGroup(_leftSashForm);
    createLeftGroup(scrolledComposite, 5);

    _createSectionControls();

    // The content is set last, once the left group holds the section's control, so the scrolled
    // composite wraps the filled group.
    scrolledComposite.setContent(_leftGroup);
  }

  /**
   * Create section controls
   */
  private void _createSectionControls() {
    // Uses the section created in createSections and the group created by createLeftGroup, so it
    // only works after both steps.
    Control control = _documentationEditSection.createControl(_leftGroup);
    _documentationEditSection.setGridData(control);
  }
}

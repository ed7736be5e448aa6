/*
 * Builds the user entity overview editor page, choosing its sections from the preferred facet.
 * Under "pacbase" a G-line detail section is registered and placed in the right group; under any
 * other facet a documentation section is placed in the left group. Kernel sections and the keyword
 * section are added in both cases. createSections must run before createSpecificSectionControls,
 * because the latter uses the fields the former sets. Both methods re-read the facet, so it must
 * not change between the two calls.
 */
package com.ibm.pdp.mdl.userentity.editor.userentity.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.section.DocumentationDetailSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.GLineDetailSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The overview editor page for user entity editor.
 * 
 */
public class UserEntityOverviewPage extends AbstractKernelOverviewPage  {

  /** the page ID. */
  public static final String _PAGE_ID = UserEntityOverviewPage.class.getName() + "_ID";
  
  // sections
  public DocumentationDetailSection _documentionDetailSection;
  /**
   * Only one of these two section fields is set, depending on the facet; the other stays null.
   */
  public GLineDetailSection _gLineDetailSection;
  
  /**
   * The constructor.
   * 
   * @param editorData the editor data
   */
  public UserEntityOverviewPage(final PTEditorData editorData) {
    super(editorData);
  }
   
  /**
   * {@inheritDoc}
   */
  protected String getContextId() {
    // Help context identifier that links this page to its context-sensitive help entry.
    return "com.ibm.pdp.doc.cshelp.User_overview";
  }

  /**
   * {@inheritDoc}
   */
  protected void createSections(final PTEditorData editorData) {
    super.createSections(editorData);
    
    // This comparison is repeated in createSpecificSectionControls, and the two must agree so that
    // the section whose control is created is the one that was constructed.
    if (PTModelManager.getPreferredFacet().equals("pacbase")) {
      _gLineDetailSection = new GLineDetailSection(editorData);
      registerSection(_gLineDetailSection);
    } else {
      _documentionDetailSection = new DocumentationDetailSection(editorData);
      registerSection(_documentionDetailSection);
    }
    createKernelSections(editorData);
  }
  
  /**
   * {@inheritDoc}
   */
  protected void createSpecificSectionControls(final Composite parent) {
    Control control;
    
    if (!PTModelManager.getPreferredFacet().equals("pacbase")) {
      // The documentation control is created before the kernel and keyword controls, so it comes
      // first in the left group.
      control = _documentionDetailSection.createControl(_leftGroup);
      _documentionDetailSection.setGridData(control);
    }

    createKernelSectionControls(parent, false);

    // The keyword section field belongs to the superclass. Its control goes into the left group
    // after the kernel section controls.
    control = _keywordDetailSection.createControl(_leftGroup);
    _keywordDetailSection.setGridData(control);  
    
    if (PTModelManager.getPreferredFacet().equals("pacbase")) {
      control = _gLineDetailSection.createControl(_rightGroup);
      _gLineDetailSection.setGridData(control);      
    }
  }
}

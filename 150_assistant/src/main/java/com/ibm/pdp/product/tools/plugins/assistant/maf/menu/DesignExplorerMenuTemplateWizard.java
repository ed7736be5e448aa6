/*
 * Opens the design explorer menu template as a new-plug-in wizard. init lets the base class take
 * the field data and then sets the window title, and createTemplateSections supplies the one
 * section that owns the page, the options and the model changes.
 */
package com.ibm.pdp.product.tools.plugins.assistant.maf.menu;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * This class creates a wizard to create a project skeleton for custom maf rpp menus
 */
public class DesignExplorerMenuTemplateWizard  extends NewPluginTemplateWizard {

  /** Copyright notice */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
      + "(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#init(org.eclipse.pde.ui.IFieldData)
   */
  @Override
  public void init(IFieldData data) {
    super.init(data);
    setWindowTitle(AssistantMessages._EXPLORER_MENUL_WIZARD_TITLE);
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#createTemplateSections()
   */
  public ITemplateSection[] createTemplateSections() {
    // A new section is built on each call, so its options start from their defaults.
    return new ITemplateSection[] {new DesignExplorerMenuTemplateSection()};
  }

}

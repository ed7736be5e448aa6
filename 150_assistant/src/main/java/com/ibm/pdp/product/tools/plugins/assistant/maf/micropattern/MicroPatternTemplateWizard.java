/*
 * Wraps the micro-pattern template in a new-plug-in wizard. init passes the field data to the base
 * class before setting the micro-pattern window title, and createTemplateSections returns a new
 * MicroPatternTemplateSection, which owns the options, the page and the plug-in model changes.
 */
package com.ibm.pdp.product.tools.plugins.assistant.maf.micropattern;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

public class MicroPatternTemplateWizard  extends NewPluginTemplateWizard {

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
    setWindowTitle(AssistantMessages._COBOL_WIZARD_TITLE);
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#createTemplateSections()
   */
  public ITemplateSection[] createTemplateSections() {
    // The section reads the dummyMcroPattern system property while it builds its options, so the
    // combo choices are fixed when this call creates it.
    return new ITemplateSection[] { new MicroPatternTemplateSection()};
  }

}

/*
 * Plugs the Design Explorer menu template into the PDE new-plugin wizard. init keeps the parent
 * wizard's field data and sets the window title. createTemplateSections returns one
 * DesignExplorerMenuTemplateSection, which builds the option page and adds the menu contributor
 * extension to the plugin model.
 */
package com.ibm.pdp.maf.rpp.menu.pde.template;

import com.ibm.pdp.maf.rpp.message.Messages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * Wizard creating a Design Explorer menu contribution.
 */
public class DesignExplorerMenuTemplateWizard extends NewPluginTemplateWizard {

  /**
   * Default CopyRight
   */
  public static final String copyright = "Acme Confidential\r\n" //$NON-NLS-1$
          + "OCO Source Materials\r\n" //$NON-NLS-1$
          + "5724-T07\r\n" //$NON-NLS-1$
          + "(C) Copyright Acme Ltd. 2011\r\n" //$NON-NLS-1$
          + "The source code for this program is not published or \r\n" //$NON-NLS-1$
          + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
          + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  protected IFieldData fData;

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#init(org.eclipse.pde.ui.IFieldData)
   */
  @Override
  public void init(IFieldData data) {
    super.init(data);
    // Stored only; no method in this class reads fData after init.
    fData = data;
    setWindowTitle(Messages._EXPLORER_MENUL_WIZARD_TITLE);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.PluginTemplateWizard#createTemplateSections()
   */
  public ITemplateSection[] createTemplateSections() {
    // Each call builds a new section, so its options start at their defaults: class
    // SimpleDesignExplorerMenu, menu id menuId, menu name Sample Menu.
    return new ITemplateSection[] { new DesignExplorerMenuTemplateSection() };
  }

}

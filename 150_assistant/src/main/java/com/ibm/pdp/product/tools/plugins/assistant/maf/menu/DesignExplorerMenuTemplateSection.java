/*
 * Contributes a PDE new-plug-in template that makes the generated plug-in declare a design
 * explorer menu action contributor. The constructor builds one wizard page of four text options,
 * and addPages shows that page. initializeFields derives the Java package from the parent wizard's
 * data and keeps it in packageName. When the wizard finishes, updateModel reads the options back
 * through getStringOption, which answers packageName and ext itself, and writes one extension
 * element with the menu id, the fully qualified class name and, when given, the entity types.
 * getDependencies lists the plug-ins the generated one must require.
 */
package com.ibm.pdp.product.tools.plugins.assistant.maf.menu;

import com.ibm.pdp.product.tools.plugins.assistant.Activator;
import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.pde.core.plugin.IPluginBase;
import org.eclipse.pde.core.plugin.IPluginElement;
import org.eclipse.pde.core.plugin.IPluginExtension;
import org.eclipse.pde.core.plugin.IPluginModelFactory;
import org.eclipse.pde.core.plugin.IPluginReference;
import org.eclipse.pde.internal.ui.wizards.plugin.PluginFieldData;
import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.OptionTemplateSection;
import org.eclipse.pde.ui.templates.PluginReference;
import org.eclipse.pde.ui.templates.TemplateOption;

/**
 * Template section for design explorer menus
 */
public class DesignExplorerMenuTemplateSection extends OptionTemplateSection {

  /** Copyright notice */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
      + "(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Option keys are shared by createOptions, which registers them, and updateModel, which reads
   * them back through getStringOption.
   */
  private static final String KEY_CLASS_NAME = "className";
  /**
   * This key holds the menu id typed by the user, which updateModel writes as the element's id
   * attribute.
   */
  private static final String REF_ID_TYPE = "refIdType";

  /**
   * menuName option
   */
  private static final String REF_MENU_NAME = "menuName";

  /**
   * entity types option associated to menu
   */
  private static final String REF_ENTITY_TYPES = "entityTypes";

  /** Generated package name */
  private String packageName = null;

  /** Entity Types option */
  public static final String ENTITIES_PARAM = "entityTypes";

  /**
   * Constructor
   */
  public DesignExplorerMenuTemplateSection() {
    // The one page is declared before the options are added, because every option below is placed
    // on page index 0.
    setPageCount(1);
    createOptions();
  }

  /**
   * Initializes option table
   */
  private void createOptions() {
    // Each addOption call creates a text option on page 0 with a label from AssistantMessages and
    // a default value, here SimpleDesignExplorerMenu for the class name.
    addOption(KEY_CLASS_NAME, AssistantMessages._CLASS_NAME, "SimpleDesignExplorerMenu", 0);

    // Create a text input box to let the user enter the menu id
    addOption(REF_ID_TYPE, AssistantMessages._REF_MENU_TYPE, "menuId", 0);

    // The entity types option defaults to an empty string and is marked not required, so the page
    // can be finished without it; updateModel then leaves the attribute out.
    TemplateOption option =
        addOption(REF_ENTITY_TYPES, AssistantMessages._REF_ENTITY_TYPES, "", 0);
    option.setRequired(false);

    // Create a text input box to let the user associate the menu to a menu name
    addOption(REF_MENU_NAME, AssistantMessages._REF_MENU_NAME, "Sample Menu", 0);

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.OptionTemplateSection#addPages(org.eclipse.jface.wizard.Wizard)
   */
  public void addPages(Wizard wizard) {
    // Builds the page for option index 0 with its help context id; markPagesAdded follows so the
    // section records that its pages are in the wizard.
    WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.usr_menu");
    page.setTitle(AssistantMessages._EXPLORER_MENUL_WIZARD_TITLE);
    page.setDescription(AssistantMessages._EXPLORER_MENUL_WIZARD_DESCRIPTION);
    wizard.addPage(page);
    markPagesAdded();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.ITemplateSection#getSectionId()
   */
  public String getSectionId() {
    // The base class looks for this section's template files in a folder named by this id, under
    // the location given by getInstallURL.
    return "designmenutemplate";
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.OptionTemplateSection#initializeFields(org.eclipse.pde.ui.IFieldData)
   */
  protected void initializeFields(IFieldData data) {
    // In the new project wizard, the package name suggested
    // should be based on the project name, so it must be initialized
    // from
    // the data object.

    String id = data.getId();
    // Both casts require the field data to be a PluginFieldData. When a class is to be generated,
    // its package replaces the plug-in id: com.acme.Activator gives com.acme, while a name with no
    // dot, or whose last dot is at index 0, is used whole.
    if (((PluginFieldData) data).doGenerateClass()) {
      String className = ((PluginFieldData) data).getClassname();
      if (className != null) {
        int idx = className.lastIndexOf('.');
        if (idx > 0)
          id = className.substring(0, idx);
        else
          id = className;
      }
    }
    // The same formatted id seeds the packageName option and the packageName field, and the field
    // is what getStringOption returns.
    initializeOption("packageName", getFormattedPackageName(id));
    packageName = getFormattedPackageName(id);
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#updateModel(org.eclipse.core.runtime.IProgressMonitor)
   */
  protected void updateModel(IProgressMonitor monitor) throws CoreException {
    IPluginBase plugin = model.getPluginBase();
    IPluginModelFactory factory = model.getPluginFactory();

    // With reuse set to true, createExtension may return an extension already declared for this
    // point, so the new element joins it and the extension is added to the plug-in only when it is
    // not yet in the model.
    IPluginExtension extension = createExtension("com.ibm.pdp.maf.rpp.mafDesignExplorerMenuActionContributor", true);
    IPluginElement element = factory.createElement(extension);

    element.setName("mafDesignExplorerMenuActionContributor");
    // The id attribute takes the menu id option; the class attribute joins packageName and
    // className, e.g. com.acme and SimpleDesignExplorerMenu give
    // com.acme.SimpleDesignExplorerMenu.
    element.setAttribute("id", getStringOption(REF_ID_TYPE));
    String fullClassName =
        getStringOption("packageName") + "." + getStringOption(KEY_CLASS_NAME);
    element.setAttribute("class", fullClassName);
    extension.add(element);

    // Add entityTypes attribute if not empty
    String entityTypes = getStringOption(REF_ENTITY_TYPES);
    // A value of only spaces trims to length 0 and is skipped, so the attribute appears only for
    // real content; the untrimmed text is what gets written.
    if (entityTypes != null && entityTypes.trim().length() > 0) {
      element.setAttribute(ENTITIES_PARAM, entityTypes);
    }

    // A new extension is added to the plug-in only after its element is complete.
    if (!extension.isInTheModel())
      plugin.add(extension);
  }

  /**
   * @return the used extension Point
   */
  public String getUsedExtensionPoint() {
    // This must match the point passed to createExtension in updateModel.
    return "com.ibm.pdp.maf.rpp.mafDesignExplorerMenuActionContributor";
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getInstallURL()
   */
  protected URL getInstallURL() {
    // The root of this assistant bundle, from which the template folders are resolved.
    return Activator.getDefault().getBundle().getEntry("/");
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getPluginResourceBundle()
   */
  protected ResourceBundle getPluginResourceBundle() {
    return Platform.getResourceBundle(Activator.getDefault().getBundle());
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNewFiles()
   */
  public String[] getNewFiles() {
    // No files or folders are declared for the generated plug-in's build.
    return new String[] {};
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getDependencies(java.lang.String)
   */
  public IPluginReference[] getDependencies(String schemaVersion) {
    // Each reference carries a minimum version and match rule NONE; a plug-in created from this
    // template will require all four.
    ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();
    result.add(new PluginReference("org.eclipse.ui", "3.6.0", IPluginReference.NONE));
    result.add(new PluginReference("org.eclipse.core.runtime", "3.6.0", IPluginReference.NONE));
    result.add(new PluginReference("com.ibm.pdp.maf.rpp", "1.0.0", IPluginReference.NONE));
    result.add(new PluginReference("com.ibm.pdp.maf.rpp.model", "1.0.0", IPluginReference.NONE));
    return result.toArray(new IPluginReference[result.size()]);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#isDependentOnParentWizard()
   */
  public boolean isDependentOnParentWizard() {
    // Returning true makes the wizard call initializeFields with the parent wizard's field data
    // rather than with an existing plug-in model.
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNumberOfWorkUnits()
   */
  @Override
  public int getNumberOfWorkUnits() {
    // Adds one work unit to the base count for the progress reported during generation.
    return super.getNumberOfWorkUnits() + 1;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.OptionTemplateSection#getStringOption(java.lang.String)
   */
  @Override
  public String getStringOption(String name) {
    // packageName falls back to the formatted project name until initializeFields sets the field,
    // so an early call still yields a package. ext always answers java without consulting the
    // option table.
    if (name.equals("packageName")) {
      if (packageName == null) {
        String projectName = project.getName();
        return getFormattedPackageName(projectName);
      }
      return packageName;
    } else if (name.equals("ext")) {
        return "java"; //$NON-NLS-1$
    }
    return super.getStringOption(name);
  }

  /**
   * Gets the formatted package name
   * 
   * @param id
   *            the Id
   * @return the formatted name
   */
  protected String getFormattedPackageName(String id) {
    // Keeps only characters legal in a package name. Leading characters are dropped until one can
    // start a Java identifier; after that, identifier parts and dots are kept. For example
    // 1my-plugin.core becomes myplugin.core, an empty id yields an empty string, and a null id
    // throws NullPointerException at length().
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < id.length(); i++) {
      char ch = id.charAt(i);
      if (buffer.length() == 0) {
        if (Character.isJavaIdentifierStart(ch))
          buffer.append(ch);
      } else {
        if (Character.isJavaIdentifierPart(ch) || ch == '.')
          buffer.append(ch);
      }
    }
    return buffer.toString();
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.OptionTemplateSection#validateOptions(org.eclipse.pde.ui.templates.TemplateOption)
   */
  @Override
  public void validateOptions(TemplateOption source) {
    // Only the base validation runs; no extra rule is applied to these options.
    super.validateOptions(source);
  }

}

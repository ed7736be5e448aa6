package com.ibm.pdp.maf.rpp.menu.pde.template;

import com.ibm.pdp.maf.rpp.Activator;
import com.ibm.pdp.maf.rpp.message.Messages;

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
 * Template création d'un menu contextuel dans la Navigation Explorer 
 */
public class DesignExplorerMenuTemplateSection extends OptionTemplateSection {

  /**
   * Default CopyRight
   */
  public static final String copyright = "Acme Confidential\r\n" //$NON-NLS-1$
          + "OCO Source Materials\r\n" //$NON-NLS-1$
          + "5725-H03\r\n" //$NON-NLS-1$
          + "(C) Copyright Acme Ltd. 2011,2013\r\n" //$NON-NLS-1$
          + "The source code for this program is not published or \r\n" //$NON-NLS-1$
          + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
          + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  /**
   * Class Name
   */
  private static final String KEY_CLASS_NAME = "className"; //$NON-NLS-1$
  
  /**
   * Menu id
   */
  private static final String REF_ID_TYPE    = "refIdType"; //$NON-NLS-1$
  
  /**
   * Menu name
   */
  private static final String REF_MENU_NAME    = "menuName"; //$NON-NLS-1$
  
  /**
   * Menu entity types
   */
  private static final String REF_ENTITY_TYPES = "entityTypes"; //$NON-NLS-1$
  
  
  /**
   * PackageName
   */
  private String packageName = null;

  /**
   * Constructor
   */
  public DesignExplorerMenuTemplateSection() {
    // The page count is set before createOptions, because every option there is registered on page
    // index 0.
    setPageCount(1);
    createOptions();
  }

  /**
   * Registers the wizard options: class name, menu id, optional entity types and menu name.
   */
  private void createOptions() {
    // Option keys are the names read back through getStringOption in updateModel.
    addOption(KEY_CLASS_NAME, //
            Messages._CLASS_NAME, //
            "SimpleDesignExplorerMenu", 0); //$NON-NLS-1$

    addOption(REF_ID_TYPE, //
    		Messages._REF_MENU_TYPE, //
            "menuId", 0); //$NON-NLS-1$

    // Entity types default to empty and are marked not required, so the page can finish with this
    // field blank.
    TemplateOption option_2 = addOption(REF_ENTITY_TYPES, //
    		Messages._REF_ENTITY_TYPES, //
            "", 0); //$NON-NLS-1$
    option_2.setRequired(false);

    addOption(REF_MENU_NAME, //
    		Messages._REF_MENU_NAME, //
            "Sample Menu", 0); //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.pde.ui.templates.AbstractTemplateSection#addPages(org.eclipse.jface.wizard.Wizard
   * )
   */
  public void addPages(Wizard wizard) {
    // One page holds every option; the second argument is the context help id for that page.
    WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.usr_menu"); //$NON-NLS-1$
    page.setTitle(Messages._EXPLORER_MENUL_WIZARD_TITLE);
    page.setDescription(Messages._EXPLORER_MENUL_WIZARD_DESCRIPTION);
    wizard.addPage(page);
    markPagesAdded();
  }

  /**
   * The name must be unique within the scope of the wizard.
   * 
   * @return the section ID to be used
   */
  public String getSectionId() {
    return "designmenutemplate"; //$NON-NLS-1$
  }

  /**
   * Initializes the package name from the parent wizard data: the package of the generated
   * class if any, otherwise the plugin id.
   * 
   * @param data
   *          the data containing previously entered values
   */
  protected void initializeFields(IFieldData data) {
    // The package falls back to the plugin id. When the parent wizard generates a class, that
    // class's package is used instead, e.g. "com.x.Activator" gives "com.x". A name with no dot,
    // or whose only dot is at index 0, is used whole.
    String id = data.getId();
    if (((PluginFieldData) data).doGenerateClass()) {
      String className = ((PluginFieldData) data).getClassname();
      if (className != null) {
        int idx = className.lastIndexOf('.');
        if (idx > 0) {
          id = className.substring(0, idx);
        } else {
          id = className;
        }
      }
    }
    // The same formatted value is stored both as an option and in the field. getStringOption
    // answers "packageName" from the field.
    initializeOption("packageName", getFormattedPackageName(id)); //$NON-NLS-1$
    packageName = getFormattedPackageName(id);
  }

  /**
   * Adds the menu contributor extension and its element to the plugin model.
   * 
   * @param monitor
   *          progress monitor
   * @throws CoreException
   */
  protected void updateModel(IProgressMonitor monitor) throws CoreException {
    IPluginBase plugin = model.getPluginBase();
    IPluginModelFactory factory = model.getPluginFactory();

    // Creation de l'extension principale : identification du parametrage
    // de navigation
    IPluginExtension extension = createExtension(
            "com.ibm.pdp.maf.rpp.mafDesignExplorerMenuActionContributor", true); //$NON-NLS-1$
    IPluginElement element = factory.createElement(extension);

    element.setName("mafDesignExplorerMenuActionContributor"); //$NON-NLS-1$

    // The menu id option becomes the element's id attribute.
    element.setAttribute("id", getStringOption(REF_ID_TYPE)); //$NON-NLS-1$
    // With package "com.x" and the default class name, this gives
    // "com.x.SimpleDesignExplorerMenu".
    String fullClassName = getStringOption("packageName") + "." //$NON-NLS-1$ //$NON-NLS-2$
            + getStringOption(KEY_CLASS_NAME);
    element.setAttribute("class", fullClassName); //$NON-NLS-1$
    extension.add(element);

    // entity types
    String entityTypes = getStringOption(REF_ENTITY_TYPES);
    // A null, empty or whitespace-only value leaves the attribute off. Any other value is stored
    // as typed, without trimming.
    if (entityTypes != null && entityTypes.trim().length() > 0) {
      element.setAttribute(Activator.ENTITIES_PARAM, entityTypes);
    }

    // The extension is added to the plugin only after its element is filled in.
    if (!extension.isInTheModel())
      plugin.add(extension);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.pde.ui.templates.OptionTemplateSection#getUsedExtensionPoint()
   */
  public String getUsedExtensionPoint() {
    return "com.ibm.pdp.maf.rpp.mafDesignExplorerMenuActionContributor"; //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getInstallURL()
   */
  protected URL getInstallURL() {
    return Activator.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.pde.ui.templates.AbstractTemplateSection#getPluginResourceBundle()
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
    // No template files are copied; the only output is the extension added in updateModel.
    return new String[0];
  }

  /**
   * This template depends on some plugins, so let's add them. OptionTemplateSection inherits this
   * method from AbstractTemplateSection
   * 
   * @param schemaVersion
   *          release version (3.0, 3.1, 3.2, etc)
   * @return array of plugin references
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getDependencies(java.lang.String)
   */
  public IPluginReference[] getDependencies(String schemaVersion) {

    ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();
    // Each reference gives a minimum version with match rule 0.
    result.add(new PluginReference("org.eclipse.ui", "3.6.0", 0));
    result.add(new PluginReference("org.eclipse.core.runtime", "3.6.0", 0));
    result.add(new PluginReference("com.ibm.pdp.maf.rpp", "1.0.0", 0));
    result.add(new PluginReference("com.ibm.pdp.maf.rpp.model", "1.0.0", 0));
    return result.toArray(new IPluginReference[result.size()]);
  }

  /**
   * Returning true makes the section receive the parent wizard's field data through
   * initializeFields(IFieldData).
   */
  public boolean isDependentOnParentWizard() {
    return true;
  }

  @Override
  public int getNumberOfWorkUnits() {
    return super.getNumberOfWorkUnits() + 1;
  }

  /*
   * (non-Javadoc) @see org.eclipse.pde.ui.templates.TemplateSection#getStringOption(java.lang.String)
   */
  @Override
  public String getStringOption(String name) {
    // "packageName" is answered from the field, not from the option store. Before initializeFields
    // has run, the name is derived from the project name.
    if (name.equals("packageName")) { //$NON-NLS-1$
      if (packageName == null) {
        return getFormattedPackageName(project.getName());
      }
      return packageName;
    }
    if (name.equals("ext")) { //$NON-NLS-1$
      return "java"; //$NON-NLS-1$
    }
    return super.getStringOption(name);
  }

  /**get a valide package name **/
  protected String getFormattedPackageName(String id) {
    // Characters are skipped until the first valid identifier start. After that, identifier parts
    // and dots are kept and everything else is dropped. For example, "1my-plugin.core" gives
    // "myplugin.core". Input with no valid start character gives "", and id must not be null.
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < id.length(); i++) {
      char ch = id.charAt(i);
      if (buffer.length() == 0) {
        if (Character.isJavaIdentifierStart(ch)) {
          buffer.append(ch);
        }
      } else {
        if (Character.isJavaIdentifierPart(ch) || ch == '.') {
          buffer.append(ch);
        }
      }
    }
    return buffer.toString();
  }

  @Override
  public void validateOptions(TemplateOption changed) {
    super.validateOptions(changed);
  }

}

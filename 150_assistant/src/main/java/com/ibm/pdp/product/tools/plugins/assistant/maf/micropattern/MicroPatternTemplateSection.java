/*
 * Contributes a PDE new-plug-in template whose generated plug-in registers a micro-pattern handler
 * class. The constructor builds one page holding a class name text option and a combo of
 * micro-pattern types. initializeFields derives the package from the parent wizard's data, and
 * setPackageName can replace it afterwards. The chosen type drives both the template folder,
 * through getSectionId, and the refPatternId attribute that updateModel writes, while
 * getStringOption supplies packageName and ext itself.
 */
package com.ibm.pdp.product.tools.plugins.assistant.maf.micropattern;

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

/**
 * Template section for micro-patterns
 */
public class MicroPatternTemplateSection extends OptionTemplateSection {

  /** Copyright notice */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
      + "(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Option keys are read back in updateModel; the _MP_TYPE values are the stored combo choices and
   * form the tail of the referenced pattern id.
   */
  private static final String KEY_CLASS_NAME = "className";
  private static final String REF_ID_TYPE = "refIdType";
  /**
   * This choice is offered only when the dummyMcroPattern system property is set; it selects a
   * separate template folder and a fixed pattern id.
   */
  private static final String DUMMY_MP_TYPE = "dummy";
  private static final String BATCH_MP_TYPE = "batch";
  private static final String DIALOG_MP_TYPE = "dialog";
  private static final String CSCLIENT_MP_TYPE = "csclient";
  private static final String CSSERVER_MP_TYPE = "csserver";

  /** Generated package name */
  private String packageName = null;

  
  /**
   * Constructor
   */
  public MicroPatternTemplateSection() {
    // The single page must exist before createOptions places both options on index 0.
    setPageCount(1);
    createOptions();
  }

  /**
   * Initializes option table
   */
  private void createOptions() {
    addOption(KEY_CLASS_NAME, AssistantMessages._CLASS_NAME, "UserMicroPattern", 0);

    // Create a combo box to let the user choose the micro-pattern type
    if (System.getProperty("dummyMcroPattern") != null) {
      // Any non-null value of the dummyMcroPattern system property adds a fifth choice, dummy,
      // shown as COBOL; otherwise the combo offers four. Each row pairs the stored value with its
      // label, and batch is preselected in both cases.
      addOption(REF_ID_TYPE, AssistantMessages._REF_ID_TYPE, new String[][] {
          { BATCH_MP_TYPE, AssistantMessages._REF_ID_TYPE_BATCH },
          { DIALOG_MP_TYPE, AssistantMessages._REF_ID_TYPE_DIALOG },
          { CSCLIENT_MP_TYPE, AssistantMessages._REF_ID_TYPE_CSCLIENT },
          { CSSERVER_MP_TYPE, AssistantMessages._REF_ID_TYPE_CSSERVER }, { DUMMY_MP_TYPE, "COBOL" } },
          BATCH_MP_TYPE, 0);
    } else {
      addOption(REF_ID_TYPE, AssistantMessages._REF_ID_TYPE, new String[][] {
          { BATCH_MP_TYPE, AssistantMessages._REF_ID_TYPE_BATCH },
          { DIALOG_MP_TYPE, AssistantMessages._REF_ID_TYPE_DIALOG },
          { CSCLIENT_MP_TYPE, AssistantMessages._REF_ID_TYPE_CSCLIENT },
          { CSSERVER_MP_TYPE, AssistantMessages._REF_ID_TYPE_CSSERVER } }, BATCH_MP_TYPE, 0);
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.OptionTemplateSection#addPages(org.eclipse.jface.wizard.Wizard)
   */
  public void addPages(Wizard wizard) {
    // The page gets the micro-pattern help context id, and markPagesAdded records that the
    // section's pages are in the wizard.
    WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.simple_micro");
    page.setTitle(AssistantMessages._COBOL_PAGE_TITLE);
    page.setDescription(AssistantMessages._COBOL_PAGE_DESCRIPTION);
    wizard.addPage(page);
    markPagesAdded();
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.ITemplateSection#getSectionId()
   */
  public String getSectionId() {
    // The id names the template folder under the install URL, so choosing dummy switches to the
    // cobol template files while every other type uses the global ones.
    if (DUMMY_MP_TYPE.equals(getStringOption(REF_ID_TYPE))) {
      return "cobolmicropatterntemplate";
    }
    return "globalmicropatterntemplate";
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.OptionTemplateSection#initializeFields(org.eclipse.pde.ui.IFieldData)
   */
  protected void initializeFields(IFieldData data) {
    // In the new project wizard, the package name suggested
    // should be based on the project name, so it must be initialized
    // from
    // the data object.

    String id = data.getId();
    // Both casts require a PluginFieldData. A generated class such as com.acme.Activator yields
    // com.acme; without a dot after index 0 the whole class name is kept, e.g. .Foo stays .Foo and
    // is formatted to Foo.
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
    // Both the option and the field get the formatted id. A later setPackageName call overrides
    // the field, and a later initializeFields overwrites that value again.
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
    // point, and the new handler element is then added to it.
    IPluginExtension extension = createExtension("com.ibm.pdp.framework.microPattern", true);
    IPluginElement element = factory.createElement(extension);

    element.setName("handler");
    String refIdType = getStringOption(REF_ID_TYPE);
    // The 'dummy' type refers to the com.ibm.pdp.rpp.mp.dummy micro-pattern
    if (DUMMY_MP_TYPE.equals(refIdType)) {
      // dummy maps to a fixed pattern id instead of the pacbase prefix.
      element.setAttribute("refPatternId", "com.ibm.pdp.rpp.mp.dummy");
    } else {
      // Other types are appended to the pacbase prefix, e.g. batch gives
      // com.ibm.pdp.pacbase.batch.
      element.setAttribute("refPatternId", "com.ibm.pdp.pacbase." + refIdType);
    }
    String fullClassName =
        getStringOption("packageName") + "." + getStringOption(KEY_CLASS_NAME);
    // The class is packageName plus className, e.g. com.acme.UserMicroPattern with the default
    // class name.
    element.setAttribute("class", fullClassName);
    extension.add(element);
    // The extension joins the plug-in only when it is not already in the model, so a reused one is
    // not added twice.
    if (!extension.isInTheModel())
      plugin.add(extension);
  }

  /**
   * @return the used extension Point
   */
  public String getUsedExtensionPoint() {
    // This is the same point that updateModel passes to createExtension.
    return "com.ibm.pdp.framework.microPattern";
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getInstallURL()
   */
  protected URL getInstallURL() {
    // The root of this assistant bundle, from which the template folders are resolved.
    return Activator.getDefault().getBundle().getEntry("/");
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getPluginResourceBundle()
   */
  protected ResourceBundle getPluginResourceBundle() {
    return Platform.getResourceBundle(Activator.getDefault().getBundle());
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNewFiles()
   */
  public String[] getNewFiles() {
    // No files or folders are declared for the generated plug-in's build.
    return new String[] { };
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getDependencies(java.lang.String)
   */
  public IPluginReference[] getDependencies(String schemaVersion) {
    ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();
    // Each reference has a minimum version of 1.0.0 and match rule NONE; the generated plug-in
    // will require all four.
    result.add(new PluginReference("com.ibm.pdp.engine.api", "1.0.0", IPluginReference.NONE));
    result.add(new PluginReference("com.ibm.pdp.framework", "1.0.0", IPluginReference.NONE));
    result.add(new PluginReference("com.ibm.pdp.maf.rpp", "1.0.0", IPluginReference.NONE));
    result.add(new PluginReference("com.ibm.pdp.maf.rpp.model", "1.0.0", IPluginReference.NONE));
    return result.toArray(new IPluginReference[result.size()]);
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#isDependentOnParentWizard()
   */
  public boolean isDependentOnParentWizard() {
    // Returning true makes the wizard call initializeFields with the parent wizard's field data
    // rather than with an existing plug-in model.
    return true;
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNumberOfWorkUnits()
   */
  @Override
  public int getNumberOfWorkUnits() {
    // Adds one work unit to the base count for the progress reported during generation.
    return super.getNumberOfWorkUnits() + 1;
  }

  /* (non-Javadoc)
   * @see org.eclipse.pde.ui.templates.OptionTemplateSection#getStringOption(java.lang.String)
   */
  @Override
  public String getStringOption(String name) {
    // The field wins once it is set, by initializeFields or by setPackageName; otherwise the
    // project name is formatted, e.g. my-mp becomes mymp. ext always answers java.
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
    // The first kept character must be able to start a Java identifier, so leading digits and
    // symbols are skipped; later, only identifier parts and dots survive. For example 2x.y-z gives
    // x.yz, and an empty id gives an empty string.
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

  /**
   * @param packageName the packageName to set
   */
  public void setPackageName(String packageName) {
    // The value is stored without formatting; passing null restores the fallback to the formatted
    // project name in getStringOption.
    this.packageName = packageName;
  }

}

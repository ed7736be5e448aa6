/*
 * Contributes a template section to the plug-in project wizard that adds three extensions and six
 * plug-in dependencies to the new plug-in's manifest. The parent wizard first passes its field
 * data to initializeFields, which derives a package name from the generated class name or the
 * plug-in id and stores it in packageName. updateModel later reads that value back through the
 * overridden getStringOption to build fully qualified class names. If initializeFields has not
 * run, getStringOption formats a package name from the project name instead. The section has one
 * page, declared by the constructor and created in addPages.
 */
package com.ibm.pdp.product.tools.plugins.assistant.ddlpattern;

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
 * Template section that creates a sample DDL pattern plug-in.
 */
public class DDLPatternSection extends OptionTemplateSection {

	public static final String copyright = "Licensed Materials - Property of Example Software" + '\n' + //$NON-NLS-1$
			"5725-H03" + '\n' + //$NON-NLS-1$
			"(C) Copyright Example Software 2014." + "   All rights reserved." + '\n' + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$

	/**
	 * Package for the generated class names, set by initializeFields; while it is null,
	 * getStringOption derives one from the project name instead.
	 */
	private String packageName = null;

	/**
	 * DDLPatternSection constructor
	 */
	public DDLPatternSection() {
		super();
		// One page must be declared here before addPages asks createPage for index 0.
		setPageCount(1);
		// No template options are registered; packageName is answered by getStringOption instead
		// of by an option.
		createOptions();
	}

	/**
	 * Creates options (this template has none)
	 */
	private void createOptions() {
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#addPages(org.eclipse.jface.wizard.Wizard)
	 */
	public void addPages(Wizard wizard) {
		// Index 0 is the page declared in the constructor, and the string is the help context id
		// attached to it.
		WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.ddlpattern_menu"); //$NON-NLS-1$
		page.setTitle(AssistantMessages._SDK_DDL_PATTERN_WIZARD_PAGE_DESCRIPTION);
		wizard.addPage(page);
		markPagesAdded();
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getSectionId()
	 */
	public String getSectionId() {
		// PDE also uses this id to find the section's template folder under getInstallURL.
		return "ddlpatternsampletemplate"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#initializeFields(org.eclipse.pde.ui.IFieldData)
	 */
	protected void initializeFields(IFieldData data) {
		// Starts from the plug-in id, which is replaced by the package part of the class name when
		// class generation is on and a class name is given.
		String id = data.getId();
		// The cast requires the parent wizard to supply a PluginFieldData; any other IFieldData
		// implementation raises ClassCastException.
		if (((PluginFieldData) data).doGenerateClass()) {
			String className = ((PluginFieldData) data).getClassname();
			if (className != null) {
				int idx = className.lastIndexOf('.');
				// Example: "sample.ddl.Activator" has its last dot at index 10, giving
				// "sample.ddl"; a name with no dot, or with only a leading dot at index 0, is used
				// whole and cleaned by getFormattedPackageName.
				if (idx > 0) {
					id = className.substring(0, idx);
				} else {
					id = className;
				}
			}
		}
		initializeOption("packageName", getFormattedPackageName(id)); //$NON-NLS-1$
		// getStringOption returns this field, not the option, so the field is the value
		// updateModel sees.
		packageName = getFormattedPackageName(id);
	}

	/**
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#updateModel(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void updateModel(IProgressMonitor monitor) throws CoreException {
		// model is the inherited plug-in model that the wizard is building.
		IPluginBase plugin = model.getPluginBase();
		IPluginModelFactory factory = model.getPluginFactory();

		// Micro-Patterns handler (MDL)
		IPluginExtension extension = createExtension("com.ibm.pdp.framework.microPattern", true); //$NON-NLS-1$
		IPluginElement element = factory.createElement(extension);
		element.setName("handler"); //$NON-NLS-1$
		// The handler points at the pattern through the id that the pattern element below
		// declares.
		element.setAttribute("refPatternId", "sample.ddl.pattern"); //$NON-NLS-1$ //$NON-NLS-2$
		// Example: package "sample.ddl" gives "sample.ddl.DLLMicroPatternHandler".
		String fullClassName = getStringOption("packageName") + ".DLLMicroPatternHandler"; //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute("class", fullClassName); //$NON-NLS-1$
		extension.add(element);
		// Because createExtension is called with true, it may return an extension for this point
		// that is already in the model; adding that one to the plug-in again would duplicate it.
		if (!extension.isInTheModel())
			plugin.add(extension);

		// Pattern (DDL)
		extension = createExtension("com.ibm.pdp.framework.pattern", true); //$NON-NLS-1$
		element = factory.createElement(extension);
		element.setName("pattern"); //$NON-NLS-1$
		element.setAttribute("id", "sample.ddl.pattern"); //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute("name", "sample.ddl.pattern"); //$NON-NLS-1$ //$NON-NLS-2$
		fullClassName = getStringOption("packageName") + ".DLLPattern"; //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute("class", fullClassName); //$NON-NLS-1$
		extension.add(element);
		if (!extension.isInTheModel())
			plugin.add(extension);

		// Automatic startup
		extension = createExtension("org.eclipse.ui.startup", true); //$NON-NLS-1$
		element = factory.createElement(extension);
		element.setName("startup"); //$NON-NLS-1$
		// Startup names the same DLLPattern class as the pattern extension.
		fullClassName = getStringOption("packageName") + ".DLLPattern"; //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute("class", fullClassName); //$NON-NLS-1$
		extension.add(element);
		if (!extension.isInTheModel())
			plugin.add(extension);
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getUsedExtensionPoint()
	 */
	public String getUsedExtensionPoint() {
		// Only the micro-pattern point is reported, although updateModel also writes pattern and
		// startup extensions.
		return "com.ibm.pdp.framework.microPattern"; //$NON-NLS-1$
	}

	/**
	 * Returns the root entry of this plug-in's bundle.
	 */
	protected URL getInstallURL() {
		// PDE resolves template content relative to this URL, which is the root of the assistant
		// plug-in's own bundle, not of the project being created.
		return Activator.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/**
	 * Returns the resource bundle of this plug-in.
	 */
	protected ResourceBundle getPluginResourceBundle() {
		return Platform.getResourceBundle(Activator.getDefault().getBundle());
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNewFiles()
	 */
	public String[] getNewFiles() {
		// The array is empty, so the section reports no new files.
		return new String[] {};
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getDependencies(java.lang.String)
	 */
	public IPluginReference[] getDependencies(String schemaVersion) {
		ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();
		// Each reference has a null version and match rule 0, so no version constraint is
		// attached; schemaVersion is ignored.
		result.add(new PluginReference("org.eclipse.core.runtime", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.engine.api", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.framework", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.mdl.kernel", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.explorer", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.references", null, 0)); //$NON-NLS-1$
		return result.toArray(new IPluginReference[result.size()]);
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#isDependentOnParentWizard()
	 */
	public boolean isDependentOnParentWizard() {
		// Returning true makes the parent wizard pass its field data to initializeFields, which
		// the package name depends on.
		return true;
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNumberOfWorkUnits()
	 */
	@Override
	public int getNumberOfWorkUnits() {
		// Reports one more work unit than the base class counts.
		return super.getNumberOfWorkUnits() + 1;
	}

	/**
	 * Resolves the package name and file extension options locally.
	 */
	@Override
	public String getStringOption(String name) {
		// Only "packageName" and "ext" are answered here; every other name goes to the registered
		// options.
		if (name.equals("packageName")) { //$NON-NLS-1$
			if (packageName == null)
				return getFormattedPackageName(project.getName());
			return packageName;
		} else if (name.equals("ext")) { //$NON-NLS-1$
			return "java"; //$NON-NLS-1$
		}
		return super.getStringOption(name);
	}

	/**
	 * Builds a valid Java package name from the given id.
	 */
	protected String getFormattedPackageName(String id) {
		StringBuffer buffer = new StringBuffer();
		// Characters are dropped until one can start a Java identifier; after that, identifier
		// characters and dots are kept. Example: "1my-plugin.core" loses the '1' and the '-',
		// giving "myplugin.core". An empty id yields "", and a null id throws NullPointerException
		// at id.length().
		for (int i = 0; i < id.length(); i++) {
			char ch = id.charAt(i);
			if (buffer.length() == 0) {
				if (Character.isJavaIdentifierStart(ch))
					buffer.append(ch);
			} else if (Character.isJavaIdentifierPart(ch) || ch == '.')
				buffer.append(ch);
		}
		return buffer.toString();
	}

	/**
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#validateOptions(org.eclipse.pde.ui.templates.TemplateOption)
	 */
	@Override
	public void validateOptions(TemplateOption changed) {
		// Adds no checks beyond the base class.
		super.validateOptions(changed);
	}

}

/*
 * Supplies a single-page template section that wires a sample DDL pattern into a new plug-in by
 * contributing three extensions: a micro-pattern handler, a pattern and a startup entry. It has no
 * options. initializeFields derives the Java package from the parent wizard's field data and
 * caches it. getStringOption serves that package to updateModel, which joins it to fixed class
 * names. The handler's refPatternId is the same value as the pattern's id, which ties the handler
 * to that pattern.
 */
package com.ibm.pdp.product.tools.plugins.assistant.sdk.ddlpattern;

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
 * DDLPatternSection
 *
 */
public class DDLPatternSection extends OptionTemplateSection {

	/** 
	 * The copyright 
	 *
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor Ltd. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * Cached package. It is null until initializeFields runs, and until then getStringOption falls
	 * back to the project name.
	 */
	private String packageName = null;

	/**
	 * Constructor
	 * 
	 */
	public DDLPatternSection() {
		// One page is declared even though no options are added, so that addPages can create page
		// 0.
		setPageCount(1);
		createOptions();
	}

	private void createOptions() {
		// This template has no options.
	}

	public void addPages(Wizard wizard) {
		WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.sdk_api_mp"); //$NON-NLS-1$
		// Only a title is set on this page, with no description.
		page.setTitle(AssistantMessages._SDK_DDL_PATTERN_WIZARD_PAGE_DESCRIPTION);
		wizard.addPage(page);
		markPagesAdded();
	}

	public String getSectionId() {
		return "rppsdkddlpatternsampletemplate"; //$NON-NLS-1$
	}

	protected void initializeFields(IFieldData data) {
		String id = data.getId();
		// For a generated class such as org.demo.Activator, the package is org.demo. A name
		// without a dot is used whole, and without a generated class the plug-in id is used.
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
		initializeOption("packageName", getFormattedPackageName(id)); //$NON-NLS-1$
		packageName = getFormattedPackageName(id);
	}

	@Override
	public void validateOptions(TemplateOption changed) {
		// Delegates to the base section, since this section defines no options of its own.
		super.validateOptions(changed);
	}

	@Override
	protected void updateModel(IProgressMonitor monitor) throws CoreException {
		IPluginBase plugin = model.getPluginBase();
		IPluginExtension extension;
		IPluginModelFactory factory = model.getPluginFactory();
		IPluginElement element;

		// micro pattern handler registration
		extension = createExtension("com.ibm.pdp.framework.microPattern", true); //$NON-NLS-1$
		element = factory.createElement(extension);
		element.setName("handler"); //$NON-NLS-1$
		// One shared id: it is the handler's refPatternId here and both the id and the name of the
		// pattern registered below.
		String refIdType = "sample.ddl.pattern"; //$NON-NLS-1$
		element.setAttribute("refPatternId", refIdType); //$NON-NLS-1$
		// For package org.demo, this becomes org.demo.DLLMicroPatternHandler.
		String fullClassName = getStringOption("packageName") + "." + "DLLMicroPatternHandler"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		element.setAttribute("class", fullClassName); //$NON-NLS-1$
		extension.add(element);
		if (!extension.isInTheModel())
			plugin.add(extension);

		// pattern registration
		extension = createExtension("com.ibm.pdp.framework.pattern", true); //$NON-NLS-1$
		element = factory.createElement(extension);
		element.setName("pattern"); //$NON-NLS-1$
		element.setAttribute("id", refIdType); //$NON-NLS-1$
		element.setAttribute("name", refIdType); //$NON-NLS-1$
		// The pattern and the startup entry name the same class, which is org.demo.DLLPattern for
		// package org.demo.
		fullClassName = getStringOption("packageName") + "." + "DLLPattern"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		element.setAttribute("class", fullClassName); //$NON-NLS-1$
		extension.add(element);
		if (!extension.isInTheModel())
			plugin.add(extension);

		// startup extension
		extension = createExtension("org.eclipse.ui.startup", true); //$NON-NLS-1$
		element = factory.createElement(extension);
		element.setName("startup"); //$NON-NLS-1$
		fullClassName = getStringOption("packageName") + "." + "DLLPattern"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		element.setAttribute("class", fullClassName); //$NON-NLS-1$
		extension.add(element);
		if (!extension.isInTheModel())
			plugin.add(extension);
	}

	/**
	 * Reports the micro-pattern point as the main extension point of this section.
	 */
	public String getUsedExtensionPoint() {
		return "com.ibm.pdp.framework.microPattern"; //$NON-NLS-1$
	}

	/**
	 * Template files are looked up relative to the root entry of the assistant bundle.
	 */
	protected URL getInstallURL() {
		return Activator.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	protected ResourceBundle getPluginResourceBundle() {
		return Platform.getResourceBundle(Activator.getDefault().getBundle());
	}

	/**
	 * No extra files are listed for the new plug-in.
	 */
	public String[] getNewFiles() {
		return new String[0];
	}

	public IPluginReference[] getDependencies(String schemaVersion) {
		ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();

		// Every dependency here, core runtime included, is declared with no minimum version and
		// match rule 0.
		IPluginReference ref = new PluginReference("org.eclipse.core.runtime", null, 0); //$NON-NLS-1$
		result.add(ref);
		result.add(new PluginReference("com.ibm.pdp.engine.api", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.framework", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.mdl.kernel", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.explorer", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.references", null, 0)); //$NON-NLS-1$
		return result.toArray(new IPluginReference[result.size()]);

	}

	/**
	 * Returning true makes the base section initialize from the parent wizard's IFieldData.
	 */
	public boolean isDependentOnParentWizard() {
		return true;
	}

	public int getNumberOfWorkUnits() {
		return super.getNumberOfWorkUnits() + 1;
	}

	public String getStringOption(String name) {
		if (name.equals("packageName")) { //$NON-NLS-1$
			if (packageName == null) {
				// Falls back to the sanitized project name when nothing has been cached.
				return getFormattedPackageName(project.getName());
			}
			return packageName;
		} else if (name.equals("ext")) { //$NON-NLS-1$
			// The ext option always resolves to java.
			return "java"; //$NON-NLS-1$
		}
		return super.getStringOption(name);
	}

	/**
	 * Gets the formatted package name.
	 *
	 * @param id the id
	 * @return the formatted package name
	 */
	protected String getFormattedPackageName(String id) {
		// For example, 1my-plugin.core loses the leading 1, which is not an identifier start, and
		// the hyphen, giving myplugin.core. An id with no valid start character gives an empty
		// string.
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

}

/*
 * Supplies a single-page template section that adds a COBOL micro-pattern handler to a new
 * plug-in. One option collects the handler class name, and the Java package is derived from the
 * parent wizard's field data. initializeFields computes and caches the package, and
 * getStringOption serves that cached value to the templates and to updateModel. updateModel then
 * registers a handler element whose class is the package joined to the class name. The
 * dependencies are fixed, and the install location and resource bundle come from the assistant
 * bundle.
 */
package com.ibm.pdp.product.tools.plugins.assistant.sdk.cobol.micropattern;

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
 * CobolMicroPatternTemplateSection
 *
 */
public class CobolMicroPatternTemplateSection extends OptionTemplateSection {

	/** 
	 * The copyright 
	 *
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor Ltd. 2011, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	private static final String KEY_CLASS_NAME = "className"; //$NON-NLS-1$
	private static final String REF_ID_TYPE = "refIdType"; //$NON-NLS-1$
	/**
	 * Cached package for the generated class. It is null until initializeFields or setPackageName
	 * runs, and until then getStringOption falls back to the project name.
	 */
	private String packageName = null;

	/**
	 * Constructor
	 * 
	 */
	public CobolMicroPatternTemplateSection() {
		// The page count is set before any option is added because addOption files each option
		// under a page index, here page 0.
		setPageCount(1);
		createOptions();
	}

	private void createOptions() {
		// The default class name is ReadFileMicroPattern, and updateModel reads the value back
		// through KEY_CLASS_NAME to build the handler's fully qualified class.
		addOption(KEY_CLASS_NAME, AssistantMessages._CLASS_NAME, "ReadFileMicroPattern", 0); //$NON-NLS-1$		
	}

	@Override
	public void addPages(Wizard wizard) {
		// Page 0 holds the option controls, and the second argument is the help context id for
		// that page.
		WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.sdk_api_mp"); //$NON-NLS-1$
		page.setTitle(AssistantMessages._SDK_MP_WIZARD_TITLE);
		page.setDescription(AssistantMessages._SDK_MP_WIZARD_PAGE_DESCRIPTION);
		wizard.addPage(page);
		// Records that the pages have been contributed, which the base section reports through its
		// pages-added state.
		markPagesAdded();
	}

	@Override
	public String getSectionId() {
		return "rppsdkcobolmicropatterntemplate"; //$NON-NLS-1$
	}

	@Override
	protected void initializeFields(IFieldData data) {
		String id = data.getId();
		// When the parent wizard generates a class, the package comes from that class name. For
		// org.demo.Activator, lastIndexOf finds the dot at 8, so the package is org.demo. With no
		// dot, or only a leading dot, the whole name is used. Without a generated class, the
		// plug-in id is used.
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
		// getStringOption returns this cached field for packageName, so the field takes precedence
		// over any option value.
		packageName = getFormattedPackageName(id);
	}

	@Override
	public void validateOptions(TemplateOption changed) {
		// Options are not validated.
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
		String refIdType = "com.ibm.pdp.skeleton.pattern.cobol"; //$NON-NLS-1$
		element.setAttribute("refPatternId", refIdType); //$NON-NLS-1$
		// For package org.demo and the default class name, this gives
		// org.demo.ReadFileMicroPattern.
		String fullClassName = getStringOption("packageName") + "." + getStringOption(KEY_CLASS_NAME); //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute("class", fullClassName); //$NON-NLS-1$
		extension.add(element);
		// Passing true to createExtension can return an extension that is already in the model, so
		// it is added only when it is new, which avoids a duplicate.
		if (!extension.isInTheModel())
			plugin.add(extension);
	}

	@Override
	public String getUsedExtensionPoint() {
		return "com.ibm.pdp.framework.microPattern"; //$NON-NLS-1$
	}

	@Override
	protected URL getInstallURL() {
		return Activator.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	@Override
	protected ResourceBundle getPluginResourceBundle() {
		return Platform.getResourceBundle(Activator.getDefault().getBundle());
	}

	@Override
	public String[] getNewFiles() {
		return new String[0];
	}

	@Override
	public IPluginReference[] getDependencies(String schemaVersion) {
		ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();

		// Core runtime is required with no version, the later bundles require at least 1.0.0, and
		// every reference passes match rule 0.
		IPluginReference ref = new PluginReference("org.eclipse.core.runtime", null, 0); //$NON-NLS-1$

		result.add(ref);
		result.add(new PluginReference("com.ibm.pdp.explorer", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.mdl.kernel", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.engine.api", "1.0.0", 0)); //$NON-NLS-1$  //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.framework", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.references", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.mdl.skeleton", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.mdl.cobol", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.mdl.link", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$

		return result.toArray(new IPluginReference[result.size()]);

	}

	/**
	 * Returning true makes the base section initialize from the parent wizard's IFieldData, which
	 * is the data initializeFields above reads.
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
				// Used when no package has been cached: the sanitized project name, so a project
				// named my-mp gives mymp.
				return getFormattedPackageName(project.getName());
			}
			return packageName;
		} else if (name.equals("ext")) { //$NON-NLS-1$
			// Templates that ask for ext always get java.
			return "java"; //$NON-NLS-1$
		}
		return super.getStringOption(name);
	}

	protected String getFormattedPackageName(String id) {
		// Builds a package by dropping characters. The first character kept must be a Java
		// identifier start, and later ones must be identifier parts or dots. For 1my-plugin.core,
		// the 1 is skipped and the hyphen dropped, giving myplugin.core. An empty id gives an
		// empty string.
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

	public void setPackageName(String name) {
		// Replaces the cached package that getStringOption and updateModel use.
		packageName = name;
	}
}

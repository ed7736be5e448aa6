/*
 * Template section that adds one analysis-rule extension for a source-code rule to a plug-in
 * created through the PDE new-plugin wizard. The constructor registers five text options on a
 * single page, and addPages shows it. initializeFields, fed by the parent wizard's field data,
 * derives a Java package name and caches it in packageName. At finish, updateModel reads the
 * options through getStringOption and writes them onto an analysisRule element. getStringOption
 * resolves packageName and ext locally and delegates the other keys. getDependencies adds the core
 * runtime and the source-code provider plug-in as requirements.
 */
package com.ibm.pdp.product.tools.plugins.assistant.sdk.qc.customrule.sourcecode;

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
 * Template to generate custom source code rule in a plugin
 */
public class CustomSourceCodeRuleSection extends OptionTemplateSection {
	
	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Sample Vendor 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Option keys, as registered in createOptions and read back in updateModel.
	 */
	private static final String KEY_CLASS_NAME = "className"; //$NON-NLS-1$
	private static final String CATEGORY_ID = "categoryID"; //$NON-NLS-1$
	private static final String RULE_ID = "ruleID"; //$NON-NLS-1$
	private static final String RULE_LABEL = "ruleLabel"; //$NON-NLS-1$
	private static final String SEVERITY = "severity"; //$NON-NLS-1$

	// extension point and attributes
	private static final String ANALYSIS_RULE_XML_ATT = "analysisRule"; //$NON-NLS-1$
	/**
	 * Attribute names written on each analysisRule element under the extension.
	 */
	private static final String CATEGORY_XML_ATT = "category"; //$NON-NLS-1$
	private static final String CLASS_XML_ATT = "class"; //$NON-NLS-1$
	private static final String ID_XML_ATT = "id"; //$NON-NLS-1$
	private static final String LABEL_XML_ATT = "label"; //$NON-NLS-1$
	private static final String SEVERITY_XML_ATT = "severity"; //$NON-NLS-1$

	/**
	 * Filled only by initializeFields; while it is null, getStringOption falls back to the
	 * formatted project name.
	 */
	private String packageName = null;

	/**
	 * Constructor
	 */
	public CustomSourceCodeRuleSection() {
		// setPageCount has to come before createOptions, because every option is registered on
		// page index 0, which must already exist.
		setPageCount(1);
		createOptions();
	}

	/**
	 * Creates the options management
	 */
	private void createOptions() {
		// Defaults are only starting values on the page; with the default class name, the class
		// attribute ends in .NoOverwriteGeneratedCodeRule.
		addOption(KEY_CLASS_NAME, AssistantMessages._CLASS_NAME, "NoOverwriteGeneratedCodeRule", 0); //$NON-NLS-1$
		addOption(CATEGORY_ID, AssistantMessages._SOURCECODE_CATEGORY_ID, "com.ibm.pdp.qualitycontrol.sdk.sourcecode.category.allentities", 0); //$NON-NLS-1$
		addOption(RULE_ID,  AssistantMessages._RULE_ID, "sdk.no.overwrite.generatedcode.sourcecode.rule", 0); //$NON-NLS-1$
		addOption(RULE_LABEL, AssistantMessages._RULE_LABEL, "Do not overwrite generated code (RPP SDK example)", 0); //$NON-NLS-1$
		// Severity stays text and is copied as is into the severity attribute.
		addOption(SEVERITY, AssistantMessages._SEVERITY,  "1", 0); //$NON-NLS-1$
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.ITemplateSection#addPages(org.eclipse.jface.wizard.Wizard)
	 */
	public void addPages(Wizard wizard) {
		// Builds page 0 from its registered options; the string is the help context id attached to
		// the page.
		WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.sdk_api_rule"); //$NON-NLS-1$
		page.setTitle(AssistantMessages._CUSTOM_SOURCECODE_RULE_MENU_WIZARD_TITLE);
		page.setDescription(AssistantMessages._CUSTOM_COBOL_RULE_MENU_WIZARD_DESCRIPTION);
		wizard.addPage(page);
		// Records that the pages are in the wizard, a state the base class reports to the hosting
		// wizard.
		markPagesAdded();
	}
	
	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.ITemplateSection#getSectionId()
	 */
	public String getSectionId() {
		// Identifies this section to the template framework; it differs from the design rule
		// section's id.
		return "rppsdkcustomcobolrule"; //$NON-NLS-1$
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.TemplateSection#initializeFields(org.eclipse.pde.ui.IFieldData)
	 */
	protected void initializeFields(IFieldData data) {
		// Starts from the plug-in id; if an activator class is generated, that class's package is
		// used, e.g. org.demo.sc.Activator gives org.demo.sc.
		String id = data.getId();
		// The cast relies on the parent wizard supplying PluginFieldData, which carries the
		// class-generation settings.
		if (((PluginFieldData) data).doGenerateClass()) {
			String className = ((PluginFieldData) data).getClassname();
			if (className != null) {
				// Only idx > 0 strips the class part; with no dot (idx -1) or a leading dot (idx
				// 0) the whole name is used.
				int idx = className.lastIndexOf('.');
				if (idx > 0)
					id = className.substring(0, idx);
				else
					id = className;
			}
		}
		// One formatted value feeds both the option and the packageName field, and getStringOption
		// reads the field.
		initializeOption("packageName", getFormattedPackageName(id)); //$NON-NLS-1$
		packageName = getFormattedPackageName(id);
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.TemplateSection#updateModel(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void updateModel(IProgressMonitor monitor) throws CoreException {
		// model is the plug-in model under edit; the new element is made through its factory.
		IPluginBase plugin = model.getPluginBase();
		IPluginModelFactory factory = model.getPluginFactory();

		// true reuses an existing extension on this point if there is one, so rule elements can
		// share it.
		IPluginExtension extension = createExtension(getUsedExtensionPoint(), true);

		IPluginElement element = factory.createElement(extension);
		element.setName(ANALYSIS_RULE_XML_ATT);
		element.setAttribute(CATEGORY_XML_ATT, getStringOption(CATEGORY_ID));
		// "className" is the same key as KEY_CLASS_NAME; e.g. org.demo.sc and
		// NoOverwriteGeneratedCodeRule give org.demo.sc.NoOverwriteGeneratedCodeRule, and an empty
		// package leaves a leading dot.
		String fullClassName =  getStringOption("packageName") + '.' + getStringOption("className"); //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute(CLASS_XML_ATT, fullClassName);
		element.setAttribute(ID_XML_ATT, getStringOption(RULE_ID));
		element.setAttribute(LABEL_XML_ATT, getStringOption(RULE_LABEL));
		element.setAttribute(SEVERITY_XML_ATT, getStringOption(SEVERITY));

		// add it
		extension.add(element);

		// add the extension at the model level
		if (!extension.isInTheModel())
			plugin.add(extension);
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#getUsedExtensionPoint()
	 */
	public String getUsedExtensionPoint() {
		// The extension built in updateModel is declared against this point.
		return "com.ibm.rsaz.analysis.core.analysisRule"; //$NON-NLS-1$
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.ITemplateSection#getInstallURL()
	 */
	protected URL getInstallURL() {
		// Template content is resolved relative to the root entry of this assistant bundle.
		return Activator.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#getPluginResourceBundle()
	 */
	protected ResourceBundle getPluginResourceBundle() {
		// The assistant bundle's own resource bundle, used by the base class to resolve
		// translatable strings.
		return Platform.getResourceBundle(Activator.getDefault().getBundle());
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#getNewFiles()
	 */
	public String[] getNewFiles() {
		// Empty: no new files or folders are declared for the generated plug-in's build entries.
		return new String[0];
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#getDependencies(java.lang.String)
	 */
	public IPluginReference[] getDependencies(String schemaVersion) {
		// Both references have no version constraint and are added as requirements of the
		// generated plug-in.
		ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();
		result.add(new PluginReference("org.eclipse.core.runtime", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider", null, 0)); //$NON-NLS-1$
		return result.toArray(new IPluginReference[result.size()]);
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.ITemplateSection#isDependentOnParentWizard()
	 */
	public boolean isDependentOnParentWizard() {
		// true lets the framework hand the parent wizard's field data to initializeFields.
		return true;
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.TemplateSection#getNumberOfWorkUnits()
	 */
	public int getNumberOfWorkUnits() {
		// Reserves one more progress unit than the base count.
		return super.getNumberOfWorkUnits() + 1;
	}

	/**. (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.TemplateSection#getStringOption(java.lang.String)
	 */
	public String getStringOption(String name) {
		// Served from the cached field, or from the formatted project name before initializeFields
		// runs, e.g. project sc-rules gives scrules.
		if (name.equals("packageName")) { //$NON-NLS-1$
			if (packageName == null) {
				return getFormattedPackageName(project.getName());
			}
			return packageName;
		}
		// ext is fixed to java for template substitution.
		if (name.equals("ext")) //$NON-NLS-1$
			return "java"; //$NON-NLS-1$
		return super.getStringOption(name);
	}
	
	/**
	 * Get Package Name
	 * @param id the identifier to turn into a package name
	 * @return the identifier reduced to valid Java package name characters
	 */
	protected String getFormattedPackageName(String id) {
		// Skips characters until one can start a Java identifier, then keeps only identifier parts
		// and dots, e.g. 9sc-rule.v2 gives scrule.v2. An id with no usable character gives an
		// empty string; a null id throws NullPointerException at id.length().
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
	
	/** (non-Javadoc)
	 * @see org.eclipse.pde.ui.templates.BaseOptionTemplateSection#validateOptions(org.eclipse.pde.ui.templates.TemplateOption)
	 */
	@Override
	public void validateOptions(TemplateOption changed) {
		// Adds no checks of its own; validation is the base class's alone.
		super.validateOptions(changed);
	}
}

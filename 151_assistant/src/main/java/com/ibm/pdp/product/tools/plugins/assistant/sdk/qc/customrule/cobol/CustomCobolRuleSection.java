/*
 * Contributes a template section to the plug-in project wizard that writes one analysis rule
 * extension and two plug-in dependencies into the new plug-in's manifest. Five options, registered
 * in the constructor and shown on the single page, supply the rule's category, class, id, label
 * and severity. The parent wizard passes its field data to initializeFields, which derives a
 * package name and stores it in packageName. updateModel then reads every value through
 * getStringOption, which answers the package name itself and passes the option keys to the base
 * class. If initializeFields has not run, the package name is formatted from the project name.
 */
package com.ibm.pdp.product.tools.plugins.assistant.sdk.qc.customrule.cobol;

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
 * Template section that creates a custom COBOL rule. Options available: see createOptions()
 */
public class CustomCobolRuleSection extends OptionTemplateSection {

	public static final String copyright = "Licensed Materials - Property of Example Software" + '\n' + //$NON-NLS-1$
			"5725-H03" + '\n' + //$NON-NLS-1$
			"(C) Copyright Example Software 2014." + "   All rights reserved." + '\n' + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$

	/**
	 * Option keys for the values the user edits on the page; updateModel reads each of them back.
	 */
	private static final String KEY_CATEGORY_ID = "categoryID"; //$NON-NLS-1$
	private static final String KEY_CLASS_NAME = "className"; //$NON-NLS-1$
	private static final String KEY_RULE_ID = "ruleID"; //$NON-NLS-1$
	private static final String KEY_RULE_LABEL = "ruleLabel"; //$NON-NLS-1$

	/** Severity option key */
	private static final String SEVERITY = "severity"; //$NON-NLS-1$

	/**
	 * Element and attribute names written into the extension by updateModel.
	 */
	private static final String ANALYSIS_RULE_XML_ATT = "analysisRule"; //$NON-NLS-1$

	private static final String CATEGORY_XML_ATT = "category"; //$NON-NLS-1$

	private static final String CLASS_XML_ATT = "class"; //$NON-NLS-1$

	private static final String ID_XML_ATT = "id"; //$NON-NLS-1$

	private static final String LABEL_XML_ATT = "label"; //$NON-NLS-1$

	/**
	 * The severity option key also serves as the attribute name.
	 */
	private static final String SEVERITY_XML_ATT = SEVERITY;

	/**
	 * Package for the rule class, set by initializeFields; while it is null, getStringOption
	 * derives one from the project name.
	 */
	private String packageName = null;

	/**
	 * RPP SDK customized rules
	 * CustomCobolRuleSection constructor
	 */
	public CustomCobolRuleSection() {
		super();
		setPageCount(1);
		// The options must exist before addPages builds page 0 from them.
		createOptions();
	}

	/**
	 * Creates options
	 */
	private void createOptions() {
		// Every option is placed on page 0, the only page; the defaults describe a ready-made
		// example rule.
		addOption(KEY_CLASS_NAME, AssistantMessages._CLASS_NAME, "NoOverwriteGeneratedCodeRule", 0); //$NON-NLS-1$
		addOption(KEY_CATEGORY_ID, AssistantMessages._COBOL_CATEGORY_ID,
				"com.ibm.pdp.qualitycontrol.sdk.sourcecode.category.allentities", 0); //$NON-NLS-1$
		addOption(KEY_RULE_ID, AssistantMessages._RULE_ID, "sdk.no.overwrite.generatedcode.cobol.rule", 0); //$NON-NLS-1$
		addOption(KEY_RULE_LABEL, AssistantMessages._RULE_LABEL,
				"Do not overwrite generated code (RPP SDK example)", 0); //$NON-NLS-1$
		// Severity is held as the string "1" and written to the manifest as typed.
		addOption(SEVERITY, AssistantMessages._SEVERITY, "1", 0); //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#addPages(org.eclipse.jface.wizard.Wizard)
	 */
	public void addPages(Wizard wizard) {
		// Index 0 is the page declared in the constructor; the string is its help context id.
		WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.usr_menu"); //$NON-NLS-1$
		page.setTitle(AssistantMessages._CUSTOM_COBOL_RULE_MENU_WIZARD_TITLE);
		page.setDescription(AssistantMessages._CUSTOM_COBOL_RULE_MENU_WIZARD_DESCRIPTION);
		wizard.addPage(page);
		markPagesAdded();
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getSectionId()
	 */
	public String getSectionId() {
		return "rppsdkcustomcobolrule"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#initializeFields(org.eclipse.pde.ui.IFieldData)
	 */
	protected void initializeFields(IFieldData data) {
		// Starts from the plug-in id, which is replaced by the package part of the class name when
		// class generation is on and a class name is given.
		String id = data.getId();
		// The cast requires a PluginFieldData from the parent wizard; any other IFieldData raises
		// ClassCastException.
		if (((PluginFieldData) data).doGenerateClass()) {
			String className = ((PluginFieldData) data).getClassname();
			if (className != null) {
				int idx = className.lastIndexOf('.');
				// Example: "sample.rules.Activator" gives "sample.rules"; a name with no dot, or
				// with only a leading dot, is used whole and cleaned by getFormattedPackageName.
				if (idx > 0) {
					id = className.substring(0, idx);
				} else {
					id = className;
				}
			}
		}
		initializeOption("packageName", getFormattedPackageName(id)); //$NON-NLS-1$
		// updateModel reads this field through getStringOption, not the option.
		packageName = getFormattedPackageName(id);
	}

	/**
	 * @see org.eclipse.pde.ui.templates.OptionTemplateSection#updateModel(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void updateModel(IProgressMonitor monitor) throws CoreException {
		IPluginBase plugin = model.getPluginBase();
		IPluginModelFactory factory = model.getPluginFactory();

		// With true, createExtension may return an existing extension for this point instead of a
		// new one.
		IPluginExtension extension = createExtension("com.ibm.rsaz.analysis.core.analysisRule", true); //$NON-NLS-1$
		IPluginElement element = factory.createElement(extension);

		element.setName(ANALYSIS_RULE_XML_ATT);
		element.setAttribute(CATEGORY_XML_ATT, getStringOption(KEY_CATEGORY_ID));
		// Example: package "sample.rules" with the default class option gives
		// "sample.rules.NoOverwriteGeneratedCodeRule".
		String fullClassName = getStringOption("packageName") + "." + getStringOption(KEY_CLASS_NAME); //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute(CLASS_XML_ATT, fullClassName);
		// The id, label and severity are copied from the options unchanged.
		element.setAttribute(ID_XML_ATT, getStringOption(KEY_RULE_ID));

		element.setAttribute(LABEL_XML_ATT, getStringOption(KEY_RULE_LABEL));
		element.setAttribute(SEVERITY_XML_ATT, getStringOption(SEVERITY));

		extension.add(element);
		// A reused extension is already in the model, so it is added to the plug-in only when it
		// is new.
		if (!extension.isInTheModel())
			plugin.add(extension);
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getUsedExtensionPoint()
	 */
	public String getUsedExtensionPoint() {
		return "com.ibm.rsaz.analysis.core.analysisRule"; //$NON-NLS-1$
	}

	/**
	 * Returns the root entry of this plug-in's bundle.
	 */
	protected URL getInstallURL() {
		// PDE resolves template content relative to this URL, which is the root of the assistant
		// plug-in's own bundle.
		return Activator.getDefault().getBundle().getEntry("/");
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
		// Both references have a null version and match rule 0, so no version constraint is
		// attached; schemaVersion is ignored.
		result.add(new PluginReference("org.eclipse.core.runtime", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider", null, 0)); //$NON-NLS-1$
		return result.toArray(new IPluginReference[result.size()]);
	}

	/**
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#isDependentOnParentWizard()
	 */
	public boolean isDependentOnParentWizard() {
		// Returning true makes the parent wizard pass its field data to initializeFields.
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
		// Only "packageName" and "ext" are answered here; the five option keys go to the base
		// class.
		if (name.equals("packageName")) { //$NON-NLS-1$
			if (packageName == null)
				return getFormattedPackageName(project.getName());
			return packageName;
		} else if (name.equals("ext")) { //$NON-NLS-1$
			return "java";
		}
		return super.getStringOption(name);
	}

	/**
	 * Builds a valid Java package name from the given id.
	 */
	protected String getFormattedPackageName(String id) {
		// Characters are dropped until one can start a Java identifier; after that, identifier
		// characters and dots are kept. Example: "2qc rules.x" gives "qcrules.x". An empty id
		// yields "", and a null id throws NullPointerException.
		StringBuffer buffer = new StringBuffer();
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

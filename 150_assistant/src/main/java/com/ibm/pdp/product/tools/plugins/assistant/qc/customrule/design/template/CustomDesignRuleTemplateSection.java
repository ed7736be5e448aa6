/*
 * Contributes one wizard page for a new plug-in and writes its options into the manifest as a
 * ruleTemplate element. That element carries a fixed provider id and one nested analysisParameter
 * child. The constructor registers class name, rule id and label. initializeFields derives the
 * package name from the parent wizard's data, and updateModel reads the options back through
 * getStringOption. The packageName field ties these together: initializeFields sets it, and while
 * it is still null getStringOption derives it from the project name.
 */
package com.ibm.pdp.product.tools.plugins.assistant.qc.customrule.design.template;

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
import org.osgi.framework.Bundle;

/**
 * Create a project for a custom rule template
 */
public class CustomDesignRuleTemplateSection extends OptionTemplateSection {


	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Keys of the three options created in createOptions and read back in updateModel.
	 */
	private static final String KEY_CLASS_NAME = "className";
	private static final String RULE_ID = "ruleID";
	private static final String RULE_LABEL = "ruleLabel";
	// XML constants
	private static final String RULE_TEMPLATE_XML_ATT = "ruleTemplate";
	/**
	 * Attribute names for the ruleTemplate element and its analysisParameter child; LABEL_XML_ATT
	 * is written on both.
	 */
	private static final String CLASS_XML_ATT = "class";
	private static final String ID_XML_ATT = "id";
	private static final String LABEL_XML_ATT = "label";
	private static final String PROVIDER_XML_ATT = "provider";
	private static final String ANALYSIS_PARAMETER_XML_ATT = "analysisParameter";
	private static final String DESCRIPTION_XML_ATT = "description";
	private static final String NAME_XML_ATT = "name";
	private static final String NULLS_ALLOWED_XML_ATT = "nulls_allowed";
	private static final String STYLE_XML_ATT = "style";
	private static final String TYPE_XML_ATT = "type";
	
	/** 
	 * Texts of the generated analysis parameter
	 */
	private static String MandatoryMacrosInScreensDescription = AssistantMessages._MandatoryMacrosInScreensDescription;
	/**
	 * Both texts are read from AssistantMessages when the class is initialised and are written
	 * unchanged onto each generated analysisParameter.
	 */
	private static String MandatoryMacrosInScreensLabel = AssistantMessages._MandatoryMacrosInScreensLabel;
	
	/**
	 * Package name of the generated class
	 */
	private String packageName = null;

	/**
	 * Creates a new CustomDesignRuleTemplateSection class instance
	 */
	public CustomDesignRuleTemplateSection() {
		// A single page, index 0, holds every option.
		setPageCount(1);
		createOptions();
	}
	
	/**
	 * Creates the options for this template.
	 */
	private void createOptions() {
		// Untouched defaults produce class MandatoryMacrosInScreens and rule id
		// check.mandatory.macros.rule.template.
		addOption(KEY_CLASS_NAME, 
				  AssistantMessages._CLASS_NAME, 
				  "MandatoryMacrosInScreens", 
				  0);
		
		addOption(RULE_ID, 
				  AssistantMessages._RULE_ID, 
				  "check.mandatory.macros.rule.template",
				  0); 
		
		addOption(RULE_LABEL, 
				  AssistantMessages._RULE_LABEL , 
				  "Check mandatory macros (RPP example)", 
				  0);		
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#addPages(org.eclipse.jface.wizard.Wizard)
	 */
	@Override
	public void addPages(Wizard wizard) {
		// Page for index 0, with its help context id as the second argument; title and description
		// come from the message class.
		WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.qc_model");
		String title = AssistantMessages._CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_TITLE;
		page.setTitle(title);
		String desc = AssistantMessages._CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_DESCRIPTION;
		page.setDescription(desc);
		wizard.addPage(page);
		markPagesAdded();	
	}
	
	public String getSectionId() {         
		return "customdesignruletemplate";    
	} 
	
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#initializeFields(org.eclipse.pde.ui.IFieldData)
	 */
	protected void initializeFields(IFieldData data) {
		// The plug-in id is used unless the parent wizard generates a class. Example:
		// "sample.macros.RuleActivator" has its last dot at 13, giving "sample.macros". With no
		// dot (-1) or a dot only at position 0, the whole class name is kept.
		String id = data.getId();
		if (((PluginFieldData) data).doGenerateClass()) {
			String className = ((PluginFieldData)data).getClassname();
			if (className != null) {
				int dotLoc = className.lastIndexOf('.');
				if (dotLoc > 0)
					id = className.substring(0, dotLoc);
				else
					id = className;
				
			}
		}
		// The same cleaned value goes into the option store and into packageName, the field
		// getStringOption returns first.
		initializeOption("packageName", getFormattedPackageName(id)); //$NON-NLS-1$
		packageName = getFormattedPackageName(id);
		
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#updateModel(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void updateModel(IProgressMonitor monitor) throws CoreException {	
		
		IPluginBase plugin = model.getPluginBase();
		IPluginModelFactory factory = model.getPluginFactory();
		// Create the extension
		IPluginExtension extension = createExtension(getUsedExtensionPoint(), true);
		IPluginElement element = factory.createElement(extension);		
		element.setName(RULE_TEMPLATE_XML_ATT);
		// Set the attribute values
		String fullClassName = getStringOption("packageName") + "." + getStringOption(KEY_CLASS_NAME); 
		// The full class name is the cleaned package, a dot, then the class option, for example
		// sample.macros.MandatoryMacrosInScreens.
		element.setAttribute(CLASS_XML_ATT, fullClassName);
		element.setAttribute(ID_XML_ATT, getStringOption(RULE_ID));
		element.setAttribute(LABEL_XML_ATT, getStringOption(RULE_LABEL));
		// The provider id is fixed rather than an option; getDependencies also adds a requirement
		// on the plug-in with that id.
		element.setAttribute(PROVIDER_XML_ATT, "com.ibm.pdp.qualitycontrol.design.provider");
		
		// The parameter element is created under the rule element and attached with element.add.
		// Its name and its nulls_allowed, style and type values are fixed strings, not options.
		IPluginElement childElement = factory.createElement(element);
		childElement.setName(ANALYSIS_PARAMETER_XML_ATT);
		childElement.setAttribute(DESCRIPTION_XML_ATT, MandatoryMacrosInScreensDescription);
		childElement.setAttribute(LABEL_XML_ATT, MandatoryMacrosInScreensLabel);
		childElement.setAttribute(NAME_XML_ATT, "MANDATORY_MACROS_LIST");
		childElement.setAttribute(NULLS_ALLOWED_XML_ATT, "true");
		childElement.setAttribute(STYLE_XML_ATT, "text");
		childElement.setAttribute(TYPE_XML_ATT, "string");		
		element.add(childElement);
		
		extension.add(element);
		// createExtension was told to reuse an extension for the same point, so the extension is
		// added to the plug-in only when it is new.
		if (!extension.isInTheModel())
			plugin.add(extension);
	}	
	

	@Override
	public String getUsedExtensionPoint() {
		return "com.ibm.rsaz.analysis.core.analysisRuleTemplate";
	}

	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getInstallURL()
	 */
	protected URL getInstallURL() {
		// Bundle root against which the base section resolves template locations.
		return Activator.getDefault().getBundle().getEntry("/");
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getPluginResourceBundle()
	 */
	protected ResourceBundle getPluginResourceBundle() {
		Bundle bundle = Activator.getDefault().getBundle();
		// Resource bundle of this assistant's own bundle, used by the base section for its
		// strings.
		return Platform.getResourceBundle(bundle);
	} 
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNewFiles()
	 */
	public String[] getNewFiles() {
		return new String[0];
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getDependencies(java.lang.String)
	 */
	public IPluginReference[] getDependencies(String schemaVersion) {
		ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();
		// A null version leaves a requirement unversioned; IPluginReference.NONE sets no match
		// rule.
		result.add(new PluginReference("org.eclipse.core.runtime", null, IPluginReference.NONE)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.rsaz.analysis.core", null, IPluginReference.NONE)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.qualitycontrol.design.rules", "1.0.0", IPluginReference.NONE)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.qualitycontrol.design.provider", "1.0.0", IPluginReference.NONE)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.maf.rpp.model", "1.0.0", IPluginReference.NONE)); //$NON-NLS-1$		
		
		return result.toArray(new IPluginReference[result.size()]);
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#isDependentOnParentWizard()
	 */
	public boolean isDependentOnParentWizard() {
		// True routes the parent wizard's field data into initializeFields, which computes
		// packageName.
		return true;
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.AbstractTemplateSection#getNumberOfWorkUnits()
	 */
	public int getNumberOfWorkUnits() {
		// One extra work unit on top of the base count.
		return 	super.getNumberOfWorkUnits() + 1 ;
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.TemplateSection#getStringOption(java.lang.String)
	 */	
	public String getStringOption(String name) {
		// packageName is answered from the field, or from the cleaned project name before
		// initializeFields has run; ext always gives java; anything else is looked up among the
		// options.
		if (name.equals("packageName")) { //$NON-NLS-1$
			if (packageName == null) {
				return getFormattedPackageName(project.getName());
			} 
			return packageName;
		} else if (name.equals("ext")) { //$NON-NLS-1$
			return "java"; //$NON-NLS-1$
		} else
			return super.getStringOption(name);
	}
	
	/**
	 * getFormattedPackageName
	 * @param id id
	 * @return the formated package name
	 */
	protected String getFormattedPackageName(String id) {
		// A leading character that cannot start an identifier is skipped, dots included; after the
		// first kept character, identifier parts and dots pass. Example: "..rules-v2" gives
		// "rulesv2". An empty id yields an empty string, and a null id throws
		// NullPointerException.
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
	
	/*
	 * @see org.eclipse.pde.ui.templates.TemplateSection#validateOptions(org.eclipse.pde.ui.templates.TemplateOption)
	 */	
	public void validateOptions(TemplateOption changed) {
		// Delegates entirely to the base class's validation.
		super.validateOptions(changed);
	}
	
}

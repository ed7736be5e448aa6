/*
 * Plug-in project wizard with CustomDesignRuleTemplateSection as its single section, so the new
 * plug-in receives that section's page and its ruleTemplate extension.
 */
package com.ibm.pdp.product.tools.plugins.assistant.qc.customrule.design.template;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * Create a custom template for a custom rule
 */
public class CustomDesignRuleTemplateWizard extends NewPluginTemplateWizard {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	@Override
	public void init(IFieldData data) {
		// Field data is handed to the base wizard before the window title is set from the message
		// class.
		super.init(data);
		setWindowTitle(AssistantMessages._CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_TITLE);
	}
	
	/*
	 * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#createTemplateSections()
	 */
	public ITemplateSection[] createTemplateSections() {				
		// Each call builds a new section instance with its own options and package name.
		return new ITemplateSection[] { new CustomDesignRuleTemplateSection() };
	}

}

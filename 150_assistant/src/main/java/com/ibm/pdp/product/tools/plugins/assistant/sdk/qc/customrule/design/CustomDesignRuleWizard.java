/*
 * Wizard for a new plug-in that carries exactly one template section, the custom design rule. PDE
 * calls init with the field data from the new-plugin pages: the base setup runs, then the window
 * title is set. createTemplateSections supplies a CustomDesignRuleSection, which adds its option
 * page and writes the analysisRule extension when the wizard finishes.
 */
package com.ibm.pdp.product.tools.plugins.assistant.sdk.qc.customrule.design;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * Template wizard for creating a custom design rule
 */
public class CustomDesignRuleWizard extends NewPluginTemplateWizard {
  	
	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Sample Vendor 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /** (non-Javadoc)
     * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#init(org.eclipse.pde.ui.IFieldData)
     */
    public void init(IFieldData data) {
        // Base setup runs first; only after it is the window title set to the design rule template
        // title.
        super.init(data);
        setWindowTitle(AssistantMessages._CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_TITLE);
    }

    /**. (non-Javadoc)
     * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#createTemplateSections()
     */
    public ITemplateSection[] createTemplateSections() {
        // A new section on each call; as the only entry, it supplies every template page and the
        // whole extension contribution.
        return new ITemplateSection[] { new CustomDesignRuleSection() };
    }
}

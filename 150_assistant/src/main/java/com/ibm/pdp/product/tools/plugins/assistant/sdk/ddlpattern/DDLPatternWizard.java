/*
 * Wraps DDLPatternSection in a new-plug-in wizard whose window title is a message from
 * AssistantMessages.
 */
package com.ibm.pdp.product.tools.plugins.assistant.sdk.ddlpattern;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * DDLPatternWizard
 *
 */
public class DDLPatternWizard extends NewPluginTemplateWizard {

    /** The copyright */
    public static final String copyright = 
            "Licensed Materials - Property of Example Vendor\n5725-H03\n" +  //$NON-NLS-1$
                    "(C) Copyright Example Vendor Ltd. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	public void init(IFieldData data) {
		super.init(data);
		// Sets the window title after passing the same field data to the base init.
		setWindowTitle(AssistantMessages._CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_TITLE);
	}

	public ITemplateSection[] createTemplateSections() {
		// Offers only one section, so the wizard shows that section's single page.
		return new ITemplateSection[] { new DDLPatternSection() };
	}

}

/*
 * Hosts the DDL pattern template in PDE's new plug-in wizard. init keeps the parent wizard's field
 * data and sets the window title, and createTemplateSections supplies one DDLPatternSection, which
 * receives the same field data through its own initializeFields.
 */
package com.ibm.pdp.product.tools.plugins.assistant.ddlpattern;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * Wizard for example
 */
public class DDLPatternWizard extends NewPluginTemplateWizard {

	public static final String copyright = "Licensed Materials - Property of Example Software" + '\n' + //$NON-NLS-1$
			"5725-H03" + '\n' + //$NON-NLS-1$
			"(C) Copyright Example Software 2014." + "   All rights reserved." + '\n' + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$

	/**
	 * Field data received by init, kept in a protected field so subclasses can reach it.
	 */
	protected IFieldData fData;

	/**
	 * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#init(org.eclipse.pde.ui.IFieldData)
	 */
	@Override
	public void init(IFieldData data) {
		super.init(data);
		fData = data;
		setWindowTitle(AssistantMessages._CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_TITLE);
	}

	/**
	 * @see org.eclipse.pde.ui.templates.NewPluginTemplateWizard#createTemplateSections()
	 */
	public ITemplateSection[] createTemplateSections() {
		// A fresh section is created on each call, so the option state of separate calls is not
		// shared.
		return new ITemplateSection[] { new DDLPatternSection() };
	}
}

/*
 * Provides a PDE new-plug-in wizard: init passes the field data to the parent, keeps it and sets
 * the window title, and createTemplateSections supplies the only template section.
 */
package com.ibm.pdp.product.tools.pde.template;

import com.ibm.pdp.product.tools.ProductMessages;
import com.ibm.pdp.product.tools.plugins.assistant.rppsubcommand.RppSubCommandTemplateSection;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

public class RppSubCommandTemplateWizard extends NewPluginTemplateWizard
{
	public static final String copyright = 
		"IBM Confidential\r\n" +
		"OCO Source Materials\r\n" +
		"5724-T07\r\n" +
		"(C) Copyright IBM Corp. 2011\r\n" +
		"The source code for this program is not published or \r\n" +
		"otherwise divested of its trade secrets, irrespective of \r\n" +
		"what has been deposited with the U.S. Copyright Office."
		;

	/**
	 * Set only in init, so it stays null until the wizard calls init.
	 */
	protected IFieldData fData;
	
	@Override
	public void init(IFieldData data)
	{
		super.init(data);
		fData = data;
		
		setWindowTitle(ProductMessages._RPP_SUB_COMMAND_PAGE_TITLE);
	}


	public ITemplateSection[] createTemplateSections()
	{
		// A new section is created on each call, and the array always holds exactly one.
		return new ITemplateSection[] { new RppSubCommandTemplateSection() };
	}
}

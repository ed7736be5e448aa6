/*
 * Wraps the COBOL micro-pattern template section in a new-plug-in wizard, with a window title from
 * the micro-pattern message.
 */
package com.ibm.pdp.product.tools.plugins.assistant.sdk.cobol.micropattern;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * CobolMicroPatternTemplateWizard
 *
 */
public class CobolMicroPatternTemplateWizard  extends NewPluginTemplateWizard {

    /** The copyright */
    public static final String copyright = 
            "Licensed Materials - Property of Example Vendor\n5725-H03\n" +  //$NON-NLS-1$
                    "(C) Copyright Example Vendor Ltd. 2011, 2014.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$


	public void init(IFieldData data) {
		super.init(data);
		// This message is also the title of the section's page.
		setWindowTitle(AssistantMessages._SDK_MP_WIZARD_TITLE);
	}

	public ITemplateSection[] createTemplateSections() {
		// Creates a new section on each call, and each section keeps its own cached package name.
		return new ITemplateSection[] { new CobolMicroPatternTemplateSection() };
	}

}

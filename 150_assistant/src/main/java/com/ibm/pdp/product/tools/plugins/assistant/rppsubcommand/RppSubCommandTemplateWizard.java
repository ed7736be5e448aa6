/*
 * Defines a new-plug-in wizard that offers one template section, RppSubCommandTemplateSection, and
 * shows a window title taken from AssistantMessages. The base wizard class runs the wizard. This
 * subclass only sets the title during init and supplies the list of sections.
 */
package com.ibm.pdp.product.tools.plugins.assistant.rppsubcommand;

import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * RppSubCommandTemplateWizard
 *
 */
public class RppSubCommandTemplateWizard extends NewPluginTemplateWizard {

    /**
     * The copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor Ltd. 2011, 2014.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

    @Override
    public void init(IFieldData data) {
        // The base init runs first with the same field data, so its own setup still happens, and
        // then the window title is set.
        super.init(data);
        setWindowTitle(AssistantMessages._RPP_SUB_COMMAND_PAGE_TITLE);
    }

    @Override
    public ITemplateSection[] createTemplateSections() {
        // Only one section is offered, so the generated plug-in gets only the contributions of
        // that template.
        return new ITemplateSection[] { new RppSubCommandTemplateSection() };
    }
}

/*
 * Menu action that adds undefined data to a report structure; enablement and the selected node
 * come from GuiAddInReportStructureAction, and run delegates to
 * AddUndefinedDataInReportStructureAction with that node.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

public class GuiAddUndefinedDataInReportStructureAction extends
        GuiAddInReportStructureAction {

    private static String ADD_UNDEFINED_DATA = BatchActionsMessages.GuiAddUndefinedDataInReportStructureAction_ADD_UNDEFINED_DATA;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public GuiAddUndefinedDataInReportStructureAction(PdpDesignView view) {
        super(view);
    }
    @Override
    public String getText() {
        return ADD_UNDEFINED_DATA;
    }

    @Override
    public void run() {
        // _node is set by the inherited enablement check, so run relies on isEnabled having
        // accepted a selection first.
        AddUndefinedDataInReportStructureAction addUndefinedData = new AddUndefinedDataInReportStructureAction(_node);
        addUndefinedData.run();
    }

}

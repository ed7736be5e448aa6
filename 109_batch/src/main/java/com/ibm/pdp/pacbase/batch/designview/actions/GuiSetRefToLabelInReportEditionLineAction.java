/*
 * Menu action that sets an edition line's reference to a label; enablement and the edition-line
 * node come from the base class, and run delegates to SetRefToLabelInReportEditionLineAction.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

public class GuiSetRefToLabelInReportEditionLineAction extends
		GuiSetRefInReportEditionLineAction {

    private static String SET_REF_TO_LABEL = BatchActionsMessages.GuiSetRefToLabelInReportEditionLine_SET_REF_TO_LABEL;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public GuiSetRefToLabelInReportEditionLineAction(PdpDesignView view) {
		super(view);
	}

	@Override
	public void run() {
		// _node is the edition-line node recorded by the inherited isEnabled, which must have
		// succeeded before run.
		SetRefToLabelInReportEditionLineAction setRefAction = new SetRefToLabelInReportEditionLineAction(
				_view, _node);
		setRefAction.run();
	}

	@Override
	public String getText() {
		return SET_REF_TO_LABEL;
	}
}

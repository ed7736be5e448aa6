/*
 * Adds a CE line label by passing the view and the node remembered by the base class's isEnabled()
 * check to AddCELineLabelAction.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

/**
 * Create PacCELineLabel (pattern command)
 *
 */
public class GuiAddCELineLabelAction extends GuiAddCELineCommonAction {
	
	private static String ADD_LABEL_ACTION_TEXT = Messages.GuiAddCELineLabelAction_ADD_LABEL_ACTION_TEXT;
				
	public GuiAddCELineLabelAction(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		// _node comes from the last successful isEnabled() call on the base class.
		AddCELineLabelAction addCELineLabelAction = new AddCELineLabelAction(_view, _node);
		addCELineLabelAction.run();				
	}

	@Override
	public String getText() {
		return ADD_LABEL_ACTION_TEXT;
	}

}

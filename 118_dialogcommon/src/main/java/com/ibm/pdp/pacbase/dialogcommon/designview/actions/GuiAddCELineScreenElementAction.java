/*
 * Adds a CE line screen call under a bmsmap node by passing the selection recorded by the
 * inherited isEnabled() to AddCELineScreenCallAction.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

/**
 * Create PacCELineScreenCall (pattern command)
 *
 */
public class GuiAddCELineScreenElementAction extends GuiAddCELineCommonAction {
	
	private static String ADD_SCREEN_ELEMENT_ACTION_TEXT = Messages.GuiAddCELineScreenElementAction_ADD_SCREEN_ELEMENT_ACTION_TEXT;
				
	public GuiAddCELineScreenElementAction(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		// _node is set only when the inherited isEnabled() returned true.
		AddCELineScreenCallAction addScreenCallAction = new AddCELineScreenCallAction(_view, _node);
		addScreenCallAction.run();				
	}

	@Override
	public String getText() {
		return ADD_SCREEN_ELEMENT_ACTION_TEXT;
	}

}

/*
 * Creates a CE line field under a bmsmap node, or under one of its children, by handing the node
 * chosen in the base class's isEnabled() to AddCELineFieldAction.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

/**
 * Create PacCELineField (pattern command)
 *
 */
public class GuiAddCELineDataElementCallAction extends GuiAddCELineCommonAction {
	
	private static String ADD_DATAELEMENT_CALL_ACTION_TEXT = Messages.GuiAddCELineDataElementCallAction_ADD_DATAELEMENT_CALL_ACTION_TEXT;
				
	public GuiAddCELineDataElementCallAction(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		// _node is set only by a successful isEnabled() call, so run() assumes that call came
		// first.
		AddCELineFieldAction addCELineFieldAction = new AddCELineFieldAction(_view, _node);
		addCELineFieldAction.run();				
	}

	@Override
	public String getText() {
		return ADD_DATAELEMENT_CALL_ACTION_TEXT;
	}

}

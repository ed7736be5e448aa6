/*
 * Adds a CS line data element call by passing the node recorded by the base class's isEnabled() to
 * AddCSLineDataElementCallAction.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

/**
 * Create PacCSLineDataElementCall (pattern command)
 *
 */
public class GuiAddCSLineDataElementCallAction extends GuiAddCSLineCommonAction {
	
	private static String ADD_CSLINE_DATA_ELEMENT_CALL = Messages.GuiAddCSLineDataElementCallAction_ADD_CSLINE_DATA_ELEMENT_CALL;
				
	public GuiAddCSLineDataElementCallAction(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		AddCSLineDataElementCallAction addDataElementCall = new AddCSLineDataElementCallAction(_view, _node);
		addDataElementCall.run();				
	}

	@Override
	public String getText() {
		return ADD_CSLINE_DATA_ELEMENT_CALL;
	}	

	/**
	 * Only delegates to the base, so the managedfiles rule, and the storing of _node, are
	 * unchanged.
	 */
	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}

}

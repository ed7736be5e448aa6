/*
 * Adds a CS line segment call using the node chosen by the inherited managedfiles check,
 * delegating the work to AddCSLineSegmentCallAction.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

/**
 * Create PacCSLineSegmentCall (pattern command)
 *
 */
public class GuiAddCSLineSegmentCallAction extends GuiAddCSLineCommonAction {
	
	private static String ADD_CSLINE_SEGMENT_CALL = Messages.GuiAddCSLineSegmentCallAction_ADD_CSLINE_SEGMENT_CALL;
				
	public GuiAddCSLineSegmentCallAction(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		AddCSLineSegmentCallAction addSegmentCall = new AddCSLineSegmentCallAction(_view, _node);
		addSegmentCall.run();				
	}

	@Override
	public String getText() {
		return ADD_CSLINE_SEGMENT_CALL;
	}

}

package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;

/**
 * Removes a segment call CS line from its owner.
 */
public class DeletePacCSLineSegmentCallAction extends DeletePacAbstractCSLineCommonAction
{
	public DeletePacCSLineSegmentCallAction(PacCSLineSegmentCall line, IDesignViewNode viewNode)
	{
		super(line, viewNode);
	}
}

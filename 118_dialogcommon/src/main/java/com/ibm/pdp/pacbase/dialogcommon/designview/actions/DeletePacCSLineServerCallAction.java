package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;

/**
 * Removes a server call CS line from its owner.
 */
public class DeletePacCSLineServerCallAction extends DeletePacAbstractCSLineCommonAction
{
	public DeletePacCSLineServerCallAction(PacCSLineServerCall line, IDesignViewNode viewNode)
	{
		super(line, viewNode);
	}
}

package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;

/**
 * Removes a data element call CS line from its owner.
 */
public class DeletePacCSLineDataElementCallAction extends DeletePacAbstractCSLineCommonAction
{
	public DeletePacCSLineDataElementCallAction(PacCSLineDataElementCall line, IDesignViewNode viewNode)
	{
		super(line, viewNode);
	}
}

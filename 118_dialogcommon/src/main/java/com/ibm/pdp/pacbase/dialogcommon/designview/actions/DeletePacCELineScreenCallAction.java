package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;

/**
 * Removes a screen call CE line from its owner.
 */
public class DeletePacCELineScreenCallAction extends DeletePacAbstractCELineCommonAction
{
	public DeletePacCELineScreenCallAction(PacCELineScreenCall line, IDesignViewNode viewNode)
	{
		super(line, viewNode);
	}
}

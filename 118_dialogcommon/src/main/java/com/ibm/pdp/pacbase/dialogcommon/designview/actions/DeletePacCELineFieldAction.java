package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCELineField;

/**
 * Removes a field CE line from its owner.
 */
public class DeletePacCELineFieldAction extends DeletePacAbstractCELineCommonAction
{
	public DeletePacCELineFieldAction(PacCELineField line, IDesignViewNode viewNode)
	{
		super(line, viewNode);
	}
}

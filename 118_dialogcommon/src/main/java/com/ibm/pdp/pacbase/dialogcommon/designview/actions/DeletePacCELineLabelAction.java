package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;

/**
 * Removes a label CE line from its owner.
 */
public class DeletePacCELineLabelAction extends DeletePacAbstractCELineCommonAction
{
	public DeletePacCELineLabelAction(PacCELineLabel line, IDesignViewNode viewNode)
	{
		super(line, viewNode);
	}
}

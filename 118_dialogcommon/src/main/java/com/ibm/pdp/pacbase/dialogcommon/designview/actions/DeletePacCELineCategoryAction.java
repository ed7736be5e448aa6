package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;

/**
 * Removes a category CE line from its owner.
 */
public class DeletePacCELineCategoryAction extends DeletePacAbstractCELineCommonAction
{
	public DeletePacCELineCategoryAction(PacCELineCategory line, IDesignViewNode viewNode)
	{
		super(line, viewNode);
	}
}

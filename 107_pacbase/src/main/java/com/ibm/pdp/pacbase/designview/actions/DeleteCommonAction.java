package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;

/**
 * DeleteCommonAction: the super class of the actions that remove an item of the model shown in the
 * design view; each defines the remove command on its container.
 */
public abstract class DeleteCommonAction extends CommonAction {

	/**
	 * Constructor
	 *
	 * @param viewNode the view node of the item to delete
	 */
	public DeleteCommonAction(IDesignViewNode viewNode) {
		super(viewNode);
	}
}

package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;

/**
 * AddInReportAction: the super class of the actions that add an item (structure, label, category,
 * edition line, target, source line) in a report shown in the design view.
 */
public abstract class AddInReportAction extends CommonAction {

	/**
	 * Constructor
	 *
	 * @param node the selected view node
	 */
	public AddInReportAction(IDesignViewNode node) {
		super(node);
	}
}

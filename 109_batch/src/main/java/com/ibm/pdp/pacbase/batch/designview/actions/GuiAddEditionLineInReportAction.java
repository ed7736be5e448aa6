package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * Report Edition Line Action Class
 * 
 */
public class GuiAddEditionLineInReportAction extends GuiAddInReportAction {

	/**
	 * Add Edition Line in Report Action Text
	 */
	private static String ADD_EDITION_LINE = BatchActionsMessages.GuiAddEditionLineInReport_ADD_EDITION_LINE;
	/**
	 * Design view node
	 */
	private DesignViewNode _node;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the owner view
	 */
	public GuiAddEditionLineInReportAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_EDITION_LINE;
	}

	/**
	 * An action is available when the selected node contains a PacCategory or a
	 * PacEditionLine
	 * 
	 * @see com.ibm.pdp.framework.actions.PdpContributionItem#isEnabled()
	 */
	public boolean isEnabled() {
		// Only the first selected element counts.
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				Object data = dvn.getData();
				// A category node and an existing edition line node both enable the action. The
				// selected node itself is passed on, whichever kind it holds.
				if (data instanceof PacCategory || data instanceof PacEditionLine) {
					_node = dvn;
					enabled = true;
				}

			}
		}
		return enabled;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Uses the node stored by the last isEnabled call that returned true.
		AddEditionLineInReportAction addEditionLine = new AddEditionLineInReportAction(_node);
		addEditionLine.run();
	}

}

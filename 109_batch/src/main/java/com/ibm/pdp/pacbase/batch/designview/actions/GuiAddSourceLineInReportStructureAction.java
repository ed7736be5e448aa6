package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Report Add Source Line Action Class
 */
public class GuiAddSourceLineInReportStructureAction extends
		GuiAddInReportAction {

	/**
	 * Add Source Line in Report Structure Action Text
	 */
	private static String ADD_SOURCE_LINE = BatchActionsMessages.GuiAddSourceLineInReportStructureAction_ADD_SOURCE_LINE;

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
	public GuiAddSourceLineInReportStructureAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_SOURCE_LINE;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Uses the node stored by isEnabled, which is either a source line node or the report
		// source lines node.
		AddSourceLineInReportStructureAction addSourceLine = new AddSourceLineInReportStructureAction(
				_node);
		addSourceLine.run();
	}

	/**
	 * An action is available when the selected node contains a source line or
	 * is the report source lines node
	 * 
	 * @see com.ibm.pdp.framework.actions.PdpContributionItem#isEnabled()
	 */
	public boolean isEnabled() {
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				Object data = dvn.getData();
				// A node holding a source line is accepted before its category is looked at.
				if (data instanceof PacSourceLine) {
					_node = dvn;
					return true;
				}
				// The category is matched exactly, case included.
				if (dvn.getCategory().equals("report_source_lines")) {
					_node = dvn;
					return true;
				}

			}
		}
		return enabled;
	}

}

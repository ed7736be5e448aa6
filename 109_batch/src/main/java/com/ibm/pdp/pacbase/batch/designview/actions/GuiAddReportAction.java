package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Batch Add Reports in Report Action Class
 */
public class GuiAddReportAction extends GuiCommonAction {

	/**
	 * Add Reports in Report Action Text
	 */
	private static String ADD_REPORTS_ACTION_TEXT = BatchActionsMessages.GuiAddReportAction_ADD_REPORTS_ACTION_TEXT;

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
	public GuiAddReportAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The node is the one stored by isEnabled, and the view is passed along with it.
		AddReportAction addReportAction = new AddReportAction(_node, _view);
		addReportAction.run();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_REPORTS_ACTION_TEXT;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.ActionContributionItem#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("add_obj");
	}

	/**
	 * An action is available when the selected node is a Batch Report Call
	 * Data Line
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
				// The test is on the node's data type. The first selected element must be a
				// DesignViewNode holding a PacCDLineReport.
				if (data instanceof PacCDLineReport) {
					// Stored for run(), which relies on isEnabled having returned true for the
					// current selection.
					_node = dvn;
					return true;
				}
			}
		}
		return enabled;
	}
}

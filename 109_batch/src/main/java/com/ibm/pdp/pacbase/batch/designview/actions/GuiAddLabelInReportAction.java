package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Report Add Label Action Class
 */
public class GuiAddLabelInReportAction extends GuiAddInReportAction {

	/**
	 * Add Label in Report Action Text
	 */
	private static String ADD_LABEL = BatchActionsMessages.GuiAddLabelInReport_ADD_LABEL;

	/**
	 * Design view node
	 */
	private IDesignViewNode _node;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the owner view
	 */
	public GuiAddLabelInReportAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_LABEL;
	}

	/**
	 * An action is available when the selected node or its parent is the
	 * report labels node
	 * 
	 * @see com.ibm.pdp.framework.actions.PdpContributionItem#isEnabled()
	 */
	public boolean isEnabled() {
		// Only the first element of the selection is examined, and "report_labels" is compared
		// ignoring case.
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof IDesignViewNode) {
				IDesignViewNode dvn = (IDesignViewNode) o;
				if (dvn.getCategory().equalsIgnoreCase("report_labels")) { //$NON-NLS-1$
					// run() builds its action from this stored node, so isEnabled must have
					// returned true for the current selection.
					_node = dvn;
					return true;
				} else {
					@SuppressWarnings("deprecation")
					IDesignViewNode parent = dvn.getParent();
					if (parent.getCategory()
							.equalsIgnoreCase("report_labels")) { //$NON-NLS-1$
						// The selected child is stored, not the report labels parent.
						_node = dvn;
						return true;
					}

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
		AddLabelInReportAction addLabel = new AddLabelInReportAction(_node);
		addLabel.run();
	}

}

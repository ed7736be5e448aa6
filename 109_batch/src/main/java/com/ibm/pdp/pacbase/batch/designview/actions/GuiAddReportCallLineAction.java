package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Batch Add Reports Call Line in Report Action Class
 */
public class GuiAddReportCallLineAction extends GuiCommonAction {

	/**
	 * Add Reports Call Line in Report Action Text
	 */
	private static String ADD_REPORTS_CALL_LINE_ACTION_TEXT = BatchActionsMessages.GuiAddReportCallLineAction_ADD_REPORTS_CALL_LINE_ACTION_TEXT;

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
	public GuiAddReportCallLineAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Uses the node stored by isEnabled, which is either the reports node itself or one of its
		// direct children.
		AddReportCallLineAction addReportCallLineAction = new AddReportCallLineAction(_node, _view);
		addReportCallLineAction.run();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_REPORTS_CALL_LINE_ACTION_TEXT;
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
	 * An action is available when the selected node or its parent is the
	 * reports node
	 * 
	 * @see com.ibm.pdp.framework.actions.PdpContributionItem#isEnabled()
	 */
	public boolean isEnabled() {
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof IDesignViewNode) {
				IDesignViewNode dvn = (IDesignViewNode) o;
				// Only the first selected element is checked, and "reports" is compared ignoring
				// case. Deeper descendants of the reports node do not match.
				if (dvn.getCategory().equalsIgnoreCase("reports")) { //$NON-NLS-1$
					_node = dvn;
					return true;
				} else {
					@SuppressWarnings("deprecation")
					IDesignViewNode parent = dvn.getParent();
					if (parent.getCategory()
							.equalsIgnoreCase("reports")) { //$NON-NLS-1$
						// The selected child is kept, not its parent reports node.
						_node = dvn;
						return true;
					}
				}
			}
		}
		return enabled;
	}
}

package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Batch Add Segments Data Structures in the CD line Action Class
 */
public class GuiAddSegmentsInCDLineAction extends GuiCommonAction {

	/**
	 * Add Segments Data Structures in CD Line Action Label
	 */
	private static String ADD_SEGMENTS_IN_FILE_ACTION_TEXT = BatchActionsMessages.GuiAddSegmentsInCDLineAction_ADD_SEGMENTS_IN_FILE_ACTION_TEXT;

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
	public GuiAddSegmentsInCDLineAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The node is the data unit node stored by isEnabled, not its data structure call parent.
		AddSegmentsInCDLineAction addAction = new AddSegmentsInCDLineAction(_node,
				_view);
		addAction.run();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_SEGMENTS_IN_FILE_ACTION_TEXT;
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
	 * An action is available when the selected node is a Data Unit whose
	 * parent is a Data Structure Call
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
				Object data = dvn.getData();
				// Two conditions apply: the node's data is a DataUnit, and the parent node's data
				// is a PacDataStructureCall. A data unit placed elsewhere leaves the action
				// disabled.
				if (data instanceof DataUnit) {
					IDesignViewNode parent = dvn.getParent();
					if (parent.getData() instanceof PacDataStructureCall) {
						enabled = true;
						// Assigned only on success, so run relies on isEnabled having returned
						// true for the current selection.
						_node = dvn;
					}
				}
			}
		}
		return enabled;
	}
}

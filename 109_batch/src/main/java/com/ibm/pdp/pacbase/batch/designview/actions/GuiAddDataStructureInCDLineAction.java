package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Batch Add Data Structures in the CD line Action Class
 */
public class GuiAddDataStructureInCDLineAction extends GuiCommonAction {

	/**
	 * Add Data Structures in CD Line Action Label
	 */
	private static String ADD_DATASTRUCTURES_IN_FILE_ACTION_TEXT = BatchActionsMessages.GuiAddDataStructureInCDLineAction_ADD_DATASTRUCTURES_IN_FILE_ACTION_TEXT;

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
	public GuiAddDataStructureInCDLineAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The node used here is the one stored by isEnabled. It is assigned only when that check
		// succeeded, so run depends on isEnabled being called first.
		AddDataStructureInCDLineAction addDSAction = new AddDataStructureInCDLineAction(
				_node, _view);
		addDSAction.run();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_DATASTRUCTURES_IN_FILE_ACTION_TEXT;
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
	 * An action is available when the selected node is a Data Structure
	 * Definition Call Data Line
	 * 
	 * @see com.ibm.pdp.framework.actions.PdpContributionItem#isEnabled()
	 */
	public boolean isEnabled() {
		boolean enabled = false;
		ISelection s = _view.getSelection();
		// Only the first selected element is checked. It must be the concrete DesignViewNode
		// class, not just the IDesignViewNode interface.
		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				Object data = dvn.getData();
				// The test is on the node's data object, not on its category.
				if (data instanceof PacCDLineDataStructure) {
					enabled = true;
					_node = dvn;
				}
			}
		}
		return enabled;
	}
}

/*
 * Shared base for actions that add CE lines under a "bmsmap" node of the design view. Subclasses
 * supply the label and the work done in run(), which relies on the _node stored here. isEnabled()
 * is therefore both the enablement test and the step that records the target node, so it must run
 * before run().
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Base action for adding CE lines under the bms map node
 *
 */
public abstract class GuiAddCELineCommonAction extends GuiCommonAction {
	
	/**
	 * The selected node
	 */	
	protected IDesignViewNode _node;
			
	public GuiAddCELineCommonAction(PdpDesignView view) {
		super(view);		
	}

	abstract public void run();
	
	@Override
	abstract public String getText();
	
	@Override
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("add_obj"); //$NON-NLS-1$
	}
	
	@Override
	public boolean isEnabled() {
		// Stays false, and _node keeps its previous value, when the selection is not structured,
		// its first element is not a design view node, or neither test below matches.
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if(s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection)s).getFirstElement();
			if(o instanceof IDesignViewNode) {
				IDesignViewNode dvn = (IDesignViewNode)o;
				String category = dvn.getCategory();
				// Categories are compared ignoring case, so "BMSMap" also matches.
				if(category.equalsIgnoreCase("bmsmap")) { //$NON-NLS-1$
					_node = dvn;
					return true;
				}
				// Also accepts a direct child of the bmsmap node; _node is then the child itself,
				// not the bmsmap node.
				category = dvn.getParent().getCategory();
				if(category.equalsIgnoreCase("bmsmap")) { //$NON-NLS-1$
					_node = dvn;
					return true;								
				}
			}
		}
		return enabled;
	}

}

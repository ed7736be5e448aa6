/*
 * Shared base for actions that add CS lines in the area of a "managedfiles" node. Subclasses give
 * the label and run(); isEnabled() decides enablement and also records the selected node in _node,
 * which run() then passes on. The node is accepted when it, its parent or its grandparent has that
 * category.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Base action for adding CS lines under the managed files node
 *
 */
public abstract class GuiAddCSLineCommonAction extends GuiCommonAction {
	
	/**
	 * The selected node
	 */	
	protected IDesignViewNode _node;
			
	public GuiAddCSLineCommonAction(PdpDesignView view) {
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
		// Stays false, leaving _node unchanged, when no level up to the grandparent matches.
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if(s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection)s).getFirstElement();
			if(o instanceof IDesignViewNode) {
				IDesignViewNode dvn = (IDesignViewNode)o;
				String category = dvn.getCategory();
				// Each level is compared ignoring case; in all three cases _node is the selected
				// node, not the managedfiles ancestor.
				if(category.equalsIgnoreCase("managedfiles")) { //$NON-NLS-1$
					_node = dvn; 
					return true;
				}	
				category = dvn.getParent().getCategory();
				if(category.equalsIgnoreCase("managedfiles")) { //$NON-NLS-1$
					_node = dvn; 
					return true;
				}	
				// The grandparent is checked only if it exists, so a node two levels below the
				// root can still be tested.
				if (dvn.getParent().getParent() != null) {
					category = dvn.getParent().getParent().getCategory();
					if(category.equalsIgnoreCase("managedfiles")) { //$NON-NLS-1$
						_node = dvn; 
						return true;
					}	
				}
			}
		}
		return enabled;
	}

}

package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Abstract class for all actions that can be reached through the workingdata
 */
public abstract class GuiAddInWorkingDataCommonAction extends GuiCommonAction {

  /**
   * Set only by isEnabled when it returns true. Subclasses pass it to the action they run.
   */
  protected IDesignViewNode _node = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view the viewer
   */
  public GuiAddInWorkingDataCommonAction(PdpDesignView view) {
    super(view);
  }

  /**
   * Get the action image
   * 
   * @return the image
   */
  public ImageDescriptor getImageDescriptor() {
    return getGIFImageDescriptor(ADD_ICON);
  }

  /**
   * Is enabled.
   * Must be enabled for WD structure node or inside a structure
   * 
   * @return true if the action is enabled
   */
  public boolean isEnabled() {

    // When this returns true, it also records the selected node in _node. Only the first selected
    // element is considered.
    boolean enabled = false;

    ISelection s = _view.getSelection();
    if (s instanceof IStructuredSelection) {
      Object o = ((IStructuredSelection) s).getFirstElement();
      if (o instanceof IDesignViewNode) {
        IDesignViewNode dvn = (IDesignViewNode) o;

        // If selected is WD node, enabled
        if ((dvn.getCategory()).equalsIgnoreCase("working_data")) {
          _node = dvn;
          return true;
        }
        // else, enabled in a structure
        IDesignViewNode parent = dvn.getParent();
        // A direct child of the working data node also enables the action, but deeper descendants
        // do not.
        if (parent.getCategory().equalsIgnoreCase("working_data")) {
          _node = dvn;
          return true;
        }
      }
    }
    return enabled;
  }

}

package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class GuiAddMacroAction extends GuiCommonAction {

  private static String ADD_MACROS_ACTION_TEXT = Messages.GuiAddMacroAction_ADD_MACROS_ACTION_TEXT;

  /**
   * Set only by isEnabled. run hands it to AddMacroAction, which takes the view first and the node
   * second.
   */
  private IDesignViewNode _node = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view the viewer
   */
  public GuiAddMacroAction(PdpDesignView view) {
    super(view);
  }

  /**
   * Run action
   */
  public void run() {

    // Call the command
    AddMacroAction addMacroAction = new AddMacroAction(_view, _node);
    addMacroAction.run();
  }

  /**
   * Get the action text
   * 
   * @return the text
   */
  public String getText() {

    return ADD_MACROS_ACTION_TEXT;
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
   * 
   * @return true if the action is enabled
   */
  public boolean isEnabled() {

    boolean enabled = false;

    // When this returns true, it also records the selected node in _node. Only the first selected
    // element is considered.
    ISelection s = _view.getSelection();
    if (s instanceof IStructuredSelection) {
      Object o = ((IStructuredSelection) s).getFirstElement();
      if (o instanceof IDesignViewNode) {
        IDesignViewNode dvn = (IDesignViewNode) o;

        // If selected is Macros node, enabled
        if ((dvn.getCategory()).equalsIgnoreCase("macros")) {
          _node = dvn;
          return true;
        }
        // else, enabled inside Macros list
        IDesignViewNode parent = dvn.getParent();
        // A direct child of the macros node also enables the action, but deeper descendants do
        // not. Category names are compared ignoring case.
        if (parent.getCategory().equalsIgnoreCase("macros")) {
          _node = dvn;
          return true;
        }
      }
    }
    return enabled;
  }

}

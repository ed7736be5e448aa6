/*
 * Menu action that offers to add macro parameters to a CP line selected in the design view.
 * isEnabled looks at the first selected element and, when it is a DesignViewNode holding a
 * PacCPLine with fewer than 11 parameters, records that node. run then hands the recorded node and
 * the view to AddMacro_AJ_ParametersAction, so isEnabled must have returned true first or run
 * passes a null node.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Adds the macro parameters to a CP line
 */
public class GuiAddMacro_AJ_ParametersAction extends GuiCommonAction {

  private static String ADD_MACROS_PARAMETERS_ACTION_TEXT = Messages.GuiAddMacro_AJ_ParametersAction_ADD_PARAMETERS_FROM_A_TO_T;

  private DesignViewNode _node = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view the viewer
   */
  public GuiAddMacro_AJ_ParametersAction(PdpDesignView view) {
    super(view);
  }

  /**
   * Run action
   */
  public void run() {

    // Call the command
    AddMacro_AJ_ParametersAction addMacro_AJ_ParametersAction = new AddMacro_AJ_ParametersAction(_view, _node);
    addMacro_AJ_ParametersAction.run();
  }

  /**
   * Get the action text
   * 
   * @return the text
   */
  public String getText() {

    return ADD_MACROS_PARAMETERS_ACTION_TEXT;
  }

  /**
   * Get the action image
   * 
   * @return the image
   */
  public ImageDescriptor getImageDescriptor() {
    // Uses SET_ICON, so the image resolves to define_set_obj.gif rather than the add icon.
    return getGIFImageDescriptor(SET_ICON);
  }

  /**
   * Is enabled.
   * 
   * @return true if the action is enabled
   */
  public boolean isEnabled() {

    boolean enabled = false;

    ISelection s = _view.getSelection();
    if (s instanceof IStructuredSelection) {
      Object o = ((IStructuredSelection) s).getFirstElement();
      if (o instanceof DesignViewNode) {
        DesignViewNode dvn = (DesignViewNode)o;
        Object data = dvn.getData();
        if (data instanceof PacCPLine) {
          PacCPLine cpLine = (PacCPLine) data;
          // Lines with 0 to 10 parameters qualify; for example 10 enables the action, 11 disables
          // it.
          if (cpLine.getParameters().size() < 11) {
            // Only a true result updates the node that run uses; a false result leaves _node as it
            // was.
            _node = dvn;
            return true;
          }
        }
      }
    }
    return enabled;
  }

}

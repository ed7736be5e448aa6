package com.ibm.pdp.pacbase.csserver.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.pacbase.dialogcommon.designview.actions.GuiDialogDeleteAction;

/**
 * Adds one case to the dialog delete: a data unit sitting directly under a dialog server node.
 */
public class GuiDialogServerDeleteAction extends GuiDialogDeleteAction {
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5724-T07\n"
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Constructor
   * 
   * @param view the design view
   */
  public GuiDialogServerDeleteAction(PdpDesignView view) {
    super(view);
  }

  /**
   * Executes a delete command
   * 
   * @param element the element to delete
   * @param node the node of the element to delete
   */
  protected void executeDelete(Object element, IDesignViewNode node) {
    super.executeDelete(element, node);
    // A non-null action means the superclass already handled the element. Returning here keeps it
    // from running twice.
    if (_deleteAction != null) {
      return;
    }
    if (element instanceof Entity) {
      Entity toRemove = (Entity)element;
      if (toRemove instanceof DataUnit) {
        // The node must have a parent, or this throws NullPointerException.
        IDesignViewNode parent = node.getParent();
        Object parentData = parent.getData();
        if (parentData instanceof PacDialogServer) {
          // delete the DataUnit used as the PacDialogServer common area
          _deleteAction = new DeletePacDialogServerCommareaAction((DataUnit)toRemove, node,
              (PacDialogServer)parentData);
        }
      }
      // Only the action built just above can be set here. For any other element nothing is
      // deleted.
      if (_deleteAction != null) {
        _deleteAction.run();
      }
    }
  }
}

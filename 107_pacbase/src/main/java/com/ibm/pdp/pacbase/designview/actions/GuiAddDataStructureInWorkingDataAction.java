package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

/**
 * Adds a data structure in the working data
 */
public class GuiAddDataStructureInWorkingDataAction extends GuiAddInWorkingDataCommonAction {

  protected static final String ADD_WORKINGDATA_ACTION_TEXT = Messages.GuiAddDataStructureInWorkingDataAction_ADD_WORKINGDATA_ACTION_TEXT;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view the viewer
   */
  public GuiAddDataStructureInWorkingDataAction(PdpDesignView view) {
    super(view);
  }

  /**
   * Run action
   */
  public void run() {

    // Call the command
    AddDataStructureInWorkingDataAction addDSAction = new AddDataStructureInWorkingDataAction(_node, _view);
    // A new action is built on every run from _node, which is set only by isEnabled. So run relies
    // on isEnabled having returned true first.
    addDSAction.run();
  }

  /**
   * Get the action text
   * 
   * @return the text
   */
  public String getText() {

    return ADD_WORKINGDATA_ACTION_TEXT;
  }
}

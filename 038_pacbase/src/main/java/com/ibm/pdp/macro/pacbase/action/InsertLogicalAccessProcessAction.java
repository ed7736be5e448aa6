package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.pacbase.dialog.InsertLogicalAccessProcessDialog;

/**
 * This class describes a insert Logical Access function pdp macro action. Logical Access function
 * description/role must be copied in source file.
 *
 */
public class InsertLogicalAccessProcessAction extends InsertProcessServerAction {
  
  /*
   *********************************
   * Management of specific action *
   *********************************
   */
  /**
   * Inserts a logical access process.
   * 
   * @return the status of the action after it wants executed
   * @see com.ibm.pdp.macro.pacbase.action.InsertProcessServerAction#specificRun(java.lang.String)
   */  
  @Override
  protected boolean specificRun(String actionId) {
    // The dialog must be set before the base run opens it; for the updating id, the base replaces
    // it through searchDialog.
    setDialog(new InsertLogicalAccessProcessDialog(_view, getNode(), actionId));
    return super.specificRun(actionId);
  }  
  /**
   * Returns true if the action is on a existing or new function.
   * 
   * @param definitionId the id of the current action
   * @return true if the action is on a function
   */
  @Override
  protected boolean isFunction(String definitionId) {
    // Returning true makes the base run create new A, B and FN tags instead of only updating the
    // node.
    return true;
  }  
}

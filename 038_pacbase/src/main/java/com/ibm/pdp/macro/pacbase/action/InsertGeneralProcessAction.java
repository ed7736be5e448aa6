package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.pacbase.dialog.InsertGeneralProcessDialog;

/**
 * This class describes a insert function pdp macro action. The function description/role
 * must be copied in source file.
 * It is a server action for a global server treatment.
 *
 */
public class InsertGeneralProcessAction extends InsertProcessServerAction {  
  
  /*
   *********************************
   * Management of specific action *
   *********************************
   */
  /**
   * Inserts a server global function/service.
   * 
   * @return the status of the action after it wants executed
   * @see com.ibm.pdp.macro.pacbase.action.InsertProcessServerAction#specificRun(java.lang.String)
   */  
  @Override
  protected boolean specificRun(String actionId) {
    // The dialog must be set before the base run opens it; for the updating id, the base replaces
    // it through searchDialog.
    setDialog(new InsertGeneralProcessDialog(_view, getNode(), actionId));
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

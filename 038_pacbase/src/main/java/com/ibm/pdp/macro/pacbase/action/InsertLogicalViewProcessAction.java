package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.pacbase.dialog.InsertLogicalViewProcessDialog;

/**
 * This class describes a insert a view including its navigation a part of
 * a pdp macro action. The main view name that is calling the sub-view must be given in
 * order to reach the view from everywhere
 *
 */
public class InsertLogicalViewProcessAction extends InsertProcessServerAction {  
 
  /*
   *********************************
   * Management of specific action *
   *********************************
   */
  /**
   * Inserts a view including its navigation.
   * 
   * @return the status of the action after it wants executed
   * @see com.ibm.pdp.macro.pacbase.action.InsertProcessServerAction#specificRun(java.lang.String)
   */  
  @Override
  protected boolean specificRun(String actionId) {
    // The dialog must be set before the base run opens it; for the updating id, the base replaces
    // it through searchDialog.
    setDialog(new InsertLogicalViewProcessDialog(_view, getNode(), actionId));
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

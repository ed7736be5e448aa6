package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.pacbase.dialog.InsertPhysicalAccessProcessDialog;

/**
 * This class describes a insert function pdp macro action. Physical access management is universal
 * and must be at the same place depending of the node concerned by the updating
 *
 */
public class InsertPhysicalAccessProcessAction extends InsertProcessServerAction {
  
  /*
   *********************************
   * Management of specific action *
   *********************************
   */
  /**
   * Inserts a physical access management
   * 
   * @return the status of the action after it wants executed
   * @see com.ibm.pdp.macro.pacbase.action.InsertProcessServerAction#specificRun(java.lang.String)
   */  
  @Override
  protected boolean specificRun(String actionId) {
    // The dialog must be set before the base run opens it; for the updating id, the base replaces
    // it through searchDialog.
    setDialog(new InsertPhysicalAccessProcessDialog(_view, getNode(), actionId));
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
  
  /**
   * A physical access process is never a general process.
   * 
   * @param definitionId the id of the current action
   * @return always false
   */
  @Override
  protected boolean isGeneralProcess(String definitionId) {
    // This overrides the base decision so physical access is never handled as a general process.
    return false;
  }  
}

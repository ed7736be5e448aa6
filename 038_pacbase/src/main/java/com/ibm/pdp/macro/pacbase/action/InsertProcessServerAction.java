/*
 * Runs the server-model process insertion. A ScreenDialog is either set by a subclass or, when
 * updating an existing server function, chosen from the selected node; it collects codes, level,
 * reference and placement. selectionChanged first decides whether the action is offered.
 * specificRun then opens the dialog held in the shared field and writes the results as tags and
 * properties on the selected node in the controller's node tree. A subclass must call setDialog
 * before delegating to specificRun, because only the updating action fills the field itself.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.dialog.InsertGeneralProcessDialog;
import com.ibm.pdp.macro.pacbase.dialog.InsertLogicalAccessProcessDialog;
import com.ibm.pdp.macro.pacbase.dialog.InsertLogicalViewProcessDialog;
import com.ibm.pdp.macro.pacbase.dialog.InsertPhysicalAccessProcessDialog;
import com.ibm.pdp.macro.pacbase.dialog.ScreenDialog;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;

/**
 * This class describes a insert process pdp macro action. The function description/role
 * must be copied in source file.
 *
 */
public class InsertProcessServerAction extends CreateFunctionAction {

  /**
   * Shared by specificRun, updateParameters and searchDialog; it stays null until a subclass or
   * searchDialog assigns it.
   */
  protected ScreenDialog dialog;

  protected ScreenDialog getDialog() {
    return dialog;
  }
  
  /**
   * Returns true if the action is on an updating function.
   * 
   * @param definitionId the id of the current action
   * @return true if the action is on an updating function
   */
  @Override
  protected boolean isUpdatingFunction(String definitionId) {
    // Only the updating-server-function action id counts as an update; every other id returns
    // false.
    if (definitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction))
      return true;
    else
      return false;
  }
  

  @Override
  public void selectionChanged(IAction action, ISelection selection) {
    
    //Enable/disable menu according to the usage
    if(isServerUsage()){
      action.setEnabled(false);
    }else{
      if(_view.getControler() != null){
        // Outside the server model the action is disabled without asking the superclass; with no
        // controller the enabled state is left as it was.
        if(!_view.getControler().getSelectedModel().equals("server")) action.setEnabled(false);
        else{
          super.selectionChanged(action, selection);
          if (action.isEnabled()) {
            // An update is offered only for a node whose action property begins with '*', such as
            // "*C"; a node with no action property is disabled as well.
            if (isUpdatingFunction(action.getActionDefinitionId())) {
              if (getNode().getProperty("action") != null){
                String act = getNode().getProperty("action");
                if (!act.startsWith("*"))
                  action.setEnabled(false);
              }
              else
                action.setEnabled(false);
            }
          }
        }
      }
    }
  }

  private void searchDialog(String actionId) {
    if (getNode() != null) {
      // Order matters: the F80 name test comes first. Then an "*C" node at level "05" or an
      // SQLW/SQLD reference picks the general dialog, before the CHCK/SLCT/UPDT logical-access
      // test. Anything else falls back to the logical view dialog.
      if (getNode().getName().startsWith("F80"))
        setDialog(new InsertPhysicalAccessProcessDialog(_view, getNode(), actionId));
      else if ((getNode().getProperty("action").equals("*C") && getNode().getProperty("level").equals("05")) ||
               getNode().getProperty("ref").startsWith("SQLW") || 
               getNode().getProperty("ref").startsWith("SQLD"))
        setDialog(new InsertGeneralProcessDialog(_view, getNode(), actionId));
      else if (getNode().getProperty("ref").startsWith("CHCK")|| 
          getNode().getProperty("ref").startsWith("SLCT")||
          getNode().getProperty("ref").startsWith("UPDT"))
        setDialog(new InsertLogicalAccessProcessDialog(_view, getNode(), actionId));
      else
        setDialog(new InsertLogicalViewProcessDialog(_view, getNode(), actionId));
    }
  }

  protected void setDialog(ScreenDialog dial) {
    dialog = dial;
  }

  /*
   *********************************
   * Management of specific action *
   *********************************
   */
  /**
   * Inserts a server function/service.
   * 
   * @return the status of the action after it wants executed
   */
  @Override
  protected boolean specificRun(String actionId) {
    boolean update = false;
    boolean create = false;
    // Only the update action chooses its dialog here; every other action uses the dialog a
    // subclass set before delegating.
    if (actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction))
      searchDialog(actionId);
    getDialog().open();
    // Cancel leaves the tree untouched and returns false; OK returns true whichever branch runs.
    if (getDialog().getReturnCode() == Window.OK) {
      update = true;
      NodeTree nt = _view.getControler().getNodeTree();
      if (isFunction(actionId)) { // when it is NOT an update or a change
        // For a function the tags are written in sequence: A, then properties are updated, then an
        // optional A* carrying the title when it is non-blank, then B and FN.
        createNodeTag(getDialog().getFunctionCode(), getDialog().getSubFunctionCode(),
            getDialog().getLevel(), "A", false); //$NON-NLS-1$ $NON-NLS-1$
        updateParameters(dialog);
        if (dialog.getFunctionTitle() != null && dialog.getFunctionTitle().trim().length() > 0) {
          createNodeTag(dialog.getFunctionCode(), dialog.getSubFunctionCode(),
              dialog.getFunctionTitle(), "A*", false); //$NON-NLS-1$
        }
        createNodeTag(getDialog().getFunctionCode(), getDialog().getSubFunctionCode(), null, "B", false); //$NON-NLS-1$ $NON-NLS-1$
        createNodeTag(getDialog().getFunctionCode(), getDialog().getSubFunctionCode(), null, "FN", false); //$NON-NLS-1$ 
        create = true;
      } else {
        // Otherwise only the action code, reference and level are rewritten on the existing node.
        updateParameters(dialog);
        updateLevel(getNode().getProperty("level"));
      }

      setNode(getNode());
      // The changed node is merged from the root; after a creation, the earlier nodes gathered by
      // searchPreviousNodesConcerned are merged again under its parent.
      nt.updateNode(nt.getRootTag(), getNode(), false);
      if (create) {
        ArrayList<Node> toUpdate = new ArrayList<Node>();
        searchPreviousNodesConcerned(getNode(), toUpdate);
        for (int i = 0; i < toUpdate.size(); i++) {
          nt.updateNode(getNode().getParentNode(), (NodeTag) toUpdate.get(i), false);
        }
      }
      nt.cleanWithoutSNT();
    }
    return update;
  }

  private void updateParameters(ScreenDialog dialog) {
    // The placement flags are tested in a fixed order and the first true one wins: insert gives
    // "*C", insert-after "*P", replace "*R", insert-begin "*B", and when none is set the code
    // stays "*A".
    String action = "*A"; //$NON-NLS-1$
    if (getDialog().isInsert())
      action = "*C"; //$NON-NLS-1$
    else if (getDialog().isInsertAfter())
      action = "*P"; //$NON-NLS-1$
    else if (getDialog().isReplace())
      action = "*R"; //$NON-NLS-1$
    else if (getDialog().isInsertBegin())
      action = "*B"; //$NON-NLS-1$
    Properties properties = getNode().getProperties();
    properties.setProperty("action", action); //$NON-NLS-1$

    // A blank reference keeps the node's existing ref property.
    if (getDialog().getReference().trim().length() > 0)
      properties.setProperty("ref", getDialog().getReference()); //$NON-NLS-1$
  }
}

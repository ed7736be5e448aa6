/*
 * Adapts function creation and update to online functions edited with OnlineFunctionDialog. It
 * accepts its own action ids, is enabled only while the dialog model is selected, and allows an
 * update only on a function whose action property starts with *. specificRun builds the same A,
 * A*, B and FN tags as the parent class and stores action, reference and category properties on
 * the function node. On creation, it also moves the previous sibling's later children under the
 * new node's parent.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.dialog.OnlineFunctionDialog;
import com.ibm.pdp.macro.pacbase.merge.PacbaseEditorComparator;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;

public class CreateOnlineFunctionAction extends CreateFunctionAction {
  
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" 
    + "5724-T07\n"
    + "(C) Copyright Acme Software 2010.   All rights reserved.\n" //NLS-SDK_EXCLUDE
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  @Override
  protected boolean isFunction(String definitionId) {
    // Only the online function id counts, so the parent's create and update branches answer to the
    // online ids.
    if (definitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForOnlineFunction)) {
      return true;
    }
    
    return false;
  }

  @Override
  protected boolean isUpdatingFunction(String definitionId) {
    if (definitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingOnlineFunction)) {
      return true;
    }
    
    return false;
  }

  @Override
  public void selectionChanged(IAction action, ISelection selection) {
    
    if (isServerUsage()) {
      action.setEnabled(false);
    } else if (_view.getControler() != null) {
      // Outside the dialog model the action is off; with no controller the state is left
      // unchanged.
      if (!_view.getControler().getSelectedModel().equals("dialog")) { //NLS-SDK_EXCLUDE
        action.setEnabled(false);
      } else {
        super.selectionChanged(action, selection);
        // The parent's checks run first; the extra condition here can only turn the action off.
        if (action.isEnabled()) {
          if (isUpdatingFunction(action.getActionDefinitionId())) {
            if (getNode().getProperty("action") != null) { //NLS-SDK_EXCLUDE
              String act = getNode().getProperty("action"); //NLS-SDK_EXCLUDE
              // updateParameters writes *A, *P or *R here; a missing or other value disables the
              // update.
              if (!act.startsWith("*")) { //NLS-SDK_EXCLUDE
                action.setEnabled(false);
              }
            } else {
              action.setEnabled(false);
            }
          }
        }
      }
    } 
  }
  
  @Override
  protected boolean specificRun(String actionId) {
    
    OnlineFunctionDialog dialog = new OnlineFunctionDialog(_view, getNode(), actionId);
    
    boolean update = false;
    boolean create = false;
    
    dialog.open();
    if (dialog.getReturnCode() == Window.OK) {
      // Any confirmed dialog counts as a change, even when nothing differs.
      update = true;
      NodeTree nt = _view.getControler().getNodeTree();
      
      if (isFunction(actionId)) {
        createNodeTag(dialog.getFunctionCode(), dialog.getSubFunctionCode(), 
                      dialog.getLevel(), "A", false); //NLS-SDK_EXCLUDE
        // Parameters go on the new A tag, which createNodeTag has just made the current node.
        updateParameters(dialog);
        
        if (dialog.getFunctionTitle() != null && dialog.getFunctionTitle().trim().length() > 0) {
          // Create A* if title not null
          createNodeTag(dialog.getFunctionCode(), dialog.getSubFunctionCode(), 
                        dialog.getFunctionTitle(), "A*", false);
        } 
        createNodeTag(dialog.getFunctionCode(), dialog.getSubFunctionCode(), null, "B", false);
        createNodeTag(dialog.getFunctionCode(), dialog.getSubFunctionCode(), null, "FN", false);
        create = true;
      } else {
        updateParameters(dialog);
        // Re-applies the node's own level, so updateLevel moves out children of other functions
        // and leaves a clone as the current node.
        updateLevel(getNode().getProperty("level")); //NLS-SDK_EXCLUDE  
      }
      
      setNode(getNode());
      
      // The comparator is set before the insertion, so the node is placed by
      // PacbaseEditorComparator.
      nt.setComparator(new PacbaseEditorComparator());
      nt.updateNode(nt.getRootTag(), getNode(), false);
  
      if (create) {
        // Only a new function takes over the previous sibling's later children.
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

  /**
   * Update parameters for the function
   * @param dialog
   */
  private void updateParameters(OnlineFunctionDialog dialog) {
    // Action code is *P for insert-after, else *R for replace, else *A; insert-after wins when
    // both are set.
    String action = "*A"; //NLS-SDK_EXCLUDE
    if (dialog.chkInsertAfter) {
      action = "*P"; //NLS-SDK_EXCLUDE
    } else if (dialog.chkReplace) {
      action = "*R"; //NLS-SDK_EXCLUDE
    }
    
    String category = "";
    // Codes 20 and 80 carry no category.
    if (!dialog.getFunctionCode().equals("20") && !dialog.getFunctionCode().equals("80")) { //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
      category = dialog.category;
    }
    
    // For code 80 with segment CL10 and access type R, the reference becomes CL10 and then CL10 R.
    String reference = "";
    if (dialog.getFunctionCode().equals("20")) { //NLS-SDK_EXCLUDE
      reference = dialog.dataElementCode;
    } else if (dialog.getFunctionCode().equals("30") || dialog.getFunctionCode().equals("65")) { //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
      reference = category;
    } else {
      reference = dialog.segmentCode + " " + category.trim(); //NLS-SDK_EXCLUDE
    }
    
    if (dialog.getFunctionCode().equals("80")) { //NLS-SDK_EXCLUDE
      reference = reference.trim() + " " + dialog.accessType;
    } 
    
    Properties properties = getNode().getProperties();
    properties.setProperty("action", action); //NLS-SDK_EXCLUDE
    // Blank values are not written, so any earlier ref or categ on the node is kept.
    if (reference.trim().length() > 0) {
      properties.setProperty("ref", reference); //NLS-SDK_EXCLUDE
    }
    if (category.trim().length() > 0) {
      properties.setProperty("categ", category);
    }
  }
}

/*
 * Handles two actions on the macro node tree, told apart by action definition ID: creating a
 * function and updating a level. selectionChanged keeps the selection and gates the level action.
 * run opens FunctionDialog and, on OK, either builds an A node with B and FN children or changes
 * the selected node's level. It then writes the node field back into the tree, merges with the
 * skeleton if needed and refreshes the views.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.macro.common.MacroAction;
import com.ibm.pdp.macro.common.UtilMacroParser;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.merge.PacbaseComparator;

import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * CreateFunctionAction Class
 */
public class CreateFunctionAction extends MacroAction {

  private ISelection _selection;
  /**
   * Node that run writes back into the tree: the A node built by createNodeTag or the node whose
   * level updateLevel changed; it is also the parent that B and FN nodes are attached to.
   */
  private NodeTag node;
 
  /**
   * {@inheritDoc}
   */
	public void run(IAction action) {
	  view.getSelection();
		FunctionDialog dialog = new FunctionDialog(view, _selection, action.getActionDefinitionId());
		dialog.open();
		// Return code 0 means the dialog was confirmed; any other code leaves the tree untouched.
		if (dialog.getReturnCode() == 0) {
			// Create function
			if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForFunction)) {
			  // Create A node
			  createNodeTag(dialog.functionCode, dialog.subFunctionCode, dialog.level, "A");
	      // Create B node
			  createNodeTag(dialog.functionCode, dialog.subFunctionCode, null, "B");
	      // Create FN node
			  createNodeTag(dialog.functionCode, dialog.subFunctionCode, null, "FN");
			} else if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForLevel)) {
			  // Update level
			  updateLevel(dialog.level);
			}
			// Uses the node set earlier in this run by createNodeTag or updateLevel, placed with
			// PacbaseComparator, before the tree is cleaned.
			view.getControler().getNodeTree().updateNodeInTree(node, new PacbaseComparator());
			view.getControler().getNodeTree().clean(false);
			if (view.getControler().isSkeleton() ) {
			  mergeWithSkeleton();
			}
      view.getTreeViewer().refresh();
      view.getControler().getEditorLink().update(view);
		}
	}

  /**
   * {@inheritDoc}
   */
	public void selectionChanged(IAction action, ISelection selection) {
		_selection = selection;
		if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForLevel) && 
		    selection instanceof TreeSelection) {
		  // A multi-node selection disables the level action; a single element that is not a
		  // NodeTag leaves the enabled state as it was.
		  if (((TreeSelection)selection).size() > 1) {
		    action.setEnabled(false);
		  } else if (((TreeSelection)selection).getFirstElement() instanceof NodeTag) {
		    NodeTag firstElement = (NodeTag)((TreeSelection)selection).getFirstElement();
        // A node
        if (firstElement.getProperty("msp") == null ||
            firstElement.getProperty("level") == null) {
          action.setEnabled(false);
        } else {
          action.setEnabled(true);
        }
		  }
		}
	}
	
  /**
   * Create a new node tag for function
   * 
   * @param function function code
   * @param subFunction sub function code
   * @param level level
   * @param type A, B or FN
   */
  private void createNodeTag(String function, String subFunction, String level, String type) {
    
    NodeTag node = null;
    String name = null;
    StringBuilder source = new StringBuilder("       ");
    
    // The name is built before an empty sub function is padded, so function 10 with no sub
    // function gives F10 while the sort keys get two spaces.
    name = "F" + function + subFunction;
    
    Properties properties = null; 
    String nodeLevel = level;
    if (subFunction.length() == 0) subFunction = "  ";
       
    // Step 1: process name, source and properties 
    if (type.equals("A")) {  // A node
      node = new NodeTag();
      this.node = node;
      properties = new Properties();
      // Sort key example: function 10 with sub function 20 gives 910020A; B then gets 910020B and
      // FN gets 910920.
      properties.setProperty("sort","9" + function + "0" + subFunction + type);
      // An empty level defaults to 10 under a sub function and to 05 otherwise.
      if (nodeLevel.length() == 0) {
        if (subFunction.trim().length() > 0) {
          nodeLevel = "10";
        } else {
          nodeLevel = "05";
        }
      }
        
    } else { // B or FN node
      source.append(name.trim());

      if (type.equals("B")) {
        properties = new Properties();
        properties.setProperty("sort","9" + function + "0" + subFunction + type);
        source.append(".");
        name = name + "-BODY";
        
      } else { // FN node
        if (subFunction.trim().length() > 0) {
          properties = new Properties();
          properties.setProperty("sort","9" + function + "9" + subFunction);
        } else {
          properties = new Properties();
          properties.setProperty("sort","9" + function + "9999");
        }
        // Source is seven spaces then, for function 10, F10-FN.    EXIT.; a B node gets F10.
        // instead.
        source.append("-FN.    EXIT.");
        name = name + "-FN";
      }
      
      node = new NodeTag(source.toString());
    }
    
    // Step 2: assign properties and add node in tree
    node.setName(name);
    properties.setProperty("msp", view.getControler().getNodeTree().getMSPName());
    if (nodeLevel != null) {
      properties.setProperty("level", nodeLevel);
    } 
    node.setProperties(properties);
    if (!type.equals("A")) {
      // B and FN become children of the A node held in the field, so the A call must come first in
      // run.
      this.node.addSon(node);
    }
    
  }
  
  /**
   * Update the level of the selected node tag
   * 
   * @param level level
   */
  private void updateLevel(String level) {

    if (_selection instanceof TreeSelection && 
        ((TreeSelection)_selection).getFirstElement() instanceof NodeTag) {
      node = ((NodeTag)((TreeSelection)_selection).getFirstElement());
      UtilMacroParser.getControler().getNodeTree().removeNodeInEdition(node);
      node.getProperties().setProperty("level", level);
    }     
  }

}

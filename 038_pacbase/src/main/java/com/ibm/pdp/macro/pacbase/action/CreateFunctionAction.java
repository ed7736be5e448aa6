/*
 * Creates, overrides or updates a function in the macro tree through FunctionDialog. Creating
 * builds an A tag that becomes the current node and hangs its optional A* title, B body and FN end
 * tags under it; that node is then inserted from the tree root. If a generated function with the
 * same code already exists, it is overridden instead. Updating either changes the level, which
 * sends children of other functions back to the root, or adds a title. For the update actions,
 * selectionChanged sets the current node that specificRun and the helpers then read.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.action.MacroAction;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.dialog.FunctionDialog;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;

public class CreateFunctionAction extends MacroAction {
  
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" 
    + "5724-T07\n"
    + "(C) Copyright Acme Software 2010.   All rights reserved.\n" //NLS-SDK_EXCLUDE
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  /**
   * Check if the associated action corresponds to create a function
   * @param definitionId the id of the action 
   * @return
   */
  protected boolean isFunction(String definitionId) {

    // Only actionDefinitionForFunction counts here; the online subclass overrides this with its
    // own id.
    if (definitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForFunction)) {
      return true;
    }
    
    return false;
  }
 
  /**
   * Check if the associated action corresponds to a general process
   * @param definitionId
   * @return
   */
  protected boolean isGeneralProcess(String definitionId) {
    // Always false here, so specificRun always reads the subfunction and level from the dialog.
    return false;
  }
  
  /**
   * Check if the associated action corresponds to update a function (Update level or create title)
   * @param definitionId
   * @return
   */
  protected boolean isUpdatingFunction(String definitionId) {
    
    // Both the level update and title creation count as updates of an existing function, which
    // also selects the enablement rules in selectionChanged.
    if (definitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingFunction)
        || definitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForCreatingTitle)) {
      return true;
    }
    
    return false;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean specificRun(String actionId) {
    
    FunctionDialog dialog = new FunctionDialog(_view, getNode(), actionId);
    // updt means the current node must be reinserted into the tree after the dialog; update is the
    // value returned, true once the tree has been changed.
    boolean updt = false;
    boolean update = false;
    
    dialog.open();
    if (dialog.getReturnCode() == Window.OK) {
      updt = true;
      String subFunctionCode = ""; 
      String level = "";
      if (!isGeneralProcess(actionId)) { 
        subFunctionCode = dialog.getSubFunctionCode();
        level = dialog.getLevel();
      }
      
      if (isFunction(actionId)) {
        // Looks for a generated function whose sort is 9 + code + 0 + subfunction + A and that has
        // no msp property; code 10 with subfunction AA searches for 9100AAA.
        NodeTag n = getGeneratedTag(dialog.getFunctionCode(), subFunctionCode);
        if (n == null) {
          // The A tag becomes the current node, so the next calls attach A*, B and FN under it.
          createNodeTag(dialog.getFunctionCode(), subFunctionCode, level, "A", false); //NLS-SDK_EXCLUDE
          if (dialog.getFunctionTitle() != null && dialog.getFunctionTitle().trim().length() > 0) {
            // Create A* if title not null
            createNodeTag(dialog.getFunctionCode(), subFunctionCode, dialog.getFunctionTitle(), "A*", false); //NLS-SDK_EXCLUDE
          } 
          createNodeTag(dialog.getFunctionCode(), subFunctionCode, null, "B", false);
          createNodeTag(dialog.getFunctionCode(), subFunctionCode, null, "FN", false);
        } else {
          // An existing generated function is overridden rather than duplicated; the override runs
          // on the found tag, which then becomes the current node for the optional title.
          OverridePacbaseTagAction act = new OverridePacbaseTagAction();
          act.setNode(n);
          act.init(_view);
          act.specificRun(actionId);
          
          setNode(n);
          if (dialog.getFunctionTitle() != null && dialog.getFunctionTitle().trim().length() > 0) {
            // Create A* if title not null
            createNodeTag(dialog.getFunctionCode(), subFunctionCode, dialog.getFunctionTitle(), "A*", true); //NLS-SDK_EXCLUDE
          } 
          // The override and title steps already put their tags in the tree, so no reinsertion is
          // needed, but the change is still reported.
          updt = false;
          update = true;
        }
      } else if (isUpdatingFunction(actionId)) {
        if (actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingFunction)) {
          // Only a real level change is applied; the same level after trimming leaves the tree
          // alone and the method returns false.
          if (!dialog.getLevel().trim().equals(getNode().getProperty("level"))) {
            updateLevel(dialog.getLevel());
          } else {
            updt = false;
          }
        } else if (actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForCreatingTitle)) {
          // The title is merged into the existing function node through the override path of
          // createNodeTag.
          createNodeTag(dialog.getFunctionCode(), subFunctionCode, dialog.getFunctionTitle(), "A*", true);
          updt = false;
          update = true;
        }
      }
      
      if (updt) {
        // Inserts the current node, either the new A tag or the clone left by updateLevel,
        // starting from the root so the tree places it by its sort.
        NodeTree nt = _view.getControler().getNodeTree();
        nt.updateNode(nt.getRootTag(), getNode(), false);
        
        // For an update of a node carrying ref, children of its previous sibling that now sort
        // after it are detached and reinserted under its parent.
        if (isUpdatingFunction(actionId) && getNode().getProperty("ref") != null) {
          ArrayList<Node> toUpdate = new ArrayList<Node>();
          searchPreviousNodesConcerned(getNode(), toUpdate);
          for (int i = 0; i < toUpdate.size(); i ++) {
            _view.getControler().getNodeTree().updateNode(getNode().getParentNode(), (NodeTag) toUpdate.get(i), false);
          }          
        }
        nt.cleanWithoutSNT();
        update = true;
      }
    }
    return update;
  }

  /**
   * Collects into toUpdate the children of the previous sibling whose sort comes after the current node's sort,
   * and removes them from that sibling.
   * @param nodeT
   * @param toUpdate
   */
  public void searchPreviousNodesConcerned(NodeTag nodeT, ArrayList<Node> toUpdate) {
    // Works only when the previous sibling, ignoring SNT nodes, is a NodeTag; otherwise nothing is
    // collected.
    Node n = nodeT.getPreviousSiblingWithoutSNT();
    if (n instanceof NodeTag) {
      NodeTag nTag = (NodeTag) n;
      // The reference sort is always that of the current node, even in recursive calls made for
      // other nodes.
      String sort = getNode().getProperty("sort").trim(); //NLS-SDK_EXCLUDE
      Iterator<Node> itNodes = nTag.getChildren().iterator();
      boolean firstNode = true;
      while (itNodes.hasNext()) {
        Node nodeChild = itNodes.next();
        if (nodeChild instanceof NodeTag) {     
          // BODY and FN tags stay with their function; an FN met while nothing is collected yet
          // leads to a search of the tag just before that FN.
          if (((NodeTag)nodeChild).getName().endsWith("BODY") || ((NodeTag)nodeChild).getName().endsWith("FN")) { //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
            if (toUpdate.isEmpty() && ((NodeTag)nodeChild).getName().endsWith("FN")) { //NLS-SDK_EXCLUDE
              searchPreviousNodesConcerned((NodeTag) nodeChild, toUpdate);
            }
          } else {
            String sortForChild = ((NodeTag)nodeChild).getProperty("sort").trim(); //NLS-SDK_EXCLUDE
            // A child is moved when the current node's sort compares lower under
            // Ebcdic.stringCompare.
            if (Ebcdic.stringCompare(sort, sortForChild) < 0) {
              // Only the first child to be moved triggers a recursive search, which collects
              // matching children of the tag just before it in this same list.
              if (firstNode) {
                searchPreviousNodesConcerned((NodeTag) nodeChild, toUpdate);
                firstNode = false;
              }
              toUpdate.add(nodeChild);
            }
          }
        } 
      }
      // Collected nodes are detached from this sibling only; the caller reinserts them under the
      // current node's parent.
      if (!toUpdate.isEmpty())
        nTag.getChildren().removeAll(toUpdate);
    } else {
      return;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void selectionChanged(IAction action, ISelection selection) {
    
    // Server usage disables every variant of the action.
    if (isServerUsage()) {
      action.setEnabled(false);
    } else if (isUpdatingFunction(action.getActionDefinitionId())) {
      // A selection that is not a TreeSelection leaves the enabled state as it is.
      if (selection instanceof TreeSelection) {
        if (selection.isEmpty()) {
          action.setEnabled(false);
        } else if (((TreeSelection)selection).size() > 1) {
          action.setEnabled(false);
        } else {
          // The single selected NodeTag becomes the current node that specificRun works on; a
          // selected non-tag leaves the state unchanged.
          if (((TreeSelection)selection).getFirstElement() instanceof NodeTag) {
            setNode((NodeTag)((TreeSelection)selection).getFirstElement()); 
            action.setEnabled(true);
            // The explicit id test limits these checks to the two ids named here, even when a
            // subclass's isUpdatingFunction accepts other ids.
            if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingFunction)
                || action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForCreatingTitle)) {
              // Both updates need a function that has both an msp and a level property.
              if (getNode().getProperty("msp") == null || getNode().getProperty("level") == null) {
                action.setEnabled(false);
              } else if (!action.getActionDefinitionId().equals(
                             PdpMacroPacbasePlugin.actionDefinitionForUpdatingFunction)) {
                // Creating a title is refused when an MSP-only child already has a sort ending in
                // A*, that is, when the function already has a title.
                List<Node> nodes = getNode().getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
                for (int i = 0; i < nodes.size(); i++) {
                  if (nodes.get(i) instanceof NodeTag) {
                    if (((NodeTag)nodes.get(i)).getProperty("sort").endsWith("A*")) {
                      action.setEnabled(false); 
                      return;
                    }
                  }
                }
              } else {
                // A function at level 05 cannot have its level changed.
                if (getNode().getProperty("level").equals("05")) {
                  action.setEnabled(false);
                }
              }
            } 
          }
        }
      }
    } else {
      // Create actions are enabled whatever the selection.
      action.setEnabled(true);
    }
  }

  /**
   * Creates the tag of the given type (A, A*, B or FN) for a function
   * @param function
   * @param subFunction
   */
  protected void createNodeTag(String function, String subFunction, String data, String type, boolean isOverride) {
    NodeTag nTag = null;
    StringBuilder text = new StringBuilder("      "); //$NON-NLS-1$
    // The name is built before the subfunction is padded, so code 10 with no subfunction gives
    // F10, F10-BODY and F10-FN, or N10 for the title.
    String name = "F" + function + subFunction.trim(); //$NON-NLS-1$

    // An empty subfunction becomes two spaces so that every sort key keeps the subfunction at
    // positions 4-5; code 10 then gives the A sort 9100  A.
    if (subFunction.length() == 0) { 
      subFunction = "  ";
    }
    
    Properties properties = new Properties();
    // The A tag has no text and replaces the current node; its data argument is the level.
    if (type.equals("A")) {
      nTag = new PacbaseNodeTag();
      setNode(nTag);
      properties.setProperty("sort", "9" + function + "0" + subFunction + type); //NLS-SDK_EXCLUDE
      properties.setProperty("level", data);
    } else {
      if (type.equals("A*")) {
        // Title tag: its text is six spaces followed by the title.
        properties.setProperty("sort", "9" + function + "0" + subFunction + type); //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
        text.append(data);
        name = "N" + function + subFunction.trim(); //$NON-NLS-1$
      } else {
        // B and FN text is the name after seven leading spaces, giving '       F10.' for the body
        // and '       F10-FN.    EXIT.' for the end tag.
        text.append(" " + name.trim()); //$NON-NLS-1$
        if (type.equals("B")) { //NLS-SDK_EXCLUDE
          properties.setProperty("sort", "9" + function + "0" + subFunction + type); //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
          text.append("."); 
          name += "-BODY"; 
        } else {
          if (subFunction.trim().length() > 0) {
            // The FN sort has 9 where the others have 0: code 10 with subfunction AA gives 9109AA,
            // and no subfunction gives 9109999.
            properties.setProperty("sort", "9" + function + "9" + subFunction); //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
          } else {
            properties.setProperty("sort", "9" + function + "9999"); //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
          }
          
          text.append("-FN.    EXIT."); //NLS-SDK_EXCLUDE
          
          name+="-FN"; //$NON-NLS-1$
        }
      }
      nTag = new PacbaseNodeTag(text.toString());
      nTag.setFixedTag(true); 
    }
    nTag.setName(name); 
    
    // Every tag made here carries the msp name, which is what makes getGeneratedTag skip it.
    properties.setProperty("msp", getMspName());
    nTag.setProperties(properties);
    
    // An override title is merged into the current node in the tree; any other non-A tag becomes a
    // son of the current node, which is the new A tag right after the A step.
    if (type.equals("A*") && isOverride) {
      NodeTree nt = _view.getControler().getNodeTree();
      nt.updateNode(getNode(), nTag, false);
      nt.cleanWithoutSNT(); 
    } else if (!type.equals("A")) { //NLS-SDK_EXCLUDE
      getNode().addSon(nTag);
    }
  }

  /**
   * Get the already generated nodeTag to specific function code and subfunction code
   * @param functionCode
   * @param subFunctionCode
   * @return
   */
  private NodeTag getGeneratedTag(String functionCode, String subFunctionCode) {

    String sort = "9" + functionCode + "0" + subFunctionCode + "A"; //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
    NodeTag n = _view.getControler().getNodeTree().getRootTag().findTag(sort, null);
    
    // A tag with an msp property was made through the macro, not generated, so it does not count.
    if (n != null && n.getProperty("msp") == null) {
      return n;
    } else {
      return null;
    }
  }

  /**
   * Method to search all the children nodes concerned by the change of the level
   * @param level The new level
   */
  protected void updateLevel(String level) { 
    
    ArrayList<NodeTag> toUdpate = new ArrayList<NodeTag>();
    NodeTag ntTag = getNode();
    // Work goes on with a clone while the original and its children leave the edited tree; the
    // clone is what specificRun reinserts.
    setNode((NodeTag) ntTag.clone());
    Iterator<Node> itNodes = ntTag.getChildren().iterator();
    NodeTree nTree = _view.getControler().getNodeTree();
    nTree.removeNodeTagAndHisChildrenInEdition(ntTag);
    String sort = ntTag.getProperty("sort");
    
    // Function and subfunction code taken from the sort, skipping the leading 9 and the 0: 9100AAA
    // gives 10AA.
    String breakRemove = sort.substring(1, 3) + sort.substring(4, 6); //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
    while (itNodes.hasNext()) {
      Node nodeChild = itNodes.next();
      if (nodeChild instanceof NodeTag) {
        String sortForChild = ((NodeTag)nodeChild).getProperty("sort"); //NLS-SDK_EXCLUDE
        String breakRemoveForChild = sortForChild.substring(1, 3) + sortForChild.substring(4, 6); //NLS-SDK_EXCLUDE //NLS-SDK_EXCLUDE
        // Children of another function or subfunction, such as 9100BBA under 10AA, are reinserted
        // from the root and dropped from the clone; the B tag 9100AAB and FN tag 9109AA give 10AA
        // and stay.
        if (!breakRemove.equals(breakRemoveForChild)) {
          toUdpate.add((NodeTag) nodeChild);
        }
      } 
    }
    
    if (!toUdpate.isEmpty()) {
      for (int i = 0; i < toUdpate.size(); i++) {
        nTree.updateNode(nTree.getRootTag(), toUdpate.get(i), false);
        getNode().removeNodeTagAndHisChildren(getNode().findTag(toUdpate.get(i).getProperty("sort"), toUdpate.get(i).getName())); 
      }
    }
    // The new level is set on the clone only.
    getNode().getProperties().setProperty("level", level);
  }
}

package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.action.CreateTagAction;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.dialog.FileDialog;
import com.ibm.pdp.macro.pacbase.dialog.PacbaseLineNumberDialog;
import com.ibm.pdp.macro.pacbase.dialog.WorkingLinkageDialog;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * This class describes a create-tag pdp macro action for PacBase
 *
 */
public class CreatePacbaseTagAction extends CreateTagAction {

  /**
   * Constructor
   */
  public CreatePacbaseTagAction() {
    // Both lists are static, so every new instance appends these entries again. The batch and
    // online lists differ only in their level-3 entries, and only the batch list holds "9".
    notParentBatchTags.add("A");
    notParentBatchTags.add("H");
    notParentBatchTags.add("I  40   ");
    notParentBatchTags.add("160     ");
    notParentBatchTags.add("19999  0");
    notParentBatchTags.add("3  0");
    notParentBatchTags.add("30");
    notParentBatchTags.add("30A");
    notParentBatchTags.add("300");
    notParentBatchTags.add("9");
    notParentOnlineTags.add("A");
    notParentOnlineTags.add("H");
    notParentOnlineTags.add("I  40   ");
    notParentOnlineTags.add("160     ");
    notParentOnlineTags.add("19999  0");
    notParentOnlineTags.add("3  0");
    notParentOnlineTags.add("3 0");
    notParentOnlineTags.add("3 0A");
    notParentOnlineTags.add("3 00");
    notParentOnlineTags.add("3 00A");
    // Six spaces put the asterisk in column 7, which is the comment indicator in fixed-format
    // COBOL.
    initDefaultLine = "      *";
    // Seven spaces start the section header in column 8, area A of fixed-format COBOL.
    initLinkageLine = "       LINKAGE SECTION.";
  }

  /**
   * These lists are shared by all instances; getNotParentTags copies one of them into
   * notParentTags.
   */
  static ArrayList<String> notParentBatchTags = new ArrayList<String>();
  static ArrayList<String> notParentOnlineTags = new ArrayList<String>();

  String initDefaultLine;
  String initLinkageLine;

  IAction _action;
  NodeTag node;

  /**
   * This holds the model that notParentTags was last built for, so the list is rebuilt only when
   * the model changes.
   */
  String model;
  /*
   *********************************************************************
   * Management of tags that cannot be come parent of a created TAG *
   *********************************************************************
   */
  /**
   * Returns the list of tags that cannot become parent of the created node
   *
   * @return The list of tags
   * @see com.ibm.pdp.macro.common.action.CreateTagAction#getNotParentTags()
   */
  protected ArrayList<String> getNotParentTags() {
	// In this case the notParentTags list depends on the Eclispe model to be used
	// (online or batch), so the list is computed each time the user want to do a
	// tag creation
    String selectModel = _view.getControler().getSelectedModel();
    // With no selected model, the list built last time is returned unchanged, even if it is still
    // empty.
    if (selectModel != null &&  
    		(notParentTags.isEmpty() || !selectModel.equals(model))) { // model is used to detect any change to avoid to charge each tags
      setNotParentTags(selectModel);
      model = selectModel;
    }
    return notParentTags;
  }

  /**
   * Returns the current action
   * 
   * @return the current action
   */
  private IAction getAction() {
    return _action;
  }

  /**
   * Sets the given action
   * 
   * @param action the given action
   */
  protected void setAction(IAction action) {
    _action = action;
  }

  /**
   * Sets the list of not possible parent
   * 
   * @param model the given model
   */
  private void setNotParentTags(String model) {
    // A new list replaces the old one, so a list handed out earlier keeps its former entries.
    notParentTags = new ArrayList<String>();
    // Every model other than "batch" gets the online list.
    if (model.equals("batch"))
      notParentTags.addAll(notParentBatchTags);
    else
      // Eclipse model used is online
      notParentTags.addAll(notParentOnlineTags);
  }

  /**
   * Sets whether the action is available depending on the selected node.
   * 
   * @param action the given action
   * @param selection the selected node
   * @see com.ibm.pdp.macro.common.action.CreateTagAction#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
   */
  @Override
  public void selectionChanged(IAction action, ISelection selection) {   
    // The action is stored before any branch because createChildNodeTag and getDialog read its
    // definition id later.
    setAction(action);
    //Enable/disable menu according to the usage
    if(isServerUsage()){
      action.setEnabled(false);
    }else{      
      // If the first element is not a NodeTag, the node and the enablement are left as they were.
      if ((selection instanceof TreeSelection) && ((TreeSelection)selection).getFirstElement() instanceof NodeTag) {
        NodeTag node = (NodeTag) ((TreeSelection)selection).getFirstElement();
        setNode(node);
        String sort = node.getProperty("sort");
        // The base class decides first; the checks below can only disable it, apart from the
        // line-number case.
        if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForChild)) {
          super.selectionChanged(action, selection);
          if (action.isEnabled()) {
            // Under sort "9", only a node whose name ends with "BODY" can take a child.
            if (sort.startsWith("9") && !node.getName().endsWith("BODY")) {
              //A Finish or Exit tag cannot create a child...
              action.setEnabled(false);
            } else if ((sort.startsWith("3") || sort.startsWith("7") || sort.startsWith("9")) && sort.endsWith("D")) {
              // A declaration tag cannot be a parent node
              action.setEnabled(false);
            } else {
              // This assumes the node name has at least three characters.
              String lineNumber = node.getName().substring(node.getName().length() - 3, node.getName().length());
              // When the last three characters are all non-blank, the action stays disabled for a
              // number such as "120" or a "$" prefix. It is enabled again for text such as "ABC",
              // because parseInt fails.
              if (lineNumber.trim().length() == 3) {
                action.setEnabled(false);
                try {
                  if (!lineNumber.startsWith("$"))
                    Integer.parseInt(lineNumber);
                } catch (NumberFormatException e) {
                  action.setEnabled(true);
                }
              }
            }
          }
        } else if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForLinkage)) {
          // Linkage is offered only in the batch model and only while no LINKAGE tag exists yet.
          if ("batch".equals(_view.getControler().getSelectedModel()))
            if (!_view.getControler().getNodeTree().getRootTag().containsTag("",
                "LINKAGE")) {
              action.setEnabled(true);
            } else  
              action.setEnabled(false);
          else
            action.setEnabled(false);
        }
      }
      // With an empty selection, only the enablement of the actions below is changed; the others
      // keep their current state.
      if ((selection == null || selection.isEmpty()) && !(action.getActionDefinitionId() == null)) {
      	// action on empty source file = add working-zone or add detailed line
        if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForWorking) || 
        		action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForDetailLine))
          action.setEnabled(true);
        if (action.getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForLinkage)) {
          if (_view.getControler() != null && "batch".equals(_view.getControler().getSelectedModel()))
            action.setEnabled(true);
        }
      }
    }
  }

  /**
   * For the linkage action, this builds a LINKAGE parent with exactly one fixed declaration child.
   * Other actions set the init line and parent and then fall through to createNodeTag.
   */
  public NodeTag createChildNodeTag(String sort, String name, NodeTree nt) {
    if (!(getAction().getActionDefinitionId() == null)) {
      if (getAction().getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForLinkage)) {
        NodeTag nTag = nt.instanciateNodeTag();
        Properties properties = new Properties();
        properties.setProperty("sort", sort);
        properties.setProperty("msp", getMspName());
        properties.setProperty("ref", sort);
        nTag.setProperties(properties);
        nTag.setName("LINKAGE");
        setInitLine(initLinkageLine);
        // The sort needs at least six characters. For example, sort "712345" gives the name
        // "W-12345" and the child sort "712345D".
        name = "W-" + sort.substring(1, 6);
        // The "D" suffix matches the declaration test in selectionChanged, so the user cannot add
        // children under this node.
        sort = sort + "D";
        NodeTag nChildTag = createNodeTag(sort, name, nt);
        nChildTag.setFixedTag(true);
        nTag.addSon(nChildTag);
        return nTag;
      }
      // When the action id is null, this line is skipped and the previous init line and parent
      // node stay in effect.
      setInitLine(initDefaultLine + MacroLabels.INSERT_CODE);
      if (getAction().getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForChild)) {
        // If the node is a child of LINKAGE, parent must be null for this case... 
        if (sort.startsWith("7"))
          setParentNode(null); // null is the root of the tree
        else
          setParentNode(_node);
      }
    }
    return createNodeTag(sort, name, nt);
  }

  /*
   **********
   * Dialog *
   **********
   */
  /**
   * Returns the good dialog depending on the asked action
   * 
   * @return the good dialog
   * @see com.ibm.pdp.macro.common.action.CreateTagAction#getDialog()
   */
  protected Dialog getDialog() {
    // A null id becomes "" and falls through to the sort-based choice below.
    String actionId ="";
    if(!(getAction().getActionDefinitionId() == null)){
      actionId = getAction().getActionDefinitionId();
    }
    if (actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForWorking) || 
        actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForLinkage))
      return new WorkingLinkageDialog(_view, getNode(), actionId);

    else if (actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForDetailLine))
      return new PacbaseLineNumberDialog(_view, null, actionId);
    else {
      // This relies on selectionChanged having stored a node; with an empty selection, none is
      // set.
      String sort = getNode().getProperty("sort");
      if (sort.startsWith("3") || sort.startsWith("7") || sort.startsWith("8") ||
          actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForLinkage))
        return new WorkingLinkageDialog(_view, getNode(), actionId);
      else if (sort.startsWith("101  ") || sort.startsWith("19999 "))
        return new FileDialog(_view, getNode(), actionId);

      else
        return new PacbaseLineNumberDialog(_view, getNode(), actionId);
    }
  }
}

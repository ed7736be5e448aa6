package com.ibm.pdp.macro.pacbase.action;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.action.IRename;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.dialog.FileDialog;
import com.ibm.pdp.macro.pacbase.dialog.PacbaseLineNumberDialog;
import com.ibm.pdp.macro.pacbase.dialog.WorkingLinkageDialog;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * Rename support for Pacbase tags in the tags tree view. It decides when renaming is enabled,
 * which dialog opens, and how the renamed tag's sort, name and text are rebuilt. The view must be
 * set through isContextValid or setView before any update method runs.
 */
public class RenamePacbaseTagAction implements IRename {

  /** The View. */
  private TagsTreeView _view;

  /** The new updated node. */
  private NodeTag      newNode = null;

  public final static String copyright = "Licensed Materials - Property of Acme Industries\n"
                                             + "5724-T07\n"
                                             + "(C) Copyright Acme Industries 2010, 2011.   All rights reserved.\n"
                                             + "US Government Users Restricted Rights - Use, duplication or "
                                             + "disclosure restricted by GSA ADP Schedule Contract with Acme Industries.";

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.macro.common.action.IRename#afterSelectionChanged(org.eclipse.jface.action.IAction ,
   * org.eclipse.jface.viewers.ISelection)
   */
  public void afterSelectionChanged(IAction action, ISelection selection) {
    // The selection is cast to TreeSelection unchecked. A selection that is not a tag leaves the
    // enabled state unchanged.
    if (((TreeSelection) selection).getFirstElement() instanceof NodeTag) {
      NodeTag nodeTag = (NodeTag) (((TreeSelection) selection).getFirstElement());

      // "sort" is used without a null check, so every selectable tag must carry it.
      String sort = nodeTag.getProperty("sort");
      if (sort.startsWith("9")) {
        // "9" sorts ending "A*", -BODY or -FN tags, and typed tags are disabled. Any other "9" tag
        // keeps whatever enabled state it already had.
        if (sort.endsWith("A*") || nodeTag.getName().endsWith("-BODY") || nodeTag.getName().endsWith("-FN") ||
            nodeTag.getProperty("type") != null) {
          action.setEnabled(false);
        }

      } else if (nodeTag.getProperty("msp") != null) {
        // if NodeTag is in a SNT we must searching if this same tag exist in skeletontree
        NodeTag nTag = _view.getControler().getSkeletonTree().getRootTag().findTag(nodeTag.getProperty("sort"),
          nodeTag.getName());
        // An "msp" tag is disabled only when the skeleton tree already holds a tag with the same
        // sort and name. Otherwise its state is left as it was.
        if (nTag != null) {
          action.setEnabled(false);
        }
      } else {
        // Only tags with neither a "9" sort nor "msp" are explicitly re-enabled.
        action.setEnabled(true);
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.macro.common.action.IRename#beforeSelectionChanged(org.eclipse.jface.action.IAction ,
   * org.eclipse.jface.viewers.ISelection)
   */
  public void beforeSelectionChanged(IAction action, ISelection selection) {}

  /**
   * Get the specific dialog.
   * @param view
   *          The view of treeNode.
   * @param node
   *          The information about TreeNode selected in the treeview.
   * @return the dialogs for specific language.
   */
  public Dialog getSpecificDialog(TagsTreeView view, NodeTag node) {
    String sort = node.getProperty("sort");
    // The sort prefix chooses the dialog. "3", "7" and "8" sorts get the working/linkage dialog.
    if (sort.startsWith("3") || sort.startsWith("7") || sort.startsWith("8")) {
      return new WorkingLinkageDialog(view, node, PdpMacroPlugin.actionDefinitionForRename);
    }
    if (sort.startsWith("101") || sort.startsWith("2")) {
      // "101" and "2" sorts with at least six non-blank characters get the line-number dialog.
      // Shorter ones get the file dialog.
      if (sort.trim().length() >= 6) {
        // sort with a length >= 6
        return new PacbaseLineNumberDialog(view, node, PdpMacroPlugin.actionDefinitionForRename);
      }
      return new FileDialog(view, node, PdpMacroPlugin.actionDefinitionForRename);
    }
    // All other sorts, including "9", get the line-number dialog.
    return new PacbaseLineNumberDialog(view, node, PdpMacroPlugin.actionDefinitionForRename);
  }

  public NodeTag getNode() {
    return newNode;
  }

  private void setNode(NodeTag node) {
    newNode = node;
  }

  /**
   * Gets the view.
   * @return the view
   */
  private TagsTreeView getView() {
    return _view;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.macro.common.action.IRename#isContextValid()
   */
  public boolean isContextValid(TagsTreeView view) {
    // Stores the view for the later update calls, so this must run before specificLanguageUpdate.
    setView(view);
    String context = view.getControler().getSelectedModel();
    // No model (the design editor's outline before a skeleton is chosen), or any model name not
    // listed here, disables renaming.
    if (context != null && (context.equals("batch") || context.equals("client") || context.equals("client_monit") ||
        context.equals("server_monit") || context.equals("server") || context.equals("dialog"))) {
      return true;
    }

    return false;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.pdp.macro.common.action.IRename#specificLanguageUpdate(java.lang.String,
   * com.ibm.pdp.macro.common.merge.NodeTag, java.lang.String, java.lang.String)
   */
  public boolean specificLanguageUpdate(String actionId, NodeTag node, String newName, String newSort) {
    boolean rename = false;
    // A null newSort leaves the tree untouched and returns false.
    if (newSort != null) {
      if (newSort.startsWith("9")) {
        // specific update for Procedure
        rename = specificLanguageUpdateForProcedure(actionId, node, newName, newSort);
      } else {
        rename = specificLanguageUpdateForWorking(actionId, node, newName, newSort);
      }
    }
    return rename;
  }

  /**
   * Performs the "specific" language Update for Procedure tag
   * 
   * @param actionId
   * @param node
   * @param newName
   * @param newSort
   * @return true if the node has been updated
   */
  private boolean specificLanguageUpdateForProcedure(String actionId, NodeTag node, String newName, String newSort) {
    boolean rename = false;
    String oldName = node.getName();
    newName = newName.trim();
    // The clone is taken before children are detached from node, so nodeC still holds the full
    // child list used for the rebuild.
    NodeTag nodeC = (NodeTag) node.clone();
    NodeTree nt = getView().getControler().getNodeTree();

    if (actionId.equals(PdpMacroPlugin.actionDefinitionForRename)) {
      // remove only child
      ArrayList<Node> nodes = node.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
      ArrayList<Node> dpdtNodes = new ArrayList<Node>();
      // when the procedure is renamed, we must remove all sub tag in edition and keep the other tags to update
      for (int i = 0; i < nodes.size(); i++) {
        if (nodes.get(i) instanceof PacbaseNodeTag) {
          PacbaseNodeTag n = (PacbaseNodeTag) nodes.get(i);
          // Fixed tags are dropped. Non-fixed children are set aside only when the new name is
          // longer than three characters, to be reinserted with their own sort.
          if (n.isFixedTag()) {
            node.getChildren().remove(n);
          } else {
            if (newName.length() > 3) {
              // other procedure, we must update starting tag sort and in good place in tree.
              dpdtNodes.add(n);
              node.getChildren().remove(n);
            }
          }
        }
      }
      // Search all children in edition and delete them in snt also
      RemovePacbaseTagAction mpta = new RemovePacbaseTagAction();
      mpta.init(getView());
      // rename takes the removal result, and the set-aside tags are reinserted only when it is
      // true.
      rename = mpta.specificRun(actionId);

      // if other procedure tags we must update starting tag sort and in good place in tree.
      if (rename && !dpdtNodes.isEmpty()) {
        for (int i = 0; i < dpdtNodes.size(); i++) {
          nt.updateNode(nt.getRootTag(), (NodeTag) dpdtNodes.get(i), false);
        }
      }
    }
    // Paste skips the removal step and goes straight to rebuilding the clone.
    if (rename || actionId.equals(PdpMacroPlugin.actionDefinitionForPaste)) {
      // remove only child in SNT
      ArrayList<Node> nodeCs = nodeC.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
      // The clone keeps only its fixed child tags; the non-fixed ones were handled above.
      for (int i = 0; i < nodeCs.size(); i++) {
        if (nodeCs.get(i) instanceof PacbaseNodeTag) {
          PacbaseNodeTag n = (PacbaseNodeTag) nodeCs.get(i);
          if (!n.isFixedTag()) {
            nodeC.getChildren().remove(n);
          }
        }
      }
      // Update the Name of NodeTag newNode
      updateNode((PacbaseNodeTag) nodeC, newName, oldName);

      ArrayList<Node> nodes = nodeC.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
      for (int i = 0; i < nodes.size(); i++) {
        if (nodes.get(i) instanceof PacbaseNodeTag) {
          PacbaseNodeTag n = (PacbaseNodeTag) nodes.get(i);
          updateNode(n, newName, oldName);
          ArrayList<Node> detailNodes = n.getChildren();
          for (int j = 0; j < detailNodes.size(); j++) {
            if (detailNodes.get(j).isNodeTag()) {
              updateNode(((PacbaseNodeTag) detailNodes.get(j)), newName, oldName);
            }
          }
        }
      }
      // Text lines opening with the old name, or its "*N" form, get the new name.
      updateText((PacbaseNodeTag) nodeC, newName, oldName);

      // search if tag in SkeletonTree
      NodeTag n = nt.getRootTag().findTag(nodeC.getProperty("sort"), nodeC.getName());
      // A tag already in the tree with this sort and name and no "msp" is removed together with
      // its last tag before the clone goes in.
      if (n != null && n.getProperty("msp") == null) {
        // remove node and last-node in SNT if rename in edition
        nt.removeNodeTagOnlyInEdition(n);
        nt.removeNodeTagOnlyInEdition(n.getLastNodeTag());
      }
      nt.updateNode(nt.getRootTag(), nodeC, false);
      // For "ref" tags, tags in the previous sibling whose sort orders after the clone's (EBCDIC)
      // are detached and reinserted under the clone's parent.
      if (node.getProperty("ref") != null) {
        // rename Section , we must update all procedure on end file when exist
        ArrayList<Node> toUpdate = new ArrayList<Node>();
        searchPreviousNodesConcerned(nodeC, toUpdate, nodeC.getProperty("sort").trim());
        for (int i = 0; i < toUpdate.size(); i++) {
          nt.updateNode(nodeC.getParentNode(), (NodeTag) toUpdate.get(i), false);
        }
      }
      // Cleanup runs after every insertion. Success is reported for paste even without a removal.
      nt.cleanWithoutSNT();
      setNode(nodeC);
      rename = true;
    }
    return rename;
  }

  /**
   * Performs the "specific" language Update for Working or Linkage tag
   * 
   * @param actionId
   * @param node
   * @param newName
   * @param newSort
   * @return true if the node has been updated
   */
  private boolean specificLanguageUpdateForWorking(String actionId, NodeTag node, String newName, String newSort) {
    boolean rename = false;
    String oldName = node.getName();
    newName = newName.trim();
    boolean dpdtProcess = false;
    NodeTag nodeT = node;
    NodeTag nodeC = (NodeTag) node.clone();

    String oldSort = node.getProperty("sort");
    NodeTree nt = getView().getControler().getNodeTree();

    if (actionId.equals(PdpMacroPlugin.actionDefinitionForRename)) {
      // For a "7" sort other than LINKAGE whose parent sort is a prefix of its own, the parent
      // becomes the working node. This throws if the parent sort is longer than oldSort.
      if (oldSort.startsWith("7") && !oldName.equals("LINKAGE")) {
        // we have a subTags, in this case we must update good parentNode
        String sort = node.getParentNode().getProperty("sort");
        if (sort.equals(oldSort.substring(0, sort.length()))) {
          nodeT = node.getParentNode();
          dpdtProcess = true;
        }
      }
      // remove only child
      ArrayList<Node> dpdtNodes = new ArrayList<Node>();
      if (oldName.equals("LINKAGE") || dpdtProcess) {
        ArrayList<Node> nodes = nodeT.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
        for (int i = 0; i < nodes.size(); i++) {
          if (nodes.get(i) instanceof PacbaseNodeTag) {
            PacbaseNodeTag n = (PacbaseNodeTag) nodes.get(i);
            if (n != node) {
              String sortChild = n.getProperty("sort");
              // Siblings not sharing the old sort prefix and ordering before the new sort (EBCDIC)
              // are moved to a "3" sort. For example, "7XY050" becomes "3XY050". sortChild must be
              // at least as long as oldSort.
              if (!oldSort.equals(sortChild.substring(0, oldSort.length()))) {
                if (Ebcdic.stringCompare(newSort, sortChild) > 0) {
                  nodeT.getChildren().remove(n);
                  n.getProperties().setProperty("sort", "3" + sortChild.substring(1));
                  dpdtNodes.add(n);
                }
              }

            }
          }
        }
      }
      // "9" sorts go through the remove action. Others are detached from their parent together
      // with their children.
      if (oldSort.startsWith("9")) {
        // Search all children in edition and delete them in snt also
        RemovePacbaseTagAction mpta = new RemovePacbaseTagAction();
        mpta.init(getView());
        rename = mpta.specificRun(actionId);

      } else {
        rename = node.getParentNode().removeNodeTagAndHisChildren(node);
      }

      // Moved siblings are reinserted under the root whatever the removal returned.
      if (!dpdtNodes.isEmpty()) {
        for (int i = 0; i < dpdtNodes.size(); i++) {
          nt.updateNode(nt.getRootTag(), (NodeTag) dpdtNodes.get(i), false);
        }
      }
    }
    if (rename || actionId.equals(PdpMacroPlugin.actionDefinitionForPaste)) {
      if (newName.equals("LINKAGE")) {
        nodeC.getProperties().setProperty("sort", newSort);
        ArrayList<Node> nodes = nodeC.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
        for (int i = 0; i < nodes.size(); i++) {
          if (nodes.get(i) instanceof PacbaseNodeTag) {
            PacbaseNodeTag n = (PacbaseNodeTag) nodes.get(i);
            // Update sub-node tree in edition
            String sortChild = n.getProperty("sort");
            if (oldSort.equals(sortChild.substring(0, oldSort.length()))) {
              // Sub-tags sharing the old sort prefix are renamed through "W-" plus the sort minus
              // its first character. For example, sort "7AB100" gives "W-AB100".
              oldName = "W-" + oldSort.substring(1, oldSort.length());
              newName = "W-" + newSort.substring(1, newSort.length());
              updateNode(n, newName, oldName);
            }
          }
        }
        // specific case of moving linkage into working from EBCDIC point-of-view
        // the search tree will go wrong and we must update it
        if (Ebcdic.stringCompare(newSort, oldSort) < 0) {
          NodeTag wkTag = nt.getRootTag().findTag("3", "WORKING");
          if (wkTag != null) {
            nodes = wkTag.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
            String sort = newSort.substring(1);
            for (int i = 0; i < nodes.size(); i++) {
              if (nodes.get(i) instanceof PacbaseNodeTag) {
                PacbaseNodeTag n = (PacbaseNodeTag) nodes.get(i);
                String sortChild = n.getProperty("sort").substring(1);
                if (Ebcdic.stringCompare(sort, sortChild) < 0) {
                  n.getParentNode().removeNodeTagAndHisChildren(n);
                  n.getProperties().setProperty("sort", "7" + sortChild);
                  nt.updateNode(nodeC, n, false);
                }
              }
            }
          }
        }
        // end specific processing
      } else {
        // Update "name" of TA or FI tag
        if (oldName.startsWith("W")) {

          // update good occurrence in WW
          updateNode((PacbaseNodeTag) nodeC, newName, oldName);

          // update invert sort of parent
          if (dpdtProcess) {
            // Requires newSort to have at least six characters.
            nodeT.getProperties().setProperty("sort", newSort.substring(0, 6));
          }

        } else {
          // update the Name in SkeletonTree
          nodeC.getProperties().setProperty("sort", newSort);
          nodeC.setName(newName);
          ArrayList<Node> nodes = nodeC.getChildren(NodeTree.MSP_ONLY_WITHOUT_MODEL);
          // Process if current NodeTag have children (for example program SELECT FILES)
          if (!nodes.isEmpty()) {
            // The last two characters of each name act as the line number, so both names need at
            // least two characters. String.replace changes every occurrence. For example, "FI01"
            // to "FI02" turns every "01" in the children's sorts and names into "02".
            String oldLineNb = oldName.substring(oldName.length() - 2);
            String newLineNb = newName.substring(newName.length() - 2);
            for (int i = 0; i < nodes.size(); i++) {
              if (nodes.get(i) instanceof PacbaseNodeTag) {
                PacbaseNodeTag n = (PacbaseNodeTag) nodes.get(i);
                // Update sub-node
                String sortChild = n.getProperty("sort").replace(oldLineNb, newLineNb);
                String nameChild = n.getName().replace(oldLineNb, newLineNb);
                n.getProperties().setProperty("sort", sortChild);
                n.setName(nameChild);

              }
            }
          }
        }
      } // end if "oldNode" work
      // The clone is inserted under the root only after all edits to it and its children.
      nt.updateNode(nt.getRootTag(), nodeC, false);
      nt.cleanWithoutSNT();
      setNode(nodeC);
      rename = true;
    }
    return rename;
  }

  /**
   * Search all previous nodes with an inverted "sort" and collect them in toUpdate
   * 
   * @param nodeT
   * @param toUpdate
   * @param sort
   */
  private void searchPreviousNodesConcerned(NodeTag nodeT, ArrayList<Node> toUpdate, String sort) {

    // Only the immediately previous sibling is searched (SNT ignored). Tags there whose sort
    // orders after the given sort (EBCDIC) are collected.
    Node n = nodeT.getPreviousSiblingWithoutSNT();
    if (n instanceof NodeTag) {
      NodeTag nTag = (NodeTag) n; // file o preFunction
      Iterator<Node> itNodes = nTag.getChildren().iterator(); // section tag
      boolean firstNode = true;
      while (itNodes.hasNext()) {
        Node nodeChild = itNodes.next();

        if (nodeChild instanceof NodeTag) {
          // skip end and body tag
          if (!((NodeTag) nodeChild).getName().endsWith("BODY") && !((NodeTag) nodeChild).getName().endsWith("FN")) {
            String sortForChild = ((NodeTag) nodeChild).getProperty("sort").trim();
            if (Ebcdic.stringCompare(sort, sortForChild) < 0) {
              // At the first match, the search recurses into the tags before it, so deeper matches
              // are collected ahead of it.
              if (firstNode) {
                searchPreviousNodesConcerned((NodeTag) nodeChild, toUpdate, sort);
                firstNode = false;
              }
              toUpdate.add(nodeChild);
            }
          } else if (toUpdate.isEmpty() && ((NodeTag) nodeChild).getName().endsWith("FN")) {
            // the previous section is a user code and we have FN tag.
            // In this case we search previous section
            searchPreviousNodesConcerned((NodeTag) nodeChild, toUpdate, sort);
          }
        }
      }
      if (!toUpdate.isEmpty()) {
        // Removal waits until iteration ends so the iterator is not disturbed.
        nTag.getChildren().removeAll(toUpdate);
      }
    }
  }

  /**
   * UpdateNode the name in the node
   * 
   * @param node
   * @param newName
   * @param oldName
   * @return true if the node has been updated
   */

  private boolean updateNode(PacbaseNodeTag node, String newName, String oldName) {
    boolean update = false;
    // Update sub-node tree in edition
    String sort = node.getProperty("sort");
    // Only nodes whose name contains the trimmed old name, or fixed tags, are changed. The return
    // value reports this.
    if (node.getName().contains(oldName.trim()) || node.isFixedTag()) {
      // update function
      // manage the introduction of IF
      if (node.getName().startsWith("N")) {
        // For "N" names, every "F" in both names becomes "N", so "F10" matches "N10".
        newName = newName.replace("F", "N");
        oldName = oldName.replace("F", "N");
      }

      String name = node.getName().replace(oldName, newName);
      node.setName(name);
      // Working/LINKAGE sort layout: position 0 is the ident, 1-2 the starting line, 3-5 the line
      // number. LINKAGE reads these from name positions 1-2 and 3-5; W names read them from 2-3
      // and 4 onward.
      if (node.getName().startsWith("W") || node.getName().equals("LINKAGE")) {
        // update line number and starting line
        int start = 2;
        String oldLineNumber = "";
        String newLineNumber = "";
        if (node.getName().equals("LINKAGE")) {
          start = 1;
          oldLineNumber = oldName.substring(3, 6).trim();
          newLineNumber = newName.substring(3, 6).trim();
        } else {
          oldLineNumber = getWorkingLineNumber(oldName);
          newLineNumber = getWorkingLineNumber(newName);
        }
        String oldStartingLine = oldName.substring(start, start + 2).trim();
        String newStartingLine = newName.substring(start, start + 2).trim();
        if (!oldStartingLine.equals(newStartingLine)) {
          String ident = sort.substring(0, 1);
          // A two-letter starting line gives ident "3", anything else "7". For example, "WWAB100"
          // turns sort "7XY050" into "3AB100". The trimmed starting line must keep two characters.
          if (UCharacter.isLetter(newStartingLine.charAt(0)) && UCharacter.isLetter(newStartingLine.charAt(1))) {
            ident = "3";
          } else {
            ident = "7";
          }
          sort = ident + newStartingLine + sort.substring(3, sort.length());
        }
        if (newLineNumber.trim().length() > 0 && !oldLineNumber.equals(newLineNumber)) {
          sort = sort.substring(0, 3) + newLineNumber + sort.substring(6, sort.length());
        }
      } else {
        // update function
        String oldfunction = oldName.substring(1, 3).trim();
        String newFunction = newName.substring(1, 3).trim();

        String oldSubFunction = getSubFunction(oldName);
        String newSubFunction = getSubFunction(newName);
        String oldLineNumber = getLineNumber(oldName);
        String newLineNumber = getLineNumber(newName);
        if (!oldfunction.equals(newFunction)) {
          sort = sort.substring(0, 1) + newFunction + sort.substring(3, sort.length());
        }

        if (newSubFunction.length() > 0 && !oldSubFunction.equals(newSubFunction)) {
          sort = sort.substring(0, 4) + newSubFunction + sort.substring(6, sort.length());
          // Adding a sub-function to an "A" sort sets level "10" unless the name ends "-FN".
          // Removing it blanks sort 4-5 and sets level "05".
          if (oldSubFunction.length() == 0 && sort.endsWith("A")) {
            // update level
            if (!name.endsWith("-FN")) {
              node.getProperties().setProperty("level", "10");
            }

          }
        }
        if (oldSubFunction.length() > 0 && newSubFunction.length() == 0) {
          sort = sort.substring(0, 4) + "  " + sort.substring(6, sort.length());
          if (sort.endsWith("A")) {
            node.getProperties().setProperty("level", "05");
          }
        }
        if (newLineNumber.length() > 0 && !oldLineNumber.equals(newLineNumber)) {
          sort = sort.substring(0, 6) + newLineNumber;
        }
      } // end else
      // update property
      node.getProperties().setProperty("sort", sort);
      update = true;
    }
    return update;
  }

  /**
   * Update content text for specified name of tag
   * 
   * @param node
   * @param newName
   * @param oldName
   */
  private void updateText(PacbaseNodeTag node, String newName, String oldName) {
    // replace the special character
    // EG: character \ in \\$ as string is replaced by \\\\$ in the regex
    String replaceString = "\\\\\\$";
    // Each "$" becomes "\$", so the old name matches literally as a regex and the new name's "$"
    // stays literal in the replacement. The first character is dropped so both "*N" and plain
    // forms match.
    String result1 = oldName.substring(1).replaceAll("\\$", replaceString);
    String result2 = newName.substring(1).replaceAll("\\$", replaceString);
    Iterator<NodeText> nodeTexts = node.allSubNodeTexts();
    while (nodeTexts.hasNext()) {
      NodeText nodeText = nodeTexts.next();
      String newText;
      String text = nodeText.getContent().trim();
      // Only the first occurrence in each matching text is replaced.
      if (text.startsWith("*N" + oldName.substring(1)) || text.startsWith(oldName)) {
        newText = nodeText.getContent().replaceFirst(result1, result2);
        nodeText.setInitContent(newText);
      }
    }
  }

  /**
   * Get the subfunction from the name of node.
   * @param name
   *          current node's name
   * @return the name of subFunction (2 char)
   */
  private String getSubFunction(String name) {
    // the sub function (name is "subfunction" + line number).
    // 3 cases (fn = 2 character):
    // - we have 6 character like WWfnaa (LINKAGE , Working)
    // - we have a section A* like Nfn-AA
    // return nothing
    // - we have a section A* like Nfn-AAnn (user control)
    // - we have a Procedure A* like fn-AAnn
    String subFunction = "";
    // Names of five characters or fewer, or exactly six, have no sub-function. For example,
    // "F10AB20" gives "AB".
    if (name.length() > 4) {
      if (name.length() != 6) {
        subFunction = name.substring(3, 5).trim();
      }
    }
    return subFunction;
  }

  /**
   * Get the lineNumber from the name of node.
   * @param name
   *          current node's name
   * @return the line number
   */
  private String getLineNumber(String name) {
    String newLineNumber = "";
    if (name.length() > 5) {
      // case of A* procedure
      int start = 5;
      // Six-character names take the line number from index 3, longer ones from 5. For example,
      // "F10120" gives "120".
      if (name.length() == 6) {
        start = 3;
      }
      newLineNumber = name.substring(start, name.length()).trim();
    }
    return newLineNumber;
  }

  /**
   * Get the lineNumber of working from the name of node.
   * @param name
   *          current node's name
   * @return the line number (3 char for names longer than 6, otherwise 2 char)
   */
  private String getWorkingLineNumber(String name) {
    // Names shorter than six characters throw. For example, "WWAB100" gives "100" and "WWAB10"
    // gives "10".
    if (name.length() > 6) {
      return name.substring(4, 7);
    }
    return name.substring(4, 6);
  }

  /**
   * Sets the view.
   * @param view
   *          the new view
   */
  public void setView(TagsTreeView view) {
    this._view = view;
  }
}

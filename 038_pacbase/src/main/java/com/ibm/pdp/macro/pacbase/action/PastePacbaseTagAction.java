/*
 * Handles pasting a Pacbase tag in the tags tree view. getSpecificDialog stores the view and picks
 * one of three dialogs from the node's trimmed sort property. specificLanguageUpdate passes that
 * stored view to a new RenamePacbaseTagAction, so getSpecificDialog must run first.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.action.IPaste;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.dialog.FileDialog;
import com.ibm.pdp.macro.pacbase.dialog.PacbaseLineNumberDialog;
import com.ibm.pdp.macro.pacbase.dialog.WorkingLinkageDialog;

public class PastePacbaseTagAction
  implements IPaste
{
  private TagsTreeView _view;
  /**
   * Holds the node built by the last specificLanguageUpdate; null until one has run.
   */
  private NodeTag newNode = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public NodeTag getNode()
  {
    return this.newNode;
  }

  private void setNode(NodeTag node)
  {
    this.newNode = node;
  }

  public CommonDialog getSpecificDialog(TagsTreeView view, NodeTag node)
  {
    setView(view);

    String sort = node.getProperty("sort").trim();
    if ((sort.startsWith("3")) || (sort.startsWith("7")) || (sort.startsWith("8")))
    {
      return new WorkingLinkageDialog(view, node, PdpMacroPlugin.actionDefinitionForPaste);
    }if (((sort.startsWith("101")) && (sort.length() < 6)) || ((sort.startsWith("2")) && 
      (sort.substring(sort.length() - 3, sort.length()).trim().length() < 3)))
    {
      // Chosen for a sort starting with 101 that is shorter than six characters, such as "101", or
      // a sort starting with 2 whose third-from-last character is a space, such as "20  1", whose
      // last three characters "  1" trim to "1".
      return new FileDialog(view, node, PdpMacroPlugin.actionDefinitionForPaste);
    }
    // Any other sort falls back to the line-number dialog.
    return new PacbaseLineNumberDialog(view, node, PdpMacroPlugin.actionDefinitionForPaste);
  }

  private TagsTreeView getView()
  {
    return this._view;
  }

  public boolean isSingleTag(NodeTag node) {
    if (node.getName().equals("LINKAGE")) {
      return true;
    }

    return false;
  }

  private void setView(TagsTreeView view)
  {
    this._view = view;
  }

  public boolean specificLanguageUpdate(String actionId, NodeTag node, String newName, String newSort)
  {
    RenamePacbaseTagAction renameAction = new RenamePacbaseTagAction();
    renameAction.setView(getView());
    
    boolean paste = renameAction.specificLanguageUpdate(actionId, node, newName, newSort);
    // Keeps the rename action's node so getNode returns what this paste produced.
    setNode(renameAction.getNode());
    
    return paste;
  }
}

/*
 * Adds the description export entry to the explorer's context menu. Only menuAboutToShow does any
 * work; the double-click, key and tree callbacks have empty bodies. Each time the menu is about to
 * show, it reads the current view selection. It adds a new export action only when exactly one
 * element is selected, the preferred facet is "pacbase", and that element's document type is a
 * program, screen or data aggregate. A fresh action is created on each call and holds the selected
 * element.
 */
package com.ibm.pdp.pac.description.action;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;

/**
 * This class defines the action contributor for PAC descriptions 
 * wizard.
 *
 */
public class PacDescriptionExportActionManager
    implements IPTActionContributor
{
  /** The copyright */
  static public final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
   */
  public void doubleClick(DoubleClickEvent event)
  {
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyPressed(org.eclipse.swt.events.KeyEvent)
   */
  public void keyPressed(KeyEvent event)
  {
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyReleased(org.eclipse.swt.events.KeyEvent)
   */
  public void keyReleased(KeyEvent event)
  {
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
   */
  public void menuAboutToShow(IMenuManager menu)
  {
    IStructuredSelection selection = PTViewService.getSelection();
    // This leaves the menu untouched for multiple selections, an empty selection, or any facet
    // other than "pacbase". After this check the selection holds exactly one item.
    if (selection.size() > 1 || selection.isEmpty() || !"pacbase".equals(PTModelManager.getPreferredFacet()))
    {
      return;
    }

    Object o = selection.getFirstElement();
    // Selections that are not explorer elements, such as folders or other tree nodes, are skipped.
    if (o instanceof IPTElement)
    {
      String type = ((IPTElement) o).getDocument().getType();

      // The type string is matched case-insensitively against simple class names, for example
      // "PacProgram". This is the same test the action repeats in run().
      if (PacProgram.class.getSimpleName().equalsIgnoreCase(type) || PacScreen.class.getSimpleName().equalsIgnoreCase(type) || DataAggregate.class.getSimpleName().equalsIgnoreCase(type))
      {
        // add() appends the separator at the end of the menu. The action is placed separately by
        // insertAfter, so the two are positioned independently.
        menu.add(new Separator());
        IAction deAction = new PacDescriptionExportAction((IPTElement) o);
        // insertAfter needs an item with the generate group ID to already be in the menu; JFace
        // throws IllegalArgumentException when that ID is absent.
        menu.insertAfter(PTGenerateActionGroup._ID, deAction);
      }
    }
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeCollapsed(org.eclipse.jface.viewers.TreeExpansionEvent)
   */
  public void treeCollapsed(TreeExpansionEvent event)
  {
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeExpanded(org.eclipse.jface.viewers.TreeExpansionEvent)
   */
  public void treeExpanded(TreeExpansionEvent event)
  {
  }
}

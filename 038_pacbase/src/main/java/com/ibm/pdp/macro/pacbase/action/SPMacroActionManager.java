/*
 * Contributes the SP macro creation action to the explorer's context menu. The action is added
 * only when exactly one element is selected, the platform is supported, the element's type is
 * screen, server or client, and its resource can be loaded. The other listener methods from
 * IPTActionContributor do nothing.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.PdpConstants;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;

/**
 * SP Macro Manager
 */
public class SPMacroActionManager implements IPTActionContributor {

  /**
   * Copyright
   */
  public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
  "5725-H03\n" + //$NON-NLS-1$
  "(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - " + //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /*
  * (non-Javadoc)
  * 
  * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
  */
  public void menuAboutToShow(IMenuManager menuManager) {
    IStructuredSelection selection = PTViewService.getSelection();

    // Not on multiple selection, nor on empty selection
    if (selection.size() > 1 || selection.isEmpty()) {
      return;
    }

    // Not on Unsupported Platform
    if (!PdpConstants.IS_SUPPORTED_OS) {
      return;
    }

    Object element = selection.getFirstElement();
    if (element instanceof IPTElement) {
      // The type is taken from the element's toString() after its last dot: "X.pacscreen" gives
      // "pacscreen". With no dot, the whole string is compared.
      String type = ((IPTElement) element).toString();
      int index = type.lastIndexOf('.');
      if (index != -1 && index < type.length()) {
        type = type.substring(index + 1);
      }

      // On PAC SERVER/CLIENT/SCREEN resource of the Pacbase view
      if ("pacscreen".equals(type) ||
      "pacserver".equals(type) ||
      "pacclient".equals(type)) {

        // The menu entry is offered only for elements whose resource actually loads. SPMacroAction
        // loads it again when it runs.
        RadicalEntity entity = PTModelService.getResource(((IPTElement) element).getPath());
        if (entity == null) {
          return;
        }

        // The separator is added before the action is inserted.
        menuManager.add(new Separator());

        // Creation of an SP
        IAction spMacroAction = new SPMacroAction((IPTElement) element);
        // The action is placed right after the generate action group's entry, found by its _ID.
        menuManager.insertAfter(PTGenerateActionGroup._ID, spMacroAction);
      }
    }
  }

  /*
  * (non-Javadoc)
  * 
  * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyPressed(org.eclipse.swt.events.KeyEvent)
  */
  public void keyPressed(KeyEvent event) {
    // Do nothing
  }

  /*
  * (non-Javadoc)
  * 
  * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyReleased(org.eclipse.swt.events.KeyEvent)
  */
  public void keyReleased(KeyEvent event) {
    // Do nothing
  }

  /*
  * (non-Javadoc)
  * 
  * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
  */
  public void doubleClick(DoubleClickEvent event) {
    // Do nothing
  }

  /*
  * (non-Javadoc)
  * 
  * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeExpanded(org.eclipse.jface.viewers.TreeExpansionEvent)
  */
  public void treeExpanded(TreeExpansionEvent event) {
    // Do nothing
  }

  /*
  * (non-Javadoc)
  * 
  * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeCollapsed(org.eclipse.jface.viewers.TreeExpansionEvent)
  */
  public void treeCollapsed(TreeExpansionEvent event) {
    // Do nothing
  }
}

package com.ibm.pdp.pacbase.analyzeCobols;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.view.action.PTRebuildAction;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.PdpConstants;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;

/**
 * The action manager for pantheon model
 * This class contributes the Analyze Cobols action to the explorer context menus
 */
public class PTAnalyzeCblActionManager implements IPTActionContributor {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /** Instance */
  private static PTAnalyzeCblActionManager _instance = null;

  /**
   * This method gives the current instance of class
   * @return An instance of PTAnalyzeCblActionManager
   */
  public static PTAnalyzeCblActionManager getInstance() {
    // Created lazily on the first call. An instance built earlier through the public constructor
    // is returned instead.
    if (_instance == null) {
      _instance = new PTAnalyzeCblActionManager();
    }
    return _instance;
  }

  /**
   * Constructor
   */
  public PTAnalyzeCblActionManager() {
    // if an instance already exists, it is kept
    if (_instance == null || this == _instance) {
      // Only the first instance built, here or in getInstance, becomes the shared one. Later
      // instances still work but are not registered.
      _instance = this;
    }
  }

  /* (non-Javadoc)
  * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
  */
  public void menuAboutToShow(IMenuManager manager_p) {

    IStructuredSelection selection = PTViewService.getSelection();

    // If multi-selection or nothing is selected : do nothing
    if ((selection.size() > 1) || selection.isEmpty()) {
      // The action is offered only for exactly one selected element.
      return;
    }

    // If the selection does not coming from the Pantheon Model,
    // the action should not be activated
    else if (!"pacbase".equals(PTModelManager.getPreferredFacet()) || !isOsSupported()) {
      // Both conditions are required: the preferred facet must be "pacbase" and the OS must be
      // supported.
      return;
    }

    // get the first selected element
    Object element_l = selection.getFirstElement();

    // the action is only available on an opened IPTLocation (=>location or configuration)
    if (!(element_l instanceof IPTLocation) || !((IPTLocation) element_l).isOpened()) {
      return;
    }

    // action added
    // add separator between standard action and the analyze action
    manager_p.add(new Separator());

    // A new action is created each time the menu is about to show.
    IAction analyze = new PTAnalyzeCblAction();
    // The rebuild action must already be in this menu. insertAfter throws IllegalArgumentException
    // when no item has that id.
    manager_p.insertAfter(PTRebuildAction._ID, analyze);

  }

  /**
   * This contributor only adds to menus, so the other listener callbacks are left empty.
   */
  @Override
  public void doubleClick(DoubleClickEvent event) {
    // nothing to do
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // nothing to do
  }

  @Override
  public void keyReleased(KeyEvent e) {
    // nothing to do
  }

  @Override
  public void treeExpanded(TreeExpansionEvent event) {
    // // nothing to do
  }

  @Override
  public void treeCollapsed(TreeExpansionEvent event) {
    // // nothing to do
  }

  /**
   * @return true if the current OS is supported
   */
  private static boolean isOsSupported() {
    return PdpConstants.IS_SUPPORTED_OS;
  }

}

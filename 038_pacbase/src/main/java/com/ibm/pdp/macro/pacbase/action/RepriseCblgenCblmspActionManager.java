/*
 * Adds the reprise action to the explorer view's context menu when exactly one suitable item is
 * selected. Workbench startup calls earlyStartup, which creates the shared instance. Its
 * constructor registers it as a menu listener with the view service, so menuAboutToShow then runs
 * each time that menu is about to open.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.service.PTViewService;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IStartup;

public class RepriseCblgenCblmspActionManager implements IMenuListener, IStartup {

  private static RepriseCblgenCblmspActionManager _instance = null;
  public final static String                      copyright = "Licensed Materials - Property of Acme Industries\n"
                                                                + "5724-T07\n"
                                                                + "(C) Copyright Acme Industries 2011.   All rights reserved.\n"
                                                                + "US Government Users Restricted Rights - Use, duplication or "
                                                                + "disclosure restricted by GSA ADP Schedule Contract with Acme Industries.";

  /**
   * Access to the single instance of RepriseCblgenCblmspActionManager
   * @return the RepriseCblgenCblmspActionManager
   */
  public static RepriseCblgenCblmspActionManager getInstance() {
    // Lazy creation; the constructor itself stores the instance, so this call only needs to
    // trigger it.
    if (_instance == null) {
      _instance = new RepriseCblgenCblmspActionManager();
    }
    return _instance;
  }

  /**
   * Constructor. Register on the service view.
   */
  public RepriseCblgenCblmspActionManager() {
    // Any direct construction also replaces the shared instance and adds one more listener to the
    // view service.
    _instance = this;
    PTViewService.addMenuListener(_instance);
  }

  /**
   * Main method : check if action has to be displayed
   * @param menu
   */
  public void menuAboutToShow(IMenuManager menu) {
    IStructuredSelection selection = PTViewService.getSelection();
    // An empty or multiple selection leaves the menu unchanged.
    if (selection.size() > 1 || selection.isEmpty()) {
      return;
    }
    Object o = selection.getFirstElement();
    // Locations qualify only when opened; packages, projects, folders and elements qualify in any
    // state.
    if ((o instanceof IPTLocation && ((IPTLocation) o).isOpened()) || o instanceof IPTPackage ||
        o instanceof IPTProject || o instanceof IPTFolder || o instanceof IPTElement) {

      // The separator is appended to the menu's end, while the action goes right after the
      // generate group's entry.
      menu.add(new Separator());
      // A fresh action is built each time the menu is shown.
      IAction repriseCblgenCblmspAction = new RepriseCblgenCblmspAction();
      menu.insertAfter(PTGenerateActionGroup._ID, repriseCblgenCblmspAction);
    }
  }

  public void earlyStartup() {
    // Called once the workbench starts, so registration happens before any menu is shown.
    getInstance();
  }
}

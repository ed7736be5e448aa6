package com.ibm.pdp.explorer.plugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.Viewer;

/**
 * Menu service (default and customized)
 *
 */
public interface IPTMenuContributor {
  public final static String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Points of insertion into the explorer contextual menu
   */
  String _RPP_MB_ADDITIONS     = "rpp.additions";     //$NON-NLS-1$
  /**
   * These two string IDs mark the insertion points in the explorer context menu; contributors use
   * them to place their items.
   */
  String _RPP_MB_ADDITIONS_END = "rpp.additions.end"; //$NON-NLS-1$

  /**
   * Fills the menu before it is shown
   * 
   * @param currentMenuId
   *          the current menu ID
   * @param viewer
   *          the current viewer
   * @param menuManager
   *          the current menu manager
   */
  void menuAboutToShow(String currentMenuId, Viewer viewer, IMenuManager menuManager);
}

/*
 * Lazily created, process-wide registry of two listener sets for the explorer views. One set is
 * told when a context menu is about to show, and the other is told when the visible-item limit
 * changes. Both sets are HashSets, so a duplicate add has no effect and listeners are called in no
 * fixed order.
 */
package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.view.tool.IPTVisibleLimitListener;
import com.ibm.pdp.util.Util;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;

public class PTViewManager
{
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		  "5724-T07\n" + //$NON-NLS-1$
		  "(C) Copyright IBM Corp. 2010, " + "2013" + ".   All rights reserved.\n" + //$NON-NLS-1$ //$NON-NLS-2$
		  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static PTViewManager _instance = null;


  private Set<IMenuListener> _menuListeners = null;
	private Set<IPTVisibleLimitListener> _visibleLimitListeners;

  
	public static PTViewManager getInstance() {

		// The first call builds the single instance and both sets; later calls return the same
		// object.
		if (_instance == null) {
			_instance = new PTViewManager();
			_instance._menuListeners = new HashSet<IMenuListener>();
			_instance._visibleLimitListeners = new HashSet<IPTVisibleLimitListener>();
		}
		return _instance;
	}

	/**
	 * Returns the live set itself, so callers add and remove menu listeners through it.
	 */
	public Set<IMenuListener> getMenuListeners() {

		return _menuListeners;
	}

  /**
   * Notifies all the registered menu listeners that the menu is about to show.
   */
  public void notifyMenuAboutToShow(IMenuManager menuManager) {
    // The first listener that throws stops the loop; its exception goes through Util.rethrow, and
    // later listeners are not called.
    for (IMenuListener menuListener : getMenuListeners()) {
      try {
        menuListener.menuAboutToShow(menuManager);
      } catch (Exception e) {
        throw Util.rethrow(e);
      }
    }
  }
  
  public void fireVisibleLimitChangeEvent(boolean enabled, int numberVisible) {

		for (IPTVisibleLimitListener listener : _visibleLimitListeners) {
			listener.handleVisibleLimitChange(enabled, numberVisible);
		}
	}
	
	public void addVisibleLimitListener(IPTVisibleLimitListener listener) {

		_visibleLimitListeners.add(listener);
	}
	
	
	/**
	 * Removes only a visible-limit listener; menu listeners are removed through getMenuListeners.
	 */
	public void removeListener(IPTVisibleLimitListener listener) {

		_visibleLimitListeners.remove(listener);
	}

}

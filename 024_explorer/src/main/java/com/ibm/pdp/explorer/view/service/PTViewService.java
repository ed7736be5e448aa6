package com.ibm.pdp.explorer.view.service;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.PTViewManager;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Static entry points that reach the explorer view of the active perspective, or the model's
 * selected location, without the caller holding a view reference.
 */
public class PTViewService {
	
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Gets the selected {@link IPTLocation}
	 * 
	 * @return the selected location
	 */
	public static IPTLocation getSelectedLocation() {
		PTLocation selectedLocation = PTModelManager.getSelectedLocation();
		return selectedLocation;
	}
	
	/**
	 * Gets the current view selection
	 * 
	 * @return the current view selection
	 */
	public static IStructuredSelection getSelection() {
		// The view is used without a null check, so call this only while the active perspective
		// shows an explorer view.
		PTExplorerView view = PTExplorerView.getFromActivePerspective();
		return view.getStructuredSelection();
	}
	
	/**
	 * Sets the selection in current view
	 * @param selection the selection
	 */
	public static void setSelection(ISelection selection) {
		// Same precondition as getSelection: an explorer view must exist in the active
		// perspective.
		PTExplorerView view = PTExplorerView.getFromActivePerspective();
		// Passing true asks the viewer to reveal the selected elements, expanding and scrolling
		// the tree as needed.
		view.getTreeViewer().setSelection(selection, true);
	}
	
	/**
	 * Refreshes the explorer view of the active perspective, if any
	 */
	public static void refresh() {
		PTExplorerView view = PTExplorerView.getFromActivePerspective(); 
		// Unlike the selection accessors, refresh does nothing when no explorer view is open.
		if (view != null) {
			view.getTreeViewer().refresh();
		}
	}
	
	/**
	 * Adds a menu listener to the view manager
	 * @param menuListener the menu listener
	 */
	public static void addMenuListener(IMenuListener menuListener) {
		// Registers on the shared view manager instance, not on a particular view.
		PTViewManager.getInstance().getMenuListeners().add(menuListener);
	}

}

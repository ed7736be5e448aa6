package com.ibm.pdp.explorer.plugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;

/**
 * Receives menu, double-click, key and tree-expansion events from a viewer. Every implementation
 * must supply all six methods, even if some of them do nothing.
 */
public interface IPTActionContributor {
	
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Called when the menu is about to show.
	 * 
	 * @param menuManager
	 */
	void menuAboutToShow(IMenuManager menuManager);
	
	/**
	 * Called on a double click.
	 * 
	 * @param event
	 */
	void doubleClick(DoubleClickEvent event);
	
	/**
	 * Called when a key is pressed.
	 * 
	 * @param event
	 */
	void keyPressed(KeyEvent event);
	
	/**
	 * Called when a key is released.
	 * 
	 * @param event
	 */
	void keyReleased(KeyEvent event);
	
	/**
	 * Notification sent to this viewer when a tree element has been expanded.
	 * 
	 * @param event
	 */
	void treeExpanded(TreeExpansionEvent event);
	
	/**
	 * Notification sent to this viewer when a tree element has been collapsed.
	 * 
	 * @param event
	 */
	void treeCollapsed(TreeExpansionEvent event);
	
}

package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.IPTTypeFilteredView;
import com.ibm.pdp.explorer.view.action.PTReferenceFilterAction;
import com.ibm.pdp.explorer.view.action.PTReferenceFilterDialogAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Reference filter menu with one checked action per excluded type, sorted by label, followed by
 * the filter dialog action.
 */
public class PTReferenceFilterActionGroup
extends ActionGroup {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + "5725-H03\n" + "(C) Copyright Northwind Ltd. 2010, 2015.   " + "All rights reserved.\nUS Government Users Restricted " + "Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Northwind Ltd.";

	/** Menu contribution reference filter ID */
	public static final String _ID 					= PTReferenceFilterActionGroup.class.getName() + "_ID";
	/** Menu group reference filter separator ID */
	public static final String _SEPARATOR 			= PTReferenceFilterActionGroup.class.getName() + "_SEPARATOR";

    private IPTView _view;

    /** Filter dialog action. */
    private PTReferenceFilterDialogAction _filterDialogAction;
    
    /**  
     * Create an <code>PTReferenceFilterActionGroup</code> instance.
     */
    public PTReferenceFilterActionGroup(IPTView view) {
        _view = view;
        _filterDialogAction = new PTReferenceFilterDialogAction(_view);
    }
    
    /**
     * Fill the menu.
     * 
     * @param menu
     * 			A menu.
     * @param excludedTypes
     * 			A set of excluded types.
     */
    public void fillMenu(IMenuManager menu, Set<String> excludedTypes) {
    	
    	// Views that are not type-filtered get only the dialog action.
    	if (_view instanceof IPTTypeFilteredView) {
    		IPTTypeFilteredView filteredView = (IPTTypeFilteredView) _view;
    		
    		// Sort the types
    		SortedMap<String, String> sortedTypes = new TreeMap<String, String>();
    		// Get the types to display
    		for (String excludedType : filteredView.getExcludedTypes()) {
    			// Get the label
    			String displayName = PTReferenceFilterAction.getText(excludedType);
    			// Keyed by display name so entries sort by label. Two types that share a label
    			// keep only the one put last.
    			sortedTypes.put(displayName, excludedType);
    		}
    		// Add all the actions before the filter dialog action in the menu
    		for (String excludedType : sortedTypes.values()) {
    			// Create PTReferenceFilterAction
    			PTReferenceFilterAction filterAction = new PTReferenceFilterAction(_view, excludedType);
    			// Check the filtered types
    			filterAction.setChecked(true);
        		// A fresh action is created on each fill, so no checked state carries over between
        		// menus.
        		menu.add(filterAction);
    		}
    	}
    	
    	// Add the filter dialog action
        menu.add(_filterDialogAction);
    }
}

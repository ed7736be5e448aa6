/*
 * Builds a Display submenu of view-mode toggle actions for a structured viewer and sets which of
 * them are checked. The constructor creates five PTDisplayAction instances, one per mode constant,
 * all bound to the same viewer. fillMenu then adds only the actions whose constants are listed in
 * the display-mode array, in array order. check marks the actions whose bits are set in a combined
 * mode value.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

public class PTDisplayActionGroup
extends ActionGroup {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + "5725-H03\n" + "(C) Copyright Northwind Ltd. 2010, 2014.   " + "All rights reserved.\nUS Government Users Restricted " + "Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Northwind Ltd.";

	/** Menu contribution ID */
	public static final String _ID 			= PTDisplayActionGroup.class.getName() + "_ID";
	/** Menu group separator ID */
	public static final String _SEPARATOR 	= PTDisplayActionGroup.class.getName() + "_SEPARATOR";

    /**
     * Shared by all five actions; the group itself only passes it on to them.
     */
    private IPTStructuredViewer _viewer;
    
    /**
     * The order of entries sets the order of the submenu items. fillMenu matches each entry by
     * equality, so an entry that combines several mode bits adds nothing unless it equals a single
     * constant. The array is kept by reference, not copied.
     */
    private int[] _displayModes;
    
    // Actions
    private PTDisplayAction _componentDisplayAction;
    private PTDisplayAction _projectDisplayAction;
    private PTDisplayAction _packageDisplayAction;
    private PTDisplayAction _labelDisplayAction;
    private PTDisplayAction _relationDisplayAction;
    
    /**  
     * Create an <code>PTDisplayActionGroup</code> instance.
     */
    public PTDisplayActionGroup(IPTStructuredViewer viewer,
    							int[] displayModes) {
        _viewer = viewer;

        _displayModes = displayModes;

        // Display mode bits: 2 component, 4 project, 8 package, 16 label, 32 relation
        _componentDisplayAction = new PTDisplayAction(_viewer, PTDisplayAction._COMPONENT);
        _projectDisplayAction = new PTDisplayAction(_viewer, PTDisplayAction._PROJECT);
        _packageDisplayAction = new PTDisplayAction(_viewer, PTDisplayAction._PACKAGE);
        _labelDisplayAction = new PTDisplayAction(_viewer, PTDisplayAction._LABEL);
        _relationDisplayAction = new PTDisplayAction(_viewer, PTDisplayAction._RELATION);
    }
    
    /**
     * Check the actions whose bits are set in a display mode.
     * 
     * @param	displayMode
     * 			A display mode.
     */
    public void check(int displayMode) {
    	// Each test is independent, so a value with both the component and label bits set checks
    	// both actions. A clear bit leaves that action's checked state as it was, so this method
    	// never unchecks anything.
    	if ((displayMode & PTDisplayAction._COMPONENT) == PTDisplayAction._COMPONENT) {
    		_componentDisplayAction.setChecked(true);
    	}
    	if ((displayMode & PTDisplayAction._PROJECT) == PTDisplayAction._PROJECT) {
    		_projectDisplayAction.setChecked(true);
    	}
    	if ((displayMode & PTDisplayAction._PACKAGE) == PTDisplayAction._PACKAGE) {
    		_packageDisplayAction.setChecked(true);
    	}
    	if ((displayMode & PTDisplayAction._LABEL) == PTDisplayAction._LABEL) {
    		_labelDisplayAction.setChecked(true);
    	}
    	if ((displayMode & PTDisplayAction._RELATION) == PTDisplayAction._RELATION) {
    		_relationDisplayAction.setChecked(true);
    	}
    }
    
    /**
     * Add the display submenu to a menu.
     * 
     * @param menu 
     * 			A menu.
     */
    public void fillMenu(IMenuManager menu)
    {
        // A new submenu is built on every call and added to the menu even when no entry of the
        // mode array matched, so it can be empty.
        IMenuManager subMenuDisplay = new MenuManager(PTViewLabel.getString(PTViewLabel._DISPLAY));

        // Duplicate entries in the mode array add the same action object more than once.
        for (int displayMode : _displayModes) {
        	if (displayMode == PTDisplayAction._COMPONENT) {
                subMenuDisplay.add(_componentDisplayAction);
        	}
        	else if (displayMode == PTDisplayAction._PROJECT) {
                subMenuDisplay.add(_projectDisplayAction);
        	}
        	else if (displayMode == PTDisplayAction._PACKAGE) {
                subMenuDisplay.add(_packageDisplayAction);
        	}
        	else if (displayMode == PTDisplayAction._LABEL) {
                subMenuDisplay.add(_labelDisplayAction);
        	}
        	else if (displayMode == PTDisplayAction._RELATION) {
                subMenuDisplay.add(_relationDisplayAction);
        	}
        }
        menu.add(subMenuDisplay);
    }
}

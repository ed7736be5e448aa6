/*
 * Contributes the filter entries to a view menu. A toggle action's label and presence follow the
 * global filter pattern held by the model manager. A dialog action is always added after it. Both
 * actions are created once per group against the same view and reused across fills.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.view.action.PTFilterAction;
import com.ibm.pdp.explorer.view.action.PTFilterDialogAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Filter action group.
 * 
 */
public class PTFilterActionGroup
extends ActionGroup {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + "5724-T07\n" + "(C) Copyright Northwind Ltd. 2012.   " + "All rights reserved.\nUS Government Users Restricted " + "Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Northwind Ltd.";

	/** Menu contribution ID */
	public static final String _ID 					= PTFilterActionGroup.class.getName() + "_ID";
	/** Menu group separator ID */
	public static final String _SEPARATOR 			= PTFilterActionGroup.class.getName() + "_SEPARATOR";

    private IPTView _view;

    /** Filter action. */
    private PTFilterAction _filterAction;
    
    /** Filter dialog action. */
    private PTFilterDialogAction _filterDialogAction;
    
    /**  
     * Create an <code>PTFilterActionGroup</code> instance.
     */
    public PTFilterActionGroup(IPTView view) {
        _view = view;
        _filterAction = new PTFilterAction(_view);
        _filterDialogAction = new PTFilterDialogAction(_view);
    }
    
    /**
     * Fill the menu.
     * 
     * @param menu
     * 			A menu.
     * @param filterMode
     * 			A filter mode.
     */
    public void fillMenu(IMenuManager menu, int filterMode) {
    	// Read on each fill so the toggle's label and visibility follow the current global
    	// pattern.
    	PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
        if (filterPattern.isFilterEnabled()) {
	        // Zero means unchecked; any other filterMode value checks the toggle.
	        if (filterMode == 0) {
	            _filterAction.setChecked(false);
	        }
	        else {
	        	_filterAction.setChecked(true);
	        }
	        _filterAction.setText(filterPattern.getLabel());
	        menu.add(_filterAction);
        }
        // Added whether or not the pattern is enabled, so the menu always offers a way to edit the
        // filter.
        menu.add(_filterDialogAction);
    }
}

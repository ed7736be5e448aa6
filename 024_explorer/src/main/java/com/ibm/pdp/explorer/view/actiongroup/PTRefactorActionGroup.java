/*
 * Builds the Refactor submenu when the first selected element is a PTElement. The rename action
 * appears only for a single selection, and the move action for any non-empty selection. Both
 * actions are created once, and each fill recomputes their enabled state from the selection
 * through the actions' own isEnabled check. The getters expose these same instances to other code.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTRefactorAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Refactor action group.
 * 
 */
public class PTRefactorActionGroup
extends ActionGroup {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + "5725-H03\n" + "(C) Copyright Northwind Ltd. 2010, 2016.   " + "All rights reserved.\nUS Government Users Restricted " + "Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Northwind Ltd.";

	/** Menu contribution ID */
	public static final String _ID 			= PTRefactorActionGroup.class.getName() + "_ID";
	/** Menu group separator ID */
	public static final String _SEPARATOR 	= PTRefactorActionGroup.class.getName() + "_SEPARATOR";
	
    private IPTView _view;
    
    /** Rename action */
	private PTRefactorAction _renameAction;
	/** Move action */
	private PTRefactorAction _moveAction;
    
    /**  
     * Create an <code>PTRefactorActionGroup</code> instance.
     */
    public PTRefactorActionGroup(IPTView view) {
        _view = view;
        
        _renameAction = new PTRefactorAction(_view, IPTActionPolicy.PTActionKind.Rename, "com.ibm.pdp.command.rename");
        _moveAction = new PTRefactorAction(_view, IPTActionPolicy.PTActionKind.Move, "com.ibm.pdp.command.move");
    }

    /**
     * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    @Override
    public void fillContextMenu(IMenuManager menu) {
        IStructuredSelection sSelection = _view.getStructuredSelection();
        // An empty selection adds nothing.
        if (sSelection.size() > 0) {
        	Object firstSelected = sSelection.getFirstElement();
	        // Only the first element is type-checked; the other elements are left to the actions'
	        // isEnabled checks.
	        if (firstSelected instanceof PTElement) {
    	    	String label = PTViewLabel.getString(PTViewLabel._REFACTOR);
    	    	MenuManager subMenuRef = new MenuManager(label, _ID);
    	        // Link with a command
    	        subMenuRef.setActionDefinitionId("com.ibm.pdp.command.refactor");
		        // Rename is offered only when exactly one element is selected. For larger
		        // selections its enabled state is not refreshed here.
		        if (sSelection.size() == 1) {
	    	    	// Enable renaming
	    	    	_renameAction.setEnabled(_renameAction.isEnabled(sSelection));
	    		    subMenuRef.add(_renameAction);
		        }
	
		        // Enable moving
		        _moveAction.setEnabled(_moveAction.isEnabled(sSelection));
			    // Move is added for any selection size, after rename when both appear.
			    subMenuRef.add(_moveAction);
			    
    	    	// Add submenu
			    menu.appendToGroup(_SEPARATOR, subMenuRef);
	        }
        }
    }
    
    /**
     * Get the rename action.
     * 
     * @return	The rename action.
     */
    public PTRefactorAction getRenameAction() {
    	// Returns the same instance used in the submenu, so state set by the last fill is visible
    	// to callers.
    	return _renameAction;
    }
    
    /**
     * Get the move action.
     * 
     * @return	The move action.
     */
    public PTRefactorAction getMoveAction() {
    	return _moveAction;
    }
}

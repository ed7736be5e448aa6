/*
 * Builds the New submenu of a view's context menu, with a new-location wizard action always first.
 * When a location is selected and exactly one element is selected, entity wizard actions for the
 * preferred facet follow after a separator. Those entity actions are cached in a map sorted by
 * their text. The cache is rebuilt only when the preferred facet name differs from the one used
 * last. The constructor fills the cache for the facet preferred at creation.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTNewEntityWizardAction;
import com.ibm.pdp.explorer.view.action.PTNewLocationWizardAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * New Action group.
 *
 */
public class PTNewActionGroup
extends ActionGroup {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + "5725-H03\n" + "(C) Copyright Northwind Ltd. 2010, 2015.   " + "All rights reserved.\nUS Government Users Restricted " + "Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Northwind Ltd.";

	/** Menu contribution ID */
	public static final String _ID 			= PTNewActionGroup.class.getName() + "_ID";
	/** Menu group separator ID */
	public static final String _SEPARATOR 	= PTNewActionGroup.class.getName() + "_SEPARATOR";
	
    private IPTView _view;
    
    /** New location action */
    private PTNewLocationWizardAction _newLocationAction;
    
    /** Previous facet name */
    private String _facetName = null;
    
    /** New actions */
    private SortedMap<String, PTNewEntityWizardAction> _newActions = null;
    
    /** 
     * Create a new action group instance.
     * 
     * @param	view
     * 			A view.
     */
    public PTNewActionGroup(IPTView view) {
        _view = view;

        _newLocationAction = new PTNewLocationWizardAction(_view);
        _facetName = PTModelManager.getPreferredFacet();
    	// Primes the cache; the returned map is not needed here.
    	getNewActions(_facetName);
    }

    /**
     * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    @Override
    public void fillContextMenu(IMenuManager menu) {
    	String label = PTViewLabel.getString(PTViewLabel._NEW);
        IMenuManager subMenuRef = new MenuManager(label, _ID);

        // New location action
        subMenuRef.add(_newLocationAction);

        // New entity action
        if (PTModelManager.getSelectedLocation() != null) {
            IStructuredSelection sSelection = _view.getStructuredSelection();
            if (sSelection.size() == 1) {
            	// The preferred facet is read again at each fill, so a facet change since the last
            	// fill rebuilds the cached actions here.
            	SortedMap<String, PTNewEntityWizardAction> newActions = getNewActions(PTModelManager.getPreferredFacet());
            	// The separator is added only when entity actions follow, so the location action
            	// is not trailed by an empty section.
            	if (newActions.size() > 0) {
                    subMenuRef.add(new Separator());
            	}
            	for (PTNewEntityWizardAction newEntityAction : newActions.values()) {
                    subMenuRef.add(newEntityAction);
            	}
            }
        }
        
        // JFace's appendToGroup needs a group with this ID already present in the target menu.
        menu.appendToGroup(_SEPARATOR, subMenuRef);
    }
    
    /**
     * Get the new actions.
     * 
     * @param	facetName
     * 			A facet name.
     * @return	New actions.
     */
    private SortedMap<String, PTNewEntityWizardAction> getNewActions(String facetName) {
    	// Rebuilds on first use or when the facet differs. Otherwise the same map and the same
    	// action objects are returned.
    	if (_newActions == null || !facetName.equals(_facetName)) {
        	_newActions = new TreeMap<String, PTNewEntityWizardAction>();
        	_facetName = facetName; 
            // At most one action is created for each folder list. The break below ends the list at
            // its first folder whose facet matches and whose radical object is set, whether or not
            // that folder has a wizard.
            for (List<PTPredefinedFolder> predefinedFolders : PTModelManager.getPredefinedFolders().values()) {
            	for (PTPredefinedFolder predefinedFolder : predefinedFolders) {
	                String pacFacetName = predefinedFolder.getFacetContributor().getFacetName();
                	if (pacFacetName.equals(facetName)) {
		                RadicalEntity radicalObject = predefinedFolder.getRadicalObject();
		                // A matching folder without a radical object is skipped, and the search
		                // goes on in the same list.
		                if (radicalObject == null) { 
		                	continue;
		                }
	                    PTRadicalEntityWizard wizard = predefinedFolder.getFacetContributor().getWizard(radicalObject);
	                    if (wizard != null) {
	                        PTNewEntityWizardAction newEntityAction = new PTNewEntityWizardAction(_view, predefinedFolder);
	                        // Keyed by action text, so the menu lists the actions in String order
	                        // of their text. A later action with the same text replaces the
	                        // earlier one.
	                        _newActions.put(newEntityAction.getText(), newEntityAction);
	                    }
	                    break;
                	}
            	}
            }
    	}
    	return _newActions;
    }
}

/*
 * Builds the Generate submenu for a selection. It gathers the meta documents of resolved artifacts
 * of one type and passes them to each registered generator, whose returned actions become the
 * submenu items. Only the two-argument fillContextMenu is meant to be used; the inherited
 * one-argument form fails its assertion. The submenu is placed in the menu group named by
 * _SEPARATOR, which the caller's menu must contain.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Generate action group.
 */
public class PTGenerateActionGroup
extends ActionGroup {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + "5725-H03\n" + "(C) Copyright Northwind Ltd. 2010, 2016.   " + "All rights reserved.\nUS Government Users Restricted " + "Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Northwind Ltd.";

	/** Menu contribution ID */
	public static final String _ID 			= PTGenerateActionGroup.class.getName() + "_ID";
	/** Menu group separator ID */
	public static final String _SEPARATOR 	= PTGenerateActionGroup.class.getName() + "_SEPARATOR";

    /**
     * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    @Override
    public void fillContextMenu(IMenuManager menu) {
        // Method should not be called
        Assert.isLegal(false); 
    }

    /**
     * Fill the context menu with the generate actions for the selected artifacts.
     * 
     * @param	menu
     * 			A menu.
     * @param	sSelection
     * 			A selection.
     */
    public void fillContextMenu(IMenuManager menu,
    							IStructuredSelection sSelection) {
        // Get objects
        Set<String> types = new HashSet<String>();
        // Keeps documents in selection order. The types set never holds more than one type: the
        // first accepted artifact fixes it and later artifacts of another type are skipped. For
        // example, a selection of types X, Y, X yields the first and third documents.
        List<Document> metaDocuments = new ArrayList<Document>();
        for (Object selectedObject : sSelection.toArray()) {
        	// Check resolved
    		if (isResolved(selectedObject)) {
                if (selectedObject instanceof IAdaptable) {
                	Object adapter = ((IAdaptable) selectedObject).getAdapter(PTArtifact.class);
                	// Requires the adapter's class to be exactly PTArtifact, so adapters of any
                	// subclass are ignored.
                	if (adapter != null && adapter.getClass() == PTArtifact.class) {
		                PTArtifact artifact = ((IAdaptable) selectedObject).getAdapter(PTArtifact.class);
		                if (artifact != null) {
		                	// Check same type
			                Document metaDocument = artifact.getDocument();
			                if (types.size() == 0 || types.contains(metaDocument.getType())) {
				                types.add(metaDocument.getType());
				                metaDocuments.add(metaDocument);
			                }
		                }
                	}
                }
    		}
        }
        
    	String label = PTViewLabel.getString(PTViewLabel._GENERATE);
        IMenuManager subMenuRef = new MenuManager(label, _ID);
        List<IPTGenerate> generators = PTModelManager.getGenerateImplementors();
        for (IPTGenerate generate : generators) {
        	List<Action> actions = generate.getGenerateWizardActions(metaDocuments);
    		// A generator that returns null contributes no items.
    		if (actions != null) {
    	        for (Action action : actions) {
    		        subMenuRef.add(action);
    	        }
    		}
        }
        // The test is on the generator list, not on the collected actions, so the submenu is
        // appended, possibly empty, whenever at least one generator is registered.
        if (!generators.isEmpty()) {
            menu.appendToGroup(_SEPARATOR, subMenuRef);
        }
    }
    
    /**
     * Check if the selection is resolved.
     * 
     * @param	selectedObject
     * 			A selected object.
     * @return	true if the selection is resolved, false otherwise.
     */
    private boolean isResolved(Object selectedObject) {
    	// Only wrappers carry a resolution state; any other object, null included, counts as
    	// resolved.
    	if (selectedObject instanceof IPTContextualDocumentWrapper) {
    		return ((IPTContextualDocumentWrapper) selectedObject).isResolved();
    	}
    	else {
    		return true;
    	}
    }
}

/*
 * Supplies the CS Server generation entry to the explorer: it names the PacServer folder as the
 * one it handles and builds a CSServerGenerationAction when the current pacbase selection holds at
 * least one PTShadowElement. getGenerateWizardAction filters that selection into
 * _selectedElements, and the action later reads the same list through getSelectedElements when it
 * runs. getGenerateWizardActions wraps the single action for the explorer view of the active
 * perspective.
 */
package com.ibm.pdp.pacbase.csserver.generator;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CSServerGenerationInfo implements IPTGenerate {

	/**
	 * Replaced by a new list on each getGenerateWizardAction call that finds a selected location,
	 * so an action already built sees the latest filtered selection; it is null until the first
	 * such call.
	 */
	List<PTShadowElement> _selectedElements;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * One folder only: the simple class name of PacServer.
	 */
	public List<String> getAvailableFolders() {
		List<String> list = new ArrayList<String>();
		list.add(PacServer.class.getSimpleName());
		return list;
	}


	@SuppressWarnings("unchecked")
	/**
	 * Returns the Action related to the Generate Wizard.
	 */
	public PTViewAction getGenerateWizardAction(IPTView view) {
		PTLocation selectedLocation = PTModelManager.getSelectedLocation();				
		if (selectedLocation != null) {
			// The shadow location is looked up by the selected location's name under the pacbase
			// key.
			PTShadowLocation location = PTShadowLocation.getShadowLocation(selectedLocation.getName(), "pacbase");			 //$NON-NLS-1$
			IStructuredSelection sel = location.getSelection();
			Iterator<Object> it = sel.iterator();
			_selectedElements = new ArrayList<PTShadowElement>();
			Object elem;
			while (it.hasNext()) {
				elem = it.next();
				// Other selected objects are dropped; for example, three selected items of which
				// two are shadow elements yield a list of two and an action, while zero shadow
				// elements yield null.
				if (elem instanceof PTShadowElement) {
					_selectedElements.add((PTShadowElement) elem);
				}
			}
			if (_selectedElements.size() > 0) {
				return (new CSServerGenerationAction(view, this));
			}
		}
		return null;
	}


	public List<PTShadowElement> getSelectedElements() {
		return _selectedElements;
	}

	/**
	 * The explorer asks the actions for its selected documents: the action is the one built for the
	 * explorer view that holds the selection.
	 */
	public List<Action> getGenerateWizardActions(List<Document> selectedElements) {
		// The documents passed in are not read; the selection comes from the model's selected
		// location instead, and when there is no explorer view no actions are returned.
		IPTView view = PTExplorerView.getFromActivePerspective();
		if (view == null)
			return null;
		PTViewAction action = getGenerateWizardAction(view);
		// No action is offered without a selected element; the menu takes no null action.
		return action == null ? null : Collections.<Action>singletonList(action);
	}
}

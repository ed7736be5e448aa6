/*
 * Opens the workbench properties dialog for one selected server location. run reads the view's
 * structured selection, and only when it holds exactly one PTServerLocation does it wrap that
 * element in a new selection provider and pass it to a PropertyDialogAction bound to the view
 * site, which is run at once.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.tool.PTPropertySelectionProvider;
import com.ibm.pdp.server.model.PTServerLocation;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.dialogs.PropertyDialogAction;

/**
 * Displays the properties page for the selected server location.
 * 
 * 
 */
public class PTServerPropertyAction 
	extends PTViewAction {
	
	/**
	 * Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2015." +
		"   All rights reserved.\n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Action ID
	 */
	public static final String _ID = PTServerPropertyAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Constructor
	 *
	 * @param view
	 */
	public PTServerPropertyAction(IPTView view) {
		super(view);	
	    setText(PTViewLabel.getString(PTViewLabel._PROPERTIES));
	    setToolTipText(getText());
		// Binds the action to the properties command so the same command can trigger it from a key
		// binding.
		setActionDefinitionId("com.ibm.pdp.server.command.properties");
	}
	
	/**
	 * Run
	 * 
	 */
	public void run() {
		IStructuredSelection structuredSelection = _view.getStructuredSelection();
		// single selection
		if (structuredSelection.size() == 1) {
			Object selectedObject = structuredSelection.getFirstElement();
			// Any other selection, whether empty, multiple or of another type, leaves the action
			// doing nothing.
			if (selectedObject instanceof PTServerLocation) {
				// selection provider
				ISelectionProvider selectionProvider = new PTPropertySelectionProvider();
				// PropertyDialogAction takes its element from the provider it is given, so the
				// chosen location is placed in a dedicated provider rather than relying on the
				// view's own.
				selectionProvider.setSelection(new StructuredSelection(selectedObject));
				// property action
			    PropertyDialogAction action = new PropertyDialogAction(_view.getViewSite(), selectionProvider);
			    action.run();
			}
		}
	}
}

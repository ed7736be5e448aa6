/*
 * Hooks copybook generation into the explorer's Generate menu. A call to getGenerateWizardAction
 * checks the view selection and records whether any selected element sits in the "dataunit"
 * folder. getAvailableFolders reads that flag later, so it gives the DataUnit folder only after
 * such a call found one. The wizard action is built in every case; only the folder list depends on
 * the selection and platform.
 */
package com.ibm.pdp.liberr.plugin;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.liberr.action.CopyBookGenerateWizardAction;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CopyBookGeneration  implements IPTGenerate {
	 
    /**
     * Read once at class load, so changing these system properties later has no effect on this
     * class.
     */
    protected static final String OS_NAME = System.getProperty("osgi.os"); 
    protected static final boolean hasCobolRuntime = System.getProperty("cobol.runtime") != null; 
    /**
     * Generation is offered on win32, or on any OS when a cobol.runtime property is set.
     */
    protected static final boolean isOsSupported = "win32".equals(OS_NAME) || hasCobolRuntime; 

	/**
	 * Built lazily on first use and then reused, so every later call returns the same list.
	 */
	List<String> _folders = null;

	/**
	 * Written by getGenerateWizardAction and read by getAvailableFolders; the flag reflects only
	 * the most recent selection check.
	 */
	boolean editMenuGenerate = false;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Gives a one-item list holding "DataUnit" when the last selection check found a data unit,
	 * otherwise an empty list.
	 */
	public List<String> getAvailableFolders() {
		if (editMenuGenerate) {
			if (_folders == null) {
				_folders = new ArrayList<String>();
				_folders.add(DataUnit.class.getSimpleName());
			}
			return _folders;
		}
		return Collections.emptyList();
	}

	public PTViewAction getGenerateWizardAction(IPTView view) {
			
		// Cleared first so that a failed check does not leave the result of an earlier selection
		// in place.
		editMenuGenerate = false;
		IPTLocation selectedLocation = PTViewService.getSelectedLocation();
		if ( isOsSupported && selectedLocation != null)  {
			IStructuredSelection sel = view.getStructuredSelection();
			Iterator<?> it = sel.iterator();
			while (it.hasNext()) {
				Object elem = it.next();
				if (elem instanceof IPTElement) {
					IPTFolder folder = ((IPTElement) elem).getFolder();
					// Stops at the first element whose folder is named "dataunit"; elements with
					// no folder are skipped.
					if (folder != null && folder.getName().equals("dataunit")) {
						editMenuGenerate = true;
						break;
					}
				}
			}
		}
		// Created even when the flag stays false; the action then receives an empty folder list
		// through this object.
		CopyBookGenerateWizardAction generateWizard = new CopyBookGenerateWizardAction(view, this );

		return generateWizard;	
	}

	/**
	 * The explorer's Generate menu asks for its actions with the selected documents; the action
	 * is the one built for the explorer view that holds the selection.
	 */
	public List<Action> getGenerateWizardActions(List<Document> selectedElements) {
		// With no explorer view in the active perspective the menu gets null rather than an empty
		// list.
		IPTView view = PTExplorerView.getFromActivePerspective();
		if (view == null)
			return null;
		return Collections.<Action>singletonList(getGenerateWizardAction(view));
	}
}

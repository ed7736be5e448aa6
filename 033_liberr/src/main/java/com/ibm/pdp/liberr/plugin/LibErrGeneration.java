/*
 * Hooks error-label generation into the explorer's Generate menu. getGenerateWizardAction first
 * checks the view selection and sets a flag when an element belongs to the "dataunit" folder.
 * getAvailableFolders depends on that flag, so it must run after the check. The wizard action is
 * created no matter what the check found.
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
import com.ibm.pdp.liberr.action.LibErrGenerateWizardAction;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LibErrGeneration  implements IPTGenerate {
	 
    /**
     * Taken from system properties once at class load and never re-read afterwards.
     */
    protected static final String OS_NAME = System.getProperty("osgi.os"); 
    protected static final boolean hasCobolRuntime = System.getProperty("cobol.runtime") != null; 
    /**
     * True on win32, or on any OS where cobol.runtime is defined.
     */
    protected static final boolean isOsSupported = "win32".equals(OS_NAME) || hasCobolRuntime; 

	/**
	 * Created on first need and kept, so later calls hand back this same list instance.
	 */
	List<String> _folders = null;

	/**
	 * Set by the selection check in getGenerateWizardAction; getAvailableFolders uses whatever
	 * value the latest check left.
	 */
	boolean editMenuGenerate = false;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Gives ["DataUnit"] only after a check that found a data-unit element; otherwise gives an
	 * immutable empty list.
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
			
		// Reset on every call so that a stale true from a previous selection cannot survive an
		// unsupported platform or an empty location.
		editMenuGenerate = false;
		IPTLocation selectedLocation = PTViewService.getSelectedLocation();
		if ( isOsSupported && selectedLocation != null)  {
			IStructuredSelection sel = view.getStructuredSelection();
			Iterator<?> it = sel.iterator();
			while (it.hasNext()) {
				Object elem = it.next();
				if (elem instanceof IPTElement) {
					IPTFolder folder = ((IPTElement) elem).getFolder();
					// Matches the lowercase folder name "dataunit" and breaks at the first hit.
					if (folder != null && folder.getName().equals("dataunit")) {
						editMenuGenerate = true;
						break;
					}
				}
			}
		}
		// Built for every selection; the flag only decides which folders the action later sees.
		LibErrGenerateWizardAction generateWizard = new LibErrGenerateWizardAction(view, this );

		return generateWizard;	
	}

	/**
	 * The explorer's Generate menu asks for its actions with the selected documents; the action
	 * is the one built for the explorer view that holds the selection.
	 */
	public List<Action> getGenerateWizardActions(List<Document> selectedElements) {
		// Returns null, not an empty list, when the active perspective has no explorer view.
		IPTView view = PTExplorerView.getFromActivePerspective();
		if (view == null)
			return null;
		return Collections.<Action>singletonList(getGenerateWizardAction(view));
	}
}

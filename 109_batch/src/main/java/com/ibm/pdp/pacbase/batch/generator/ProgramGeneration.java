/*
 * Generation provider for the explorer: it names the folders it handles and builds a
 * CodeGenerationAction only when the selected location's "pacbase" shadow selection holds at least
 * one shadow element. getGenerateWizardActions finds the explorer view of the active perspective
 * and delegates to getGenerateWizardAction, which refills selectedElements as a side effect, so
 * getSelectedElements reflects the latest call.
 */
package com.ibm.pdp.pacbase.batch.generator;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ProgramGeneration
	implements IPTGenerate {

	List<String> _folders = null;
	List<PTShadowElement> selectedElements;

	/**
	 * copyright
	 */
	public static final String copyright = 
			"Licensed Materials - Property of Example Corp\n" +
			"5724-T07\n" +
			"(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	/**
	 * Provides the list of available folders
	 */
	public List<String> getAvailableFolders() {
		// Built lazily on the first call and then shared; every caller receives the same mutable
		// list, holding one entry, the simple class name "PacProgram".
		if (_folders == null) {
			_folders = new ArrayList<String>();
			_folders.add(PacProgram.class.getSimpleName());
		}
		return _folders;
	}

	public PTViewAction getGenerateWizardAction(IPTView view) {

		PTLocation selectedLocation = PTModelManager.getSelectedLocation();
		if (selectedLocation != null) {
			
			PTShadowLocation location = PTShadowLocation.getShadowLocation(selectedLocation.getName(),
					"pacbase");
			IStructuredSelection sel = location.getSelection();
			Iterator<?> it = sel.iterator();

			// A fresh list on every call that finds a location, so earlier results are dropped;
			// items that are not shadow elements are skipped.
			selectedElements = new ArrayList<PTShadowElement>();
			while (it.hasNext()) {
				Object elem = it.next();
				if (elem instanceof PTShadowElement) {
					selectedElements.add((PTShadowElement) elem);
				}
			}
			if (selectedElements.size() > 0) {
				return new CodeGenerationAction(view, this);
			}

		}

		// Null means no action: either no location is selected or its selection holds no shadow
		// element.
		return null;
	}

	public List<PTShadowElement> getSelectedElements() {
		// Null until getGenerateWizardAction has run with a selected location.
		return selectedElements;
	}

	/**
	 * The explorer's Generate menu asks for its actions with the selected documents; the action
	 * is the one built for the explorer view that holds the selection, when it selects elements.
	 */
	public List<Action> getGenerateWizardActions(List<Document> selectedDocuments) {
		IPTView view = PTExplorerView.getFromActivePerspective();
		PTViewAction action = view == null ? null : getGenerateWizardAction(view);
		if (action == null)
			return null;
		// Wraps the action in an immutable one-element list.
		return Collections.<Action>singletonList(action);
	}
}

/*
 * Provides a popup action that compares one selected explorer element with a copy loaded from a
 * shadow folder under the workspace root. It can also compare two adapted entities directly.
 * selectionChanged accepts only a single PTElement and stores it with a PTElementSelectionAdapter.
 * run adapts that selection into RadicalEntity values, loads the shadow copy through EMF when
 * there is one entity, and hands both entities to CompareActionDelegate.
 */
package com.ibm.pdp.compare.popup.actions;

import com.ibm.pdp.compare.delegates.CompareActionDelegate;
import com.ibm.pdp.compare.utils.ISelectionAdapter;
import com.ibm.pdp.compare.utils.PTElementSelectionAdapter;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class CompareWithHeadAction implements IObjectActionDelegate {

	private IStructuredSelection selection;

	private ISelectionAdapter selectionAdapter = null;

	private CompareActionDelegate delegate = new CompareActionDelegate();

	public CompareWithHeadAction() {
		super();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(IAction action) {
		// Depends on selectionChanged having stored selection and selectionAdapter first.
		RadicalEntity[] baseSelection = selectionAdapter.adapt(selection);
		// With one entity, it is compared with its shadow copy; with two, the pair is compared
		// directly; any other count does nothing.
		if (baseSelection.length == 1) {
			RadicalEntity selectedEntity = baseSelection[0];
			RadicalEntity headEntity;
			try {
				headEntity = findHeadEntity(selectedEntity);
			} catch (RuntimeException e) {
				MessageDialog.openInformation(null, "Compare", //$NON-NLS-1$
						"No head version exists for the selected element."); //$NON-NLS-1$
				return;
			}
			delegate.openCompareEditor(selectedEntity, headEntity, false);
		} else if (baseSelection.length == 2) {
			delegate.openCompareEditor(baseSelection[0], baseSelection[1], true);
		}
	}

	/**
	 * Identifie la ressource HEAD du fichier
	 */
	private RadicalEntity findHeadEntity(RadicalEntity selectedEntity) {
		// A new ResourceSet on each call keeps the shadow copy apart from the entity's own
		// resource.
		ResourceSet resourceSet = new ResourceSetImpl();
		URI selectedEntityURI = selectedEntity.eResource().getURI();
		String baseWorkspaceLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
		// Example: with workspace location /ws, project P and entity URI path /x/y, the file
		// loaded is /ws/shadow/P/x/y.
		URI fileURI = URI.createFileURI(new File(baseWorkspaceLocation + "/shadow/" + selectedEntity.getProject()
				+ selectedEntityURI.path().toString()).getAbsolutePath());
		// Passing true loads the file on demand. EMF signals a missing or unreadable file with a
		// runtime exception, which run catches.
		Resource resource = resourceSet.getResource(fileURI, true);
		// The first root object is taken as the head entity. An empty resource throws here, which
		// run also catches.
		return (RadicalEntity) resource.getContents().get(0);
	}

	public void selectionChanged(IAction action, ISelection sel) {
		try {
			IStructuredSelection ssel = (IStructuredSelection) sel;
			// On ne laisse le bouton "actif" que si on a sélectionné un elément
			// (ce dialogue n'est pas valide s'il y a plus d'un élément sélectionné).
			if (ssel.size() == 1) {
				Object[] items = ssel.toArray();
				// Vérification du type des éléments de la sélection:
				if (items[0] instanceof PTElement) {
					selection = ssel;
					selectionAdapter = new PTElementSelectionAdapter();
					action.setEnabled(true);
				} else {
					// The action is disabled for a non-PTElement, but the earlier stored selection
					// is kept.
					action.setEnabled(false);
				}
			} else {
				action.setEnabled(false);
			}
		} catch (ClassCastException e) {
			// Clearing both fields leaves run with no stale selection.
			action.setEnabled(false);
			selection = null;
			selectionAdapter = null;
		}
	}

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

}

package com.ibm.pdp.compare.popup.actions;

import com.ibm.pdp.explorer.model.PTElement;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Popup action enabled for one explorer element; run shows an information dialog in the active
 * part's shell.
 */
public class CompareWithSessionAction implements IObjectActionDelegate {

	/** The current selection */
	private IStructuredSelection selection;

	/** The current active workbench shell */
	private Shell shell;

	public CompareWithSessionAction() {
		super();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// The shell is kept here because run receives no part, so run relies on this being called
		// first.
		this.shell = targetPart.getSite().getShell();
	}

	public void run(IAction action) {
		MessageDialog.openInformation(shell, "PDP Compare Editor", "Not yet implemented !");
	}

	public void selectionChanged(IAction action, ISelection sel) {
		try {
			IStructuredSelection ssel = (IStructuredSelection) sel;
			// On ne laisse le bouton "actif" que si on a sélectionné un élément
			// (ce dialogue n'est pas valide s'il y a plus d'un élément sélectionné).
			if (ssel.size() == 1) {
				Object[] items = ssel.toArray();
				// Vérification du type des éléments de la sélection:
				if (items[0] instanceof PTElement) {
					// Unlike the other compare actions, no selection adapter is kept; only the
					// selection is stored.
					selection = ssel;
					action.setEnabled(true);
				} else {
					action.setEnabled(false);
				}
			} else {
				action.setEnabled(false);
			}
		} catch (ClassCastException e) {
			// A selection that is not structured fails the cast, so the action is disabled and the
			// selection is cleared.
			action.setEnabled(false);
			selection = null;
		}
	}

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

}

/*
 * Enables a workbench popup action only when exactly two explorer elements are selected, and
 * compares them when it runs. selectionChanged checks the selection and stores it together with a
 * PTElementSelectionAdapter. run then turns that stored selection into RadicalEntity values
 * through the adapter and passes the pair to CompareActionDelegate.
 */
package com.ibm.pdp.compare.popup.actions;

import com.ibm.pdp.compare.delegates.CompareActionDelegate;
import com.ibm.pdp.compare.utils.ISelectionAdapter;
import com.ibm.pdp.compare.utils.PTElementSelectionAdapter;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class CompareWithEachOtherAction implements IObjectActionDelegate {

	private IStructuredSelection selection;

	private ISelectionAdapter selectionAdapter = null;

	private CompareActionDelegate delegate = new CompareActionDelegate();

	public CompareWithEachOtherAction() {
		super();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(IAction action) {
		// Relies on selectionChanged having set both selection and selectionAdapter beforehand.
		RadicalEntity[] baseSelection = selectionAdapter.adapt(selection);
		// Any adapted length other than two is ignored, so no compare editor opens.
		if (baseSelection.length == 2) {
			delegate.openCompareEditor(baseSelection[0], baseSelection[1], true);
		}
	}

	public void selectionChanged(IAction action, ISelection sel) {
		try {
			// A selection that is not structured throws ClassCastException here. The catch then
			// disables the action and clears the stored state.
			IStructuredSelection ssel = (IStructuredSelection) sel;
			// On ne laisse le bouton "actif" que si on a sélectionné deux éléments
			if (ssel.size() == 2) {
				Object[] items = ssel.toArray();
				// Vérification du type des éléments de la sélection:
				if ((items[0] instanceof PTElement) && (items[1] instanceof PTElement)) {
					// Saved only once validated, so run works on the last accepted selection.
					selection = ssel;
					selectionAdapter = new PTElementSelectionAdapter();
					action.setEnabled(true);
				} else {
					// A rejected selection disables the action but leaves any earlier stored
					// selection in place.
					action.setEnabled(false);
				}
			} else {
				action.setEnabled(false);
			}
		} catch (ClassCastException e) {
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

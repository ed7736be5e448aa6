package com.ibm.pdp.server.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.view.action.team.PTShowHistoryAction;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Server Team Action Group
 */
public class PTTeamActionGroup extends ActionGroup {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";

	/**
	 * ID
	 */
	public static final String _ID = PTTeamActionGroup.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * SEPARATOR
	 */
	public static final String _SEPARATOR = PTTeamActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/**
	 * View
	 */
	private IPTView _view;

	/**
	 * History Action
	 */
	private PTShowHistoryAction _showHistoryAction;

	/**
	 * Constructor
	 * @param view View
	 */
	public PTTeamActionGroup(IPTView view) {
		super();
		_view = view;
		// One history action is shared across menu fills. Its enabled state is reset each time the
		// menu is filled.
		_showHistoryAction = new PTShowHistoryAction(view);
	}

	/**
	 * Populate context menu
	 * @param menu Menu to populate
	 */
	public void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = _view.getStructuredSelection();
		// Only a single selection gets the entry. Empty or multiple selections add nothing.
		if (selection.size() == 1) {
			Object element = selection.getFirstElement();
			if (accept(element)) {
				// An unresolved wrapper still shows the entry, but it is disabled.
				_showHistoryAction.setEnabled(isResolved(element));
				menu.add(_showHistoryAction);
			}
		}
	}

	/**
	 * Check if the selected object can be handled
	 * @param element Selected element
	 * @return True if the selected object can be handled
	 */
	private boolean accept(Object element) {
		// Both conditions are required: the element must be adaptable and its adapter must be a
		// PTServerArtifact; a null adapter is rejected.
		if (element instanceof IAdaptable
				&& ((IAdaptable) element).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
			return true;
		}
		return false;
	}

	/**
	 * Check if the selected object is resolved
	 * @param element Selected element
	 * @return True if the selected object is resolved
	 */
	private boolean isResolved(Object element) {
		// Elements that are not contextual wrappers are treated as resolved.
		if (element instanceof IPTContextualDocumentWrapper) {
			return ((IPTContextualDocumentWrapper) element).isResolved();
		}
		return true;
	}
}

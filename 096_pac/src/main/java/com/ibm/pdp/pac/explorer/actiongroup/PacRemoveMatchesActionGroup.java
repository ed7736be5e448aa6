/*
 * Builds the context-menu entries for removing matches from a view. The constructor creates two
 * actions once, both bound to the given view and differing only in their integer argument. Each
 * time the menu is filled, fillContextMenu adds the selected-matches action only when the view's
 * structured selection is non-empty, then always adds the remove-all action, in that order.
 */
package com.ibm.pdp.pac.explorer.actiongroup;

import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.action.PacRemoveMatchesAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

public class PacRemoveMatchesActionGroup extends ActionGroup {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Derived from the fully qualified class name, so these keys differ from those of any other
	 * group built the same way.
	 */
	public static final String _ID = PacRemoveMatchesActionGroup.class.getName() + "_ID"; //$NON-NLS-1$

	public static final String _SEPARATOR = PacRemoveMatchesActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/** registered View */
	private IPTView _view;

	/** remove selected matches action */
	private PacRemoveMatchesAction _removeSelected;

	/** remove all matches action */
	private PacRemoveMatchesAction _removeAll;

	public PacRemoveMatchesActionGroup(IPTView view) {
		_view = view;
		_removeSelected = new PacRemoveMatchesAction(_view, 0);
		_removeAll = new PacRemoveMatchesAction(_view, 1);
	}

	public void fillContextMenu(IMenuManager menuManager) {
		IStructuredSelection selection = _view.getStructuredSelection();
		if (selection.size() > 0) {
			menuManager.add(_removeSelected);
		}
		menuManager.add(_removeAll);
	}

}

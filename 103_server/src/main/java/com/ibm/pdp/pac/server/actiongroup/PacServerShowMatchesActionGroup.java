package com.ibm.pdp.pac.server.actiongroup;

import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.server.action.PacServerShowMatchesAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Adds the next-match and previous-match actions to the view's context menu.
 */
public class PacServerShowMatchesActionGroup extends ActionGroup {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The unique identifier = PacServerShowMatchesActionGroup.class.getName() + "_ID"
	 */
	public static final String _ID = PacServerShowMatchesActionGroup.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Identifier of the insertion point for separator = PacServerShowMatchesActionGroup.class.getName() + "_SEPARATOR"
	 */
	public static final String _SEPARATOR = PacServerShowMatchesActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/**
	 * The listening view;
	 */
	private IPTView _view;

	/**
	 * The action to display the next match
	 */
	private PacServerShowMatchesAction _showNext;

	/**
	 * The action to display the previous match
	 */
	private PacServerShowMatchesAction _showPrevious;

	/**
	 * Create the action group.
	 * @param view the listening view
	 */
	public PacServerShowMatchesActionGroup(IPTView view) {
		_view = view;
		// Direction 0 makes the action step forward; 1, like any non-zero value, makes it step
		// backward.
		_showNext = new PacServerShowMatchesAction(_view, 0);
		_showPrevious = new PacServerShowMatchesAction(_view, 1);
	}

	/** (non-Javadoc)
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		// The order of these calls sets the menu order, with next above previous. The same two
		// instances are reused every time the menu is filled.
		menu.add(_showNext);
		menu.add(_showPrevious);
	}

}

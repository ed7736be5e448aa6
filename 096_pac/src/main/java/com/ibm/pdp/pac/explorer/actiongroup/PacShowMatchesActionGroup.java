/*
 * Builds the context-menu entries for stepping through matches in a view. The constructor creates
 * both actions once, with the same view and integer arguments 0 and 1, and fillContextMenu adds
 * them on every call in a fixed order: next before previous.
 */
package com.ibm.pdp.pac.explorer.actiongroup;

import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.action.PacShowMatchesAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionGroup;

public class PacShowMatchesActionGroup extends ActionGroup {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public static final String _ID = PacShowMatchesActionGroup.class.getName() + "_ID"; //$NON-NLS-1$

	public static final String _SEPARATOR = PacShowMatchesActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/** registered View */
	private IPTView _view;

	/** show next match action */
	private PacShowMatchesAction _showNext;

	/** show previous match action */
	private PacShowMatchesAction _showPrevious;

	public PacShowMatchesActionGroup(IPTView view) {
		_view = view;
		_showNext = new PacShowMatchesAction(_view, 0);
		_showPrevious = new PacShowMatchesAction(_view, 1);
	}

	/**
	 * Unlike the removal group, no selection check is made, so both entries appear even when
	 * nothing is selected.
	 */
	public void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(_showNext);
		menuManager.add(_showPrevious);
	}

}

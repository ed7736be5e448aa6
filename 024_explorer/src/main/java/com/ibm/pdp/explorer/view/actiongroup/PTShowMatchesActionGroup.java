/*
 * Contributes two PTShowMatchesAction entries, built on the same IPTView with arguments 0 and 1,
 * to a context menu.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.action.PTShowMatchesAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * This class manages actions for show matches menu contribution.
 * 
 */
public class PTShowMatchesActionGroup extends ActionGroup
{
	/**
	 * Derived from the class name, giving an id unique among groups that build ids this way.
	 */
	public static final String _ID = PTShowMatchesActionGroup.class.getName() + "_ID";
	public static final String _SEPARATOR = PTShowMatchesActionGroup.class.getName() + "_SEPARATOR";

	/** The view. */
	private IPTView _view;

	/** The show next action. */
	private PTShowMatchesAction _showNext;

	/** The show previous action. */
	private PTShowMatchesAction _showPrevious;

	/**
	 * Constructor.
	 * 
	 * @param view
	 *            the view
	 */
	public PTShowMatchesActionGroup(IPTView view)
	{
		_view = view;
		_showNext = new PTShowMatchesAction(_view, 0);
		_showPrevious = new PTShowMatchesAction(_view, 1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		// Both actions are added on every call, in this order, with no selection test, and this
		// group does not set their enabled state.
		menu.add(_showNext);
		menu.add(_showPrevious);
	}

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010."
	        + "   All rights reserved.\nUS Government Users Restricted Rights "
	        + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
	        + "Contract with Example Corp.";
}

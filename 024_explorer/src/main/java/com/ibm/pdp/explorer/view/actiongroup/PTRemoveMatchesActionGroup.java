/*
 * Builds the context-menu entries for removing search matches from an IPTView. The constructor
 * creates two PTRemoveMatchesAction objects on the same view, and fillContextMenu adds them in
 * order each time the menu is shown, the first only when something is selected.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.action.PTRemoveMatchesAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * This class manages actions for search remove menu contribution.
 * 
 */
public class PTRemoveMatchesActionGroup extends ActionGroup
{
	/**
	 * Built from the fully qualified class name, so it cannot clash with ids made the same way by
	 * other action groups.
	 */
	public static final String _ID = PTRemoveMatchesActionGroup.class.getName() + "_ID";
	public static final String _SEPARATOR = PTRemoveMatchesActionGroup.class.getName() + "_SEPARATOR";

	/** The view. */
	private IPTView _view;

	/** The remove selected action. */
	private PTRemoveMatchesAction _removeSelected;

	/** The remove all action. */
	private PTRemoveMatchesAction _removeAll;

	/**
	 * Constructor.
	 * 
	 * @param view
	 *            the view
	 */
	public PTRemoveMatchesActionGroup(IPTView view)
	{
		_view = view;
		_removeSelected = new PTRemoveMatchesAction(_view, 0);
		_removeAll = new PTRemoveMatchesAction(_view, 1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		IStructuredSelection selection = _view.getStructuredSelection();
		// The selection-based action is offered only for a non-empty selection; the action built
		// with argument 1 is added on every call, after it.
		if (selection.size() > 0)
		{
			menu.add(_removeSelected);
		}
		menu.add(_removeAll);
	}

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010."
	        + "   All rights reserved.\nUS Government Users Restricted Rights "
	        + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
	        + "Contract with Example Corp.";
}

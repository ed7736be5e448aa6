package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.view.action.PTShowInAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * This class manages actions for show in menu contribution.
 * 
 */
public class PTShowInActionGroup extends ActionGroup
{
	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2016."
	        + "   All rights reserved.\nUS Government Users Restricted Rights "
	        + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
	        + "Contract with Example Corp.";

	/** The id. */
	public static final String _ID = PTShowInActionGroup.class.getName() + "_ID";

	/** The separator. */
	public static final String _SEPARATOR = PTShowInActionGroup.class.getName() + "_SEPARATOR";

	/** The view. */
	private IPTView _view;

	/** The show in next action. */
	private PTShowInAction _showInNext;

	/** The show in previous action. */
	private PTShowInAction _showInPrevious;

	/**
	 * Constructor.
	 * 
	 * @param view
	 *            the view
	 */
	public PTShowInActionGroup(IPTView view)
	{
		_view = view;
		_showInNext = new PTShowInAction(_view, 0);
		_showInPrevious = new PTShowInAction(_view, 1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		// Enablement is recomputed from the current selection each time the menu is filled, so
		// both actions always reflect the latest selection.
		menu.add(_showInNext);
		menu.add(_showInPrevious);
		boolean enabled = isEnabled();
		_showInNext.setEnabled(enabled);
		_showInPrevious.setEnabled(enabled);
	}

	/**
	 * Check if a single reference item with a parent is selected and both
	 * documents are accepted by the model manager.
	 * 
	 * @return <code>true</code> if such a reference item is selected.
	 */
	public boolean isEnabled()
	{
		Object selectedObject = null;
		IStructuredSelection selection = _view.getStructuredSelection();
		// Empty or multiple selections leave selectedObject null, which fails the instanceof test
		// below and yields false.
		if (selection.size() == 1)
		{
			selectedObject = selection.getFirstElement();
		}
		if (selectedObject instanceof PTReferenceItem)
		{
			PTReferenceItem item = (PTReferenceItem) selectedObject;
			// A root item has no parent to show the reference in, so it is rejected before its
			// parent's document is read.
			if (item.getParent() != null)
			{
				if (PTModelManager.accept(item.getDocument().getType()) && PTModelManager.accept(item.getParent().getDocument().getType()))
				{
					return true;
				}
			}
		}
		return false;
	}
}

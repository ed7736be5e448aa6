package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTSearchRefAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * This class manages actions for search reference menu contribution.
 * 
 */
public class PTSearchRefActionGroup extends ActionGroup
{

	/** The view. */
	private IPTView _view;

	/** The sub ref action. */
	private PTSearchRefAction _subRefAction;

	/** The super ref action. */
	private PTSearchRefAction _superRefAction;

	/**
	 * Constructor.
	 * 
	 * @param view
	 *            the view
	 */
	public PTSearchRefActionGroup(IPTView view)
	{
		_view = view;
		_subRefAction = new PTSearchRefAction(_view, 0);
		_superRefAction = new PTSearchRefAction(_view, 1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		IStructuredSelection selection = _view.getStructuredSelection();
		// The references submenu is offered only for exactly one selected element that is an
		// IPTDocumentWrapper; otherwise nothing is added.
		if (selection.size() == 1)
		{
			Object selectedObject = selection.getFirstElement();
			String menuLabel = PTViewLabel.getString(PTViewLabel._REFERENCES);
			if (selectedObject instanceof IPTDocumentWrapper)
			{
				IMenuManager subMenuSearchRef = new MenuManager(menuLabel, PTSearchRefActionGroup._ID);
				subMenuSearchRef.add(_subRefAction);
				subMenuSearchRef.add(_superRefAction);
				// Sub references need the document to be both enabled and resolved; super
				// references need only enabled.
				boolean enabled = isEnabled(selectedObject);
				boolean isResolved = isResolved(selectedObject);
				_subRefAction.setEnabled(enabled & isResolved);
				_superRefAction.setEnabled(enabled);
				// Each server contributor adds its own search actions to the same submenu, after
				// the two built-in actions.
				for (IPTServerContributor serverContributor : PTModelManager.getServerContributors())
				{
					ActionGroup actionGroup = serverContributor.getServerSearchRefActionGroup(_view);
					actionGroup.fillContextMenu(subMenuSearchRef);
				}
				// The menu must already hold a group named _SEPARATOR; JFace throws an
				// IllegalArgumentException when appending to a missing group.
				menu.appendToGroup(PTSearchRefActionGroup._SEPARATOR, subMenuSearchRef);
			}
		}
	}

	/**
	 * Check if the "document" is enabled to get reference.
	 * 
	 * @param selectedObject
	 *            the contextual element
	 * @return <code>true</code> if references of the document can be searched
	 */
	private boolean isEnabled(Object selectedObject)
	{
		boolean enabled = false;
		if (selectedObject instanceof IPTDocumentWrapper)
		{
			Document metaDocument = ((IPTDocumentWrapper) selectedObject).getDocument();
			if (PTModelManager.accept(metaDocument.getType()))
			{
				if (metaDocument.getProject().length() > 0)
				{
					// A project without a nature, or whose location is unknown or not opened,
					// disables the search.
					PTNature nature = PTNature.getNature(metaDocument.getProject());
					if (nature != null)
					{
						PTLocation location = PTModelManager.getLocation(nature.getLocation());
						if (location != null && location.isOpened())
						{
							enabled = true;
						}
					}
				}
				else
				{
					enabled = true;
				}
			}
			else
			{
				enabled = true;
			}
		}
		return enabled;
	}
	
	/**
	 * Cast selectedObjects in IPTContextualDocumentWrapper to check the resolved status.
	 * 
	 * @param selectedObject
	 *            the contextual element
	 * @return <code>false</code> only if it's an IPTContextualDocumentWrapper that is not resolved
	 */
	private boolean isResolved(Object selectedObject)
	{
		if (selectedObject instanceof IPTContextualDocumentWrapper)
		{
			return ((IPTContextualDocumentWrapper) selectedObject).isResolved();
		}
		return true;
	}

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2016."
	        + "   All rights reserved.\nUS Government Users Restricted Rights "
	        + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
	        + "Contract with Example Corp.";

	/** The id, also used as the references sub menu id. */
	public static final String _ID = PTSearchRefActionGroup.class.getName() + "_ID";

	/** The separator group the references sub menu is appended to. */
	public static final String _SEPARATOR = PTSearchRefActionGroup.class.getName() + "_SEPARATOR";

}

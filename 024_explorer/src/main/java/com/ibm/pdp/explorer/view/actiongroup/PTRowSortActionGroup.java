/*
 * Builds a Sort submenu for an IPTRowView whose sort modes are named by string keys. The
 * constructor creates one PTRowSortAction per key. check marks the single action matching the
 * current key, and fillMenu adds the actions for the keys passed at construction, in their given
 * order. The same key literals appear in the constructor, in check and in fillMenu, so a new sort
 * key has to be added in all three places.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.IPTRowView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTRowSortAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * 
 * This class manages actions for row sort menu contribution.
 */
public class PTRowSortActionGroup extends ActionGroup
{

	private IPTRowView _rowView;

	/**
	 * Keys to show in the submenu; a key with no matching action is skipped silently.
	 */
	private String[] _rowSortModes;

	private PTRowSortAction _folderRowSortAction;

	private PTRowSortAction _locationRowSortAction;

	private PTRowSortAction _projectRowSortAction;

	private PTRowSortAction _packageRowSortAction;

	private PTRowSortAction _nameRowSortAction;

	private PTRowSortAction _labelRowSortAction;

	private PTRowSortAction _streamRowSortAction;

	private PTRowSortAction _componentRowSortAction;

	/**
	 * The view is shared by all eight actions, each bound to one key that is also used to
	 * recognise it in check and fillMenu.
	 */
	public PTRowSortActionGroup(IPTRowView rowView, String[] rowSortModes)
	{
		_rowView = rowView;
		_rowSortModes = rowSortModes;
		_folderRowSortAction = new PTRowSortAction(_rowView, "rpp.folder");
		_locationRowSortAction = new PTRowSortAction(_rowView, "rpp.location");
		_projectRowSortAction = new PTRowSortAction(_rowView, "rpp.project");
		_packageRowSortAction = new PTRowSortAction(_rowView, "rpp.package");
		_nameRowSortAction = new PTRowSortAction(_rowView, "rpp.name");
		_labelRowSortAction = new PTRowSortAction(_rowView, "rpp.label");
		_streamRowSortAction = new PTRowSortAction(_rowView, "rpp.stream");
		_componentRowSortAction = new PTRowSortAction(_rowView, "rpp.component");
	}

	/**
	 * Check actions to match the current sort mode.
	 * 
	 * @param rowSortMode
	 *            the current sort mode
	 */
	public void check(String rowSortMode)
	{
		// Every action is unchecked first, so the sort entries act like a radio group:
		// check("rpp.name") leaves only the name action checked, and an unknown key leaves all
		// eight unchecked.
		_folderRowSortAction.setChecked(false);
		_locationRowSortAction.setChecked(false);
		_projectRowSortAction.setChecked(false);
		_packageRowSortAction.setChecked(false);
		_nameRowSortAction.setChecked(false);
		_labelRowSortAction.setChecked(false);
		_streamRowSortAction.setChecked(false);
		_componentRowSortAction.setChecked(false);
		// rowSortMode is the receiver of equals, so a null mode throws NullPointerException after
		// all actions have already been unchecked.
		if (rowSortMode.equals("rpp.folder"))
		{
			_folderRowSortAction.setChecked(true);
		}
		else if (rowSortMode.equals("rpp.location"))
		{
			_locationRowSortAction.setChecked(true);
		}
		else if (rowSortMode.equals("rpp.project"))
		{
			_projectRowSortAction.setChecked(true);
		}
		else if (rowSortMode.equals("rpp.package"))
		{
			_packageRowSortAction.setChecked(true);
		}
		else if (rowSortMode.equals("rpp.name"))
		{
			_nameRowSortAction.setChecked(true);
		}
		else if (rowSortMode.equals("rpp.label"))
		{
			_labelRowSortAction.setChecked(true);
		}
		else if (rowSortMode.equals("rpp.stream"))
		{
			_streamRowSortAction.setChecked(true);
		}
		else if (rowSortMode.equals("rpp.component"))
		{
			_componentRowSortAction.setChecked(true);
		}
	}

	/**
	 * Fill sort sub menu.
	 * 
	 * @param menu
	 *            Menu to be filled in
	 */
	public void fillMenu(IMenuManager menu)
	{
		IMenuManager subMenuSort = new MenuManager(PTViewLabel.getString(PTViewLabel._SORT));
		// Matching uses String.equals, so keys must match exactly, including case; a null element
		// in the array throws NullPointerException.
		for (String rowSortMode : _rowSortModes)
		{
			if (rowSortMode.equals("rpp.folder"))
			{
				subMenuSort.add(_folderRowSortAction);
			}
			else if (rowSortMode.equals("rpp.location"))
			{
				subMenuSort.add(_locationRowSortAction);
			}
			else if (rowSortMode.equals("rpp.project"))
			{
				subMenuSort.add(_projectRowSortAction);
			}
			else if (rowSortMode.equals("rpp.package"))
			{
				subMenuSort.add(_packageRowSortAction);
			}
			else if (rowSortMode.equals("rpp.name"))
			{
				subMenuSort.add(_nameRowSortAction);
			}
			else if (rowSortMode.equals("rpp.label"))
			{
				subMenuSort.add(_labelRowSortAction);
			}
			else if (rowSortMode.equals("rpp.stream"))
			{
				subMenuSort.add(_streamRowSortAction);
			}
			else if (rowSortMode.equals("rpp.component"))
			{
				subMenuSort.add(_componentRowSortAction);
			}
		}
		// The submenu is created new on each call and is added even if it is empty.
		menu.add(subMenuSort);
	}

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2018."
	        + "   All rights reserved.\nUS Government Users Restricted Rights "
	        + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
	        + "Contract with Example Corp.";

	/** The id. */
	public static final String _ID = PTRowSortActionGroup.class.getName() + "_ID";

	/** The separator. */
	public static final String _SEPARATOR = PTRowSortActionGroup.class.getName() + "_SEPARATOR";

}

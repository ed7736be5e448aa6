/*
 * Builds a Display submenu of toggle actions for an IPTRowView, with one PTRowDisplayAction per
 * row display mode bit. The constructor creates all eight actions up front. check marks those
 * whose bit is set in a combined mask, and fillMenu adds only the modes listed in the array given
 * at construction, in that array's order. Calling check with the view's current mask before the
 * menu opens makes the toggles show that mask. fillMenu builds a fresh submenu on every call.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.IPTRowView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTRowDisplayAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * 
 * This class manages actions for row display menu contribution.
 */
public class PTRowDisplayActionGroup extends ActionGroup
{

	private IPTRowView _rowView;

	/**
	 * Modes to offer in the submenu, each expected to be a single mode constant; the array's order
	 * sets the order of the entries.
	 */
	private int[] _rowDisplayModes;

	private PTRowDisplayAction _folderDisplayAction;

	private PTRowDisplayAction _locationDisplayAction;

	private PTRowDisplayAction _projectDisplayAction;

	private PTRowDisplayAction _packageDisplayAction;

	private PTRowDisplayAction _nameDisplayAction;

	private PTRowDisplayAction _labelDisplayAction;

	private PTRowDisplayAction _streamDisplayAction;

	private PTRowDisplayAction _componentDisplayAction;

	/**
	 * The same view is passed to every action. The array is kept by reference, so later changes to
	 * it show up in the next fillMenu.
	 */
	public PTRowDisplayActionGroup(IPTRowView rowView, int[] rowDisplayModes)
	{
		_rowView = rowView;
		_rowDisplayModes = rowDisplayModes;
		/* Each display mode is a single bit of the row display mask */
		_folderDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._FOLDER);
		_locationDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._LOCATION);
		_projectDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._PROJECT);
		_packageDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._PACKAGE);
		_nameDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._NAME);
		_labelDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._LABEL);
		_streamDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._STREAM);
		_componentDisplayAction = new PTRowDisplayAction(rowView, PTRowDisplayAction._COMPONENT);
	}

	/**
	 * Check actions to match the current row display mode.
	 * 
	 * @param rowDisplayMode
	 *            the current row display mode
	 */
	public void check(int rowDisplayMode)
	{
		// Each test masks one bit, so several actions can end up checked: a mask of _FOLDER |
		// _NAME checks the folder and name actions. Actions are only ever set to checked here and
		// never cleared, so an action whose bit is off keeps its earlier state.
		if ((rowDisplayMode & PTRowDisplayAction._FOLDER) == PTRowDisplayAction._FOLDER)
		{
			_folderDisplayAction.setChecked(true);
		}
		if ((rowDisplayMode & PTRowDisplayAction._LOCATION) == PTRowDisplayAction._LOCATION)
		{
			_locationDisplayAction.setChecked(true);
		}
		if ((rowDisplayMode & PTRowDisplayAction._PROJECT) == PTRowDisplayAction._PROJECT)
		{
			_projectDisplayAction.setChecked(true);
		}
		if ((rowDisplayMode & PTRowDisplayAction._PACKAGE) == PTRowDisplayAction._PACKAGE)
		{
			_packageDisplayAction.setChecked(true);
		}
		if ((rowDisplayMode & PTRowDisplayAction._NAME) == PTRowDisplayAction._NAME)
		{
			_nameDisplayAction.setChecked(true);
		}
		if ((rowDisplayMode & PTRowDisplayAction._LABEL) == PTRowDisplayAction._LABEL)
		{
			_labelDisplayAction.setChecked(true);
		}
		if ((rowDisplayMode & PTRowDisplayAction._STREAM) == PTRowDisplayAction._STREAM)
		{
			_streamDisplayAction.setChecked(true);
		}
		if ((rowDisplayMode & PTRowDisplayAction._COMPONENT) == PTRowDisplayAction._COMPONENT)
		{
			_componentDisplayAction.setChecked(true);
		}
	}

	/**
	 * Fill display sub menu.
	 * 
	 * @param menu
	 *            Menu to be filled in
	 */
	public void fillMenu(IMenuManager menu)
	{
		IMenuManager subMenuDisplay = new MenuManager(PTViewLabel.getString(PTViewLabel._DISPLAY));
		// Values are compared with ==, so an entry that combines several bits, or matches no
		// constant, adds nothing; a null array throws NullPointerException here.
		for (int rowDisplayMode : _rowDisplayModes)
		{
			if (rowDisplayMode == PTRowDisplayAction._FOLDER)
			{
				subMenuDisplay.add(_folderDisplayAction);
			}
			else if (rowDisplayMode == PTRowDisplayAction._LOCATION)
			{
				subMenuDisplay.add(_locationDisplayAction);
			}
			else if (rowDisplayMode == PTRowDisplayAction._PROJECT)
			{
				subMenuDisplay.add(_projectDisplayAction);
			}
			else if (rowDisplayMode == PTRowDisplayAction._PACKAGE)
			{
				subMenuDisplay.add(_packageDisplayAction);
			}
			else if (rowDisplayMode == PTRowDisplayAction._NAME)
			{
				subMenuDisplay.add(_nameDisplayAction);
			}
			else if (rowDisplayMode == PTRowDisplayAction._LABEL)
			{
				subMenuDisplay.add(_labelDisplayAction);
			}
			else if (rowDisplayMode == PTRowDisplayAction._STREAM)
			{
				subMenuDisplay.add(_streamDisplayAction);
			}
			else if (rowDisplayMode == PTRowDisplayAction._COMPONENT)
			{
				subMenuDisplay.add(_componentDisplayAction);
			}
		}
		// The submenu is added even when no entry matched, in which case it is empty.
		menu.add(subMenuDisplay);
	}

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2018."
	        + "   All rights reserved.\nUS Government Users Restricted Rights "
	        + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
	        + "Contract with Example Corp.";

	/** The id. */
	public static final String _ID = PTRowDisplayActionGroup.class.getName() + "_ID";

	/** The separator. */
	public static final String _SEPARATOR = PTRowDisplayActionGroup.class.getName() + "_SEPARATOR";

}

/*
 * Builds a Sort submenu for an IPTStructuredViewer from integer sort modes. The constructor
 * creates one PTSortAction per mode, and check marks the action for the current mode. fillMenu
 * adds the modes given at construction, but on each call it reads the viewer's top-level mode and
 * drops the sorts that the top-level mode rules out.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * This class manages actions for sort menu contribution.
 * 
 */
public class PTSortActionGroup extends ActionGroup
{

	private IPTStructuredViewer _viewer;

	/**
	 * Modes offered in the submenu, in menu order; values matching no constant are ignored.
	 */
	private int[] _sortModes;

	private PTSortAction _folderSortAction;

	private PTSortAction _nameSortAction;

	private PTSortAction _packageSortAction;

	private PTSortAction _projectSortAction;

	private PTSortAction _levelSortAction;

	/**
	 * Constructor.
	 * 
	 * @param viewer
	 *            the viewer
	 * @param sortModes
	 *            the sort modes offered in the menu
	 */
	public PTSortActionGroup(IPTStructuredViewer viewer, int[] sortModes)
	{
		_viewer = viewer;
		_sortModes = sortModes;
		_folderSortAction = new PTSortAction(_viewer, PTSortAction._BY_FOLDER);
		_nameSortAction = new PTSortAction(_viewer, PTSortAction._BY_NAME);
		_packageSortAction = new PTSortAction(_viewer, PTSortAction._BY_PACKAGE);
		_projectSortAction = new PTSortAction(_viewer, PTSortAction._BY_PROJECT);
		_levelSortAction = new PTSortAction(_viewer, PTSortAction._BY_LEVEL);
	}

	/**
	 * Check actions to match the current sort mode.
	 * 
	 * @param sortMode
	 *            the current sort mode
	 */
	public void check(int sortMode)
	{
		// Only the matching action is set to checked and none is cleared here, so any earlier
		// checked state of the others is left as it was.
		if (sortMode == PTSortAction._BY_FOLDER)
		{
			_folderSortAction.setChecked(true);
		}
		else if (sortMode == PTSortAction._BY_NAME)
		{
			_nameSortAction.setChecked(true);
		}
		else if (sortMode == PTSortAction._BY_PACKAGE)
		{
			_packageSortAction.setChecked(true);
		}
		else if (sortMode == PTSortAction._BY_PROJECT)
		{
			_projectSortAction.setChecked(true);
		}
		else if (sortMode == PTSortAction._BY_LEVEL)
		{
			_levelSortAction.setChecked(true);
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
		for (int sortMode : _sortModes)
		{
			if (sortMode == PTSortAction._BY_FOLDER)
			{
				// Folder sort is left out when the top-level mode is folder; the package and
				// project sorts below follow the same rule for their own top-level mode.
				if (_viewer.getTopLevelMode() != PTTopLevelAction._TOP_LEVEL_FOLDER)
				{
					subMenuSort.add(_folderSortAction);
				}
			}
			else if (sortMode == PTSortAction._BY_NAME)
			{
				subMenuSort.add(_nameSortAction);
			}
			else if (sortMode == PTSortAction._BY_PACKAGE)
			{
				if (_viewer.getTopLevelMode() != PTTopLevelAction._TOP_LEVEL_PACKAGE)
				{
					subMenuSort.add(_packageSortAction);
				}
			}
			else if (sortMode == PTSortAction._BY_PROJECT)
			{
				if (_viewer.getTopLevelMode() != PTTopLevelAction._TOP_LEVEL_PROJECT)
				{
					subMenuSort.add(_projectSortAction);
				}
			}
			else if (sortMode == PTSortAction._BY_LEVEL)
			{
				// Level sort is the opposite case: it is offered only when the top level is
				// project. With a folder top level and modes {_BY_FOLDER, _BY_LEVEL}, the submenu
				// comes out empty.
				if (_viewer.getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PROJECT)
				{
					subMenuSort.add(_levelSortAction);
				}
			}
		}
		// The top-level mode is read each time, so the entries match the viewer's state at the
		// moment fillMenu runs.
		menu.add(subMenuSort);
	}

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2014."
	        + "   All rights reserved.\nUS Government Users Restricted Rights "
	        + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
	        + "Contract with Example Corp.";

	/** The id. */
	public static final String _ID = PTSortActionGroup.class.getName() + "_ID";

	/** The separator. */
	public static final String _SEPARATOR = PTSortActionGroup.class.getName() + "_SEPARATOR";

}

package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Action group to handle top-level actions
 */
public class PTTopLevelActionGroup extends ActionGroup {

	/** the group ID **/
	public static final String _ID = PTTopLevelActionGroup.class.getName()
			+ "_ID"; //$NON-NLS-1$
	/** the group separator ID **/
	public static final String _SEPARATOR = PTTopLevelActionGroup.class
			.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/** the viewer holding this action group **/
	private IPTStructuredViewer _viewer;

	/** the top-level modes whose actions are inserted in this group **/
	private int[] _topLevelModes;

	/** the top-level actions **/
	private PTTopLevelAction _folderTopLevelAction;
	private PTTopLevelAction _packageTopLevelAction;
	private PTTopLevelAction _projectTopLevelAction;

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 */
	public PTTopLevelActionGroup(IPTStructuredViewer viewer,
			int[] topLevelModes) {
		// The viewer is passed to every action, and the mode array is kept as given. fillMenu
		// reads the array, so it must not be null by then.
		_viewer = viewer;
		_topLevelModes = topLevelModes;
		// 1: folder, 2: package, 3: project
		_folderTopLevelAction = new PTTopLevelAction(_viewer,
				PTTopLevelAction._TOP_LEVEL_FOLDER);
		_packageTopLevelAction = new PTTopLevelAction(_viewer,
				PTTopLevelAction._TOP_LEVEL_PACKAGE);
		_projectTopLevelAction = new PTTopLevelAction(_viewer,
				PTTopLevelAction._TOP_LEVEL_PROJECT);
	}

	/**
	 * Check an action
	 * 
	 * @param topLevelMode
	 *            the top-level mode corresponding to the action to be asserted
	 *            as checked
	 */
	public void check(int topLevelMode) {
		// Only modes 1 to 3 are handled, and other values are ignored. This only sets the matching
		// action to checked and never unchecks the other two.
		if (topLevelMode == PTTopLevelAction._TOP_LEVEL_FOLDER) {
			_folderTopLevelAction.setChecked(true);
		} else if (topLevelMode == PTTopLevelAction._TOP_LEVEL_PACKAGE) {
			_packageTopLevelAction.setChecked(true);
		} else if (topLevelMode == PTTopLevelAction._TOP_LEVEL_PROJECT) {
			_projectTopLevelAction.setChecked(true);
		}
	}

	/**
	 * Fills the context menu.
	 * 
	 * @param menu
	 *            the menu manager
	 */
	public void fillMenu(IMenuManager menu) {
		IMenuManager subMenuTopLevel = new MenuManager(PTViewLabel.getString(PTViewLabel._TOP_LEVEL_ELEMENTS));
		// Menu entries follow the order of _topLevelModes, not the folder, package, project order
		// of the fields. A mode other than 1, 2 or 3 adds nothing.
		for (int i = 0; i < _topLevelModes.length; i++) {
			if (_folderTopLevelAction.getTopLevelMode() == _topLevelModes[i]) {
				subMenuTopLevel.add(_folderTopLevelAction);
			} else if (_packageTopLevelAction.getTopLevelMode() == _topLevelModes[i]) {
				subMenuTopLevel.add(_packageTopLevelAction);
			} else if (_projectTopLevelAction.getTopLevelMode() == _topLevelModes[i]) {
				subMenuTopLevel.add(_projectTopLevelAction);
			}
		}
		// The submenu is always added, so it is empty when no listed mode matches an action.
		menu.add(subMenuTopLevel);
	}
}

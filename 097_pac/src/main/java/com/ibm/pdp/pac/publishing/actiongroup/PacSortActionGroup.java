/*
 * Builds the Sort sub-menu for a publish-order wizard page from four PacSortAction items, each
 * tied to one sort mode and to the same page. The actions are created once in the constructor.
 * fillMenu adds them to a new sub-menu on every call, and check ticks the one that matches the
 * current mode.
 */
package com.ibm.pdp.pac.publishing.actiongroup;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.pac.publishing.action.PacSortAction;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOrderWizardPage;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * View sort action group
 * 
 */
public class PacSortActionGroup extends ActionGroup {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Element uniqueness.
	 */
	public static final String _ID = PacSortActionGroup.class.getName() + "_ID";

	/**
	 * View context menu separator.
	 */
	public static final String _SEPARATOR = PacSortActionGroup.class.getName() + "_SEPARATOR";

	private final PacPublishOrderWizardPage _wizardPage;

	private PacSortAction _folderSortAction;
	private PacSortAction _nameSortAction;
	private PacSortAction _packageSortAction;
	private PacSortAction _projectSortAction;

	/**
	 * Default constructor
	 */
	public PacSortActionGroup(final PacPublishOrderWizardPage wizardPage) {
		_wizardPage = wizardPage;

		// Sort modes: 4 = folder, 1 = name, 2 = package, 3 = project
		_folderSortAction = new PacSortAction(_wizardPage, 4);
		_nameSortAction = new PacSortAction(_wizardPage, 1);
		_packageSortAction = new PacSortAction(_wizardPage, 2);
		_projectSortAction = new PacSortAction(_wizardPage, 3);
	}

	/**
	 * Check selected action
	 */
	public void check(final int sortMode) {

		// Sort modes are exclusive values compared with ==, unlike the display flags, so at most
		// one item is ticked. For example 2 ticks only package, and a value outside 1 to 4 ticks
		// none. Items that are already checked are not cleared here.
		if (sortMode == 4) {
			_folderSortAction.setChecked(true);
		} else if (sortMode == 1) {
			_nameSortAction.setChecked(true);
		} else if (sortMode == 2) {
			_packageSortAction.setChecked(true);
		} else if (sortMode == 3) {
			_projectSortAction.setChecked(true);
		}
	}

	/**
	 * Fill the sub menu
	 */
	public void fillMenu(final IMenuManager menu) {
		IMenuManager subMenuSort = new MenuManager(PTViewLabel.getString(PTViewLabel._SORT));
		// The menu order is folder, name, package, project, which differs from the numeric mode
		// order 1 to 4.
		subMenuSort.add(_folderSortAction);
		subMenuSort.add(_nameSortAction);
		subMenuSort.add(_packageSortAction);
		subMenuSort.add(_projectSortAction);
		menu.add(subMenuSort);
	}
}

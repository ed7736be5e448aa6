/*
 * Builds the Sort by submenu of the validation view. The constructor creates one ColumnSortAction
 * for each sort mode from 1 to 5, plus a ColumnSortAscAction for direction. fillMenu adds only the
 * sort actions whose mode appears in the array given at construction, in that array's order, then
 * a separator and the direction toggle. check aligns the checked marks with the view's current
 * mode and direction. All actions share the same view, so choosing any of them calls back into it.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.actions.ActionGroup;

/**
 * ColumnSortActionGroup 
 */
public class ColumnSortActionGroup extends ActionGroup {
	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * ID
	 */
	public static final String _ID = ColumnSortActionGroup.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Separator
	 */
	public static final String _SEPARATOR = ColumnSortActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	private ValidationManagerView _viewer;
	/**
	 * Modes to offer in the submenu, in display order; a value that matches none of modes 1 to 5
	 * adds nothing.
	 */
	private int[] _sortModes;
	private ColumnSortAction _designSortAction;
	private ColumnSortAction _cobolSortAction;
	private ColumnSortAction _warningNumberSortAction;
	private ColumnSortAction _warningFilteredNumberSortAction;
	private ColumnSortAction _validationTypeSortAction;
	/**
	 * Check-box action for sort direction; its checked state stands for ascending.
	 */
	private ColumnSortAscAction _directionChangeAction;

	/**
	 * ColumnSortActionGroup 
	 * @param viewer 
	 * @param sortModes
	 */
	public ColumnSortActionGroup(ValidationManagerView viewer, int[] sortModes) {
		_viewer = viewer;
		_sortModes = sortModes;

		// Create Actions
		_designSortAction = new ColumnSortAction(_viewer, 1);
		_cobolSortAction = new ColumnSortAction(_viewer, 2);
		_warningNumberSortAction = new ColumnSortAction(_viewer, 3);
		_warningFilteredNumberSortAction = new ColumnSortAction(_viewer, 4);
		_validationTypeSortAction = new ColumnSortAction(_viewer, 5);
		_directionChangeAction = new ColumnSortAscAction(_viewer);
	}

	/**
	 * check Actions 
	 * @param sortMode
	 * @param ascending
	 */
	public void check(int sortMode, boolean ascending) {

		// For modes 1 to 5 exactly one sort action ends up checked; for example, mode 3 checks
		// only the warning count action. Any other mode leaves all five marks as they were.
		if (sortMode == 1) {
			_designSortAction.setChecked(true);
			_cobolSortAction.setChecked(false);
			_warningNumberSortAction.setChecked(false);
			_warningFilteredNumberSortAction.setChecked(false);
			_validationTypeSortAction.setChecked(false);

		} else if (sortMode == 2) {
			_designSortAction.setChecked(false);
			_cobolSortAction.setChecked(true);
			_warningNumberSortAction.setChecked(false);
			_warningFilteredNumberSortAction.setChecked(false);
			_validationTypeSortAction.setChecked(false);

		} else if (sortMode == 3) {
			_designSortAction.setChecked(false);
			_cobolSortAction.setChecked(false);
			_warningNumberSortAction.setChecked(true);
			_warningFilteredNumberSortAction.setChecked(false);
			_validationTypeSortAction.setChecked(false);

		} else if (sortMode == 4) {
			_designSortAction.setChecked(false);
			_cobolSortAction.setChecked(false);
			_warningNumberSortAction.setChecked(false);
			_warningFilteredNumberSortAction.setChecked(true);
			_validationTypeSortAction.setChecked(false);

		} else if (sortMode == 5) {
			_designSortAction.setChecked(false);
			_cobolSortAction.setChecked(false);
			_warningNumberSortAction.setChecked(false);
			_warningFilteredNumberSortAction.setChecked(false);
			_validationTypeSortAction.setChecked(true);

		}
		
		// The direction mark is set whatever the mode, so it follows the view even when the mode
		// matched no action.
		_directionChangeAction.setChecked(ascending);
	}

	/**
	 * fill menu
	 */
	public void fillMenu(IMenuManager menu) {
		// A new submenu is created on each call, but the actions inside it are the same instances
		// every time, so their checked state carries over from one fill to the next.
		MenuManager radicalSubMenu = new MenuManager(Messages.ColumnSortActionGroup_Sort_by);

		// Example: sortModes {3, 1} lists warning count first and design second, leaving out modes
		// 2, 4 and 5.
		for (int i = 0; i < _sortModes.length; i++) {
			if (_designSortAction.getSortMode() == _sortModes[i]) {
				radicalSubMenu.add(_designSortAction);

			} else if (_cobolSortAction.getSortMode() == _sortModes[i]) {
				radicalSubMenu.add(_cobolSortAction);

			} else if (_warningNumberSortAction.getSortMode() == _sortModes[i]) {
				radicalSubMenu.add(_warningNumberSortAction);
			} else if (_warningFilteredNumberSortAction.getSortMode() == _sortModes[i]) {
				radicalSubMenu.add(_warningFilteredNumberSortAction);
			} else if (_validationTypeSortAction.getSortMode() == _sortModes[i]) {
				radicalSubMenu.add(_validationTypeSortAction);
			}
		}
		// The separator keeps the direction toggle apart from the radio sort choices.
		radicalSubMenu.add(new Separator(_SEPARATOR));

		radicalSubMenu.add(_directionChangeAction);
		// Adds the whole submenu as a single item of the given menu.
		menu.add((IContributionItem) radicalSubMenu);
	}

}

/*
 * Builds the Sort by submenu of the generation manager view from six ColumnSortAction radio items
 * and one ascending check box, all bound to the same view. The constructor creates every action
 * once. fillMenu picks which sort actions appear, and in what order, from the modes array. check()
 * sets their checked state to match the view's current sort, and that state lives on the same
 * action objects that fillMenu adds.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.actions.ActionGroup;

public class ColumnSortActionGroup extends ActionGroup {
    public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Example Vendor Inc. 2014, 2017.   All rights reserved.\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Example Vendor Inc.";
    
    /**
     * Id of the separator placed before the direction check box, qualified with the class name.
     */
    public static final String _SEPARATOR = ColumnSortActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

    /**
     * Sort modes offered in the menu, in display order. The array is held by reference, so later
     * changes to the caller's array show in the next fillMenu.
     */
    private int[] _sortModes;

    /**
     * One action per sort mode, created with the mode numbers 1 to 6 that fillMenu and check()
     * match against.
     */
    private ColumnSortAction _designSortAction;

    private ColumnSortAction _cobolSortAction;

    private ColumnSortAction _patternSortAction;

    private ColumnSortAction _dephasedDesignSortAction;

    private ColumnSortAction _toRegenerateSortAction;

    private ColumnSortAction _errorSortAction;
    
    /**
     * Check box that flips the sort direction. check() sets its state separately from the chosen
     * mode.
     */
    private ColumnSortAscAction _directionChangeAction;

    /**
     * Constructor for ColumnSortActionGroup.
     */
    public ColumnSortActionGroup(final GenerationManagerView viewer, final int[] sortModes) {
        _sortModes = sortModes;

        _designSortAction = new ColumnSortAction(viewer, 1);
        _cobolSortAction = new ColumnSortAction(viewer, 2);
        _patternSortAction = new ColumnSortAction(viewer, 3);
        _dephasedDesignSortAction = new ColumnSortAction(viewer, 4);
        _toRegenerateSortAction = new ColumnSortAction(viewer, 5);
        _errorSortAction = new ColumnSortAction(viewer, 6);
        _directionChangeAction = new ColumnSortAscAction(viewer);
    }
    
    /**
     * Checks only the action for sortMode, clears the other five, then sets the direction box to
     * ascending. For example, check(3, false) checks only the pattern action and unticks the
     * direction box. A sortMode outside 1 to 6 matches no branch, so the six radio states stay as
     * they were while the direction is still updated.
     */
    public void check (final int sortMode, final boolean ascending)
    {
        if (sortMode == 1) {
            _designSortAction.setChecked(true);
            _cobolSortAction.setChecked(false);
            _patternSortAction.setChecked(false);
            _dephasedDesignSortAction.setChecked(false);
            _toRegenerateSortAction.setChecked(false);
            _errorSortAction.setChecked(false);
        }
        else if (sortMode == 2) {
            _designSortAction.setChecked(false);
            _cobolSortAction.setChecked(true);
            _patternSortAction.setChecked(false);
            _dephasedDesignSortAction.setChecked(false);
            _toRegenerateSortAction.setChecked(false);
            _errorSortAction.setChecked(false);
        }
        else if (sortMode == 3) {
            _designSortAction.setChecked(false);
            _cobolSortAction.setChecked(false);
            _patternSortAction.setChecked(true);
            _dephasedDesignSortAction.setChecked(false);
            _toRegenerateSortAction.setChecked(false);
            _errorSortAction.setChecked(false);
        }
        else if (sortMode == 4) {
            _designSortAction.setChecked(false);
            _cobolSortAction.setChecked(false);
            _patternSortAction.setChecked(false);
            _dephasedDesignSortAction.setChecked(true);
            _toRegenerateSortAction.setChecked(false);
            _errorSortAction.setChecked(false);
        }
        else if (sortMode == 5) {
            _designSortAction.setChecked(false);
            _cobolSortAction.setChecked(false);
            _patternSortAction.setChecked(false);
            _dephasedDesignSortAction.setChecked(false);
            _toRegenerateSortAction.setChecked(true);
            _errorSortAction.setChecked(false);
        }
        else if (sortMode == 6) {
            _designSortAction.setChecked(false);
            _cobolSortAction.setChecked(false);
            _patternSortAction.setChecked(false);
            _dephasedDesignSortAction.setChecked(false);
            _toRegenerateSortAction.setChecked(false);
            _errorSortAction.setChecked(true);
        }
        _directionChangeAction.setChecked(ascending);
    }

    /**
     * Each call adds a new submenu to the given menu. For each entry of _sortModes, the first
     * action whose mode equals it is added, so modes {5, 1} list the to-regenerate action before
     * the design action. A value outside 1 to 6 adds nothing. The direction check box always comes
     * last, after the separator.
     */
    public void fillMenu(final IMenuManager menu) {
        IMenuManager subMenuSort = new MenuManager(Messages.ColumnSortActionGroup_Sort_by);
        for (int i = 0; i < _sortModes.length; i++) {
            if (_designSortAction.getSortMode() == _sortModes[i]) {
                subMenuSort.add(_designSortAction);
            }
            else if (_cobolSortAction.getSortMode() == _sortModes[i]) {
                subMenuSort.add(_cobolSortAction);
            }
            else if (_patternSortAction.getSortMode() == _sortModes[i]) {
                subMenuSort.add(_patternSortAction);
            }
            else if (_dephasedDesignSortAction.getSortMode() == _sortModes[i]) {
                subMenuSort.add(_dephasedDesignSortAction);
            }
            else if (_toRegenerateSortAction.getSortMode() == _sortModes[i]) {
                subMenuSort.add(_toRegenerateSortAction);
            }
            else if (_errorSortAction.getSortMode() == _sortModes[i]) {
                subMenuSort.add(_errorSortAction);
            }
        }
        subMenuSort.add(new Separator(_SEPARATOR));
        subMenuSort.add(_directionChangeAction);
        menu.add(subMenuSort);
    }
}

package com.ibm.pdp.macro.common.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * This interface allows to specify context menu items provided by a given language
 */
public interface ICopy {
        
    /**
     * This methods is called before selectionChanged() methods and allows to add context menu items
     * Method beforeSelectionChanged
     * @param action
     * @param selection
     */
    public void beforeSelectionChanged(IAction action, ISelection selection);

    /**
     * This methods is called after selectionChanged() methods and allows to add context menu items
     * Method afterSelectionChanged
     * @param action
     * @param selection
     */
    public void afterSelectionChanged(IAction action, ISelection selection);
}

/*
 * A radio-style menu action that, when run, asks the generation manager view to sort by one fixed
 * mode, with a wait cursor shown while the view re-sorts. The mode is set once at construction and
 * read back by ColumnSortActionGroup to decide which actions go into its menu.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ColumnSortAction extends Action {
    public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Example Vendor Inc. 2014, 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Example Vendor Inc.";
    
    /**
     * Sort mode handed to the view on every run. The labels below give meaning to 1 through 6
     * only.
     */
    private final int _sortMode;
    private GenerationManagerView viewer;

    public ColumnSortAction(final GenerationManagerView viewer, int sortMode)
    {
        super("", AS_RADIO_BUTTON); //$NON-NLS-1$
        
        this.viewer=viewer;
        this._sortMode=sortMode;
        
        // A mode outside 1 to 6 sets no text, so both the label and the tooltip copied from it
        // stay empty.
        if (_sortMode == 1) 
            setText(Messages.ColumnSortAction_Design);
        else if (_sortMode == 2) 
            setText(Messages.ColumnSortAction_Generated_artifact);
        else if (_sortMode == 3) 
            setText(Messages.ColumnSortAction_Pattern);
        else if (_sortMode == 4)
            setText(Messages.ColumnSortAction_Dephased_design);
        else if (_sortMode == 5)
            setText(Messages.ColumnSortAction_To_regenerate);
        else if (_sortMode == 6)
            setText(Messages.ColumnSortAction_Error);
        setToolTipText(getText());
    }


    public int getSortMode()
    {
        return _sortMode;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.action.IAction#run()
     */
    @Override
    public void run()
    {
        Shell shell = Display.getDefault().getActiveShell();
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        // The finally block restores the shell's default cursor even if setSorter throws.
        try {
            viewer.setSorter(_sortMode);
        } finally {
            shell.setCursor(null);
        }
    }
}

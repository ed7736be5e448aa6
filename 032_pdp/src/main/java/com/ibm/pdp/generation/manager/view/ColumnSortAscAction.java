/*
 * A check-box menu action that asks the generation manager view to reverse its sort direction,
 * showing a wait cursor while it does so. ColumnSortActionGroup.check sets its checked state from
 * outside to mirror the current direction.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ColumnSortAscAction extends Action {
    public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Example Vendor Inc.";
    
    private GenerationManagerView _viewer;

    public ColumnSortAscAction(final GenerationManagerView viewer)
    {
        super("", AS_CHECK_BOX); //$NON-NLS-1$
        this._viewer=viewer;
        setText(Messages.ColumnSortAscAction_Ascending);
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
        // The action keeps no direction of its own and only calls the view.
        _viewer.changeDirection();
        shell.setCursor(null);
    }
}

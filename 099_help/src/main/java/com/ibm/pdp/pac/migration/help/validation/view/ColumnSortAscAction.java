/*
 * Check-box action that flips the sort direction of the validation view by calling changeDirection
 * under a wait cursor. Its checked mark is set from outside by ColumnSortActionGroup.check.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Ascending sorting mode 
 */
public class ColumnSortAscAction extends Action {
	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	private ValidationManagerView _viewer;

	/**
	 * Ascending mode constructor 
	 * @param viewer
	 */
	public ColumnSortAscAction(ValidationManagerView viewer) {
		// The check-box style lets the menu show the current direction, with checked meaning
		// ascending.
		super("", Action.AS_CHECK_BOX); //$NON-NLS-1$
		_viewer = viewer;
		setText(Messages.ColumnSortAscAction_Ascending);
	}

	/**
	 * change sorting direction of the view
	 */
	@Override
	public void run() {
		Shell shell = Display.getDefault().getActiveShell() ;
		shell.setCursor(shell.getDisplay().getSystemCursor( SWT.CURSOR_WAIT ));
		
		// The view toggles its own direction and this action passes no target value, so the mark
		// shown depends on ColumnSortActionGroup.check being called with the view's state.
		_viewer.changeDirection();
		
		shell.setCursor(null);
		
	}

}

/*
 * Radio-button action that switches the sort column of the validation view. Each instance carries
 * a fixed sort mode number from 1 to 5 and takes its label from Messages by that number. On run it
 * passes the number to ValidationManagerView.setSorter under a wait cursor, and
 * ColumnSortActionGroup.check sets its checked state.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Columns sorting action in ValidationManagerView 
 */
public class ColumnSortAction extends Action {
	/**
	 * Copy Right
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * contribution item id
	 */
	public static final String _ID = ColumnSortAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Sort mode passed to the view: 1 design, 2 generated artifact, 3 warning count, 4 filtered
	 * warning count, 5 validation types, as the labels below map them.
	 */
	private final int _sortMode;
	private ValidationManagerView viewer;

	/**
	 * @see Action	 
	 * @param view
	 * @param sortMode
	 */
	public ColumnSortAction(ValidationManagerView view, int sortMode) {
		super("", AS_RADIO_BUTTON); //$NON-NLS-1$
		this.viewer = view;
		_sortMode = sortMode;

		// A mode outside 1 to 5 sets no text, so the tooltip copied below stays empty too.
		if (_sortMode == 1) {
			setText(Messages.ColumnSortAction_Design);
		} else if (_sortMode == 2) {
			setText(Messages.ColumnSortAction_Generated_artifact);
		} else if (_sortMode == 3) {
			setText(Messages.ColumnSortAction_Warning_NB);
		} else if (_sortMode == 4) {
			setText(Messages.ColumnSortAction_Filtered_Warning_NB);
		} else if (_sortMode == 5) {
			setText(Messages.ColumnSortAction_Validation_Types);
		}

		// The tooltip repeats whichever label was chosen above.
		setToolTipText(getText());
	}

	/**
	 * Get Sorting mode
	 * @return the _sorte mode
	 */
	public int getSortMode() {
		return _sortMode;
	}

	/**
	 * change sort mode of the view
	 */
	@Override
	public void run() {
		
		Shell shell = Display.getDefault().getActiveShell() ;
		shell.setCursor(shell.getDisplay().getSystemCursor( SWT.CURSOR_WAIT ));
		
		viewer.setSorter(_sortMode);
		
		shell.setCursor(null);
		
	}

}

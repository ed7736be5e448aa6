/*
 * Menu action for ValidationManagerView that validates the rows selected in that view. On run it
 * shows a wait cursor on the active shell and hands the selection's elements, as a list, to
 * ValidationContoler.validAll with a null second argument. It then restores the default cursor.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.pac.migration.help.validation.ValidationContoler;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Automatic action with ValidationManagerView 
 */
public class AutomaticValidationAction extends Action {

	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * View whose current selection supplies the elements to validate.
	 */
	ValidationManagerView _view;
	
	/**
	 * automatic action constructor 
	 * @param view
	 */
	public AutomaticValidationAction(ValidationManagerView view) {
		
		_view = view;
		
		this.setText(Messages.AutomaticValidationAction_Validate_all);
		
		
	}
	
	/**
	 * action run 
	 */
	public void run() {
		
		Shell shell = Display.getDefault().getActiveShell() ;
		shell.setCursor(shell.getDisplay().getSystemCursor( SWT.CURSOR_WAIT ));
		
		IStructuredSelection selection = _view.getSelection();
		List<?> list = selection.toList();
		try {
			// Any exception from validation is printed and swallowed, so the cursor reset below is
			// still reached after a failed validation.
			ValidationContoler.validAll(list, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		
		shell.setCursor(null);
	}
	
	
}

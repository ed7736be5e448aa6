/*
 * Action that runs RemoveMigrationControlQuickFixAction for the first selected validation row, on
 * that row's generated product, under a wait cursor.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.pac.migration.help.quickfix.RemoveMigrationControlQuickFixAction;
import com.ibm.pdp.pac.migration.help.validation.CacheData;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * UnitaryValidationAction 
 */
public class UnitaryValidationAction extends Action {
	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	ValidationManagerView _view;
	
	/**
	 * UnitaryValidationAction constructor 
	 * @param view
	 */
	public UnitaryValidationAction(ValidationManagerView view) {
		
		_view = view;
		
		this.setText(Messages.UnitaryValidationAction_Validate);
		
		
	}
	
	/**
	 * action run 
	 */
	public void run() {
		
		Shell shell = Display.getDefault().getActiveShell() ;
		shell.setCursor(shell.getDisplay().getSystemCursor( SWT.CURSOR_WAIT ));
		
		IStructuredSelection selection = _view.getSelection();
		 
		// Only the first selected row is handled, even when several are selected.
		CacheData cd = (CacheData) selection.getFirstElement();
		 
		// The quick fix gets only the row's generated product full name, with null for its first
		// two arguments. doIt runs it at once on the UI thread that invoked run.
		RemoveMigrationControlQuickFixAction removeValidation = new RemoveMigrationControlQuickFixAction(null, null, cd.getGeneratedProductFullName());
		removeValidation.doIt();       
              
		shell.setCursor(null);
	}
	
	
}

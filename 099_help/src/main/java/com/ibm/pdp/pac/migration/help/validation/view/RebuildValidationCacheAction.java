/*
 * Action that rebuilds the shared validation cache through ValidationCache.rebuildCache, showing a
 * wait cursor on the active shell while the rebuild runs.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.pac.migration.help.validation.ValidationCache;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Rebuild validation cache 
 */
public class RebuildValidationCacheAction extends Action {

	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	ValidationManagerView _view;
	
	/**
	 * Rebuild validation cache constructor
	 * @param view
	 */
	public RebuildValidationCacheAction(ValidationManagerView view) {
		
		_view = view;
		
		this.setText(Messages.RebuildValidationCacheAction_Validate);
		
		
	}
	
	/**
	 * Action run 
	 */
	public void run() {
		
		Shell shell = Display.getDefault().getActiveShell() ;
		shell.setCursor(shell.getDisplay().getSystemCursor( SWT.CURSOR_WAIT ));
		try {
		// Rebuilds the whole cache whatever is selected; the view's content provider later reads
		// its sorted data from the same cache.
		ValidationCache.rebuildCache();
		} finally {
		// The finally block restores the default cursor even if the rebuild throws, and the
		// exception still reaches the caller.
		shell.setCursor(null);
		}
		
	}
	
	
}

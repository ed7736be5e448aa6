/*
 * A push action that starts generation for the rows selected in the generation manager view,
 * passing them and the view itself to GenerationCacheController.generateAll. A wait cursor is
 * shown for the length of the call.
 */
package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.generation.manager.GenerationCacheController;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class GenerateAction extends Action{
    public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Example Vendor Inc."; //$NON-NLS-L-1$
	
	private GenerationManagerView _view;
	
	public GenerateAction(final GenerationManagerView view) {
		super();
		this._view=view;
		setText(Messages.GenerateAction_Generate);
	}

	@Override
	public void run() {
		Shell shell = Display.getDefault().getActiveShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		 
		// launch generation for the selected items
		IStructuredSelection selection = _view.getSelection();
		// With nothing selected, no generation starts and the cursor is only set and reset.
		if (!selection.isEmpty()) {
			List<?> list = selection.toList();
			// Any exception from generateAll is printed and swallowed, so the cursor reset below
			// is still reached.
			try {
				GenerationCacheController.generateAll(list, null, _view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		shell.setCursor(null);
	}
}

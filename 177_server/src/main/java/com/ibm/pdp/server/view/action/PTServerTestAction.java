/*
 * Defines a "Server Test" view action whose run shows a wait cursor while reading the view's
 * current selection, then restores the default cursor.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class PTServerTestAction extends PTViewAction {

	public static final String _ID = PTServerTestAction.class.getName() + "_ID";
	
	/**
	 * Construct an action.
	 * 
	 * @param view the server view
	 */
	public PTServerTestAction(IPTView view) {
		super(view);
		setText("Server Test");
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("test"));
		setId(_ID);
	}
	
	/*
	 * @see IAction#run()
	 */
	public void run() {
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		// The returned selection is not kept; the cursor is reset straight after.
		_view.getStructuredSelection();
		shell.setCursor(null);
	}
}

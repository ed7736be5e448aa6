/*
 * Check-box toggle that switches editor linking in the view on or off, then refreshes the view
 * under a wait cursor.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class PTLinkEditorAction extends PTViewAction {
	
	public final static String _ID					= PTLinkEditorAction.class.getName()+"_ID";
	
	public static final String copyright = "Licensed Materials - Property of Acme\n" +  //$NON-NLS-1$
			"5724-T07\n" +
			"(C) Copyright Acme Corp. 2010.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
	public PTLinkEditorAction(IPTView view) {
		// AS_CHECK_BOX makes JFace flip the checked state before run is called, so isChecked in
		// run already holds the new setting.
		super(view, IAction.AS_CHECK_BOX);
		setText(PTViewLabel.getString(PTViewLabel._LINK_EDITOR));
		setToolTipText(getText());
		setId(_ID);
        setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("link_editor"));
	}

	public void run() {
		Shell shell = _view.getShell(); 
		// Linking is changed and the view refreshed before the cursor is reset to the default by
		// passing null.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		_view.enableLinkEditor(isChecked());
		_view.refresh(); 
		shell.setCursor(null);
	}
}

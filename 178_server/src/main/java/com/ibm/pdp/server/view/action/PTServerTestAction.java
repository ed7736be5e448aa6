package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * A sample server test action
 *
 */
public class PTServerTestAction extends PTViewAction {
 
    /** The copyright */
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "5725-H03\n" +
        "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /** The identifier */
	public static final String _ID = PTServerTestAction.class.getName() + "_ID"; //$NON-NLS-1$
	
    /**
     * Creates the action
     * @param view The view (Client) owning the action
     */
    public PTServerTestAction(IPTView view) {
        super(view);
        // The text is a fixed string rather than a label lookup, and the tooltip repeats it.
        setText("Server Test"); //$NON-NLS-1$
        setToolTipText(getText());
        setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("test")); //$NON-NLS-1$
        setId(_ID);
    }
    
    /**
     * Runs the action
     */
    public void run() {
    	//	Changes the cursor in hourglass
        Shell shell = _view.getShell();
        // The wait cursor stays only while the selection is read, then is reset.
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

        _view.getStructuredSelection();
        
		shell.setCursor(null);
    }

}

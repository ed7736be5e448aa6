package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Action labelled "Test " plus the given name. Running it prints a line to standard output.
 */
public class PTTestAction extends PTViewAction {

	/**	Copyright notice */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** PTTestAction ID */
	public static final String _ID = PTTestAction.class.getName() + "_ID";
	
	/** Name */
	private String _action;
	
	/**
	 * Constructor
	 * 
	 * @param view
	 * 			 The view used by this action
	 * @param action
	 * 			 The test action
	 */
	public PTTestAction(IPTView view, String action) {
		super(view);
		_action = action;
		// The label is built from the action name and not externalised. For example, action "sort"
		// gives "Test sort".
		setText("Test " + _action); //$NON-NLS-1$
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("test")); //$NON-NLS-1$
		setId(_ID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// Updates cursor
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		
		_view.getStructuredSelection();
		
		System.out.println("Test action ended"); //$NON-NLS-1$
		
		// Restores cursor
		shell.setCursor(null);
	}
	
}

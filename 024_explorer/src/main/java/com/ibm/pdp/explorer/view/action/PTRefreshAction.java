/*
 * Refresh action for a view, with F5 as its accelerator, that shows a wait cursor while asking the
 * view to refresh. The scope given at construction only chooses the tooltip, and run refreshes the
 * whole view for either scope.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * PTRefreshAction
 */
public class PTRefreshAction extends PTViewAction {
	/*
	 * Constants 
	 */
	//ID
	public static final String _ID = PTRefreshAction.class.getName() + "_ID";
	
	//Copyright
    public static final String copyright =
		 "Licensed Materials - Property of Sample Vendor\n" +
    	 "5725-H03\n" + 
    	 "(C) Copyright Sample Vendor Co. 2010, 2014.   All rights reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co.";

    // Refresh scopes
    public static final int _ALL = 0;
	/**
	 * _ALL selects the dedicated refresh tooltip; any other scope value reuses the label as the
	 * tooltip.
	 */
	public static final int _SELECTION = 1;
    
	//Scope
	private final int _refreshScope;
		
	/*
     * Constructor
     */
	public PTRefreshAction(IPTView view, int refreshScope) {
		super(view);
		_refreshScope = refreshScope;
		this.setText(PTViewLabel.getString(PTViewLabel._REFRESH));
		if (_refreshScope == _ALL) {
			this.setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REFRESH));
		}
		else {
			this.setToolTipText(this.getText());
		}
		this.setId(_ID);
		this.setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("refresh"));
		// F5 is set as this action's accelerator key.
		this.setAccelerator(SWT.F5);
	}
	
	/*
     * Run action
     */
	public void run() {
		// The wait cursor goes on the display's active shell, not on the view's own shell.
		Shell shell = Display.getDefault().getActiveShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		_view.refresh();
		shell.setCursor(null);
	}

}

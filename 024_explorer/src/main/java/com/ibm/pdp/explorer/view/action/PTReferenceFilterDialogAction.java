/*
 * Opens a dialog over the view's current excluded types. On OK, it copies the returned set into
 * the view's own set and refreshes the view. Views that do not filter by type ignore the action.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.dialog.PTReferenceFilterDialog;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTTypeFilteredView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.Set;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PTReferenceFilterDialogAction
 */
public class PTReferenceFilterDialogAction extends PTViewAction {
	/*
	 * Constants 
	 */
	//ID
	public static final String _ID = PTReferenceFilterDialogAction.class.getName() + "_ID";
	
	//Copyright
    public static final String copyright =
		 "Licensed Materials - Property of Sample Vendor\n" +
    	 "5725-H03\n" + 
    	 "(C) Copyright Sample Vendor Co. 2010, 2015.   All rights reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co.";

	/*
     * Constructor
     */
	public PTReferenceFilterDialogAction(IPTView view) {
		super(view);	
		this.setText(PTViewLabel.getString(PTViewLabel._REF_FILTER));
		this.setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("filter"));
	}
	
	/*
     * Run action
     */
	public void run() {
		//Shell
		Shell shell = _view.getShell();
		if (_view instanceof IPTTypeFilteredView) {
			IPTTypeFilteredView view = (IPTTypeFilteredView)_view;
			//Dialog
			PTReferenceFilterDialog dialog = new PTReferenceFilterDialog(shell, view.getExcludedTypes());
			dialog.open();
			if (dialog.getReturnCode() == Window.OK) {
				shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
				Set<String> excludedTypes = dialog.getExcludedTypes();
				// Identity check: clearing the view's set would also empty the source if both were
				// one object, so when the dialog returns the very same set the copy and the
				// refresh are skipped.
				if (view.getExcludedTypes() != excludedTypes) {
					view.getExcludedTypes().clear();
					view.getExcludedTypes().addAll(excludedTypes);
					_view.refresh();
				}
				// The wait cursor is set and reset only on the OK path.
				shell.setCursor(null);
			}
		}
	}

}

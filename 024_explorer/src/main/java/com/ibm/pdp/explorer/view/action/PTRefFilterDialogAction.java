/*
 * Opens the reference filter dialog with the view's current mask and, if the user confirms, writes
 * the new mask back to the view and refreshes it. The dialog is parented on the view's shell, and
 * that shell shows a wait cursor while the view is updated.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.dialog.PTRefFilterDialog;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Action opening the reference filter dialog.
 *         
 */

public class PTRefFilterDialogAction extends PTViewAction {
	
	/**
	 * Simple Constants identifier
	 */
	public static final String _ID = PTRefFilterDialogAction.class.getName()+"_ID";//$NON-NLS-1$
	
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
                                           + "5724-T07\n" //$NON-NLS-1$
                                           + "(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\n" //$NON-NLS-1$
                                           + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param viewer the view
	 */
	public PTRefFilterDialogAction(IPTView viewer) {
		super(viewer);

		setText(PTViewLabel.getString(PTViewLabel._REF_FILTER));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("filter"));
	}

  /**
   * @see IAction#run()
   */
  @Override
  public void run() {
		// Retrieves the view's shell
  	Shell activeShell = _view.getShell();
  	
  	// open blocks until the dialog closes, so the return code and the mask are read afterwards.
  	PTRefFilterDialog filterDialog = new PTRefFilterDialog(activeShell, _view.getFilterMode());
  	filterDialog.open();
		if (filterDialog.getReturnCode() == Window.OK) {
      activeShell.setCursor(activeShell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
  		int newFilterModeValue = filterDialog.getFilterMode();
    
			// Skips setFilterMode and refresh when the mask is unchanged, for example when OK is
			// pressed without edits; the wait cursor is still set and then cleared.
			if (_view.getFilterMode() != newFilterModeValue) {
				_view.setFilterMode(newFilterModeValue);
				_view.refresh();
			}
      activeShell.setCursor(null);
		}
  }
}

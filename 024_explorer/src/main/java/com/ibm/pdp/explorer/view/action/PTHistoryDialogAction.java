/*
 * Shows a view's full history in the search-history selection dialog and opens the picked entry.
 * The view's current input is preselected. After OK with exactly one result, a view with the same
 * id is opened, in a new instance if the dialog asks for it, and given that result as input. The
 * icon depends on whether the view is a reference view or a design search view, and other views
 * get none.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTDesignSearchView;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search2.internal.ui.SearchHistorySelectionDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * More history actions for the views
 * 
 */
public class PTHistoryDialogAction 
	extends PTViewAction {

	/** 
	 * Source string 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
    + "5725-H03\n"
    + "(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Unique identifier
	 */
	public static final String _ID = PTHistoryDialogAction.class.getName() + "_ID";
	
	/**
	 * Constructor
	 */
	public PTHistoryDialogAction(IPTView view) {
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._HISTORY));
		// No tooltip is set here, so the menu item shows only the history label.
		if (_view instanceof PTReferenceView) {
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("ref_history"));
		} else if (_view instanceof PTDesignSearchView){
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_history"));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {	
		
		// The cast is unchecked. The dialog and the cast of the picked element both rely on every
		// history entry being an ISearchResult.
		@SuppressWarnings("unchecked")
		List<ISearchResult> historyEntries = (List<ISearchResult>) _view.getHistoryEntries();
		Shell shell = _view.getShell();
		SearchHistorySelectionDialog dialog = new SearchHistorySelectionDialog(shell, historyEntries);
		// Preselecting the current input puts the highlight on the entry the view already shows.
		dialog.setInitialSelections(new Object[] { _view.getInput() });
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {
			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			Object[] resultArray = dialog.getResult();
			// A null result or more than one result does nothing beyond resetting the cursor.
			if (resultArray != null && resultArray.length == 1) {
				ISearchResult searchResult = (ISearchResult) resultArray[0];
				String viewId = _view.getViewSite().getId();
				// openView may return null, and then the input is not set.
				IPTView view = PTExplorerPlugin.openView(viewId, dialog.isOpenInNewView());
				if (view != null) {
					view.setInput(searchResult);
				}
			}
			shell.setCursor(null);
		}
	}
}

/*
 * Removes matches from the search result shown in the owning view: either the current selection or
 * every match, depending on the mode fixed at construction. The constructor uses that mode to pick
 * the label, tooltip and icon, and it always binds the Delete key. run passes the view's
 * structured selection and an all-or-selected flag to the result, then refreshes the view so the
 * removed rows disappear.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Action to remove a selection from a search result
 */
public class PTRemoveMatchesAction extends PTViewAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Action id
	public static final String _ID = new StringBuilder(
			String.valueOf(PTRemoveMatchesAction.class.getName())).append(
			"_ID").toString();

	// Constants
	public static final int _SELECTED_MATCHES = 0;

	/**
	 * Mode values for the constructor. Any other value gets no text or icon from the switch, and
	 * run then behaves as a selected-matches removal, because only _ALL_MATCHES sets the all flag.
	 */
	public static final int _ALL_MATCHES = 1;

	// Attributes
	protected int _removeType;

	/**
	 * Creates an object of PTRemoveMatchesAction
	 */
	public PTRemoveMatchesAction(IPTView view_, int removeType) {
		super(view_);
		_removeType = removeType;
		switch (_removeType) {

		case _ALL_MATCHES:
			setText(PTViewLabel.getString(PTViewLabel._REMOVE_ALL));
			setToolTipText(PTViewLabel
					.getString(PTViewLabel._TOOLTIP_REMOVE_ALL));
			setImageDescriptor(PTExplorerPlugin.getDefault()
					.getImageDescriptor("remove_all"));
			break;

		case _SELECTED_MATCHES:
			setText(PTViewLabel.getString(PTViewLabel._REMOVE_SELECTED));
			setToolTipText(PTViewLabel
					.getString(PTViewLabel._TOOLTIP_REMOVE_SELECTED));
			setImageDescriptor(PTExplorerPlugin.getDefault()
					.getImageDescriptor("remove_selected"));
			break;

		default:
			break;
		}
		// The Delete accelerator is set whatever the mode, including unknown ones.
		setAccelerator(SWT.DEL);
	}

	@Override
	public void run() {
		Shell shell_ = _view.getShell();
		// The wait cursor is reset in the finally block even if the removal throws.
		shell_.setCursor(shell_.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		try {

		Object input_ = _view.getInput();
		// Only internal search results support removal. For any other input, run changes nothing
		// but the cursor.
		if (input_ instanceof IPTInternalSearchResult) {
			IPTInternalSearchResult searchResult_ = (IPTInternalSearchResult) input_;
			boolean allMatches_ = (_removeType == _ALL_MATCHES) ? true : false;
			searchResult_.removeMatches(_view.getStructuredSelection(),
					allMatches_);
			// The refresh makes the viewer re-read the reduced result.
			_view.refresh();
		}

		} finally {
			shell_.setCursor(null);
		}
	}

}

/*
 * A radio-button action that chooses which attribute a row view sorts by. Each instance holds one
 * string key, and the constructor maps the known keys to localized labels. run applies the key to
 * the view as both sort mode and sort column, but only when it differs from the view's current
 * mode, so choosing the active entry again does nothing.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.IPTRowView;
import com.ibm.pdp.explorer.view.PTViewLabel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * PTRowSortAction
 */
public class PTRowSortAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Action id
	public static final String _ID = new StringBuilder(String.valueOf(PTRowSortAction.class.getName())).append("_ID").toString();

	// row sort modes
	public static final String _BY_FOLDER = "rpp.folder";

	/**
	 * Keys are compared with equals. Any string outside this list is still accepted but gets no
	 * label.
	 */
	public static final String _BY_LOCATION = "rpp.location";

	public static final String _BY_PROJECT = "rpp.project";

	public static final String _BY_PACKAGE = "rpp.package";

	public static final String _BY_NAME = "rpp.name";

	public static final String _BY_LABEL = "rpp.label";

	public static final String _BY_STREAM = "rpp.stream";

	public static final String _BY_COMPONENT = "rpp.component";

	// Attributes
	private IPTRowView _rowView;

	/**
	 * Fixed at construction and must be non-null, because the constructor calls equals on it.
	 */
	private final String _rowSortMode;

	/**
	 * Creates an object of PTRowSortAction
	 * 
	 * @param rowView
	 *            Row view on which the action is applied
	 * @param rowSortMode row sort mode ( folder, location, project, package, stream,..)
	 */
	public PTRowSortAction(IPTRowView rowView, String rowSortMode) {
		// AS_RADIO_BUTTON makes the menu show this action as an exclusive choice among adjacent
		// sort actions.
		super("", IAction.AS_RADIO_BUTTON);
		_rowView = rowView;
		_rowSortMode = rowSortMode;
		if (_rowSortMode.equals(_BY_FOLDER)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_FOLDER));
		} else if (_rowSortMode.equals(_BY_LOCATION)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_LOCATION));
		} else if (_rowSortMode.equals(_BY_PROJECT)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_PROJECT));
		} else if (_rowSortMode.equals(_BY_PACKAGE)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_PACKAGE));
		} else if (_rowSortMode.equals(_BY_NAME)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_NAME));
		} else if (_rowSortMode.equals(_BY_LABEL)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_LABEL));
		} else if (_rowSortMode.equals(_BY_STREAM)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_STREAM));
		} else if (_rowSortMode.equals(_BY_COMPONENT)) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_COMPONENT));
		}
		// The tooltip repeats the label; for an unknown key both stay empty.
		setToolTipText(getText());
	}

	/**
	 * Gets the row sort mode
	 * 
	 * @return Row sort mode
	 */
	public String getRowSortMode() {
		return _rowSortMode;
	}

	@Override
	public void run() {
		Shell shell_ = Display.getDefault().getActiveShell();
		shell_.setCursor(shell_.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Set row sort mode
		if (!_rowView.getRowSortMode().equals(_rowSortMode)) {
			_rowView.setRowSortMode(_rowSortMode);
			// The same key also serves as the column identifier passed to the view.
			_rowView.setSortColumn(_rowSortMode);
		}

		shell_.setCursor(null);
	}
}

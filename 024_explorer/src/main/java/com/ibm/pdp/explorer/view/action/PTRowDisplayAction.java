/*
 * A check-box action that toggles one attribute flag in a row view's display mode. Each instance
 * carries a single power-of-two flag, so the view's mode is a bit set that combines several of
 * them. run tests the flag, subtracts or adds it, and tells the view whether the flag is now
 * shown. The constructor turns the flag into a lower-cased localized label, and every instance
 * gets the same id.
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
 * PTRowDisplayAction
 */
public class PTRowDisplayAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Action id
	public static final String _ID = new StringBuilder(String.valueOf(PTRowDisplayAction.class.getName())).append("_ID").toString();

	// row display modes
	public static final int _FOLDER = 1;

	/**
	 * The flags are distinct powers of two so they can be combined: folder plus name, 1 + 16,
	 * gives mode 17.
	 */
	public static final int _LOCATION = 2;

	public static final int _PROJECT = 4;

	public static final int _PACKAGE = 8;

	public static final int _NAME = 16;

	public static final int _LABEL = 32;

	public static final int _STREAM = 64;

	public static final int _COMPONENT = 128;

	// Attributes
	private IPTRowView _rowView;

	/**
	 * The single flag this action toggles. A value that combines several flags, or matches none of
	 * them, gets no label from the constructor.
	 */
	private int _rowDisplayMode;

	/**
	 * Creates an object of PTRowDisplayAction
	 * 
	 * @param rowView
	 *            Row view on which the action is applied
	 * @param rowDisplayMode row display mode ( folder, location, project, package, stream,..)
	 */
	public PTRowDisplayAction(IPTRowView rowView, int rowDisplayMode) {
		// The text starts empty and is filled in below; AS_CHECK_BOX makes the menu item show a
		// checked state.
		super("", IAction.AS_CHECK_BOX);
		_rowView = rowView;
		_rowDisplayMode = rowDisplayMode;
		if (_rowDisplayMode == _FOLDER) {
			setText(PTViewLabel.getString(PTViewLabel._FOLDER).toLowerCase());
		}
		else if (_rowDisplayMode == _LOCATION) {
			setText(PTViewLabel.getString(PTViewLabel._LOCATION).toLowerCase());
		}
		else if (_rowDisplayMode == _PROJECT) {
			setText(PTViewLabel.getString(PTViewLabel._PROJECT).toLowerCase());
		}
		else if (_rowDisplayMode == _PACKAGE) {
			setText(PTViewLabel.getString(PTViewLabel._PACKAGE).toLowerCase());
		}
		else if (_rowDisplayMode == _NAME) {
			setText(PTViewLabel.getString(PTViewLabel._NAME).toLowerCase());
		} else if (_rowDisplayMode == _LABEL) {
			setText(PTViewLabel.getString(PTViewLabel._LABEL).toLowerCase());
		}
		else if (_rowDisplayMode == _STREAM) {
			setText(PTViewLabel.getString(PTViewLabel._STREAM).toLowerCase());
		}
		else if (_rowDisplayMode == _COMPONENT) {
			setText(PTViewLabel.getString(PTViewLabel._COMPONENT).toLowerCase());
		}
		// The tooltip repeats the label, so for an unmatched mode both stay empty.
		setToolTipText(getText());
		// Every display-mode action shares this id, so instances are told apart with
		// getRowDisplayMode, not by id.
		setId(_ID);
	}

	/**
	 * Gets the row display mode
	 * 
	 * @return Row display mode
	 */
	public int getRowDisplayMode() {
		return _rowDisplayMode;
	}

	@Override
	public void run() {
		Shell shell_ = Display.getDefault().getActiveShell();
		shell_.setCursor(shell_.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Set row display mode
		if ((_rowView.getRowDisplayMode() & _rowDisplayMode) == _rowDisplayMode) {
			_rowView.setRowDisplayMode(_rowView.getRowDisplayMode() - _rowDisplayMode, false);
		}
		else {
			// Adding gives the same result as a bitwise OR here, because the flag was just found
			// clear.
			_rowView.setRowDisplayMode(_rowView.getRowDisplayMode() + _rowDisplayMode, true);
		}

		shell_.setCursor(null);
	}
}

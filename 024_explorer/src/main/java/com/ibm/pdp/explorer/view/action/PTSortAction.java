package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.PTViewLabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Radio action that switches the sort mode of a structured viewer.
 */
public class PTSortAction extends PTViewerAction {

	/**	Copyright notice */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** PTSortAction ID */
	public static final String _ID = PTSortAction.class.getName() + "_ID";
	
	/** Sort by name mode */
	public static final int _BY_NAME = 1;
	
	/** Sort by package mode */
	public static final int _BY_PACKAGE = 2;
	
	/** Sort by project mode */
	public static final int _BY_PROJECT = 3;
	
	/** Sort by folder mode */
	public static final int _BY_FOLDER = 4;
	
	/** Sort by level mode */
	public static final int _BY_LEVEL = 5;
	
	
	/** Sort mode */
	private final int _sortMode;	

	/**
	 * Constructor
	 * 
	 * @param viewer
	 *            The IPTStructuredViewer
	 * @param sortMode
	 *            The sort mode
	 */
	public PTSortAction(IPTStructuredViewer viewer, int sortMode) {
		// Built as a radio action so the sort modes behave as mutually exclusive choices.
		super(viewer, AS_RADIO_BUTTON);
		_sortMode = sortMode;
		// Modes run from 1 to 5. Any other value leaves the text unset, and the tooltip below
		// copies whatever getText returns.
		if (_sortMode == _BY_NAME) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_NAME));
		} else if (_sortMode == _BY_PACKAGE) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_PACKAGE));
		} else if (_sortMode == _BY_PROJECT) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_PROJECT));
		} else if (_sortMode == _BY_LEVEL) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_LEVEL));
		} else if (_sortMode == _BY_FOLDER) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_FOLDER));
		}
		setToolTipText(this.getText());
	}

	/**
	 * @return the sort mode
	 */
	public int getSortMode() {
		return _sortMode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// Updates cursor
		Shell shell = Display.getDefault().getActiveShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		// Choosing the mode already in use skips the refresh.
		if (_viewer.getSortMode() != _sortMode) {
			_viewer.setSortMode(_sortMode);
			_viewer.refresh();
		}
		// Restores cursor
		shell.setCursor(null);
	}
	
}

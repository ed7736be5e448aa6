/*
 * A radio-button menu entry for one history entry of a view. When chosen, it makes that entry the
 * view's input. Label and image are taken from the entry only if it is an ISearchResult, and any
 * other entry gets neither.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IAction;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * History actions for the views
 * 
 */
public class PTHistoryAction extends PTViewAction {

	/**
	 * Unique identifier
	 */
	public static final String _ID = PTHistoryAction.class.getName() + "_ID";
	
	/**
	 * History entry
	 */
	private Object _entry;
	
	/** 
	 * Source string 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
		
	/**
	 * Constructor
	 * 
	 * @param view the view
	 * @param entry the history entry
	 */
	public PTHistoryAction(IPTView view, Object entry) {
		super(view, IAction.AS_RADIO_BUTTON);
		// The entry is kept as given and compared against nothing here. Checking is done by the
		// menu that creates this action.
		_entry = entry;
		if (_entry instanceof ISearchResult) {
			ISearchResult searchResult = (ISearchResult) _entry;
			setText(searchResult.getLabel());
			setImageDescriptor(searchResult.getImageDescriptor());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		// A radio item's run also fires when the item loses its selection, so the isChecked test
		// keeps a deselected entry from becoming the input.
		if (isChecked()) {
			_view.setInput(_entry);
		}
		shell.setCursor(null);
	}
}

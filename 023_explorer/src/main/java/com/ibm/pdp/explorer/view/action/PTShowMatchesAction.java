/*
 * Steps through search-result matches in an explorer view, forward or backward. The constructor
 * fixes the direction and picks the label, tooltip and icon for it. run takes the first selected
 * element as the starting point and asks the view's search-result input for the path to the
 * neighbouring match, ordered by the view's top-level mode and comparator. It then expands the
 * returned folder and selects the match.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Show matches action
 */
public class PTShowMatchesAction extends PTViewAction {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" // $NON-NLS-1$
			+ "5725-H03\n" // $NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Show next matches
	 */
	public final static int    _NEXT_MATCHES     = 0;
	/**
	 * Show previous matches
	 */
	public final static int    _PREVIOUS_MATCHES = 1;
	
	/** Action id */
	public static final String _ID               = PTShowMatchesAction.class.getName() + "_ID";   //$NON-NLS-1$
	
	/**
	 * Set once in the constructor; run compares it with _NEXT_MATCHES to choose the search
	 * direction.
	 */
	private final int _direction;
	
	/**
	 * Constructor for PTShowMatchesAction
	 * @param _view the view the action works on
	 * @param _direction _NEXT_MATCHES or _PREVIOUS_MATCHES
	 */
	public PTShowMatchesAction(IPTView _view, int _direction) {
		super(_view);
		this._direction = _direction;
		// Any value other than the two constants leaves text, tooltip and image unset.
		switch (this._direction) {
		case _NEXT_MATCHES: {
			setText(PTViewLabel.getString(PTViewLabel._NEXT_MATCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_NEXT_MATCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("next_match")); //$NON-NLS-1$
			break;
		}
		case _PREVIOUS_MATCHES: {
			setText(PTViewLabel.getString(PTViewLabel._PREVIOUS_MATCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_PREVIOUS_MATCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("previous_match")); //$NON-NLS-1$
			break;
		}
		}
	}
	
	/**
	 * Run the action
	 */
	public void run() {
		final Shell _shell = _view.getShell();
		// The wait cursor is cleared again at the end of run.
		_shell.setCursor(_shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		
		Object     _match     = null;
		IStructuredSelection _selection = _view.getStructuredSelection();
		// With an empty selection _match stays null and is passed to getMatchPath as the starting
		// point.
		if (!_selection.isEmpty())
			_match = _selection.getFirstElement();
		Object _input = _view.getInput();
		// When the input is not a search result, run only sets and clears the cursor.
		if (_input instanceof IPTInternalSearchResult) {
			final IPTInternalSearchResult _searchResult = (IPTInternalSearchResult)_input;
			boolean _next                = (_direction == _NEXT_MATCHES);
			PTViewerComparator _comparator = (PTViewerComparator)_view.getTreeViewer().getComparator();
			// Index 0 of the returned path is the folder to open and index 1 is the match to
			// select.
			Object[]           _match_path  = _searchResult.getMatchPath(_view.getTopLevelMode(), _comparator.getComparator(),_match, _next);
			Object _folder    = _match_path[0];
			Object _result    = _match_path[1];
			
			// expand the parent folder and select the result
			_view.getTreeViewer().expandToLevel(_folder,1);
			_view.setStructuredSelection(new StructuredSelection(_result));
		}
		_shell.setCursor(null);
	}
	
}

/*
 * Moves the selection of a search-result view to the next or previous match. The constructor fixes
 * the direction and sets the matching label, tooltip and icon. Each run reads the view's first
 * selected element and its search-result input, and asks that input for a folder-and-match pair
 * relative to that element. It then reveals and selects the match, with a wait cursor shown
 * meanwhile.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;

public class PTShowMatchesAction extends PTViewAction {

	/**	Copyright notice */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** PTShowMatchesAction ID */
	public static final String _ID = PTShowMatchesAction.class.getName() + "_ID";

	/** Direction towards next matches */
	public static final int _NEXT_MATCHES = 0;

	/** Directon towards previous matches */
	public static final int _PREVIOUS_MATCHES = 1;

	/** Search direction */
	private final int _direction;

	/**
	 * Constructor
	 * 
	 * @param view
	 * 			  The view used by this action
	 * @param direction
	 * 			  The show direction
	 */
	public PTShowMatchesAction(IPTView view, int direction) {
		super(view);
		_direction = direction;
		// A direction other than 0 or 1 matches no case, so text, tooltip and image stay unset.
		switch (_direction) {
		case _NEXT_MATCHES:
			setText(PTViewLabel.getString(PTViewLabel._NEXT_MATCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_NEXT_MATCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("next_match")); //$NON-NLS-1$
			break;	
		case _PREVIOUS_MATCHES:
			setText(PTViewLabel.getString(PTViewLabel._PREVIOUS_MATCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_PREVIOUS_MATCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("previous_match")); //$NON-NLS-1$
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {

		// Updates cursor
		Shell shell = _view.getShell();
		Cursor waitCursor = shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
		shell.setCursor(waitCursor);

		// Retrieves element
		Object element = null;
		IStructuredSelection selection = _view.getStructuredSelection();
		// With an empty selection the element stays null, and getMatchPath receives null as its
		// starting point.
		if (! selection.isEmpty()) {
			element = selection.getFirstElement();
		}

		// Retrieves the input (search result)
		Object input = _view.getInput();
		// If the input is not an internal search result, nothing is selected, but the cursor is
		// still restored below.
		if (input instanceof IPTInternalSearchResult) {

			// Finds the match path to activate it
			IPTInternalSearchResult internalSearchResult = (IPTInternalSearchResult)input;
			// Only _NEXT_MATCHES gives forward; any other value, for example 5, searches backward.
			boolean forward = _direction == _NEXT_MATCHES;
			PTViewerSorter viewerSorter = (PTViewerSorter) _view.getTreeViewer().getSorter();
			// The viewer's comparator and top-level mode are passed so the match is located
			// against the same ordering and grouping the tree uses.
			Object[] matchPath = internalSearchResult.getMatchPath(_view.getTopLevelMode(), viewerSorter.getComparator(), element, forward);

			// Expands and sets selection
			Object folder = matchPath[0];
			Object match = matchPath[1];
			// The folder is expanded one level first so the match's tree item exists before it is
			// selected.
			_view.getTreeViewer().expandToLevel(folder, 1);
			_view.setStructuredSelection(new StructuredSelection(match));
		}

		// Restores cursor
		shell.setCursor(null);
	}

}

/*
 * Moves the search view from the current selection to the next or previous match and shows its
 * details, with a wait cursor set for the duration. The first selected element, or null when
 * nothing is selected, goes to the search result's getMatchObject. A file match has its details
 * loaded through PacServerSearchDetailsTask, then its first or last detail and offset are chosen.
 * A detail match is used as it is. The chosen detail is revealed, selected and handed to
 * PacServerShowDetailsAction with the offset held by the search result.
 */
package com.ibm.pdp.pac.server.action;

import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.action.PacShowMatchesAction;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.server.model.PacServerSearchInFile;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class PacServerShowMatchesAction extends PacShowMatchesAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The unique identifier = PacServerShowMatchesAction.class.getName() + "_ID"
	 */
	public static final String _ID = PacServerShowMatchesAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * The search result
	 */
	private PacServerSearchInResult _searchResult;

	/**
	 * Constructor
	 * @param view
	 * @param direction 0 for next, otherwise previous
	 */
	public PacServerShowMatchesAction(IPTView view, int direction) {
		super(view, direction);
	}

	/**
	 * Run the action
	 */
	public void run() {
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		Object current = null;
		IStructuredSelection selection = _view.getStructuredSelection();
		if (!selection.isEmpty()) {
			current = selection.getFirstElement();
		}
		Object input = _view.getInput();
		if (input instanceof PacServerSearchInResult) {
			_searchResult = (PacServerSearchInResult) input;
			// A _direction of 0 means forward; any other value, such as the 1 used for the
			// previous-match action, means backward.
			boolean next = (_direction == 0);
			Object matchObject = _searchResult.getMatchObject(current, next);
			PacSearchInDetail matchDetail = null;
			if (matchObject instanceof PacServerSearchInFile) {
				PacServerSearchInFile matchFile = (PacServerSearchInFile) matchObject;
				PacServerSearchDetailsTask task = new PacServerSearchDetailsTask(_view.getTreeViewer(), _searchResult, matchFile);
				// The file's children are read right after this call, so the details task has to
				// run first and run to completion.
				task.syncExec();
				if (next) {
					// Forward takes the first child entry and the lowest key of its offsets. A
					// file with no children leaves matchDetail null, so nothing is selected or
					// shown.
					if (matchFile.getChildren().size() > 0) {
						matchDetail = (PacSearchInDetail) matchFile.getChildren().firstEntry().getValue();
						_searchResult.setMatchDetail(matchDetail);
						_searchResult.setMatchOffset(matchDetail.getOffsets().firstKey());
					}
				} else {
					// Backward takes the last child entry and its highest offset, so stepping back
					// into a file lands on that file's final match.
					if (matchFile.getChildren().size() > 0) {
						matchDetail = (PacSearchInDetail) matchFile.getChildren().lastEntry().getValue();
						_searchResult.setMatchDetail(matchDetail);
						_searchResult.setMatchOffset(matchDetail.getOffsets().lastKey());
					}
				}
			} else if (matchObject instanceof PacSearchInDetail) {
				// No offset is set here, so the details action below uses whatever offset the
				// search result already holds.
				matchDetail = (PacSearchInDetail) matchObject;
			}
			if (matchDetail != null) {
				// The detail's parent is expanded one level so the detail node exists in the tree
				// before it is selected.
				_view.getTreeViewer().expandToLevel(matchDetail.getParent(), 1);
				_view.setStructuredSelection(new StructuredSelection(matchDetail));
				PacServerShowDetailsAction showDetailsAction = new PacServerShowDetailsAction(_view);
				showDetailsAction.run(matchDetail, _searchResult.getMatchOffset());
			}
		}
		// Restores the default cursor, which was switched to the wait cursor at the start.
		shell.setCursor(null);
	}

}

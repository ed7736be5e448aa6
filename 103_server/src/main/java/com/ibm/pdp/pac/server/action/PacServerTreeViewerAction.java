/*
 * Runs one of four tree viewer behaviours chosen by _kind. Kinds 1 and 2 fall through to the
 * inherited action. Kind 3 expands a single selected element, first loading match details
 * synchronously for a remote file that is not yet parsed. Kind 4 starts a details task over the
 * whole search result without waiting for it. Any other kind does nothing.
 */
package com.ibm.pdp.pac.server.action;

import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.action.PacTreeViewerAction;
import com.ibm.pdp.pac.server.model.PacServerSearchInFile;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.viewers.IStructuredSelection;

public class PacServerTreeViewerAction extends PacTreeViewerAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The unique identifier = PacServerTreeViewerAction.class.getName() + "_ID"
	 */
	public static final String _ID = PacServerTreeViewerAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param view
	 */
	public PacServerTreeViewerAction(IPTView view) {
		super(view);
	}

	/**
	 * Constructor
	 * @param view
	 * @param kind
	 */
	public PacServerTreeViewerAction(IPTView view, int kind) {
		super(view, kind);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		// The selection is read for every kind but used only by kind 3, and the cast requires the
		// viewer to return a structured selection.
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		// Kinds 1 and 2 get no server-specific handling.
		if (_kind == 1) {
			super.run();
		} else if (_kind == 2) {
			super.run();
		} else if (_kind == 3) {
			// expand the selected element, loading the file details first when needed
			if (selection.size() == 1) {
				Object input = _view.getInput();
				Object element = selection.getFirstElement();
				if (input instanceof PacServerSearchInResult && element instanceof PacServerSearchInFile) {
					PacServerSearchInResult searchResult = (PacServerSearchInResult) input;
					PacServerSearchInFile file = (PacServerSearchInFile) element;
					// Already parsed files skip the task, so expanding a node a second time does
					// not reload its details. Non-file elements, or a view whose input is not a
					// server search result, go straight to expansion.
					if (!file.isParsed()) {
						PacServerSearchDetailsTask task = new PacServerSearchDetailsTask(_trvViewer, searchResult, file);
						task.syncExec();
					}
				}
				// Expansion runs for any single selected element, whether or not details were
				// loaded. Selections of zero or several elements are left alone.
				_trvViewer.expandToLevel(element, 1);
			}
		} else if (_kind == 4) {
			// compute the details of the whole search result in the background
			Object input = _view.getInput();
			if (input instanceof PacServerSearchInResult) {
				PacServerSearchInResult searchResult = (PacServerSearchInResult) input;
				PacServerSearchDetailsTask task = new PacServerSearchDetailsTask(_trvViewer, searchResult, null);
                // asyncExec returns without waiting, and every listener callback is empty, so
                // nothing here reacts when the task ends.
                task.asyncExec(new IJobChangeListener() {
                	public void aboutToRun(IJobChangeEvent event) {}
                	public void awake(IJobChangeEvent event) {}
					public void done(IJobChangeEvent event) {}
                	public void running(IJobChangeEvent event) {}
					public void scheduled(IJobChangeEvent event) {}
					public void sleeping(IJobChangeEvent event) {}
				});
			}
		}
	}

}

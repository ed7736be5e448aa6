/*
 * Re-runs the query behind the search-in result that its view currently shows, under a modal
 * progress dialog that cannot be cancelled. It then gives the view the same result as its input
 * again, so the refreshed matches are displayed. When the view's input is not a Pac search-in
 * result, the action does nothing.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.result.IPacSearchInResult;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

/**
 * Pac Search in replay action
 * 
 */
public class PacSearchInReplayAction extends PTViewAction {

	//  ============================================================ //
	//         Identification of the class in the repository         //
	//  ============================================================ //

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
			" restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Identifier of this class */
	public static final String _ID = PacSearchInReplayAction.class.getName() + "_ID"; //$NON-NLS-1$

	// ============================================================ //
	//                            Methods                           //
	// ============================================================ //

	/**
	 * Constructor
	 * 
	 * @param view         The view
	 */
	public PacSearchInReplayAction(IPTView view)
	{
		// The label, tooltip and "search_replay" image come from the shared explorer resources,
		// not from the Pac plugin.
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._REPLAY_SEARCH));
		setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REPLAY_SEARCH));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_replay"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run()
	{
		Shell shell = _view.getShell();
		Object input = _view.getInput();
		if (input instanceof IPacSearchInResult) {
			final IPacSearchInResult searchResult = (IPacSearchInResult) input;
			final IRunnableWithProgress operation = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					// The progress message uses the same label key and parameters as the first
					// search: the document name and the stored expression.
					String documentName = searchResult.getSearchPattern().getDocument().getName();
					String[] params = {documentName, searchResult.getSearchPattern()._expression};
					String message = PacViewLabel.getString(PacViewLabel._SEARCH_IN_JOB, params);					
					monitor.beginTask(message, IProgressMonitor.UNKNOWN);
					// The result's own stored query runs again with the pattern it was created
					// with.
					searchResult.getQuery().run(monitor);		
				}
			};
				try {
					ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
					// Forked (true) and not cancellable (false).
					progressDialog.run(true, false, operation);
				}
				catch (InvocationTargetException e) {	
					// Errors are reported with the wrapped cause when there is one. No return
					// follows, so the code below still runs.
					if (e.getCause() != null) {
						PTMessageManager.handleStackTrace(e.getCause());
					} else {
						PTMessageManager.handleStackTrace(e);
					}
				}
				catch (InterruptedException e) {
					if (e.getCause() != null) {
						PTMessageManager.handleStackTrace(e.getCause());
					} else {
						PTMessageManager.handleStackTrace(e);
					}
				}
				// This line is reached after success or failure alike, so the view is always reset
				// to the same result object in whatever state the query left it.
				_view.setInput(searchResult);
		}
	}

}

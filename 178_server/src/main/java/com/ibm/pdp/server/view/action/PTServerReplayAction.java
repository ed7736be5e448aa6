/*
 * Reruns the query behind a view's current search result and shows the fresh results in the design
 * search view. run takes the view input, does nothing unless it is a search result, and refuses to
 * start while any job of the "RPP_FAMILY" family is running. Otherwise it schedules a user job
 * that runs the query off the UI thread, then posts work to the UI thread to open the design
 * search view, set its input and report problems. Only the three server search views give the
 * action a label, tooltip and icon.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.page.PTAsyncJob;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.view.PTServerArtifactSearchView;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.server.view.PTServerKeywordSearchView;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.widgets.Display;

/**
 * Search replay facility to rerun the last search query.
 * The design search view is opened with the new results.
 * 
 * 
 */
public class PTServerReplayAction
	extends PTViewAction {

	/**
	 * Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2018." +
		"   All rights reserved.\n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Action ID
	 */
	public static final String _ID = PTServerReplayAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param view The referenced view
	 */
	public PTServerReplayAction(IPTView view) {
		super(view);

		// action properties
		if (_view instanceof PTServerDesignSearchView || 
				_view instanceof PTServerArtifactSearchView || 
				_view instanceof PTServerKeywordSearchView) {
			// For any other view type the action keeps no text or image.
			setText(PTViewLabel.getString(PTViewLabel._REPLAY_SEARCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REPLAY_SEARCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_replay"));
		}
	}

	 /**
     * @see Action#run()
     * 
     */
    public void run() {
    	// current result
    	Object result = _view.getInput();
    	// Inputs that are not search results, including null, are ignored.
    	if (result instanceof ISearchResult) {
    		final ISearchResult searchResult = (ISearchResult) result;
			// check if a task is in progress
			Job[] searchJobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$
			// Returning here keeps a replay from running alongside another task of that family;
			// the user only gets a warning.
			if (searchJobs.length > 0) {
				PTMessageManager.handleWarning(PTPageLabel.getString(PTPageLabel._ASYNC_TASK_IN_PROGRESS));
				return;
			}

			// launch search in background
    		final ISearchQuery searchQuery = searchResult.getQuery();
    		// search job
    		PTAsyncJob searchJob= new PTAsyncJob(searchQuery.getLabel()) {
    			@Override
    			protected IStatus run(IProgressMonitor monitor) {
    		        // run the query
    				final IStatus status = searchQuery.run(monitor);
    		        // The view must be updated on the UI thread, so the update is queued and the
    		        // job continues without waiting for it.
    		        Display.getDefault().asyncExec(new Runnable() {
    		        	// Results always go to the design search view, even when the replay
    		        	// started from the artifact or keyword view. Errors are shown only for a
    		        	// MultiStatus with at least one child, so a non-multi error status shows
    		        	// no dialog.
    		        	public void run() {
    		        		// design search view
    		        		PTServerDesignSearchView searchView = PTServerDesignSearchView.openInActivePerspective();
    		        	    // set view input
    		        	    searchView.setInput(searchQuery.getSearchResult());
    		        		// status
    	    		    	// warning or error
    	    		        if (status instanceof MultiStatus && ((MultiStatus) status).getChildren().length > 0) {
    	    		        	// error title
    	    		        	String title = PTViewLabel.getString(PTViewLabel._SEARCH_ERROR_TITLE);
    	    		            // error message
        		            PTMessageManager.handleErrors(title, (MultiStatus) status);
    	    		        }
    	    		    }
    	    		});
    		        // job completion
    		        monitor.done();
    		        // The job status reflects only cancellation, not the query outcome, which is
    		        // reported through the error dialog instead.
    		        return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
    			}
    		};
    		// interactive priority
    		searchJob.setPriority(Job.INTERACTIVE);
    		// user job
    		searchJob.setUser(true);
    		// launch job
    		searchJob.schedule();
    	}
    }

}

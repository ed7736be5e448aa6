/*
 * Schedules at most one pending job that, after a one-second delay, posts a global association
 * change event to the UI thread. Calls made while a job is pending schedule nothing more. The
 * pending job is forgotten once the UI runnable has fired the event, or when the job ends
 * cancelled, so the next call schedules a new one.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.explorer.associate.service.PTAssociationService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.widgets.Display;

/**
 * A class that manages a Job in order to refresh the Design Explorer.
 */
public class DesignExplorerRefreshJob {
	
    private static final long _REBUILD_DELAY = 1000; 
    
    /**
     * Non-null from creation until the refresh is fired or the job ends cancelled.
     */
    private Job _refreshAssociations = null;
	
	public static final String copyright =
		  "Licensed Materials - Property of IBM\n" //
		+ "5725-H03\n" //
		+ "(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor
	 */
	public DesignExplorerRefreshJob() {
    }
	
	/**
	 * Activates the Job in order to refresh the Design Explorer associations 
	 */
	public void refreshAssociations() {
		activateRebuildJob();
	}
	
	/**
	 * Start the job.<br>
	 * Activates a refresh job if none is pending
	 */
	private void activateRebuildJob() {
	    if (_refreshAssociations == null) {
	    	_refreshAssociations = new Job (Messages.Indexing_Title) {
		    	protected IStatus run (final IProgressMonitor monitor) {
		    		Display.getDefault().asyncExec(new Runnable() {
		                @Override
		                public void run() {
		                  PTAssociationService.getInstance().fireAssociationChangeEvent(null, null);
		                  // Cleared only after the event fires, so calls made before then are
		                  // absorbed by this refresh.
		                  _refreshAssociations = null;
		                }
		              });
		    		monitor.done();
		    		return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
		        }
		    };
		    _refreshAssociations.setPriority(Job.BUILD);
		    _refreshAssociations.setUser(true);
		    _refreshAssociations.addJobChangeListener(new JobChangeAdapter() {
		    	@Override
		    	public void done(IJobChangeEvent event) {
		    		// A job cancelled before running never posts the runnable, so the field is
		    		// cleared here, but only if it still refers to this job.
		    		if (event.getResult().getSeverity() == IStatus.CANCEL && _refreshAssociations == event.getJob()) {
		    			_refreshAssociations = null;
		    		}
		    	}
		    });
		    _refreshAssociations.schedule(_REBUILD_DELAY);
	    }
	}

}

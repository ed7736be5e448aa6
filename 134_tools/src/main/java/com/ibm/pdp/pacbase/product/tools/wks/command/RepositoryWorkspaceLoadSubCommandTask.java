/*
 * Runs the repository workspace load for the command line. It parses the option map into
 * workspace, repository URI, user and password, then lets RepositoryWorkspaceLoadDelegate log in
 * and load the workspace while reporting progress to the given logger. Until a load has succeeded,
 * each call first detaches the RSE temp-file change listener and save participant from the Eclipse
 * workspace; the static isEclispeWorkbenchLoaded flag records that success so later calls skip
 * this step. Any exception from the load becomes result code 1 with a message, and success becomes
 * code 0. A separate helper polls the Eclipse job manager until tool jobs have finished.
 */
package com.ibm.pdp.pacbase.product.tools.wks.command;

import com.ibm.pdp.pacbase.product.tools.wks.impl.LoggerProgressMonitor;
import com.ibm.pdp.pacbase.product.tools.wks.impl.RepositoryWorkspaceLoadDelegate;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.rse.files.ui.resources.SystemTempFileListener;
import org.eclipse.rse.files.ui.resources.SystemUniversalTempFileListener;

public class RepositoryWorkspaceLoadSubCommandTask {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
		+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/**
	 * Set only after a load succeeds, so a failed first run repeats the listener removal on the
	 * next call.
	 */
	private static boolean isEclispeWorkbenchLoaded = false;
	
	public static IRppSubCommandResult execute(IRppOption subCommandOption,  Map<String, List<String>> subCommandOptionsValues,
			Logger logger) {
		if(!isEclispeWorkbenchLoaded) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(SystemUniversalTempFileListener.getListener());
			ResourcesPlugin.getWorkspace().removeSaveParticipant("org.eclipse.rse.files.ui"); //$NON-NLS-1$	
		}
		
		String repoWks = null;
		String repoUrl = null;
		String userid = null;
		String password = null;			

		// Unknown keys are ignored, and only the first value of each list is used; an absent
		// option leaves its variable null, and that null is passed to the delegate.
		for (Map.Entry<String, List<String>> entry : subCommandOptionsValues.entrySet()) {
			if ("workspace".equals(entry.getKey())) { //$NON-NLS-1$
				repoWks = entry.getValue().get(0);
			} else if ("repository-uri".equals(entry.getKey())) { //$NON-NLS-1$
				repoUrl = entry.getValue().get(0);
			} else if ("username".equals(entry.getKey())) { //$NON-NLS-1$
				userid = entry.getValue().get(0);
			} else if ("password".equals(entry.getKey())) { //$NON-NLS-1$
				password = entry.getValue().get(0);
			}
		}

		try {
			RepositoryWorkspaceLoadDelegate delegate = new RepositoryWorkspaceLoadDelegate(repoUrl, repoWks, userid, password);
			delegate.doLoad(new LoggerProgressMonitor(logger));
		} catch (Exception e) {
			// The message carries the exception text and class name; it is logged as SEVERE with
			// the stack trace and returned with code 1.
			String message = "Unexpected Exception : " + e.getMessage() + " (Exception Class: " + e.getClass().getName(); //$NON-NLS-1$ //$NON-NLS-2$
			logger.log(Level.SEVERE, message, e);
			return new RppSubCommandResult(1, message);
		}
		isEclispeWorkbenchLoaded = true;
		return new RppSubCommandResult(0,null);
	}
	
	
	/**
	 * Milliseconds, compared with the elapsed System.currentTimeMillis time, so 15 seconds.
	 */
	static final int TIME_OUT = 15000;

	/**
	 * Polls all jobs every 50 ms until a pass finds nothing to wait for. Jobs whose class name
	 * starts with com.ibm.pdp hold the loop open with no time limit. RSE refresh, working-set and
	 * progress-manager jobs are marked done with OK at once. Any other job holds it open only
	 * while RUNNING, and once TIME_OUT has passed it is marked done with CANCEL instead. For
	 * example, a running third-party job seen at 16000 ms is cancelled and no longer counts.
	 */
	protected static void waitForRppJobs() {
		boolean jobsRunning = false;
		final long start = System.currentTimeMillis();
		do {
			// Reset on each pass so the loop ends on the first pass that finds no job to wait for.
			jobsRunning = false;
			long current = System.currentTimeMillis();
			for (Job job : Job.getJobManager().find(null)) {
				if (job.getClass().getName().startsWith("com.ibm.pdp")) {
					jobsRunning = true;
				} else if (job instanceof SystemTempFileListener.RefreshResourcesJob || job.getClass().getName().startsWith("org.eclipse.ui.internal.AbstractWorkingSetManager") || job.getClass().getName().startsWith("org.eclipse.ui.internal.progress.ProgressManager")) {
					job.done(Status.OK_STATUS);
				} else {
					if (current - start > TIME_OUT) {
						job.done(Status.CANCEL_STATUS);
					} else if (job.getState() == Job.RUNNING) {
						jobsRunning = true;
					}
				}
			}
			if (jobsRunning) {
				try {
					// An interrupt only cuts this pause short; the loop keeps polling.
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
			}
		} while (jobsRunning);
	}

}

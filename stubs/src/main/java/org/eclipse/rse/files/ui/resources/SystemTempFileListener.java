/*
 * Stand-in for RSE's temporary-file listener (org.eclipse.rse.files.ui.resources), which no
 * registry serves: a plain type, so that the batch runs can tell its refresh jobs apart.
 */
package org.eclipse.rse.files.ui.resources;

import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.jobs.Job;

public abstract class SystemTempFileListener implements IResourceChangeListener {

	/**
	 * The job that refreshes the workspace copies of remote temporary files.
	 */
	public abstract static class RefreshResourcesJob extends Job {

		protected RefreshResourcesJob(String name) {
			super(name);
		}
	}
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jface.util;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;

/** A job whose work runs in the background. */
public abstract class UIUpdaterJob extends Job {

	public UIUpdaterJob(String name) {
		super(name);
	}

	public abstract IStatus runInBackground(IProgressMonitor monitor);

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		return runInBackground(monitor);
	}
}

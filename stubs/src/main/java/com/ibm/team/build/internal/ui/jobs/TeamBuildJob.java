/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.build.internal.ui.jobs;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

import com.ibm.team.repository.client.ITeamRepository;

/** A job that works on a repository; its subclass is told when it has finished. */
public abstract class TeamBuildJob extends Job {

	private final ITeamRepository repository;

	public TeamBuildJob(String name, boolean system, ITeamRepository repository) {
		super(name);
		setSystem(system);
		this.repository = repository;
	}

	public ITeamRepository getTeamRepository() {
		return repository;
	}

	protected abstract IStatus runProtected(IProgressMonitor monitor) throws Exception;

	protected void jobFinished(IStatus status) {
	}

	@Override
	protected final IStatus run(IProgressMonitor monitor) {
		IStatus status;
		try {
			status = runProtected(monitor);
		} catch (Exception e) {
			status = new Status(IStatus.ERROR, "com.ibm.team.build", e.getMessage(), e); //$NON-NLS-1$
		}
		jobFinished(status);
		return status;
	}
}

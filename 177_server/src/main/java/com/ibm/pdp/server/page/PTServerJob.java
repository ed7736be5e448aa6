package com.ibm.pdp.server.page;

import org.eclipse.core.runtime.jobs.Job;

/**
 * A job of a server task (search, open, export): it belongs to the "RPP_FAMILY" family, which the
 * search pages look for so that no search starts while a server task is in progress.
 */
public abstract class PTServerJob extends Job {

	public static final String _FAMILY = "RPP_FAMILY"; //$NON-NLS-1$

	public PTServerJob(String name) {
		super(name);
	}

	@Override
	public boolean belongsTo(Object family) {
		return _FAMILY.equals(family);
	}
}

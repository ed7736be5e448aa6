package com.ibm.pdp.explorer.model.query;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.core.runtime.Status;

/**
 * The OK status a search query returns once it has run.
 */
public class PTQueryStatus extends Status {

	public PTQueryStatus() {
		super(OK, PTExplorerPlugin._ID, ""); //$NON-NLS-1$
	}
}

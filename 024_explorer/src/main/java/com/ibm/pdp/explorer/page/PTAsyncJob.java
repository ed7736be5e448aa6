/*
 * Base for background Eclipse jobs that all report membership in one shared job family, the string
 * _RPP_FAMILY, so callers can find, wait for or cancel every such job together through the job
 * manager.
 */
package com.ibm.pdp.explorer.page;

import org.eclipse.core.runtime.jobs.Job;

public abstract class PTAsyncJob extends Job {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2022.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	

	public static final String _RPP_FAMILY = "RPP_FAMILY";
	
	public PTAsyncJob(String name) {
		super(name);
	}

	@Override
	public boolean belongsTo(Object family) {
		// Any family that is not a String, including null, gives false.
		if (family instanceof String) {
			if(((String) family).equals(_RPP_FAMILY)){
				return true;
			}
		}
		return false;
	}

}

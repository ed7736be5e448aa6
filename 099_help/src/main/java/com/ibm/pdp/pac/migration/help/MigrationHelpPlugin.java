/*
 * Plugin activator that keeps a static shared instance, valid between start and stop. On stop it
 * writes the validation cache to validationCache.xml under the workspace metadata folder. If a
 * cache refresh is still running, it cancels the refresh job and skips the write. It also builds
 * context help IDs by prefixing the help plugin ID.
 */
package com.ibm.pdp.pac.migration.help;

import com.ibm.pdp.pac.migration.help.validation.ValidationCache;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationCacheSerializer;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class MigrationHelpPlugin extends AbstractUIPlugin {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Plugin ID
	 */
	public static final String PLUGIN_ID = "com.ibm.pdp.pac.migration.help";

	/**
	 * Plug-in providing the context sensitive help.
	 */
	public static final String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$
	
	/**
	 * The shared instance.
	 */
	private static MigrationHelpPlugin plugin;

    public void start(BundleContext context) throws Exception {
    	super.start(context);
    	// Assigned after super.start, so getDefault returns null until the bundle has started.
    	plugin = this; 
    }

    public void stop(BundleContext context) throws Exception {
    	// Cleared first, so getDefault returns null during the rest of shutdown.
    	plugin = null;
	    ValidationCacheSerializer vcs = new ValidationCacheSerializer();
	    // <workspace>/.metadata/.plugins/com.ibm.pdp.migration.help/validationCache.xml
	    String validationFolderName = Platform.getInstanceLocation().getURL().getPath() + ".metadata/.plugins/com.ibm.pdp.migration.help/";
	    File folder = new File(validationFolderName);
	    if (!folder.exists()) {
	    	// mkdir creates only the last folder level.
	    	folder.mkdir();
	    }
	    String validationCacheFileName = validationFolderName+"validationCache.xml";
	    // While a refresh is running, the job is cancelled and the cache file is not written;
	    // super.stop is still called before returning.
	    if (ValidationCache.refreshInProgress){
	    	Job job = ValidationCache.job;
	    	if (job != null){
	    		job.cancel();
	    	}
	    	super.stop(context);
	    	return;
	    }
	    try {
	    	vcs.serialize(ValidationCache.getCache(), validationCacheFileName);
	    } finally {
	    	super.stop(context);
	    }
	}
	
    /**
     * @return the shared instance
     */
	public static MigrationHelpPlugin getDefault() {
		return plugin;
	}

    /**
     * Set the context sensitive help within a composite.
     *
     * @param parent
     * @param contextId
     */
    public static void setHelpMechanism(Composite parent, String contextId) {
        // Example: contextId "page1" yields the help plugin ID followed by ".page1".
        String aCtx = _HELP_PLUGIN + "." + contextId; //$NON-NLS-1$
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, aCtx);
    }


}

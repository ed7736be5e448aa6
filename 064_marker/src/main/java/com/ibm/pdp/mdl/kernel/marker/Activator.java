/*
 * Plugin activator that keeps the running instance in a static field so that static helpers can
 * reach the platform log; the constructor sets it and stop clears it. logError(Throwable) turns
 * the exception into text and hands it to logError(String), which writes an ERROR status tagged
 * with PLUGIN_ID. The logging helpers work only between construction and stop, because
 * getDefault() returns null outside that window.
 */
package com.ibm.pdp.mdl.kernel.marker;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
	
	/**
	 * The copyright
	 */
	public static final String copyright =
			"Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2016, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " 
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
    /**
     * Plugin Activator's id
     */
    public static final String PLUGIN_ID = Activator.class.getName() + "_ID";
    
    /** Shared instance */
    private static Activator _plugin;

    /**
     * @return Plugin Activator 
     */
    public static Activator getDefault() {
    	return _plugin;
    }

    /**
     * @param message 
     */
    public static void logError(String message) {
		ILog statusLog = getDefault().getLog();
		Status status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null);
		statusLog.log(status);
    }

    /**
     * @param e
     */
    public static void logError(Throwable e) {
    	// An IllegalStateException with message "bad" becomes "IllegalStateException: bad"; a null
    	// message gives "IllegalStateException: null".
    	String message = e.getClass().getSimpleName() + ": " + e.getMessage();
    	logError(message);
    }

	/**
	 * Constructor
	 */
	public Activator() {
		super();
		_plugin = this;
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}
	
	/**
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// From here on getDefault() returns null, so logError calls made after stop fail.
		_plugin = null;
		super.stop(context);
	}

}

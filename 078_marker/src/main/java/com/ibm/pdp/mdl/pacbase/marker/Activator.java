package com.ibm.pdp.mdl.pacbase.marker;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator class conform to the OSGi standards.
 */
public class Activator extends Plugin {
	
	/**
	 * Managed copy right.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2016, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";
	
	/**
	 * Plug-in ID.
	 */
	public static final String PLUGIN_ID = Activator.class.getName() + "_ID";
	
	/**
	 * The shared instance.
	 */
	private static Activator _plugin;
	
	/**
	 * Returns the shared instance.
	 * 
	 * @return The shared instance.
	 */
	public static Activator getDefault() {
		// Null before the framework constructs the plug-in and again after stop, so callers must
		// not assume an instance.
		return _plugin;
	}
	
	/**
	 * Log an error message.
	 * 
	 * @param message_p The error message.
	 */
	public static void logError(String message_p) {
		// Callable only while the plug-in is active, because getDefault is null outside that
		// window.
		ILog log = Activator.getDefault().getLog();
		// The status records only the plug-in ID, ERROR severity and the message.
		final IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message_p, null);
		log.log(status);
	}
	
	/**
	 * Log an error thrown by an exception.
	 * 
	 * @param e_p The thrown error.
	 */
	public static void logError(Throwable e_p) {
		// Only the class simple name and message are logged, with no stack trace, e.g.
		// "IllegalStateException: bad state"; a null message appears as "null".
		String message = e_p.getClass().getSimpleName() + ": " + e_p.getMessage();
		logError(message);
	}
	
	/**
	 * The constructor.
	 */
	public Activator() {
		super();
		// The shared instance is set here rather than in start, so getDefault works as soon as the
		// framework creates the plug-in.
		_plugin = this;
	}
	
	/** 
	 * This method is called upon plug-in activation.
	 *
	 * @param context_p the bundle context
	 * @exception Exception if this method fails to start up properly
	 */	
	@Override
	public void start(BundleContext context_p) throws Exception {
		super.start(context_p);
	}
	
	/** 
	 * This method is called when the plugin is stopped.
	 *
	 * @param context_p the bundle context
	 * @exception Exception if this method fails to stop properly
	 */	
	@Override
	public void stop(BundleContext context_p) throws Exception {
		// Cleared before super.stop, so getDefault already returns null while shutdown runs.
		_plugin = null;
		super.stop(context_p);
	}
}

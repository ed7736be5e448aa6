package com.ibm.pdp.mdl.volume.label;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The volume label plugin class
 */
public class VolumeLabelPlugin extends Plugin {
  
	/**
	 * The copyright
	 */
  public static final String  copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2014, 2019.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 *  The plug-in ID
	 */
	public static final String PLUGIN_ID = VolumeLabelPlugin.class.getName() + "_ID"; //$NON-NLS-1$
	
	/**
	 * The shared instance
	 */
	private static VolumeLabelPlugin _plugin;
	
	/**
	 * A URL representing the folder where the icons are stored
	 */
	private static URL _iconsFolderURL;
	
	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static VolumeLabelPlugin getDefault() {
	  return _plugin;
	}
	
	/**
	 * Log a message
	 * 
	 * @param message the message
	 */
	public static void logError(String message) {
	  ILog log = getDefault().getLog();
	  // This is an ERROR status with no attached exception. Only the message text reaches the log.
	  Status status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null);
	  log.log(status);
	}
	
	/**
	 * Log an exception
	 * 
	 * @param exception the exception
	 */
	public static void logError(Throwable exception) {
	  StringBuilder errorMessage = new StringBuilder();
	  errorMessage.append(exception.getClass().getSimpleName());
	  errorMessage.append(": ");
	  // A null message is appended as "null", and the stack trace is not logged. For example, an
	  // IllegalStateException with message "x" logs "IllegalStateException: x".
	  errorMessage.append(exception.getMessage());
	  logError(errorMessage.toString());
	}
	
	/**
	 * Get a URL representing the folder where the icons are stored
	 * 
	 * @return The URL of the icons folder
	 */
	public static URL getIconsFolderURL() {
	  if (_iconsFolderURL == null) {
	    Bundle bundle = VolumeLabelPlugin.getDefault().getBundle();
	    // The bundle root is used as the icons folder. It is cached once, so later calls skip the
	    // bundle lookup.
	    _iconsFolderURL = bundle.getEntry("/"); //$NON-NLS-1$
	  }
	  return _iconsFolderURL;
	}
	
	/**
	 * The constructor
	 */
	public VolumeLabelPlugin() {
	  super();
	  // The instance registers itself on construction, so getDefault works even before start runs.
	  _plugin = this;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Once stopped, getDefault returns null. logError and getIconsFolderURL need the plugin to
		// be active.
		_plugin = null;
		super.stop(context);
	}

}

package com.ibm.pdp.mdl.skeleton.marker;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

  // The copyright statement
  public static final String copyright = "Licensed Materials - Property of Sample Works\n" + 
    "5725-H03\n" + 
    "(C) Copyright Sample Works 2016, 2019.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Sample Works";
  
  // The plug-in ID
  public static final String PLUGIN_ID = Activator.class.getName() + "_ID"; //$NON-NLS-1$

  // The shared instance
  private static Activator _plugin;
  
  /**
   * Return the shared instance
   * 
   * @return the shared instance
   */
  public static Activator getDefault() {
    return _plugin;
  }
  
  /**
   * Log an error message
   * 
   * @param message an error message
   */
  public static void logError(String message) {
    // Relies on the shared instance, which is set only between construction and stop().
    ILog statusLog = getDefault().getLog();
    // An ERROR status with no exception, so only the message text reaches the log.
    IStatus status = new Status(IStatus.ERROR,
                                PLUGIN_ID,
                                0,
                                message,
                                null);
    statusLog.log(status);
  }
  
  /**
   * Log an error from a throwable
   * 
   * @param t a throwable
   */
  public static void logError(Throwable t) {
    // Formats as "SimpleName: message", e.g. "IllegalStateException: bad state". A throwable
    // without a message logs "...: null", and its stack trace is not kept.
    String message = t.getClass().getSimpleName() + ": " + t.getMessage(); //$NON-NLS-1$
    logError(message);
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#Plugin()
   */
  public Activator() {
    super();
    _plugin = this;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    // Cleared before the superclass stops, so getDefault() returns null once shutdown begins.
    _plugin = null;
    super.stop(context);
  }

}

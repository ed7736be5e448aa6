package com.ibm.pdp.compare;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator
 *
 */
public class PTComparePlugin extends Plugin {

  @SuppressWarnings("hiding")
	  public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor Inc. 2012, 2019.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  /**
   * The ID is the class name with "_ID" appended, giving "com.ibm.pdp.compare.PTComparePlugin_ID".
   */
  public static final String PLUGIN_ID = PTComparePlugin.class.getName() + "_ID"; //$NON-NLS-1$

  /** plugin instance */
  private static PTComparePlugin _plugin;

  /**
   * Get the plugin instance.
   * @return the plugin instance.
   */
  public static PTComparePlugin getDefault() {
    return _plugin;
  }

  /**
   * Print an error message in log.
   * @param message the message
   */
  public static void logError(String message) {
    // This relies on _plugin, which is set only in the constructor and cleared in stop. Between
    // those points getDefault() returns null and this call throws.
    ILog statusLog = PTComparePlugin.getDefault().getLog();
    // The status has no exception, so only the message text reaches the log.
    Status status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null);
    statusLog.log(status);
  }

  /**
   * Print an error in log.
   * @param e the error to print
   */
  public static void logError(Throwable e) {
    // Only the simple class name and the message are logged, not the stack trace. An exception
    // without a message logs as, for example, "IllegalStateException: null".
    String message = e.getClass().getSimpleName() + ": " + e.getMessage();//$NON-NLS-1$
    logError(message);
  }

  /**
   * Default constructor
   */
  public PTComparePlugin() {
    super();
    _plugin = this;
  }

  /** (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
  }

  /** (non-Javadoc)
  * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
  */
  @Override
  public void stop(BundleContext context) throws Exception {
    // The instance is cleared before the superclass stops, so getDefault() returns null from here
    // on.
    _plugin = null;
    super.stop(context);
  }

}

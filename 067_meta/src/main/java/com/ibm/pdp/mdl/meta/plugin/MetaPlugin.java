package com.ibm.pdp.mdl.meta.plugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The meta-model plug-in
 */
public class MetaPlugin extends Plugin
{
  public final static String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
    + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /**
   * The plug-in identifier
   */
  public static final String PLUGIN_ID = MetaPlugin.class.getName() + "_ID";

  /**
   * The shared instance
   */
  private static MetaPlugin _plugin;

  /**
   * Returns the shared instance
   * @return the shared instance
   */
  public static MetaPlugin getDefault() 
  {
    // Null before the constructor runs and again after stop.
    return _plugin;
  }
  
  /**
   * Logs an error with "Error" category
   * @param message the message
   */
  public static void logError(String message)
  {
    // Depends on the shared instance. If it is called before construction or after stop,
    // getDefault returns null and this line throws NullPointerException.
    ILog statusLog = MetaPlugin.getDefault().getLog();
    Status status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null);
    statusLog.log(status);
  }
  
  /**
   * Logs an error with "Error" category
   * @param e the throwable instance
   */
  public static void logError(Throwable e)
  {
    ILog statusLog = MetaPlugin.getDefault().getLog();
    // A throwable without a message logs, for example, "IOException: null".
    String message = e.getClass().getSimpleName() + ": " + e.getMessage();
    MultiStatus multiStatus = new MultiStatus(PLUGIN_ID, IStatus.ERROR, message, e);
    StackTraceElement[] stack = e.getStackTrace();
    // Each stack frame becomes a child status, so the log shows the trace frame by frame under the
    // main entry.
    for (int i = 0; i < stack.length; i++) 
    {
      multiStatus.add(new Status(IStatus.ERROR, PLUGIN_ID, 0, stack[i].toString(), null));
    }
    statusLog.log(multiStatus);
  }
  
  /**
   * The constructor
   */
  public MetaPlugin() 
  {
    // The framework creates this activator, and the constructor publishes it for getDefault.
    _plugin = this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void start(BundleContext context) throws Exception 
  {
    super.start(context);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void stop(BundleContext context) throws Exception 
  {
    // Cleared first, so getDefault returns null once stopping begins.
    _plugin = null;
    super.stop(context);
  }

}

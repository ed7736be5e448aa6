package com.ibm.pdp.mdl.kernel.label;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Plugin for labels
 *
 */
public class KernelLabelPlugin extends Plugin {

  /** Class copyright */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * The plugin ID
   */
  public static final String PLUGIN_ID = KernelLabelPlugin.class.getName() + "_ID";

  /**
   * The unique instance of this plugin class
   */
  private static KernelLabelPlugin _plugin;

  /**
   * folder url of the icons
   */
  private static URL _iconsFolderURL = null;

  /**
   * Returns the unique instance
   *
   * @return the unique instance
   */
  public static KernelLabelPlugin getDefault() {
    return _plugin;
  }

  /**
   * Log error message
   *
   * @param message the error message
   */
  public static void logError(String message) {
    // This works only while the plugin is active. Before construction and after stop, getDefault
    // returns null and this call throws NullPointerException.
    ILog statusLog = KernelLabelPlugin.getDefault().getLog();
    Status status = new Status(IStatus.ERROR, KernelLabelPlugin.getDefault().getBundle().getSymbolicName(), 0, message, null);
    statusLog.log(status);
  }

  /**
   * Log error message
   *
   * @param e the throwable
   */
  public static void logError(Throwable e) {
    // For example, the text is "IOException: disk full", or "IOException: null" when there is no
    // message.
    String message = e.getClass().getSimpleName() + ": " + e.getMessage();
    logError(message);
  }

  /**
   * Returns the folder URL
   *
   * @return the folder URL
   */
  public static URL getIconsFolderURL() {
    // The bundle root is resolved once and kept, even after stop.
    if (_iconsFolderURL == null) {
      _iconsFolderURL = getDefault().getBundle().getEntry("/");
    }
    return _iconsFolderURL;
  }

  /**
   * Creates the plugin and records it as the unique instance
   */
  public KernelLabelPlugin() {
    super();
    // The instance is registered in the constructor, so getDefault works even before start.
    _plugin = this;
  }

  /**
   * This method is called upon plug-in activation
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
  }

  /**
   * This method is called when the plug-in is stopped
   */
  public void stop(BundleContext context) throws Exception {
    // The instance is cleared before the superclass stops the bundle.
    _plugin = null;
    super.stop(context);
  }

}

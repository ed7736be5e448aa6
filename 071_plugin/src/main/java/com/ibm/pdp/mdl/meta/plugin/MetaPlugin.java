package com.ibm.pdp.mdl.meta.plugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The {@link MetaPlugin} plugin class
 */
public class MetaPlugin extends Plugin
{
    /*
     *   Constants 
     */
    public final static String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
                                           + "5725-H03\n" //$NON-NLS-1$
                                           + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
                                           + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    // The plug-in ID
    public static final String PLUGIN_ID = MetaPlugin.class.getName() + "_ID"; // $NON-NLS-1$

    /*
     *   Static Areas 
     */
    private static MetaPlugin _plugin;

    /**
     * Get meta plugin
     * 
     * @return the meta plugin instance
     */
    public static MetaPlugin getDefault()
    {
        return _plugin;
    }

    /**
     * Log an error in the Error Log View
     * 
     * @param message the error message
     */
    public static void logError(String message)
    {
        // Null after stop or before construction, so calling this then throws a
        // NullPointerException.
        ILog statusLog = getDefault().getLog();
        Status status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null);
        statusLog.log(status);
    }

    /**
     * Log an error in the Error Log View
     * 
     * @param e the exception
     */
    public static void logError(Throwable e)
    {
        ILog statusLog = getDefault().getLog();
        // An exception without a message yields, for example, "IOException: null".
        String message = e.getClass().getSimpleName() + ": " + e.getMessage(); // $NON-NLS-1$
        Status status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, e);
        statusLog.log(status);
    }

    /**
     * Create the plugin and register it as the default instance
     */
    public MetaPlugin()
    {
        // The framework constructs this, and the last instance built becomes the default.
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
        // The instance is cleared before super.stop, so logError called during or after stopping
        // fails.
        _plugin = null;
        super.stop(context);
    }
}

/*
 * Plug-in activator that keeps the running instance and its bundle context in static fields for
 * the rest of the code. The constructor and start both record the instance, start also records the
 * context, and stop clears both before the superclass stops, so getDefault and getContext return
 * null outside the started period.
 */
package com.ibm.pdp.server.core;

import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class PTServerCorePlugin extends AbstractUIPlugin {
	public static final String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso."; //$NON-NLS-1$

	/**
	 * Evaluates to com.ibm.pdp.server.core.PTServerCorePlugin_ID, the class name with _ID
	 * appended.
	 */
	public final static String PLUGIN_ID = PTServerCorePlugin.class.getName() + "_ID"; //$NON-NLS-1$;

	// Plugin de creation de la documentation en ligne
	public static final String _HELP_PLUGIN = "com.ibm.pdp.server.doc.cshelp"; //$NON-NLS-1$

	// The shared instance.
	private static PTServerCorePlugin _plugin;
	
	// The plug-in context
	private static BundleContext context;

	static BundleContext getContext() {
		return context;
	}

	/**
	 * Returns the shared instance.
	 */
	public static PTServerCorePlugin getDefault() {
		return _plugin;
	}

	public PTServerCorePlugin() {
		super();
		_plugin = this;
	}

	/**
	 * Calls getDefault, so it may be used only while the plug-in instance exists; returns null
	 * when the workbench has no active window, as happens when called off the UI thread.
	 */
	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow activeWorkbenchWindow_ = getDefault().getWorkbench().getActiveWorkbenchWindow();
		if (activeWorkbenchWindow_ == null) {
			return null;
		}
		return activeWorkbenchWindow_.getActivePage();
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		PTServerCorePlugin.context = context;
		_plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		_plugin = null;
		PTServerCorePlugin.context = null;
		super.stop(context);
	}
}

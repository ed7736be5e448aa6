package com.ibm.pdp.server.plugin;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the server plug-in: its preferences and state location (the saved search
 * patterns).
 */
public class PTServerPlugin extends AbstractUIPlugin {

	/**
	 * The class name plus "_ID", as the server core plug-in names its own.
	 */
	public final static String PLUGIN_ID = PTServerPlugin.class.getName() + "_ID"; //$NON-NLS-1$

	private static PTServerPlugin _plugin;

	public PTServerPlugin() {
		super();
		_plugin = this;
	}

	public static PTServerPlugin getDefault() {
		return _plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		_plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		_plugin = null;
		super.stop(context);
	}
}

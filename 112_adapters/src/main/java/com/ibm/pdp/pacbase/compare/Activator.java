package com.ibm.pdp.pacbase.compare;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the Pacbase compare adapters' plug-in. Its resources (plugin.properties) hold
 * the labels and types that the adapters give the compared nodes.
 */
public class Activator extends Plugin {

	// The shared instance
	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns the string of the plug-in's resources under the key, or "%key" when they have none:
	 * the adapters then show the raw name.
	 */
	public String getResourceString(String key) {
		return Platform.getResourceString(getBundle(), "%" + key); //$NON-NLS-1$
	}
}

package com.ibm.pdp.mdl.skeleton.provider;

import com.ibm.pdp.mdl.kernel.provider.KernelEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Skeleton edit plugin.
 */
public final class SkeletonEditPlugin extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 */
	public static final SkeletonEditPlugin INSTANCE = new SkeletonEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public SkeletonEditPlugin() {
		// What this plugin's own resources lack is looked for in the kernel edit plugin, whose blank
		// placeholder stands for each icon that is not shipped.
		super(new ResourceLocator[] { KernelEditPlugin.INSTANCE });
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// Stays null until the platform constructs Implementation, so callers running outside
		// Eclipse get null here.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {

	    /**
	     * Keep track of the singleton.
	     */
		public Implementation() {
			super();
			// The framework creates this class, not the code here, so its constructor is the only
			// place the static handle gets set.
			plugin = this;
		}

	}

    public static final String copyright = 
        "Example Vendor Confidential\r\n" + 
        "OCO Source Materials\r\n" + 
        "5725-H03\r\n" + 
        "(C) Copyright Example Vendor Inc. 2014\r\n" + 
        "The source code for this program is not published or \r\n" + 
         "otherwise divested of its trade secrets, irrespective of \r\n" + 
         "what has been deposited with the U.S. Copyright Office."; 
}

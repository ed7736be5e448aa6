package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.kernel.provider.KernelEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Cobol edit plugin.
 * 
 * 
 */
public final class CobolEditPlugin extends EMFPlugin {
	
	/**
	 * The copyright statement
	 */
	public static final String copyright = "" +
	"Example Vendor Confidential\r\n" +
	"OCO Source Materials\r\n" +
	"5725-H03\r\n" +
	"(C) Copyright Example Vendor 2014\r\n" +
	"The source code for this program is not published or \r\n" +
	"otherwise divested of its trade secrets, irrespective of \r\n" +
	"what has been deposited with the U.S. Copyright Office.";

	/**
	 * Keep track of the singleton.
	 * 
	 */
	public static final CobolEditPlugin INSTANCE = new CobolEditPlugin();

	/**
	 * Keep track of the singleton.
	 * 
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 * 
	 */
	public CobolEditPlugin() {
		// What this plugin's own resources lack is looked for in the kernel edit plugin, whose blank
		// placeholder stands for each icon that is not shipped.
		super(new ResourceLocator[] { KernelEditPlugin.INSTANCE });
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 * 
	 */
	public ResourceLocator getPluginResourceLocator() {
		// This stays null until the platform creates Implementation, for example when the code
		// runs outside a running platform.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 * 
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 * 
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 * 
		 */
		public Implementation() {
			// Assigning the static field here makes getPlugin and getPluginResourceLocator return
			// this instance once the platform has loaded the bundle.
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}

}

/*
 * Bundle lifecycle hook: start stores this instance as the shared one returned by getDefault, and
 * stop clears it, waits on the framework controller's batch indexation, then hands shutdown to the
 * superclass.
 */
package com.ibm.pdp.pacbase.product.tools;

import com.ibm.pdp.framework.ControllerFactory;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

	/*
	 * *****************************************************************************************************************
	 * Le nom du plugin. Directement en dur!
	 */
	public final static String PLUGIN_ID = "com.ibm.pdp.pacbase.product.tools"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	/**
	 * Disclaimer
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The constructor
	 */
	public Activator() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns, so getDefault yields null until startup completes.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;

		// An IllegalStateException from getting the controller or waiting is ignored, so
		// super.stop still runs.
		try {

			ControllerFactory controllerFactory = (ControllerFactory) ControllerFactory.getInstance();
			controllerFactory.waitForBatchIndexation(300);

		} catch (IllegalStateException e) {
		}

		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return
	 */
	public static Activator getDefault() {
		// Null before start and after stop.
		return plugin;
	}

}

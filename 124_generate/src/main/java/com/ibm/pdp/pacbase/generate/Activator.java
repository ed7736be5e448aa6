package com.ibm.pdp.pacbase.generate;

import com.ibm.pdp.pacbase.generate.util.PacbaseInitialization;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/** The plug-in ID */
	public static final String		PLUGIN_ID	= "com.ibm.pdp.pacbase.generate"; //$NON-NLS-1$

	/** The shared instance */
	private static Activator		plugin;

	/** The Constant copyright. */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" + "5725-H03\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright Acme Software 2011, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set before initialization runs, so code reached from
		// PacbaseInitialization.initialize() can already get it through getDefault().
		plugin = this;
		PacbaseInitialization.initialize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault() returns null while the plug-in is
		// stopping and afterwards.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the single instance of the activator
	 *
	 * @return the single instance of the activator
	 */
	public static Activator getDefault() {
		// Null before start() and after stop().
		return plugin;
	}
}

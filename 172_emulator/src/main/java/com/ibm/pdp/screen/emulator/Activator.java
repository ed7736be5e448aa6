/*
 * Keeps the OSGi bundle context for this bundle: start stores it in a static field and stop clears
 * it, so getContext returns null before start and after stop.
 */
package com.ibm.pdp.screen.emulator;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator 
{
	
	static public final String copyright = 
		"Licensed Materials - Property of Acme Software\n" +
		"5724-T07\n" +
		"(C) Copyright Acme Software Ltd. 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA"
		+ " ADP Schedule Contract with Acme Software Ltd.";
	
	/**
	 * Static, so all instances share one context; only start and stop write it.
	 */
	private static BundleContext context;

    public static final String PLUGIN_ID = "com.ibm.pdp.screen.emulator"; //$NON-NLS-1$

    /**
     * Package-private; callers must handle a null result while the bundle is inactive.
     */
    static BundleContext getContext() 
    {
        return context;
    }
    

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception 
	{
		Activator.context = bundleContext;
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception 
	{
		Activator.context = null;
	}
	
}

package com.ibm.pdp.explorer.model.service;

/**
 * Interface for PTExplorer resource change event
 * 
 */
public interface IPTResourceChangeEvent {

    /**
     * An event pairs the changed resource with its delta. The delta's getAffectedChildren lets a
     * listener walk every changed descendant, not only the top resource.
     */
    static final String copyright = "" + //$NON-NLS-1$
        				    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        				    "5724-T07\n" + //$NON-NLS-1$
        				    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
        				    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Gets the resource that has been changed to elicit this notification.
	 *
	 * @return the changed resource
	 */
	public IPTResource getResource();

	/**
	 * Gets the delta describing the changes that occurred to
	 * the notification's resource.
	 * 
	 * @return the resource delta
	 */
	public IPTResourceDelta getDelta();

}

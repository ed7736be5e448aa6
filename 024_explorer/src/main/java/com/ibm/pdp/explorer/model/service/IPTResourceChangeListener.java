package com.ibm.pdp.explorer.model.service;

/**
 * This interface is implemented by objects 
 * interested in finding out about changes to resources in the PTExplorer model.
 * 
 */
public interface IPTResourceChangeListener {
	
    static final String copyright = "" + //$NON-NLS-1$
        				    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        				    "5724-T07\n" + //$NON-NLS-1$
        				    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
        				    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Notifies this listener that some resource changes have happened.
	 *
	 * @param event the resource change event
	 */
	public void resourceChanged(IPTResourceChangeEvent event);
}

package com.ibm.pdp.framework.interfaces;

/**
 * The Interface IResourceReference.
 */
public interface IResourceReference {
	
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * @return the resource
	 */
	public String getResource();

	/**
	 * @return the stateId
	 */
	public String getStateId();

	/**
	 * @return the genStateId
	 */
	public String getGenStateId();

}

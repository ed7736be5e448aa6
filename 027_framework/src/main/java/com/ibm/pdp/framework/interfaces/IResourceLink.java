package com.ibm.pdp.framework.interfaces;

/**
 * The Interface IResourceLink.
 */
public interface IResourceLink {

	/**
	 * As an interface field this is implicitly public static final. Implementors see it as an
	 * inherited constant, not as instance state.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" +  //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Gets the controller.
	 *
	 * @return the controller
	 */
	IController getController();
	
	/**
	 * Save the resource
	 */
	void saveResource();

}

package com.ibm.pdp.framework.interfaces;

/**
 * The Interface IStatusMessage.
 */
public interface IStatusMessage {
	
	/**
	 * Implicitly public static final. Being a compile-time constant, its value is copied into
	 * classes that reference it.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Gets the message status.
	 * @return the message status
	 */
	int getMessageStatus();

	/**
	 * Gets the text.
	 * @return the text
	 */
	String getText();

}

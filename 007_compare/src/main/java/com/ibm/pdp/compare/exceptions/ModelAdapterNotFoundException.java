package com.ibm.pdp.compare.exceptions;

/**
 * Exception is thrown when a Model Adapter is expected but
 * not found for a specific type.
 */
public class ModelAdapterNotFoundException extends Exception {
	
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * The key becomes the exception message, and getKey returns that message.
	 */
	public ModelAdapterNotFoundException(String key) {
		super(key);
	}
	
	public String getKey() {
		return getMessage();
	}

}

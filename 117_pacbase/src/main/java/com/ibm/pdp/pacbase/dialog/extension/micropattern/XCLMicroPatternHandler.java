/*
 * Specializes the XP micro-pattern handler for the CL access code, supplying its own identifier
 * and an empty F80nn result.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

/**
 * X-CL micro-pattern handler
 * 
 * 
 */
public class XCLMicroPatternHandler extends XPMicroPatternHandler {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Sample Vendor Inc. 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Sample Vendor Inc.";

	/**
	* {@inheritDoc}
	*/
	@Override
	public String getId() {
		// A fixed literal, so every instance reports the same identifier.
		return "XCL";
	}

	@Override
	protected String getAccessCode() {
		return "CL";
	}

	/**
	 * Generates no F80nn lines for this access code.
	 */
	protected String generateF80nn(String nn) {
		// nn is never read, so each call returns the empty string, not null.
		return "";
	}
}

/*
 * Declares the WS micro-pattern on top of the shared W-line handler. It supplies the id "WS" and
 * the reference format "S" that the inherited logic works with.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class WSMicroPatternHandler extends AbstractWLineMicroPatternHandler {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * MicroPattern WS identifier.
	 */
	public static final String MPWS_IDENTIFIER = "WS";

	@Override
	public String getReferenceFormat() {
		return "S";
	}

	/* (non-Javadoc)
	 * @see IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPWS_IDENTIFIER;
	}

}

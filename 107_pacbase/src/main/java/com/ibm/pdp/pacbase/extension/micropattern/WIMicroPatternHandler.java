/*
 * Declares the WI micro-pattern on top of the shared W-line handler. The id "WI" links the handler
 * to its micro-pattern, and the reference format "I" is handed to the inherited logic.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class WIMicroPatternHandler extends AbstractWLineMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	
	/**
	 * MicroPattern WI identifier.
	 */
	public static final String MPWI_IDENTIFIER = "WI";
	
	/* (non-Javadoc)
	 * @see AbstractWLineMicroPatternHandler#getReferenceFormat()
	 */
	@Override
	public String getReferenceFormat() {
		return "I";
	}

	/* (non-Javadoc)
	 * @see IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPWI_IDENTIFIER;
	}

}

/*
 * Supplies the identifier and the twelve-character operation label for the CAL micro pattern. All
 * message handling comes from AbstractMessageMicroPatternHandler; this class only overrides these
 * two getters.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 *  CAL micro pattern handler
 */
public class CALMicroPatternHandler extends AbstractMessageMicroPatternHandler {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** microPattern identifier */
	private static final String MPCAL_IDENTIFIER = "CAL";
	
	/**
	 * Trailing spaces pad the label to a fixed twelve-character width, so keep that width when
	 * changing the text.
	 */
	private static String OperLabel ="CALL        ";
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getId() {
		return MPCAL_IDENTIFIER;
	}
	
	@Override
	public String getOperLabel() {
		return OperLabel ;
	}
	
	
	
}

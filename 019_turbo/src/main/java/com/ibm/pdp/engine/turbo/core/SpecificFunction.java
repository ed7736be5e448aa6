package com.ibm.pdp.engine.turbo.core;

/**
 * User defined functions
 * 
 * 
 */
public class SpecificFunction extends DefaultFunction {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" +
	"(C) Copyright Example Vendor Corp.2014.   All rights reserved.\nUS Government" +
	" Users Restricted Rights - Use, duplication or disclosure" +
	"restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/**
	 * constructor
	 */
	public SpecificFunction() {
		super();
	}
	
	/**
	 * constructor
	 * @param tagName
	 * @param cobolName
	 * @param level
	 * @param nbOfDependents
	 * @param location
	 * @param reference
	 */
	public SpecificFunction(String tagName, String cobolName, float level, int nbOfDependents,
			Location location, String reference) {
		super(tagName, cobolName, level,nbOfDependents, location, reference);
	}
	
	/**
	 * String representation of this function
	 */
	@Override
	public String toString() {
		// The "+" prefix marks a user-defined function. Cobol name F10 at level 5 prints "+F10
		// LV5.0".
		return "+" + cobolName + " LV" + level;
	}

	
}

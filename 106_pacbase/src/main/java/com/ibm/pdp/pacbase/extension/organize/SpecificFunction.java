/*
 * A DefaultFunction whose constructors forward to the parent. Its toString joins "+", the COBOL
 * name, " LV" and the level, so a function named F20 prints as "+F20 LV" followed by its level
 * value.
 */
package com.ibm.pdp.pacbase.extension.organize;

public class SpecificFunction extends DefaultFunction {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp.2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	public SpecificFunction() {
		super();
	}
	
	public SpecificFunction(String tagName, String cobolName, float level, int nbOfDependents, Location location, String reference) {
	    super (tagName, cobolName, level, nbOfDependents, location, reference) ;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+") ;
		sb.append(cobolName) ;
		sb.append(" LV") ;
		sb.append(level);
		return sb.toString();
	}
	
}

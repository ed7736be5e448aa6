/*
 * Defines the A micro-pattern for the inherited MAS generation. It reports the id "A", an
 * operation label written after the indent and a link label written after the first operand, which
 * together produce an ADD ... TO ... statement.
 */
package com.ibm.pdp.pacbase.extension.micropattern;


public class AMicroPatternHandler extends AbstractMASMicroPatternHandler {

	
	
	private final static String MPA_IDENTIFIER = "A";
	
	private static String OperLabel = "ADD         ";
	
	private static String LinkLabel = " TO ";

	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp.";

	
	
	
	public String getId() {
		return MPA_IDENTIFIER;
	}

	public String getOperLabel() {
		return OperLabel;
	}

	public String getLinkLabel() {
		return LinkLabel;
	}





	
}

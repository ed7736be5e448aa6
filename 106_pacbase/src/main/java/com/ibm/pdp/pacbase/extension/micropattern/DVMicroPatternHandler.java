/*
 * Sets up the DV micro pattern for its arithmetic base handler. It supplies the id "DV", the verb
 * label "DIVIDE" padded to twelve characters, and the connecting word " INTO ".
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class DVMicroPatternHandler extends AbstractMASMicroPatternHandler {
	private static final String MPDV_IDENTIFIER = "DV";
	/**
	 * The padding gives the verb a fixed twelve-character width.
	 */
	private static String OperLabel = "DIVIDE      ";	
	private static String LinkLabel = " INTO ";

	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		return MPDV_IDENTIFIER;
	}
	
	public String getOperLabel()
	{
		return OperLabel;
	}
	
	public String getLinkLabel()
	{
		return LinkLabel;
	}
	
	public static final String copyright = "Licensed Materials - Property of Example\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}

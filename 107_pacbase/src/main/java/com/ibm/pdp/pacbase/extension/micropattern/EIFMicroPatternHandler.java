package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for EIF
 */
public class EIFMicroPatternHandler extends AbstractNoOperandsMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPEIF_IDENTIFIER = "EIF"; //$NON-NLS-1$

	/** Operand word associated */
	private static String OperLabel = "END-IF";

	/**
	 * EIF takes no operands and generates only END-IF, closing an IF opened elsewhere.
	 */
	public String getId()
	{
		return MPEIF_IDENTIFIER;
	}

	public String getOperLabel()
	{
		return OperLabel;
	}

}

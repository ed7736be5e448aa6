package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for GOB
 */
public class GOBMicroPatternHandler extends AbstractNoOperandsMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPGOB_IDENTIFIER = "GOB"; //$NON-NLS-1$

	/** Operand word associated */
	private static String OperLabel = "GOBACK";

	public String getId()
	{
		return MPGOB_IDENTIFIER;
	}

	/**
	 * GOB takes no operands and generates only GOBACK.
	 */
	public String getOperLabel()
	{
		return OperLabel;
	}

}

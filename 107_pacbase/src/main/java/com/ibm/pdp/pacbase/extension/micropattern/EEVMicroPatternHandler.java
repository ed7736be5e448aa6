package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for EEV
 */
public class EEVMicroPatternHandler extends AbstractNoOperandsMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPEEV_IDENTIFIER = "EEV"; //$NON-NLS-1$

	/** Operand word associated */
	private static String OperLabel = "END-EVALUATE";

	/**
	 * EEV takes no operands and generates only END-EVALUATE, closing what EVA opens.
	 */
	public String getId()
	{
		return MPEEV_IDENTIFIER;
	}

	public String getOperLabel()
	{
		return OperLabel;
	}

}

package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for EVA
 */
public class EVAMicroPatternHandler extends AbstractMessageMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPEVA_IDENTIFIER = "EVA"; //$NON-NLS-1$

	/** Operand word associated */
	private static String OperLabel = "EVALUATE    ";

	public String getId()
	{
		return MPEVA_IDENTIFIER;
	}

	/**
	 * EVALUATE is padded to 12 characters, the same width as the DIVIDE label in DV.
	 */
	public String getOperLabel()
	{
		return OperLabel;
	}

}

package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for EXC
 */
public class EXCMicroPatternHandler extends AbstractEXECMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5724-T07" + "\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPEXC_IDENTIFIER = "EXC"; //$NON-NLS-1$
	
	public EXCMicroPatternHandler()
	{
		super();
	}

	public String getId()
	{
		return MPEXC_IDENTIFIER;
	}

	/**
	 * The label is padded to 7 characters, the same width as the labels of EXP and EXQ.
	 */
	public String getOperLabel()
	{
		return "CICS   "; //$NON-NLS-1$
	}

}

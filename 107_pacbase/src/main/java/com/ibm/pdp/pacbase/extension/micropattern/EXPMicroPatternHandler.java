package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for EXP
 */
public class EXPMicroPatternHandler extends AbstractEXECMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5724-T07" + "\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPEXP_IDENTIFIER = "EXP"; //$NON-NLS-1$
	
	public EXPMicroPatternHandler()
	{
		super();
	}

	public String getId()
	{
		return MPEXP_IDENTIFIER;
	}

	public String getOperLabel()
	{
		// The label is padded to 7 characters, the same width as the labels of EXC and EXQ.
		return "PAF    "; //$NON-NLS-1$
	}

}

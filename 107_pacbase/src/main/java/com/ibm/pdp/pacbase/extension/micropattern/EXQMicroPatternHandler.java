package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for EXQ
 */
public class EXQMicroPatternHandler extends AbstractEXECMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5724-T07" + "\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPEXQ_IDENTIFIER = "EXQ"; //$NON-NLS-1$
	
	public EXQMicroPatternHandler()
	{
		super();
	}

	public String getId()
	{
		return MPEXQ_IDENTIFIER;
	}

	public String getOperLabel()
	{
		// The label is padded to 7 characters, the same width as the labels of EXC and EXP.
		return "SQL    "; //$NON-NLS-1$
	}

}

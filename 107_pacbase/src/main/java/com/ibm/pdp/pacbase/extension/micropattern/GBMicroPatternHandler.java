package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for GB
 */
public class GBMicroPatternHandler extends AbstractGOTOMicroPatternhandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	public static final String MPGB_IDENTIFIER = "GB"; //$NON-NLS-1$

	public String getId()
	{
		return MPGB_IDENTIFIER;
	}

	/**
	 * Give the suffix of the label to go to.
	 */
	protected String endOfGeneration()
	{
		// Suffix of the target label. GB jumps to "-900", while GT uses "-FN".
		return "-900";//$NON-NLS-1$
	}
}

package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * The micro pattern handler for GT
 */
public class GTMicroPatternHandler extends AbstractGOTOMicroPatternhandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	public static final String MPGT_IDENTIFIER = "GT"; //$NON-NLS-1$

	@Override
	public String operandes(IMicroPattern microPattern)
	{
		String result = super.operandes(microPattern);
		// Only the first two characters of the operands are kept.
		if (result.length() > 2)
		{
			result = result.substring(0, 2);
		}
		return result;
	}

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
	{
		String oper = operandes(microPattern);
		// With fewer than two characters, contribution is left untouched.
		if (oper.length() < 2)
		{
			// Operands too short, nothing to generate
			return;
		}
		super.handleLocal(microPattern, contribution);
	}

	public String getId()
	{
		return MPGT_IDENTIFIER;
	}

	/**
	 * Give the suffix of the label to go to.
	 */
	protected String endOfGeneration()
	{
		// Suffix of the target label. GT jumps to "-FN", while GB uses "-900".
		return "-FN";//$NON-NLS-1$
	}
}

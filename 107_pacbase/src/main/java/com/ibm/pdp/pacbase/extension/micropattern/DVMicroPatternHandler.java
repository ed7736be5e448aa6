package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * The micro pattern handler for DV
 */
public class DVMicroPatternHandler extends AbstractMASMicroPatternHandler
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5724-T07" + "\n"
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/** The unique identifier of the micro pattern */
	private static final String MPDV_IDENTIFIER = "DV"; //$NON-NLS-1$

	/** Operand word associated */
	private static String OperLabel = "DIVIDE      "; // 12 characters

	/**
	 * The blanks on both sides separate the two operands in the generated DIVIDE ... INTO ...
	 * statement. Trimming them would glue the words together.
	 */
	private static String LinkLabel = " INTO "; // warning: don't remove space

	@Override
	public String getId()
	{
		// DIDVMicroPatternUtilities checks for an id starting with "DV" to pick the "=" test.
		return MPDV_IDENTIFIER;
	}

	@Override
	public String getOperLabel()
	{
		return OperLabel;
	}

	@Override
	public String getLinkLabel()
	{
		return LinkLabel;
	}
}

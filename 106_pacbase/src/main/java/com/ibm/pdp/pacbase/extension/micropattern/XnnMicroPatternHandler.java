package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Implementation of the MpXnn Micro-Pattern
 *
 */
public class XnnMicroPatternHandler extends AbstractNNMicroPatternhandler
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * MpXnn identifier
	 */
	public final static String XNN_ID = "XNN"; //$NON-NLS-1$

	/**
	 * Constant used for the perform sentence
	 */
	public final static String PERFORM_SENTENCE_BEGIN = "     PERFORM     F80-";

	/**
	 * Constant used for the perform sentence
	 */
	public final static String PERFORM_SENTENCE_END = " THRU  F80-FN";

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractNNMicroPatternhandler#isServiceNeeded()
	 */
	@Override
	protected boolean isServiceNeeded()
	{
		// The service suffix is never added to XNN lines.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractNNMicroPatternhandler#getId()
	 */
	@Override
	public String getId()
	{
		return XNN_ID;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractNNMicroPatternhandler#getBeginningSequence()
	 */
	@Override
	protected String getBeginningSequence()
	{
		return PERFORM_SENTENCE_BEGIN;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractNNMicroPatternhandler#getEndingSequence()
	 */
	@Override
	protected String getEndingSequence()
	{
		return PERFORM_SENTENCE_END;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractNNMicroPatternhandler#getLineContent(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected String getLineContent(String functionCode, String modifier, String service)
	{
		// Builds functionCode-modifier, for example 20-BB.
		StringBuilder tmpS = new StringBuilder(functionCode);
		tmpS.append('-').append(modifier);
		// The short-circuit means service is not read while isServiceNeeded is false.
		if (isServiceNeeded() && service.length() > 0)
		{
			tmpS.append('-').append(service);
		}
		// Pads the code to 11 characters before THRU. For 20-BB (length 5) the loop adds 6 spaces.
		// Codes of 11 or more characters get no padding.
		int tmpSL = 28 + tmpS.length();
		StringBuilder result = new StringBuilder(getBeginningSequence()).append(tmpS);
		while (tmpSL++ < 39)
		{
			result.append(" ");
		}
		result.append(getEndingSequence());
		return result.toString();
	}
}

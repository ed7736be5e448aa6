package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Implementation of the MpYnn Micro-Pattern
 *
 */
public class YnnMicroPatternHandler extends AbstractNNMicroPatternhandler
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * MpYnn identifier
	 */
	public final static String YNN_ID = "YNN"; //$NON-NLS-1$

	/**
	 * Constant used for the sentence beginning
	 */
	public final static String SENTENCE_BEGIN = " F80-";

	/**
	 * Constant used for the sentence end
	 */
	public final static String SENTENCE_END = ".";

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractNNMicroPatternhandler#isServiceNeeded()
	 */
	@Override
	protected boolean isServiceNeeded()
	{
		// The service suffix is never added to YNN lines.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractNNMicroPatternhandler#getId()
	 */
	@Override
	public String getId()
	{
		// Id used to match YNN micro-patterns.
		return YNN_ID;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractNNMicroPatternhandler#getBeginningSequence()
	 */
	@Override
	protected String getBeginningSequence()
	{
		// Label prefix; the function and modifier code follow it directly.
		return SENTENCE_BEGIN;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractNNMicroPatternhandler#getEndingSequence()
	 */
	@Override
	protected String getEndingSequence()
	{
		return SENTENCE_END;
	}
	
	/**
	 * Used together with the "." ending sequence above.
	 */
	@Override
	protected boolean isDotAlwaysGenerated() {
		return true;
	}

	@Override
	protected boolean isDotInsertedInRightMargin() {
		return false;
	}
}

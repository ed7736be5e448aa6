/*
 * Supplies the YNN settings to the shared NN handler, which builds the line itself. Lines begin
 * with " F80-" and end with ".", the dot is always generated but not placed in the right margin,
 * and no service is requested.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class YnnMicroPatternHandler extends AbstractNNMicroPatternhandler {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public static final String YNN_ID = "YNN";

	public static final String SENTENCE_BEGIN = " F80-"; 
	public static final String SENTENCE_END = ".";

	@Override
	protected boolean isServiceNeeded() {
		return false;
	}

	public String getId() {
		return YNN_ID;
	}

	@Override
	protected String getBeginningSequence() {
		return SENTENCE_BEGIN;
	}

	@Override
	protected String getEndingSequence() {
		return SENTENCE_END;
	}

	@Override
	protected boolean isDotAlwaysGenerated() {
		return true;
	}

	@Override
	protected boolean isDotInsertedInRightMargin() {
		return false;
	}

	
}

/*
 * Builds the PERFORM line for the XNN micro-pattern in place of the shared NN layout. The function
 * code and modifier are joined by a hyphen, padded, then framed by the "PERFORM F80-" prefix and
 * the "THRU F80-FN" suffix.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class XnnMicroPatternHandler extends AbstractNNMicroPatternhandler{
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public static final String XNN_ID = "XNN";
	public static final String PERFORM_SENTENCE_BEGIN = "     PERFORM     F80-"; 
	public static final String PERFORM_SENTENCE_END = " THRU  F80-FN";

	@Override
	protected String getLineContent(String functionCode,String modifier,String service) {
		StringBuilder tmpS = new StringBuilder(functionCode);
		tmpS.append("-");
		tmpS.append(modifier);
		// Since isServiceNeeded returns false here, the service is appended only if a subclass
		// overrides it.
		if ( isServiceNeeded() && service.length() > 0)
		{
			tmpS.append("-");
			tmpS.append(service);
		}
		// Starting the counter at 28 plus the label length pads the label to 11 characters.
		// "20-AA" (5 characters) starts at 33, so six spaces follow; labels of 11 or more
		// characters get no padding.
		int tmpSL = 28 + tmpS.length();
		StringBuilder result = new StringBuilder(getBeginningSequence());
		result.append(tmpS);
		while(tmpSL ++ < 39) result.append(" ");
		result.append(getEndingSequence());
		
		return result.toString();
	}

	@Override
	protected boolean isServiceNeeded() {
		return false;
	}

	public String getId() {

		return XNN_ID;
	}

	@Override
	protected String getBeginningSequence() {
		return PERFORM_SENTENCE_BEGIN;
	}

	@Override
	protected String getEndingSequence() {
		return PERFORM_SENTENCE_END;
	}



}

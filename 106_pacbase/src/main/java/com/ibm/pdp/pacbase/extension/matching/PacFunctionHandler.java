/*
 * Uses OccurrenceHandler's rule as it is: the occurrence must begin within ten characters of its
 * line start, and any non-blank characters before it must fall in the line's first six columns.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

public class PacFunctionHandler extends OccurrenceHandler {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$


	public PacFunctionHandler(String tagName, IGeneratedTag tag) {
		super(tagName, tag);
	}

	@Override
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
		return super.processOccurrence(textAnalyzer, beginIdx, endIdx);
	}

}

package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Scanner for Cobol procedure division occurrences
 */
public class ProcedureDivisionHandler extends CobolKeywordHandler {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Default Constructor
	 * 
	 * @param tagName
	 *            the tag name of the eyecatcher
	 * @param tag
	 *            the tag to process
	 */
	public ProcedureDivisionHandler(String tagName, IGeneratedTag tag) {
		super(tagName, tag);
	}

	/**
	 * Gives the same result as the parent's processOccurrence.
	 */
	@Override
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
		return super.processOccurrence(textAnalyzer, beginIdx, endIdx);
	}

	/**
	 * Any text after the keyword on its line is accepted; the parent's check is never applied
	 * here.
	 */
	@Override
	protected boolean checkThereIsNoSignificantCharAfter(CharSequence text, int endIdx, int lineStartOffset) {
		return true;
	}
}

/*
 * Narrows CobolKeywordHandler's check: an accepted occurrence must also sit in text that spans
 * more than 72 characters, measured from the start of the line holding beginIdx to the end of the
 * line holding endIdx.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.framework.PdpTool;

public class LinkageSectionHandler extends CobolKeywordHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public LinkageSectionHandler(String tagName, IGeneratedTag tag) {
		super(tagName, tag);
	}

	@Override
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
		// The superclass check runs first, and a rejection there returns false without measuring
		// the line.
		boolean b = super.processOccurrence(textAnalyzer, beginIdx, endIdx);
		if (b) {
			CharSequence text = textAnalyzer._text;
			int start = PdpTool.getLineStartOffset(text, beginIdx);
			int end = PdpTool.getLineEndOffset(text, endIdx);
			CharSequence line = text.subSequence(start, end);
			if (line.length() <= 72) { // only lines longer than 72 characters are accepted
				return false;
			}
			else {
				return true;
			}
		}
		else {
			return false;
		}
	}


}

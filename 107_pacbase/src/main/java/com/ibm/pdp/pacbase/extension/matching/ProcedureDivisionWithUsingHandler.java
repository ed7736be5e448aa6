package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Occurrence handler for a PROCEDURE DIVISION line.
 */
@Deprecated
public class ProcedureDivisionWithUsingHandler extends OccurrenceHandler {
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Examplesoft 2010.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public ProcedureDivisionWithUsingHandler(String tagName, IGeneratedTag tag) {
		super(tagName, tag);
	}
	
	/**
	 * Matches when the occurrence is followed by a dot on the same line
	 * and nothing significant after it.
	 */
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, PacGeneratedTextScanner scanner, int beginIdx, int endIdx) {
		boolean isInTheACobolArea = super.processOccurrence(textAnalyzer, scanner, beginIdx, endIdx);
		// Rejected at once when the superclass position check fails.
		if (!isInTheACobolArea) return false;
		CharSequence text = textAnalyzer.getText();
		char c;
		int counter = endIdx;
		boolean found = false;
		// Any characters between the occurrence and the first dot on the same line are accepted,
		// so "PROCEDURE DIVISION USING A B." still matches. A CR or LF before a dot, or the end of
		// text, means no match.
		for (; counter < text.length(); counter++) {
			c = text.charAt(counter);
			if (c == 13 || c == 10) {
				return false; // No Match
			} else if (c == '.') {
				found = true;
				break;
			}
		}
		if (!found) return false; // No Match
		// check to be sure there is nothing after.
		counter++; // index of next character
		boolean isNothingAfter = checkThereIsNoSignificantCharAfter(text, counter, _lineStartOffset);
		return isNothingAfter; // Match if OK, else no match but parsing done for this tag.
	}
	
}

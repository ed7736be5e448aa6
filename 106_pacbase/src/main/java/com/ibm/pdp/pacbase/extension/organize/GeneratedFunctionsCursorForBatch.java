/*
 * Adapts the base cursor's function detection to batch programs by overriding the hooks that
 * accept calls in order: tag properties, then last statement, then first statement. A level-less
 * F9099 tag is let through, and short F names fall back to the tag name when no F…-FN label is
 * found. Lines ending in COA and the F05 layout get their own handling, and first statements get
 * F9099, F76 and F01/F10 rules. Because the last statement is found first, the cobolName set there
 * is what the first-statement checks compare against.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Cursor to iterate (read/forward only) on Generated functions in a Batch Cobol program.
 */
public class GeneratedFunctionsCursorForBatch extends GeneratedFunctionsCursor {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public GeneratedFunctionsCursorForBatch(IGeneratedInfo generatedInfo) {
		super(generatedInfo);
	}

	@Override
	protected boolean validateFirstStatement(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		// Call super strategy, first.
		if (super.validateFirstStatement(candidate, cobolLabel, lineStartIdx, nextLineStartIdx)) {
			return true;
		}
		// Apply improved custom strategy
		if ("F76".equals(candidate.getName())) {
			// F76 takes only the exact label F76-A as its first statement line.
			return validateFirstStatementF76(candidate, cobolLabel, lineStartIdx, nextLineStartIdx);
		}
		if (candidate.getName().startsWith("F01") ||
				candidate.getName().startsWith("F10")) {
			return validateFirstStatementF01F10(candidate, cobolLabel, lineStartIdx, nextLineStartIdx);
		}
		return false;
	}

	protected boolean validateFirstStatementF76(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		if ("F76-A".equals(cobolLabel)) {
			this.firstStatementBeginIdx = lineStartIdx;
			this.firstStatementEndIdx = nextLineStartIdx;
			return true;
		}
		return false;
	}

	protected boolean validateFirstStatementF01F10(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		// Prefix match: with cobolName F01, a label F01AB is accepted and becomes the new
		// cobolName, so accept then searches for F01AB-900 as the dash 900 tag.
		if (cobolLabel.startsWith(cobolName)) {
			this.cobolName = cobolLabel;
			this.firstStatementBeginIdx = lineStartIdx;
			this.firstStatementEndIdx = nextLineStartIdx;
			return true;
		}
		return false;
	}

	@Override
	protected boolean findFirstStatement(IGeneratedTag candidate) {
		// F9099 has no labelled first line, so the whole tag span stands as its first statement.
		if (candidate.getName().equals("F9099")) {
			this.firstStatementBeginIdx = candidate.getBeginIndex();
			this.firstStatementEndIdx = candidate.getEndIndex();
			return true;
		}
		if (! super.findFirstStatement(candidate)) {
			// The bounds admit names of 3 to 5 characters, e.g. F05 or F0110.
			if (candidate.getName().startsWith("F")
					&& candidate.getName().length() > 2 && candidate.getName().length() < 6) {
				// No last statement found either: accept the function without start statement
				if (lastStatementBeginIdx < 0) {
					return true;
				}
				if (candidate.getName().startsWith("F01")) {
					// Clears indices that may still hold the previously accepted function's
					// values, since fields persist between searches.
					firstStatementBeginIdx = -1;
					firstStatementEndIdx = -1;
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	protected boolean findLastStatement(IGeneratedTag candidate) {
		// Call super strategy, first.
		if (super.findLastStatement(candidate)) {
			return true;
		}
		// With no F…-FN label, a 3 to 5 character F tag still passes, using its own name as
		// cobolName and no last statement range.
		if (candidate.getName().startsWith("F")
				&& candidate.getName().length() >= 3 && candidate.getName().length() <= 5) {
			lastStatementBeginIdx = -1;
			lastStatementEndIdx = -1;
			cobolName = candidate.getName();
			return true;
		}
		return false;
	}

	@Override
	protected boolean acceptTagProperties(IGeneratedTag candidate) {
		// Apply normal strategy
		String candidateName = candidate.getName();
		if (! candidateName.startsWith("F"))
			return false;
		if (candidate.getProperty("level") == null)
			return "F9099".equals(candidateName);
		return true;
	}

	@Override
	public String reference() {
		// Compute program reference, using the COA cobol feature
		IBuilderTag tag = currentTag.getGeneratedInfo().toGeneratedInfoBuilder().tagFromName(currentTag.getName());
		if (tag.getText().toString().contains("COA")) {
			return "COA";
		}
		return super.reference();
	}
	
	@Override
	protected boolean validateLastStatement(IGeneratedTag candidate, String cobolLabel, int lineBeginIdx, int lineEndIdx) {
		// Treat standard layout
		if (super.validateLastStatement(candidate, cobolLabel, lineBeginIdx, lineEndIdx)) {
			// The label line runs from its first column to its end-of-line character.
			String line = candidate.getGeneratedInfo().getText().subSequence(lineBeginIdx, lineEndIdx).toString();
			if (line.trim().endsWith("COA")) {
				// handle COA behavior
				this.cobolName = candidate.getName();
				this.lastStatementBeginIdx = -1;
				this.lastStatementEndIdx = -1;
			}
			return true;
		}
		// Treat special F05 layout
		if (! "F05".equals(candidate.getName())) {
			return false;
		}
		// F05 is accepted whatever label ends it.
		this.cobolName = "F05";
		this.lastStatementBeginIdx = -1;
		this.lastStatementEndIdx = -1;
		return true;
	}

}

package com.ibm.pdp.cobolcompare;

/**
 * Cursor on differences between lines in two Cobol texts.
 */
class LinesDiffCursor extends CharDiffCursor {
	/**
	 * Beginning indexes of each line in the reference file.
	 */
	protected int[] refLinesIndexes;
	
	/**
	 * Beginning indexes of each line in the modified file.
	 */
	protected int[] modLinesIndexes;
	
	protected LinesDiffCursor(
		CharSequence reference, CobolToken[] referenceTokens, int[] refLinesIndexes,
		CharSequence modified, CobolToken[] modifiedTokens, int[] modLinesIndexes)
	{
		super(reference, referenceTokens, modified, modifiedTokens);
		this.refLinesIndexes = refLinesIndexes;
		this.modLinesIndexes = modLinesIndexes;
	}

	// overridden: character indexes are converted to line ranks
	protected void computeIndexes() {
		// The character indexes must be computed first, because they are converted to line ranks
		// in place.
		super.computeIndexes();
		int refBeginLineRank = CobolDifferencer.lineRankFromIndex(refBeginIdx, refLinesIndexes, 0, refLinesIndexes.length);
		int refEndLineRank = CobolDifferencer.lineRankFromIndex(refEndIdx, refLinesIndexes, 0, refLinesIndexes.length);
		// A begin index inside a line maps to the line that contains it, one below the insertion
		// point. For example, with line starts {0,10,25}, char 12 gives ~2, so rank 1.
		refBeginIdx = (refBeginLineRank >= 0) ? refBeginLineRank : ~refBeginLineRank-1;
		// An end index inside a line rounds up to the next line start, so the range covers its
		// whole last line. Char 12 gives rank 2 here.
		refEndIdx = (refEndLineRank >= 0) ? refEndLineRank : ~refEndLineRank;
		int modBeginLineRank = CobolDifferencer.lineRankFromIndex(modBeginIdx, modLinesIndexes, 0, modLinesIndexes.length);
		int modEndLineRank = CobolDifferencer.lineRankFromIndex(modEndIdx, modLinesIndexes, 0, modLinesIndexes.length);
		modBeginIdx = (modBeginLineRank >= 0) ? modBeginLineRank : ~modBeginLineRank-1;
		modEndIdx = (modEndLineRank >= 0) ? modEndLineRank : ~modEndLineRank;
	}

	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}

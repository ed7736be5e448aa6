/*
 * Turns token differences between two texts into character ranges. The inner cursor compares the
 * two token arrays. Each successful searchNextDifference then converts its token ranks into
 * character offsets. Those offsets are trimmed by the characters that match at the edges of the
 * gaps between tokens. The four offset fields are shared state, written by the computeIndexes
 * routines and read by the getters and getDifferenceNature, so they only describe a difference
 * after searchNextDifference has returned true.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.diff.DefaultArrayDifferencer;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Cursor built upon an underlying token differencer.<br>
 * It positions and refines indexes of differences to reach (string) character level.
 */
class CharDiffCursor implements DiffCursor {
	
	/**
	 * The texts that every token offset points into; the matching helpers read them one character
	 * at a time.
	 */
	protected CharSequence reference;
	protected CharSequence modified;
	/**
	 * Each token's beginIdx and endIdx are character offsets into the matching text, and tokens
	 * are in source order, so the characters between two neighbouring tokens form a gap.
	 */
	protected CobolToken[] refTokens;
	protected CobolToken[] modTokens;
	/**
	 * Its begin and end indexes are used as half-open token ranks: an end rank of 3 means the last
	 * token in the range is at rank 2.
	 */
	protected DiffCursor cursor;
	/**
	 * Half-open character offsets of the current difference. When searchNextDifference returns
	 * false they keep the values of the previous difference.
	 */
	protected int refBeginIdx;
	protected int refEndIdx;
	protected int modBeginIdx;
	protected int modEndIdx;
	
	public final static String copyright = "Licensed Materials - Property of IBM\n" +
	"5724-T07\n" +
	"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	protected CharDiffCursor(CharSequence reference, CobolToken[] referenceTokens,
			     		     CharSequence modified,  CobolToken[] modifiedTokens) {
		this.reference = reference;
		this.modified = modified;
		this.refTokens = referenceTokens;
		this.modTokens = modifiedTokens;
		// The token cursor is built once here and only moved forward by searchNextDifference.
		cursor = new DefaultArrayDifferencer(refTokens, modTokens).newDiffCursor();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean searchNextDifference() {
		// Offsets are recomputed only once the token cursor has found a difference.
		if (! cursor.searchNextDifference())
			return false;
		else {
			computeIndexes();
			return true;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean moveToReferenceIndex(int referenceIndex) {
		throw new RuntimeException("Not yet implemented");
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean moveToModifiedIndex(int modifiedIndex) {
		throw new RuntimeException("Not yet implemented");
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasFoundDifference() {
		return cursor.hasFoundDifference();
	}

	/**
	 * {@inheritDoc}
	 */
	public DifferenceNature getDifferenceNature() {
		// The nature comes from the trimmed character ranges, not from the token cursor: an empty
		// reference range gives insertion, an empty modified range gives deletion, and two
		// non-empty ranges give replacement.
		if (! cursor.hasFoundDifference()) return DifferenceNature.Identical;
		return ((refBeginIdx == refEndIdx)
					     ? ((modBeginIdx == modEndIdx)
					    		 ? DifferenceNature.Identical
									   : DifferenceNature.Insertion)
					     : ((modBeginIdx == modEndIdx)
								   ? DifferenceNature.Deletion
								   : DifferenceNature.Replacement));
	}

	/**
	 * {@inheritDoc}
	 */
	public int getReferenceBeginIndex() {
		return refBeginIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getReferenceEndIndex() {
		return refEndIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getModifiedBeginIndex() {
		return modBeginIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getModifiedEndIndex() {
		return modEndIdx;
	}
	
	/**
	 * Maps token ranks straight to character offsets, without trimming. A side that has tokens
	 * spans from its first token's start to its last token's end. The empty side takes the whole
	 * gap between its neighbouring tokens, from 0 when there is no left neighbour or up to the
	 * text length when there is no right one.
	 */
	protected void computeIndexes0() {
		
		int refBeginTokenRank = cursor.getReferenceBeginIndex();
		int refEndTokenRank   = cursor.getReferenceEndIndex();
		int modBeginTokenRank = cursor.getModifiedBeginIndex();
		int modEndTokenRank   = cursor.getModifiedEndIndex();
		
		switch (cursor.getDifferenceNature()) {
		case Identical:
			// Nothing to do.
			break;
			
		case Insertion:
			refBeginIdx = ((refBeginTokenRank > 0) ? refTokens[refBeginTokenRank - 1].endIdx 
											       : 0);
			refEndIdx   = ((refEndTokenRank < refTokens.length) ? refTokens[refEndTokenRank].beginIdx
														   	    : reference.length());
			modBeginIdx = modTokens[modBeginTokenRank].beginIdx;
			modEndIdx   = modTokens[modEndTokenRank - 1].endIdx;
			break;
			
		case Deletion:
			refBeginIdx = refTokens[refBeginTokenRank].beginIdx;
			refEndIdx   = refTokens[refEndTokenRank - 1].endIdx;
			modBeginIdx = ((modBeginTokenRank > 0) ? modTokens[modBeginTokenRank - 1].endIdx 
											       : 0);
			modEndIdx   = ((modEndTokenRank < modTokens.length) ? modTokens[modEndTokenRank].beginIdx
														   	    : modified.length());
			break;
			
		case Replacement:
			refBeginIdx = refTokens[refBeginTokenRank].beginIdx;
			refEndIdx   = refTokens[refEndTokenRank - 1].endIdx;
			modBeginIdx = modTokens[modBeginTokenRank].beginIdx;
			modEndIdx   = modTokens[modEndTokenRank - 1].endIdx;
		}
		
	} // computeIndexes0
	
	
	/**
	 * In the identical case the offset fields are left as they were.
	 */
	protected void computeIndexes() {
		
		switch (cursor.getDifferenceNature()) {
		case Identical:
			// Nothing to do.
			break;
			
		case Insertion:
			computeIndexesForInsertion();
			break;
			
		case Deletion:
			computeIndexesForDeletion();
			break;
			
		case Replacement:
			computeIndexesForReplacement();
		}
		
	} // computeIndexes
	
	
	/**
	 * Example: reference "A  B C" with tokens A[0,1) B[3,4) C[5,6), and modified "A C" with tokens
	 * A[0,1) C[2,3), where B is deleted at modified rank 1. The modified gap is [1,2), the left
	 * reference gap is [1,3) and the right one is [4,5). The left match is 1 and the right match
	 * is 0, which gives reference [2,5) and modified [2,2).
	 */
	protected void computeIndexesForDeletion() {
		
		int refBeginTokenRank = cursor.getReferenceBeginIndex();
		int refEndTokenRank   = cursor.getReferenceEndIndex();
		int modTokenRank      = cursor.getModifiedBeginIndex();
		
		// The modified side has no tokens here, so its range is the single gap at the insertion
		// rank: it starts after the previous token (or at 0) and ends at the next token (or at the
		// text end).
		int modSpaceBeginIdx = ((modTokenRank == 0) ? 0
						  						    : modTokens[modTokenRank - 1].endIdx);
		int modSpaceEndIdx   = ((modTokenRank == modTokens.length) ? modified.length()
																   : modTokens[modTokenRank].beginIdx);
		
		// The reference side has two gaps, one before the first deleted token and one after the
		// last. The deleted tokens themselves are never trimmed into.
		int refLeftSpaceBeginIdx  = ((refBeginTokenRank == 0) ? 0
							  								  : refTokens[refBeginTokenRank - 1].endIdx);
		int refLeftSpaceEndIdx    = refTokens[refBeginTokenRank].beginIdx;
		int refRightSpaceBeginIdx = refTokens[refEndTokenRank - 1].endIdx;
		int refRightSpaceEndIdx   = ((refEndTokenRank == refTokens.length) ? reference.length()
																		   : refTokens[refEndTokenRank].beginIdx);
		
		int leftMatchingCount  = leftMatchingChars(refLeftSpaceBeginIdx, refLeftSpaceEndIdx,
												   modSpaceBeginIdx, modSpaceEndIdx);
		// The right match starts after the characters already matched on the left in the same
		// modified gap, so no gap character is counted on both sides.
		int rightMatchingCount = rightMatchingChars(refRightSpaceBeginIdx, refRightSpaceEndIdx,
													modSpaceBeginIdx + leftMatchingCount, modSpaceEndIdx);
		
		refBeginIdx = refLeftSpaceBeginIdx + leftMatchingCount;
		refEndIdx   = refRightSpaceEndIdx - rightMatchingCount;
		modBeginIdx = modSpaceBeginIdx + leftMatchingCount;
		modEndIdx   = modSpaceEndIdx - rightMatchingCount;
		
	} // computeIndexesForDeletion
	
	
	/**
	 * Mirrors the deletion case with the roles swapped: the reference has one gap, and the
	 * modified side has a gap before and after its inserted tokens.
	 */
	protected void computeIndexesForInsertion() {
		
		int refTokenRank      = cursor.getReferenceBeginIndex();
		int modBeginTokenRank = cursor.getModifiedBeginIndex();
		int modEndTokenRank   = cursor.getModifiedEndIndex();
		
		int refSpaceBeginIdx = ((refTokenRank == 0) ? 0
													: refTokens[refTokenRank - 1].endIdx);
		int refSpaceEndIdx   = ((refTokenRank == refTokens.length) ? reference.length()
																   : refTokens[refTokenRank].beginIdx);
		
		int modLeftSpaceBeginIdx  = ((modBeginTokenRank == 0) ? 0
															   : modTokens[modBeginTokenRank - 1].endIdx);
		int modLeftSpaceEndIdx    = modTokens[modBeginTokenRank].beginIdx;
		int modRightSpaceBeginIdx = modTokens[modEndTokenRank - 1].endIdx;
		int modRightSpaceEndIdx   = ((modEndTokenRank == modTokens.length) ? modified.length()
																		   : modTokens[modEndTokenRank].beginIdx);
		
		int leftMatchingCount  = leftMatchingChars(refSpaceBeginIdx, refSpaceEndIdx,
												   modLeftSpaceBeginIdx, modLeftSpaceEndIdx);
		// The single reference gap is shifted past the left match so its characters are not
		// matched twice.
		int rightMatchingCount = rightMatchingChars(refSpaceBeginIdx + leftMatchingCount, refSpaceEndIdx,
													modRightSpaceBeginIdx, modRightSpaceEndIdx);
	
		refBeginIdx = refSpaceBeginIdx + leftMatchingCount;
		refEndIdx   = refSpaceEndIdx - rightMatchingCount;
		modBeginIdx = modLeftSpaceBeginIdx + leftMatchingCount;
		modEndIdx   = modRightSpaceEndIdx - rightMatchingCount;
		
	} // computeIndexesForInsertion
	
	
	protected void computeIndexesForReplacement() {
		
		// The replaced area is narrowed by the characters matching in the spaces
		// surrounding the replaced tokens on each side.
		
		int refBeginTokenRank = cursor.getReferenceBeginIndex();
		int refEndTokenRank   = cursor.getReferenceEndIndex();
		int modBeginTokenRank = cursor.getModifiedBeginIndex();
		int modEndTokenRank   = cursor.getModifiedEndIndex();
		
		int refLeftSpaceBeginIdx  = ((refBeginTokenRank == 0) ? 0 : refTokens[refBeginTokenRank - 1].endIdx);
		int refLeftSpaceEndIdx    = refTokens[refBeginTokenRank].beginIdx;
		int refRightSpaceBeginIdx = refTokens[refEndTokenRank - 1].endIdx;
		int refRightSpaceEndIdx   = ((refEndTokenRank == refTokens.length) ? reference.length()
																		   : refTokens[refEndTokenRank].beginIdx);
		int modLeftSpaceBeginIdx  = ((modBeginTokenRank == 0) ? 0 : modTokens[modBeginTokenRank - 1].endIdx);
		int modLeftSpaceEndIdx    = modTokens[modBeginTokenRank].beginIdx;
		int modRightSpaceBeginIdx = modTokens[modEndTokenRank - 1].endIdx;
		int modRightSpaceEndIdx   = ((modEndTokenRank == modTokens.length) ? modified.length()
																		   : modTokens[modEndTokenRank].beginIdx);
		
		// Both sides contain tokens, so the left and right gaps are separate on each side and the
		// two counts are computed independently.
		int leftMatchingCount  = leftMatchingChars(refLeftSpaceBeginIdx, refLeftSpaceEndIdx,
												   modLeftSpaceBeginIdx, modLeftSpaceEndIdx);
		int rightMatchingCount = rightMatchingChars(refRightSpaceBeginIdx, refRightSpaceEndIdx,
													modRightSpaceBeginIdx, modRightSpaceEndIdx);
	
		refBeginIdx = refLeftSpaceBeginIdx + leftMatchingCount;
		refEndIdx   = refRightSpaceEndIdx - rightMatchingCount;
		modBeginIdx = modLeftSpaceBeginIdx + leftMatchingCount;
		modEndIdx   = modRightSpaceEndIdx - rightMatchingCount;
		
	} // computeIndexesForReplacement
	
	
	/**
	 * Counts equal leading characters of the two ranges, capped by the shorter range, and an empty
	 * range gives 0. For example, " \t" against "  " gives 1.
	 */
	protected int leftMatchingChars(int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx) {
		int min = Math.min(refEndIdx - refBeginIdx, modEndIdx - modBeginIdx);
		for (int i = 0; i < min; i++) {
			if (reference.charAt(refBeginIdx + i) != modified.charAt(modBeginIdx + i))
				return i;
		}
		return min;
	}
	
	/**
	 * Counts equal trailing characters, capped the same way. For example, "ab " against "b "
	 * compares ' ' then 'b' and returns 2.
	 */
	protected int rightMatchingChars(int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx) {
		int min = Math.min(refEndIdx - refBeginIdx, modEndIdx - modBeginIdx);
		for (int i = 0; i < min; i++) {
			if (reference.charAt(refEndIdx - i - 1) != modified.charAt(modEndIdx - i - 1))
				return i;
		}
		return min;
	}
	
	
} // CharDiffCursor

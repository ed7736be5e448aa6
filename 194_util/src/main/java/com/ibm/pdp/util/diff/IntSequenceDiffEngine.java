package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.ints.IntSequence;

/**
 * The diff engine for int sequences.
 * This is an implementation of the default diff engine
 * for working with int sequences.
 */
public class IntSequenceDiffEngine extends DefaultDiffEngine {

	/** The left int sequence */
	protected IntSequence left;

	/** The right int sequence */
	protected IntSequence right;

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor.
	 * 
	 * @param reference the reference (left) int sequence
	 * @param modified the modified (right) int sequence
	 */
	public IntSequenceDiffEngine(IntSequence reference, IntSequence modified) {
		// The sequences are kept by reference. Any change made to them later shows up in the next
		// diff computed.
		left = reference;
		right = modified;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#computeDifferences()
	 */
	@Override
	public Difference[] computeDifferences() {
		// Covers each whole sequence, from 0 to length(). A null sequence throws
		// NullPointerException at this call, not in the constructor.
		return computeDifferences(0, left.length(), 0, right.length());
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#swapLeftRight()
	 */
	@Override
	protected boolean swapLeftRight() {
		// Swaps only which sequence is left and which is right; neither sequence is modified.
		// Always returns true.
		IntSequence tmp = right;
		right = left;
		left = tmp;
		return true;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#elementsEqual(int, int)
	 */
	@Override
	protected boolean elementsEqual(int leftIdx, int rightIdx) {
		// Elements match only when intAt gives the identical int on both sides. No other notion of
		// equality applies.
		if (left.intAt(leftIdx) == right.intAt(rightIdx)) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementHashCode(int)
	 */
	@Override
	protected int leftElementHashCode(int leftIdx) {
		// The int value is returned directly as the hash. Two equal elements can never hash
		// differently, as the engine's equality checks require.
		return left.intAt(leftIdx);
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementHashCode(int)
	 */
	@Override
	protected int rightElementHashCode(int rightIdx) {
		return right.intAt(rightIdx);
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementsEqual(int, int)
	 */
	@Override
	protected boolean leftElementsEqual(int leftIdx1, int leftIdx2) {
		if (left.intAt(leftIdx1) == left.intAt(leftIdx2)) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementsEqual(int, int)
	 */
	@Override
	protected boolean rightElementsEqual(int rightIdx1, int rightIdx2) {
		if (right.intAt(rightIdx1) == right.intAt(rightIdx2)) {
			return true;
		}
		return false;
	}
}

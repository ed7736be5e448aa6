package com.ibm.pdp.util.diff;

/**
 * The diff engine for int arrays.
 * This is an implementation of the default diff engine
 * for working with int arrays.
 */
public class IntArrayDiffEngine extends DefaultDiffEngine {

	/** The left int array */
	protected int[] left;

	/** The right int array */
	protected int[] right;

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor. <b>This constructor does NOT do a copy of the arrays</b>
	 * 
	 * @param reference the reference (left) int array
	 * @param modified the modified (right) int array
	 */
	public IntArrayDiffEngine(int[] reference, int[] modified) {
		// The arrays are kept by reference, not copied. Changing either array before or during
		// computeDifferences changes the result.
		left = reference;
		right = modified;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#computeDifferences()
	 */
	@Override
	public Difference[] computeDifferences() {
		// Compares both arrays over their full range, from index 0 up to their lengths. Empty
		// arrays are valid bounds, but a null array throws NullPointerException here.
		return computeDifferences(0, left.length, 0, right.length);
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#swapLeftRight()
	 */
	@Override
	protected boolean swapLeftRight() {
		// Only the two field references trade places; the array contents are never touched. Always
		// returns true, since arrays need no preparation before a swap.
		int[] tmp = right;
		right = left;
		left = tmp;
		return true;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#elementsEqual(int, int)
	 */
	@Override
	protected boolean elementsEqual(int leftIdx, int rightIdx) {
		if (left[leftIdx] == right[rightIdx]) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementHashCode(int)
	 */
	@Override
	protected int leftElementHashCode(int leftIdx) {
		// The element value itself is its hash code. Equal elements therefore always hash equally,
		// which keeps this consistent with elementsEqual and leftElementsEqual.
		return left[leftIdx];
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementHashCode(int)
	 */
	@Override
	protected int rightElementHashCode(int rightIdx) {
		return right[rightIdx];
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementsEqual(int, int)
	 */
	@Override
	protected boolean leftElementsEqual(int leftIdx1, int leftIdx2) {
		if (left[leftIdx1] == left[leftIdx2]) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementsEqual(int, int)
	 */
	@Override
	protected boolean rightElementsEqual(int rightIdx1, int rightIdx2) {
		if (right[rightIdx1] == right[rightIdx2]) {
			return true;
		}
		return false;
	}
}

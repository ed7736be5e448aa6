package com.ibm.pdp.util.diff;

import java.util.List;

/**
 * The diff engine for lists of objects.
 * This is an implementation of the default diff engine
 * for working with objects list.
 * 
 * @param <T> the element type
 */
public class ListDiffEngine<T> extends DefaultDiffEngine {

	/** The left list */
	protected List<T> left;

	/** The right list */
	protected List<T> right;

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor. <b>This constructor does NOT do a copy of the lists</b>
	 * 
	 * @param reference the reference (left) list
	 * @param modified the modified (right) list
	 */
	public ListDiffEngine(List<T> reference, List<T> modified) {
		// The lists are kept by reference, not copied. Adding, removing or replacing elements in
		// either list changes the diff computed later.
		left = reference;
		right = modified;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#computeDifferences()
	 */
	@Override
	public Difference[] computeDifferences() {
		// Compares both lists from index 0 to size(). Index-based get on a LinkedList makes each
		// comparison linear, so random-access lists are much faster here.
		return computeDifferences(0, left.size(), 0, right.size());
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#swapLeftRight()
	 */
	@Override
	protected boolean swapLeftRight() {
		// Only the two fields trade places; the lists themselves are unchanged. Always returns
		// true.
		List<T> tmp = right;
		right = left;
		left = tmp;
		return true;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#elementsEqual(int, int)
	 */
	@Override
	protected boolean elementsEqual(int leftIdx, int rightIdx) {
		// Equality is T.equals, called on the left element. A null left element throws
		// NullPointerException, while a null right element only compares unequal.
		return left.get(leftIdx).equals(right.get(rightIdx));
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementHashCode(int)
	 */
	@Override
	protected int leftElementHashCode(int leftIdx) {
		// T's hashCode must agree with its equals. Otherwise elements that compare equal may hash
		// apart and be treated as different.
		return left.get(leftIdx).hashCode();
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementHashCode(int)
	 */
	@Override
	protected int rightElementHashCode(int rightIdx) {
		return right.get(rightIdx).hashCode();
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementsEqual(int, int)
	 */
	@Override
	protected boolean leftElementsEqual(int leftIdx1, int leftIdx2) {
		return left.get(leftIdx1).equals(left.get(leftIdx2));
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementsEqual(int, int)
	 */
	@Override
	protected boolean rightElementsEqual(int rightIdx1, int rightIdx2) {
		return right.get(rightIdx1).equals(right.get(rightIdx2));
	}
}

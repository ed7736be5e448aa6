package com.ibm.pdp.util.diff;

/**
 * The diff engine for strings.
 * This is an implementation of the default diff engine
 * for working with char sequences.
 */
public class StringDiffEngine extends DefaultDiffEngine {

	/** The left char sequence */
	protected String left;

	/** The right char sequence */
	protected String right;

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor.
	 * 
	 * @param reference the reference (left) char sequence
	 * @param modified the modified (right) char sequence
	 */
	public StringDiffEngine(String reference, String modified) {
		// Strings are immutable, so keeping the references cannot let later caller changes affect
		// the diff.
		left = reference;
		right = modified;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#computeDifferences()
	 */
	@Override
	public Difference[] computeDifferences() {
		// Works over the whole strings. Empty strings give bounds of 0, while a null string throws
		// NullPointerException here.
		return computeDifferences(0, left.length(), 0, right.length());
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#swapLeftRight()
	 */
	@Override
	protected boolean swapLeftRight() {
		// Swaps only the two references and always returns true.
		String tmp = right;
		right = left;
		left = tmp;
		return true;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#elementsEqual(int, int)
	 */
	@Override
	protected boolean elementsEqual(int leftIdx, int rightIdx) {
		// Compares UTF-16 chars one by one. A character outside the Basic Multilingual Plane
		// counts as two elements, so a diff can split a surrogate pair.
		if (left.charAt(leftIdx) == right.charAt(rightIdx)) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementHashCode(int)
	 */
	@Override
	protected int leftElementHashCode(int leftIdx) {
		// The char is widened to int and used as the hash, so hashes range from 0 to 65535. Equal
		// chars always hash equally.
		return left.charAt(leftIdx);
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementHashCode(int)
	 */
	@Override
	protected int rightElementHashCode(int rightIdx) {
		return right.charAt(rightIdx);
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#leftElementsEqual(int, int)
	 */
	@Override
	protected boolean leftElementsEqual(int leftIdx1, int leftIdx2) {
		if (left.charAt(leftIdx1) == left.charAt(leftIdx2)) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.DefaultDiffEngine#rightElementsEqual(int, int)
	 */
	@Override
	protected boolean rightElementsEqual(int rightIdx1, int rightIdx2) {
		if (right.charAt(rightIdx1) == right.charAt(rightIdx2)) {
			return true;
		}
		return false;
	}
}

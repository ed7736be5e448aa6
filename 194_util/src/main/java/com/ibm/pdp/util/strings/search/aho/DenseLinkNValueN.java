/*
 * Dense successor state with no prefix and an array of pattern values. Value queries read that
 * array directly, and addPrefix hands the same array, key range and successors to a new prefixed
 * state.
 */
package com.ibm.pdp.util.strings.search.aho;

/**
 * Aho Corasick state with no prefix, some values and dense array of successors
 *
 *
 */
public class DenseLinkNValueN extends DenseLinkN {

	protected PatternInfo[] values;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected DenseLinkNValueN() {
		super();
	}

	protected DenseLinkNValueN(State failLink, char minKey, char maxKey, State[] successorsArray, PatternInfo[] values) {
		super(failLink, minKey, maxKey, successorsArray);
		this.values = values;
	}

	protected DenseLinkNValueN(State failLink, char[] keysArray, State[] successorsArray, PatternInfo[] values) {
		super(failLink, keysArray, successorsArray);
		this.values = values;
	}

	protected int nbValues() {
		return values.length;
	}

	/**
	 * The target needs room for values.length slots starting at toIdx, otherwise System.arraycopy
	 * throws IndexOutOfBoundsException.
	 */
	protected void copyValues(PatternInfo[] to, int toIdx) {
		System.arraycopy(values, 0, to, toIdx, values.length);
	}

	protected PatternInfo valueAt(int idx) {
		return values[idx];
	}

	/**
	 * Returns the stored array itself, not a copy, so changes a caller makes show through in this
	 * state.
	 */
	protected PatternInfo[] values() {
		return values;
	}

	protected State addPrefix(char prefix, State prefixFail) {
		return new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix, prefixFail);
	}

	protected State addPrefix(char[] prefix, State[] prefixFail) {
		return new DenseLinkNValueNPrefixN(fail, minKey, maxKey, successors, values, prefix, prefixFail);
	}
}

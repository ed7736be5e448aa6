/*
 * Dense successor state that holds exactly one pattern value and no prefix. Value queries report a
 * count of 1, and addPrefix wraps the same fail, key range, successors array and value in a new
 * prefixed state, leaving this one unchanged.
 */
package com.ibm.pdp.util.strings.search.aho;

/**
 * Aho Corasick state with no prefix, one value, and dense array of successors
 *
 */
public class DenseLinkNValue1 extends DenseLinkN {
	protected PatternInfo value;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected DenseLinkNValue1() {
		super();
	}

	protected DenseLinkNValue1(State failLink, char minKey, char maxKey, State[] successorsArray, PatternInfo value) {
		super(failLink, minKey, maxKey, successorsArray);
		this.value = value;
	}

	protected DenseLinkNValue1(State failLink, char[] keysArray, State[] successorsArray, PatternInfo value) {
		super(failLink, keysArray, successorsArray);
		this.value = value;
	}

	protected int nbValues() {
		return 1;
	}

	protected void copyValues(PatternInfo[] to, int toIdx) {
		to[toIdx] = this.value;
	}

	/**
	 * Only index 0 is valid; any other index, negative ones included, throws
	 * IndexOutOfBoundsException.
	 */
	protected PatternInfo valueAt(int idx) {
		if (idx == 0)
			return value;
		throw new IndexOutOfBoundsException("Wrong value index");
	}

	protected State addPrefix(char nextPrefCh, State prefixFail) {
		return new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, nextPrefCh, prefixFail);
	}

	/**
	 * The character and fail arrays are passed on as given to the multi-prefix state.
	 */
	protected State addPrefix(char[] nextPrefCh, State[] prefixFail) {
		return new DenseLinkNValue1PrefixN(fail, minKey, maxKey, successors, value, nextPrefCh, prefixFail);
	}
}

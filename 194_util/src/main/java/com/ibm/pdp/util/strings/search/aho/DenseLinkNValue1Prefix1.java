/*
 * Dense successor state with one value and one prefix character, the value-bearing counterpart of
 * the prefix-only dense state. Adding a value moves it to the several-value prefixed form. A split
 * with count 0 detaches the prefix into a separate link whose successor is a DenseLinkNValue1
 * keeping the value, while count 1 leaves the prefix in place and other counts throw
 * IndexOutOfBoundsException. Every new state it builds reuses the same successors array reference.
 */
package com.ibm.pdp.util.strings.search.aho;

/**
 * Aho Corasick state with a single value and single prefix character and dense array of successors
 *
 */
public class DenseLinkNValue1Prefix1 extends DenseLinkNValue1 {

	protected char prefix;
	protected State prefixFail;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor without parameter for subclasses
	 */
	public DenseLinkNValue1Prefix1() {
		super();
	}

	public DenseLinkNValue1Prefix1(State failLink, char minKey, char maxKey, State[] successorsArray, PatternInfo value,
			char prefix, State prefixFail) {
		super(failLink, minKey, maxKey, successorsArray, value);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	public DenseLinkNValue1Prefix1(State failLink, char[] keysArray, State[] successorsArray, PatternInfo value,
			char prefix, State prefixFail) {
		super(failLink, keysArray, successorsArray, value);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	/**
	 * Builds a two-element array with the existing value first and the new one second, so the
	 * resulting several-value state keeps the order in which values were added.
	 */
	protected State addValue(PatternInfo value) {
		return new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, new PatternInfo[] {
			this.value, value
		}, prefix, prefixFail);
	}

	protected int prefixLength() {
		return 1;
	}

	protected char prefixCharAt(int idx) {
		if (idx != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");
		return prefix;
	}

	protected State getPrefixFailAt(int idx) {
		if (idx != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");
		return prefixFail;
	}

	/**
	 * Returns 1 only when currentIdx is below end and its character equals prefix; with prefix 'x'
	 * and s "ax", index 1 gives 1 and index 0 gives 0.
	 */
	protected int prefixMatchLength(CharSequence s, int currentIdx, int end) {
		return ((currentIdx < end) && (s.charAt(currentIdx) == prefix)) ? 1 : 0;
	}

	protected void setPrefixFailAt(int idx, State failLink) {
		if (idx != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");
		this.prefixFail = failLink;
	}

	protected State prefixSplit(int nbPrefixSplitted) {
		if (nbPrefixSplitted == 1)
			return this;
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		return new Link1(prefixFail, prefix, new DenseLinkNValue1(fail, minKey, maxKey, successors, value));
	}

	/**
	 * For count 0, this state's value stays on the detached dense state while the added value is
	 * passed to the new prefix link, so the two values end up on different states.
	 */
	protected State prefixSplitAddValue(int nbPrefixSplitted, PatternInfo value) {
		if (nbPrefixSplitted == 1)
			return addValue(value);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		return new Link1Value1(prefixFail, prefix, new DenseLinkNValue1(fail, minKey, maxKey, successors, this.value),
				value);
	}

	protected State prefixSplitPutSuccessor(int nbPrefixSplitted, char input, State succ) {
		if (nbPrefixSplitted == 1)
			return putSuccessor(input, succ);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		return new LinkN(prefixFail, prefix, new DenseLinkNValue1(fail, minKey, maxKey, successors, value), input, succ);
	}

	protected State prefixSplitTransferValuesFrom(int nbPrefixSplitted, State from) {
		if (nbPrefixSplitted == 1)
			return transferValuesFrom(from);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		int nbValuesToTransfer = from.nbValues();
		// With nothing to transfer, the prefix is not split and this state is returned as is.
		if (nbValuesToTransfer == 0)
			return this;

		if (nbValuesToTransfer == 1)
			return new Link1Value1(prefixFail, prefix, new DenseLinkNValue1(fail, minKey, maxKey, successors, value),
					from.valueAt(0));

		return new Link1ValueN(prefixFail, prefix, new DenseLinkNValue1(fail, minKey, maxKey, successors, value), from
				.values());
	}
}

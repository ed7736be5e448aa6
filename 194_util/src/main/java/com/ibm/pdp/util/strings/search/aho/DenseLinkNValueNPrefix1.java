/*
 * Dense successor state with several values and one prefix character. It does not override
 * addValue or transferValuesFrom, so with a split count of 1 those paths reach the DenseLinkN
 * versions, which throw IllegalStateException. With count 1, putSuccessor writes into the shared
 * successors array. A count of 0 moves the prefix into a new link built over a DenseLinkNValueN
 * that holds the same values array.
 */
package com.ibm.pdp.util.strings.search.aho;

/**
 * Aho Corasick state with several values and a single prefix character and dense array of successors
 *
 */
public class DenseLinkNValueNPrefix1 extends DenseLinkNValueN {

	/**
	 * Single prefix character; index 0 is the only position the prefix accessors accept.
	 */
	protected char prefix;
	/**
	 * Fail state attached to the prefix character, passed first to the link created on a count-0
	 * split.
	 */
	protected State prefixFail;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor without parameter for subclasses
	 */
	protected DenseLinkNValueNPrefix1() {
		super();
	}

	protected DenseLinkNValueNPrefix1(State failLink, char minKey, char maxKey, State[] successorsArray,
			PatternInfo[] value, char prefix, State prefixFail) {
		super(failLink, minKey, maxKey, successorsArray, value);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	protected DenseLinkNValueNPrefix1(State failLink, char[] keysArray, State[] successorsArray, PatternInfo[] values,
			char prefix, State prefixFail) {
		super(failLink, keysArray, successorsArray, values);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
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
	 * Gives 1 only if currentIdx is below end and the character there equals prefix, so when
	 * currentIdx equals end nothing is read.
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
		return new Link1(prefixFail, prefix, new DenseLinkNValueN(fail, minKey, maxKey, successors, values));
	}

	protected State prefixSplitAddValue(int nbPrefixSplitted, PatternInfo value) {
		if (nbPrefixSplitted == 1)
			return addValue(value);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		return new Link1Value1(prefixFail, prefix, new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
				value);
	}

	/**
	 * With count 1, input must lie in [minKey, maxKey], since putSuccessor indexes
	 * successors[input - minKey]. With count 0, the input and succ pair go to the new LinkN and
	 * the dense array is left as is.
	 */
	protected State prefixSplitPutSuccessor(int nbPrefixSplitted, char input, State succ) {
		if (nbPrefixSplitted == 1)
			return putSuccessor(input, succ);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		return new LinkN(prefixFail, prefix, new DenseLinkNValueN(fail, minKey, maxKey, successors, values), input,
				succ);
	}

	protected State prefixSplitTransferValuesFrom(int nbPrefixSplitted, State from) {
		if (nbPrefixSplitted == 1)
			return transferValuesFrom(from);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		int nbValuesToTransfer = from.nbValues();
		// With no values to move, no split happens and this state is returned.
		if (nbValuesToTransfer == 0)
			return this;

		if (nbValuesToTransfer == 1)
			return new Link1Value1(prefixFail, prefix, new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
					from.valueAt(0));

		return new Link1ValueN(prefixFail, prefix, new DenseLinkNValueN(fail, minKey, maxKey, successors, values), from
				.values());
	}

}

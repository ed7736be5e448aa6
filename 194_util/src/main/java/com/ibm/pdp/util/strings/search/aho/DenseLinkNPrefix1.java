/*
 * Extends the dense successor state with one prefix character and a separate fail state for it,
 * and carries no value. Calls that add a value or split the prefix return new state objects built
 * from the same fail, key range and successors array rather than changing this one, so callers
 * must keep the returned state. A split count of 1 keeps the prefix, a count of 0 moves it into a
 * separate link, and any other count throws IndexOutOfBoundsException.
 */
package com.ibm.pdp.util.strings.search.aho;

/**
 * Aho Corasick state with no value, a single prefix character and dense array of successors
 *
 */
public class DenseLinkNPrefix1 extends DenseLinkN {

	/**
	 * Character read before this state's dense transitions apply; 0 is the only index the prefix
	 * accessors accept.
	 */
	protected char prefix;
	/**
	 * Fail state for the prefix character; on a split it becomes the first argument of the new
	 * link, in the place fail takes for the dense state.
	 */
	protected State prefixFail;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor without parameter for subclasses
	 */
	public DenseLinkNPrefix1() {
		super();
	}

	public DenseLinkNPrefix1(State failLink, char minKey, char maxKey, State[] successorsArray, char prefix,
			State prefixFail) {
		super(failLink, minKey, maxKey, successorsArray);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	public DenseLinkNPrefix1(State failLink, char[] keysArray, State[] successorsArray, char prefix, State prefixFail) {
		super(failLink, keysArray, successorsArray);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	/**
	 * Replaces the throwing DenseLinkN version by returning a new one-value state that keeps the
	 * prefix, the prefix fail and the same successors array.
	 */
	protected State addValue(PatternInfo value) {
		return new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix, prefixFail);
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
	 * Checks end before reading, so at the end of the window it returns 0 without calling charAt;
	 * for example s "ab", currentIdx 0, end 2 and prefix 'a' give 1.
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
		return new Link1(prefixFail, prefix, new DenseLinkN(fail, minKey, maxKey, successors));
	}

	protected State prefixSplitAddValue(int nbPrefixSplitted, PatternInfo value) {
		if (nbPrefixSplitted == 1)
			return addValue(value);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		return new Link1Value1(prefixFail, prefix, new DenseLinkN(fail, minKey, maxKey, successors), value);
	}

	protected State prefixSplitPutSuccessor(int nbPrefixSplitted, char input, State succ) {
		if (nbPrefixSplitted == 1)
			return putSuccessor(input, succ);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		return new LinkN(prefixFail, prefix, new DenseLinkN(fail, minKey, maxKey, successors), input, succ);
	}

	protected State prefixSplitTransferValuesFrom(int nbPrefixSplitted, State from) {
		if (nbPrefixSplitted == 1)
			return transferValuesFrom(from);
		if (nbPrefixSplitted != 0)
			throw new IndexOutOfBoundsException("Wrong prefix index");

		// nbPrefixSplitted == 0 : split of first prefix link
		int nbValuesToTransfer = from.nbValues();
		// With nothing to move, the prefix is kept and this state is returned unchanged.
		if (nbValuesToTransfer == 0)
			return this;

		if (nbValuesToTransfer == 1)
			return new Link1Value1(prefixFail, prefix, new DenseLinkN(fail, minKey, maxKey, successors), from
					.valueAt(0));

		return new Link1ValueN(prefixFail, prefix, new DenseLinkN(fail, minKey, maxKey, successors), from.values());
	}
}

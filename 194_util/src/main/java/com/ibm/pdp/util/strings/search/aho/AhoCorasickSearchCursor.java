package com.ibm.pdp.util.strings.search.aho;

import com.ibm.pdp.util.strings.search.SearchCursor;

/**
 * A search cursor to scan a character sequence with an Aho Corasick finder ({@link AhoCorasickFinder})<br>
 * Use it with :<br>
 * 
 * <pre>
 * <code>
 * CharSequence someSequence = ...;
 * AhoCorasickSearchCursor&lt;MyObject&gt; cursor = new AhoCorasickSearchCursor&lt;MyObject&gt;(finder, someSequence);
 * while (cursor.search()) {
 *    int beginMatch = cursor.getSubSequenceBeginIndex();
 *    int endMatch = cursor.getSubSequenceEndIndex();
 *    MyObject value = cursor.getValue();
 * }
 * </code>
 * </pre>
 *
 */
public class AhoCorasickSearchCursor<V> implements SearchCursor<V> {
	/** The finder */
	protected AhoCorasickFinder<V> finder;

	/** The sequence to scan */
	protected CharSequence s;

	/**
	 * The index of the current character when scanning a sequence. Beware that this index is AFTER the one the pattern
	 * has been found
	 */
	protected int index;

	/** The current state when scanning a sequence */
	protected State state;

	/** The index in the list of values of the current state, before searching for next sequence */
	protected int valueIdx;

	/** The current found sub-sequence information */
	protected SubSequenceInfo<V> info;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public AhoCorasickSearchCursor() {
		// do nothing
	}

	public AhoCorasickSearchCursor(AhoCorasickFinder<V> ahoFinder, CharSequence sequenceToScan) {
		finder = ahoFinder;
		this.s = sequenceToScan;
	}

	/**
	 * Constructor for a search that start at an index different from 0. So, with one can launch the search operation
	 * from another position in the sequence. But values found in the scanned sequence have their begin indexes reported
	 * from 0
	 * 
	 * @param ahoFinder
	 *            The finder
	 * @param sequenceToScan
	 *            the sequence to scan
	 * @param startIndex
	 *            The index from where the search must begin
	 */
	public AhoCorasickSearchCursor(AhoCorasickFinder<V> ahoFinder, CharSequence sequenceToScan, int startIndex) {
		finder = ahoFinder;
		this.s = sequenceToScan;
		// Begin and end indexes stay absolute in the sequence even when scanning starts later,
		// because they are derived from this index.
		this.index = startIndex;
	}

	public CharSequence getSequenceToScan() {
		return this.s;
	}

	public void changeScanningWindow(int beginIndex, int endIndex) {
		throw new UnsupportedOperationException("changeScanningWindow");
	}

	public boolean search() {
		// All scanning is delegated to the finder, which is handed the cursor itself.
		return finder.search(this);
	}

	public boolean hasFoundSubSequence() {
		if (info != null)
			return true;
		return false;
	}

	public int getSubSequenceBeginIndex() {
		// The cursor index sits just after the match, so the begin is the index minus the match
		// length; a match of length 3 with index 7 begins at 4.
		return index - info.getSubSequenceLength();
	}

	public int getSubSequenceEndIndex() {
		if (info == null)
			throw new NullPointerException("No found sub-sequence");
		// The end index is exclusive: the cursor index is already one past the last matched
		// character.
		return index;
	}

	public V getValue() {
		return info.getValue();
	}

	/**
	 * Reset the search internal state to restart search from the beginning of the sequence.
	 */
	public void resetSearch() {
		// All four fields are cleared together; info set to null makes hasFoundSubSequence false
		// until the next successful search.
		index = 0;
		state = null;
		valueIdx = 0;
		info = null;
	}

}

package com.ibm.pdp.util.strings.search.quick;

import com.ibm.pdp.util.strings.search.SearchCursor;

/**
 * A {@link SearchCursor} for a {@link SingleQuickSubSequenceFinder}.
 * This cursor is used when the character sub-sequence to find has only one character.
 * It is simpler than a {@link SingleQuickSearchCursor} which is used
 * for more than one character. The cursor simply scans the characters one by one
 * within its scanning window.
 * 
 * @param <V>
 *            The type of values that can be returned
 */
public class SingleCharSearchCursor<V> implements SearchCursor<V> {
	protected CharSequence toScan;  // char sequence to scan for finding the character
	protected char toFind;          // the char to find
	protected int beginIndex;       // scanning window
	protected int endIndex;
	protected int index;            // current search index (inclusive, following a positive result)
	protected int foundIndex;       // position of the last matching sub-sequence
	protected V value;              // the value associated to the sub-sequence, to return
	
	public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with Example Vendor Inc.";
	
	/**
	 * Empty constructor, for use by sub-classes
	 */
	public SingleCharSearchCursor() {
	}

	/**
	 * Constructs a cursor searching for a single character in a specific sequence to scan.
	 * @param sequenceToScan The char sequence in which we search for the character sub-sequence
	 * @param charToFind The character to find
	 * @param valueToReturn The value to return when the character is found
	 */
	public SingleCharSearchCursor(CharSequence sequenceToScan, char charToFind, V valueToReturn) {
		toScan = sequenceToScan;
		toFind = charToFind;
		value = valueToReturn;
		// The window starts as the whole sequence, with beginIndex and index both at 0.
		endIndex = toScan.length();
		foundIndex = -1;                   // not found yet
	}
	
	public CharSequence getSequenceToScan() {
		return toScan;
	}
	
	/**
	 * Only the bounds are stored; the search position moves to the new begin only on resetSearch.
	 */
	public void changeScanningWindow(int beginIdx, int endIdx) {
		beginIndex = beginIdx;
		endIndex = endIdx;
	}

	public boolean search() {
		// Scans [index, endIndex).
		foundIndex = basicIndexOf(toFind, toScan, index, endIndex);
		if (foundIndex < 0) {
			// character sub-sequence not found
			index = endIndex;
			return false;
		}
		// A single-char match is one char wide, so resuming at the next char misses no occurrence.
		index = foundIndex + 1;
		return true;
	}
	
	public boolean hasFoundSubSequence() {
		if (foundIndex >= 0) {
			return true;
		} else {
			return false;
		}
	}

	public int getSubSequenceBeginIndex() {
		return foundIndex;
	}

	public int getSubSequenceEndIndex() {
		return foundIndex + 1;
	}

	public V getValue() {
		return value;
	}

	/**
	 * Restarts at the window begin rather than at 0.
	 */
	public void resetSearch() {
		index = beginIndex;
		foundIndex = -1;
	}

	// Equivalent of String.indexOf(char ch, int fromIndex) on a char sequence, limited to [beginIdx, endIdx)
	protected static int basicIndexOf(char toFind, CharSequence toScan, int beginIdx, int endIdx) {
        // Returns -1 at once when beginIdx >= endIdx.
        for (int i = beginIdx ; i < endIdx; i++) {
            if (toScan.charAt(i) == toFind) {
                return i;
            }
        }
        return -1;
	}
}

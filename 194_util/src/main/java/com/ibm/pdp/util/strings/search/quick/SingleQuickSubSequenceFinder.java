package com.ibm.pdp.util.strings.search.quick;

import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.util.Arrays;

/**
 * A {@link SubSequenceFinder} which contains only one single sub-sequence to find in 
 * the char sequence to scan. It is used with a {@link SingleQuickSearchCursor}, or with
 * a {@link SingleCharSearchCursor} when the sub-sequence has only one character.<br>
 * The value associated to the found sub-sequences is always the same, specified in
 * the constructor <code>#SingleQuickSubSequenceFinder(CharSequence,V)</code> or added
 * by the <code>#addSubSequenceToFind(CharSequence,V)</code> method.
 * 
 * @param <V>
 *            The type of values that can be returned
 */
public class SingleQuickSubSequenceFinder<V> implements SubSequenceFinder<V> {
	/**
	 * Null until set by the constructor or addSubSequenceToFind; newSearchCursor needs it set.
	 */
	protected CharSequence sequenceToFind;  // the sub-sequence to find
	protected V value;              // the value associated to the sub-sequence, to return each time
	// Data computed for the quick search algorithm
	protected char minChar;         // char range of the sub-sequence to find
	protected char maxChar;
    protected char[]  toFindCopy;   // copy of the sequence chars (only the first 32 for a long sequence)
    /**
     * -1 marks a char absent from the sequence; null means the finder is not prepared yet.
     */
    protected int[] lastIndexOfChar;  // last index in the sequence of each char, indexed by (char - minChar)
	
	public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with Example Vendor Inc.";
	
	/**
	 * Empty constructor, for use by sub-classes.<br>
	 * A new SingleQuickSubSequenceFinder which hasn't be initialized with a sequence
	 *  to find can only be used after calling <code>addSubSequenceToFind</code>.
	 */
	public SingleQuickSubSequenceFinder() {
	}

	/**
	 * Constructs a {@link SubSequenceFinder} to find the specified sequence and
	 *  to return the specified value on search success.
	 * @param charSequenceToFind The char sequence which will have to be found in sequences to scan
	 *   (must not be empty)
	 * @param valueToReturn The value which will be returned at finding time
	 */
	public SingleQuickSubSequenceFinder(CharSequence charSequenceToFind, V valueToReturn) {
		// Cursors read charAt(0), so an empty sequence cannot be searched.
		if (charSequenceToFind.length()==0) {
			throw new RuntimeException("Can't search for an empty char sequence");
		}
		sequenceToFind = charSequenceToFind;
		value = valueToReturn;
	}
	
	public CharSequence getCharSequenceToFind() {
		return sequenceToFind;
	} 

	public V getValueToReturn() {
		return value;
	}
	
	public void addSubSequenceToFind(CharSequence charSequenceToFind, V valueToReturn) {
        // The specified finder shoud have not been initialized before,
		//  and the sub-sequence to find must not be empty
		if (sequenceToFind!=null) {
			// A finder holds exactly one sequence and value.
			throw new RuntimeException("This finder can't find for multiple sub-sequences");
		}
		if (charSequenceToFind.length()==0) {
			throw new RuntimeException("Can't search for an empty char sequence");
		}
		// no need to analyze it, this will be done by prepareForSearch
        sequenceToFind = charSequenceToFind;
		value = valueToReturn;
	}
	
	/**
	 * A one-char sequence never uses the prepared tables.
	 */
	public SearchCursor<V> newSearchCursor(CharSequence sequenceToScan) {
		// a sequence of one char is searched by the simpler SingleCharSearchCursor
		return (sequenceToFind.length() > 1
			 ? new SingleQuickSearchCursor<V>(this, sequenceToScan)
		     : new SingleCharSearchCursor<V>(sequenceToScan, sequenceToFind.charAt(0), value));
	}

	/**
	 * A new addSubSequenceToFind is needed before newSearchCursor can be called again.
	 */
	public void removeAllSubSequenceToFind() {
		sequenceToFind = null;
		value = null;
		maxChar = 0;
		minChar = 0;
		toFindCopy = null;
		lastIndexOfChar = null;
	}
	
	/**
	 * Prepares this finder for the "quick search" algorithm implemented by a
	 *  SingleQuickSearchCursor. Called by the cursor before its first use of
	 *  this algorithm.
	 * <p>The default method creates the required objects for searching by 
	 *  dispatching between {@link #prepareForSearchLongSequence(CharSequence, int)}
	 *  and {@link #prepareForSearchShortSequence(CharSequence, int)}, depending on
	 *  the length of the sequence to search.</p>
	 * @param toFind The sequence to find
	 * @param toFindLength Length of the sequence
	 */
	protected void prepareForSearch(CharSequence toFind, int toFindLength) {
	    // This threshold must match the cursor's own, whose long-sequence search assumes a copy of
	    // exactly 32 chars.
	    if (toFindLength > 32) {
	    	// the sequence to find is longer than 32 char,
	    	prepareForSearchLongSequence(toFind, toFindLength);
	    } else {
	    	prepareForSearchShortSequence(toFind, toFindLength);	    	
	    }
	}
	
	/**
	 * Prepares the search of a sequence longer than 32 chars.
	 * <p>Only the first 32 characters are copied; the char range and the last
	 *  index of each char are computed over the whole sequence to find.</p>
	 * @param toFind The sequence to find
	 * @param toFindLength Length of the sequence
	 */
	protected void prepareForSearchLongSequence(CharSequence toFind, int toFindLength) {
        // The table spans only minChr..maxChr to stay small; "abc" gives 3 entries.
        char minChr = toFind.charAt(0);
		char maxChr = toFind.charAt(0);
    	char [] chars = new char[32];
        chars[0] = minChr;
    	// Starts at 1 because char 0 is already copied and sets the initial range.
    	for (int i=1; i<32; i++) {
    		// copy the first 32 chars and compute their range
    		char chr = toFind.charAt(i);
    		if (chr > maxChr) {
    			maxChr = chr;
    		} else if (chr < minChr) {
    			minChr = chr;
    		}
    		chars[i] = chr;
    	}
    	// For a long sequences, we also do a similar job for the remaining chars
    	for (int i=32; i<toFindLength;) {
    		char chr = toFind.charAt(i);
    		if (chr > maxChr) {
    			maxChr = chr;
    		} else if (chr < minChr) {
    			minChr = chr;
    		}
       		i++;
    	}
    	int [] lastIndex = new int[maxChr - minChr + 1];
    	// Chars absent from the sequence keep -1, so the cursor skips past them.
    	Arrays.fill(lastIndex, -1);
    	// Init the array with the indexes of the first 32 sequence chars
    	for (int i=0; i<32; i++) {
    		// Use an index minChr as small as possible
    		lastIndex[chars[i] - minChr] = i;
    	}
    	// Continue on with chars of the remaining sequence
    	for (int i=32; i<toFindLength; i++) {
    		// Indexes continue past 32 so the shift covers the whole sequence.
    		lastIndex[toFind.charAt(i) - minChr] = i;
    	}
    	minChar = minChr;
    	maxChar = maxChr;
    	toFindCopy = chars;
    	// Assigned last, because cursors test lastIndexOfChar for null to decide whether
    	// preparation is still needed.
    	lastIndexOfChar = lastIndex;
	}

	/**
	 * Prepares the search of a sequence of at most 32 chars.
	 * <p>All the chars of the sequence are copied in an array, and the last
	 *  index of each char in the sequence is computed.</p>
	 * @param toFind The sequence to find
	 * @param toFindLength Length of the sequence
	 */
	protected void prepareForSearchShortSequence(CharSequence toFind, int toFindLength) {
		char minChr = toFind.charAt(0);
		char maxChr = toFind.charAt(0);
    	// The whole sequence is copied, unlike the long case.
    	char [] chars = new char[toFindLength];
        chars[0] = minChr;
    	for (int i=1; i<toFindLength; i++) {
    		char chr = toFind.charAt(i);
    		if (chr > maxChr) {
    			maxChr = chr;
    		} else if (chr < minChr) {
    			minChr = chr;
    		}
    		chars[i] = chr;
    	}
    	int [] lastIndex = new int[maxChr - minChr + 1];
    	Arrays.fill(lastIndex, -1);
    	// Init the array with previously computed indexes for all the sequence chars
    	for (int i=0; i<toFindLength; i++) {
    		// Use an index minChr as small as possible
    		lastIndex[chars[i] - minChr] = i;
    	}
    	minChar = minChr;
    	maxChar = maxChr;
    	toFindCopy = chars;
    	lastIndexOfChar = lastIndex;
	}
}

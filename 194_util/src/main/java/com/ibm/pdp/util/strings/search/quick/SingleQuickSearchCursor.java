package com.ibm.pdp.util.strings.search.quick;

import com.ibm.pdp.util.strings.search.SearchCursor;

/**
 * A "quick search" cursor for use with a {@link SingleQuickSubSequenceFinder}.
 * <p>The search skips ahead according to the character following the current
 *  candidate position and its last index in the sequence to find.</p>
 * <p>For a sequence to find of only one character, the finder returns a
 *  {@link SingleCharSearchCursor} instead.</p>
 * 
 * @param <V>
 *            The type of values that can be returned
 */
public class SingleQuickSearchCursor<V> implements SearchCursor<V> {
	/**
	 * The finder is shared by all its cursors; preparation results stored in it are reused by
	 * later cursors.
	 */
	protected SingleQuickSubSequenceFinder<V> finder;  // the SingleQuickSubSequenceFinder to use
	protected CharSequence sequenceToScan;  // char sequence to scan with the sequence to find
	protected CharSequence sequenceToFind;  // the char sequence the cursor is looking for
	protected V value;               // the value associated to the sub-sequence, to return
	protected int scanIndex;         // search index (inclusive, following a positive result)
	protected int foundIndex;        // position of the last matching sub-sequence
	
	public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with Example Vendor Inc.";
	
	/**
	 * Empty constructor, for use by sub-classes
	 */
	protected SingleQuickSearchCursor() {
	}

	/**
	 * Constructs a quick search cursor for a simple finder, and a specific sequence to scan.
	 * @param singleQuickFinder The {@link SingleQuickSubSequenceFinder} containing the sequence to find and the value.<br>
	 *   The finder is prepared for the search (with its <code>prepareForSearch</code> method) when first needed.
	 * @param charSequenceToScan The char sequence in which we search for the sub-sequence
	 */	
	protected SingleQuickSearchCursor(SingleQuickSubSequenceFinder<V> singleQuickFinder, CharSequence charSequenceToScan) {
		finder = singleQuickFinder;
		sequenceToScan = charSequenceToScan;
		// Copied at construction, so the cursor keeps them even if the finder is later cleared.
		sequenceToFind = finder.sequenceToFind;
		value = finder.value;
		foundIndex = -1;                   // not found yet
	}

	public CharSequence getSequenceToScan() {
		return sequenceToScan;
	}
	
	public void changeScanningWindow(int beginIndex, int endIndex) {
		throw new UnsupportedOperationException("changeScanningWindow");
	}

	public boolean search() {
		// searches for the next occurrence of the sequence to find
		if ((foundIndex = quickSearchIndexOf()) < 0) {
			// sequence not found
			return false;
		} else {
	        return true;
		}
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
		// End is exclusive; a match at 5 of a 3-char sequence ends at 8.
		return foundIndex + sequenceToFind.length();
	}
	
	public V getValue() {
		return value;
	}

	public void resetSearch() {
		// Always restarts at 0, since this cursor has no scanning window.
		scanIndex = 0;
		foundIndex = -1;
	}

	// Searches the next index of the sequence to find in the sequence to scan, starting at scanIndex,
	//  according to the quick search exact match algorithm. Returns -1 when not found.
	protected int quickSearchIndexOf() {
		CharSequence toScan = sequenceToScan;
		int toScanLength = toScan.length();
		CharSequence toFind = sequenceToFind;
		int toFindLength = toFind.length();
        int idx = scanIndex;
        // maxIdx is the last start where a match still fits; a 10-char scan and a 3-char pattern
        // give 7.
        int maxIdx = toScanLength - toFindLength;
        if (idx > maxIdx) {
        	// Marks the cursor as exhausted, so later calls return -1 at once.
        	scanIndex = toScanLength;
        	return -1;   // too short for being able to find sequence in scan
        }
        if (toFindLength == 1) {
        	// we find a simple char with a plain scan
        	idx = basicIndexOf(toFind.charAt(0), toScan, idx, toScanLength);
			// Resuming at idx+1 lets overlapping matches be found.
			scanIndex = (idx>=0) ? (idx + 1) : toScanLength;
	        return idx;
        }

        // The finder has not been prepared yet for the quick search
        if (finder.lastIndexOfChar==null) {
        	// Preparation is done lazily, the first time a cursor needs the quick search and only
        	// when enough text remains to justify it.
        	if ((maxIdx - idx) <= toFindLength)  {
        		// the remaining part to scan is short: a basic search avoids the cost of the preparation
        	    idx  = basicIndexOf(toFind, toFindLength, toScan, idx, maxIdx+1);
            	scanIndex = (idx>=0) ? (idx + 1) : toScanLength;
        	    return idx;
        	} else {
        		// we prepare the search for use of the "quick-search" algorithm,
        		// to let the finder store compilation results for the next cursors based on this finder
        		finder.prepareForSearch(toFind, toFindLength);
        	}
        }
	    // use the quick-search algorithm
	    return (toFindLength > 32) 
	    		?
	            quickSearchLongSequence(toScan, toScanLength, idx, maxIdx, finder.toFindCopy, finder.toFindCopy.length, toFind, toFindLength, 
	            		finder.minChar, finder.maxChar, finder.lastIndexOfChar)
	            : quickSearchShortSequence(toScan, toScanLength, idx, maxIdx, finder.toFindCopy, toFindLength, 
	            		finder.minChar, finder.maxChar, finder.lastIndexOfChar);
	}
	
	// Quick-search algorithm for a sequence of length > 32
	protected int quickSearchLongSequence(CharSequence toScan, int toScanLength, int idx, int maxIdx,
			char[] charsToFind, int charsToFindLength, CharSequence toFind, int toFindLength, int minChr, int maxChr, int[] lastIndex) {
		// The copy holds only the first 32 chars; the rest is compared through toFind.
		int ctflm1 = charsToFindLength - 1;
    	// Strict bound: the shift reads the char at idx+toFindLength, which exists only while idx
    	// < maxIdx; a candidate at maxIdx is checked after the loop.
    	while (idx < maxIdx) {
    		int i = 0;
        	while (charsToFind[i] == toScan.charAt(idx+i)) {
                // char is the same, go to next
                if (i==ctflm1) {
                	do {
                		// the copied first chars match: compare the remaining chars of the sequence
                        do {i++;
                        // i reached toFindLength, so every char matched.
                        if (i>=toFindLength) {
                        	// The next start follows the same shift rule as a mismatch; because
                        	// the shift is at most toFindLength-1, the next start is never before
                        	// idx+1 and overlapping matches are kept.
                        	char nextChr = toScan.charAt(scanIndex = idx + toFindLength);
                            if (nextChr > maxChr || nextChr < minChr) {
                            	scanIndex++;
                            } else {
                            	int shift = lastIndex[nextChr - minChr];
                            	if (shift < 0) {
                                	scanIndex++;
                                } else {
                                	scanIndex -= shift;
                                }
                            }
                            // Past maxIdx no match can fit, so the cursor is marked exhausted.
                            if (scanIndex > maxIdx) {
                            	scanIndex = toScanLength;
                            }
                            return idx;
                        }} while (toFind.charAt(i) == toScan.charAt(idx + i));
                	} while (false);
                	// A char beyond the first 32 differs; fall through to the shift.
                	break;
                }  
                i++;
            }
            char nextChr = toScan.charAt(idx += toFindLength);
            if (nextChr > maxChr || nextChr < minChr) {
            	// the next char is outside the char ranges of the sequence to find, so it can be skipped
            	idx++;
            } else {
            	int shift = lastIndex[nextChr - minChr];
            	if (shift < 0) {
                	idx++;
                } else {
                	idx -= shift;
                }
            }
        }
        // No candidate remains after this one, so the cursor is exhausted whatever the result.
        scanIndex = toScanLength;
        if (idx==maxIdx) {
        	// must test if now match
        	int i = 0;
        	while (charsToFind[i] == toScan.charAt(idx+i)) {
                // char is the same, go to next
                if (i==ctflm1) {
                	do {
                		i++;
                		if (i >= toFindLength) {
                			return idx;
                		}
                	} while (toFind.charAt(i) == toScan.charAt(idx + i));
                	return -1;  // not found
                }
                i++;
        	}
        	return -1;  // not found
        } else {
        	// out of scanning
        	return -1;
        }		
	}

	// Quick-search algorithm for a sequence of length <= 32
	protected int quickSearchShortSequence(CharSequence toScan, int toScanLength, int idx, int maxIdx,
			char[] charsToFind, int toFindLength, int minChr, int maxChr, int[] lastIndex) {
    	int tflm1 = toFindLength - 1;
    	// Strict bound because the shift below reads the char at idx+toFindLength.
    	while (idx < maxIdx) {
    		int i = 0;
        	while (charsToFind[i] == toScan.charAt(idx+i)) {
                // char is the same, go to next
                if (i==tflm1) {
                	// "aa" in "aaa": match at 0, next char 'a' has last index 1, so
                	// scanIndex=2-1=1 and the overlapping match at 1 is found next.
                	char nextChr = toScan.charAt(scanIndex = idx + toFindLength);
                    if (nextChr > maxChr || nextChr < minChr) {
                    	scanIndex++;
                    } else {
                    	int shift = lastIndex[nextChr - minChr];
                    	if (shift < 0) {
                        	scanIndex++;
                        } else {
                        	scanIndex -= shift;
                        }
                    }
                    if (scanIndex > maxIdx) {
                    	scanIndex = toScanLength;
                    }
                    return idx;
                }  
                i++;
            }
            // Aligns the next char with its last occurrence in the sequence to find; for "abc", a
            // next char 'a' moves idx by 3, 'c' by 1, and a char not in the sequence by 4.
            char nextChr = toScan.charAt(idx += toFindLength);  // idx + toFindLength
            if (nextChr > maxChr || nextChr < minChr) {
            	idx++;
            } else {
            	int shift = lastIndex[nextChr - minChr];
            	if (shift < 0) {
                	idx++;
                } else {
                	idx -= shift;
                }
            }
        }
        // The loop left idx either at maxIdx, which is not yet compared, or beyond it, where
        // nothing fits.
        scanIndex = toScanLength;
        if (idx==maxIdx) {
        	// must test if now match
        	int i = 0;
        	// The candidate at maxIdx ends exactly at the scan end, so no next char is read.
        	while (charsToFind[i] == toScan.charAt(idx+i)) {
                // char is the same, go to next
                if (i==tflm1) {
                	return idx;
                }
                i++;
        	}
        	return -1;  // not found
        } else {
        	// out of scanning
        	return -1;
        }        
	}
	
	protected static int basicIndexOf(char toFind, CharSequence toScan, int beginIdx, int endIdx) {
        for (int i = beginIdx ; i < endIdx; i++) {
            if (toScan.charAt(i) == toFind) {
                return i;
            }
        }
        return -1;
	}
	
	/**
	 * endIdx bounds start positions only; callers must keep beginIdx..endIdx-1+toFindLength within
	 * the scanned sequence.
	 */
	protected static int basicIndexOf(CharSequence toFind, int toFindLength, CharSequence toScan, int beginIdx, int endIdx) {
        for (int i = beginIdx ; i < endIdx; i++) {
            int j = 0;
            while (j < toFindLength && toScan.charAt(i+j) == toFind.charAt(j)) {
            	j++;
            }
            if (j >= toFindLength) {
            	return i;
            }
        }
        return -1;
	}

}

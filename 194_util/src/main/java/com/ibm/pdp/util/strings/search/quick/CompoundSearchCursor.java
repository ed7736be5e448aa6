package com.ibm.pdp.util.strings.search.quick;

import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.util.Collection;

/**
 * A {@link SearchCursor}, for a {@link CompoundSubSequenceFinder}.
 *  
 * @param <V>
 *            The type of values that can be returned
 */
public class CompoundSearchCursor<V> implements SearchCursor<V> {
	/**
	 * Delegate cursors are tried in array order and each one's matches are all returned before the
	 * next cursor starts, so results are grouped by pattern rather than sorted by position.
	 */
	protected CharSequence toScan;   // the sequence in which we search for the different patterns
	protected int nbCursors;         // the number of delegate cursors
	protected SearchCursor<V> [] cursors;  // the delegate cursors (one for each pattern to find)
	protected int cursorsIdx;            // index in cursors, to the next cursor to use
	protected SearchCursor<V> foundCursor;  // the cursor in which a sub-sequence has been found
	
	public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with Example Vendor Inc.";
	
	/**
	 * Empty constructor, for use in sub-classes.
	 */
	public CompoundSearchCursor() {
	}
	
	/**
	 * Constructs a new instance, to use the specified {@link SubSequenceFinder}s
	 *  to search for multiple sub-sequences and return their values when found.
	 * @param firstFinder A first {@link SubSequenceFinder}
	 * @param finders A collection of other SubSequenceFinder which will be used in addition to the first<br>
	 *         (can be null)
	 * @param lastFinder An other {@link SubSequenceFinder}
	 * @param sequenceToScan The char sequence in which we search for the sub-sequences<br>
	 *         (i.e. each sub-sequence is such as <code>sequenceToScan.subSequence(..)</code>)
	 */
	public CompoundSearchCursor(SubSequenceFinder<V> firstFinder, Collection<SubSequenceFinder<V>> finders, SubSequenceFinder<V> lastFinder, 
			CharSequence sequenceToScan) {
		// Both firstFinder and lastFinder must be non-null, since a cursor is created from each of
		// them.
		initCursors(sequenceToScan, firstFinder, finders, lastFinder);
	}
	
	/**
	 * Initializes the generic set of cursors contained in this compound cursor.
	 * @param sequenceToScan The sequence in which we search for patterns
	 * @param firstFinder A first {@link SubSequenceFinder} from which a SearchCursor can be created
	 * @param finders A collection of other SubSequenceFinder from which SearchCursor can be created<br>
	 *          (can be null)
	 * @param lastFinder A last {@link SubSequenceFinder} from which a SearchCursor can be created
	 */
	protected void initCursors(CharSequence sequenceToScan, SubSequenceFinder<V> firstFinder, Collection<SubSequenceFinder<V>> finders, 
			SubSequenceFinder<V> lastFinder) {
		toScan = sequenceToScan;
		// With no middle finders there are exactly two cursors: first and last.
		if (finders == null) {
			nbCursors = 2;
			cursorsIdx = 0;
			cursors = new SearchCursor[] {firstFinder.newSearchCursor(sequenceToScan), lastFinder.newSearchCursor(sequenceToScan)};
		} else {
			// Array order is first, then middle finders in the collection's iteration order, then
			// last.
			int nbPatterns = 2 + finders.size();
			SearchCursor [] cursorsArray = new SearchCursor[nbPatterns];
			int cursorsCount = 0;
		    cursorsArray[cursorsCount++] = firstFinder.newSearchCursor(sequenceToScan);
		    for (SubSequenceFinder<V> finder : finders) {
		    	cursorsArray[cursorsCount++] = finder.newSearchCursor(sequenceToScan);
		    }
			cursorsArray[cursorsCount++] = lastFinder.newSearchCursor(sequenceToScan);
			nbCursors = cursorsCount;
			cursorsIdx = 0;
			cursors = cursorsArray;
		}
	}

	public CharSequence getSequenceToScan() {
		return toScan;
	}
	
	/**
	 * Unsupported because each delegate cursor keeps its own window.
	 */
	public void changeScanningWindow(int beginIndex, int endIndex) {
		throw new UnsupportedOperationException("changeScanningWindow");
	}

	public boolean search() {
		// Keep draining the current cursor before moving on to the next one.
		if (foundCursor!=null) {
			if (foundCursor.search()) {
				// we have found an other sub-sequence in the same cursor
                return true;
			} else {
				foundCursor = null;  // try now from an other cursor
			}
		}
	    // search with all remaining cursors
		int idx = cursorsIdx;
		int max = nbCursors;
		SearchCursor<V> cursor;
		SearchCursor<V> [] cs = cursors;
		// cursorsIdx ends one past the cursor that matched, so once that cursor is exhausted the
		// next call resumes with the following cursor.
		do {
			if (idx>=max) {
				// Left equal to nbCursors, so later calls return false at once until resetSearch.
				cursorsIdx = idx;
				return false;
			}
			cursor = cs[idx++];
		} while (! cursor.search());
		cursorsIdx = idx;
		foundCursor = cursor;
		return true;
	}

	public boolean hasFoundSubSequence() {
		if (foundCursor != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Valid only after a successful search; before that, or after exhaustion, foundCursor is null.
	 */
	public int getSubSequenceBeginIndex() {
		return foundCursor.getSubSequenceBeginIndex();
	}

	public int getSubSequenceEndIndex() {
		return foundCursor.getSubSequenceEndIndex();
	}

	public V getValue() {
		return foundCursor.getValue();
	}

	/**
	 * Resets every delegate, not only those already used, and restarts from the first cursor.
	 */
	public void resetSearch() {
		int max = nbCursors;
		SearchCursor<V> [] cs = cursors;
		for (int i=0; i<max; i++) {
			cs[i].resetSearch();
		}
		foundCursor = null;
		cursorsIdx = 0;
	}

}

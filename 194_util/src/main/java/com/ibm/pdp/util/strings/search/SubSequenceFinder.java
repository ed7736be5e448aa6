package com.ibm.pdp.util.strings.search;

/**
 * Finds occurrences of the added sub-sequences in a scanned sequence and reports the value given
 * with each.
 */
public interface SubSequenceFinder<V> {
	/*
	 * Add a sub-sequence to find.
	 */
	void				addSubSequenceToFind(CharSequence sequenceToFind, V value);
	
	/*
	 * To create a cursor for searching a sequence for found sub-sequences.
	 */
	SearchCursor<V>		newSearchCursor(CharSequence sequenceToScan);
	
	/*
	 * Remove all the sub-sequences added so far.
	 */
	void				removeAllSubSequenceToFind();
}

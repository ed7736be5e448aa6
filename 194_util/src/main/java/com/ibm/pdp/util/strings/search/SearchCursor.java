package com.ibm.pdp.util.strings.search;

/**
 * A cursor keeps its position between search calls. The accessors below are meaningful only while
 * hasFoundSubSequence is true.
 */
public interface SearchCursor<V> {
	CharSequence	getSequenceToScan();
	
	/*
	 * Change the part of the sequence to scan.
	 */
	void			changeScanningWindow(int beginIndex, int endIndex);
	
	/*
	 * Return true if found a sub-sequence.
	 */
	boolean			search();
	
	/*
	 * Return true if a sub-sequence have been found.
	 */
	boolean			hasFoundSubSequence();
	
	/*
	 * If a sub-sequence have been found.
	 * Return the begin index in the sequence to scan of the found sub-sequence. 
	 */
	int				getSubSequenceBeginIndex();
	
	/*
	 * If a sub-sequence have been found.
	 * Return the character past the last found sub-sequence character. 
	 */
	int				getSubSequenceEndIndex();
	
	/*
	 * If a sub-sequence have been found.
	 * Return the value that have been given with the found sub-sequence. 
	 */
	V				getValue();
	
	/*
	 * Reset to the begining.
	 */
	void			resetSearch();
}

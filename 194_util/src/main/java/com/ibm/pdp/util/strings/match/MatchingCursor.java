/*
 * Cursor contract for finding matches of a composer's sub-sequences in a scanned sequence, with
 * step limits and match counts.
 */
package com.ibm.pdp.util.strings.match;

public interface MatchingCursor {
	CharSequence	getSequenceToScan();
	
	boolean			searchNextMatching(int minMatchingCharCount);
	
	boolean			hasFoundMatching();
	
	int				matchingCharacterCount();
	
	int				getSubSequenceIndex(int sequenceRank);
	
	int				stepCount();
	
	void			setMaxStepCount(int maxStepCount);
	
	int				potentialMatchingCharacterCount();
	
	int				potentialMatchingCount();
}

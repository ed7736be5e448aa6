/*
 * Registers sub-sequences to find: each gets a MatchingStore numbered by its rank, kept in a
 * growing array and passed with its sequence to one shared finder, while the summed lengths of all
 * sequences give the best possible match count.
 */
package com.ibm.pdp.util.strings.match;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.containers.EditBuffer;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

public class BacktrackComposer implements SubSequenceComposer {
	protected int						 nbSubSequenceToFind;
	
	protected int						 totalSubSequenceLength;

	protected MatchingStore []			 subSequenceToFind;
	
	protected SubSequenceFinder<MatchingStore> finder;
	
	@Override
	public int addSubSequenceToFind(CharSequence sequenceToFind) {
		// The array and the finder are built together on the first add, so both stay null until
		// then.
		if (subSequenceToFind == null) {
			subSequenceToFind = new MatchingStore[4];
			
			finder = Strings.newSubSequenceFinder();
		}
		
		MatchingStore store = new MatchingStore(nbSubSequenceToFind);
		subSequenceToFind = EditBuffer.append(subSequenceToFind, nbSubSequenceToFind, nbSubSequenceToFind, 1);
		subSequenceToFind[nbSubSequenceToFind] = store;
		++nbSubSequenceToFind;
		
		finder.addSubSequenceToFind(sequenceToFind, store);
		
		totalSubSequenceLength += sequenceToFind.length();
		// The returned count is the new number of registered sub-sequences, so the first add
		// returns 1 and its store has rank 0.
		return nbSubSequenceToFind;
	}

	@Override
	public int getBestMatchCharacterCount() {
		return totalSubSequenceLength;
	}

	@Override
	public MatchingCursor newMatchingCursor(CharSequence sequenceToScan) {
		return null;
	}

}

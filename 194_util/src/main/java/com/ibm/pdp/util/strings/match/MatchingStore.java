package com.ibm.pdp.util.strings.match;

/**
 * Value stored with a sub-sequence to find: the rank of that sub-sequence in its composer.
 */
public class MatchingStore {
	protected int						 rank;
	
	public MatchingStore(int rank) {
		this.rank = rank;
	}
}

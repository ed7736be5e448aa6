/*
 * Pairs a MatchingStore with an int index and has no behaviour.
 */
package com.ibm.pdp.util.strings.match;

public class SubSequenceMatching {
	protected MatchingStore store;
	
	protected int	    index;
}

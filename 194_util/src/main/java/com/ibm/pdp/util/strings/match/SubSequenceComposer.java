/*
 * Contract for registering sub-sequences and opening matching cursors over text.
 */
package com.ibm.pdp.util.strings.match;

public interface SubSequenceComposer {
	int				 addSubSequenceToFind(CharSequence sequenceToFind);
	
	int				 getBestMatchCharacterCount();
	
	MatchingCursor	 newMatchingCursor(CharSequence sequenceToScan);
}

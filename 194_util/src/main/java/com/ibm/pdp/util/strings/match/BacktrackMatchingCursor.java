/*
 * Binds a backtracking matching cursor to its BacktrackComposer and to the sequence to scan;
 * getSequenceToScan returns the same reference that was passed to the constructor.
 */
package com.ibm.pdp.util.strings.match;

public class BacktrackMatchingCursor implements MatchingCursor {
	protected BacktrackComposer			composer;
	
	protected CharSequence				toScan;
	
	protected int[]						subSequenceIndexes;
	
	public BacktrackMatchingCursor(BacktrackComposer composer, CharSequence sequenceToScan) {
		this.composer = composer;
		toScan = sequenceToScan;
	}
	
	@Override
	public CharSequence getSequenceToScan() {
		return toScan;
	}

	@Override
	public boolean searchNextMatching(int minMatchingCharCount) {
		return false;
	}

	@Override
	public boolean hasFoundMatching() {
		return false;
	}

	@Override
	public int matchingCharacterCount() {
		return 0;
	}

	@Override
	public int getSubSequenceIndex(int sequenceRank) {
		return 0;
	}

	@Override
	public int stepCount() {
		return 0;
	}

	@Override
	public void setMaxStepCount(int maxStepCount) {
	}

	@Override
	public int potentialMatchingCharacterCount() {
		return 0;
	}

	@Override
	public int potentialMatchingCount() {
		return 0;
	}

}

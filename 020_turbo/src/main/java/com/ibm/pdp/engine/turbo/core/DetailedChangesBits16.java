package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodesBits16;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Packs each difference into 16-bit slots, two per int, so the count and every word index must lie
 * in 0..65535. The difference natures take 2 bits each and come after all the slots.
 */
public class DetailedChangesBits16 implements IDetailedChanges {
	
	protected static final int LowMask = 0x0000FFFF;
	
	protected static final int HighMask = 0xFFFF0000;
	
	protected static final int IndexShift = 16;

	/**
	 * The details array is internally organized as follows :<br>
	 * (0) 16 bits for the change count (on the right part of the first int)<br>
	 * For each change (the actual change count is given by <b>nbOfChange</b> described below) :<br>
	 * (1) 16 bits for the first modified word index (on the left part of the same int)<br>
	 * (2) 16 bits for the last modified word index (on the right part of the next int)<br>
	 * (3) 16 bits for the first source corresponding word index, if 0 the attribute is removed<br>
	 * (4) 16 bits for the last source corresponding word index (modified word index - 1 if no addition)<br>
	 * For each change, 2 more bits are stored as additional information separately from source index.<br>
	 * This information is the combination of a ChangeNature and a TextStatus. <br>
	 * These 2 bits hold the ordinal of the difference nature.
	 */
	protected int[] details;
	
	/**
	 * The count is written first because getDifference and setDifference locate the nature area
	 * from it. Changing the count later would move that area.
	 */
	public DetailedChangesBits16(int nbOfDifferences) {
		details = newIntArray(nbOfDifferences);
		setNbOfDifferences(nbOfDifferences);
	}

	// Difference information
	
	@Override
	public int getNbOfDifferences() {
		return getShortAt(0);
	}
	
	protected void setNbOfDifferences(int nbOfChanges) {
		setShortAt(0, nbOfChanges);
	}
	
	@Override
	public int getModifiedBeginIndex(int diffRank) {
		return getShortAt(1 + (diffRank << 2));
	}

	@Override
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
		setShortAt(1 + (diffRank << 2), modifiedBeginIndex);
	}
	
	@Override
	public int getModifiedEndIndex(int diffRank) {
		return getShortAt(2 + (diffRank << 2));
	}
	
	@Override
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
		setShortAt(2 + (diffRank << 2), modifiedEndIndex);
	}
	
	@Override
	public int getReferenceBeginIndex(int diffRank) {
		return getShortAt(3 + (diffRank << 2));
	}
	
	@Override
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
		setShortAt(3 + (diffRank << 2), referenceBeginIndex);
	}
	
	@Override
	public int getReferenceEndIndex(int diffRank) {
		return getShortAt(4 + (diffRank << 2));
	}
	
	@Override
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
		setShortAt(4 + (diffRank << 2), referenceEndIndex);
	}
	
	@Override
	public DifferenceNature getDifferenceNature(int diffRank) {
		return Segment.differenceNatureFromDifference(getDifference(diffRank));
	}
	
	@Override
	public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {
		// Only ordinals 0..3 fit the 2-bit slot. The value is OR-ed in as is, so a larger one
		// would overwrite the next pair.
		setDifference(diffRank, diffNature.ordinal());
	}
	
	@Override
	public ChangeNature getChangeNature(int diffRank) {
		return Segment.changeNatureFromDifference(getDifference(diffRank));
	}
	
	@Override
	public TextStatus getTextStatus(int diffRank) {
		return Segment.textStatusFromDifference(getDifference(diffRank));
	}
	
	protected int [] newIntArray(int nbOfChanges) {
		// Slots 0..4n take 8 bit pairs each, giving 8 + 32n pairs, then n pairs hold the natures.
		// For n = 2: 8 + 66 = 74 pairs, so (15 + 74) >> 4 = 5 ints.
		int nbOfBitPairs = 8 + (nbOfChanges << 5) + nbOfChanges;
		return new int[(15 + nbOfBitPairs) >> 4]; // Equivalent to + 15 / 16
	}
	
	/**
	 * Even ranks use the low half and odd ranks the high half. The unsigned shift keeps the result
	 * in 0..65535.
	 */
	protected int getShortAt(int shortRank) {
		return (shortRank % 2 == 0) ?
			details[shortRank >> 1] & LowMask : // Equivalent to / 2
			details[shortRank >> 1] >>> IndexShift;
	}
	
	/**
	 * Values must fit in 16 bits: an even-rank value is OR-ed in as is, and any higher bits would
	 * land in the neighbouring odd slot.
	 */
	protected void setShortAt(int shortRank, int shortValue) {
		details[shortRank >> 1] = (shortRank % 2 == 0) ? // Equivalent to / 2
			(details[shortRank >> 1] & ~LowMask) | shortValue : 
			(details[shortRank >> 1] & LowMask) | (shortValue << IndexShift);
	}
	
	protected int getDifference(int diffRank) { 
		int nbOfDifferences = getNbOfDifferences();
		// Natures start right after the last slot, at bit pair 8 + 32n. With n = 2 the first one
		// is bit pair 72, in int 4 at bits 16-17.
		return getBitPairAt(diffRank + (nbOfDifferences << 5) + 8);
	}
	
	protected void setDifference(int diffRank, int difference) {
		int nbOfDifferences = getNbOfDifferences();
		setBitPairAt(diffRank + (nbOfDifferences << 5) + 8, difference);
	}

	protected int getBitPairAt(int bitPairRank) {
		return (details[bitPairRank >> 4] >> (bitPairRank % 16 << 1)) & 3;
	}
	
	protected void setBitPairAt(int bitPairRank, int bitPairValue) {
		int idx = bitPairRank >> 4; // Equivalent to / 16
		int shift = (bitPairRank % 16) << 1;
		int mask = ~(3 << shift);
		details[idx] = (details[idx] & mask) | (bitPairValue << shift);
	}

	@Override
	public ITextNode textNode(Segment segment, int diffRank) {
		// The segment receives a DetailNodesBits16 built on this same details array, and the node
		// is then resolved from it.
		DetailNodesBits16 node = new DetailNodesBits16(segment, details);
		segment.setDetailedChanges(node);
		return node.textNode(segment, diffRank);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		Segment.appendDetails(this, builder);
		return builder.toString();
	}
	
}

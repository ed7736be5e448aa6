package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodesBits4;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Packs each difference into 4-bit slots, eight per int, so the count and every word index must
 * lie in 0..15. The natures take 2 bits each and come after all the slots.
 */
public class DetailedChangesBits4 implements IDetailedChanges {

	/**
	 * The details array is internally organized as follows :<br>
	 * (0) 4 bits for the change count (on the right part of the first int)<br>
	 * For each change (the actual change count is given by <b>nbOfChange</b> described below) :<br>
	 * (1) 4 bits for the first modified word index (on the next 4 bits)<br>
	 * (2) 4 bits for the last modified word index (on the next 4 bits)<br>
	 * (3) 4 bits for the first source corresponding word index, if 0 the attribute is removed<br>
	 * (4) 4 bits for the last source corresponding word index (modified word index - 1 if no addition)<br>
	 * For each change, 2 more bits are stored as additional information separately from source index.<br>
	 * This information is the combination of a ChangeNature and a TextStatus. <br>
	 * These 2 bits hold the ordinal of the difference nature.
	 */
	protected int[] details;

	/**
	 * The count is written first because the nature area is located from it. Changing the count
	 * later would move that area.
	 */
	public DetailedChangesBits4(int nbOfDifferences) {
		details = newIntArray(nbOfDifferences);
		setNbOfDifferences(nbOfDifferences);
	}
	
	// Difference information

	@Override
	public int getNbOfDifferences() {
		return getHalfByteAt(0);
	}
	
	protected void setNbOfDifferences(int nbOfDifferences) {
		setHalfByteAt(0, nbOfDifferences);
	}
	
	@Override
	public int getModifiedBeginIndex(int diffRank) {
		return getHalfByteAt(1 + (diffRank << 2));
	}
	
	@Override
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
		setHalfByteAt(1 + (diffRank << 2), modifiedBeginIndex);
	}
	
	@Override
	public int getModifiedEndIndex(int diffRank) {
		return getHalfByteAt(2 + (diffRank << 2));
	}
	
	@Override
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
		setHalfByteAt(2 + (diffRank << 2), modifiedEndIndex);
	}
	
	@Override
	public int getReferenceBeginIndex(int diffRank) {
		return getHalfByteAt(3 + (diffRank << 2));
	}
	
	@Override
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
		setHalfByteAt(3 + (diffRank << 2), referenceBeginIndex);
	}
	
	@Override
	public int getReferenceEndIndex(int diffRank) {
		return getHalfByteAt(4 + (diffRank << 2));
	}
	
	@Override
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
		setHalfByteAt(4 + (diffRank << 2), referenceEndIndex);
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
	
	public int [] newIntArray(int nbOfChanges) {
		// Slots 0..4n take 2 bit pairs each, giving 2 + 8n pairs, plus n pairs for the natures.
		// For n = 3: 2 + 27 = 29 pairs, so (15 + 29) >> 4 = 2 ints.
		int nbOfBitPairs = 2 + (nbOfChanges << 3) + nbOfChanges;
		return new int[(15 + nbOfBitPairs) >> 4]; // Equivalent to + 15 / 16
	}
	
	protected int getHalfByteAt(int halfByteRank) {
		// Slot r sits at bit 4 * (r % 8) of int r / 8. The & 15 drops the sign bits that >> copies
		// in for slot 7.
		return (details[halfByteRank >> 3] >> ((halfByteRank % 8) << 2)) & 15;
	}
	
	/**
	 * Values must be 0..15: the value is OR-ed in as is, and higher bits would spill into the
	 * following slots.
	 */
	protected void setHalfByteAt(int halfByteRank, int halfByteValue) {
		int idx = halfByteRank >> 3; // Equivalent to / 8
		int shift = (halfByteRank % 8) << 2;
		int mask = ~(15 << shift);
		details[idx] = (details[idx] & mask) | (halfByteValue << shift);
	}

	protected int getDifference(int diffRank) { 
		int nbOfDifferences = getNbOfDifferences();
		// Natures begin at bit pair 2 + 8n. For n = 3 that is pair 26, in int 1 at bits 20-21.
		return getBitPairAt(diffRank + (nbOfDifferences << 3) + 2);
	}
	
	protected void setDifference(int diffRank, int difference) {
		int nbOfDifferences = getNbOfDifferences();
		setBitPairAt(diffRank + (nbOfDifferences << 3) + 2, difference);
	}

	protected int getBitPairAt(int bitPairRank) {
		return (details[bitPairRank >> 4] >> ((bitPairRank % 16) << 1)) & 3;
	}
	
	protected void setBitPairAt(int bitPairRank, int bitPairValue) {
		int idx = bitPairRank >> 4; // Equivalent to / 16
		int shift = (bitPairRank % 16) << 1;
		int mask = ~(3 << shift);
		details[idx] = (details[idx] & mask) | (bitPairValue << shift);
	}

	@Override
	public ITextNode textNode(Segment segment, int diffRank) {
		// The segment receives a DetailNodesBits4 built on this same details array, and the node
		// is then resolved from it.
		DetailNodesBits4 node = new DetailNodesBits4(segment, details);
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

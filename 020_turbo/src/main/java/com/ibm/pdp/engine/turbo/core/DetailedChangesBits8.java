package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodesBits8;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Packs each difference into 8-bit slots, four per int, so the count and every word index must lie
 * in 0..255. The natures take 2 bits each and come after all the slots.
 */
public class DetailedChangesBits8 implements IDetailedChanges {

	/**
	 * The details array is internally organized as follows :<br>
	 * (0) 8 bits for the change count (right part)<br>
	 * For each change (the actual change count is given by <b>nbOfChange</b> described below) :<br>
	 * (1) 8 bits for the first modified word index (on the next byte)<br>
	 * (2) 8 bits for the last modified word index (on the next byte)<br>
	 * (3) 8 bits for the first source corresponding word index, if 0 the attribute is removed (on the next byte)<br>
	 * (4) 8 bits for the last source corresponding word index (modified word index - 1 if no addition) (on the next byte)<br>
	 * For each change, 2 more bits are stored as additional information separately from source index.<br>
	 * This information is the combination of a ChangeNature and a TextStatus. <br>
	 * These 2 bits hold the ordinal of the difference nature.
	 */
	protected int[] details;

	/**
	 * The count is written first because the nature area is located from it. Changing the count
	 * later would move that area.
	 */
	public DetailedChangesBits8(int nbOfDifferences) {
		details = newIntArray(nbOfDifferences);
		setNbOfDifferences(nbOfDifferences);
	}
	
	// Difference information

	@Override
	public int getNbOfDifferences() {
		return getByteAt(0);
	}
	
	protected void setNbOfDifferences(int nbOfDifferences) {
		setByteAt(0, nbOfDifferences);
	}
	
	@Override
	public int getModifiedBeginIndex(int diffRank) {
		return getByteAt(1 + (diffRank << 2));
	}
	
	@Override
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
		setByteAt(1 + (diffRank << 2), modifiedBeginIndex);
	}
		
	@Override
	public int getModifiedEndIndex(int diffRank) {
		return getByteAt(2 + (diffRank << 2));
	}
	
	@Override
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
		setByteAt(2 + (diffRank << 2), modifiedEndIndex);
	}
	
	@Override
	public int getReferenceBeginIndex(int diffRank) {
		return getByteAt(3 + (diffRank << 2));
	}
	
	@Override
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
		setByteAt(3 + (diffRank << 2), referenceBeginIndex);
	}
	
	@Override
	public int getReferenceEndIndex(int diffRank) {
		return getByteAt(4 + (diffRank << 2));
	}
	
	@Override
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
		setByteAt(4 + (diffRank << 2), referenceEndIndex);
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
		// Slots 0..4n take 4 bit pairs each, giving 4 + 16n pairs, plus n pairs for the natures.
		// For n = 2: 4 + 34 = 38 pairs, so (15 + 38) >> 4 = 3 ints.
		int nbOfBitPairs = 4 + (nbOfChanges << 4) + nbOfChanges;
		return new int[(15 + nbOfBitPairs) >> 4]; // Equivalent to + 15 / 16
	}

	/**
	 * The & 255 also drops the sign bits that >> copies in for byte rank 3.
	 */
	protected int getByteAt(int byteRank) {
		return (details[byteRank >> 2] >> ((byteRank % 4) << 3)) & 255; // i.e / 4 >= * 8
	}
	
	/**
	 * Values must be 0..255: the value is OR-ed in as is, and higher bits would spill into the
	 * following bytes.
	 */
	protected void setByteAt(int byteRank, int byteValue) {
		int idx = byteRank >> 2; // Equivalent to / 4
		int shift = (byteRank % 4) << 3;
		int mask = ~(255 << shift);
		details[idx] = (details[idx] & mask) | (byteValue << shift);
	}
	
	protected int getDifference(int diffRank) {
		int nbOfDifferences = getNbOfDifferences();
		// Natures begin at bit pair 4 + 16n. With n = 2 the first is pair 36, in int 2 at bits
		// 8-9.
		return getBitPairAt(diffRank + (nbOfDifferences << 4) + 4) ; // i.e * 16 +4
	}
	
	protected void setDifference(int diffRank, int difference) {
		int nbOfDifferences = getNbOfDifferences();
		setBitPairAt(diffRank + (nbOfDifferences << 4) + 4, difference) ; // i.e * 16 +4
	}

	protected int getBitPairAt(int bitPairRank) {
		return (details[bitPairRank >> 4] >> ((bitPairRank % 16) << 1)) & 3;  // i.e / 16 >= * 2
	}

	protected void setBitPairAt(int bitPairRank, int bitPairValue) {
		int idx = bitPairRank >> 4; // Equivalent to / 16
		int shift = (bitPairRank % 16) << 1; // Equivalent to * 2
		int mask = ~(3 << shift);
		details[idx] = (details[idx] & mask) | (bitPairValue << shift);
	}
	
	@Override
	public ITextNode textNode(Segment segment, int diffRank) {
		// The segment receives a DetailNodesBits8 built on this same details array, and the node
		// is then resolved from it.
		DetailNodesBits8 node = new DetailNodesBits8(segment, details);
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

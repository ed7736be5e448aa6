/*
 * Presents the first of a segment's detailed differences as a leaf text node. It also stores all
 * differences of that segment in a packed int array: one count byte, four offset bytes per
 * difference, then a 2-bit difference code per difference. Ranks 1 and up are served by secondary
 * nodes built once in the constructor. The range getters derive from the rank-0 offsets relative
 * to the segment's begin indexes. They fall back to the whole segment once the segment no longer
 * holds this object as its detailed changes.
 */
package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.Iterator;

public class DetailNodesBits8 extends SegmentNode implements IDetailedChanges {
	
	// Storage format of details:
	// - nb of differences in one byte
	// then, for each difference:
	//   - modified begin index in one byte (+0)
	//   - modified end index in one byte (+1)
	//   - reference begin index in one byte (+2)
	//   - reference end index in one byte (+3)
	// then the difference type of each difference in 2 bits
	protected int[] details;
	/**
	 * Nodes for difference ranks 1 to count-1, kept at index rank-1; rank 0 is this node itself.
	 */
	protected ITextNode[] secondaryNodes;
	
	public DetailNodesBits8(Segment segment, int[] detailedChanges) {
		super(segment);
		details = detailedChanges;
		// Must follow the assignment of details, since the number of secondary nodes is read from
		// the count byte; the array is held as given, not copied.
		buildSecondaryNodes();
	}
	
	protected void buildSecondaryNodes() {
		// At least one difference is required: a count of 0 gives size -1, and the array creation
		// throws NegativeArraySizeException.
		int nbOfSecondaryNodes = getNbOfDifferences() - 1;
		secondaryNodes = new ITextNode[nbOfSecondaryNodes];
		for (int i = 0; i < nbOfSecondaryNodes; i++) {
			secondaryNodes[i] = new SecondaryDetailNode(segment, i + 1);
		}
	}
	
	/**
	 * True once the segment holds other detailed changes, or none, so this node no longer
	 * describes it and callers fall back to the whole segment.
	 */
	protected boolean invalid() {
		if ((segment.detailedChanges() != this))
			return true;
		return false;
	}
	
	@Override
	protected CharSequence buildLabel() {
		if (invalid())
			return "(Dead)";
		// The label compares the user text range with the generated text range of difference 0.
		ITextPartition partition = segment.getChangeSet().textPartition().subTextPartition(beginIndex(), endIndex());
		ITextPartition genPartition = segment.getChangeSet().generatedTextPartition().subTextPartition(generatedBeginIndex(),
					generatedEndIndex());
		return buildModifiedPartLabel(partition, genPartition);
	}
	
	@Override
	public ITextNode parentNode() {
		// The parent is whichever node EditTree shows for the segment, not necessarily the
		// segment's own node.
		return EditTree.visibleNode(segment);
	}
	
	@Override
	public int nbOfSons() {
		return 0;
	}
	
	@Override
	public Iterator<ITextNode> sons() {
		return Iterators.emptyIterator();
	}
	
	@Override
	public boolean includeChangedText() {
		return true;
	}
	
	@Override
	public boolean includeUserSubNode() {
		return false;
	}
	
	@Override
	public boolean isTagged() {
		return false;
	}
	
	@Override
	public TextStatus getTextStatus() {
		if (invalid()) {
			return EditTree.textStatusFromChangeNature(segment.getChangeNature());
		}
		return getTextStatus(0);
	}
	
	@Override
	public int beginIndex() {
		if (invalid()) {
			return segment.beginIndex();
		}
		// Offsets are relative to the segment start: a segment at 100 with modified offsets 3 and
		// 7 gives 103 to 107, length 4.
		return segment.beginIndex() + getModifiedBeginIndex(0);
	}
	
	@Override
	public int endIndex() {
		if (invalid()) {
			return segment.endIndex();
		}
		// The end is also measured from the segment's begin index, not its end index.
		return segment.beginIndex() + getModifiedEndIndex(0);
	}
	
	@Override
	public int length() {
		if (invalid()) {
			return segment.length();
		}
		return getModifiedEndIndex(0) - getModifiedBeginIndex(0);
	}
	
	@Override
	public int generatedBeginIndex() {
		if (invalid()) {
			return segment.generatedBeginIndex();
		}
		// Generated positions add the reference offsets to the segment's generated begin index.
		return segment.generatedBeginIndex() + getReferenceBeginIndex(0);
	}
	
	@Override
	public int generatedEndIndex() {
		if (invalid()) {
			return segment.generatedEndIndex();
		}
		return segment.generatedBeginIndex() + getReferenceEndIndex(0);
	}
	
	@Override
	public int generatedLength() {
		if (invalid()) {
			return segment.generatedLength();
		}
		return getReferenceEndIndex(0) - getReferenceBeginIndex(0);
	}
	
	@Override
	public int getNbOfDifferences() {
		// Byte 0 holds the count, so it reads back in 0..255.
		return getByteAt(0);
	}

	protected void setNbOfDifferences(int nbOfDifferences) {
		setByteAt(0, nbOfDifferences);
	}

	@Override
	public int getModifiedBeginIndex(int diffRank) {
		// Difference r uses bytes 1+4r to 4+4r: for rank 2, modified begin is byte 9, in int 2 at
		// bits 8 to 15.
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
		// The ordinal is kept in two bits, which hold values 0 to 3.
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
	
	protected int[] newIntArray(int nbOfChanges) {
		// Bit pairs are counted four per byte: 4 for the count byte, 16 per difference for the
		// offsets, plus one pair per difference code. Since + binds tighter than >>, the size is
		// that count rounded up to whole ints of 16 pairs. For 2 changes: 4+32+2=38 pairs,
		// (15+38)>>4=3 ints.
		int nbOfBitPairs = 4 + (nbOfChanges << 4) + nbOfChanges;
		return new int[15 + nbOfBitPairs >> 4];
	}
	
	protected int getByteAt(int byteRank) {
		// Picks int byteRank/4 and shifts by 8 bits per byte position within it, lowest byte
		// first; the mask keeps results in 0..255.
		return details[byteRank >> 2] >> ((byteRank % 4) << 3) & 0xFF;
	}

	protected void setByteAt(int byteRank, int byteValue) {
		int idx = byteRank >> 2;
		int shift = (byteRank % 4) << 3;
		// The mask clears only the target byte, so neighbouring bytes in the same int survive.
		int mask = ~(255 << shift);
		details[idx] = (details[idx] & mask) | (byteValue << shift);
	}
	
	protected int getDifference(int diffRank) {
		int nbOfDifferences = getNbOfDifferences();
		// Codes start right after the 1+4n bytes, which equal 4+16n bit pairs; with 2 differences,
		// rank 1 is pair 37, in int 2 at bits 10 and 11.
		return getBitPairAt(diffRank + (nbOfDifferences << 4) + 4);
	}
	
	protected void setDifference(int diffRank, int difference) {
		int nbOfDifferences = getNbOfDifferences();
		setBitPairAt(diffRank + (nbOfDifferences << 4) + 4, difference);
	}
	
	protected int getBitPairAt(int bitPairRank) {
		// Sixteen pairs per int, two bits per position, lowest pair first.
		return details[bitPairRank >> 4] >> ((bitPairRank % 16) << 1) & 3;
	}

	protected void setBitPairAt(int bitPairRank, int bitPairValue) {
		int idx = bitPairRank >> 4;
		int shift = (bitPairRank % 16) << 1;
		int mask = ~(3 << shift);
		details[idx] = (details[idx] & mask) | (bitPairValue << shift);
	}

	@Override
	public ITextNode textNode(Segment segment, int diffRank) {
		// Rank 0 maps to this node, rank r to secondaryNodes[r-1].
		return (diffRank == 0) ? this : secondaryNodes[diffRank - 1];
	}
}

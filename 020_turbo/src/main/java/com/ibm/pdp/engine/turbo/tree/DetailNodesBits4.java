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

// Packs nbOfDifferences, begin/end indices and difference natures in an int array
// - each value is on 4 bits
//    - nbOfDifferences on the first 4 bits
//    - each begin and end index on the following 4 bits
//    - difference nature is on 2 bits
@SuppressWarnings("restriction")
public class DetailNodesBits4 extends SegmentNode implements IDetailedChanges {

	/** The details. */
	protected int[] details;
	
	/** The secondary nodes. */
	protected ITextNode[] secondaryNodes;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Instantiates a new detail node.
	 *
	 * @param segment the segment
	 * @param detailedChanges the detailed changes
	 */
	public DetailNodesBits4(Segment segment, int[] detailedChanges) {
		super(segment);
		// This must be assigned before buildSecondaryNodes, which reads the count from this array.
		this.details = detailedChanges;
		buildSecondaryNodes();
	}

	/**
	 * Builds the secondary nodes.
	 */
	protected void buildSecondaryNodes() {
		// Rank 0 is answered by this node itself, so only ranks 1 to count-1 get a
		// SecondaryDetailNode. The count must be at least 1, or the array size is negative.
		int nbOfSecondaryNodes= getNbOfDifferences() - 1;
		secondaryNodes= new ITextNode[nbOfSecondaryNodes];
		for (int i= 0; i < nbOfSecondaryNodes; i++)
			secondaryNodes[i]= new SecondaryDetailNode(segment, i+1);
	}
	
	/**
	 * Invalid.
	 *
	 * @return true, if successful
	 */
	protected boolean invalid() {
		// This is an identity test. Once the segment holds another detailed-changes object, the
		// packed data is stale and the accessors fall back to the whole segment.
		if (segment.detailedChanges() != this)
			return true;
		else
			return false;
	}
	
	/**
	 * Builds the label.
	 *
	 * @return the char sequence
	 */
	@Override
	protected CharSequence buildLabel() {
		if (invalid())
			return "(Dead)";
		
		// Both sub-partitions use the absolute indices of difference 0. Modified indices select
		// the text partition and reference indices select the generated one.
		ITextPartition partition= segment.getChangeSet().textPartition().subTextPartition(beginIndex(), endIndex());
		ITextPartition genPartition= segment.getChangeSet().generatedTextPartition().subTextPartition(generatedBeginIndex(), generatedEndIndex());
		return buildModifiedPartLabel(partition, genPartition);
	}
	
	// ************************* ITextNode implementation ****************
	
	/**
	 * Parent node.
	 *
	 * @return the i text node
	 */
	public ITextNode parentNode() {
		return EditTree.visibleNode(segment);
	}
	
	/**
	 * Nb of sons.
	 *
	 * @return the int
	 */
	public int nbOfSons() {
		return 0;
	}
	
	/**
	 * Sons.
	 *
	 * @return the iterator
	 */
	public Iterator<ITextNode> sons() {
		return Iterators.emptyIterator(); 
	}
	
	/**
	 * Include changed text.
	 *
	 * @return true, if successful
	 */
	public boolean includeChangedText() {
		return true;
	}
	
	/**
	 * Include user sub node.
	 *
	 * @return true, if successful
	 */
	public boolean includeUserSubNode() {
		return false;
	}
	
	/**
	 * Checks if is tagged.
	 *
	 * @return true, if is tagged
	 */
	@Override
	public boolean isTagged() {
		return false;
	}
	
	/**
	 * Gets the text status.
	 *
	 * @return the text status
	 */
	public TextStatus getTextStatus() {
		// A stale node takes its status from the segment's change nature instead of the packed
		// difference kind.
		if (invalid())
			return EditTree.textStatusFromChangeNature(segment.getChangeNature());
		else
			return getTextStatus(0);
	}
	
	/**
	 * Begin index.
	 *
	 * @return the int
	 */
	public int beginIndex() {
		// Stored indices are offsets from segment.beginIndex(). A segment beginning at 100 with a
		// stored begin of 5 gives 105.
		if (invalid())
			return segment.beginIndex();
		else
			return segment.beginIndex() + getModifiedBeginIndex(0);
	}
	
	/**
	 * End index.
	 *
	 * @return the int
	 */
	public int endIndex() {
		// The end offset is added to the segment begin, not to its end. With begin 100 and stored
		// end 9 this gives 109.
		if (invalid())
			return segment.endIndex();
		else
			return segment.beginIndex() + getModifiedEndIndex(0);
	}
	
	/**
	 * Length.
	 *
	 * @return the int
	 */
	public int length() {
		if (invalid())
			return segment.length();
		else
			return getModifiedEndIndex(0) - getModifiedBeginIndex(0);
	}
	
	/**
	 * Generated begin index.
	 *
	 * @return the int
	 */
	public int generatedBeginIndex() {
		if (invalid())
			return segment.generatedBeginIndex();
		else
			return segment.generatedBeginIndex() +  getReferenceBeginIndex(0);
	}
	
	/**
	 * Generated end index.
	 *
	 * @return the int
	 */
	public int generatedEndIndex() {
		// Reference offsets are relative to generatedBeginIndex() for the end as well as the
		// begin.
		if (invalid())
			return segment.generatedEndIndex();
		else
			return segment.generatedBeginIndex() +  getReferenceEndIndex(0);
	}
	
	/**
	 * Generated length.
	 *
	 * @return the int
	 */
	public int generatedLength() {
		if (invalid())
			return segment.generatedLength();
		else
			return  getReferenceEndIndex(0) - getReferenceBeginIndex(0);
	}
	
	/**
	 * Gets the nb of differences.
	 *
	 * @return the nb of differences
	 */
	public int getNbOfDifferences() {
		// Half-byte rank 0 is bits 0-3 of details[0], so the count is limited to 0..15.
		return getHalfByteAt(0);
	}
	
	/**
	 * Sets the nb of differences.
	 *
	 * @param nbOfDifferences the new nb of differences
	 */
	protected void setNbOfDifferences(int nbOfDifferences) {
		// The difference natures start just after the 1+4*count half bytes. The count must
		// therefore be set before any nature is stored, and changing it later moves where the
		// natures are read.
		setHalfByteAt(0, nbOfDifferences);
	}
	
	/**
	 * Gets the modified begin index.
	 *
	 * @param diffRank the diff rank
	 * @return the modified begin index
	 */
	public int getModifiedBeginIndex(int diffRank) {
		// Difference r owns half-byte ranks 1+4r to 4+4r, each limited to 0..15. For r=1 these are
		// bits 20-23, 24-27 and 28-31 of details[0] and bits 0-3 of details[1].
		return getHalfByteAt(1 + (diffRank << 2));
	}
	
	/**
	 * Sets the modified begin index.
	 *
	 * @param diffRank the diff rank
	 * @param modifiedBeginIndex the new modified begin index
	 */
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
		setHalfByteAt(1 + (diffRank << 2), modifiedBeginIndex);
	}

	/**
	 * Gets the modified end index.
	 *
	 * @param diffRank the diff rank
	 * @return the modified end index
	 */
	public int getModifiedEndIndex(int diffRank) {
		return getHalfByteAt(2 + (diffRank << 2));
	}
	
	/**
	 * Sets the modified end index.
	 *
	 * @param diffRank the diff rank
	 * @param modifiedEndIndex the new modified end index
	 */
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
		setHalfByteAt(2 + (diffRank << 2), modifiedEndIndex);
	}

	/**
	 * Gets the reference begin index.
	 *
	 * @param diffRank the diff rank
	 * @return the reference begin index
	 */
	public int getReferenceBeginIndex(int diffRank) {
		return getHalfByteAt(3 + (diffRank << 2));
	}

	/**
	 * Sets the reference begin index.
	 *
	 * @param diffRank the diff rank
	 * @param referenceBeginIndex the new reference begin index
	 */
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
		setHalfByteAt(3 + (diffRank << 2), referenceBeginIndex);
	}
	
	/**
	 * Gets the reference end index.
	 *
	 * @param diffRank the diff rank
	 * @return the reference end index
	 */
	public int getReferenceEndIndex(int diffRank) {
		return getHalfByteAt(4 + (diffRank << 2));
	}
	
	/**
	 * Sets the reference end index.
	 *
	 * @param diffRank the diff rank
	 * @param referenceEndIndex the new reference end index
	 */
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
		setHalfByteAt(4 + (diffRank << 2), referenceEndIndex);
	}

	/**
	 * Gets the difference nature.
	 *
	 * @param diffRank the diff rank
	 * @return the difference nature
	 */
	public DifferenceNature getDifferenceNature(int diffRank) {
		return Segment.differenceNatureFromDifference(getDifference(diffRank));
	}

	/**
	 * Sets the difference nature.
	 *
	 * @param diffRank the diff rank
	 * @param diffNature the diff nature
	 */
	public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {
		// The ordinal is kept in 2 bits, so only ordinals 0 to 3 come back unchanged.
		setDifference(diffRank, diffNature.ordinal());
	}

	/**
	 * Gets the change nature.
	 *
	 * @param diffRank the diff rank
	 * @return the change nature
	 */
	public ChangeNature getChangeNature(int diffRank) {
		return Segment.changeNatureFromDifference(getDifference(diffRank));
	}

	/**
	 * Gets the text status.
	 *
	 * @param diffRank the diff rank
	 * @return the text status
	 */
	public TextStatus getTextStatus(int diffRank) {
		return Segment.textStatusFromDifference(getDifference(diffRank));
	}
	
	/**
	 * Allocates the array holding the detailed changes.
	 *
	 * @param nbOfChanges the nb of changes
	 * @return the int[]
	 */
	public int[] newIntArray(int nbOfChanges) {
		// ceil(((1+4*nbOfChanges)*4 + nbOfChanges*2)/32)
		
		// number of bitPairs used by the half bytes + one bitPair per change
		int nbOfBitPairs= (1 + (nbOfChanges << 2)) * 2 + nbOfChanges;

		// we add 15 to make sure last bitPairs are taken into account
		return new int[(15+nbOfBitPairs) >> 4];
	}
	
	/**
	 * Get the half byte at the given rank
	 * One half byte contains 4 bits. To frugally store information, bit are used to provide an information (here an index).
	 * The offset and the position of this information are computed and stored in the details integer array.
	 *
	 * @param halfByteRank the half byte rank
	 * @return the half byte at
	 */
	protected int getHalfByteAt(int halfByteRank) {
		
		// An int holds eight half bytes, and rank k is bits 4*(k%8) to 4*(k%8)+3 of details[k>>3].
		// The &15 drops the sign bits copied in when rank 7 is shifted down from a negative int.
		return (details[halfByteRank >> 3] >> ((halfByteRank % 8) << 2)) & 15;
	}
	
	/**
	 * Sets the half byte at the given rank.
	 *
	 * @param halfByteRank the half byte rank
	 * @param halfByteValue the half byte value
	 */
	protected void setHalfByteAt(int halfByteRank, int halfByteValue) {
		
		// store the offset of the field containing the difference
		int idx= halfByteRank >> 3;
		// compute left-shift for the difference inside this field
		int shift= (halfByteRank % 8) << 2;
		// compute mask to set half byte bits to zero
		int mask= ~(15 << shift);
		
		// halfByteValue must lie in 0..15 because it is not masked. Higher bits would overwrite
		// the following half bytes of the same int.
		details[idx]= (details[idx] & mask) | (halfByteValue << shift);
	}

	/**
	 * Get the DifferenceNature at the given rank
	 * One DifferenceNature uses 2 bits.
	 *
	 * @param diffRank the diff rank
	 * @return the difference
	 */
	protected int getDifference(int diffRank) {

		// DifferenceNature are stored after the half bytes
		// we add something to get first free bitPair
		int nbOfDifferences= getNbOfDifferences();
		// The 1+4n half bytes take (1+4n)*4 bits, which is 2+8n bit pairs, so nature r is at bit
		// pair 2+8n+r. With n=2, nature 0 is bit pair 18, bits 4-5 of details[1], and
		// newIntArray(2) gives (15+20)>>4 = 2 ints.
		return getBitPairAt(diffRank + (nbOfDifferences << 3) + 2);
	}
	
	/**
	 * Sets the DifferenceNature at the given rank.
	 *
	 * @param diffRank the diff rank
	 * @param difference the difference
	 */
	protected void setDifference(int diffRank, int difference) {

		// we add something to get first free bitPair
		int nbOfDifferences= getNbOfDifferences();
		setBitPairAt(diffRank + (nbOfDifferences << 3) + 2, difference);
	}

	/**
	 * Get the bitPair at the given rank
	 * One difference uses 2 bits. Multiple differences are stored in a same integer field.
	 * - the offset of the integer field is stored in bitPairRank >> 4
	 * - the offset of these 2 bits inside the integer field is stored in modulo 16, multiply by 2.
	 *
	 * @param bitPairRank the bit pair rank
	 * @return the bit pair at
	 */
	protected int getBitPairAt(int bitPairRank) {
		// An int holds sixteen bit pairs. The final &3 discards any sign bits carried down by the
		// arithmetic shift.
		return (details[bitPairRank >> 4] >> ((bitPairRank % 16) << 1)) & 3;
	}

	/**
	 * Sets the bit pair at the given rank.
	 *
	 * @param bitPairRank the bit pair rank
	 * @param bitPairValue the bit pair value
	 */
	protected void setBitPairAt(int bitPairRank, int bitPairValue) {
		
		// store the offset of the field containing the difference
		int idx= bitPairRank >> 4;
		// compute left-shift for the difference inside this field
		int shift= (bitPairRank % 16) << 1;
		// compute mask to set difference bits to zero
		int mask= ~(3 << shift);
		
		// bitPairValue must lie in 0..3; it is ORed in without a mask.
		details[idx]= (details[idx] & mask) | (bitPairValue << shift);
	}

	// *************************** IDetailedChanges implementation ******************************
	
	/**
	 * Text node.
	 *
	 * @param segment the segment
	 * @param diffRank the diff rank
	 * @return the i text node
	 */
	public ITextNode textNode(Segment segment, int diffRank) {
		// Rank 0 maps to this node and rank k to secondaryNodes[k-1]. A rank outside 0..count-1
		// throws ArrayIndexOutOfBoundsException.
		return (diffRank == 0) ? this : secondaryNodes[diffRank-1];
	}
}

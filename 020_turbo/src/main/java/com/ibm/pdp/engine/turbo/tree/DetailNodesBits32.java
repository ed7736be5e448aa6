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

/** different from other DetailNodesBits: difference nature information is created on int */
public class DetailNodesBits32 extends SegmentNode implements IDetailedChanges {
	
	/** The details. */
	protected int[] details;
	
	/** The secondary nodes. */
	protected ITextNode[] secondaryNodes;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Instantiates a new detail node.
	 *
	 * @param segment the segment
	 * @param detailedChanges the detailed changes
	 */
	public DetailNodesBits32(Segment segment, int[] detailedChanges) {
		super(segment);
		// This must be assigned before buildSecondaryNodes, which reads the count from details[0].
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
		// This is an identity test. Once the segment holds another detailed-changes object, this
		// node is stale and the accessors fall back to the whole segment.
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
		// A stale node takes its status from the segment's change nature instead of the stored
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
		// The count fills the whole of details[0], so unlike the packed layouts it has no small
		// upper bound.
		return details[0];
	}
	
	/**
	 * Sets the nb of differences.
	 *
	 * @param nbOfDifferences the new nb of differences
	 */
	protected void setNbOfDifferences(int nbOfDifferences) {
		// Where the kinds start depends on the count, so the count must be set before any kind is
		// stored, and changing it later moves where the kinds are read.
		details[0]= nbOfDifferences;
	}
	
	/**
	 * Gets the modified begin index.
	 *
	 * @param diffRank the diff rank
	 * @return the modified begin index
	 */
	public int getModifiedBeginIndex(int diffRank) {
		// Difference r owns details[1+4r] to details[4+4r]: modified begin, modified end,
		// reference begin, reference end. Each value may use the full int range.
		return details[1 + (diffRank << 2)];
	}
	
	/**
	 * Sets the modified begin index.
	 *
	 * @param diffRank the diff rank
	 * @param modifiedBeginIndex the new modified begin index
	 */
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
		details[1 + (diffRank << 2)]= modifiedBeginIndex;
	}

	/**
	 * Gets the modified end index.
	 *
	 * @param diffRank the diff rank
	 * @return the modified end index
	 */
	public int getModifiedEndIndex(int diffRank) {
		return details[2 + (diffRank << 2)];
	}
	
	/**
	 * Sets the modified end index.
	 *
	 * @param diffRank the diff rank
	 * @param modifiedEndIndex the new modified end index
	 */
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
		details[2 + (diffRank << 2)]= modifiedEndIndex;
	}

	/**
	 * Gets the reference begin index.
	 *
	 * @param diffRank the diff rank
	 * @return the reference begin index
	 */
	public int getReferenceBeginIndex(int diffRank) {
		return details[3 + (diffRank << 2)];
	}

	/**
	 * Sets the reference begin index.
	 *
	 * @param diffRank the diff rank
	 * @param referenceBeginIndex the new reference begin index
	 */
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
		details[3 + (diffRank << 2)]= referenceBeginIndex;
	}
	
	/**
	 * Gets the reference end index.
	 *
	 * @param diffRank the diff rank
	 * @return the reference end index
	 */
	public int getReferenceEndIndex(int diffRank) {
		return details[4 + (diffRank << 2)];
	}
	
	/**
	 * Sets the reference end index.
	 *
	 * @param diffRank the diff rank
	 * @param referenceEndIndex the new reference end index
	 */
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
		details[4 + (diffRank << 2)]= referenceEndIndex;
	}

	/**
	 * Gets the difference nature.
	 *
	 * @param diffRank the diff rank
	 * @return the difference nature
	 */
	public DifferenceNature getDifferenceNature(int diffRank) {
		return Segment.differenceNatureFromDifference(getDifferenceKind(diffRank));
	}

	/**
	 * Sets the difference nature.
	 *
	 * @param diffRank the diff rank
	 * @param diffNature the diff nature
	 */
	public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {
		// The ordinal is stored as a whole int, so no ordinal is cut down.
		setDifferenceKind(diffRank, diffNature.ordinal());
	}

	/**
	 * Gets the change nature.
	 *
	 * @param diffRank the diff rank
	 * @return the change nature
	 */
	public ChangeNature getChangeNature(int diffRank) {
		return Segment.changeNatureFromDifference(getDifferenceKind(diffRank));
	}

	/**
	 * Gets the text status.
	 *
	 * @param diffRank the diff rank
	 * @return the text status
	 */
	public TextStatus getTextStatus(int diffRank) {
		return Segment.textStatusFromDifference(getDifferenceKind(diffRank));
	}
	
	/**
	 * Allocates the array holding the detailed changes.
	 *
	 * @param nbOfChanges the nb of changes
	 * @return the int[]
	 */
	protected int[] newIntArray(int nbOfChanges) {
		// 5*nbOfChanges + ceil(nbOfChanges*2/32)
		return new int[nbOfChanges + (nbOfChanges << 2) + ((15+ nbOfChanges)>> 4) ];
	}
	
	/**
	 * Gets the difference kind.
	 *
	 * @param diffRank the diff rank
	 * @return the difference kind
	 */
	protected int getDifferenceKind(int diffRank) {

		// DifferenceKind are stored at the end of the int array: after the indices + ceil(nbOfDifferences*2/32)
		int nbOfDifferences= getNbOfDifferences();
		// Kinds start at 4n + ceil(n/16), where (15+n)>>4 is that ceiling. With n=3 the indices
		// fill details[1..12] and the kinds sit at details[13..15]. This matches the 5n +
		// ceil(n/16) = 16 ints that newIntArray allocates.
		return details[(nbOfDifferences << 2)+ ((15+ nbOfDifferences)>> 4) + diffRank];
	}
	
	/**
	 * Sets the difference kind.
	 *
	 * @param diffRank the diff rank
	 * @param difference the difference
	 */
	protected void setDifferenceKind(int diffRank, int difference) {
		
		// DifferenceKind are stored at the end of the int array: after the indices + ceil(nbOfDifferences*2/32)
		int nbOfDifferences= getNbOfDifferences();
		details[(nbOfDifferences << 2)+ ((15+ nbOfDifferences)>> 4) + diffRank]= difference;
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

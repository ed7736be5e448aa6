package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodesBits32;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * The main purpose of this class is to provide a straightforward implementation of the IDetailedChanges 
 * interface. It is used as a reference to facilitate the implementation of other classes that 
 * use the same interface but provide a more compact memory representation of the changes.
 */
public class DetailedChangesBits32 implements IDetailedChanges {

	/**
	 * The details array is internally organized as follows :<br>
	 * (0) 32 bits for the change count<br>
	 * For each change (the actual change count is given by <b>nbOfChange</b> described below) :<br>
	 * (1) 32 bits for the first modified word index<br>
	 * (2) 32 bits for the last modified word index<br>
	 * (3) 32 bits for the first source corresponding word index, if 0 the attribute is removed<br>
	 * (4) 32 bits for the last source corresponding word index (modified word index - 1 if no addition)<br>
	 * For each change, 1 more int is stored as additional information separately from source index.<br>
	 * This information is the combination of a ChangeNature and a TextStatus. <br>
	 * (5) 32 bits for compressed information describing the change.
	 */
	protected int[] details;

	/**
	 * The count must be set before any nature, because the nature offset is derived from it.
	 */
	public DetailedChangesBits32(int nbOfDifferences) {
		details = newIntArray(nbOfDifferences);
		setNbOfDifferences(nbOfDifferences);
	}
	
	// Difference information

	@Override
	public int getNbOfDifferences() {
		return details[0];
	}
	
	protected void setNbOfDifferences(int nbOfDifferences) {
		details[0] = nbOfDifferences;
	}
	
	@Override
	public int getModifiedBeginIndex(int diffRank) {
		return details[1 + (diffRank << 2)];
	}
	
	@Override
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
		details[1 + (diffRank << 2)] = modifiedBeginIndex;
	}
	
	@Override
	public int getModifiedEndIndex(int diffRank) {
		return details[2 + (diffRank << 2)];
	}
	
	@Override
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
		details[2 + (diffRank << 2)] = modifiedEndIndex;
	}
	
	@Override
	public int getReferenceBeginIndex(int diffRank) {
		return details[3 + (diffRank << 2)];
	}
	
	@Override
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
		details[3 + (diffRank << 2)] = referenceBeginIndex;
	}
	
	@Override
	public int getReferenceEndIndex(int diffRank) {
		return details[4 + (diffRank << 2)];
	}
	
	@Override
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
		details[4 + (diffRank << 2)] = referenceEndIndex;
	}
	
	@Override
	public DifferenceNature getDifferenceNature(int diffRank) {
		return Segment.differenceNatureFromDifference(getDifferenceKind(diffRank));
	}
	
	@Override
	public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {
		// The ordinal is stored as a full int, so there is no 2-bit limit here.
		setDifferenceKind(diffRank, diffNature.ordinal());
	}

	@Override
	public ChangeNature getChangeNature(int diffRank) {
		return Segment.changeNatureFromDifference(getDifferenceKind(diffRank));
	}
	
	@Override
	public TextStatus getTextStatus(int diffRank) {
		return Segment.textStatusFromDifference(getDifferenceKind(diffRank));
	}
	
	/**
	 * The array holds n natures plus 4n fields plus ceil(n / 16) ints, and that last term also
	 * covers the count at index 0. For n = 3: 3 + 12 + 1 = 16 ints, with fields in 1..12 and
	 * natures in 13..15.
	 */
	protected int [] newIntArray(int nbOfChanges) {
		return new int[
		               	  nbOfChanges + (nbOfChanges << 2) + 
		               	  ((15 + nbOfChanges) >> 4)]; // i.e + 15 / 16 
	}
	
	protected int getDifferenceKind(int diffRank) { 
		int nbOfDifferences = getNbOfDifferences();
		// Natures start at 4n + ceil(n / 16). For n up to 16 that is 4n + 1, right after the last
		// field. Above 16 it leaves unused ints before them: for n = 17, fields end at 68 and
		// natures start at 70.
		return details[(nbOfDifferences << 2) + ((15 + nbOfDifferences) >> 4) + diffRank]; // i.e + 15 / 16
	}
	
	protected void setDifferenceKind(int diffRank, int difference) {
		int nbOfDifferences = getNbOfDifferences();
		details[(nbOfDifferences << 2) + ((15 + nbOfDifferences) >> 4) + diffRank] = difference; // i.e + 15 / 16
	}

	@Override
	public ITextNode textNode(Segment segment, int diffRank) {
		// The segment receives a DetailNodesBits32 built on this same details array, and the node
		// is then resolved from it.
		DetailNodesBits32 node = new DetailNodesBits32(segment, details);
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

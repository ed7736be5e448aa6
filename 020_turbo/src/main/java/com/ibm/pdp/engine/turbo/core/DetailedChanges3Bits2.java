package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodes3Bits2;
import com.ibm.pdp.util.diff.DifferenceNature;

/** Detail the changes occurred into each image with Bits2 specification:
 * up to three differences, indexes coded on two bits.
 */
public class DetailedChanges3Bits2 implements IDetailedChanges{
	
	/** Detailed changes packed into an integer using two-bit mask for four indices coding for three changes total max:
	 * - bit 0-1: modified begin index of first difference
	 * - bit 2-3: modified end index (excluded) of first difference
	 * - bit 4-5: reference begin index of first difference
	 * - bit 6-7: reference end index (excluded) of first difference
	 * 
	 * - bit 8-15: same for the second difference
	 * 
	 * - bit 16-23: same for the third difference
	 * 
	 * - bits 24 to 29: difference kinds (two bits each)
	 * 
	 * - upper 2 bits: not used*/
	protected int details;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
		"5724-T07\n"+
		"(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/**
	 * Get the number of differences for the set of indexes.
	 * @return 3 (maximum number)
	 */
	public int getNbOfDifferences() {return 3;}
	
	/**
	 * Get the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified begin index
	 */
	public int getModifiedBeginIndex(int diffRank) {return getBitPairAt(diffRank<<2);}
	/**
	 * Set the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedBeginIndex the modified begin index
	 */
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {setBitPairAt(diffRank<<2, modifiedBeginIndex);}

	/**
	 * Get the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified end index + 1
	 */
	public int getModifiedEndIndex(int diffRank) {return getBitPairAt(1+(diffRank<<2));}
	/**
	 * Set the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedEndIndex the modified end index + 1
	 */
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {setBitPairAt(1+(diffRank<<2), modifiedEndIndex);}
	
	/**
	 * Get the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference begin index
	 */
	public int getReferenceBeginIndex(int diffRank) {return getBitPairAt(2+(diffRank<<2));}
	/**
	 * Set the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceBeginIndex the reference begin index
	 */
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {setBitPairAt(2+(diffRank<<2), referenceBeginIndex);}
	
	/**
	 * Get the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference end index + 1
	 */
	public int getReferenceEndIndex(int diffRank) {return getBitPairAt(3+(diffRank<<2));}
	/**
	 * Set the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceEndIndex the reference end index + 1
	 */
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {setBitPairAt(3+(diffRank<<2), referenceEndIndex);}
	

	/**
	 * Get the difference nature for the detailed changes when not decomposable
	 * @param diffRank index of the difference in a detailed nature
	 * @return the difference nature
	 */	
	public DifferenceNature getDifferenceNature(int diffRank) { 
		// diffRank is 0 to 2. The kind is the DifferenceNature ordinal held in two bits, so only
		// ordinals 0-3 fit; Segment maps it back.
		return Segment.differenceNatureFromDifference(getDifferenceKind(diffRank));
	}
	/**
	 * Set the difference nature for the detailed nature
	 * @param diffRank index of the difference in a detailed nature
	 * @param diffNature the difference nature
	 */
	public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {setDifferenceKind(diffRank, diffNature.ordinal());}


	/**
	 * Get the modified change nature of the item
	 * @param diffRank index of the difference in a detailed nature
	 * @return the change nature of the item
	 */
	public ChangeNature getChangeNature(int diffRank) {return Segment.changeNatureFromDifference(getDifferenceKind(diffRank));}
	/**
	 * Get the text status
	 * @param diffRank index of the difference in a detailed nature
	 * @return the text status
	 */
	public TextStatus getTextStatus(int diffRank) { return Segment.textStatusFromDifference(getDifferenceKind(diffRank));}

	
	/**
	 * Return the difference kind of a difference
	 * @param diffRank index of the difference in a detailed nature
	 * @return the difference kind
	 */
	protected int getDifferenceKind(int diffRank) {
		// Kinds sit at bits 24-25, 26-27 and 28-29 for ranks 0, 1 and 2; bits 30-31 stay unused.
		int shift = 24+(diffRank<<1);
		return (details >> shift) & 0x03;
	}
	/**
	 * Store the difference kind of a difference
	 * @param diffRank index of the difference in a detailed nature
	 * @param difference the difference kind to store
	 */
	protected void setDifferenceKind(int diffRank, int difference) {
		int shift = 24+(diffRank<<1);
		int mask = ~(0x03 << shift);
		// difference must be 0-3. Only its own two bits are cleared, so a larger value spills into
		// the next kind.
		details = (details & mask) | (difference << shift);
	}

	/**
	 * Return the integer at position in the bit pair of values
	 * @param bitPairRank the bit pair of an integer payload
	 * @return the integer stored in the pair
	 */
	protected int getBitPairAt(int bitPairRank) { 
		// Pair rank is diffRank*4 plus 0 for modified begin, 1 for modified end, 2 for reference
		// begin and 3 for reference end; the shift is rank*2. Example: the reference begin of
		// diffRank 2 is rank 10, bits 20-21. Ranks 0-11 fill bits 0-23, so a diffRank of 3 would
		// read the kind bits.
		return (details >> (bitPairRank<<1)) & 0x03;
	}
	/** Store a bit pair value into position at the detail set of pairs
	 * @param bitPairValue the value to store - the range is 0-3 (two bits)
	 * @param bitPairRank the rank of the pair to set
	 */
	protected void setBitPairAt(int bitPairRank, int bitPairValue) {
		int shift = bitPairRank<<1;
		// Clears only this pair, keeping the other pairs and the kinds.
		int currentValue = this.details & ~(0x03 << shift);
		// The value is OR'ed in unmasked, so it must be 0-3 and an exclusive end index can be at
		// most 3; a larger value corrupts the next pair.
		details = currentValue | (bitPairValue << shift);
	}
	
	/**
	 * Store detailed changes related properties onto node.
	 * Change nature and text status are lazily computed.
	 * @param segment the sub-model
	 * @param diffRank index of the difference in a detailed nature
	 * @return the text node
	 */
	public ITextNode textNode(Segment segment, int diffRank) {
		// The node is built from the whole word, so it carries all three differences.
		DetailNodes3Bits2 node = new DetailNodes3Bits2(segment, details);
		// The segment keeps the composite node as its detailed changes.
		segment.setDetailedChanges(node);
		// The caller gets the node for diffRank taken from the composite.
		return node.textNode(segment, diffRank);
	}
	
	public String toString() {
		StringBuilder strBld = new StringBuilder();
		Segment.appendDetails(this, strBld);
		return strBld.toString();
	}

}

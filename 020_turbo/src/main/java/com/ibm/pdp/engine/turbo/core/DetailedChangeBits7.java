package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodeBits7;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Detailed changes with a single difference,
 * indexes compressed using seven bits
 */
public class DetailedChangeBits7 implements IDetailedChanges {
	
	/** Detailed changes packed into an integer with 7-bit details
	 * - bit 0-6: modified begin index
	 * - bit 7-13: modified end index (excluded)
	 * - bit 14-20: reference begin index
	 * - bit 21-27: reference end index (excluded)
	 * - bit 28-29: Difference kind */
	protected int details;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
		"5724-T07\n"+
		"(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
	

	/**
	 * Get the number of differences for the set of indexes.
	 * @return 1 (maximum number)
	 */
	public int getNbOfDifferences() {return 1;}
	
	/**
	 * Get the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified begin index
	 */
	public int getModifiedBeginIndex(int diffRank) {return getSevenBitAt(0);}
	/**
	 * Set the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedBeginIndex the modified begin index
	 */
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {setSevenBitAt(0, modifiedBeginIndex);}

	/**
	 * Get the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified end index + 1
	 */
	public int getModifiedEndIndex(int diffRank) {return getSevenBitAt(1);}
	/**
	 * Set the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedEndIndex the modified end index + 1
	 */
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {setSevenBitAt(1, modifiedEndIndex);}
	
	/**
	 * Get the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference begin index
	 */
	public int getReferenceBeginIndex(int diffRank) {return getSevenBitAt(2);}
	/**
	 * Set the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceBeginIndex the reference begin index
	 */
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {setSevenBitAt(2, referenceBeginIndex);}
	
	/**
	 * Get the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference end index + 1
	 */
	public int getReferenceEndIndex(int diffRank) {return getSevenBitAt(3);}
	/**
	 * Set the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceEndIndex the reference end index + 1
	 */
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {setSevenBitAt(3, referenceEndIndex);}
	

	/**
	 * Get the difference nature for the detailed changes when not decomposable
	 * @param diffRank index of the difference in a detailed nature
	 * @return the difference nature
	 */	
	public DifferenceNature getDifferenceNature(int diffRank) { 
		// The kind is the DifferenceNature ordinal stored in bits 28-29, so only ordinals 0-3 fit;
		// Segment maps it back. diffRank is ignored everywhere, since there is one difference. The
		// read is an unmasked shift by 28, so it yields 0-3 only while bits 30-31 stay clear,
		// which holds when every stored value is in range.
		return Segment.differenceNatureFromDifference(getDifferenceKind());
	}
	/**
	 * Set the difference nature for the detailed nature
	 * @param diffRank index of the difference in a detailed nature
	 * @param diffNature the difference nature
	 */
	public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {setDifferenceKind(diffNature.ordinal());}


	/**
	 * Get the modified change nature of the item
	 * @param diffRank index of the difference in a detailed nature
	 * @return the change nature of the item
	 */
	public ChangeNature getChangeNature(int diffRank) {return Segment.changeNatureFromDifference(getDifferenceKind());}
	/**
	 * Get the text status
	 * @param diffRank index of the difference in a detailed nature
	 * @return the text status
	 */
	public TextStatus getTextStatus(int diffRank) { return Segment.textStatusFromDifference(getDifferenceKind());}


	/**
	 * Return the stored difference kind
	 * @return the difference kind
	 */
	protected int getDifferenceKind() {return details >> 28;}
	/**
	 * Store the difference kind
	 * @param difference the difference kind to store
	 */
	protected void setDifferenceKind(int difference) {details = (details & 0xCFFFFFFF) | (difference << 28);}

	/**
	 * Return the integer at position in the 7-bit set of values
	 * @param sevenBitRank the 7-bit value rank
	 * @return the integer stored at this rank
	 */
	protected int getSevenBitAt(int sevenBitRank) { 
		// Field rank r occupies bits 7r to 7r+6: 0 modified begin, 1 modified end, 2 reference
		// begin, 3 reference end. Example: rank 3 reads bits 21-27.
		return (details >> (sevenBitRank*7)) & 0x7F;
	}
	/** Store a 7-bit value into position at the detail set of values
	 * @param sevenBitValue the value to store - the range is 0-127 (7-bits)
	 * @param sevenBitRank the rank of the value to set
	 */
	protected void setSevenBitAt(int sevenBitRank, int sevenBitValue) {
		// Storing value 5 at rank 2 gives shift 14 and stores 5 << 14 = 0x14000.
		int shift = sevenBitRank * 7;
		int mask = ~(0x7F << shift);
		// The value is OR'ed in unmasked, so it must be 0-127; otherwise it overwrites the next
		// field or, at rank 3, the difference kind.
		details = (details & mask) | (sevenBitValue << shift);
	}
	
	/* Mask clearing the difference kind bits */
	protected static final int Mask = 0xCFFFFFFF;
	
	/**
	 * Store detailed changes related properties onto node.
	 * Change nature and text status are lazily computed.
	 * @param segment the sub-model
	 * @param diffRank index of the difference in a detailed nature
	 * @return the text node
	 */
	public ITextNode textNode(Segment segment, int diffRank) {
		// The packed word is handed to the node whole rather than unpacked field by field.
		DetailNodeBits7 node = new DetailNodeBits7(segment, details);
		// The segment keeps the node as its detailed changes; the same node is returned.
		segment.setDetailedChanges(node);
		return node;
	}
	
	public String toString() {
		StringBuilder strBld = new StringBuilder();
		Segment.appendDetails(this, strBld);
		return strBld.toString();
	}

}

package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodes2Bits3;
import com.ibm.pdp.util.diff.DifferenceNature;

/** Detail the changes occurred into each image with Bits3 specification:
 * up to two differences, indexes coded on three bits.
 */
public class DetailedChanges2Bits3 implements IDetailedChanges {
	
	/** Detailed changes packed into an integer with 3-bit details
	 * - bits 0-11: indexes of the first difference
	 *   (modified begin, modified end (excluded), reference begin, reference end (excluded))
	 * - bits 12-23: indexes of the second difference
	 * - bits 24 to 27: difference kinds (two bits each)
	 * - upper 4 bits: not used*/
	protected int details;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
		"5724-T07\n"+
		"(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
		

	/**
	 * Get the number of differences for the set of indexes.
	 * @return 2 (maximum number)
	 */
	public int getNbOfDifferences() {return 2;}
	
	/**
	 * Get the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified begin index
	 */
	public int getModifiedBeginIndex(int diffRank) {return getTripleBitAt(diffRank<<2);}
	/**
	 * Set the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedBeginIndex the modified begin index
	 */
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {setTripleBitAt(diffRank<<2, modifiedBeginIndex);}

	/**
	 * Get the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified end index + 1
	 */
	public int getModifiedEndIndex(int diffRank) {return getTripleBitAt(1+(diffRank<<2));}
	/**
	 * Set the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedEndIndex the modified end index + 1
	 */
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {setTripleBitAt(1+(diffRank<<2), modifiedEndIndex);}
	
	/**
	 * Get the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference begin index
	 */
	public int getReferenceBeginIndex(int diffRank) {return getTripleBitAt(2+(diffRank<<2));}
	/**
	 * Set the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceBeginIndex the reference begin index
	 */
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {setTripleBitAt(2+(diffRank<<2), referenceBeginIndex);}
	
	/**
	 * Get the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference end index + 1
	 */
	public int getReferenceEndIndex(int diffRank) {return getTripleBitAt(3+(diffRank<<2));}
	/**
	 * Set the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceEndIndex the reference end index + 1
	 */
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {setTripleBitAt(3+(diffRank<<2), referenceEndIndex);}
	

	/**
	 * Get the difference nature for the detailed changes when not decomposable
	 * @param diffRank index of the difference in a detailed nature
	 * @return the difference nature
	 */	
	public DifferenceNature getDifferenceNature(int diffRank) { 
		// diffRank is 0 or 1. The kind is the DifferenceNature ordinal held in two bits, so only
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
		// Kinds sit at bits 24-25 for rank 0 and 26-27 for rank 1.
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
		// the neighbouring kind or the unused upper bits.
		details = (details & mask) | (difference << shift);
	}

	/**
	 * Return the integer at position in the triple-bit set of values
	 * @param tripleBitRank the triple-bit set rank
	 * @return the integer stored at this rank
	 */
	protected int getTripleBitAt(int tripleBitRank) { 
		// Field rank is diffRank*4 plus 0 for modified begin, 1 for modified end, 2 for reference
		// begin and 3 for reference end; the shift is rank*3. Example: the reference end of
		// diffRank 1 is rank 7, bits 21-23. A diffRank of 2 would start at bit 24 and read the
		// kind bits.
		return (details >> (tripleBitRank*3)) & 0x07;
	}
	/** Store a modulo 8 value into position at the detail set of values
	 * @param tripleBitRank the rank of the triple-bit value to set (begin index, end index, begin index ...)
	 * @param tripleBitValue the value to store - the range is 0-7 (3-bits)
	 */
	protected void setTripleBitAt(int tripleBitRank, int tripleBitValue) {
		int shift = tripleBitRank * 3;
		int mask = ~(0x07 << shift);
		// The value is OR'ed in unmasked, so it must be 0-7, exclusive ends included; otherwise it
		// corrupts the next field.
		details = (details & mask) | (tripleBitValue << shift);
	}
	
	/**
	 * Store detailed changes related properties onto node.
	 * Change nature and text status are lazily computed.
	 * @param segment the sub-model
	 * @param diffRank index of the difference in a detailed nature
	 * @return the text node
	 */
	public ITextNode textNode(Segment segment, int diffRank) {
		// The node is built from the whole word, so it carries both differences.
		DetailNodes2Bits3 node = new DetailNodes2Bits3(segment, details);
		// The segment keeps this composite node as its detailed changes.
		segment.setDetailedChanges(node);
		// The caller gets the node for diffRank taken from the composite, not the composite
		// itself.
		return node.textNode(segment, diffRank);
	}
	
	public String toString() {
		StringBuilder strBld = new StringBuilder();
		Segment.appendDetails(this, strBld);
		return strBld.toString();
	}

}

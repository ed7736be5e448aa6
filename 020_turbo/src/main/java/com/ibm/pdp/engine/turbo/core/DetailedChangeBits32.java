package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodeBits32;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Detailed changes using fully-fledged integer for indexes
 */
public class DetailedChangeBits32 implements IDetailedChanges {
	
	/** Type change related indices.
	 * Reference indices denote an intermediate "ancestor" - see text.
	 */
	protected int modBeginIdx, modEndIdx;
	/**
	 * Each index is a full int, so nothing is packed and no range limit applies. Ends are
	 * exclusive (end index + 1). Every accessor ignores diffRank, since there is at most one
	 * difference.
	 */
	protected int refBeginIdx, refEndIdx;
	
	/** Nature of the difference (as per difference algorithms:
	 * same, added ...) Constant assigned to both images  */
	protected DifferenceNature nature;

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
	public int getModifiedBeginIndex(int diffRank) {return modBeginIdx;}
	/**
	 * Set the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedBeginIndex the modified begin index
	 */
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {modBeginIdx = modifiedBeginIndex;}

	/**
	 * Get the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified end index + 1
	 */
	public int getModifiedEndIndex(int diffRank) {return modEndIdx;}
	/**
	 * Set the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedEndIndex the modified end index + 1
	 */
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {modEndIdx = modifiedEndIndex;}
	
	/**
	 * Get the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference begin index
	 */
	public int getReferenceBeginIndex(int diffRank) {return refBeginIdx;}
	/**
	 * Set the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceBeginIndex the reference begin index
	 */
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {refBeginIdx = referenceBeginIndex;}
	
	/**
	 * Get the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference end index + 1
	 */
	public int getReferenceEndIndex(int diffRank) {return refEndIdx;}
	/**
	 * Set the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceEndIndex the reference end index + 1
	 */
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {refEndIdx = referenceEndIndex;}
	

	/**
	 * Get the difference nature
	 * @param diffRank index of the difference in a detailed nature
	 * @return the difference nature
	 */	
	public DifferenceNature getDifferenceNature(int diffRank) {return nature;}
	/**
	 * Set the difference nature 
	 * @param diffRank index of the difference in a detailed nature
	 * @param diffNature the difference nature constant
	 */
	public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {nature = diffNature;}


	/**
	 * Get the modified change nature of the item
	 * @param diffRank index of the difference in a detailed nature
	 * @return the change nature of the item
	 */
	public ChangeNature getChangeNature(int diffRank) {return Segment.changeNatureFromDifference(nature.ordinal());}
	/**
	 * Get the text status
	 * @param diffRank index of the difference in a detailed nature
	 * @return the text status
	 */
	public TextStatus getTextStatus(int diffRank) { return Segment.textStatusFromDifference(nature.ordinal());}
	
	/**
	 * Store detailed changes related properties onto node.
	 * Change nature and text status are lazily computed.
	 * @param segment the sub-model
	 * @return the text node
	 */
	public ITextNode textNode(Segment segment, int diffRank) {
		// Copies the four indexes and the nature into the node. nature stays null until
		// setDifferenceNature is called, and getChangeNature and getTextStatus call ordinal() on
		// it, so set it first.
		DetailNodeBits32 node = new DetailNodeBits32(segment, modBeginIdx, modEndIdx, refBeginIdx, refEndIdx, nature);
		// The segment keeps the node as its detailed changes; the same node is returned to the
		// caller.
		segment.setDetailedChanges(node);
		return node;
	}
	
	public String toString() {
		// Printing goes through Segment.appendDetails, the same routine the packed variants use.
		StringBuilder strBld = new StringBuilder();
		Segment.appendDetails(this, strBld);
		return strBld.toString();
	}

}

package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.DetailNodeBits16;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Detailed changes with 16-bit coded indexes
 */
public class DetailedChangeBits16 implements IDetailedChanges {

	/** Type change related indices. 
	 * 	Reference indices denote an intermediate "ancestor" - see text.
	 *  - bits 0-15 (Low mask): begin index
	 *  - bits 16-31: end index
	 */
	protected int modified;
	/**
	 * Same layout as modified: begin in bits 0-15, exclusive end in bits 16-31. Every accessor
	 * ignores diffRank, since only one difference is held.
	 */
	protected int reference;
		
	/** Nature of the difference (as per difference algorithms:
	 * same, added ...) Constant assigned to both images  */
	protected DifferenceNature nature;
	
	protected final static int LowMask = 0xFFFF;
	protected final static int HighMask = 0xFFFF0000;	
	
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
	public int getModifiedBeginIndex(int diffRank) {return modified & LowMask;}
	/**
	 * Set the modified begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedBeginIndex the modified begin index
	 */
	public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
		// The begin index is OR'ed in unmasked, so it must be 0-65535; a larger value would
		// corrupt the end half.
		modified = (modified & ~LowMask) | modifiedBeginIndex;
	}

	/**
	 * Get the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the modified end index + 1
	 */
	public int getModifiedEndIndex(int diffRank) {return modified >>> 16;}
	/**
	 * Set the modified end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param modifiedEndIndex the modified end index + 1
	 */
	public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
		// Keeps the begin half; end bits above bit 15 are shifted out. The getter reads with >>>,
		// so ends up to 65535 come back non-negative. Example: begin 5 and end 12 give 0x000C0005.
		modified = (modified & LowMask) | (modifiedEndIndex<<16);
	}
	
	/**
	 * Get the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference begin index
	 */
	public int getReferenceBeginIndex(int diffRank) {return reference & LowMask;}
	/**
	 * Set the reference begin index
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceBeginIndex the reference begin index
	 */
	public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
		// Same 0-65535 rule as the modified begin index.
		reference = (reference & ~LowMask) | referenceBeginIndex;
	}
	
	
	/**
	 * Get the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @return the reference end index + 1
	 */
	public int getReferenceEndIndex(int diffRank) {return reference >>> 16;}
	/**
	 * Set the reference end index + 1
	 * @param diffRank index of the difference in a detailed nature
	 * @param referenceEndIndex the reference end index + 1
	 */
	public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
		reference = (reference & LowMask) | (referenceEndIndex<<16);
	}
	

	/**
	 * Get the difference nature for the detailed changes when not decomposable
	 * @param diffRank index of the difference in a detailed nature
	 * @return the difference nature
	 */	
	public DifferenceNature getDifferenceNature(int diffRank) {return nature;}
	/**
	 * Set the difference nature for the detailed nature
	 * @param diffRank index of the difference in a detailed nature
	 * @param diffNature the difference nature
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
	 * Store detailed changes related properties onto node
	 * Change nature and text status are lazily computed.
	 * @param segment the sub-model
	 * @param diffRank index of the difference in a detailed nature
	 * @return the text node
	 */
	public ITextNode textNode(Segment segment, int diffRank) {
		// The node receives both packed words as they stand, plus the nature. nature is null until
		// setDifferenceNature runs, and getChangeNature and getTextStatus call ordinal() on it.
		DetailNodeBits16 node = new DetailNodeBits16(segment, modified, reference, nature);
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

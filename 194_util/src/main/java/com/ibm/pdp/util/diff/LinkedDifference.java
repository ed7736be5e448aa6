package com.ibm.pdp.util.diff;

/**
 * A difference, linked to the next difference of a list.
 */
public abstract class LinkedDifference {

	/** The next difference */
	protected LinkedDifference next;

	/** The reference begin index */
	protected int refBeginIdx;

	/** The modified begin index */
	protected int modBeginIdx;

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * 
	 * @param nextDifference the next difference
	 * @param referenceBeginIndex the reference begin index
	 * @param modifiedBeginIndex the modified begin index
	 */
	protected LinkedDifference(LinkedDifference nextDifference, int referenceBeginIndex, int modifiedBeginIndex) {
		// This base holds only the link and the two begin indexes. Subclasses decide through
		// isInsertion, isDeletion and length() what kind of run this is and how many elements it
		// spans. None of the three values is checked here.
		next = nextDifference;
		refBeginIdx = referenceBeginIndex;
		modBeginIdx = modifiedBeginIndex;
	}

	/**
	 * Indicates if this difference is an insertion.
	 * 
	 * @return <code>true</code> if this difference is an insertion
	 */
	protected abstract boolean isInsertion();

	/**
	 * Indicates if this difference is a deletion.
	 * 
	 * @return <code>true</code> if this difference is a deletion
	 */
	protected abstract boolean isDeletion();

	/**
	 * Get the length of this difference.
	 * 
	 * @return the length of this difference
	 */
	protected abstract int length();
}

package com.ibm.pdp.util.diff;

/**
 * A single insertion.
 */
public class Insertion extends LinkedDifference {

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * 
	 * @param nextDifference the next difference
	 * @param referenceBeginIndex the reference begin index
	 * @param modifiedBeginIndex the modified begin index
	 */
	protected Insertion(LinkedDifference nextDifference, int referenceBeginIndex, int modifiedBeginIndex) {
		// Only MultiInsertion and MultiDeletion take an explicit length; this constructor passes
		// no length because an Insertion always covers a single element.
		super(nextDifference, referenceBeginIndex, modifiedBeginIndex);
	}

	/**
	 * @see com.ibm.pdp.util.diff.LinkedDifference#isInsertion()
	 */
	@Override
	protected boolean isInsertion() {
		return true;
	}

	/**
	 * @see com.ibm.pdp.util.diff.LinkedDifference#isDeletion()
	 */
	@Override
	protected boolean isDeletion() {
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.LinkedDifference#length()
	 */
	@Override
	protected int length() {
		// Fixed at 1. A run of several inserted elements is a MultiInsertion, which carries its
		// own length.
		return 1;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output looks like "Insertion[3,5]" for reference index 3 and modified index 5. The lack
		// of a "#length" part is what tells it apart from MultiInsertion.
		StringBuilder builder = new StringBuilder();
		builder.append("Insertion[");
		builder.append(refBeginIdx);
		builder.append(",");
		builder.append(modBeginIdx);
		builder.append("]");
		return builder.toString();
	}
}

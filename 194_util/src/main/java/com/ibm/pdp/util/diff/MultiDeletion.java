package com.ibm.pdp.util.diff;

/**
 * A set of consecutive deletions.
 */
public class MultiDeletion extends LinkedDifference {

	/** Actual length */
	protected int length;

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * 
	 * @param nextDifference the next difference
	 * @param referenceBeginIndex the reference begin index
	 * @param modifiedBeginIndex the modified begin index
	 * @param length actual length
	 */
	public MultiDeletion(LinkedDifference nextDifference, int referenceBeginIndex, int modifiedBeginIndex, int length) {
		super(nextDifference, referenceBeginIndex, modifiedBeginIndex);
		// Length is stored as given and never checked against zero, negative values or the
		// sequence bounds.
		this.length = length;
	}

	/**
	 * @see com.ibm.pdp.util.diff.LinkedDifference#isInsertion()
	 */
	@Override
	protected boolean isInsertion() {
		return false;
	}

	/**
	 * @see com.ibm.pdp.util.diff.LinkedDifference#isDeletion()
	 */
	@Override
	protected boolean isDeletion() {
		return true;
	}

	/**
	 * @see com.ibm.pdp.util.diff.LinkedDifference#length()
	 */
	@Override
	protected int length() {
		// Reports the stored run length, unlike Insertion, which is always 1.
		return this.length;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output looks like "Deletion#2[4,7]" for a run of 2 deletions at reference index 4 and
		// modified index 7. This format mirrors MultiInsertion except for the leading word.
		StringBuilder builder = new StringBuilder();
		builder.append("Deletion#");
		builder.append(length);
		builder.append("[");
		builder.append(refBeginIdx);
		builder.append(",");
		builder.append(modBeginIdx);
		builder.append("]");
		return builder.toString();
	}
}

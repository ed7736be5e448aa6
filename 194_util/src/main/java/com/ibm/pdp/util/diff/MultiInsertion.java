package com.ibm.pdp.util.diff;

/**
 * A set of consecutive insertions.
 */
public class MultiInsertion extends LinkedDifference {

	/** Actual length */
	protected int length;

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * 
	 * @param next the next difference
	 * @param referenceBeginIdx the reference begin index
	 * @param modifiedBeginIdx the modified begin index
	 * @param length actual length
	 */
	public MultiInsertion(LinkedDifference next, int referenceBeginIdx, int modifiedBeginIdx, int length) {
		// Length is stored unchecked. Zero or negative values are accepted as they are.
		super(next, referenceBeginIdx, modifiedBeginIdx);
		this.length = length;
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
		// Reports the stored run length, while a single Insertion always reports 1.
		return this.length;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output looks like "Insertion#3[2,6]" for 3 elements at reference index 2 and modified
		// index 6. The "#3" part is what separates this from the single Insertion format.
		StringBuilder builder = new StringBuilder();
		builder.append("Insertion#");
		builder.append(length);
		builder.append("[");
		builder.append(refBeginIdx);
		builder.append(",");
		builder.append(modBeginIdx);
		builder.append("]");
		return builder.toString();
	}
}

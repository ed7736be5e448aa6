package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.ITextArtefactLocation;

/**
 * Default implementation of an {@link ITextArtefactLocation}.
 * 
 */
public class TextArtefactLocation implements ITextArtefactLocation {

	/**
	 * Stored as begin and length, so shift moves both ends while shiftEnd moves only the end.
	 */
	private int beginIndex = -1;

	private int length = -1;

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The constructor.
	 * 
	 * @param beginIndex
	 *            the begin index (inclusive)
	 * @param endIndex
	 *            the end index (exclusive)
	 */
	public TextArtefactLocation(int beginIndex, int endIndex) {
		this.beginIndex = beginIndex;
		// For example, (10, 14) stores length 4, and shift(3) then gives [13,17].
		this.length = endIndex - beginIndex;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.ITextArtefactLocation#getBeginIndex()
	 */
	public int getBeginIndex() {
		return beginIndex;
	}

	/**
	 * Shift the begin index by the specified amount.
	 * 
	 * @param delta
	 *            the specified amount to shift. This can be negative.
	 */
	public void shift(int delta) {
		this.beginIndex += delta;
	}

	/**
	 * Adds a delta in length.
	 * 
	 * @param delta
	 *            the specified delta to add the the length. This can be
	 *            negative but the result is 0 at minimum.
	 */
	public void shiftEnd(int delta) {
		this.length += delta;
		// The end never moves before the begin through shiftEnd: length 4 with shiftEnd(-6) gives
		// 0, so getEndIndex equals getBeginIndex.
		if (this.length < 0) {
			this.length = 0;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.ITextArtefactLocation#getEndIndex()
	 */
	public int getEndIndex() {
		return beginIndex + length;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Prints as [begin,end] with end exclusive, for example [10,14].
		StringBuilder sb = new StringBuilder(30);
		sb.append('[');
		sb.append(getBeginIndex());
		sb.append(',');
		sb.append(getEndIndex());
		sb.append(']');

		return sb.toString();
	}
}

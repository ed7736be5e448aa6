package com.ibm.pdp.util.diff;

/**
 * Differencer between a reference sequence and one or two modified sequences.
 */
public interface Differencer {

	/** The copyright */
	String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Get the reference begin index
	 * 
	 * @return the reference begin index
	 */
	int getReferenceBeginIndex();

	/**
	 * Set the reference begin index.
	 * 
	 * @param refBeginIdx the reference begin index
	 */
	void setReferenceBeginIndex(int refBeginIdx);

	/**
	 * Get the reference end index
	 * 
	 * @return the reference end index
	 */
	int getReferenceEndIndex();

	/**
	 * Set the reference end index.
	 * 
	 * @param refEndIdx the reference end index
	 */
	void setReferenceEndIndex(int refEndIdx);

	/**
	 * Get the modified begin index
	 * 
	 * @return the modified begin index
	 */
	int getModifiedBeginIndex();

	/**
	 * Set the modified (first) begin index
	 * 
	 * @param modBeginIdx modified (first) begin index
	 */
	void setModifiedBeginIndex(int modBeginIdx);

	/**
	 * Get the modified (first) end index
	 * 
	 * @return the modified (first) end index
	 */
	int getModifiedEndIndex();

	/**
	 * Set the modified (first) end index
	 * 
	 * @param modEndIdx the modified (first) end index
	 */
	void setModifiedEndIndex(int modEndIdx);

	/**
	 * Get the modified2 (second) begin index
	 * 
	 * @return the modified2 (second) begin index
	 */
	int getModified2BeginIndex();

	/**
	 * Set the modified2 (second) begin index
	 * 
	 * @param modBeginIdx the modified2 (second) begin index
	 */
	void setModified2BeginIndex(int modBeginIdx);

	/**
	 * Get the modified2 (second) end index
	 * 
	 * @return the modified2 (second) end index
	 */
	int getModified2EndIndex();

	/**
	 * Set the modified2 (second) end index
	 * 
	 * @param modEndIdx the modified2 (second) end index
	 */
	void setModified2EndIndex(int modEndIdx);

	/**
	 * Compute and return the differences between the reference and modified sequences.
	 * 
	 * @return the differences between the reference and modified sequences
	 */
	Difference[] differences();

	/**
	 * Second form of {@link #differences()}.
	 * 
	 * @return the differences
	 */
	Difference[] differences2();

	/**
	 * Get a diff cursor for iterating over the differences
	 * between the reference and modified (first) sequences.
	 * 
	 * @return a diff cursor (a new instance)
	 * @see DiffCursor
	 */
	DiffCursor newDiffCursor();

	/**
	 * Get a diff cursor for iterating over the differences
	 * between the reference and modified2 (second) sequences.
	 * 
	 * @return a diff cursor (a new instance)
	 * @see DiffCursor
	 */
	DiffCursor newDiffCursor2();

	/**
	 * Get a diff3 cursor for iterating over the differences
	 * between the reference and both modified and modified2 sequences.
	 * 
	 * @return a diff3 cursor (a new instance)
	 * @see Diff3Cursor
	 */
	Diff3Cursor newDiff3Cursor();

}

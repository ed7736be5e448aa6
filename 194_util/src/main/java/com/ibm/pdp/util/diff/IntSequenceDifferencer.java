package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.ints.IntSequence;

/**
 * The interface for a differencer for int sequences.
 */
public interface IntSequenceDifferencer {

	/** The copyright */
	String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Get the reference int sequence
	 * 
	 * @return the reference int sequence
	 */
	IntSequence getReference();

	/**
	 * Set the reference int sequence
	 * 
	 * @param reference the reference int sequence to set
	 */
	void setReference(IntSequence reference);

	/**
	 * Get the modified (first) int sequence
	 * 
	 * @return the modified (first) int sequence
	 */
	IntSequence getModified();

	/**
	 * Set the modified (first) int sequence
	 * 
	 * @param modified the modified (first) int sequence to set
	 */
	void setModified(IntSequence modified);

	/**
	 * Get the modified2 (second) int sequence
	 * 
	 * @return the modified2 (second) int sequence
	 */
	IntSequence getModified2();

	/**
	 * Set the modified2 (second) int sequence
	 * 
	 * @param modified2 the modified2 (second) int sequence to set
	 */
	void setModified2(IntSequence modified2);

	/**
	 * Get a diff cursor for iterating over the differences
	 * between the reference and modified (first) sequences.
	 * 
	 * @return a diff cursor (a new instance)
	 * @see DiffCursor
	 */
	DiffCursor newDiffCursor();

	/**
	 * Get a diff3 cursor for iterating over the differences
	 * between the reference and both modified and modified2 sequences.
	 * 
	 * @return a diff3 cursor (a new instance)
	 * @see Diff3Cursor
	 */
	Diff3Cursor newDiff3Cursor();
}

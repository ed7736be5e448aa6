package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;

/**
 * A syntactic mark is an index in a SyntacticInfo. A mark is either a begin or an end mark,
 * associated to its peer, and denotes a tag (SyntacticTag) or a problem (IProblem).
 */
public abstract class SyntacticMark {

	/** Position of this syntactic mark in the associated SyntacticInfo */
	protected int index;

	public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor : Creates a new SyntacticMark
	 */
	public SyntacticMark() {
		// A mark created without a position starts at index -1.
		this(-1);
	}

	/**
	 * Constructor : Creates a new SyntacticMark
	 * @param initialIndex the initial index of the mark
	 */
	public SyntacticMark(int initialIndex) {
		super();
		// Subclasses read a peer's index field directly when checking validity. A begin mark needs
		// its peer at the same or a later index, and an end mark needs its peer at the same or an
		// earlier one.
		index = initialIndex;
	}

	/**
	 * Get the index of this SyntacticMark
	 * @return the index
	 */
	public abstract int index();

	/**
	 * Returns <code>true</code> if this is a begin mark, <code>false</code> otherwise
	 * @return <code>true</code> if this is a begin mark, <code>false</code> otherwise
	 */
	public abstract boolean isBeginMark();

	/**
	 * Returns <code>true</code> if this is an end mark, <code>false</code> otherwise
	 * @return <code>true</code> if this is an end mark, <code>false</code> otherwise
	 */
	public abstract boolean isEndMark();

	/**
	 * Returns the peer mark, which may be an end mark for a begin mark or reciprocally
	 * @return the peer mark
	 */
	public abstract SyntacticMark getPeer();

	/**
	 * Returns <code>true</code> if this is a tag mark, <code>false</code> otherwise
	 * @return <code>true</code> if this is a tag mark, <code>false</code> otherwise
	 */
	public abstract boolean isTag();

	/**
	 * To be used only if <code>isTag()</code> is <code>true</code> 
	 * @return the SyntacticTag
	 */
	public abstract SyntacticTag toTag();

	/**
	 * Returns <code>true</code> if this is a problem mark, <code>false</code> otherwise
	 * @return <code>true</code> if this is a problem mark, <code>false</code> otherwise
	 */
	public abstract boolean isProblem();

	/**
	 * To be used only if <code>isProblem()</code> is <code>true</code> 
	 * @return the IProblem
	 */
	public abstract IProblem toProblem();

	/**
	 * Returns <code>true</code> if this is a valid mark, <code>false</code> otherwise
	 * @return <code>true</code> if this is a valid mark, <code>false</code> otherwise
	 */
	public abstract boolean isValid();
}

package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;

/**
 * Base class for syntactic marks (bounds of tags and problems).
 * 
 */
public abstract class SyntacticMark {

	/**
	 * the index of this mark within this info
	 */
	protected int index;
	
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor Inc. 2010, 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * Constructor.
	 */
	public SyntacticMark() {
		// The default index is -1 until a position is set.
		this(-1);
	}

	/**
	 * Constructor with initial index.
	 * 
	 * @param initialIndex the initial index
	 */
	public SyntacticMark(int initialIndex) {
		// The index is stored with no range check; begin and end marks compare their peers'
		// indexes in isValid.
		index = initialIndex;
	}
	
	/**
	 * Returns the item's index within the info.
	 * 
	 * @return the item's index within the info
	 */
	public abstract int index();

	/**
	 * Tells whether this item is a beginning bounds.
	 * 
	 * @return <code>true</code> if this item is a beginning bounds
	 */
	public abstract boolean isBeginMark();

	/**
	 * Tells whether this item is an ending bounds.
	 * 
	 * @return <code>true</code> if this item is an ending bounds
	 */
	public abstract boolean isEndMark();
	
	/**
	 * Returns the other bounds item if any.
	 * 
	 * @return the other bounds item if any
	 */
	public abstract SyntacticMark getPeer();
	
	/**
	 * Tells whether this item is a tag.
	 * 
	 * @return <code>true</code> if this item is a tag
	 */
	public abstract boolean isTag();

	/**
	 * Converts this item to a tag.
	 * 
	 * @return this item as a tag or <code>null</code> if this item is not a tag
	 */
	public abstract SyntacticTag toTag();

	/**
	 * Tells whether this item is a problem.
	 * 
	 * @return <code>true</code> if this item is a problem
	 */
	public abstract boolean isProblem();
	
	/**
	 * Converts this item to a problem.
	 * 
	 * @return this item as a problem or <code>null</code> if this item is not a problem
	 */
	public abstract IProblem toProblem();

	/**
	 * Tells whether this item is valid.
	 * 
	 * @return <code>true</code> if this item is valid
	 */
	public abstract boolean isValid();
}

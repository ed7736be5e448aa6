package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;

/**
 * Default implementation of class SyntacticProblemEnd
 * 
 */
public class SyntacticProblemEnd extends SyntacticMark {

    /**
     * the other bounds
     */
    protected SyntacticProblemBegin peer;

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor Inc. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * Default constructor.
	 */
	public SyntacticProblemEnd() {
	}

	/**
	 * Constructor with initial index.
	 * 
	 * @param initialIndex the initial index
	 */
	public SyntacticProblemEnd(int initialIndex) {
		super(initialIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SyntacticMark getPeer() {
		return peer;
	}

	/**
	 * Sets the peer.
	 * 
	 * @param newPeer
	 *            the new peer
	 */
	public void setPeer(SyntacticProblemBegin newPeer) {
		peer = newPeer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int index() {
		return index;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isBeginMark() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEndMark() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isProblem() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isTag() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		// Mirror of the begin mark's rule: valid when the peer is at or before this mark, equal
		// indexes included.
		if (peer != null && peer.index <= index)
			return true;
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IProblem toProblem() {
		// Delegates to the begin mark, which rechecks its own validity and supplies the problem
		// data.
		return isValid() ? peer.toProblem() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SyntacticTag toTag() {
		return null;
	}
}

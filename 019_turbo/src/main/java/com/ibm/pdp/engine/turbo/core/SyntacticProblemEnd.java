package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;

/************************************************
 * A SyntacticProblemEnd marks the end of a problem. 
 * It is associated to an SyntacticProblemBegin by the variable "peer". 
 *
 ************************************************/
public class SyntacticProblemEnd extends SyntacticMark {

	/** The peer associated to this end mark */
	protected SyntacticProblemBegin peer;

	public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Constructor : Creates a new SyntacticProblemEnd
	 */
	public SyntacticProblemEnd() {}
	
	/**
	 * Constructor : Creates a new SyntacticProblemEnd
	 * @param initialIndex the initial index of the mark
	 */
	public SyntacticProblemEnd(int initialIndex) {
		super(initialIndex);
	}

	/**
	 * Get the peer of this problem
	 * @return the peer
	 */
	public SyntacticMark getPeer(){
		return peer;
	}
	
	/**
	 * Set the peer of this problem
	 * @param newPeer the peer
	 */
	public void setPeer(SyntacticProblemBegin newPeer){
		// Only this side's link is set. A valid pair also needs the begin mark's setPeer.
		peer = newPeer;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#index()
	 */
	public int index() {
		return index;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#isBeginMark()
	 */
	public boolean isBeginMark() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#isEndMark()
	 */
	public boolean isEndMark() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#isProblem()
	 */
	public boolean isProblem() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#isTag()
	 */
	public boolean isTag() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#isValid()
	 */
	public boolean isValid() {
		// Mirrors the begin rule: the peer must be at the same or an earlier index.
		if (peer != null && peer.index <= index) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#toProblem()
	 */
	public IProblem toProblem() {
		// Yields the begin mark as the IProblem, but only if the begin mark's own validity check
		// also passes.
		return isValid() ? peer.toProblem() : null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#toTag()
	 */
	public SyntacticTag toTag() {
		return null;
	}

	
	
}

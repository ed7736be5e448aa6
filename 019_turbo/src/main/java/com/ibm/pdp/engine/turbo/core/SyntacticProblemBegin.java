package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.util.Iterators;

import java.util.Iterator;

/**
 * A problem for the user in the syntactic info extracted by a parser
 * This object is also a SyntacticMark begin mark.
 */
public class SyntacticProblemBegin extends SyntacticMark implements IProblem {

	/** The syntactic info that contains the problem */
	protected SyntacticInfo info;

	/** The SyntacticProblemEnd keeping the end of the problem */
	protected SyntacticProblemEnd peer;

	/** The problem code */
	protected String problemCode;

	/** Is the problem raising an error (not a warning) ? */
	protected boolean error;

	/** Is the problem raising a warning (not an error)? */
	protected boolean warning;

	/** The problem message */
	protected String message;

	/** The problem arguments */
	protected String[] parameters;


	public static final String copyright = "Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp.2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	
	/**
	 * Constructor : Creates a new  SyntacticProblemBegin
	 * @param syntacticInfo the syntactic info of this problem
	 */
	public SyntacticProblemBegin(SyntacticInfo syntacticInfo) {
		// The index stays at -1 until a position is given.
		info = syntacticInfo;
	}

	/**
	 * Constructor : Creates a new  SyntacticProblemBegin
	 * @param syntacticInfo the syntactic info of this problem
	 * @param initialIndex the initial index of the mark
	 */
	public SyntacticProblemBegin(SyntacticInfo syntacticInfo, int initialIndex) {
		super(initialIndex);
		info = syntacticInfo;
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
	 * @param newPeer a peer
	 */
	public void setPeer(SyntacticProblemEnd newPeer){
		// Only this side's link is set. The end mark's setPeer must also be called, since each
		// side checks only its own peer field.
		peer = newPeer;
	}

	/**
	 * Store the parameters of the IProblem in this object
	 * @param problem the generated problem
	 */
	public void setProblem(IProblem problem) {
		// The values are read once here, and this object then answers IProblem itself.
		problemCode = problem.code();
		error = problem.isError();
		warning = problem.isWarning();
		message = problem.message();
		parameters = problem.parameters();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#index()
	 */
	public int index() {
		return index;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#isBeginMark()
	 */
	public boolean isBeginMark() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#isEndMark()
	 */
	public boolean isEndMark() {
		return false;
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
		// Valid only with a peer at the same or a later index. An equal index gives a zero-length
		// problem.
		if (peer != null && peer.index >= index) {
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
		// Returns null for an unpaired or reversed mark, so no problem is reported for it.
		return isValid() ? this : null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.SyntacticMark#toTag()
	 */
	public SyntacticTag toTag() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#code()
	 */
	public String code() {
		return problemCode;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#isError()
	 */
	public boolean isError() {
		return error;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#isWarning()
	 */
	public boolean isWarning() {
		// The result is the warning flag stored from the problem, independent of the error flag.
		return warning;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#message()
	 */
	public String message() {
		return message;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#parameters()
	 */
	public String[] parameters() {
		return parameters;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#beginIndex()
	 */
	public int beginIndex() {
		return index;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#endIndex()
	 */
	public int endIndex() {
		// Requires a peer. For example, begin 10 with peer 25 gives endIndex 25 and length 15.
		return peer.index;
	}

	public int length() {
		return peer.index - index;
	}

	public Iterator<IProblem.IQuickFixAction> actions() {
		// no quick fix actions
		return Iterators.emptyIterator();
	}

	public void remove() {
		// Also works for a half-built pair: the peer is deleted only if present, and then this
		// mark is deleted.
		if (peer != null) {
			info.deleteMark(peer);
		}
		info.deleteMark(this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IProblem#id()
	 */
	public String id() {
		return null;
	}
	
}

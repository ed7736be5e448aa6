package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.util.Iterators;

import java.util.Iterator;

/**
 * Default implementation of class SyntacticProblemBegin
 * 
 */
public class SyntacticProblemBegin extends SyntacticMark implements IProblem {

    /**
     * the enclosing syntactic information
     */
    protected SyntacticInfo info;

    /**
     * the other bounds
     */
    protected SyntacticProblemEnd peer;

    /**
     * the problem code according to the error pattern
     */
    protected String problemCode;

    /**
     * a flag indicating whether this problem is an error as opposed to a warning
     */
    protected boolean error;

    /**
     * a flag indicating whether this problem is a warning as opposed to an error
     */
    protected boolean warning;

    /**
     * the message associated to this problem, built according to the error pattern
     */
    protected String message;

    /**
     * The list of strings used in the error message. Each string (String) corresponds to the substitution strings (like
     * 'first name', 'last name', etc.) of the error message.
     */
    protected String[] parameters;

    public final static String copyright = "Licensed Materials - Property of Example Vendor\n" //
            + "5725-H03\n" //
            + "(C) Copyright Example Vendor Inc.2012, 2015.   All rights reserved.\n" //
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

    /**
     * Standard constructor.
     * 
     * @param syntacticInfo the syntactic information
     */
    public SyntacticProblemBegin(SyntacticInfo syntacticInfo) {
        // The index stays at the superclass default of -1.
        info = syntacticInfo;
    }

    /**
     * Constructor with initial index.
     * 
     * @param syntacticInfo the syntactic information
     * @param initialIndex the initial index
     */
    public SyntacticProblemBegin(SyntacticInfo syntacticInfo, int initialIndex) {
        super(initialIndex);
        info = syntacticInfo;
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
     * @param newPeer the new peer
     */
    public void setPeer(SyntacticProblemEnd newPeer) {
        peer = newPeer;
    }

    /**
     * Sets the problem.
     * 
     * @param problem the problem
     */
    public void setProblem(IProblem problem) {
        // Values are copied out of the problem; the problem itself is not retained.
        problemCode = problem.code();
        error = problem.isError();
        warning = problem.isWarning();
        message = problem.message();
        parameters = problem.parameters();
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
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean isEndMark() {
        return false;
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
        // Valid only when paired with a peer at or after this mark; equal indexes give a valid
        // zero-length range.
        if (peer != null && peer.index >= index)
            return true;
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public IProblem toProblem() {
        // Returns null while unpaired or when the bounds are reversed.
        return isValid() ? this : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public SyntacticTag toTag() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String code() {
        return problemCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isError() {
        return error;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isWarning() {
        // Returns the warning flag stored by setProblem.
        return warning;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String message() {
        return message;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] parameters() {
        return parameters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int beginIndex() {
        return index;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int endIndex() {
        // endIndex and length dereference peer, so both need a peer to be set.
        return peer.index;
    }

    /**
     * Returns the length of the problem's range.
     * 
     * @return the length of the problem's range
     */
    public int length() {
        return peer.index - index;
    }

    /**
     * Returns the quick fix actions: none.
     * 
     * @return an empty iterator
     */
    public Iterator<IProblem.IQuickFixAction> actions() {
        return Iterators.emptyIterator();
    }

    /**
     * Removes this problem and its peer from the syntactic information.
     */
    public void remove() {
        // The peer is deleted first, then this mark; with no peer, only this mark is deleted.
        if (peer != null) {
            info.deleteMark(peer);
        }
        info.deleteMark(this);
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String id() {
		// Always null; no identifier is kept.
		return null;
	}

}

package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IProblem;

import java.util.Iterator;

/**
 * User Code Mismatch problem.
 * 
 * 
 */
public class UserCodeProblem implements IProblem {

	final static public String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The begin index.
     */
    int _beginIdx;

    /**
     * The end index.
     */
    int _endIdx;

    /**
     * The message.
     */
    String _message;

    /**
     * Is warning.
     */
    boolean _isWarning;

    /**
     * The problem type.
     */
    String type;
    
    /**
     * Line number
     */
    private int lineNb;

    /**
     * The label
     */
    private String label;

    
    /**
     * Construct a User Code problem
     * 
     * @param beginIdx
     * @param endIdx
     * @param message
     * @param isWarning
     */
    public UserCodeProblem(int beginIdx, 
						    int endIdx, 
						    String message,
						    boolean isWarning) {
    	
        // Line number, type and label are not set here. They stay 0 or null until their setters
        // are called.
        _beginIdx = beginIdx;
        _endIdx = endIdx;
        _message = message;
        _isWarning = isWarning;
    }
    
	@Override
	public int beginIndex() {
		return _beginIdx;
	}

	@Override
	public int endIndex() {
		return _endIdx;
	}

	@Override
	public int length() {
		// Length is end minus begin, e.g. begin 10 and end 25 give 15.
		return _endIdx - beginIndex();
	}

	@Override
	public boolean isWarning() {
		return _isWarning;
	}

	@Override
	public boolean isError() {
		// Every problem is exactly one of warning or error, the opposite of the flag given at
		// construction.
		return !_isWarning;
	}

	/**
	 * Removing has no effect on this problem.
	 */
	@Override
	public void remove() {
		// nothing to do
	}

	/**
	 * Code, parameters, actions and id all return null, not empty values, so callers must handle
	 * null.
	 */
	@Override
	public String code() {
		return null;
	}

	@Override
	public String[] parameters() {
		return null;
	}

	@Override
	public String message() {
		return _message;
	}

	@Override
	public Iterator<IQuickFixAction> actions() {
		return null;
	}

	@Override
	public String id() {
		return null;
	}

	/**
	 * @return the lineNb
	 */
	public int getLineNb() {
		return lineNb;
	}

	/**
	 * @param lineNb the lineNb to set
	 */
	public void setLineNb(int lineNb) {
		this.lineNb = lineNb;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

}

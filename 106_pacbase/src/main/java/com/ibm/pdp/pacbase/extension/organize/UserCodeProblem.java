package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IProblem;

import java.util.Iterator;

/**
 * Reports a problem over a character range of user code. Only the offsets, message and severity
 * carry data. The other IProblem members return null or do nothing.
 */
public class UserCodeProblem implements IProblem {

	public static final String copyright = "Licensed Materials - Property of Acme Software Ltd.\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software Ltd. 2015.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Acme Software Ltd."; //$NON-NLS-1$

	int _beginIdx;
	int _endIdx;
	String _message;
	boolean _isWarning;
	String type;
	/**
	 * lineNb, type and label are set only through setters, so they stay 0 or null until a caller
	 * sets them.
	 */
	private int lineNb;
	private String label;

	public UserCodeProblem(int beginIdx, int endIdx, String message, boolean isWarning) {
		this._beginIdx = beginIdx;
		this._endIdx = endIdx;
		this._message = message;
		this._isWarning = isWarning;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#beginIndex()
	 */
	public int beginIndex() {
		return this._beginIdx;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#endIndex()
	 */
	public int endIndex() {
		return this._endIdx;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#length()
	 */
	public int length() {
		// Length is end minus begin, e.g. begin 10 and end 25 give 15. Nothing keeps end at or
		// after begin, so a reversed range gives a negative length.
		return this._endIdx - this.beginIndex();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#isWarning()
	 */
	public boolean isWarning() {
		return this._isWarning;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#isError()
	 */
	public boolean isError() {
		// Severity is one flag, so a problem is always exactly one of warning or error.
		return !this._isWarning;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#remove()
	 */
	public void remove() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#code()
	 */
	public String code() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#parameters()
	 */
	public String[] parameters() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#message()
	 */
	public String message() {
		return this._message;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#actions()
	 */
	public Iterator<IQuickFixAction> actions() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.IProblem#id()
	 */
	public String id() {
		return null;
	}

	/**
	 * Gets the lineNb.
	 * 
	 * @return the lineNb
	 */
	public int getLineNb() {
		return this.lineNb;
	}

	/**
	 * Sets the lineNb.
	 * 
	 * @param lineNb
	 *        the lineNb to set
	 */
	public void setLineNb(int lineNb) {
		this.lineNb = lineNb;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}

package com.ibm.pdp.framework.cobol.matching.internal;

import com.ibm.pdp.engine.IProblem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class defines a RPP user code problem.
 */
public class UserCodeProblem implements IProblem {
	
	public static final String copyright = 
		"Licensed Materials - Property of Acme Software\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Software 2015.  " +
		" All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Begin and end offsets of the problem in the checked text. length() returns their difference.
	 */
	int _beginIdx;

	int _endIdx;

	String _message;

	boolean _isWarning;

	Map<String, String> _properties;
	
	/**
	 * Constructs a new UserCodeProblem object.
	 * 
	 * @param begin
	 * @param end
	 * @param message
	 * @param isWarning
	 */
	public UserCodeProblem(int begin, int end, String message, boolean isWarning) {
		super();
		_beginIdx = begin;
		_endIdx = end;
		_message = message;
		_isWarning = isWarning;
		// Each problem gets its own empty map, so getProperties() never returns null.
		_properties = new HashMap<String, String>();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#beginIndex()
	 */
	@Override
	public int beginIndex() {
		return _beginIdx;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#endIndex()
	 */
	public int endIndex() {
		return _endIdx;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#length()
	 */
	public int length() {
		// This goes through beginIndex() rather than the field, so an override of beginIndex
		// changes the length too. For begin 10 and end 25, the length is 15.
		return _endIdx - beginIndex();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#isWarning()
	 */
	public boolean isWarning() {
		return _isWarning;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#isError()
	 */
	public boolean isError() {
		// Exactly one of isWarning() and isError() is true for every instance.
		return !_isWarning;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#remove()
	 */
	public void remove() {
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#code()
	 */
	public String code() {
		// code(), parameters(), actions() and id() all return null here, so callers must handle
		// null rather than empty values.
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#parameters()
	 */
	public String[] parameters() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#message()
	 */
	public String message() {
		return _message;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#actions()
	 */
	public Iterator<IQuickFixAction> actions() {
		return null;
	}

	public Map<String, String> getProperties() {
		// This returns the held map itself, so entries a caller adds stay on this problem.
		return _properties;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.IProblem#id()
	 */
	public String id() {
		return null;
	}

}

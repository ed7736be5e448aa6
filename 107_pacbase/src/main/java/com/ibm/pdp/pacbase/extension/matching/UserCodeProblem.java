package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IProblem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A problem spanning text positions begin to end, carrying a message, a warning flag and a
 * properties map that callers may add to.
 */
public class UserCodeProblem implements IProblem {

	int _beginIdx;
	int _endIdx;
	String _message;
	boolean _isWarning;

	/** The problem properties. */
	Map<String, String> _properties;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp.2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor.
	 * 
	 * @param begin the begin index
	 * @param end the end index
	 * @param message the problem message
	 * @param isWarning whether the problem is a warning
	 */
	public UserCodeProblem(int begin, int end, String message, boolean isWarning) {
		_beginIdx = begin;
		_endIdx = end;
		_message = message;
		_isWarning = isWarning;

		// Each problem gets its own empty map. getProperties returns it directly, so entries put
		// by callers stay with this problem.
		_properties = new HashMap<>();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int beginIndex() {
		return _beginIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	public int endIndex() {
		return _endIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	public int length() {
		// Plain end minus begin, with no check that end >= begin.
		return _endIdx - beginIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isWarning() {
		return _isWarning;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isError() {
		// Always the opposite of isWarning.
		return !_isWarning;
	}

	/**
	 * {@inheritDoc}
	 */
	public void remove() {
		// nothing to do
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String code() {
		// No code, parameters or quick-fix actions are provided. These three methods return null,
		// not empty values.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] parameters() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String message() {
		return _message;
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator<IQuickFixAction> actions() {
		return null;
	}

	/**
	 * Returns the problem properties.
	 * @return the properties
	 */
	public Map<String, String> getProperties() {
		return _properties;
	}

}

package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.kernel.IProblem;
import com.ibm.pdp.maf.rpp.kernel.Level;

/**
 * Holds one reported problem. The class offers no setters, and each value is stored exactly as
 * passed, nulls included.
 */
public class Problem implements IProblem {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
		+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * @param level Level of problem. 
	 * @param message Text describing the problem.
	 * @param location Location of the problem when available.
	 */
	public Problem(Level level, String message, String location) {
		super();
		_level = level;
		_message = message;
		_location = location;
	}

	Level _level = null;
	String _message = null;
	String _location = null;

	public Level getLevel() {
		return _level;
	}

	public String getMessage() {
		return _message;
	}

	public String getLocation() {
		return _location;
	}
}

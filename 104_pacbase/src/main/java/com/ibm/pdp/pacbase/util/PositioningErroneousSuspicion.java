/*
 * A generation problem that also records the function and sub-function involved in a suspected
 * wrong cursor positioning, set and read through plain accessors.
 */
package com.ibm.pdp.pacbase.util;

/**
 * A problem is recorded for a possible erroneous cursor positioning.
 */

public class PositioningErroneousSuspicion extends GenerationProblem {
	/**
	 * Package-private, so classes in this package can also set these fields directly; both start
	 * as null.
	 */
	String function;
	String subFunction;
	
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2016, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	public String getFunction() {
		return function;
	}
	
	public String getSubFunction() {
		return subFunction;
	}
	
	public void setFunction (String value) {
		function = value;
	}

	public void setSubFunction (String value) {
		subFunction = value;
	}
}

/*
 * Lists the five comparison relations, namely equal, strictly lower or greater, and lower or
 * greater or equal, that ITextMatcherConstraints.setTagExtremity attaches to a tag extremity
 * index.
 */
package com.ibm.pdp.engine.extension;

/**
 * This enumeration defines the kinds of constraints. 
 *
 */
public enum ConstraintType {
	Equal,
	LowerThan, 
	GreaterThan, 
	LowerOrEqual, 
	GreaterOrEqual;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

}

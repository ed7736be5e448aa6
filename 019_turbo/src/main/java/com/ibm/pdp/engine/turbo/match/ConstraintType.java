/*
 * Lists the five operators a match constraint can compare with: equality and two strict
 * comparisons, then two inclusive ones.
 */
package com.ibm.pdp.engine.turbo.match;

/**
 * A constraint operator
 *
 */
public enum ConstraintType
{
	Equal,

	LowerThan,

	GreaterThan,

	LowerOrEqual,

	/**
	 * Each constant's ordinal comes from the order it is declared in, so reordering changes
	 * ordinal() and compareTo results.
	 */
	GreaterOrEqual;

    public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}

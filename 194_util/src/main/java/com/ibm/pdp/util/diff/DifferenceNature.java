/*
 * Classifies a difference by which of its reference and modified ranges are empty; cursors off a
 * difference report Identical.
 */
package com.ibm.pdp.util.diff;

public enum DifferenceNature
{
	Identical, Insertion, Deletion, Replacement;
	
    /**
     * Copyright
     */
    static public final String copyright = "Licensed Materials - Property of Northwind Labs\n5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";

}

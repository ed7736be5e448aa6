/*
 * Shared name-and-label base for element and aggregate descriptions; DataCall and DataDefinition
 * return it without saying which kind.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface DataDescription extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getName();
	String getLabel();
}

/*
 * Component that refers to a data definition and its description, with unique, sort and identifier
 * groupings attached; Unique, Sort and Identifier each return lists of DataCall, so calls nest
 * through these groupings.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface DataCall extends DataComponent
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getName();
	String getLabel();
	DataDefinition getDataDefinition();
	DataDescription getDataDescription();

	Unique getUnique();
	Sort getSort();
	Identifier getIdentifier();
	boolean isControlValue();
}

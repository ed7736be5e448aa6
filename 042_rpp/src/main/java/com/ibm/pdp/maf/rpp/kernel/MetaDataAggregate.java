/*
 * Data definition that adds only user documentation text on top of the name, label and description
 * inherited through DataDefinition.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface MetaDataAggregate extends DataDefinition
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getUserDocumentation();
}

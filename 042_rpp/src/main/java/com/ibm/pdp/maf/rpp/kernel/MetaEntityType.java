/*
 * Data definition listing type names as plain strings, plus documentation; DescriptionType pairs
 * one of these with a field.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface MetaEntityType extends DataDefinition
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	List<String> getTypeNames();
	String getUserDocumentation();
}

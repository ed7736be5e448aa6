/*
 * Pairs a meta entity type with a field; RadicalElement returns a list of these from
 * getDescriptionTypes, and MetaEntityType supplies type names and documentation.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface DescriptionType extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	MetaEntityType getMetaEntityType();
	Field getField();
}

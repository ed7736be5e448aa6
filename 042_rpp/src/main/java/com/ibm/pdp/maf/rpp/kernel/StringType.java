/*
 * Simple string type bounded by a maximum length and a case rule from StringCaseValues;
 * ReferenceType extends it.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface StringType extends SimpleType
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	int getMaxLength();
	StringCaseValues getCase();
}

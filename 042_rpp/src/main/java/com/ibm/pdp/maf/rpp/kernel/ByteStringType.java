/*
 * Simple type for raw byte data whose only declared constraint is a maximum length, returned as a
 * plain int.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface ByteStringType extends SimpleType
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	int getMaxLength();
}

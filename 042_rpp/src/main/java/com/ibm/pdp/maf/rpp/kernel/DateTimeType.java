/*
 * Simple type for dates and times whose only declared attribute is a format, given as a string.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface DateTimeType extends SimpleType
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getFormat();
}

/*
 * Timestamp value returned as text; TimeStampType declares string bounds for it, while
 * DateTimeType declares a format instead.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface TimeStampValue extends AbstractValue
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getValue();
}

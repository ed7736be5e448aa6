/*
 * Simple decimal type whose lower and upper bounds are kept as strings, so they carry no binary
 * floating-point rounding.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface DecimalType extends SimpleType
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getMinValue();
	String getMaxValue();
}

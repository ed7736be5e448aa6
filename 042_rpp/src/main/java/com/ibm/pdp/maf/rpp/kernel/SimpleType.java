/*
 * Marker base with no methods for the byte, date, decimal, float, integer, string and timestamp
 * types; DataElementDescription returns it.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface SimpleType extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}

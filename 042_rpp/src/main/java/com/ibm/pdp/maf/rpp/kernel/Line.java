/*
 * Entry with a type string, a description and a link to another radical element; MetaEntity and
 * UserEntity both list them through getGCLines.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface Line extends Element 
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2015, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getLineType();
	String getDescription();
	RadicalElement getLinkedEntity();
}

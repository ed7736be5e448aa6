/*
 * Marks a screen subschema line as a data element call, adding no accessors to those inherited
 * from PacAbstractCSLine.
 */
package com.ibm.pdp.mdl.pacbase;

/**
 * Data element call of a screen SubSchema
 */
public interface PacCSLineDataElementCall extends PacAbstractCSLine
{
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5724-T07\n" + 
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

} // PacCSLineDataElementCall

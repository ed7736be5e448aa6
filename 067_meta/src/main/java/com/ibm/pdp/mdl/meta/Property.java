/*
 * Holds one name/value pair of strings attached to an artifact or a reference.
 */
package com.ibm.pdp.mdl.meta;

/**
 * Property
 */
public interface Property {

	/**	
	 *  copyright management
	 */
	String copyright = 
		"Licensed Materials - Property of IBM\n" +	
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Property name constant "context", for use with the getProperty(String) lookups on artifacts
	 * and references.
	 */
	String _CONTEXT = "context";
	
	String getName();
	void setName(final String name);
	
	String getValue();
	void setValue(final String value);
	
}

/*
 * Holds a named facet with an alias, a property name and a known id, all plain strings set and
 * read through paired accessors.
 */
package com.ibm.pdp.mdl.meta;

/**
 * Facet
 */
public interface Facet {

	/**	
	 *  copyright management
	 */
	String copyright = 
		"Licensed Materials - Property of IBM\n" +	
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	String getName();
	void setName(final String name);
	
	String getAlias();
	void setAlias(final String alias);
	
	String getProperty();
	void setProperty(final String property);
	
	/**
	 * FacetImpl returns "" here and from the other getters when nothing was set.
	 */
	String getKnownId();
	void setKnownId(final String knownId);
	
}

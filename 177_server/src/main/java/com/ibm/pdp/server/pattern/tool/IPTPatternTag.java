/*
 * Names the XML elements and attributes shared by the pattern parser and serializer: a patterns
 * root holding pattern elements, each with version, name, formatted and whereClause attributes,
 * and index children carrying name and value attributes.
 */
package com.ibm.pdp.server.pattern.tool;

public interface IPTPatternTag {
	
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2010, 2015.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor.";

	/**
     * Tags des Patterns
     */
	static final String _TAG_PATTERNS =  "patterns";
	static final String _TAG_PATTERN =  "pattern";
	static final String _TAG_VERSION =  "version";
	/**
	 * The name attribute serves on both pattern and index elements.
	 */
	static final String _TAG_NAME =  "name";
	static final String _TAG_FORMATTED =  "formatted";
	static final String _TAG_INDEX =  "index";
	static final String _TAG_VALUE =  "value";
	static final String _TAG_WHERE_CLAUSE =  "whereClause";

}

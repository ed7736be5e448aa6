/*
 * String constants for link information: names for entry points, generation relations and outputs,
 * references and sub-references, and the project, package, name, type, timestamp and relation keys
 * that describe them.
 */
package com.ibm.pdp.pdppath.properties;

/**
 * Constants definition for link information
 *
 */
public interface ILinkConstants {

	public static final String ENTRY_POINT = "entrypoint";
	public static final String GENERATION_RELATION_NAME = "generation";
	public static final String STOP_SAX_PARSING = "stop_sax_parsing";
	
	public static final String GENERATION_OUTPUT = "generation_output";
	
	/**
	 * Holds the same string as IPdpPathTag._TAG_VERSION, so a comparison by value cannot tell the
	 * two apart.
	 */
	public static final String VERSION = "version";
	
	/**
	 * REFS is the only value here that starts with a capital letter, so an exact string match
	 * needs the capital R.
	 */
	public static final String REFS = "Refs";
	public static final String SUB_REF = "subRef";
	public static final String PROJECT = "project";
	public static final String LOGICAL_PACKAGE_MODE = "logical_package";
	public static final String PACKAGE = "package";
	public static final String NAME = "name";
	public static final String TYPE = "type";
	public static final String TIMESTAMP = "timestamp";
	public static final String RELATION = "relation";
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5724-T07
    (C) Copyright IBM Corp. 2011, 2012.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";
}

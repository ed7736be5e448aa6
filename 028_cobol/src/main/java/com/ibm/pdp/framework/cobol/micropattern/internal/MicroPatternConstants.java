/*
 * Shared string constants for micro-pattern code: the domain namespace, property key names, the
 * procedure and working-storage continuation tag names, and fixed runs of spaces for building
 * indented lines.
 */
package com.ibm.pdp.framework.cobol.micropattern.internal;

/**
 * Holds constants only, so implementing classes can refer to them unqualified.
 */
public interface MicroPatternConstants {

	/** The copyright string */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
		+ "Contract with IBM Corp."; //$NON-NLS-1$

	/** Pdp domain namespace */
	public static final String NAMESPACE = "com.ibm.pdp.pacbase";

	/** Property "_from" */
	public static final String PROPERTY_FROM = "_from";
	
	/** Property "_erase" */
	public static final String PROPERTY_ERASE = "_erase";

	/** Property "DOT" */
	public static final String PROPERTY_DOT = "DOT";

	/** Property "DOT_IN_OPERANDES" */
	public static final String DOT_IN_OPERANDES = "DOT_OPERANDES";

	/** Property "NEW_SYNTAX_HEADER" */
	public static final String NEW_SYNTAX_HEADER = "NEW_SYNTAX_HEADER";

	/** Property "FIRST_ZONE" */
	public static final String FIRST_ZONE = "FIRST_ZONE";

	/** Property "OPERANDES" */
	public static final String OPERANDES = "OPERANDES";

	/** procedure tag name */
	public static final String ProcedureTag = "PROCEDURE";
	
	/**
	 * Runs of spaces whose names give their widths, with no eight- or fifteen-space entry;
	 * StartingLine is as wide as ELEVEN_SPACES.
	 */
	public static final String StartingLine = "           ";
	public static final String SEVEN_SPACES = "       ";
	public static final String NINE_SPACES = "         ";
	public static final String TEN_SPACES = "          ";
	public static final String ELEVEN_SPACES = "           ";
	public static final String TWELVE_SPACES = "            ";
	public static final String THIRTEEN_SPACES = "             ";
	public static final String FOURTEEN_SPACE = "              ";
	
	public static final String SIXTEEN_SPACES = "                ";
	
	public static final String TAG_NAME_WSS_CONTINUATION = "WSS-CONTINUATION";

}

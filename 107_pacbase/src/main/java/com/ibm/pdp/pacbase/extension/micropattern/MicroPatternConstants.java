/*
 * Holds shared string constants for micro-pattern handling: attribute keys, a tag name and runs of
 * spaces for laying out COBOL columns. The shown header helper writes the FIRST_ZONE value first
 * as a quoted zone, then every other attribute as name="value", leaving out FIRST_ZONE, DOT and
 * DOT_OPERANDES.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public interface MicroPatternConstants {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + // $NON-NLS-1$
													"5725-H03\n" + // $NON-NLS-1$
													"(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n" + // $NON-NLS-1$
													"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; // $NON-NLS-1$

	public static final String NAMESPACE = "com.ibm.pdp.pacbase";

	public static final String PROPERTY_FROM = "_from";
	public static final String PROPERTY_ERASE = "_erase";

	/**
	 * Common constants for DOT attribute
	 */
	public static final String PROPERTY_DOT = "DOT";
	/**
	 * Attributes stored under this key or under DOT are never written by the header helper, so a
	 * rebuilt header drops them.
	 */
	public static final String DOT_IN_OPERANDES = "DOT_OPERANDES";

	/**
	 * Constants for FIRST ZONE attribute of header declaration
	 */
	public static final String FIRST_ZONE = "FIRST_ZONE";

	/**
	 * Operandes declaration
	 */
	public static final String OPERANDES = "OPERANDES";

	/**
	 * Tag of PROCEDURE clause
	 */
	public static final String ProcedureTag = "PROCEDURE";

	/**
	 * Holds the same run of spaces as ELEVEN_SPACES.
	 */
	public static final String StartingLine = "           ";

	public static final String SEVEN_SPACES = "       ";

	public static final String NINE_SPACES = "         ";

	public static final String TEN_SPACES = "          ";

	public static final String ELEVEN_SPACES = "           ";

	public static final String TWELVE_SPACES = "            ";

	public static final String FOURTEEN_SPACE = "              ";

	public static final String SIXTEEN_SPACES = "                ";

	/**
	 * The tag name of WSS-CONTINUATION field
	 */
	public static final String TAG_NAME_WSS_CONTINUATION = "WSS-CONTINUATION";
}

/*
 * Holds shared string constants for the macro tools: attribute key names, three newline
 * conventions and an initial generated-info markup string.
 */
package com.ibm.pdp.macro.common;

/**
 * <p align="left">
 * PDP macro constants
 * </p>
 *
 */
public class PdpMacroConstants {

	public static final String NAME       = "name";
	public static final String MSP        = "msp";
	public static final String SORT       = "sort";
	public static final String ACTION     = "action";
	public static final String PARAMS     = "params";
	public static final String ORIGINE    = "origine";
	public static final String MODEL      = "model";
	public static final String TYPE       = "type";
	public static final String TECHNICTAG = "technicTag";
	public static final String MERGE_PRIORITY = "mergePriority";
	// for different newlines
	public static final String NEW_LINE_WIN = "\r\n";
	/**
	 * Controler starts with NEW_LINE_WIN as its newline, and setNewLine can switch it to one of
	 * these; the Mac form is a lone carriage return, the Unix form a lone line feed.
	 */
	public static final String NEW_LINE_MAC = "\r";
	public static final String NEW_LINE_UNIX = "\n";

	/**
	 * An empty GeneratedInfo element with both of its attributes set to true.
	 */
	public static final String INIT_CBLMSP= "<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\"></GeneratedInfo>";
	
	
	public static final String	copyright = "Licensed Materials - Property of Sample Software\n"
												+ "5725-H03\n"
												+ "(C) Copyright Sample Software 2010, 2013.   All rights reserved.\n"
												+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software.";
	
}

/*
 * Holds the localized labels for the function insertion and modification actions of the CS server
 * editor. NLS fills each public static field from the editor messages bundle when the class loads.
 * ShowFunction picks among these labels by its position code, and most of them are used as bind
 * patterns that take the function label as an argument.
 */
package com.ibm.pdp.pacbase.csserver.editors;

import org.eclipse.osgi.util.NLS;

public class CSServerNodesEditorMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csserver.editors.messages"; //$NON-NLS-1$

	/**
	 * Labels for positions 3 and 4; the action returns them without binding.
	 */
	public static String	ADD_FUNCTION_BEGIN;
	public static String	ADD_AFTER_COMMENT;
	
	public static String	ADD_FUNCTION;
	public static String	ADD_FUNCTION_BEFORE;
	public static String	MODIFY_FUNCTION;
	public static String	ADD_FUNCTION_AFTER;
	
	public static String	ADD_SUB_FUNCTION;
	public static String	ADD_SUB_FUNCTION_BEFORE;
	public static String	MODIFY_SUB_FUNCTION;
	public static String	ADD_SUB_FUNCTION_AFTER;
	
	/**
	 * Labels for positions 8 to 11, the sub-function insertions.
	 */
	public static String	INSERT_SUB_FUNCTION_AFTER_LINE;
	public static String	INSERT_SUB_FUNCTION_AFTER_POINT;
	public static String	INSERT_SUB_FUNCTION_AFTER_COMMENT;
	public static String	INSERT_SUB_FUNCTION_AFTER_CURSOR;

	/**
	 * Label for position 12, the encapsulation action.
	 */
	public static String	ENCAPSULATE_LINES_INSIDE;

	public static String	RELATIVE_ADDITIONS;

	/**
	 * Fields with no matching key in the bundle are not filled from it.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, CSServerNodesEditorMessages.class);
	}

	private CSServerNodesEditorMessages ()
	{}

	public static final String copyright =
			"Licensed Materials - Property of IBM\n" +
			"5724-T07\n" +
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
}

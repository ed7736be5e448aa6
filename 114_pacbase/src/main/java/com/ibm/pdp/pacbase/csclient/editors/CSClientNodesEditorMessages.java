/*
 * Holds the menu labels for the function and sub-function insertion actions, filled from the
 * messages bundle when the class is first loaded.
 */
package com.ibm.pdp.pacbase.csclient.editors;

import org.eclipse.osgi.util.NLS;

public class CSClientNodesEditorMessages extends NLS {

	/**
	 * NLS.initializeMessages gives each public static String field the bundle value whose key
	 * equals the field name, so renaming a field means renaming its key too.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csclient.editors.messages";

	public static String ADD_FUNCTION_BEGIN;
	public static String ADD_AFTER_COMMENT;
	public static String ADD_FUNCTION;
	public static String ADD_FUNCTION_BEFORE;
	public static String MODIFY_FUNCTION;
	public static String ADD_FUNCTION_AFTER;
	
	/**
	 * Labels that show a function code are formatted with NLS.bind and one argument, while
	 * ADD_FUNCTION_BEGIN and ADD_AFTER_COMMENT are shown as they stand.
	 */
	public static String ADD_SUB_FUNCTION;
	public static String ADD_SUB_FUNCTION_BEFORE;
	public static String MODIFY_SUB_FUNCTION;
	public static String ADD_SUB_FUNCTION_AFTER;
	
	public static String INSERT_SUB_FUNCTION_AFTER_LINE;
	public static String INSERT_SUB_FUNCTION_AFTER_POINT;
	public static String INSERT_SUB_FUNCTION_AFTER_COMMENT;
	public static String INSERT_SUB_FUNCTION_AFTER_CURSOR;
	
	public static String ENCAPSULATE_LINES_INSIDE;
	public static String RELATIVE_ADDITIONS;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, CSClientNodesEditorMessages.class);
	}

	/**
	 * The constructor is private because the class only carries static fields.
	 */
	private CSClientNodesEditorMessages() {
	}

}

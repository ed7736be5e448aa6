/*
 * Holds the dialog editors' menu labels as static fields, which the static initializer fills from
 * the properties bundle when the class loads, matching each public static String field by name to
 * a key.
 */
package com.ibm.pdp.pacbase.dialog.editors;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Text for Dialog nodes editors
 */
public class DialogNodesEditorMessages extends NLS {
	
	/**
	 * Base name of the properties bundle; NLS resolves it on the classpath along with its locale
	 * variants.
	 */
	private static final String BUNDLE_NAME = 
		"com.ibm.pdp.pacbase.dialog.editors.messages"; //$NON-NLS-1$

    /**
     * Renaming a field without renaming its bundle key leaves that field without its text; these
     * first two are shown unformatted.
     */
    public static String ADD_FUNCTION_BEGIN;
    public static String ADD_AFTER_COMMENT;
	/**
	 * Through ENCAPSULATE_LINES_INSIDE these are templates formatted with NLS.bind, with the
	 * detail text or function code as the single argument.
	 */
	public static String ADD_FUNCTION;
	public static String ADD_FUNCTION_BEFORE;
	public static String MODIFY_FUNCTION;
	public static  String ADD_FUNCTION_AFTER;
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
	
	/**
	 * The copyright string
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	// static code to initialize the class
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DialogNodesEditorMessages.class);
		
	}
	
	/*
	 * Ctor
	 */
	private DialogNodesEditorMessages() {
	}


	
}

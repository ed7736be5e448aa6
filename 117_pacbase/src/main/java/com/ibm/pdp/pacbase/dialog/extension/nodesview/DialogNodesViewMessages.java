/*
 * Holds the localized menu labels of the dialog nodes view as static strings. Eclipse NLS fills
 * them from the messages bundle when the class loads, matching each public static String field to
 * the bundle key of the same name.
 */
package com.ibm.pdp.pacbase.dialog.extension.nodesview;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for DialogNodesView.
 * 
 */
public class DialogNodesViewMessages extends NLS {
	
	/** Bundle name. */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialog.extension.nodesview.messages"; //$NON-NLS-1$

	/** Menu messages. */
	public static String ADD_FUNCTION_BEGIN;
	public static String ADD_FUNCTION;
	public static String ADD_FUNCTION_BEFORE;
	public static String MODIFY_FUNCTION;
	public static String ADD_FUNCTION_AFTER;
	public static String ADD_SUB_FUNCTION;
	public static String ADD_SUB_FUNCTION_BEFORE;
	public static String MODIFY_SUB_FUNCTION;
	public static String ADD_SUB_FUNCTION_AFTER;
	public static String INSERT_SUB_FUNCTION_INSIDE;
	public static String RELATIVE_ADDITIONS;

	public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5724-T07\n"
        + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DialogNodesViewMessages.class);
	}

	/**
	 * Private, so the class serves only as a holder of static messages.
	 */
	private DialogNodesViewMessages() {}
}

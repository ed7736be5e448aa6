/*
 * Holds the translatable labels for the nodes-view actions; the static initializer fills each
 * public static String field from the bundle named by BUNDLE_NAME, matching fields to keys by
 * name, so a renamed field needs a matching key.
 */
package com.ibm.pdp.pacbase.csclient.extension.nodesview;

import org.eclipse.osgi.util.NLS;

public class CSClientNodesViewMessages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csclient.extension.nodesview.messages"; //$NON-NLS-1$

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
	
	
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" +
    "5724-T07\n" + 
    "(C) Copyright Examplesoft 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure "  
    + "restricted by GSA ADP Schedule Contract with Examplesoft.";


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, CSClientNodesViewMessages.class);
	}

	/**
	 * Private: the class only carries static fields and is never instantiated.
	 */
	private CSClientNodesViewMessages() {
	}
}

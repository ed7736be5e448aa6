/*
 * Holds the localized labels for the batch nodes-view actions. The static block has Eclipse NLS
 * fill each public static String field from the BUNDLE_NAME properties bundle by matching each
 * field name to a key. Callers must read the fields only through this class, so that loading
 * happens first.
 */
package com.ibm.pdp.pacbase.batch.nodesview;

import org.eclipse.osgi.util.NLS;

public class BatchNodesViewMessages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.batch.nodesview.batch_nodesview_messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle, so renaming a field changes which message it
	 * receives.
	 */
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

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" 
		+ "5724-T07\n" 
		+ "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" 
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private BatchNodesViewMessages() {
		// Do not instantiate
	}
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, BatchNodesViewMessages.class);
	}
}

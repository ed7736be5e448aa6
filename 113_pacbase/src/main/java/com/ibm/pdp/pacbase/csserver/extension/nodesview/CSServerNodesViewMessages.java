/*
 * Holds the localized labels for the server nodes view actions. When the class loads, the static
 * block has Eclipse NLS fill each public static String field from the messages bundle, matching
 * field names to keys.
 */
package com.ibm.pdp.pacbase.csserver.extension.nodesview;

import org.eclipse.osgi.util.NLS;

/**
 * Pacbase Server Nodes View Messages.
 * 
 */
public class CSServerNodesViewMessages extends NLS {
    
	/**
	 * Base name of the properties bundle. Its keys must match the field names below, or the labels
	 * are not found.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csserver.extension.nodesview.messages"; //$NON-NLS-1$

    /**
     * Each field is assigned by NLS.initializeMessages. A field with no matching key gets a
     * missing-message placeholder text instead of a label.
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

    public static final String copyright = 
    "Licensed Materials - Property of IBM\n5724-T07\n" +
    "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corp.";

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, CSServerNodesViewMessages.class);
    }

    /**
     * Private because the class is used only through its static fields.
     */
    private CSServerNodesViewMessages() {
    }
}

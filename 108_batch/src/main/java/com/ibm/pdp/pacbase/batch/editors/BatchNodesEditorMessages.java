package com.ibm.pdp.pacbase.batch.editors;

import org.eclipse.osgi.util.NLS;

/**
 * The class BatchNodesEditorMessages encapsulates accessing to the messages bundle.
 */
public class BatchNodesEditorMessages extends NLS {

	/** the bundle name. */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.batch.editors.batch_editors_messages"; //$NON-NLS-1$

	/**
	 * Each field name is also a key in the bundle. The fields must stay public, static and
	 * non-final so NLS can assign them.
	 */
	public static String ADD_FUNCTION_BEGIN;

	public static String ADD_AFTER_COMMENT;

	public static String ADD_FUNCTION;

	public static String ADD_FUNCTION_BEFORE;

	public static String MODIFY_FUNCTION;

	public static String ADD_FUNCTION_AFTER;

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

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5724-T07\n" + "(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	// static block to initialize the constants from resource file
	static {
		// Runs on first use of the class, so reading any message field loads the bundle.
		NLS.initializeMessages(BUNDLE_NAME, BatchNodesEditorMessages.class);
	}

	/**
	 * Instantiates a new batch nodes editor messages.
	 */
	private BatchNodesEditorMessages() {
	}
}

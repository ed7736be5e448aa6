/*
 * Holds translatable UI labels for the macro plug-in: each public static String field is filled by
 * the Eclipse NLS loader from the message bundle named by BUNDLE_NAME when the class is first
 * initialized, so callers just read the fields.
 */
package com.ibm.pdp.macro.common.nls;

import org.eclipse.osgi.util.NLS;

public class MacroLabels extends NLS {
	
	/**
	 * Base name of the properties bundle; each key in it is matched to the field of the same name
	 * in this class.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.macro.common.nls.Macro"; //$NON-NLS-1$

	public static String ERROR_XML;
	
	public static String NODES;
	
	public static String SKELETON;
	
	public static String SYNCHRONIZATION_ACTION;

	public static String GENERATE_PAGE_HEADER;

	public static String SELECT_ALL;

	public static String NONE;
	/** The tag actions of the macro outline and their dialogs */
	public static String NAME_CONFLICT;
	public static String OVERRIDE_NODE;
	public static String NEW_NAME;
	public static String LINE_NUMBER;
	public static String LINE_NUMBER_CHOICE_TITLE;
	public static String INSERT_CODE;
	public static String TAG_ALREADY_EXISTS;
	public static String SINGLE_TAG_TITLE;
	public static String RENAME_TAG_TITLE;
	public static String PASTE_NOT_AUTHORIZED;

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	static {
		// Runs once during class initialization, before any field can be read, so the labels are
		// loaded as soon as MacroLabels is first referenced.
		NLS.initializeMessages(BUNDLE_NAME, MacroLabels.class);
	}

}

package com.ibm.pdp.macro.common.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Message class: each public static String is filled from the key of the same name in the Macro
 * bundle.
 */
public class MacroLabels extends NLS {
	
	private static final String BUNDLE_NAME = "com.ibm.pdp.macro.common.nls.Macro"; //$NON-NLS-1$

	public static String ERROR_XML;
	
	public static String NODES;
	
	public static String SKELETON;
	
	public static String SYNCHRONIZATION_ACTION;

	public static String GENERATE_PAGE_HEADER;

	public static String SELECT_ALL;

	public static String NONE;

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	static {
		// Runs once when the class loads, so the label fields are set before any read.
		NLS.initializeMessages(BUNDLE_NAME, MacroLabels.class);
	}

}

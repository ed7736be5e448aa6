package com.ibm.pdp.macro.common.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Manager of language files
 */
public class MacroLabels extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.macro.common.nls.Macro"; //$NON-NLS-1$

	/**
	 * Field names must match keys in the Macro bundle. NLS fills them in the static initializer
	 * below.
	 */
	public static String ERROR_XML;

	public static String NODES;
	
	public static String SKELETON;
	public static String SYNCHRONIZATION_ACTION;

    /**
     * Initialize messages
     */
    static {
        // load message values from bundle file
        NLS.initializeMessages(BUNDLE_NAME, MacroLabels.class);
    }

}

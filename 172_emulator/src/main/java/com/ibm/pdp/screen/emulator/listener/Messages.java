/*
 * Holds localized message strings for the screen emulator listener; on first use of the class, the
 * static block asks NLS to fill every public static String field from a properties bundle by
 * matching each field name to a key.
 */
package com.ibm.pdp.screen.emulator.listener;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the screen emulator listener
 */
public class Messages extends NLS {

    /** Copyright Header */
    public static final String copyright="Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * NLS resolves this base name to a messages properties file in this package.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.screen.emulator.listener.messages"; //$NON-NLS-1$
	
	// messages ...
	public static String ALREADY_BIND;
	/**
	 * A field renamed here needs its bundle key renamed to match, or it receives no translated
	 * text.
	 */
	public static String _WRONG_FIELD_TITLE;
	public static String _WRONG_FIELD_MESSAGE;
	public static String _WRONG_FIELD_LENGTH;
	public static String _WRONG_FIELD_ROW;
	public static String _WRONG_FIELD_COLUMN;
	public static String _WRONG_FIELD_COLUMN_LENGTH;
	public static String _WRONG_FIELD_OVERLAP;
	public static String _LINE;
	public static String _COLUMN;
	public static String _LENGTH;
	public static String _LABEL;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}

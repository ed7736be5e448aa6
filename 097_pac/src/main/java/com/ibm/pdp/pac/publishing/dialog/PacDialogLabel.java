/*
 * Holds the localized dialog texts as public static String fields. The static initializer fills
 * them from the PacDialog message bundle, giving each field the bundle entry of the same name, and
 * the two helpers format those texts.
 */
package com.ibm.pdp.pac.publishing.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Dialog labels
 * 
 */
public class PacDialogLabel {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

 	public static String _SCHEMA_DIALOG_TITLE;
	public static String _SCHEMA_DIALOG_DESC;
	public static String _SHOW_ATTRIBUTES;
	public static String _HIDE_ATTRIBUTES;
	public static String _SHOW_COMPOSITION;
	public static String _HIDE_COMPOSITION;
	public static String _SHOW_AGGREGATION;
	public static String _HIDE_AGGREGATION;

	public static String _SESSION_DIALOG_TITLE;
	public static String _SESSION_DIALOG_DESC;
	public static String _SESSION_LABEL;
	public static String _REMOVE;

	public static String _HISTORY_DIALOG_TITLE;
	public static String _HISTORY_DIALOG_DESC;
	public static String _HISTORY_SESSION_LABEL;
	
	private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.publishing.dialog.PacDialog";

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacDialogLabel.class);
	}

	/**
	 * The argument is the message text itself, such as one of the fields above, not a bundle key.
	 * NLS.bind replaces {0}-style placeholders with the bindings, as the session description does
	 * with the session label.
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}
	
	public static String getString(String key, Object[] bindings) {
		return NLS.bind(key, bindings);
	}

}

/*
 * Holds the translatable strings of the description export wizard. The static initializer has NLS
 * fill each public static non-final String field from the properties bundle named by _BUNDLE_NAME,
 * matching entries by field name. The getString methods then format such a loaded text with
 * optional arguments.
 */
package com.ibm.pdp.pac.description.wizard;

import org.eclipse.osgi.util.NLS;

public class PacDescriptionWizardLabel {

	public static final String copyright = 
			"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 2017, 2021.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * The initial values equal the field names and are replaced when NLS loads the bundle.
	 */
	public static String _EXPORT_WIZARD_DESCRIPTION_TITLE = "_EXPORT_WIZARD_DESCRIPTION_TITLE"; //$NON-NLS-1$
	
	public static String _EXPORT_DESCRIPTION_PAGE_TITLE = "_EXPORT_DESCRIPTION_PAGE_TITLE"; //$NON-NLS-1$
	public static String _EXPORT_DESCRIPTION_PAGE_DESC = "_EXPORT_DESCRIPTION_PAGE_DESC"; //$NON-NLS-1$
	public static String _DESCRIPTION = "_DESCRIPTION"; //$NON-NLS-1$
	public static String _ALL_SELECTED = "_ALL_SELECTED"; //$NON-NLS-1$
	public static String _NONE_SELECTED = "_NONE_SELECTED"; //$NON-NLS-1$
	public static String _DESTINATION_FOLDER = "_DESTINATION_FOLDER"; //$NON-NLS-1$
	public static String _DESCRIPTION_DESTINATION_FOLDER = "_DESCRIPTION_DESTINATION_FOLDER"; //$NON-NLS-1$
	public static String _BROWSE = "_BROWSE"; //$NON-NLS-1$
	public static String _LALPACDAG = "_LALPACDAG"; //$NON-NLS-1$
	/**
	 * These three fields start null and get their text only from the bundle load.
	 */
	public static String _EXPORT_DESCRIPTION_JOB;
	public static String _EXPORT_DESCRIPTION_ERROR_TITLE; 
	public static String _EXPORT_DESCRIPTION_ERROR_LABEL; 
	public static String _DESCRIPTION_DESTINATION_FOLDER_NOTFOUND = "_DESCRIPTION_DESTINATION_FOLDER_NOTFOUND"; //$NON-NLS-1$
	public static String _DESCRIPTION_DESTINATION_FOLDER_ERROR = "_DESCRIPTION_DESTINATION_FOLDER_ERROR"; //$NON-NLS-1$
	
	public static String _EXPORT_DESCRIPTION_LSFILE_TITLE = "_EXPORT_DESCRIPTION_LSFILE_TITLE"; //$NON-NLS-1$
	
	
	/**
	 * Base name of the properties bundle read when the class is loaded.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.description.wizard.PacDescriptionWizard"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PacDescriptionWizardLabel.class);
	}
	
	
	/**
	 * The argument is used as the message text itself, not looked up as a key; null bindings are
	 * treated as no arguments.
	 */
	public static String getString(String key_p) {
		return NLS.bind(key_p, (Object[]) null);
	}
	
	/**
	 * Substitutes array entries into {0}, {1} placeholders; for example, a text "Export {0}" with
	 * {"A"} gives "Export A".
	 */
	public static String getString(String key_p, Object[] array) {
		return NLS.bind(key_p, array);
	}
}

/*
 * Holds the localized texts of the publishing and schema wizards: button captions, page titles and
 * descriptions, group names, output choices and validation messages. Each public static field is
 * filled by the NLS loader from the bundle entry of the same name when the class loads. getString
 * then formats an entry with optional arguments.
 */
package com.ibm.pdp.pac.publishing.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * NLS labels: each field is set from the bundle entry named like it.
 */
public class PacPublishWizardLabel {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Field names must match the bundle keys exactly; when a field has no entry, the NLS loader
	 * sets it to a placeholder message rather than failing.
	 */
	public static String _ADVANCED;
	public static String _ALL_SELECTED;
	public static String _BROWSE;
	public static String _DOWN;
	public static String _EMPTY_HISTORY;
	public static String _EMPTY_SESSION;
	public static String _EXTERNAL_FILE_OUTPUT;
	public static String _EXTERNAL_FOLDER_OUTPUT;
	public static String _HISTORY;
	public static String _HISTORY_DETAILS;
	public static String _LOCAL_OUTPUT;
	public static String _NB_PUBLISHED_INSTANCES;
	public static String _NONE_SELECTED;
	public static String _NO_OUTPUT_FILE;
	public static String _NO_OUTPUT_FOLDER;
	public static String _ORGANIZE_CONTENT;
	public static String _OUTPUT_CONTAINER_NOT_EXIST;
	public static String _OUTPUT_CSV;
	public static String _OUTPUT_FILE;
	public static String _OUTPUT_FORM;
	public static String _OUTPUT_HTML;
	public static String _OUTPUT_LIST;
	public static String _OUTPUT_XML;
	public static String _PUBLISH_CONTENT_GROUP;
	public static String _PUBLISH_FORMAT_GROUP;
	public static String _PUBLISH_INSTANCES;
	public static String _PUBLISH_ORDER_PAGE_DESC;
	public static String _PUBLISH_ORDER_PAGE_TITLE;
	public static String _PUBLISH_OUTPUT_GROUP;
	public static String _PUBLISH_OUTPUT_PAGE_DESC;
	public static String _PUBLISH_OUTPUT_PAGE_TITLE;
	public static String _PUBLISH_SELECTION_PAGE_DESC;
	public static String _PUBLISH_SELECTION_PAGE_TITLE;
	public static String _PUBLISH_SESSION_PAGE_DESC;
	public static String _PUBLISH_SESSION_PAGE_TITLE;
	public static String _REMOVE;
	public static String _SCHEMA_CLASSES;
	public static String _SCHEMA_CLASS_PAGE_DESC;
	public static String _SCHEMA_CLASS_PAGE_TITLE;
	public static String _SCHEMA_CONTENT;
	public static String _SCHEMA_CONTENT_PAGE_DESC;
	public static String _SCHEMA_CONTENT_PAGE_TITLE;
	public static String _SELECT_HISTORY;
	public static String _SERIALIZE_REF;
	public static String _SESSION;
	public static String _SESSION_TITLE;
	public static String _TREE_STRUCTURED_OUTPUT;
	public static String _UP;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.publishing.wizard.PacPublishWizard"; //$NON-NLS-1$

	static {
		// This runs once, on first use of the class, so every field is set before a caller reads
		// it.
		NLS.initializeMessages(_BUNDLE_NAME, PacPublishWizardLabel.class);
	}

	public static String getString(String key) {
		// Passing no bindings is meant for texts without placeholders.
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * The key parameter is the loaded field value, not a bundle key name; the bindings fill its
	 * numbered placeholders such as {0}.
	 */
	public static String getString(String key, Object[] bindings) {
		return NLS.bind(key, bindings);
	}
}

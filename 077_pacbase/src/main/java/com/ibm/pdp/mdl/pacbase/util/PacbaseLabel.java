/*
 * Holds the Pacbase model's labels and messages as public static String fields that Eclipse NLS
 * fills in when the class is initialized. The static initializer passes the bundle base name and
 * this class to NLS.initializeMessages. That call reads the matching properties file and assigns
 * each entry to the field named like its key. The two getString helpers do no lookup of their own:
 * one returns its argument, the other formats it with NLS.bind.
 */
package com.ibm.pdp.mdl.pacbase.util;

import org.eclipse.osgi.util.NLS;

/**
 * MDL PACBASE Label management.
 */
public class PacbaseLabel extends NLS {
	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Labels for the entity kinds, one field per kind. Each gets its text from the bundle entry
	 * whose key equals the field name, so renaming a field without renaming its key leaves it
	 * without its bundle text.
	 */
	public static String _PAC_DATA_ELEMENT_TYPE;
	public static String _PAC_DATA_AGGREGATE_TYPE;
	public static String _PAC_DATA_UNIT_TYPE;
	public static String _PAC_PROGRAM_TYPE;
	public static String _PAC_MACRO_TYPE;
	public static String _PAC_LIBRARY_TYPE;
	public static String _PAC_REPORT_TYPE;
	public static String _PAC_BLOCK_BASE_TYPE;
	public static String _PAC_DIALOG_TYPE;
	public static String _PAC_DIALOG_SERVER_TYPE;
	public static String _PAC_SERVER_TYPE;
	public static String _PAC_SCREEN_TYPE;
	public static String _PAC_TEXT_TYPE;
	public static String _PAC_INPUT_AID_TYPE;
	public static String _PAC_ERROR_LABEL_TYPE;
	public static String _PAC_COPYBOOK_TYPE;
	public static String _PAC_DIALOG_CM_TYPE;
	public static String _PAC_COMMUNICATION_MONITOR_TYPE;
	public static String _PAC_DIALOGFOLDER_TYPE;
	public static String _PAC_FOLDER_TYPE;
	public static String _PAC_DIALOGFOLDERVIEW_TYPE;
	public static String _PAC_FOLDERVIEW_TYPE;
	
	/**
	 * Further labels and messages, filled by the same key-to-field rule. Adding one means adding
	 * both a field here and a key in the bundle.
	 */
	public static String _MISSING_LABEL;
	public static String _PAC_ERROR_VARIANT;
	public static String _PAC_DEPRECATED_VARIANT;
	public static String _PAC_UNSUPPORTED_VARIANT;
	public static String _PAC_NO_VARIANT;
	public static String _PAC_UNSUPPORTED_OPTION;
	public static String _PAC_UNSUPPORTED_TYPE;	
	public static String _CR_PRESENCE_LABEL;
	public static String _INVALID_INTERNAL_FORMAT;
	public static String _INVALID_INPUT_FORMAT;
	public static String _INVALID_OUTPUT_FORMAT;
	public static String _INCOMPATIBLE_FORMAT;
	public static String _INCOMPATIBLE_USAGE;
	public static String _INCOMPATIBLE_USAGE_FORMAT;
	public static String _UNDEFINED_FORMAT;
	public static String _MISSING_INTERNAL_FORMAT;
	public static String _INVALID_DATA_ELEMENT_TYPE;
	public static String _INVALID_DATA_ELEMENT_USAGE;
	public static String _INVALID_FORMAT;
	public static String _UNDEFINED_DATA_UNIT;
	public static String _CREATE_LOGICAL_VIEW;
	public static String _PROGRAM_LABEL_LENGTH;
	public static String _MISSING_LIBRARY;
	public static String _MISSING_TARGET_POJECT;
	public static String _PROGRAM_DEPRECATED_STRUCTURE;
	public static String _MISSING_ENTITY;
	public static String _SCREEN_LABEL_LENGTH;
	public static String _SCREEN_UNKNOWN_VARIANT;
	public static String _SCREEN_DIALOG_NOMATCH;
	public static String _SCREEN_EQUALS_DIALOG;
	public static String _MISSING_DIALOG;
	public static String _FULL_NAME_OF_DERIVED;
	public static String _SERVER_DIALOG_SERVER_NOMATCH;
	public static String _SERVER_EQUALS_DIALOG_SERVER;
	public static String _MISSING_DIALOG_SERVER;	
	public static String _GELINE_EMPTY_DESCR;
	public static String _REPORT_LABEL_LENGTH;
	public static String _NO_DATA_ELEMENT;
	public static String _NO_DATA_STRUCTURE;
	public static String _WLINE_UNICITY;
	public static String _WLINE_COBOL_POSITION;
	public static String _WLINE_LINE_NUMBER;
	public static String _WLINE_DATA_ELEMENT_LENGTH;
	public static String _GLINE_IACALL_LABEL_LENGTH;
	public static String _GGLINE_WRONG_LENGTH;
	public static String _GELINE_WRONG_TYPE;
	public static String _INPUTAID_INVALID_NAME;
	public static String _INVALID_LINE_TYPE;
	public static String _PAC_META_ENTITY;
	public static String _PAC_USER_ENTITY;
	public static String _PAC_DATA_AGGREGATE;
	public static String _PAC_META_ENTITY_TYPE;
	public static String _MISSING_DATA_UNIT;
	public static String _EXTERNALNAME_LABEL_LENGTH;
	public static String _PAC_CLIENT_TYPE;
	public static String _PAC_DIALCLIENT_TYPE;
	public static String _CM_DIALOG_CM_NOMATCH;
	public static String _CM_DIALOG_SERVER_NOMATCH;
	public static String _FOLDER_DIALOG_FOLDER_NOMATCH;
	public static String _FOLDER_VIEW_DIALOG_FOLDER_VIEW_NOMATCH;
	public static String _INCOMPATIBILITY_DIALOG_SCREEN;
	public static String _INVALID_EXTERNAL_NAME;
	public static String _INVALID_EXTERNAL_NAME_MAP;
	public static String _INVALID_EXTERNAL_NAME_PROG;
	public static String _INVALID_EXTERNAL_NAME_SERV;
	public static String _INVALID_GENERATED_CODE;
	public static String _INVALID_PREFIX_CLASS;
	public static String _MISSING_PREFIX_CLASS;
	public static String _INVALID_SEGMENT_FOR_LOGICALVIEW;
	public static String _INVALID_SEGMENT_FOR_PACTABLE;
	public static String _INVALID_SEGMENT_FOR_SEGMENT;
	public static String _INVALID_USAGE;
	public static String _FILLER_LV;
	public static String _GGLINE_WRONG_DESC;
	public static String _GLINE_WRONG_TYPE;
	public static String _MSP_UNHAUTORIZED;

	/**
	 * Base name of the properties bundle; NLS resolves it to Pacbase.properties in this package,
	 * plus locale-specific variants of that file when present.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.util.Pacbase"; //$NON-NLS-1$
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PacbaseLabel.class);
	}

	// Returns the key itself as the label
	public static String getString(String localeKey) {
		// No lookup happens here: the argument comes back unchanged, so callers pass the text
		// itself, usually one of the fields above, rather than a key name.
		return localeKey;
	}

	// Locale label with parameters processing
	public static String getString(String localeKey, Object [] array) {
		// NLS.bind treats localeKey as the message pattern itself, not as a key, and replaces {0},
		// {1} and so on with the array elements in order; for example the pattern "Missing {0}"
		// with {"X"} gives "Missing X".
		return NLS.bind(localeKey, array);
	}
}

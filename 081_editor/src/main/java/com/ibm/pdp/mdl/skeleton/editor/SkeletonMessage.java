/*
 * Holds the translatable texts of the skeleton editor as public static String fields. When the
 * class loads, the static block asks NLS to fill each field from the properties bundle named by
 * _BUNDLE_NAME, matching bundle keys to field names. The two getString methods then format such a
 * text, with or without arguments.
 */
package com.ibm.pdp.mdl.skeleton.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Message text for the editor
 * 
 */
public class SkeletonMessage {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor Inc. 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

	/**
	 * Values are assigned by NLS at class load, not here; each field needs a bundle key of exactly
	 * the same name, so renaming a field means renaming its key too.
	 */
	public static String	_SKELETON;

	public static String	_SKELETON_TYPE;

	public static String	_DEFAULT_VALUE_HEADER;

	public static String	_VALUE_HEADER;

	public static String	_MICRO_PATTERN_CODE_TYPE;

	public static String	_SKELETON_SELECTION;

	public static String	_SOURCE_CODE;

	public static String	_SOURCE_CODE_EXTENSION;

	// Skeleton tab

	public static String	_SKELETON_TABTEXT;

	public static String	_SKELETON_HEADER;

	public static String	_SKELETON_EDIT_PROPERTIES_SECTION_HEADER;

	public static String	_SKELETON_EDIT_PROPERTIES_SECTION_DESCRIPTION;

	public static String	_NAME_HEADER;

	public static String	_DESCRIPTION_HEADER;

	public static String	_OVERRIDE_HEADER;

	public static String	_OVERRIDE_HEADER_TOOLTIP;

	public static String	_SKELETON_CALL_SECTION_DESCRIPTION;

	public static String	_MICRO_PATTERN_CODE_ADD_ID;

	public static String	_MICRO_PATTERN_CODE_ADD_TAG;

	// fragment tab

	public static String	_MP_CODE_TABTEXT;

	public static String	_MP_CODE_HEADER;

	public static String	_MP_CODE_EDIT_SECTION_HEADER;

	public static String	_MP_CODE_EDIT_SECTION_DESCRIPTION;

	public static String	_MP_CODE_EDIT_FRAGMENT_SECTION_HEADER;

	public static String	_ERROR_DUPLICATE_MP_FRAGMENT_ID;

	public static String	_MP_CODE_SOURCE_SECTION_HEADER;

	public static String	_MP_CODE_SOURCE_SECTION_DESCRIPTION;

	public static String	_FRAGMENT_ID_HEADER;

	public static String	_FRAGMENT_TAGNAME_HEADER;

	public static String	_FRAGMENT_UNIQUETAG_HEADER;

	/**
	 * The _TT fields share a name stem with the header fields above, yet each one is loaded
	 * independently from its own key.
	 */
	public static String	_FRAGMENT_ID_HEADER_TT;

	public static String	_FRAGMENT_TAGNAME_HEADER_TT;

	public static String	_FRAGMENT_UNIQUETAG_HEADER_TT;

	// page

	public static String	_SOURCE_CODE_EDIT_PROPERTIES_SECTION_HEADER;

	public static String	_SOURCE_CODE_EDIT_PROPERTIES_SECTION_DESCRIPTION;

	public static String	_SOURCE_CODE_TABTEXT;

	public static String	_SOURCE_CODE_HEADER;

	public static String	_SOURCE_ID;

	public static String	_SOURCE_CODE_EDIT_SECTION_HEADER;

	public static String	_SOURCE_CODE_EDIT_SECTION_DESCRIPTION;

	public static String	_SOURCE_CODE_OVR_SECTION_DESCRIPTION;

	public static String	_SOURCE_CODE_EDIT_SECTION_COBOL_TARGET;

	public static String	_SOURCE_CODE_EDIT_SECTION_COBOL_PROJECT;

	public static String	_SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT;

	public static String	_SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT_PROP;

	public static String	_SOURCE_CODE_EDIT_SECTION_COBOL_FOLDER;

	public static String	_SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX;

	public static String	_SOURCE_CODE_EDIT_SECTION__PROJECT_MESS;

	public static String	_SOURCE_CODE_EDIT_SECTION__PROJECT_TITLE;

	public static String	_SOURCE_CODE_EDIT_SECTION__ROOT_PATHS;

	public static String	_SOURCE_CODE_EDIT_SECTION_PROJECT_PROP_TITLE;

	public static String	_SOURCE_CODE_CHANGE_SKELETON_TITLE;

	public static String	_SOURCE_CODE_CHANGE_SKELETON_MSG;

	public static String	_SKELETON_SOURCE_COMPARE;

	public static String	_MICROPATTERNCODE_SOURCE_COMPARE;

	// markers

	public static String	_ERROR_DUPLICATE_NAME;

	public static String	_ERROR_DUPLICATE_ID;

	public static String	_ERROR_DUPLICATE_TAG;

	public static String	_SKELETON_DUPLICATE_TAG_ERROR;

	// generation

	public static String	_SOURCE_CODE_GENERATE;

	// micro-pattern handlers

	public static String	_MPCODE_NAME_ID_PARAMS_NOT_FOUND;

	public static String	_MPCODE_BLOCK_NOT_FOUND;

	public static String	_MPJAR_CLASSNAME_JARNAME_PARAMS_NOT_FOUND;

	public static String	_MP_REVIEW_DECLARATION;

	public static String	_MPCODE_TEMPLATE;

	public static String	_MPJAR_TEMPLATE;

	/**
	 * Base name that NLS resolves to a properties file in this package; locale-specific variants
	 * of that file are looked up before the base file, and the static block below reads it once
	 * when the class loads.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.skeleton.editor.skeleton_message"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, SkeletonMessage.class);
	}

	/**
	 * @param key
	 * @return bundle messages
	 */
	public static String getString(String key) {
		// The argument is message text, typically one of the fields above, not a bundle key; it is
		// handed to NLS.bind with a null argument array.
		return NLS.bind(key, null);
	}

	/**
	 * @param key
	 * @param args
	 * @return bundle messages
	 */
	public static String getString(String key, Object[] args) {
		// NLS.bind replaces each {n} placeholder with args[n]; a text "Name {0} already used" with
		// args {"ABC"} gives "Name ABC already used".
		return NLS.bind(key, args);
	}
}

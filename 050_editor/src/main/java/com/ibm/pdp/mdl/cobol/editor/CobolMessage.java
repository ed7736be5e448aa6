/*
 * Holds the user-visible texts of the COBOL editors as public static String fields that Eclipse
 * NLS fills from a properties bundle when the class is first loaded. Other classes read the fields
 * directly: the folder and type names in CobolFacetContributor and the replacement editor labels
 * in KernelNameEditorOverride come from here. Two getString helpers format a message text with
 * optional arguments through NLS.bind.
 */
package com.ibm.pdp.mdl.cobol.editor;

import org.eclipse.osgi.util.NLS;

public class CobolMessage {

	/**
	 * Legal notice kept as a public constant; no method in this class reads it.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + "5725-H03\n"
			+ "(C) Copyright Sample Vendor 2014. All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	// ====================================
	// 1 - TITLES
	// ====================================
	
	public static String _PROGRAM_TYPE; // $NLS-CobolMessage._PROGRAM_TYPE-1$
	
	/**
	 * NLS assigns each of these fields the value of the bundle key equal to its field name, so
	 * renaming a field without renaming its key leaves it holding NLS's missing-message text
	 * instead of the real label.
	 */
	public static String _COPY_TYPE; // $NLS-CobolMessage._COPY_TYPE-1$
	
	/**
	 * Passed by CobolFacetContributor to the Data Element folder it builds, and returned there as
	 * the display name for the DataElement type.
	 */
	public static String _DATA_ELEMENT_TYPE; // $NLS-CobolMessage._DATA_ELEMENT_TYPE-1$
	
	public static String _DATA_AGGREGATE_TYPE; // $NLS-CobolMessage._DATA_AGGREGATE_TYPE-1$
	
	public static String _DATA_UNIT; // $NLS-CobolMessage._DATA_UNIT-1$
	
	public static String _NOT_AVAILABLE; // $NLS-CobolMessage._NOT_AVAILABLE-1$
	
	/**
	 * Shown instead of the kernel Data Element editor's own label when the preferred facet is
	 * cobol; see KernelNameEditorOverride.
	 */
	public static String _Cobol_DataElementFlatEditor_label; // $NLS-CobolMessage._Cobol_DataElementFlatEditor_label-1$
	
	/**
	 * Same role as the field above, for the Data Aggregate editor.
	 */
	public static String _Cobol_DataAggregateFlatEditor_label; // $NLS-CobolMessage._Cobol_DataAggregateFlatEditor_label-1$

	// ==========================
	// 3 - OVERVIEW PAGE
	// ==========================

	// ----- Program Edit Section ------//

	public static String _PROGRAM_ID; // $NLS-CobolMessage._PROGRAM_ID-1$

	public static String _COPY_ID; // $NLS-CobolMessage._COPY_ID-1$

	public static String _COBOL_ALIAS; // $NLS-CobolMessage._COBOL_ALIAS-1$
	
	// ---- Fragment : Data Element -----//
	
	public static String _DEFAULT_FORMAT; // $NLS-CobolMessage._DEFAULT_FORMAT-1$
	
	public static String _COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_TARGET; // $NLS-CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_TARGET-1$
	
	public static String _COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_ROW_NAME; // $NLS-CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_ROW_NAME-1$
	
	public static String _COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_ROW_FORMAT; // $NLS-CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_ROW_FORMAT-1$
	
	public static String _COBOL_DATA_ELEMENT_EDIT_SECTION_HEADER; // $NLS-CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_HEADER-1$
	
	public static String _COBOL_DATA_ELEMENT_EDIT_SECTION_DESCRIPTION; // $NLS-CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_DESCRIPTION-1$
	
	public static String _COBOL_DATA_ELEMENT_EDIT_SECTION_SYNCHONIZE_WITH_PAC; // $NLS-CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_SYNCHONIZE_WITH_PAC-1$
	
	// ---- Fragment : Data Aggregate -----//
	
	public static String _ADD_DATA_DESCRIPTION; // $NLS-CobolMessage._ADD_DATA_DESCRIPTION-1$
	
	public static String _DATAELEMENT_DEF_TABTEXT; // $NLS-CobolMessage._DATAELEMENT_DEF_TABTEXT-1$
	
	public static String _DATACALL_OCCURS_DEPENDING_ON; // $NLS-CobolMessage._DATACALL_OCCURS_DEPENDING_ON-1$
	
	public static String _DATACALL_OCCURS_INDEXING_BY; // $NLS-CobolMessage._DATACALL_OCCURS_INDEXING_BY-1$
	
	public static String _DATACALL_OCCURS_SORT_ORDER; // $NLS-CobolMessage._DATACALL_OCCURS_SORT_ORDER-1$
	
	public static String _DATACALL_DISCRIMINANT; // $NLS-CobolMessage._DATACALL_DISCRIMINANT-1$
	
	public static String _DATACALL_SQL; // $NLS-CobolMessage._DATACALL_SQL-1$
	
	public static String _DATACALL_SQL_PRIMARY_KEY_ORDER; // $NLS-CobolMessage._DATACALL_SQL_PRIMARY_KEY_ORDER-1$
	
	public static String _DATACALL_SQL_IS_NULL; // $NLS-CobolMessage._DATACALL_SQL_IS_NULL-1$
	
	public static String _DATACALL_SQL_IS_PRIMARY_KEY; // $NLS-CobolMessage._DATACALL_SQL_IS_PRIMARY_KEY-1$
	
	// ---- Fragment : DataUnion -----//
	
	public static String _ADD_DATA_UNION_DESCRIPTION; // $NLS-CobolMessage._ADD_DATA_UNION_DESCRIPTION-1$
	
	// ---- Fragment : Data Definition -----//
	
	public static String _DATACALL_OCCURS_FROM; // $NLS-CobolMessage._DATACALL_OCCURS_FROM-1$
	
	public static String _DATACALL_OCCURS_TO; // $NLS-CobolMessage._DATACALL_OCCURS_TO-1$
	
	public static String _COBOL_OCCURS; // $NLS-CobolMessage._COBOL_OCCURS-1$
	
	public static String _COBOL_DISCRIMINANT_VALUE; // $NLS-CobolMessage._COBOL_DISCRIMINANT_VALUE-1$
	
	// ---- Fragment : Data Unit -----//
	
	public static String _COBOL_PICTURE; // $NLS-CobolMessage._COBOL_PICTURE-1$
	
	public static String _COBOL_USAGE; // $NLS-CobolMessage._COBOL_USAGE-1$
	
	public static String _DATA_UNIT_DA_TABTEXT; // $NLS-CobolMessage._DATA_UNIT_DA_TABTEXT-1$
	
	public static String _COBOL_TABLE_NAME; // $NLS-CobolMessage._COBOL_TABLE_NAME-1$
	
	// ---- Fragment : Explorable Object -----//
	
	public static String _DATA_AGGREGATE_SECTION_DESCRIPTION; // $NLS-CobolMessage._DATA_AGGREGATE_SECTION_DESCRIPTION-1$
	
	public static String _DATA_AGGREGATE_SECTION_HEADER; // $NLS-CobolMessage._DATA_AGGREGATE_SECTION_HEADER-1$
	
	public static String _FRAGMENT_COBOL_SOURCE_CODE_EDITOR; // $NLS-CobolMessage._FRAGMENT_COBOL_SOURCE_CODE_EDITOR-1$
	
	// ---- Fragment : DataUnion -----//
	
	public static String _COBOL_DATA_UNION_EDIT_SECTION_HEADER; // $NLS-CobolMessage._COBOL_DATA_UNION_EDIT_SECTION_HEADER-1$
	
	public static String _COBOL_DATA_UNION_EDIT_SECTION_DESCRIPTION; // $NLS-CobolMessage._COBOL_DATA_UNION_EDIT_SECTION_DESCRIPTION-1$
	
	// ---- Source code (program and copy) pages -----//

	public static String _SOURCE_CODE_TABTEXT;

	/**
	 * The fields from here on have no $NLS marker comment but are filled the same way, by matching
	 * field name to key.
	 */
	public static String _SOURCE_CODE_HEADER;

	public static String _SOURCE_CODE_OVR_SECTION_DESCRIPTION;

	public static String _SOURCE_CODE_EDIT_SECTION_HEADER;

	public static String _SOURCE_CODE_EDIT_SECTION_DESCRIPTION;

	public static String _SOURCE_CODE_EDIT_SECTION_COBOL_TARGET;

	public static String _SOURCE_CODE_EDIT_SECTION_COBOL_PROJECT;

	public static String _SOURCE_CODE_EDIT_SECTION_COBOL_FOLDER;

	public static String _SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT;

	public static String _SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT_PROP;

	public static String _SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX;

	public static String _SOURCE_CODE_EDIT_SECTION_PROJECT_PROP_TITLE;

	public static String _SOURCE_CODE_EDIT_SECTION__PROJECT_TITLE;

	public static String _SOURCE_CODE_EDIT_SECTION__PROJECT_MESS;

	public static String _SOURCE_CODE_EDIT_SECTION__ROOT_PATHS;

	public static String _SOURCE_CODE_EDIT_PROPERTIES_SECTION_HEADER;

	public static String _SOURCE_CODE_EDIT_PROPERTIES_SECTION_DESCRIPTION;

	public static String _SKELETON_SELECTION;

	/**
	 * Base name of the properties bundle; NLS resolves it through the class loader of CobolMessage
	 * and looks for locale-specific variants before the default file.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.cobol.editor.cobol_message"; //$NON-NLS-1$
	

	static {
		// Runs once at class initialization, before any other class can read a field, so every
		// public static String field is already populated when first used.
		NLS.initializeMessages(_BUNDLE_NAME, CobolMessage.class);
	}

	/**
	 * The argument is used as the message pattern itself, not as a key to look up, and no
	 * arguments are bound; a text without braces comes back unchanged, e.g.
	 * getString(CobolMessage._COBOL_PICTURE) returns that field's text.
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}

	/**
	 * Substitutes args into the numbered {n} placeholders of the pattern: a pattern "Copy {0} in
	 * {1}" with args {"A1", "LIB"} yields "Copy A1 in LIB".
	 */
	public static String getString(String key, Object[] args) {
		return NLS.bind(key, args);
	}
	
}

/*
 * Holds the product's user-facing text as public static String fields, which are filled from a
 * properties bundle when the class is first loaded. The static initializer hands the class to
 * Eclipse NLS, which matches each eligible field name to a bundle key and stores the localized
 * text in that field. Code then reads a message simply as RppProductMessages._PROJECT. Messages
 * with placeholders are formatted through the two-argument getString, which delegates to NLS.bind.
 * The class is never instantiated: all its state is static and is set once, before any field can
 * be read.
 */
package com.ibm.pdp.pacbase.product.tools;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS is what lets initializeMessages populate these fields by reflection. The field
 * names must stay identical to the keys in the bundle, so renaming a field without renaming its
 * key leaves the field without its text.
 */
public class RppProductMessages extends NLS {
	/**
	 * Base name of the bundle: NLS resolves it to rpp_product.properties in this package, and
	 * prefers a locale-specific variant such as rpp_product_fr.properties when one matches the
	 * current locale. Being private and final, this field is not itself treated as a message slot.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.product.tools.rpp_product"; //$NON-NLS-1$
	/**
	 * Each non-final public static field below is a message slot whose value comes from the bundle
	 * entry with exactly the same name, including underscores and letter case. NLS writes the text
	 * here during class initialization, so these fields are meant to be read, not assigned.
	 */
	public static String _ENTITY_SEP;
	public static String _SAME_OCCURS;
	public static String _COBOL_CONTROL_FOLDER;
	public static String _COBOL_FOLDER;
	public static String _COBOL_GENERATION;
	public static String _COBOL_LOCATION_CODE;
	public static String _COBOL_TYPE;
	public static String _COMPARE_CSV;
	public static String _ANALYZE_LOG;
	public static String _CONSTANTS_AND_DATE;
	public static String _COPY_BOOK_GENERATION;
	public static String _MODIFY_TARGET;
	public static String _COPY_CBL;
	public static String _PUBLISH;
	public static String _VALIDATION_PATH;
	public static String _DATA_STRUCTURE_CODE;
	public static String _DATA_STRUCTURE_EXTERNAL_NAME;
	public static String _DESTINATION;
	public static String _DISPATCH_MACRO;
	public static String _ENTITY;
	public static String _ENTITY_TYPE;
	public static String _PATTERN;
	public static String _ERROR_MESSAGES_GENERATION;
	public static String _FORMAT_TYPE;
	public static String _FROM_FILE;
	public static String _FROM_DATA_FILE;
	public static String _GENERATED_DATA_FILE;
	public static String _GENERATION_TYPE; 
	public static String _IMPORT;
	public static String _IMPORT_JOURNAL;
	public static String _IMPORT_TYPE;
	public static String _LANG;
	public static String _LOCATION;
	public static String _MACRO_CBL_GENERATION;
	public static String _MIGRATION_HELP;
	public static String _OPTION;
	public static String _OUTPUT_PACKAGE;
	public static String _OUTPUT_PROJET;
	public static String _OVERWRITE;
	public static String _PACKAGE;
	public static String _PROJECT;
	public static String _RECORD_LEVEL_NUMBER;
	public static String _RECORD_TYPE;
	public static String _SELECTED_SEGMENT;
	public static String _SPECIFIC_ERROR_MESSAGES;
	public static String _SOURCE;	
	public static String _DATA_BLOCK_ERRORS;
	public static String _FILE_EXIST;
	public static String _NO_TARGET;	
	public static String _NO_LOCATION;	
	public static String _NOT_IN_WKS;
	public static String _DESTINATION_NAME;
	public static String _SERIALIZE_REFERENCES;
	public static String _FORMAT;
	public static String _DIFF_INDEX;
	public static String _LOCAL_COBOL_GEN;
	public static String _CONTROL_COBOL_GEN;
	public static String _REPORT_FILE;
	public static String _REPORT_FOLDER;
	public static String _REPORT_CSV_SEP;
	public static String _REPORT_CSV_TXT_SEP;
	public static String _APPEND_FILE;
	public static String _FLOW_POSITION;
	public static String _CLEAN_TEMPLATES;
	public static String _TEMPLATES_FILTER;
	public static String _LOCAL_COBOL_TEXT;
	public static String _TAG_NAME;
	public static String _DEPTH;
	public static String _NO_PROJECT;
	public static String _COBOL_OUTPUT_PROJET;
	public static String _COBOL_OUTPUT_FOLDER;
	public static String _CLEAN_COBOL;
	public static String _NO_FOLDER;
	public static String _OVERWRITE_REPORT;
	public static String _IMPORT_REPORT_FILE;
	public static String _DISPATCH_REPORT_FILE;
	public static String _IMPORT_SCMTOOLS_ENTRIES_FILE;
	public static String _ERROR_MESSAGES_GENERATION_C2_MGS;
	public static String _COBOL_FOLDER1;
	public static String _COBOL_FOLDER2;
	public static String _OUTPUT_FOLDER;
	public static String _LINE_START_INDEX;
	public static String _LINE_END_INDEX;
	public static String _STRICT_COMPARE;
	public static String _MAP_OUTPUT_FOLDER;
	public static String _NO_FOLDER_EX;
	public static String _SEPARATOR;
	public static String _EXTENSION;
	public static String _QUOTE;
	public static String _FROM;
	public static String _FILE_NOT_FOUND;
	public static String _FILE_TO_NOT_GENERATE;
	public static String _AUTOMATIC_MIGRATION;
	public static String _SEPARATE_COBOL_PROJECT;
	public static String _SEPARATE_MAP_FOLDER;
	public static String _SEPARATE_COPYBOOK;
	public static String _SEPARATE_ERROR_LABEL;
	public static String _SEPARATE_COPYBOOK_INVALID;
	public static String _SEPARATE_ERRORLABEL_INVALID;
	public static String _SEPARATE_DATA_BASE_BLOCK;
	public static String _SEPARATE_DATA_BASE_BLOCK_INVALID;
	public static String _COBOL_PROJECT_TYPE;
	public static String _SEPARATE_METADATA_FILES;
	public static String _PDP_ROOT_PATH;
	public static String _CREATE_FOLDER;
	public static String _CREATE_PROJECT;
	public static String _PROJECT_CREATION;
	public static String _OPTION_IGRORED;
	/**
	 * These keys mix upper and lower case, and the bundle must use the same spelling for NLS to
	 * match them.
	 */
	public static String _SCMTOOLS_ENTRIES_Share;
	public static String _SCMTOOLS_ENTRIES_Share_Failed;
	public static String _SCMTOOLS_ENTRIES_Create_Component_Failed;
	public static String _SCMTOOLS_ENTRIES_Create_Changeset_Failed;
	public static String _SCMTOOLS_ENTRIES_Checkin_Failed;
	public static String _SCMTOOLS_ENTRIES_CreateComp;
	public static String _SCMTOOLS_ENTRIES_CompExists;
	public static String _SCMTOOLS_ENTRIES_Create_Workspace_Failed;
	public static String _SCMTOOLS_ENTRIES_Deliver_Failed;
	public static String _SCMTOOLS_ENTRIES_Create_Snapshot_Failed;
	public static String _SCMTOOLS_ENTRIES_ZCompMap;
	public static String _SCMTOOLS_ENTRIES_ZCompMap_Failed;
	public static String _SCMTOOLS_ENTRIES_Checkin;
	public static String _SCMTOOLS_ENTRIES_Deliver;
	public static String _SCMTOOLS_ENTRIES_Create_Snapshot;
	public static String _SCMTOOLS_ENTRIES_Create_ChangeSet;
	public static String _SCMTOOLS_ENTRIES_Deliver_Comp;
	public static String _SCMTOOLS_ENTRIES_Create_Workspace;
	public static String _AUTOMATIC_MIGRATION_SPLIT_FAILED;
	public static String _AUTOMATIC_MIGRATION_DOUBLE_SPLIT_FAILED;
	public static String _PREVIOUS_SESSION;
	public static String _MULTI_SESSION;	
	public static String _LIBRARY_FILTER;
	public static String _BUILD_SCMTOOLS_ENTRIES;
	public static String _SYNCHRONIZE_ALL_SOURCE_CODE;
	public static String _PROJECTS_TO_SYNCHRONIZE;
	public static String _SYNCHRONIZE_SOURCE_CODE;
	public static String _ZCOMP_INPUT_FILE;
	public static String _REBUILD_LOCATION;
	public static String _REBUILD_GENERATED_LINK;
	public static String _REBUILD_MACRO_LINK;
	public static String _ANALYZE_GENERATED_FILES;
	public static String _GENERATED_FILE_TO_MANAGE;
	public static String _GENERATED_FILE_TO_IGNORE;
	public static String _DEPHASED_FOLDER;
	public static String _LIST_GENERATED_FILES;
	public static String _PROJECTS;
	public static String _MAP_OUTPUT_PROJET;
	public static String _SRVMGR_OUTPUT_PROJET;
	public static String _SRVMGR_OUTPUT_FOLDER;

	/**
	 * Declared final, so NLS skips it when filling fields and the constant keeps its literal
	 * value.
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor 2010, 2020.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, RppProductMessages.class);
	}

	/**
	 * Private, so the class is used only through its static members.
	 */
	private RppProductMessages() {
	}

	/**
	 * No bundle lookup happens here: the argument comes back unchanged. A caller that passes a
	 * loaded field gets that field's text, and a caller that passes a key name gets the name
	 * itself.
	 */
	public static String getString(String key) {
		return key;
	}
	/**
	 * Uses key as the NLS message pattern and replaces each {n} placeholder with the n-th element
	 * of pa. For example, the pattern "File {0} not found" with pa = {"A.cbl"} yields "File A.cbl
	 * not found". Passing a loaded field such as _FILE_NOT_FOUND, rather than its key name, is
	 * what gives a localized pattern.
	 */
	static public String getString(String key, Object[] pa) {
		return NLS.bind(key, pa);
	} 

}

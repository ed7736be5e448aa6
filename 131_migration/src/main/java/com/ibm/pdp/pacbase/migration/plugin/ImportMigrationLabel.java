/*
 * Gives the migration import its user-facing texts as public static String fields, filled in once
 * when the class is initialized. The static block hands BUNDLE_NAME and this class to
 * NLS.initializeMessages, which reads the matching properties bundle and assigns each field whose
 * name equals a key. Callers just read the fields; there is no lookup method, so a text exists
 * only as a field declared here with a same-named key in the bundle.
 */
package com.ibm.pdp.pacbase.migration.plugin;

import org.eclipse.osgi.util.NLS;

public class ImportMigrationLabel {
	/**
	 * Each field name doubles as its key in the properties file, so renaming a field means
	 * renaming its key as well.
	 */
	public static String ImportMigration_IMPORT_INSTANCES;
	public static String ImportMigration_IMPORT_NUMBER_OF_INSTANCES;
	public static String ImportMigration_IMPORT_START_TO_PARSE;
	public static String ImportMigration_IMPORT_END_TO_PARSE;
	public static String ImportMigration_ERROR_MSG;
	public static String ImportMigration_USER;
	public static String ImportMigration_BASE;
	public static String ImportMigration_EXTRACTION;
	public static String ImportMigration_DESCENDING;
	public static String ImportMigration_ASCENDING;
	public static String ImportMigration_LANGUAGE;
	public static String ImportMigration_FRENCH;
	public static String ImportMigration_ENGLISH;
	public static String ImportMigration_SESSION;
	public static String ImportMigration_LIBRARIES;
	public static String ImportMigration_CHARS_REPLACE;
	public static String ImportMigration_WORDS_REPLACE;
	public static String ImportMigration_SPLIT_LIBRARIES;
	
	public static String ImportMigration_LIBRARY;
	public static String ImportMigration_TYPE;
	
	public static String ImportMigration_EXPORTED_ENTITIES;
	public static String ImportMigration_EXTRACTION_DATE;
	public static String ImportMigration_PAC_VERSION;
	public static String ImportMigration_INCOMPATIBLE_PAC_VERSION;
	public static String ImportMigration_OLD_PAC_VERSION;
	public static String ImportMigration_UNKNOWN_PAC_VERSION;
	
	public static String ImportMigration2_ERROR_LABEL_LIB_NOT_FOUND;
	public static String ImportMigration2_ERROR_LABEL_NAME_ALREADY_EXIST;
	public static String ImportMigration2_ERROR_LABEL_EXTERNALNAME_NOT_VALID;
	
	public static String ImportMigration2_COPYBOOK_LIB_NOT_FOUND;
	public static String ImportMigration2_COPYBOOK_SEG_NOT_FOUND;
	public static String ImportMigration2_COPYBOOK_DU_NOT_FOUND;
	public static String ImportMigration2_COPYBOOK_ALREADY_EXIST;
    public static String ImportMigration2_EXTERNALNAME_COPYBOOK_ALREADY_EXIST;
    public static String ImportMigration2_COPYBOOK_VARIANT_N;
    public static String ImportMigration2_COPYBOOK_BLOCBASE_NOT_FOUND;
	
    public static String ImportMigration2_OPTIONS_MIGRATION_OPTION_NOT_FOUND;
    public static String ImportMigration2_OPTIONS_MIGRATION_OPTION_VALUE_NOT_FOUND;
    
	/**
	 * Base name of the properties bundle, in dotted package form; NLS resolves locale-specific
	 * variants from this name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.migration.plugin.ImportMigration"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	static {
		// Initialize resource bundle.
		NLS.initializeMessages(BUNDLE_NAME, ImportMigrationLabel.class);
	}
}

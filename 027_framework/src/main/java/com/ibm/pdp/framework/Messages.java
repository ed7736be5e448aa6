/*
 * Holds externalized, user-facing strings for generation, migration, deletion, indexing and
 * consistency-check messages. When the class is first loaded, its static initializer asks Eclipse
 * NLS to fill each public static String field from the properties bundle named by BUNDLE_NAME,
 * matching each bundle key to the field of the same name.
 */
package com.ibm.pdp.framework;

import org.eclipse.osgi.util.NLS;

/**
 * The messages for externalizing.
 */
public class Messages extends NLS {

	/** the copyright. */
	public static final String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Base name of the properties bundle; NLS resolves it to messages.properties, and its
	 * locale-specific variants, under the com/ibm/pdp/framework package path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.framework.messages"; //$NON-NLS-1$

	/**
	 * Each field name must equal a key in the bundle. If a key is missing, NLS assigns a "missing
	 * message" placeholder text instead of leaving the field null, so renaming a field also
	 * requires renaming its key.
	 */
	public static String GenerationManager_destination_file_already_exists;
	public static String GenerationManager_destination_meta_information_file_already;
	public static String GenerationManager_Fix_the_errors;
	public static String GenerationManager_generation_canceled;
	public static String GenerationManager_Generation_failed;
	public static String GenerationManager_Reason_Generation_failed;
	public static String GenerationManager_meta_information_does_not_exist;
	public static String GenerationManager_missing_meta_info;
	public static String GenerationManager_pdp_missing_batch;
	public static String GenerationManager_pdp_missing_online;
	public static String GenerationManager_press_the_OK;
	public static String GenerationManager_Problems_encountered;
	public static String GenerationManager_referenced_file_does_not_exist;
	public static String GenerationManager_See_error_log;
	public static String GenerationManager_the_meta_information;
	public static String GenerationManager_missing_project;
	
	public static String MigrationHelpTool_Difference_detected;
	public static String MigrationHelpTool_No_difference_found;

	public static String PdpConstants_DESYNCHRO_SOURCE_AND_PDP_MESS;
	public static String PdpTool_DEL_CONFIRM_MESS;
	public static String PdpTool_DEL_SELECTED_RESOURCES_CONFIRM_MESS;
	public static String PdpTool_DEL_CONFIRM_TITLE;
	public static String PdpTool_RENAME_TO_UPPERCASE_FAILED;
	public static String Indexing_Title;
	public static String Indexing_Task;
	public static String Finalize_Indexing_Task;
	public static String Indexing_Subtask;
	public static String ConsistencyCheck_FILE_USED_BY_ANOTHER_DESIGN;
	public static String MigrationManager_start_migration;
	public static String MigrationManager_missing_arguments;
	public static String MigrationManager_input_source_must_exist;
	public static String MigrationManager_read_generatedinfo_failed;
	public static String MigrationManager_input_generated_must_exist;
		
	public static String GENERATION;
	
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor prevents instances, because the class exists only as a holder for
	 * static message fields.
	 */
	private Messages() {
	}
}

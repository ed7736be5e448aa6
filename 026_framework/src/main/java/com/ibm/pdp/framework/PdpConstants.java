/*
 * Holds string identifiers and one timing value as interface constants for use across the
 * framework; every field is implicitly public, static and final, so code reads them directly
 * without an instance.
 */
package com.ibm.pdp.framework;

/**
 * Because this extends the utility constants interface, names declared there are reachable through
 * this type too, and a field here with the same name would hide the inherited one.
 */
public interface PdpConstants extends com.ibm.pdp.util.PdpConstants {

	String RPP_INTERNAL_VERSION = "kox_iFix";
	String RPP_INTERNAL_BUILD_SERVER = "build-server.example";

	/**
	 * Stored without a leading dot, so callers must add the separator when building a file name.
	 */
	String MODEL_EXTENSION = "pat";
	String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";

	String PDP_SIGNATURE = "com.ibm.pdp.signature";

	String ANNOTATION_TYPE_FOR_GENERATEDCODE = "com.ibm.pdp.generatedcode";
	String CONST_4_PROJECTION_ANNOTATION = "org.eclipse.projection";

	String PDP_FOLDING_GROUP_ID = "com.ibm.pdp.framework.filters.filteringSubmenuId";

	/**
	 * Written as a sum, this evaluates to the compile-time constant 3500.
	 */
	int TIMER_DURATION_BEFORE_GRAYING = 2500 + 1000;

	String PDP_RECONCILIATION_MARKER = "com.ibm.pdp.reconciliationmarker";
	String PDP_INFO_MARKER = "com.ibm.pdp.erased_generated_code_marker";

	String PDP_CHAR_REAL_START = "PDP_CHAR_REAL_START";
	String INFO_BLOCK_END_LINE = "INFO_BLOCK_END_LINE";
	String PDP_MARKER_ID = "PDP_MARKER_ID";

	// Reset the generated Code action command id
	String RESTORE_GENERATED_CODE_ACTION_ID = "RestoreGeneratedCodeAction";
	String VALIDATE_ACTION_ID = "ValidateAction";

	String DESYNCHRONIZED_GENERATED_FILE_MARKER = "com.ibm.pdp.desynchronized_generated_file_marker";
	String GENERATED_INFO_IDENTIFIER_CST = "GeneratedInfoIdentifier";

	String DESYNCHRO_BETWEEN_SOURCEFILE_AND_PDPFILE_MARKER = "com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker";

	/**
	 * Unlike the other fields this is not a literal: it is read from Messages when the interface
	 * initializes, so it is not a compile-time constant.
	 */
	String DESYNCHRONIZED_SOURCE_AND_PDP_FILE_MESS = Messages.PdpConstants_DESYNCHRO_SOURCE_AND_PDP_MESS;

	/**
	 * Also stored without a dot, and in upper case.
	 */
	String BAK_FILE_EXTENSION = "BAK";

	String ERROR_IMAGE_PATH = "icons/error_obj.gif";

	String GSV_NODE_LABEL_SUPPLEMENT = "GSV_NODE_LABEL_SUPPLEMENT";
	String GSV_LABEL = "GSVLabel";

	// macro and segment problems problem identification marker
	String MSP_PROBLEM_MARKER = "com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker";

	String RECONCILE = "Reconcile";
	String RECONCILE_MODE = "ReconcileMode";
	String RECONCILE_MODE_NO_RECONCILE = "NoReconcile";
	String PacbaseLinkEntitiesService_Key = "PLES";

	String GenerateAndCompare = "GENERATE_AND_COMPARE";

	String CONTROLLER_FOR_PREVIEW = "CONTROLLER_FOR_PREVIEW";

	static final String copyright = "Licensed Materials - Property of Acme\n" +
			"5725-H03\n" + "(C) Copyright Acme Corp. 2010, 2022." +
			"   All rights reserved.\n" + "US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by " +
			"GSA ADP Schedule Contract with Acme Corp.";
}

package com.ibm.pdp.pacbase;

/**
 * This class contains the PacBase constants
 */
public interface PacConstants {
	/**
	 * Copyright mention
	 */
	public static final String copyright = "Licensed Materials - Property of Acme"
			+ "\n5725-H03\n(C) Copyright Acme Corp. 2010, 2023."
			+ "   All rights reserved." + "\nUS Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted" + " by GSA ADP Schedule"
			+ " Contract with Acme Corp.";
	
	/**
	 * The help plugin id.
	 */
	public static final String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$

	/**
	 * The cobol extension.
	 */
	public static final String COBOL_EXTENSION = "cbl"; //$NON-NLS-1$
	/**
	 * These String literals are compile-time constants, so classes that use them hold their own
	 * copy of the value. Changing a value here only takes effect in callers once they are
	 * recompiled. The extension is stored without a leading dot, like COBOL_EXTENSION, and is
	 * distinct from "cbl".
	 */
	public static final String MACRO_GENERATED_FILE_EXTENSION = "cblgen"; //$NON-NLS-1$
	/**
	 * This extension is uppercase, unlike the other extensions here. A case-sensitive check such
	 * as String.equals will not match "cr".
	 */
	public static final String PAC_GENERATION_REPORT_EXTENSION = "CR"; //$NON-NLS-1$
	/**
	 * Generation information property value indicating the generated file should not be analyzed
	 */
	public static final String GEN_INFO_PROPERTY_DO_NOT_ANALYZE = "DoNotAnalyze";
	
	/*
	 * Pattern identifier
	 */
	/** The Codetransformer identifier. */
	public static final String PATTERN_DATABASEBLOCK_CST = "com.ibm.pdp.pacbase.databaseblock";
	/**
	 * Every pattern id shares the "com.ibm.pdp.pacbase." prefix, and the two proxy ids extend the
	 * folder and folderview ids with ".proxy". A startsWith test on PATTERN_FOLDER_CST therefore
	 * also matches PATTERN_FOLDER_PROXY_CST, so compare these ids with equals.
	 */
	public static final String PATTERN_ERRORLABEL_CST = "com.ibm.pdp.pacbase.errorlabel";
	public static final String PATTERN_COPYBOOK_CST = "com.ibm.pdp.pacbase.copybook";
	public static final String PATTERN_CSCLIENT_CST = "com.ibm.pdp.pacbase.csclient";
	public static final String PATTERN_CSSERVER_CST = "com.ibm.pdp.pacbase.csserver";
	public static final String PATTERN_CSPROXY_CST = "com.ibm.pdp.pacbase.csproxy";
	public static final String PATTERN_DIALOG_CST = "com.ibm.pdp.pacbase.dialog";
	public static final String PATTERN_BATCH_CST = "com.ibm.pdp.pacbase.batch";
	public static final String PATTERN_TABLESEGMENT_CST = "com.ibm.pdp.pacbase.tablesegment";
	public static final String PATTERN_FOLDER_CST = "com.ibm.pdp.pacbase.folder";
	public static final String PATTERN_FOLDER_PROXY_CST = "com.ibm.pdp.pacbase.folder.proxy";
	public static final String PATTERN_COMMUNICATION_MONITOR_CST = "com.ibm.pdp.pacbase.communicationmonitor";
	public static final String PATTERN_FOLDERVIEW_PROXY_CST = "com.ibm.pdp.pacbase.folderview.proxy";
	public static final String PATTERN_SERVER_IT_CST = "com.ibm.pdp.pacbase.server.it";
	/*
	 * Char identifier in the COBOL program to identify the line to be folded
	 *  5th position : specifies whether the line is hidden or displaying
	 */
	public static final String MARK_NAME_FOR_FOLDING = "pat";
	/**
	 * This is a second folding mark name, separate from MARK_NAME_FOR_FOLDING. The fifth-position
	 * rule in the comment above is stated for "pat" only.
	 */
	public static final String MARK_NAME_FOR_FOLDING_BY_GSV = "pdpFolding";
	
	/**
	 * Char identifier in the COBOL program to identify the line to be colored pale gray
	 */
	public static final String MARK_NAME_FOR_GREYING_CODE = "pdp";
	
	/**
	 * The starting offset without comment is used by dynamic hovers to put marker only on
	 * text that isn't within comment 
	 */
	public static final String STARTING_OFFSET_WITHOUT_COMMENT = "StartingOffsetWithoutComment";

	// Syntactic tag category
	public static final String SYNTACTIC_TAG_CATEGORY = "category";
	/**
	 * These are values for the SYNTACTIC_TAG_CATEGORY key. They are lowercase with underscores, so
	 * a lookup must use the exact spelling.
	 */
	public static final String PAC_FUNCTION_CATEGORY_VALUE = "pac_function";
	public static final String USERCODE_PROBLEM_CATEGORY_VALUE = "usercode_problem";
	public static final String PROCEDURE_CATEGORY_VALUE = "procedure";
	public static final String PROCEDURE_DIVISION_CATEGORY_VALUE = "procedure_division";
	public static final String MICRO_PATTERN_CATEGORY_VALUE = "micro_pattern";
	public static final String COBOL_FILE_NAME = "cobol_file_name";
	
	
	/** Name of cobol program tag used for generation info **/
	public static final String PAC_CONSTANTS_TAG_NAME = "CONSTANTS";
	
	
	/**
	 * Like COBOL_EXTENSION, these extensions carry no leading dot.
	 */
	public static final String CPY_EXTENSION = "cpy"; //$NON-NLS-1$
	public static final String DDL_EXTENSION = "ddl"; //$NON-NLS-1$
	public static final String TXT_EXTENSION = "txt";
	
	//************************
	//order for adding macros
	//************************
	
	
	/** Tag position in a tag generation info. */
	public static final String TAG_POS = "TagPosition"; 
	
	/** Tag name property in a tag generation info. */
	public static final String TAG_NAME = "TagName"; 
	
	
	/** Position value "B" means Before. */
	public static final String TAG_BEFORE = "B";
	
	/** Position value "A" means After. */
	public static final String TAG_AFTER = "A";
	
	/** Position value "R" means Replace. */
	public static final String TAG_REPLACE = "R";
	
	/** Position value "E" means Beginning of program. */
	public static final String TAG_BEGINNING = "E";
	
	/** Level property in a tag generation info. */
	public static final String TAG_LEVEL = "level"; 
	
	
	/** Starting position of comment. */
	public static final String COMMENT_START = "CommentStart";
	
	
	/** To order token/line with the "AFTER" position in a copybook. */
	public static final String AFTER = "AFTER";
	
	/** To order token/line with the "BEFORE" position in a copybook. */
	public static final String BEFORE = "BEFORE";
	
	/** To order token/line with the "REPLACE" position in a copybook. */
	public static final String REPLACE = "REPLACE";
	
	/** To order token/line with the "BEGINNING" position in a copybook. */
	public static final String BEGINNING = "BEGINNING";
	
	/** To order token/line  in a specific order. */
	public static final String ATTACH_IN_SPECIFIC	 = "ATTACH_IN_SPECIFIC";
	
		
	/** String to identify line to delete during final post treatment. */
	public static final String LINE_TO_DELETE = "      *LINETD.";
	
	/** A copybook property for PDP variant. */
	public static final String PROGRAM_VARIANT = "variant"; 
	
	/** A copybook property for PDP nature. */
	public static final String PROGRAM_NATURE = "nature"; 
	
	/** Report server */
	public static final String REPORT_SERVER = "report-server.example";
	/**
	 * The ports are kept as Strings so they can be joined into address text directly. Numeric use
	 * needs Integer.parseInt, which throws NumberFormatException on a non-numeric value.
	 */
	public static final String REPORT_SERVER_PORT = "8080";
	public static final String REPORT_SERVER_OTHER_PORT = "8081";
	/**
	 * This is a host name only. It has no scheme or port, like REPORT_SERVER.
	 */
	public static final String REPORT_SERVER_BACKUP = "report-backup.example";
	/**
	 * This is a host name with no scheme or port. It is paired with EXTRAC_URL_SCHEME when a full
	 * address is built from it.
	 */
	public static final String EXTRACTION_SERVER = "extraction-server.example";
	
	/** Report server URL scheme*/
	public static final String REPORT_URL_SCHEME = "http://"; 
	/**
	 * This holds the same value as REPORT_URL_SCHEME but is a separate constant, so changing one
	 * leaves the other as it is. It already ends in "://", so a host name such as
	 * EXTRACTION_SERVER follows it with no separator.
	 */
	public static final String EXTRAC_URL_SCHEME = "http://"; 
	
	/** file name in root to store specific error label list */
	public static final String SPECIFIC_ERROR_LABEL_FILE_NAME = "specificErrorLabel.txt"; 
	
	/** Marker to indicate an overlapping error in TOC */
	public static final String PDP_MACRO_OVERLAPPING_MARKER = "com.ibm.pdp.macrooverlapping.marker"; //$NON-NLS-1$
	
	/** Marker to indicate an erroneous but suspected positioning in TOC */
	public static final String PDP_POSITIONING_ERRONEOUS_SUSPICION_MARKER = "com.ibm.pdp.merge.macro.positioningerroneoussuspicion.marker";
	
	/** Marker to indicate an error at DB2 preparsing  */
	public static final String BDD_ERROR_MARKER = "com.ibm.pdp.pacbase.generate.marker";
	
	/**TAG to mark a virtual macro of type subfunction  */
	public static final String VIRTUAL_MACRO_SPECIFIC_SUB_FUNCTION = "specificSubFunction";
	// ----------------------------------------------------------------------------
	// Temporal variables used for generation, stored in generation information properties
	// ----------------------------------------------------------------------------
	/** From wizard generation. */
	public static final String GENERATION_FROM_WIZARD = "from_wizard";
	
	/** Generation mode: "fixed" point generation or "relative" point generation  */
	public static final String GENERATION_MODE = "generation_mode";
	
	/** Sub function to be modified */
	public static final String MV_SUB_FUNCTION_TO_MODIFY = "Mv_subfunction_to_modify";
	
	/** Sub function EL  */
	public static final String MV_SUB_FUNCTION_EL = "Mv_subfunction_el";
	/** Sub function to restore */
	public static final String MV_SUB_FUNCTIONS_TO_RESTORE = "Mv_subfunctions_to_restore";
	
	/** Boolean to know if we must save the file after generation (we do not save the file in specific mode)  */
	public static final String SAVE_FILE_DURING_GENERATION = "SAVE_FILE_DURING_GENERATION";
	
	/** Boolean to know if the code must be transformed into a virtual macro  */
	public static final String TRANSFORM_TO_VIRTUAL_MACRO = "TRANSFORM_TO_VIRTUAL_MACRO";
	
	/**
	 * This is a generation information property key whose value repeats the constant name.
	 * Renaming the constant without changing the string keeps stored properties readable.
	 */
	public static final String SAVE_DESIGN_FILE_AT_END = "SAVE_DESIGN_FILE_AT_END";

	
	/**
	 * Here too the key string equals the constant name. Entries already stored under this key are
	 * only found while the string stays unchanged.
	 */
	public static final String DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE  = "DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE";
	
	/** property for deleted double on generated microPattern */
	public static final String DELETE_DOUBLE_ON_GENERATED_MICRO_PATTERN = "DOUBLE_ON_MICRO_PATTERN";

	/** property stored on ZoneMarker: true the marker has been created during the insertion of an artificial macro during the merge */
	public static final String ARTIFICAL_CREATE = "artificialCreate";
	
	/** Property for tag content in PacWate ApplicationElement*/
	public static final String MSP_TAG_PROP = "msp";
	
	/**
	 * The key string equals the constant name, as with the generation flags above.
	 */
	public static final String TAG_LIST_VPSI_DISPLAY = "TAG_LIST_VPSI_DISPLAY";
}

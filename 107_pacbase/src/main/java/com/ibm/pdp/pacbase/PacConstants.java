package com.ibm.pdp.pacbase;

/**
 * Every field here is implicitly public, static and final, and each value is a compile-time
 * constant. The compiler copies these values into the classes that use them, so any class that
 * reads a constant must be recompiled after a value changes, or it keeps the old string.
 */
public interface PacConstants
{
	/**
	 * This is one constant expression, joined at compile time. The "\n" breaks make a multi-line
	 * notice, but the last two pieces have no break between them, so they print as one line.
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Systems\n" +
			"5725-H03\n" +
			"(C) Copyright Acme Systems 2010, 2022.   All rights reserved.\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with Acme Systems.";
	
	/** help plugin id*/
	public static final String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";
	
	/** The Cobol file extension <CODE>cbl</CODE> */
	public static final String COBOL_EXTENSION = "cbl";
	/** the extension of generated macro file <CODE>cblgen</CODE> */
	public static final String MACRO_GENERATED_FILE_EXTENSION = "cblgen";
	/**
	 * Unlike the lowercase "cbl", "cpy", "ddl" and "txt" extensions, this one is uppercase. A
	 * case-sensitive check against "cr" will not match it.
	 */
	public static final String PAC_GENERATION_REPORT_EXTENSION = "CR";
	/**
	 * Only the literal is used as the key, so its exact spelling and mixed case must stay as they
	 * are. Renaming the field does not change the key.
	 */
	public static final String GEN_INFO_PROPERTY_DO_NOT_ANALYZE = "DoNotAnalyze";

	/** the pacbase database block pattern id*/
	public static final String PATTERN_DATABASEBLOCK_CST = "com.ibm.pdp.pacbase.databaseblock";	
	/** the pacbase error label pattern id*/
	public static final String PATTERN_ERRORLABEL_CST = "com.ibm.pdp.pacbase.errorlabel";
	/** the pacbase copybook pattern id*/
	public static final String PATTERN_COPYBOOK_CST = "com.ibm.pdp.pacbase.copybook";
	
	/** the pacbase client pattern id*/
	public static final String PATTERN_CSCLIENT_CST = "com.ibm.pdp.pacbase.csclient";
	/** the pacbase server pattern id*/
	public static final String PATTERN_CSSERVER_CST = "com.ibm.pdp.pacbase.csserver";
	/** PacBase Proxy pattern*/
	public static final String PATTERN_CSPROXY_CST = "com.ibm.pdp.pacbase.csproxy";
	/** the pacbase dialog program pattern id*/
	public static final String PATTERN_DIALOG_CST = "com.ibm.pdp.pacbase.dialog";
	/** the pacbase batch program pattern id*/
	public static final String PATTERN_BATCH_CST = "com.ibm.pdp.pacbase.batch";
	/** the pacbase table segment pattern id*/
	public static final String PATTERN_TABLESEGMENT_CST = "com.ibm.pdp.pacbase.tablesegment";
	/** the pacbase folder pattern id*/
	public static final String PATTERN_FOLDER_CST = "com.ibm.pdp.pacbase.folder";
	/** the pacbase folder proxy pattern id*/
	public static final String PATTERN_FOLDER_PROXY_CST = "com.ibm.pdp.pacbase.folder.proxy";
	/** the pacbase communication monitor pattern id */
	public static final String PATTERN_COMMUNICATION_MONITOR_CST= "com.ibm.pdp.pacbase.communicationmonitor";
	/** the pacbase folderview proxy pattern id*/
	public static final String PATTERN_FOLDERVIEW_PROXY_CST = "com.ibm.pdp.pacbase.folderview.proxy";
	/** the pacbase server IT pattern id*/
	public static final String PATTERN_SERVER_IT_CST = "com.ibm.pdp.pacbase.server.it";

	/** the marker Id of PacBase editor error*/
	public static final String PAC_ERROR_MARKER_ID = "com.ibm.pdp.pacbase.problems.error";
	/** the marker Id of PacBase editor warning */
	public static final String PAC_WARNING_MARKER_ID = "com.ibm.pdp.pacbase.problems.warning";
	/** mark item name which is used in PBF marks file for folding purpose*/
	public static final String MARK_NAME_FOR_FOLDING = "pat";
	/** mark item name which is used in PBF marks file for folding purpose by Generic Specification Viewer*/
	public static final String MARK_NAME_FOR_FOLDING_BY_GSV = "pdpFolding";

	/** mark item name which is used in PBF marks file for grayed code*/
	public static final String MARK_NAME_FOR_GREYING_CODE = "pdp";
	
	/** the marks file is in the simplified version so all offset of all pattern are not count
	 * starting from the beginning (offset to the left side of the editor with number).
	 * So there is a need to read in the marks file the special item which contains the starting
	 * offset without the offset of black label and comment star (col 7 and col 8) i.e only from 
	 * the col 9.
	 */
	public static final String STARTING_OFFSET_WITHOUT_COMMENT = "StartingOffsetWithoutComment";

	/** syntactic tag pac function category*/
	public static final String SYNTACTIC_TAG_CATEGORY = "category";
	/** value of category for syntactic tag representing a pac function*/
	public static final String PAC_FUNCTION_CATEGORY_VALUE = "pac_function";
	/** value of category for syntactic tag representing a usercode problem*/
	public static final String USERCODE_PROBLEM_CATEGORY_VALUE = "usercode_problem";
	/** value of category for syntactic tag representing a procedure */
	public static final String PROCEDURE_CATEGORY_VALUE = "procedure";
	/** value of category for syntactic tag representing a procedure division*/
	public static final String PROCEDURE_DIVISION_CATEGORY_VALUE = "procedure_division";
	/** value of category for syntactic tag representing a pac micro pattern*/
	public static final String MICRO_PATTERN_CATEGORY_VALUE = "micro_pattern";

	
	/** syntactic tag cobol file name*/
	public static final String COBOL_FILE_NAME = "cobol_file_name";

	/** string used to identify the parsing tag in the copybook containing constants */
	public static final String PAC_CONSTANTS_TAG_NAME = "CONSTANTS";

	/** The copy file extension <CODE>cpy</CODE> */
	public static final String CPY_EXTENSION = "cpy";

	/** The ddl extension <CODE>ddl</CODE> */
	public static final String DDL_EXTENSION = "ddl";

	/** The text file extension <CODE>txt</CODE> */
	public static final String TXT_EXTENSION = "txt";

	/** Position of a tag*/
	public static final String TAG_POS= "TagPosition";  //  $NON-NLS-1$
	/** Name of a tag*/
	public static final String TAG_NAME= "TagName";     //  $NON-NLS-1$
	/** Position tag before*/
	public static final String TAG_BEFORE = "B";
	/** Position tag after*/
	public static final String TAG_AFTER = "A";
	/** Position tag replace*/
	public static final String TAG_REPLACE = "R";
	/** Position tag for the beginning*/
	public static final String TAG_BEGINNING = "E";
	/** level where tag should be inserted*/
	public static final String TAG_LEVEL= "level";	     //  $NON-NLS-1$
	/** comment start*/
	public static final String COMMENT_START= "CommentStart";//  $NON-NLS-1$
	/** After*/
	public static final String AFTER = "AFTER";
	/** Before*/
	public static final String BEFORE = "BEFORE";
	/** Replace*/
	public static final String REPLACE = "REPLACE";
	/** Beginning*/
	public static final String BEGINNING = "BEGINNING";
	
	/** ATTACH IN SPECIFIC*/
	public static final String ATTACH_IN_SPECIFIC = "ATTACH_IN_SPECIFIC";

	/** line to delete*/
	public static final String LINE_TO_DELETE = "      *LINETD.";

	/** Name of the program variant property */
	public static final String PROGRAM_VARIANT = "variant";
	/** Name of the program nature property */
	public static final String PROGRAM_NATURE = "nature";

	/** PDP report server machine*/
	public static final String REPORT_SERVER = "report-server.example";
	/** PDP report server port*/
	public static final String REPORT_SERVER_PORT = "8080";
	/** PDP report server port*/
	public static final String REPORT_SERVER_OTHER_PORT = "8081";

	/** PDP report server backup machine*/
	public static final String REPORT_SERVER_BACKUP = "report-server-backup.example";
	/**	Pac Extraction Server Address */
	public static final String EXTRACTION_SERVER = "extraction-server.example";
	/** report server URL scheme*/
	public static final String REPORT_URL_SCHEME = "http://";
	/** extraction server URL scheme*/
	public static final String EXTRAC_URL_SCHEME = "http://";

	/** file name of the specific error labels */
	public static final String SPECIFIC_ERROR_LABEL_FILE_NAME = "specificErrorLabel.txt";
	
	/** pdp. macro overlapping marker*/
	public static final String PDP_MACRO_OVERLAPPING_MARKER = "com.ibm.pdp.macrooverlapping.marker";
	
	/** pdp. macro positioning erroneous suspicion marker*/
	public static final String PDP_POSITIONING_ERRONEOUS_SUSPICION_MARKER = "com.ibm.pdp.merge.macro.positioningerroneoussuspicion.marker";	
	
	/** pacbase generation marker*/
	public static final String BDD_ERROR_MARKER = "com.ibm.pdp.pacbase.generate.marker";
	
	/** label for sub function to add on macro when it's generated in macro mode*/
	public static final String VIRTUAL_MACRO_SPECIFIC_SUB_FUNCTION = "specificSubFunction";
	
	/**	property = tag in task. From Pacbase wizard */
	public static final String GENERATION_FROM_WIZARD = "from_wizard";
	/**
	 * This key follows the lowercase, underscore style of GENERATION_FROM_WIZARD, not the
	 * uppercase style of the option keys below. Keep that style when adding related generation
	 * properties, so the key string is not spelled two ways.
	 */
	public static final String GENERATION_MODE = "generation_mode";
	
	/**	Property for sub functions to modify during macro generation */
	public static final String MV_SUB_FUNCTION_TO_MODIFY = "Mv_subfunction_to_modify"; // $NON-NLS-1$
	/**
	 * This key belongs with the one above it and shares its "Mv_" prefix. Only the string value
	 * matters when the property is looked up, so the field name can be renamed, but the literal
	 * must stay exactly as written, including its case.
	 */
	public static final String MV_SUB_FUNCTION_EL = "Mv_subfunction_el"; // $NON-NLS-1$
	/**
	 * This key says "subfunctions" (plural), while the key above says "subfunction" (singular).
	 * The two look almost the same, so a slip in a literal that does not go through these
	 * constants would select a different property without any error.
	 */
	public static final String MV_SUB_FUNCTIONS_TO_RESTORE = "Mv_subfunctions_to_restore"; // $NON-NLS-1$
	
	/** Property for generation options */
	public static final String SAVE_FILE_DURING_GENERATION = "SAVE_FILE_DURING_GENERATION"; // $NON-NLS-1$
	
	/** Property for transformation to virtual macro */
	public static final String TRANSFORM_TO_VIRTUAL_MACRO = "TRANSFORM_TO_VIRTUAL_MACRO"; // $NON-NLS-1$
	
	/** Property for saving the design file at the end */
	public static final String SAVE_DESIGN_FILE_AT_END = "SAVE_DESIGN_FILE_AT_END"; // $NON-NLS-1$
	
	/** Do not take into account specific macro during merge */
	public static final String DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE = "DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE"; // $NON-NLS-1$

	/** Delete double tags on micro pattern in generated file */
	public static final String DELETE_DOUBLE_ON_GENERATED_MICRO_PATTERN = "DOUBLE_ON_MICRO_PATTERN"; // $NON-NLS-1$
	
	/** Property for artificial creation */
	public static final String ARTIFICAL_CREATE = "artificialCreate"; // $NON-NLS-1$
	
	/** Property for check modification in MSP tags */
	public static final String MSP_TAG_PROP = "msp"; // $NON-NLS-1$
	
	/** Insert into tag list VPSI only if "Display Generation" is activated */
	public static final String TAG_LIST_VPSI_DISPLAY = "TAG_LIST_VPSI_DISPLAY"; // $NON-NLS-1$
	
}

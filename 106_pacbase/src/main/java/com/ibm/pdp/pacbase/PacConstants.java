package com.ibm.pdp.pacbase;

/**
 * Interface fields are implicitly public, static and final. String constants are inlined into the
 * classes that use them, so a changed value reaches those classes only after they are recompiled.
 */
public interface PacConstants {
  
  /**
   * Like every field here, this one is inherited by implementing classes.
   */
  static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2024.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  public static final String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$
  
  /** Extension for the cobol file */
  public static final String COBOL_EXTENSION = "cbl"; //$NON-NLS-1$
  /**
   * Extensions are stored without a leading dot.
   */
  public static final String MACRO_GENERATED_FILE_EXTENSION = "cblgen"; //$NON-NLS-1$
  /**
   * Unlike the other extensions, this one is upper case.
   */
  public static final String PAC_GENERATION_REPORT_EXTENSION = "CR"; //$NON-NLS-1$
  
  public static final String GEN_INFO_PROPERTY_DO_NOT_ANALYZE = "DoNotAnalyze"; //$NON-NLS-1$
  
  /** The patterns */
  public static final String PATTERN_DATABASEBLOCK_CST = "com.ibm.pdp.pacbase.databaseblock"; //$NON-NLS-1$
  /**
   * Each pattern is identified by a dotted id under com.ibm.pdp.pacbase, and the ids must stay
   * distinct among these constants.
   */
  public static final String PATTERN_ERRORLABEL_CST = "com.ibm.pdp.pacbase.errorlabel"; //$NON-NLS-1$
  public static final String PATTERN_COPYBOOK_CST = "com.ibm.pdp.pacbase.copybook"; //$NON-NLS-1$
  public static final String PATTERN_CSCLIENT_CST = "com.ibm.pdp.pacbase.csclient"; //$NON-NLS-1$
  public static final String PATTERN_CSSERVER_CST = "com.ibm.pdp.pacbase.csserver"; //$NON-NLS-1$
  public static final String PATTERN_CSPROXY_CST = "com.ibm.pdp.pacbase.csproxy"; //$NON-NLS-1$
  public static final String PATTERN_DIALOG_CST = "com.ibm.pdp.pacbase.dialog"; //$NON-NLS-1$
  public static final String PATTERN_BATCH_CST = "com.ibm.pdp.pacbase.batch"; //$NON-NLS-1$
  public static final String PATTERN_TABLESEGMENT_CST = "com.ibm.pdp.pacbase.tablesegment"; //$NON-NLS-1$
  /**
   * This id is a prefix of both proxy ids below, so pattern ids must be compared whole, not by
   * prefix.
   */
  public static final String PATTERN_FOLDER_CST = "com.ibm.pdp.pacbase.folder"; //$NON-NLS-1$
  public static final String PATTERN_FOLDER_PROXY_CST = "com.ibm.pdp.pacbase.folder.proxy"; //$NON-NLS-1$
  public static final String PATTERN_COMMUNICATION_MONITOR_CST = "com.ibm.pdp.pacbase.communicationmonitor"; //$NON-NLS-1$
  public static final String PATTERN_FOLDERVIEW_PROXY_CST = "com.ibm.pdp.pacbase.folderview.proxy"; //$NON-NLS-1$
  public static final String PATTERN_SERVER_IT_CST = "com.ibm.pdp.pacbase.server.it"; //$NON-NLS-1$
 
  public static final String MARK_NAME_FOR_FOLDING = "pat"; //$NON-NLS-1$
  public static final String MARK_NAME_FOR_FOLDING_BY_GSV = "pdpFolding"; //$NON-NLS-1$
  /**
   * "pdp" is a prefix of the folding name "pdpFolding", so mark names must be matched in full.
   */
  public static final String MARK_NAME_FOR_GREYING_CODE = "pdp"; //$NON-NLS-1$

  
  /** Tag property displaying the starting offset without a comment */
  public static final String STARTING_OFFSET_WITHOUT_COMMENT = "StartingOffsetWithoutComment"; //$NON-NLS-1$

  /** Property for the category of syntactic tags */
  public static final String SYNTACTIC_TAG_CATEGORY = "category"; //$NON-NLS-1$
  
  /** Value for PAC_Function category */
  public static final String PAC_FUNCTION_CATEGORY_VALUE = "pac_function"; //$NON-NLS-1$
  
  /** Value for USERCODE_PROBLEM category */
  public static final String USERCODE_PROBLEM_CATEGORY_VALUE = "usercode_problem"; //$NON-NLS-1$
  
  /** Value for PROCEDURE category */
  public static final String PROCEDURE_CATEGORY_VALUE = "procedure"; //$NON-NLS-1$
  
  /** Value for PROCEDURE_DIVISION category */
  public static final String PROCEDURE_DIVISION_CATEGORY_VALUE = "procedure_division"; //$NON-NLS-1$
  
  /** Value for MICRO PATTERN category */
  public static final String MICRO_PATTERN_CATEGORY_VALUE = "micro_pattern"; //$NON-NLS-1$
  
  /** Syntactic tag for the cobol file name */
  public static final String COBOL_FILE_NAME = "cobol_file_name"; //$NON-NLS-1$

  /** Tag name for the constants */
  public static final String PAC_CONSTANTS_TAG_NAME = "CONSTANTS"; //$NON-NLS-1$
  
  /** Extension CPY */
  public static final String CPY_EXTENSION = "cpy"; //$NON-NLS-1$
  
  /** Extension DDL */
  public static final String DDL_EXTENSION = "ddl"; //$NON-NLS-1$
  
  /** Extension TXT */
  public static final String TXT_EXTENSION = "txt"; //$NON-NLS-1$
  
  /** Tag Position of the pattern */
  public static final String TAG_POS = "TagPosition"; //$NON-NLS-1$
  
  /** Tag Name of the pattern */
  public static final String TAG_NAME = "TagName"; //$NON-NLS-1$
  
  /** Tag before Position the label in the pattern  */
  public static final String TAG_BEFORE = "B"; //$NON-NLS-1$
  
  /** Tag After Position the label in the pattern  */
  public static final String TAG_AFTER = "A"; //$NON-NLS-1$
  
  /** Tag Replace Position the label in the pattern  */
  public static final String TAG_REPLACE = "R"; //$NON-NLS-1$
  
  /** Tag Beginning Position the label in the pattern  */
  public static final String TAG_BEGINNING = "E"; //$NON-NLS-1$
  
  /** Tag level for display option */
  public static final String TAG_LEVEL = "level"; //$NON-NLS-1$
  
  /** Tag for the start of a comment */
  public static final String COMMENT_START = "CommentStart"; //$NON-NLS-1$
  
  /** Tag After */
  public static final String AFTER = "AFTER"; //$NON-NLS-1$
  
  /** Tag before */
  public static final String BEFORE = "BEFORE"; //$NON-NLS-1$
  
  /** Tag replace */
  public static final String REPLACE = "REPLACE"; //$NON-NLS-1$
  
  /** Tag beginning */
  public static final String BEGINNING = "BEGINNING"; //$NON-NLS-1$
  
  /** Indication for the specific SP Macro */
  public static final String ATTACH_IN_SPECIFIC = "ATTACH_IN_SPECIFIC"; //$NON-NLS-1$
  
  /** Line to delete */
  public static final String LINE_TO_DELETE = "      *LINETD.";
  
  /** Program variant */
  public static final String PROGRAM_VARIANT = "variant";
  
  /** Program nature */
  public static final String PROGRAM_NATURE = "nature";
  
  /** REPORT Server */
  public static final String REPORT_SERVER = "report-server.example";
  
  /** Report Server PORT */
  public static final String REPORT_SERVER_PORT = "8080";
  
  /** Report Server Other Port */
  public static final String REPORT_SERVER_OTHER_PORT = "8081";

  /**
   * Backup Report Server
   */
  public static final String REPORT_SERVER_BACKUP = "report-backup.example";
  
  /** EXTRACTION Server */
  public static final String EXTRACTION_SERVER = "extraction-server.example";
  
  /** Report URL Scheme */
  public static final String REPORT_URL_SCHEME = "http://";

  /**
   * Like the report scheme, the value already ends with "://", so a host name follows it directly.
   */
  public static final String EXTRAC_URL_SCHEME = "http://";
  
  /** Nom du fichier des Specific Error Label */
  public static final String SPECIFIC_ERROR_LABEL_FILE_NAME = "specificErrorLabel.txt"; //$NON-NLS-1$
  
  /** PDP problem Marker type: Macro Overlapping  */
  public static final String PDP_MACRO_OVERLAPPING_MARKER = "com.ibm.pdp.macrooverlapping.marker";
  
  /** PDP problem Marker type: Macro Positioning Erroneous Suspicion  */
  public static final String PDP_POSITIONING_ERRONEOUS_SUSPICION_MARKER = "com.ibm.pdp.merge.macro.positioningerroneoussuspicion.marker";
  
  /** BDD Error Marker */
  public static final String BDD_ERROR_MARKER = "com.ibm.pdp.pacbase.generate.marker";
  
  /**
   * Key for the specific sub-function attribute of a virtual macro
   */
  public static final String VIRTUAL_MACRO_SPECIFIC_SUB_FUNCTION = "specificSubFunction";
  
  public static final String GENERATION_FROM_WIZARD ="from_wizard";
  
  public static final String GENERATION_MODE = "generation_mode";
  
  public static final String MV_SUB_FUNCTION_TO_MODIFY = "Mv_subfunction_to_modify";
  
  public static final String MV_SUB_FUNCTION_EL = "Mv_subfunction_el";
  
  public static final String MV_SUB_FUNCTIONS_TO_RESTORE = "Mv_subfunctions_to_restore";
  
  /** Key of the property indicating if it is necessary to save the file during generation */
  public static final String SAVE_FILE_DURING_GENERATION = "SAVE_FILE_DURING_GENERATION";
  
  /** Key of the property indicating if it is necessary to transform to virtual macro */
  public static final String TRANSFORM_TO_VIRTUAL_MACRO = "TRANSFORM_TO_VIRTUAL_MACRO";
  
  /** Key of the property indicating if it is necessary to save the design file at the end */
  public static final String SAVE_DESIGN_FILE_AT_END = "SAVE_DESIGN_FILE_AT_END";
  
  /**
   * The value repeats the constant name exactly, but renaming the constant does not change the
   * stored key.
   */
  public static final String DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE = "DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE";
  
  /**
   * The stored key is "DOUBLE_ON_MICRO_PATTERN", not the constant's name, and anything that reads
   * or writes it must use this value.
   */
  public static final String DELETE_DOUBLE_ON_GENERATED_MICRO_PATTERN = "DOUBLE_ON_MICRO_PATTERN";
  
 public static final String ARTIFICAL_CREATE = "artificialCreate";
 
 public static final String MSP_TAG_PROP = "msp";
 
 /**
  * The value repeats the constant name, and the value alone is what gets stored.
  */
 public static final String TAG_LIST_VPSI_DISPLAY = "TAG_LIST_VPSI_DISPLAY";
}

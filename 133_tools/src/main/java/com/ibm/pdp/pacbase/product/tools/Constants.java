package com.ibm.pdp.pacbase.product.tools;

public interface Constants {

	/**
	 * Command parameters
	 */

	/** cobol generation */
	String COBOL_GENERATION			= "generate";
	/** import */
	String IMPORT					= "import";
	/** import journal */
	String IMPORT_JOURNAL 			= "importJournal";

	/**
	 * Sub-command name, matched against the parser's name like the documented commands around it.
	 */
	String DISPATCH_MACRO			="dispatchMacro";

	String MIGRATION_HELP			="migrationHelp";

	/** copy */
	String COPY						= "copy";
	
	/** compare cobol folders */
	String COMPARE 					= "compare";

	/**
	 * Sub-command name that RppBatchNoDataProcess handles by analysing a report folder and
	 * exporting statistics and a workbook into it.
	 */
	String ANALYZE_LOG 				= "analyzeMigrationLogs";

	/** Automatic migration */
	String AUTOMATIC_MIGRATION		= "automaticMigration";

	String BUILD_SCMTOOLS_ENTRIES	= "buildScmToolsEntries";

	/** open location */
	String OPEN_LOCATION			= "openLocation";
	/** close location */
	String CLOSE_LOCATION			= "closeLocation";
	/** rebuild model indexes */
	String REBUILD_LOCATION			= "rebuildModelIndexes";
	/** rebuild genarted link */
	String REBUILD_GENERATED_LINK	= "rebuildGeneratedLinks";
	/** rebuild macro link */
	String REBUILD_MACRO_LINK		= "rebuildMacroLinks";

	/**
	 * More sub-command names; nothing in this package dispatches on them.
	 */
	String CHECK_MASTER_SYNCHRONIZATION = "checkMasterSynchronization";
	String ASSIGN_PROJECT_FOLDER 	= "assignGenerationProjectsAndFolders";
	String CHECK_COBOL_COLLISION 	= "checkCobolCollision";
	String FILTER_PROGRAM_NATURE 	= "filterProgramNature";

	/** build ZComp */
	String ZCOMP_CREATION 			= "zCompCreation";

	String PROJECT_CREATION			= "projectCreation";

	/** publish */
	String PUBLISH					= "publish";

	/** modify generation target */
	String MODIFY_TARGET			= "modifyGenerationTarget";

	String SYNCHRONIZE_ALL_SOURCE_CODE = "synchronizeAllSourceCode";

	/**
	 * An option key, although it is placed among the sub-command names.
	 */
	String PROJECTS_TO_SYNCHRONIZE 	= "projectsToSynchronize";
	
	/**
	 * Contents of the Command parameters
	 */

	/** project name */
	String PROJECT					= "project";

	/**
	 * Option key read in the same way as the project name above it.
	 */
	String PACKAGE 					= "package";

	/** entity name */
	String ENTITY					= "name";
	/** entity type */
	String ENTITY_TYPE				= "type";

	/** pattern */
	String PATTERN					= "pattern";

	/** Import Type */
	String IMPORT_TYPE				= "importType";
	
	/** location */
	String LOCATION					= "location";
	/** import file */
	String FROM_FILE				= "fromFile";
	/** import data file */
	String FROM_DATA_FILE			= "fromDataFile";

	/**
	 * Option keys for input files; each value is a file path read through getOptionValue.
	 */
	String GENERATED_DATA_FILE		= "generatedDataFile";

	String LIBRARIES_FILTER_FILE	= "librariesFilterFile";
	
	String USER_N_MIG_FILE			= "noMigratedFile";


	/**
	 * Option keys that name COBOL folders and related settings.
	 */
	String COBOL_FOLDER				= "cobolFolder";
	String COBOL_CONTROL_FOLDER		= "controlCobolFolder";
	String CONSTANTS_AND_DATE		= "constantsAndDate";

	/**
	 * REPORT_FOLDER names the folder that analyzeMigrationLogs reads from and writes pattern.txt,
	 * statistics and the workbook copy into.
	 */
	String REPORT_FILE				= "report";
	String REPORT_FOLDER			= "reportFolder";
	String REPORT_CSV_SEP			= "csvSep";
	String REPORT_CSV_TXT_SEP		= "csvTextSep";

	String FLOW_POSITION			= "flowPosition";
	String CLEAN_MIGRATION_PATTERNS	= "cleanTemplates";

	String APPEND					= "append";
	String SCMTOOLS_ENTRIES_FILE	= "scmtoolsEntriesFile";

	/**
	 * For analyzeMigrationLogs, the mere presence of this option keeps pattern.txt instead of
	 * deleting it after the analysis.
	 */
	String VERBOSE					= "verbose";
	String DESTINATION				= "destination";
	
	String SPECIFIC_ERROR_MESSAGES	= "errorMessages";

	/** specific language code */
	String LANG						= "lang";
	/**
	 * OPTION and DATA_BLOC_OPTION hold the same string, so both read one and the same command-line
	 * option.
	 */
	String OPTION					= "option";
	String DATA_BLOC_OPTION			= "option";

	/** Generation project */
	String OUTPUT_PROJET			= "destProject";
	/** Generation package */
	String OUTPUT_PACKAGE			= "destPackage";
	/** Generation folder */
	String OUTPUT_FOLDER			= "destFolder";

	/**
	 * Option keys naming the project and folder for map and server-manager outputs.
	 */
	String OUTPUTMAP_FOLDER			= "mapFolder";
	String OUTPUTMAP_PROJECT		= "mapProject";

	String OUTPUTSRVMGR_FOLDER		= "srvMgrFolder";
	String OUTPUTSRVMGR_PROJECT		= "srvMgrProject";

	/** clean */
	String CLEAN					= "clean";
	/**
	 * Boolean-style flag key, like CLEAN above it.
	 */
	String ATOMIC					= "atomic";

	/**
	 * For compare, these values are copied unchanged into the system properties
	 * compIndicatorColumn and compMaxCobolLineLength; either one may be left out.
	 */
	String LINE_START_INDEX			= "lineStartIndex";
	String LINE_END_INDEX			= "lineEndIndex";

	/**
	 * For compare, only the presence of STRICT is tested: any value sets
	 * fullLinePartitionnerWithFormatControl to true.
	 */
	String STRICT					= "strict";
	String OVERWRITE				= "overwrite";

	/** multisession */
	String MULTISESSION				= "multisession";

	/** Generation type */
	String GENERATION_TYPE			= "genType";
	/** Data structure code */
	String DATA_STRUCTURE_CODE		= "dsCode";
	/** Data structure external name */
	String DATA_STRUCTURE_EXTERNAL_NAME = "dsExtName";

	/** Cobol Code location */
	String COBOL_LOCATION_CODE		= "cobolLocCode";

	/** Cobol copy type */
	String COBOL_TYPE				= "cobolType";
	/** Format type */
	String FORMAT_TYPE				= "formatType";
	/** Record type */
	String RECORD_TYPE				= "recordType";

	/** Initial record level number */
	String RECORD_LEVEL_NUMBER		= "recordLevel";
	/** Selected segment */
	String SELECTED_SEGMENT			= "segment";
	
	
	/**
	 * Option keys whose values are read as plain strings.
	 */
	String SOURCE					= "source";

	String DEPTH					= "depth";
	
	String OVERWRITE_REPORT			= "overwriteReport";
	String REBUILD_INDEX			= "rebuildIndex";
	
	/** first cobol folder */
	String COBOL_FOLDER1			= "cobolFolder1";
	/** second cobol folder */
	String COBOL_FOLDER2			= "cobolFolder2";
	/** line comparison separator*/
	String SEPARATOR				= "sep";
	/** cobol folder file filter extension*/
	String EXTENSION				= "ext";
	/** quote character */
	String QUOTE					= "quote";

	/** original model project */
	String FROM						= "from";

	/**
	 * Option keys naming a generation mode and target project or folder names.
	 */
	String GENERATION_INVARIANT		= "invariantGeneration";
	String ZPROJECT					= "zProject";
	String ZFOLDER					= "zFolder";
	String FOLDER					= "folder";

	/**
	 * Option keys that select separate output projects, folders or files.
	 */
	String SEPARATE_METADATA_FILES		= "separateMetadataFiles";
	
	String PDP_ROOT_PATH 				= "pdpRootPath";
	
	String SEPARATE_COBOL_PROJECT 		= "separateCobolProject";

	String SEPARATE_MAP_FOLDER 			= "separateMapFolder";

	String COBOL_PROJECT_TYPE 			= "cobolProjectType";

	String SEPARATE_COPYBOOK			= "separateCopyBook";

	String SEPARATE_ERROR_LABEL  		= "separateErrorLabel";

	String _SEPARATE_DATA_BASE_BLOCK	= "separateDataBaseBlock";
	
	/**
	 * Not an option name but a relative folder path ending in a slash.
	 */
	String FOLDER_SCM_FILE			= ".metadata/";

	// SCMTools destination name
	String DESTINATION_NAME			= "destinationName";

	/**
	 * Further option keys with no handler in this package.
	 */
	String SERIALIZE_REFERENCES		= "serializeReferences";

	String FORMAT					= "format";

	/**
	 * Dotted pattern identifiers; each pairs by suffix (errorlabel, copybook, database block) with
	 * a DT_ value below.
	 */
	String PTN_ERRORLABEL 			= "com.ibm.pdp.pacbase.errorlabel";
	
	String PTN_COPYBOOK 			= "com.ibm.pdp.pacbase.copybook";
	
	String PTN_DATABASEBLOCK 		= "com.ibm.pdp.pacbase.databaseblock";
	
	/**
	 * Short type codes matching the PTN_ identifiers above.
	 */
	String DT_ERRORLABEL 			= "pacerrorlabel";
	
	String DT_COPYBOOK 				= "paccopybook";
	
	String DT_DATABASEBLOCK 		= "pacblockbase";
	
	/**
	 * Option keys for filters, comparison with a previous session and forced execution.
	 */
	String TEMPLATES_FILTER  		= "templatesFilter";

	String PREVIOUS_COBOLS_FOLDER 	= "previousSessionFolder";

	/**
	 * For analyzeMigrationLogs, the reference file given to the pattern export when pattern.txt
	 * does not yet exist.
	 */
	String VALIDATION_FILE 			= "validationFile";

	String FORCE 					= "force";

	String ZCOMP_INPUT_FILE 		= "zCompMapInputFile";
	
	/**
	 * Option keys tied to regeneration analysis, writing and file lists.
	 */
	String ANALYZE_REGENERATED_FILES = "analyzeRegeneratedFiles";

	String WRITE_MODE				= "WriteMode";

	String FILES_TO_IGNORE_FILE		= "filesToIgnore";
	String FILES_TO_MANAGE_FILE		= "filesToManage";

	String LIST_GENERTED_FILES		= "listGeneratedFiles";

	String DEPHASED_FOLDER			= "dephasedFolder";
	
	String UPDATE 					= "update";

	/** project list */
	String PROJECTS 				= "projects";

	/** copyright string */
	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
}

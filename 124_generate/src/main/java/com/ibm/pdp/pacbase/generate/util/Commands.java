package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.util.PdpConstants;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

/**
 * This class lists commands to execute an action.
 */
public class Commands {

	/** The Constant copyright. */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" + "5725-H03\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright Acme Software 2011, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * Commands for JUNIT tests
	 */
	public static final String JUNIT_PROPERTY_DIALOG_W1 = "DialogGeneration.w1.junit.process";
	public static final String JUNIT_PROPERTY_DIALOG_SERVER_W1 = "DialogServerGeneration.w1.junit.process";
	public static final String JUNIT_PROPERTY_COMMUNICATION_MONITOR_W1 = "CommunicationMonitorGeneration.w1.junit.process";
	public static final String JUNIT_PROPERTY_FOLDER_W1 = "FolderGeneration.w1.junit.process";
	/**
	 * Keys are case-sensitive. The program, copybook, label error and pactable keys use an
	 * upper-case "W", while the dialog, communication monitor and folder keys use a lower-case
	 * "w".
	 */
	public static final String JUNIT_PROPERTY_PROGRAM_W1 = "ProgramGeneration.W1.junit.process";
	public static final String JUNIT_PROPERTY_PROGRAM_W2 = "ProgramGeneration.W2.junit.process";
	public static final String JUNIT_PROPERTY_EXTRACTION = "Extraction.junit.process";
	public static final String JUNIT_PROPERTY_IMPORT = "Import.junit.process";
	public static final String JUNIT_PROPERTY_DBD_SQL = "DbdSQL.junit.process";
	public static final String JUNIT_PROPERTY_WFMICROPATTERN = "WFMicroPattern.junit.process";
	public static final String JUNIT_PROPERTY_SQLMICROPATTERN = "SQLMicroPattern.junit.process";
	public static final String JUNIT_PROPERTY_COPYBOOK_W1 = "CopyBookGeneration.W1.junit.process";
	public static final String JUNIT_PROPERTY_COPYBOOK_W2 = "CopyBookGeneration.W2.junit.process";
	public static final String JUNIT_PROPERTY_COPYBOOK_CPY = "CopyBookGeneration.CPY.junit.process";
	public static final String JUNIT_PROPERTY_LABELERROR_W1 = "labelErrorGeneration.W1.junit.process";
	public static final String JUNIT_PROPERTY_LABELERROR_TXT = "labelErrorGeneration.TXT.junit.process";
	public static final String JUNIT_PROPERTY_PACTABLE_W1 = "pactableGeneration.W1.junit.process";
	public static final String JUNIT_TEST_IN_PROGRESS = "JUNIT_TEST_IN_PROGRESS";
	public static final String IMPORT_TA2 = "ta2";
	public static final String IMPORT_XMI = "xmi";
	public static final String ZIP = "zip";
	public static final String CBLGEN = "cblgen";
	public static final String _cpyFILE_EXTENSION = ".cpy";
	public static final String _txtFILE_EXTENSION = ".txt";

	/**
	 * Entity type.
	 */
	public static final String PACSCREEN_GENERATION_TYPE = "pacscreen";
	public static final String PACPROGRAM_GENERATION_TYPE = "pacprogram";
	public static final String PACSERVER_GENERATION_TYPE = "pacserver";
	public static final String PACDIALOG_GENERATION_TYPE = "pacdialog";
	public static final String DATAUNIT_GENERATION_TYPE = "dataunit";
	public static final String PACBLOCBASE_GENERATION_TYPE = "pacblockbase";
	public static final String PACERRORLABEL_GENERATION_TYPE = "pacerrorlabel";
	public static final String PACCOPYBOOK_GENERATION_TYPE = "paccopybook";
	/**
	 * The table type is sent as "dataaggregate", so this constant's name and value differ.
	 */
	public static final String PACTABLE_GENERATION_TYPE = "dataaggregate";

	public static final String EN_LANGUAGE = "EN";
	public static final String FR_LANGUAGE = "FR";

	public static final String C1_OPTION = "C1";
	public static final String C2_OPTION = "C2";
	public static final String C3_OPTION = "C3";
	public static final String C4_OPTION = "C4";

	/**
	 * Gets the generate command.
	 *
	 * @param workspace         the workspace
	 * @param logFileName       the log file name
	 * @param projectName       the project name
	 * @param packageName       the package name
	 * @param entityName        the entity name
	 * @param generationType    the generation type
	 * @param generationPattern the generation micropattern (or skeleton)
	 * @param destProject       the destination project
	 * @param destFolder        the destination folder
	 * @return the generate command
	 */
	public static String getGenerateCommand(String workspace, String logFileName, String projectName,
			String packageName, String entityName, String generationType, String generationPattern, String destProject,
			String destFolder) {
		String wks = ""; //$NON-NLS-1$
		// workspace, logFileName, packageName, generationPattern, destProject and destFolder are
		// dereferenced and must not be null. An empty workspace falls back to the running instance
		// location, and that branch also adds a trailing space.
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}
		String destP = ""; //$NON-NLS-1$
		if (destProject.length() > 0) {
			destP = " --destProject " + destProject; //$NON-NLS-1$
		}
		String destF = ""; //$NON-NLS-1$
		if (destFolder.length() > 0) {
			destF = " --destFolder " + destFolder; //$NON-NLS-1$
		}
		String pattern = ""; //$NON-NLS-1$
		if (generationPattern.length() > 0) {
			pattern = " --pattern " + generationPattern; //$NON-NLS-1$
		}
		// The result is one space-separated argument string with values appended unquoted.
		// Example: workspace "ws", log "gen.log", project "P", empty package, name "E", type
		// "pacprogram", with no pattern or destinations, gives "--generate  --data ws --log
		// gen.log --project P --name E --type pacprogram". The double space comes from wks
		// starting with a space.
		return "--generate " + wks + log + " --project " + projectName //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (packageName.isEmpty() ? "" : " --package " + packageName) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ " --name " + entityName + " --type " + generationType + pattern + destP + destF; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public static String getGenerateCommand(String projectName, String packageName, String entityName,
			String generationType) {
		// These short overloads always use the instance location as the workspace. They pass the
		// literal text "logFileName" as the log file, so "--log logFileName" is emitted. Pattern
		// and destinations are left out.
		return getGenerateCommand("", "logFileName", projectName, packageName, entityName, generationType, "", "", "");
	}

	public static String getGenerateCommand(String projectName, String packageName, String entityName,
			String generationType, String generationPattern) {
		// Same defaults as the overload above, but the pattern is passed through; an empty pattern
		// omits --pattern.
		return getGenerateCommand("", "logFileName", projectName, packageName, entityName, generationType,
				generationPattern, "", "");
	}

	/**
	 * get import command
	 *
	 * @param workspace               the workspace
	 * @param logFileName             the log file name
	 * @param filename                file to import
	 * @param location                the location
	 * @param importType              importation type (ex : ta2)
	 * @param overwrite               tells if it is a overwriting
	 * @param generatedFileForJournal the generated data file for importing
	 *                                journals, may be null if not
	 * @return the import command
	 */
	public static String getImportCommand(String workspace, String logFileName, String filename, String location,
			String importType, boolean overwrite, String generatedFileForJournal) {
		String wks = ""; //$NON-NLS-1$
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}
		String genFileForJournal = ""; //$NON-NLS-1$
		// A null or empty generatedFileForJournal leaves out --generatedDataFile. The workspace
		// and log file name must still be non-null.
		if (generatedFileForJournal != null && generatedFileForJournal.length() > 0) {
			genFileForJournal = " --generatedDataFile " + generatedFileForJournal; //$NON-NLS-1$
		}
		// Option order is fixed: --fromFile, --location and --importType, then --overwrite when
		// set, then --generatedDataFile.
		return "--import " + wks + log + " --fromFile " + filename + " --location " + location + " --importType " //$NON-NLS-1$ //$NON-NLS-2$
				+ importType + (overwrite ? " --overwrite " : "") + genFileForJournal; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static String getImportCommand(String workspace, String logFileName, String filename, String location,
			String importType, boolean overwrite) {
		// Passing null leaves out --generatedDataFile.
		return getImportCommand(workspace, logFileName, filename, location, importType, overwrite, null);
	}

	public static String getImportCommand(String filename, String location, String importType, boolean overwrite) {
		// The workspace falls back to the instance location, and the log file is the literal
		// "logFileName".
		return getImportCommand("", "logFileName", filename, location, importType, overwrite);
	}

	/**
	 * get import journal command
	 * 
	 * @param workspace               the workspace
	 * @param logFileName             the log file name
	 * @param filename                file to import
	 * @param dataFileName            data file to import
	 * @param location                the location
	 * @param generatedFileForJournal the generated data file for importing
	 *                                journals, may be null if not
	 * @return the import journal command
	 */
	public static String getImportJournalCommand(String workspace, String logFileName, String filename,
			String dataFileName, String location, String generatedFileForJournal) {
		String wks = ""; //$NON-NLS-1$
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}
		String genFileForJournal = ""; //$NON-NLS-1$
		if (generatedFileForJournal != null && generatedFileForJournal.length() > 0) {
			genFileForJournal = " --generatedDataFile " + generatedFileForJournal; //$NON-NLS-1$
		}
		// Both --fromFile and --fromDataFile are always written; only --generatedDataFile is
		// optional.
		return "--importJournal " + wks + log + " --fromFile " + filename + " --fromDataFile " + dataFileName + //$NON-NLS-1$ //$NON-NLS-2$
				" --location " + location + genFileForJournal; //$NON-NLS-1$
	}

	/**
	 * get dispatch macro command
	 *
	 * @param workspace      the workspace
	 * @param logFileName    the log file name
	 * @param filename       file to import
	 * @param location       the location
	 * @param reportFileName Name of the reporting file
	 * @return the dispatch macro command
	 */
	public static String getDispatchMacroCommand(String workspace, String logFileName, String filename, String location,
			String reportFileName) {
		String wks = ""; //$NON-NLS-1$
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}

		// This is the only builder that accepts a null reportFileName. A null or empty value
		// leaves --report out entirely.
		String report = null;
		if (reportFileName != null && reportFileName.length() > 0) {
			report = " --report " + reportFileName; //$NON-NLS-1$
			return "--dispatchMacro " + wks + log + " --fromFile " + filename + " --location " + location + report; //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			return "--dispatchMacro " + wks + log + " --fromFile " + filename + " --location " + location; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public static String getDispatchMacroCommand(String filename, String location, String reportFileName) {
		// Same defaults as the other short overloads; reportFileName may be null here.
		return getDispatchMacroCommand("", "logFileName", filename, location, reportFileName);
	}

	/**
	 * get Extraction command with help for data migration
	 *
	 * @param workspace             the workspace
	 * @param logFileName           the log file name
	 * @param projectName           the project name
	 * @param packageName           the package name
	 * @param entityName            the entity name
	 * @param generationType        the generation type
	 * @param cobolFileName         Cobol source folder location
	 * @param cobolControlFileName  Cobol control source folder location (can be
	 *                              blank)
	 * @param constantsAndDate      the constants and date
	 * @param reportFileName        the report file name
	 * @param append                append to file extracted java
	 * @return the migration help command
	 */
	public static String getMigrationHelpCommand(String workspace, String logFileName, String projectName,
			String packageName, String entityName, String generationType, String cobolFileName,
			String cobolControlFileName, String constantsAndDate, String reportFileName, boolean append) {
		String wks = ""; //$NON-NLS-1$
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}
		// Unlike getGenerateCommand, every option here is always written, even when its value is
		// empty. An empty packageName yields "--package  --name E", and an empty
		// cobolControlFileName still emits --controlCobolFile.
		return "--generate " + wks + log + " --project " + projectName + " --package " + packageName //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ " --name " + entityName + " --type " + generationType + " --cobolFile " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ cobolFileName + " --controlCobolFile " + cobolControlFileName + " --constantsAndDate " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ constantsAndDate + " --report " + reportFileName //$NON-NLS-1$
				+ (append ? " --append " : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Gets the generate data block base command.
	 *
	 * @param workspace              the workspace
	 * @param logFileName            the log file name
	 * @param projectName            the project name
	 * @param packageName            the package name
	 * @param entityName             the entity name
	 * @param destinationFileName    the destination file name
	 * @param destinationProjectName the destination project name
	 * @param destinationPackageName the destination package name
	 * @return the generate data block base command
	 */
	public static String getGenerateDataBlockBaseCommand(String workspace, String logFileName, String projectName,
			String packageName, String entityName, String destinationFileName, String destinationProjectName,
			String destinationPackageName) {
		String wks = ""; //$NON-NLS-1$
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}
		String destProj = ""; //$NON-NLS-1$
		if (destinationProjectName.length() > 0) {
			destProj = " --destProject " + destinationProjectName; //$NON-NLS-1$
		}
		String destPack = ""; //$NON-NLS-1$
		if (destinationPackageName.length() > 0) {
			destPack = " --destPackage " + destinationPackageName; //$NON-NLS-1$
		}
		String destFile = ""; //$NON-NLS-1$
		if (destinationFileName.length() > 0) {
			destFile = " --destination " + destinationFileName; //$NON-NLS-1$
		}
		// The destination options follow --name in the order --destination, --destProject,
		// --destPackage, each written only when non-empty. --package is dropped when packageName
		// is empty.
		return "--generate " + wks + log + " --project " + projectName //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (packageName.isEmpty() ? "" : " --package " + packageName) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ " --name " + entityName + destFile + destProj + destPack; //$NON-NLS-1$
	}

	public static String getGenerateDataBlockBaseCommand(String projectName, String packageName, String entityName,
			String destinationFileName, String destinationProjectName, String destinationPackageName) {
		// Same defaults as the other short overloads; destination strings must still be non-null,
		// since they are checked with length().
		return getGenerateDataBlockBaseCommand("", "logFileName", projectName, packageName, entityName,
				destinationFileName, destinationProjectName, destinationPackageName);
	}

	/**
	 * Gets the zComp creation command.
	 *
	 * @param workspace   the workspace
	 * @param logFileName the log file name
	 * @param projectName the zosProject name where the temporary components are
	 *                    stored
	 * @param folderName  the folder used by the Legacy System for the temporary
	 *                    components
	 * @return the zcomp creation command
	 */
	public static String getZCompCreationCommand(String workspace, String logFileName, String projectName,
			String folderName) {

		String wks = ""; //$NON-NLS-1$
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}
		// --zProject and --zFolder are always written, with projectName and folderName appended as
		// given.
		return "--zCompCreation " + wks + log + " --zProject " + projectName + " --zFolder " + folderName; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * copy entity
	 *
	 * @param workspace   the workspace
	 * @param logFileName the log file name
	 * @param source      source path location : type:packageName:entityName
	 * @param destProject destination project
	 * @param destFolder  destination folder name
	 * @param destination source destination path : same format than source
	 * @param depth       copy with depth (refs and include directive)
	 * @param overwrite   overwrite existing entity
	 * @return the copy command
	 */
	public static String getCopyCommand(String workspace, String logFileName, String source, String destProject,
			String destFolder, String destination, boolean depth, boolean overwrite) {
		String wks = ""; //$NON-NLS-1$
		if (workspace.length() > 0) {
			wks = " --data " + workspace; //$NON-NLS-1$
		} else {
			wks = " --data " + getWorkpaceFolder() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		String log = ""; //$NON-NLS-1$
		if (logFileName.length() > 0) {
			log = " --log " + logFileName; //$NON-NLS-1$
		}

		// --depth and --overwrite are value-less flags added only when true. --source,
		// --destProject, --destFolder and --destination are always written, even when empty.
		return "--copy " + wks + log + " --source " + source + " --destProject " + destProject + " --destFolder " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ destFolder + " --destination " + destination + (depth ? " --depth " : "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (overwrite ? " --overwrite " : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String getWorkpaceFolder() {
		Location instanceLoc = Platform.getInstanceLocation();
		// Returns null when the instance location has no URL.
		if (instanceLoc.getURL() == null) {
			return null;
		}
		// on Windows the URL path starts with a slash before the drive letter
		if (!PdpConstants.IS_UNIX_OS) {
			// On Windows the instance URL path looks like "/C:/ws/"; dropping the first character
			// gives "C:/ws/". On Unix the path is kept with its leading slash.
			return instanceLoc.getURL().getPath().substring(1);
		}
		return instanceLoc.getURL().getPath();
	}
}

/*
 * Builds the argument strings for batch runs: generation, import, import journal, macro dispatch,
 * migration help, data block base generation, zComp creation and copy. Every builder starts with a
 * --data option holding the given workspace or, when that is empty, the path of the Eclipse
 * instance location from getWorkpaceFolder. It then adds --log when a log name is given, followed
 * by the options for its operation. The short overloads pass an empty workspace and the literal
 * "logFileName" as log name. The builders share no mutable state; they only join strings and may
 * query the platform.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.util.PdpConstants;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

/**
 * Holds only static constants and static builders, so it is never instantiated for its behaviour.
 */
public class Commands {

	// Handle generation for Junit tests on batch
	public static final String JUNIT_PROPERTY_DIALOG_W1 = "DialogGeneration.w1.junit.process";
	public static final String JUNIT_PROPERTY_DIALOG_SERVER_W1 = "DialogServerGeneration.w1.junit.process";
	public static final String JUNIT_PROPERTY_COMMUNICATION_MONITOR_W1 = "CommunicationMonitorGeneration.w1.junit.process";
	public static final String JUNIT_PROPERTY_FOLDER_W1 = "FolderGeneration.w1.junit.process";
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

	/**
	 * These extensions include the leading dot, so they are appended directly to a base file name.
	 */
	public static final String _cpyFILE_EXTENSION = ".cpy";
	public static final String _txtFILE_EXTENSION = ".txt";
	
	/**
	 * Copyright indication
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2011, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; 
	
	// Types of Pacbase generations 
	public static final String PACSCREEN_GENERATION_TYPE = "pacscreen";
	/**
	 * The string values do not always follow the constant names; PACTABLE_GENERATION_TYPE is
	 * "dataaggregate" and PACBLOCBASE_GENERATION_TYPE is "pacblockbase", so compare against the
	 * values, not the names.
	 */
	public static final String PACPROGRAM_GENERATION_TYPE = "pacprogram";
	public static final String PACSERVER_GENERATION_TYPE = "pacserver";
	public static final String PACDIALOG_GENERATION_TYPE = "pacdialog";
	public static final String DATAUNIT_GENERATION_TYPE = "dataunit";
	public static final String PACBLOCBASE_GENERATION_TYPE = "pacblockbase";
	public static final String PACERRORLABEL_GENERATION_TYPE = "pacerrorlabel";
	public static final String PACCOPYBOOK_GENERATION_TYPE = "paccopybook";
	public static final String PACTABLE_GENERATION_TYPE = "dataaggregate";
	
	public static final String EN_LANGUAGE = "EN";
	public static final String FR_LANGUAGE = "FR";
	
	
	public static final String C1_OPTION = "C1";
	public static final String C2_OPTION = "C2";
	public static final String C3_OPTION = "C3";
	public static final String C4_OPTION = "C4";

	/**
	 * Returns the Generation command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param projectName
	 * @param packageName
	 * @param entityName
	 * @param generationType
	 * @param generationPattern 
	 * @param destProject 
	 * @param destFolder 
	 */
	public static String getGenerateCommand(String workspace, String logFileName, String projectName,
			String packageName, String entityName, String generationType, String generationPattern, String destProject, String destFolder) {
		
		// The workspace must be non-null, because length() is called on it. Only the fallback
		// branch adds a trailing space after the folder.
		String wks = "";
		if( workspace.length() > 0 ) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		// The log name must also be non-null; an empty one leaves --log out entirely.
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}
		
		// Like the log, destProject, destFolder and generationPattern must be non-null and add
		// their option only when non-empty.
		String destP = "";
		if( destProject.length() > 0 ) {
			destP = " --destProject " + destProject;
		}
		
		String destF = "";
		if( destFolder.length() > 0 ) {
			destF = " --destFolder " + destFolder;
		}
		
		String pattern = "";
		if( generationPattern.length() > 0 ) {
			pattern = " --pattern " + generationPattern;
		}
		
		// Construct the command
		String command =
				"--generate " + wks + log + 
					" --project " + projectName + 
					(packageName.isEmpty() ? "" : " --package " + packageName) + 
					" --name " + entityName + 
					" --type " + generationType +
					pattern + 
					destP + destF;
		// With workspace "/ws", log "", project "P", package "", entity "E", type "pacprogram" and
		// every other argument empty, the result is "--generate  --data /ws --project P --name E
		// --type pacprogram". The double space comes from wks starting with a space.
		return command;
	}
	
	public static String getGenerateCommand(String projectName, String packageName, String entityName,
			String generationType) {
		// Uses the platform workspace and always emits "--log logFileName", with no pattern or
		// destination options.
		return getGenerateCommand("", "logFileName", projectName, packageName, entityName, generationType, "", "", "");
	}

	public static String getGenerateCommand(String projectName, String packageName, String entityName,
			String generationType, String generationPattern) {
		// Same defaults as the four-argument overload, but forwards a pattern, which is emitted
		// only when non-empty.
		return getGenerateCommand("", "logFileName", projectName, packageName, entityName, generationType, generationPattern, "", "");
	}
	
	/**
	 * Returns the Import command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param filename
	 */ 
	public static String getImportCommand(String workspace, String logFileName, String filename, String location,
			String importType, boolean overwrite, String generatedFileForJournal) {
		
		// Same workspace and log rules as getGenerateCommand.
		String wks = "";
		if( workspace.length() > 0 ) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}
		
		// Prepare the generatedFileForJournal option
		String genFileForJournal = "";
		// Unlike the other arguments, generatedFileForJournal may be null; null and empty both
		// omit --generatedDataFile.
		if( generatedFileForJournal != null && generatedFileForJournal.length() > 0 ) {
			genFileForJournal = " --generatedDataFile " + generatedFileForJournal;
		}
		
		// Construct the command
		String command = "--import " + wks + log + 
				" --fromFile " + filename +
				" --location " + location + 
				" --importType " + importType +
				(overwrite ? " --overwrite " : "")
				+ genFileForJournal;
		// fromFile, location and importType are always emitted, even when empty. overwrite adds "
		// --overwrite " with spaces on both sides, so any journal option that follows still starts
		// after a space.
		return command;
	}
	
	public static String getImportCommand(String workspace, String logFileName, String filename, String location,
			String importType, boolean overwrite) {
		// Passing null makes this overload never emit --generatedDataFile.
		return getImportCommand(workspace, logFileName, filename, location, importType, overwrite, null);
	}

	
	/**
	 * Combines the platform workspace, "--log logFileName" and no journal option.
	 */
	public static String getImportCommand(String filename, String location, String importType, boolean overwrite) {
		return getImportCommand("", "logFileName", filename, location, importType, overwrite);
	}
	
	/**
	 * Returns the Import Journal command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param filename
	 * @param dataFileName
	 */ 
	public static String getImportJournalCommand(String workspace, String logFileName, String filename, String dataFileName, String location, String generatedFileForJournal) {
		
		// Same workspace and log rules as the other builders.
		String wks = "";
		if( workspace.length() > 0 ) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}
		
		// Prepare the generatedFileForJournal option
		String genFileForJournal = "";
		// Null or empty omits the --generatedDataFile option, as in getImportCommand.
		if( generatedFileForJournal != null && generatedFileForJournal.length() > 0 ) {
			genFileForJournal = " --generatedDataFile " + generatedFileForJournal;
		}
	
		// Construct the command
		String command = "--importJournal " + wks + log + 
				" --fromFile " + filename +
				" --fromDataFile " + dataFileName +
				" --location " + location	
				+ genFileForJournal;
		// --fromFile, --fromDataFile and --location are always emitted, so every one of them needs
		// a value for the runner to parse the command correctly.
		return command;
	}

	/**
	 * Returns the Dispatch Macro Members command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param filename
	 * @param location
	 * @param reportFileName
	 */ 
	public static String getDispatchMacroCommand(String workspace, String logFileName, String filename, String location, String reportFileName) {
		
		// Same workspace and log rules as the other builders.
		String wks = "";
		if( workspace.length() > 0 ) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}

		// Prepare the optional reportFileName
		String report = null;
		// A null or empty report name takes the second return below; otherwise the command is
		// built here with --report appended and returned at once.
		if (reportFileName != null && reportFileName.length() > 0) {
			report = " --report " + reportFileName;

			// Construct the command
			String command = "--dispatchMacro " + wks + log + 
					" --fromFile " + filename +
					" --location " + location
					+ report;

			return command;
		}	
		
		// Construct the command
		String command = "--dispatchMacro " + wks + log + 
				" --fromFile " + filename +
				" --location " + location;

		// Reached only when there is no report name, so the output then ends at the location.
		return command;
	}
	
	public static String getDispatchMacroCommand(String filename, String location, String reportFileName) {
		// Uses the platform workspace and "--log logFileName"; the report may still be null here.
		return getDispatchMacroCommand("", "logFileName", filename, location, reportFileName);
	}
	
	/**
	 * Returns the Migration Help command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param projectName
	 * @param packageName
	 * @param entityName
	 * @param generationType
	 * @param cobolFileName
	 * @param cobolControlFileName
	 * @param constantsAndDate
	 * @param reportFileName
	 * @param append
	 */
	public static String getMigrationHelpCommand(String workspace, String logFileName, String projectName,
			String packageName, String entityName, String generationType, String cobolFileName, String cobolControlFileName,
			String constantsAndDate, String reportFileName, boolean append) {
		
		// Uses the --generate verb but checks no argument except workspace and log, so --package,
		// --cobolFile, --controlCobolFile, --constantsAndDate and --report are emitted even when
		// empty. This differs from getGenerateCommand, which drops an empty package.
		String wks = "";
		if (workspace.length() > 0) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}

		// Construct the command
		String command =
				"--generate " + wks + log + 
					" --project " + projectName +
					" --package " + packageName +
					" --name " + entityName + 
					" --type " + generationType +
					" --cobolFile " + cobolFileName +
					" --controlCobolFile " + cobolControlFileName +
					" --constantsAndDate " + constantsAndDate +
					" --report " + reportFileName + 
					(append ? " --append " : "");
		
		// append adds " --append " last; when it is false, the command ends at the report name.
		return command;
	}
	
	/**
	 * Returns the Data Block Base Generation command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param projectName
	 * @param packageName
	 * @param entityName
	 * @param destinationFileName
	 * @param destinationProjectName
	 * @param destinationPackageName
	 */
	public static String getGenerateDataBlockBaseCommand(String workspace, String logFileName, String projectName,
			String packageName, String entityName, String destinationFileName, String destinationProjectName, String destinationPackageName) {
		// Emits no --type option, unlike getGenerateCommand; an empty package is still omitted.
		String wks = "";
		if (workspace.length() > 0) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}

		// Each destination argument must be non-null and is emitted only when non-empty. The file
		// name goes out as --destination, after the entity and before --destProject and
		// --destPackage.
		String destProj = "";
		if (destinationProjectName.length() > 0) {
			destProj = " --destProject " + destinationProjectName;
		}
		
		String destPack = "";
		if (destinationPackageName.length() > 0) {
			destPack = " --destPackage " + destinationPackageName;
		}

		String destFile = "";
		if (destinationFileName.length() > 0) {
			destFile = " --destination " + destinationFileName;
		}
		
		// Construct the command
		String command =
				"--generate " + wks + log + 
					" --project " + projectName +
					(packageName.isEmpty() ? "" : " --package " + packageName) + 
					" --name " + entityName +
					destFile +
					destProj + destPack;
		
		return command;
	}
	
	public static String getGenerateDataBlockBaseCommand(String projectName, String packageName, String entityName,
			String destinationFileName, String destinationProjectName, String destinationPackageName) { 
		// Uses the platform workspace and "--log logFileName".
		return getGenerateDataBlockBaseCommand("", "logFileName", projectName, packageName, entityName, destinationFileName, destinationProjectName, destinationPackageName);
	}
	
	/**
	 * Returns the ZComp Creation command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param projectName
	 * @param folderName
	 */
	public static String getZCompCreationCommand(String workspace, String logFileName, String projectName,
			String folderName) {
		// The project and folder are emitted as --zProject and --zFolder without emptiness checks.
		String wks = "";
		if (workspace.length() > 0) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}

		
		// Construct the command
		String command =
				"--zCompCreation " + wks + log + 
					" --zProject " + projectName +
					" --zFolder " + folderName;
		
		return command;
	}
	
	/**
	 * Returns the Copy command on Batch
	 * 
	 * @param workspace
	 * @param logFileName
	 * @param source
	 * @param destProject
	 * @param destFolder
	 * @param destination
	 * @param depth
	 * @param overwrite
	 */
	public static String getCopyCommand(String workspace, String logFileName, String source, String destProject,
			String destFolder, String destination, boolean depth, boolean overwrite) {
		// --source, --destProject, --destFolder and --destination are always emitted. depth and
		// overwrite each add a flag only when true, in that order.
		String wks = "";
		if (workspace.length() > 0) {
			wks = " --data " + workspace;
		} else {
			wks = " --data " + getWorkpaceFolder() + " ";
		}

		// Prepare the log option
		String log = "";
		if( logFileName.length() > 0 ) {
			log = " --log " + logFileName;
		}

		
		// Construct the command
		String command =
				"--copy " + wks + log + 
					" --source " + source +
					" --destProject " + destProject +
					" --destFolder " + destFolder +
					" --destination " + destination + 
					(depth ? " --depth " : "") +
					(overwrite ? " --overwrite " : "");
		
		// For example, depth true and overwrite false give a command ending in "--destination X
		// --depth ".
		return command;
	}

	/**
	 * Returns the workspace folder
	 */
	private static String getWorkpaceFolder() {
		// Every builder calls this when its workspace argument is empty. A null URL returns null,
		// which string concatenation then writes into the --data option as the text null.
		Location instanceLoc = Platform.getInstanceLocation(); // workspace folder
		if( instanceLoc.getURL() == null ) {
			return null;
		}
      // On non-Unix systems the path of a file URL begins with a slash before the drive, so the
      // first character is dropped; "/C:/ws/" becomes "C:/ws/". Unix paths keep their leading
      // slash.
      if (!PdpConstants.IS_UNIX_OS) {
      	return instanceLoc.getURL().getPath().substring(1);		
    }
		return instanceLoc.getURL().getPath(); 
	}
	
}

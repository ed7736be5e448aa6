/*
 * Defines the sub-commands of a batch command-line tool and the options each one accepts, then
 * checks and runs them. A static initializer fills the list of sub-command options and one option
 * list per sub-command, all held in static fields shared by every instance. A caller gets the
 * sub-command list, looks up a sub-command's own options with getOptionsForSubCommand, checks the
 * parsed line with validateOptionsForSubCommand, then runs it with the parser-based execute. That
 * execute hands the parser to one of two batch processes, depending on whether a workspace folder
 * is set, and afterwards deletes a leftover ".backup1" copy of the workspace root.
 */
package com.ibm.pdp.pacbase.product.tools;

import com.ibm.cic.licensing.common.LicenseCheck;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.product.tools.IInternalRppSubCommand;
import com.ibm.pdp.product.tools.IRppConstants;
import com.ibm.pdp.product.tools.ProductMessages;
import com.ibm.pdp.product.tools.RppProductApplication;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.commandline.CommandLineParser.Option;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Keeps no per-instance state: every instance reads the same static option tables, which the class
 * loader builds once before any method can run.
 */
public class RppSubCommand implements IInternalRppSubCommand, Constants, IRppConstants {

	/**
	 * Top-level list of sub-command names, returned as the same instance on each
	 * getSubCommandOptions call, so a caller that changes it changes it for every later caller.
	 */
	static List<IRppOption> commandArguments = new ArrayList<IRppOption>();
	/**
	 * Each list below is filled in the static block and handed out by getOptionsForSubCommand when
	 * its sub-command name matches; the lists are not copied on return.
	 */
	static List<IRppOption> projectCreationArguments;
	static List<IRppOption> generateArguments;
	static List<IRppOption> locArguments;
	static List<IRppOption> checkMasterSynchronizationArguments;
	/**
	 * Inside the supported-OS branch, local Option variables named checkCobolCollision and
	 * filterProgramNature hide this field and the next; the fields themselves are assigned later
	 * in the static block.
	 */
	static List<IRppOption> checkCobolCollision;
	static List<IRppOption> filterProgramNature;
	static List<IRppOption> importArguments;
	static List<IRppOption> importJournalArguments;
	static List<IRppOption> dispatchArguments;
	static List<IRppOption> migrationHelpArguments;
	static List<IRppOption> modifyTargetArguments;
	static List<IRppOption> copyArguments;
	static List<IRppOption> publishArguments;
	static List<IRppOption> compareArguments;
	static List<IRppOption> analyzeMigrationLogsArguments;
	static List<IRppOption> automaticMigration;
	static List<IRppOption> buildScmToolsEntries;
	/**
	 * Also hidden by a local Option of the same name in the supported-OS branch; the field gets
	 * its list only further down.
	 */
	static List<IRppOption> assignGenerationProjectsAndFolders;
	static List<IRppOption> synchronizeAllSourceCodeArguments;
	/**
	 * Also hidden by a local Option in the supported-OS branch until the field is assigned near
	 * the end of the static block.
	 */
	static List<IRppOption> analyzeRegeneratedFiles;

	static {
		// Only on a supported OS are these sub-commands registered; elsewhere the list holds just
		// the five location commands added after this block, although every per-command option
		// list is still built below.
		if (PdpConstants.IS_SUPPORTED_OS) {
			commandArguments.add(new Option("generate", true, false,
					RppProductMessages._COBOL_GENERATION, false, null));
			commandArguments.add(new Option("import", true, false,
					RppProductMessages._IMPORT, false, null));
			commandArguments.add(new Option("importJournal", true, false,
					RppProductMessages._IMPORT_JOURNAL, false, null));
			commandArguments.add(new Option("dispatchMacro", true, false,
					RppProductMessages._DISPATCH_MACRO, false, null));
			commandArguments.add(new Option("migrationHelp", true, false,
					RppProductMessages._MIGRATION_HELP, false, null));
			commandArguments.add(new Option("modifyGenerationTarget", true, false,
					RppProductMessages._MODIFY_TARGET, false, null));
			// Compare and analyzeMigrationLogs are built into locals first because they need flags
			// set, and are the only entries whose isLightweight is set to false.
			Option compare = new Option("compare", true, false,
					RppProductMessages._COMPARE_CSV, false, null);
			compare.isLightweight = false;
			commandArguments.add(compare);
			Option analyze = new Option("analyzeMigrationLogs", true, false,
					RppProductMessages._ANALYZE_LOG, false, null);
			analyze.isLightweight = false;
			analyze.isPrivate = false;
			commandArguments.add(analyze);
			commandArguments.add(new Option("automaticMigration", true, false,
					RppProductMessages._AUTOMATIC_MIGRATION, false, null));
			Option buildScm = new Option("buildScmToolsEntries", true, false,
					RppProductMessages._BUILD_SCMTOOLS_ENTRIES, false, null);
			// Options marked isPrivate keep the same name-based lookup in getOptionsForSubCommand
			// and the same checks in validateOptionsForSubCommand as the other options.
			buildScm.isPrivate = true;
			commandArguments.add(buildScm);
			// This local Option shadows the static field of the same name; it is only the
			// top-level entry, and the field's option list is assigned in a separate step later in
			// the block.
			Option checkCobolCollision = new Option("checkCobolCollision", true, false, "Check Collision for COBOLs generation",
					false, null);
			checkCobolCollision.isPrivate = true;
			commandArguments.add(checkCobolCollision);
			Option filterProgramNature = new Option("filterProgramNature", true, false, "Filter Program Nature (B,T)",
					false, null);
			filterProgramNature.isPrivate = true;
			commandArguments.add(filterProgramNature);
			Option assignGenerationProjectsAndFolders = new Option("assignGenerationProjectsAndFolders", true, false,
					"Assign projet and folder to models command.", false, null);
			assignGenerationProjectsAndFolders.isPrivate = true;
			commandArguments.add(assignGenerationProjectsAndFolders);
			Option synchronizeAllSourceCode = new Option("synchronizeAllSourceCode", true, false,
					RppProductMessages._SYNCHRONIZE_ALL_SOURCE_CODE, false, null);
			commandArguments.add(synchronizeAllSourceCode);
			commandArguments.add(new Option("projectCreation", true, false,
					RppProductMessages._PROJECT_CREATION, false, null));
			commandArguments.add(new Option("copy", true, false,
					RppProductMessages._COPY_CBL, false, null));
			Option publish = new Option("publish", true, false,
					RppProductMessages._PUBLISH, false, null);
			commandArguments.add(publish);
			Option analyzeRegeneratedFiles = new Option("analyzeRegeneratedFiles", true, false,
					RppProductMessages._ANALYZE_GENERATED_FILES, false, null);
			commandArguments.add(analyzeRegeneratedFiles);
			Option checkMasterSynchronization = new Option("checkMasterSynchronization", true, false,
					"Check Master and Slave synchronization  ", false, null);
			commandArguments.add(checkMasterSynchronization);
			// The flag is set after the add, which still works because the list holds a reference
			// to this same Option object rather than a copy.
			checkMasterSynchronization.isPrivate = true;
		}
		
		//These commands are available on all the OS
		Option openLocationCommand = new Option("openLocation", true, false,
				"Open the location command.", false, null);
		// The location commands are added whatever the OS, so they are the only entries present
		// when the supported-OS check fails.
		openLocationCommand.isPrivate = true;
		commandArguments.add(openLocationCommand);
		Option closeLocationCommand = new Option("closeLocation", true, false,
				"Close the location command.", false, null);
		closeLocationCommand.isPrivate = true;
		commandArguments.add(closeLocationCommand);
		Option rebuildModelIndexesCommand = new Option("rebuildModelIndexes", true, false,
				RppProductMessages._REBUILD_LOCATION, false, null);
		// Set to false explicitly here, while openLocation and closeLocation just above are set to
		// true.
		rebuildModelIndexesCommand.isPrivate = false;
		commandArguments.add(rebuildModelIndexesCommand);
		Option rebuildGeneratedLinksCommand = new Option("rebuildGeneratedLinks", true, false,
				RppProductMessages._REBUILD_GENERATED_LINK, false, null);
		rebuildGeneratedLinksCommand.isPrivate = false;
		commandArguments.add(rebuildGeneratedLinksCommand);
		Option rebuildMacroLinksCommand = new Option("rebuildMacroLinks", true, false,
				RppProductMessages._REBUILD_MACRO_LINK, false, null);
		rebuildMacroLinksCommand.isPrivate = false;
		commandArguments.add(rebuildMacroLinksCommand);
		
		// Options for projectCreation; unlike most lists it has both a project entry and a folder
		// entry, and folder is the only entry here whose third constructor argument is true.
		projectCreationArguments = new ArrayList<IRppOption>();
		projectCreationArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		projectCreationArguments.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		projectCreationArguments.add(new Option("project", false, false,
				RppProductMessages._CREATE_PROJECT, true, null));
		projectCreationArguments.add(new Option("folder", false, true,
				RppProductMessages._CREATE_FOLDER, false, null));
		projectCreationArguments.add(new Option("separateMetadataFiles", true, false,
				RppProductMessages._SEPARATE_METADATA_FILES, false, null));
		projectCreationArguments.add(new Option("pdpRootPath", false, false,
				RppProductMessages._PDP_ROOT_PATH, false, null));
		// The same Option name can be reused across lists because each list builds its own Option
		// objects; changing a flag on one object does not affect another list.
		Option quiet = new Option("quiet", true, false, "Quiet", false, null);
		quiet.isPrivate = true;
		projectCreationArguments.add(quiet);


		// Options for generate; the type entry passes a fixed array of eleven entity type names as
		// its last argument, and modifyGenerationTarget repeats the same array.
		generateArguments = new ArrayList<IRppOption>();
		generateArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		generateArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		generateArguments.add(new Option("project", false, false, RppProductMessages._PROJECT,
				true, null));
		generateArguments.add(new Option("package", false, false, RppProductMessages._PACKAGE,
				false, null));
		generateArguments.add(new Option("name", false, false, RppProductMessages._ENTITY,
				true, null));
		// migrationHelp uses a shorter six-name array for its type entry, and publish passes null
		// for its type, so the three lists differ here.
		generateArguments.add(new Option("type", false, false, RppProductMessages._ENTITY_TYPE,
				true, new String[] { "pacscreen", "pacprogram", "pacserver", "pacdialog", "pacblockbase",
				"pacerrorlabel", "paccopybook", "dataaggregate", "pacfolder", "pacfolderview", "paccommunicationmonitor" }));
		generateArguments.add(new Option("pattern", false, false, RppProductMessages._PATTERN,
				false, null));
		// The private flags on invariantGeneration, clean and atomic are set before adding, each
		// on its own Option object.
		Option invariant = new Option("invariantGeneration", true, false, "Test invariant generation",
				false, null);
		invariant.isPrivate = true;
		generateArguments.add(invariant);
		Option clean = new Option("clean", true, false, "Clear previous generation result (new generation).",
				false, null);
		clean.isPrivate = true;
		generateArguments.add(clean);
		Option atomic = new Option("atomic", true, false, "Do not use a new thred for this command.",
				false, null);
		atomic.isPrivate = true;
		generateArguments.add(atomic);

		// Shared by all five location commands (openLocation, closeLocation, rebuildModelIndexes,
		// rebuildGeneratedLinks, rebuildMacroLinks), as mapped in getOptionsForSubCommand.
		locArguments = new ArrayList<IRppOption>();
		locArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		locArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		locArguments.add(new Option("location", false, false,
				RppProductMessages._LOCATION, true, null));
		
		// Same three entries as the location list plus update and verbose; kept as its own list so
		// those two options do not reach the plain location commands.
		checkMasterSynchronizationArguments = new ArrayList<IRppOption>();
		checkMasterSynchronizationArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		checkMasterSynchronizationArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		checkMasterSynchronizationArguments.add(new Option("location", false, false,
				RppProductMessages._LOCATION, true, null));
		checkMasterSynchronizationArguments.add(new Option("update", true, false, "Update not synchronized models.", false, null));
		checkMasterSynchronizationArguments.add(new Option("verbose", true, false, "Display more informations", false, null));

		// checkCobolCollision and filterProgramNature get lists with the same three option names,
		// built as separate objects so each can be changed alone.
		checkCobolCollision = new ArrayList<IRppOption>();
		checkCobolCollision.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		checkCobolCollision.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		checkCobolCollision.add(new Option("fromFile", false, false,
				RppProductMessages._FROM_FILE, true, null));
		
		filterProgramNature = new ArrayList<IRppOption>();
		filterProgramNature.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		filterProgramNature.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		filterProgramNature.add(new Option("fromFile", false, false,
				RppProductMessages._FROM_FILE, true, null));

		// Options for import; rebuildIndex is built as a fresh private Option here and again for
		// importJournal and migrationHelp, so the private flag is set once per list.
		importArguments = new ArrayList<IRppOption>();
		importArguments.add(new Option("data", false, false, ProductMessages._DATA_WORKSPACE,
				true, null));
		importArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		// The importType entry passes the two names ta2 and xmi as its last argument, in the same
		// place where generate passes its entity type names.
		importArguments.add(new Option("importType", false, false,
				RppProductMessages._IMPORT_TYPE, true, new String[] { "ta2", "xmi" }));
		importArguments.add(new Option("fromFile", false, false, RppProductMessages._FROM_FILE,
				true, null));
		importArguments.add(new Option("location", false, false, RppProductMessages._LOCATION,
				true, null));
		importArguments.add(new Option("overwrite", true, false, RppProductMessages._OVERWRITE,
				false, null));
		importArguments.add(new Option("report", false, false, RppProductMessages._IMPORT_REPORT_FILE,
				false, null));
		importArguments.add(new Option("overwriteReport", true, false, RppProductMessages._OVERWRITE_REPORT,
				false, null));
		importArguments.add(new Option("multisession", true, false, RppProductMessages._MULTI_SESSION,
				false, null));
		importArguments.add(new Option("librariesFilterFile", false, false, 
				RppProductMessages._LIBRARY_FILTER, false, null));
		Option rebuildIndex = new Option("rebuildIndex", true, false, "Rebuild Index",
				false, null);
		rebuildIndex.isPrivate = true;
		importArguments.add(rebuildIndex);
		importArguments.add(new Option("generatedDataFile", false, false,
				RppProductMessages._GENERATED_DATA_FILE, false, null));
		importArguments.add(new Option("noMigratedFile", false, false,
				RppProductMessages._FILE_TO_NOT_GENERATE, false, null));
		
		// Options for importJournal: the import list without importType, overwrite and
		// multisession, plus a fromDataFile entry built with the same arguments as fromFile.
		importJournalArguments = new ArrayList<IRppOption>();
		importJournalArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		importJournalArguments.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		importJournalArguments.add(new Option("fromFile", false, false,
				RppProductMessages._FROM_FILE, true, null));
		importJournalArguments.add(new Option("fromDataFile", false, false,
				RppProductMessages._FROM_DATA_FILE, true, null));
		importJournalArguments.add(new Option("location", false, false,
				RppProductMessages._LOCATION, true, null));
		importJournalArguments.add(new Option("report", false, false, RppProductMessages._IMPORT_REPORT_FILE,
				false, null));
		importJournalArguments.add(new Option("overwriteReport", true, false, RppProductMessages._OVERWRITE_REPORT,
				false, null));
		importJournalArguments.add(new Option("librariesFilterFile", false, false, RppProductMessages._LIBRARY_FILTER,
				false, null));
		Option rebuildIndexJournal = new Option("rebuildIndex", true, false, "Rebuild Index",
				false, null);
		rebuildIndexJournal.isPrivate = true;
		importJournalArguments.add(rebuildIndexJournal);
		importJournalArguments.add(new Option("generatedDataFile", false, false,
				RppProductMessages._GENERATED_DATA_FILE, false, null));
		importJournalArguments.add(new Option("noMigratedFile", false, false,
				RppProductMessages._FILE_TO_NOT_GENERATE, false, null));

		// Options for dispatchMacro; its report entry uses a dispatch-specific message text, where
		// import and importJournal share another one.
		dispatchArguments = new ArrayList<IRppOption>();
		dispatchArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		dispatchArguments.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		dispatchArguments.add(new Option("fromFile", false, false,
				RppProductMessages._FROM_FILE, true, null));
		dispatchArguments.add(new Option("location", false, false,
				RppProductMessages._LOCATION, true, null));
		dispatchArguments.add(new Option("report", false, false, RppProductMessages._DISPATCH_REPORT_FILE,
				false, null));

		// Options for migrationHelp, its entries mostly built with the six-argument Option
		// constructor.
		migrationHelpArguments = new ArrayList<IRppOption>();
		migrationHelpArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		migrationHelpArguments.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		migrationHelpArguments.add(new Option("project", false, false,
				RppProductMessages._PROJECT, true, null));
		migrationHelpArguments.add(new Option("name", false, false, RppProductMessages._ENTITY,
				true, null));
		migrationHelpArguments.add(new Option("type", false, false, RppProductMessages._ENTITY_TYPE,
				true, new String[] { "pacscreen", "pacprogram", "pacserver", "pacdialog", "pacfolder", "paccommunicationmonitor" }));
		// cobolFolder, controlCobolFolder and flowPosition use an eight-argument Option
		// constructor, with null as the second argument and one extra trailing boolean.
		migrationHelpArguments.add(new Option("cobolFolder", null, false, false, RppProductMessages._COBOL_FOLDER,
				true, null, false));
		migrationHelpArguments.add(new Option("controlCobolFolder", null, false, false,
				RppProductMessages._COBOL_CONTROL_FOLDER, true, null, false));
		migrationHelpArguments.add(new Option("reportFolder", false, false, RppProductMessages._REPORT_FOLDER, true,
				null));
		migrationHelpArguments.add(new Option("csvSep", false, false, RppProductMessages._REPORT_CSV_SEP,
				false, null));
		migrationHelpArguments.add(new Option("csvTextSep", false, false, RppProductMessages._REPORT_CSV_TXT_SEP,
				false, null));
		migrationHelpArguments.add(new Option("append", true, false, RppProductMessages._APPEND_FILE,
				false, null));
		migrationHelpArguments.add(new Option("clean", true, false, RppProductMessages._CLEAN_COBOL,
				false, null));		
		// flowPosition passes the array B, S, E and is the only entry in this file whose trailing
		// eighth argument is true.
		migrationHelpArguments.add(new Option("flowPosition", null, false, false, RppProductMessages._FLOW_POSITION,
				false, new String[] { "B", "S", "E" }, true));
		migrationHelpArguments.add(new Option("cleanTemplates", true, false, RppProductMessages._CLEAN_TEMPLATES,
				false, null));
		migrationHelpArguments.add(new Option("validationFile", false, false, RppProductMessages._VALIDATION_PATH,
				false, null));
		// templatesFilter is marked private through a local variable before being added, just like
		// rebuild below it.
		Option templatesFilterOption = new Option("templatesFilter", false, false, RppProductMessages._TEMPLATES_FILTER,
				false, null);
		templatesFilterOption.isPrivate = true;
		migrationHelpArguments.add(templatesFilterOption);
		Option rebuild = new Option("rebuildIndex", true, false, "Rebuild Index",
				false, null);
		rebuild.isPrivate = true;
		migrationHelpArguments.add(rebuild);

		// Options for modifyGenerationTarget; destProject and destFolder are built with true as
		// the fifth argument, like the other names whose fifth argument is true, while the map and
		// srvMgr pairs use false.
		modifyTargetArguments = new ArrayList<IRppOption>();
		modifyTargetArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		modifyTargetArguments.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		modifyTargetArguments.add(new Option("project", false, false,
				RppProductMessages._PROJECT, true, null));
		modifyTargetArguments.add(new Option("name", false, false, RppProductMessages._ENTITY,
				true, null));
		modifyTargetArguments.add(new Option("type", false, false, RppProductMessages._ENTITY_TYPE,
				true, new String[] { "pacscreen", "pacprogram", "pacserver", "pacdialog", "pacblockbase",
				"pacerrorlabel", "paccopybook", "dataaggregate", "pacfolder", "pacfolderview", "paccommunicationmonitor" }));
		modifyTargetArguments.add(new Option("destProject", false, false,
				RppProductMessages._COBOL_OUTPUT_PROJET, true, null));
		modifyTargetArguments.add(new Option("destFolder", false, false,
				RppProductMessages._COBOL_OUTPUT_FOLDER, true, null));
		modifyTargetArguments.add(new Option("mapProject", false, false,
				RppProductMessages._MAP_OUTPUT_PROJET, false, null));
		modifyTargetArguments.add(new Option("mapFolder", false, false,
				RppProductMessages._MAP_OUTPUT_FOLDER, false, null));
		modifyTargetArguments.add(new Option("srvMgrProject", false, false,
				RppProductMessages._SRVMGR_OUTPUT_PROJET, false, null));
		modifyTargetArguments.add(new Option("srvMgrFolder", false, false,
				RppProductMessages._SRVMGR_OUTPUT_FOLDER, false, null));
		// Private force option; publish builds its own force Option with the same name and text
		// instead of sharing this object.
		Option force = new Option("force", true, false, "Force create folder",
				false, null);
		force.isPrivate = true;
		modifyTargetArguments.add(force);

		
		// Options for copy; it reuses the destProject and destFolder names with different message
		// texts from modifyGenerationTarget.
		copyArguments = new ArrayList<IRppOption>();
		copyArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		copyArguments.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		copyArguments.add(new Option("source", false, false, RppProductMessages._SOURCE,
				true, null));
		copyArguments.add(new Option("destProject", false, false,
				RppProductMessages._OUTPUT_PROJET, true, null));
		copyArguments.add(new Option("destFolder", false, false,
				RppProductMessages._OUTPUT_PACKAGE, false, null));
		copyArguments.add(new Option("destination", false, false,
				RppProductMessages._DESTINATION, false, null));
		// depth is built with true as the second argument, like the other entries that use true
		// there, such as overwrite, clean and verbose.
		copyArguments.add(new Option("depth", true, false, RppProductMessages._DEPTH, false, null));
		copyArguments.add(new Option("overwrite", true, false, RppProductMessages._OVERWRITE,
				false, null));
		
		// Options for publish; its type entry passes null as the last argument, where generate
		// passes an array of type names.
		publishArguments = new ArrayList<IRppOption>();
		publishArguments.add(new Option("data", false, false,
				ProductMessages._DATA_WORKSPACE, true, null));
		publishArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		publishArguments.add(new Option("project", false, false, RppProductMessages._PROJECT,
				true, null));
		publishArguments.add(new Option("name", false, false, RppProductMessages._ENTITY,
				true, null));
		publishArguments.add(new Option("type", false, false, RppProductMessages._ENTITY_TYPE,
				true, null));
		publishArguments.add(new Option("destinationName", false, false, RppProductMessages._DESTINATION_NAME,
				true, null));
		publishArguments.add(new Option("serializeReferences", true, false, RppProductMessages._SERIALIZE_REFERENCES,
				false, null));
		publishArguments.add(new Option("format", false, false,
				RppProductMessages._FORMAT, false, null));
		Option forcePublishOption = new Option("force", true, false, "Force create folder",
				false, null);
		forcePublishOption.isPrivate = true;
		publishArguments.add(forcePublishOption);

		// compare and analyzeMigrationLogs are the only option lists in this file with no data
		// entry.
		compareArguments = new ArrayList<IRppOption>();
		compareArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		compareArguments.add(new Option("cobolFolder1", false, false,
				RppProductMessages._COBOL_FOLDER1, true, null));
		compareArguments.add(new Option("cobolFolder2", false, false,
				RppProductMessages._COBOL_FOLDER2, true, null));
		compareArguments.add(new Option("destFolder", false, false,
				RppProductMessages._OUTPUT_FOLDER, true, null));
		compareArguments.add(new Option("ext", false, false,
				RppProductMessages._EXTENSION, false, null));
		compareArguments.add(new Option("sep", false, false,
				RppProductMessages._SEPARATOR, false, null));
		compareArguments.add(new Option("quote", false, false,
				RppProductMessages._QUOTE, false, null));
		compareArguments.add(new Option("lineStartIndex", false, false,
				RppProductMessages._LINE_START_INDEX, false, null));
		compareArguments.add(new Option("lineEndIndex", false, false,
				RppProductMessages._LINE_END_INDEX, false, null));
		compareArguments.add(new Option("strict", true, false,
				RppProductMessages._STRICT_COMPARE, false, null));

		// Options for analyzeMigrationLogs; validationFile is built with true as its fifth
		// argument here, but with false in migrationHelp and automaticMigration.
		analyzeMigrationLogsArguments = new ArrayList<IRppOption>();
		analyzeMigrationLogsArguments.add(new Option("log", false, false, ProductMessages._LOG,
				false, null));
		analyzeMigrationLogsArguments.add(new Option("reportFolder", false, false,
				RppProductMessages._REPORT_FOLDER, true, null));
		analyzeMigrationLogsArguments.add(new Option("validationFile", false, false,
				RppProductMessages._VALIDATION_PATH, true, null));
		Option analyze2 = new Option("verbose", true, false, "Display more informations",
				false, null);
		analyze2.isPrivate = true;
		analyzeMigrationLogsArguments.add(analyze2);

		// Options for automaticMigration; it shares its project and folder separation entries with
		// assignGenerationProjectsAndFolders, each list holding its own Option objects.
		automaticMigration = new ArrayList<IRppOption>();
		automaticMigration.add(new Option("data", false, false, ProductMessages._DATA_WORKSPACE,
				true, null));
		automaticMigration.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		automaticMigration.add(new Option("from", false, false, RppProductMessages._FROM,
				true, null));
		automaticMigration.add(new Option("location", false, false, RppProductMessages._LOCATION,
				true, null));
		automaticMigration.add(new Option("separateCobolProject", true, false,
				RppProductMessages._SEPARATE_COBOL_PROJECT, false, null));
		automaticMigration.add(new Option("separateMapFolder", true, false,
				RppProductMessages._SEPARATE_MAP_FOLDER, false, null));
		// cobolProjectType passes the two codes G and Z; assignGenerationProjectsAndFolders builds
		// an identical entry.
		automaticMigration.add(new Option("cobolProjectType", false, false,
				RppProductMessages._COBOL_PROJECT_TYPE, false, new String[] { "G", "Z" }));
		automaticMigration.add(new Option("separateMetadataFiles", true, false,
				RppProductMessages._SEPARATE_METADATA_FILES, false, null));
		automaticMigration.add(new Option("pdpRootPath", false, false,
				RppProductMessages._PDP_ROOT_PATH, false, null));
		automaticMigration.add(new Option("previousSessionFolder", false, false,
				RppProductMessages._PREVIOUS_SESSION, false, null));
		automaticMigration.add(new Option("validationFile", false, false,
				RppProductMessages._VALIDATION_PATH, false, null));
		automaticMigration.add(new Option("projectsToSynchronize", false, false,
				RppProductMessages._PROJECTS_TO_SYNCHRONIZE, false, null));
		automaticMigration.add(new Option("noMigratedFile", false, false,
				RppProductMessages._FILE_TO_NOT_GENERATE, false, null));
		// reportCBL is the one private option in this list, flagged through a local before the
		// add.
		Option reportCBL = new Option("reportCBL", true, false,
				"Report CBL", false, null);
		reportCBL.isPrivate = true;
		automaticMigration.add(reportCBL);
		automaticMigration.add(new Option("separateCopyBook", true, false, 
				RppProductMessages._SEPARATE_COPYBOOK, false, null));
		automaticMigration.add(new Option("separateErrorLabel", true, false, 
				RppProductMessages._SEPARATE_ERROR_LABEL, false, null));
		automaticMigration.add(new Option("separateDataBaseBlock", true, false, 
				RppProductMessages._SEPARATE_DATA_BASE_BLOCK, false, null));

		// Options for buildScmToolsEntries: data, log, location, the entries file and a private
		// verbose.
		buildScmToolsEntries = new ArrayList<IRppOption>();
		buildScmToolsEntries.add(new Option("data", false, false, ProductMessages._DATA_WORKSPACE,
				true, null));
		buildScmToolsEntries.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		buildScmToolsEntries.add(new Option("location", false, false, RppProductMessages._LOCATION,
				true, null));
		buildScmToolsEntries.add(new Option("scmtoolsEntriesFile", false, false, RppProductMessages._IMPORT_SCMTOOLS_ENTRIES_FILE,
				false, null));
		Option verbose = new Option("verbose", true, false, "Display more informations",
				false, null);
		verbose.isPrivate = true;
		buildScmToolsEntries.add(verbose);

		// Options for assignGenerationProjectsAndFolders; the static field is assigned here, after
		// the local Option of the same name from the supported-OS branch has gone out of scope.
		assignGenerationProjectsAndFolders = new ArrayList<IRppOption>();
		assignGenerationProjectsAndFolders.add(new Option("data", false, false, ProductMessages._DATA_WORKSPACE,
				true, null));
		assignGenerationProjectsAndFolders.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		assignGenerationProjectsAndFolders.add(new Option("location", false, false, RppProductMessages._LOCATION,
				true, null));
		assignGenerationProjectsAndFolders.add(new Option("separateCobolProject", true, false, RppProductMessages._SEPARATE_COBOL_PROJECT,
				false, null));
		assignGenerationProjectsAndFolders.add(new Option("separateMapFolder", true, false, RppProductMessages._SEPARATE_MAP_FOLDER,
				false, null));
		assignGenerationProjectsAndFolders.add(new Option("cobolProjectType", false, false, RppProductMessages._COBOL_PROJECT_TYPE,
				false, new String[] { "G", "Z" }));
		// zCompMapInputFile appears only in this list, alongside the same cobolProjectType codes G
		// and Z used by automaticMigration.
		assignGenerationProjectsAndFolders.add(new Option("zCompMapInputFile", false, false, RppProductMessages._ZCOMP_INPUT_FILE,
				false, null));
		Option verboseAssignGenerationProjectsAndFolders = new Option("verbose", true, false, "Display more informations",
				false, null);
		verboseAssignGenerationProjectsAndFolders.isPrivate = true;
		assignGenerationProjectsAndFolders.add(verboseAssignGenerationProjectsAndFolders);
		assignGenerationProjectsAndFolders.add(new Option("separateCopyBook", true, false, 
				RppProductMessages._SEPARATE_COPYBOOK, false, null));
		assignGenerationProjectsAndFolders.add(new Option("separateErrorLabel", true, false, 
				RppProductMessages._SEPARATE_ERROR_LABEL, false, null));
		assignGenerationProjectsAndFolders.add(new Option("separateDataBaseBlock", true, false, 
				RppProductMessages._SEPARATE_DATA_BASE_BLOCK, false, null));
		
		// Options for synchronizeAllSourceCode: location plus an optional projects entry and a
		// private verbose.
		synchronizeAllSourceCodeArguments = new ArrayList<IRppOption>();
		synchronizeAllSourceCodeArguments.add(new Option("data", false, false, ProductMessages._DATA_WORKSPACE,
				true, null));
		synchronizeAllSourceCodeArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		synchronizeAllSourceCodeArguments.add(new Option("location", false, false, RppProductMessages._LOCATION,
				true, null));
		synchronizeAllSourceCodeArguments.add(new Option("projects", false, false,
				RppProductMessages._PROJECTS, false, null));
		Option verboseSyncOption = new Option("verbose", true, false, "Display more informations",
				false, null);
		verboseSyncOption.isPrivate = true;
		synchronizeAllSourceCodeArguments.add(verboseSyncOption);
		
		// Options for analyzeRegeneratedFiles; this is the last list built, and the static field
		// is assigned only here.
		analyzeRegeneratedFiles = new ArrayList<IRppOption>();
		analyzeRegeneratedFiles.add(new Option("data", false, false, ProductMessages._DATA_WORKSPACE,
				true, null));
		analyzeRegeneratedFiles.add(new Option("log", false, false, ProductMessages._LOG, false, null));
		// WriteMode starts with a capital letter and has an empty description, unlike the other
		// option names; it is matched exactly as written.
		Option writeMode = new Option("WriteMode", true, false, "", false, null);
		writeMode.isPrivate = true;
		analyzeRegeneratedFiles.add(writeMode);
		Option listGeneratedFiles = new Option("listGeneratedFiles", true, false,
				RppProductMessages._LIST_GENERATED_FILES, false, null);
		analyzeRegeneratedFiles.add(listGeneratedFiles);
		analyzeRegeneratedFiles.add(new Option("filesToIgnore", false, false,
				RppProductMessages._GENERATED_FILE_TO_IGNORE, false, null));
		analyzeRegeneratedFiles.add(new Option("filesToManage", false, false,
				RppProductMessages._GENERATED_FILE_TO_MANAGE, false, null));
		analyzeRegeneratedFiles.add(new Option("dephasedFolder", false, false,
				RppProductMessages._DEPHASED_FOLDER, false, null));

	}

	/**
	 * Returns the shared static list, whose contents depend on the supported-OS check made once
	 * when the class loaded.
	 */
	@Override
	public List<IRppOption> getSubCommandOptions() {
		return commandArguments;
	}

	/**
	 * Returns false in three ways: for a null parser without setting any message, for an unknown
	 * name also without a message, and after any exception with the exception's class name and
	 * message recorded.
	 */
	@Override
	public boolean validateOptionsForSubCommand(CommandLineParser subCommandParser) throws Exception {
		// A null parser yields false and leaves no error text, since there is no parser to hold
		// one.
		if (subCommandParser == null) {
			return false;
		}
		try {
			// If getName returns null, the equals call below throws a NullPointerException, which
			// the catch turns into the message "java.lang.NullPointerException :null" and false.
			String subCommandName = subCommandParser.getName();
			// The rule: pass if none of the three values is set, or if both destFolder and
			// destProject are set, whatever mapFolder is; for example destProject alone fails,
			// mapFolder alone fails, and all three together pass.
			if (subCommandName.equals("generate")) {
				Object destProjectOption = subCommandParser.getOptionValue("destProject");
				Object destFolderOption = subCommandParser.getOptionValue("destFolder");
				Object mapFolderOption = subCommandParser.getOptionValue("mapFolder");
				if ((destProjectOption == null && destFolderOption == null && mapFolderOption == null)
						|| (destFolderOption != null && destProjectOption != null)) {
					return true;
				}
				// Records the error text on the parser before returning false, so the caller can
				// show it.
				subCommandParser.setErrorMessage("--destProject & --destFolder --mapFolder "
						+ ProductMessages._MUTUAL_PRESENCE);
				return false;
			}
			// The sub-commands from here down pass with no further checks once their name matches.
			if (subCommandName.equals("import")) {
				return true;
			}
			if (subCommandName.equals("importJournal")) {
				return true;
			}
			// Applies the same three-option rule as generate, with the same error text.
			if (subCommandName.equals("migrationHelp")) {
				Object destProjectOption = subCommandParser.getOptionValue("destProject");
				Object destFolderOption = subCommandParser.getOptionValue("destFolder");
				Object mapFolderOption = subCommandParser.getOptionValue("mapFolder");
				if ((destProjectOption == null && destFolderOption == null && mapFolderOption == null)
						|| (destFolderOption != null && destProjectOption != null)) {
					return true;
				}
				subCommandParser.setErrorMessage("--destProject & --destFolder --mapFolder "
						+ ProductMessages._MUTUAL_PRESENCE);
				return false;
			}
			if (subCommandName.equals("dispatchMacro")) {
				return true;
			}
			if (subCommandName.equals("copy")) {
				return true;
			}
			if (subCommandName.equals("modifyGenerationTarget")) {
				return true;
			}
			// Groups the location commands with assignGenerationProjectsAndFolders and
			// checkMasterSynchronization; all of them pass without checks.
			if (subCommandName.equals("openLocation") || subCommandName.equals("closeLocation") || subCommandName.equals("rebuildModelIndexes") || subCommandName.equals("rebuildGeneratedLinks")
					|| subCommandName.equals("assignGenerationProjectsAndFolders") || subCommandName.equals("rebuildMacroLinks")
					|| subCommandName.equals("checkMasterSynchronization")) {
				return true;
			}
			if (subCommandName.equals("compare")) {
				return true;
			}
			if (subCommandName.equals("publish")) {
				return true;
			}
			if (subCommandName.equals("analyzeMigrationLogs")) {
				return true;
			}
			if (subCommandName.equals("automaticMigration")) {
				return true;
			}
			if (subCommandName.equals("buildScmToolsEntries")) {
				return true;
			}
			if (subCommandName.equals("synchronizeAllSourceCode")) {
				return true;
			}
			if (subCommandName.equals("projectCreation")) {
				return true;
			}
			if (subCommandName.equals("checkCobolCollision")) {
				return true;
			}
			if (subCommandName.equals("filterProgramNature")) {
				return true;
			}		
			if (subCommandName.equals("analyzeRegeneratedFiles")) {
				return true;
			}		
			// Any name not tested above is rejected, so a new sub-command has to be added here as
			// well as to the top-level list and to getOptionsForSubCommand.
			return false;
		} catch (Exception exception) {
			// The message joins the exception class name and its message with " :";
			// setValid(false) is called only on this path, not on the plain false returns above.
			subCommandParser.setErrorMessage(exception.getClass().getName() + " :"
					+ exception.getMessage());
			subCommandParser.setValid(false);
			return false;
		}
	}

	/**
	 * Picks the batch process by whether the application has a workspace folder, runs it with the
	 * given monitor, then removes the backup copy only if the run returned normally.
	 */
	@Override
	public IRppSubCommandResult execute(CommandLineParser subCommandParser, Logger logger,
			IProgressMonitor monitor) throws Exception {
		IRppSubCommandResult result = null;
		try {
			// A non-null workspace folder selects RppBatchProcess; without one,
			// RppBatchNoDataProcess runs instead, with the same logger and parser.
			if (RppProductApplication.getInstance().getWorkpaceFolder() != null) {
				RppBatchProcess batch = new RppBatchProcess(logger, subCommandParser);
				result = batch.execute(monitor);
			} else {
				RppBatchNoDataProcess batch = new RppBatchNoDataProcess(logger, subCommandParser);
				result = batch.execute(monitor);
			}
		} catch (Exception exception) {
        	// The exception is rethrown unchanged, so on failure the backup removal below is
        	// skipped and the caller receives the original exception.
        	throw exception;
		}
		removeBackupWks();
		// A null result from the batch process becomes a new RppSubCommandResult(0, null), so
		// callers always get a non-null result object.
		return result == null ? new RppSubCommandResult(0, null) : result;
	}

	/**
	 * {@inheritDoc}
	 */
	public String checkLicenseValid(Logger logger) {
		// Null means the license check passed, or was not run because the OS is not supported; a
		// non-null value is the error text.
		String errorMessage = null;
		try {
			// On an unsupported OS no license is requested, so the method returns null without
			// checking.
			if (PdpConstants.IS_SUPPORTED_OS) {
				LicenseCheck.requestLicense(Activator.getDefault(), "com.ibm.pdp.build.mainfeature.pac", "9.7.3");
			}
		} catch (Exception e) {
			errorMessage = e.getMessage();
			// If the exception has no message, a fallback naming the bundle id is used, so a
			// failure always returns a non-null string.
			if (errorMessage == null) {
				errorMessage = "Licence key check failed for plugin: " + Activator.getDefault().getBundle().getBundleId();
			}
			// Logs at SEVERE with the exception attached, and then returns the same text to the
			// caller.
			logger.log(Level.SEVERE, errorMessage, e);
		}
		return errorMessage;
	}
	
	/**
	 * Deletes the ".backup1" copy of the workspace root, if any.
	 * 
	 * @throws Exception
	 */
	private void removeBackupWks() throws Exception {
		// Uses the same workspace-folder test as execute, so nothing is touched when the run had
		// no workspace folder.
		if (RppProductApplication.getInstance().getWorkpaceFolder() == null) {
			return;
		}
		// The path is the workspace root's portable location with ".backup1" appended, so a root
		// at /work/ws leads to /work/ws.backup1 next to it.
		String folderName = ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString() + ".backup1";
		File f = new File(folderName);
		// Deletes only if the folder exists; the boolean from deleteDirectory is ignored, so a
		// partial deletion is not reported.
		if (f.exists()) {
			deleteDirectory(f);
		}
	}
	/**
	 * Delete a directory 
	 * @param path
	 * @return true if the directory itself was deleted
	 */
	private boolean deleteDirectory(File path) {
		// Works bottom-up: it empties each subdirectory by recursion before trying to delete the
		// directory itself, since File.delete removes only empty directories.
		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					// The result of the nested call is ignored; a subdirectory that cannot be
					// removed stays in place, and the parent's delete then fails.
					deleteDirectory(files[i]);
				} else {
					// A plain file that cannot be deleted now is registered for deletion when the
					// JVM exits; directories get no such fallback.
					if (!files[i].delete()) {
						files[i].deleteOnExit();
					}
				}
			}
		}
		// Returns false if the path does not exist or still holds entries, for example a file only
		// registered for deletion at exit.
		return (path.delete());
	}

	/**
	 * Maps a sub-command name to its option list by exact, case-sensitive match, returning null
	 * for a null option or an unknown name.
	 */
	@Override
	public List<IRppOption> getOptionsForSubCommand(IRppOption subCommandOption) {
		if (subCommandOption == null) {
			return null;
		}
		String subCommandName = subCommandOption.getOptionName();
		if (subCommandName.equals("generate")) {
			return generateArguments;
		}
		if (subCommandName.equals("import")) {
			return importArguments;
		}
		if (subCommandName.equals("importJournal")) {
			return importJournalArguments;
		}
		if (subCommandName.equals("migrationHelp")) {
			return migrationHelpArguments;
		}
		if (subCommandName.equals("modifyGenerationTarget")) {
			return modifyTargetArguments;
		}
		if (subCommandName.equals("dispatchMacro")) {
			return dispatchArguments;
		}
		if (subCommandName.equals("copy")) {
			return copyArguments;
		}
		if (subCommandName.equals("publish")) {
			return publishArguments;
		}
		// These five names all share one list object, locArguments.
		if (subCommandName.equals("openLocation") || subCommandName.equals("closeLocation") || subCommandName.equals("rebuildModelIndexes") || subCommandName.equals("rebuildGeneratedLinks") || subCommandName.equals("rebuildMacroLinks")) {
			return locArguments;
		}
		if (subCommandName.equals("assignGenerationProjectsAndFolders")) {
			return assignGenerationProjectsAndFolders;
		}
		if (subCommandName.equals("checkMasterSynchronization")) {
			return checkMasterSynchronizationArguments;
		}
		if (subCommandName.equals("compare")) {
			return compareArguments;
		}
		if (subCommandName.equals("analyzeMigrationLogs")) {
			return analyzeMigrationLogsArguments;
		}
		if (subCommandName.equals("automaticMigration")) {
			return automaticMigration;
		}
		if (subCommandName.equals("buildScmToolsEntries")) {
			return buildScmToolsEntries;
		}
		if (subCommandName.equals("synchronizeAllSourceCode")) {
			return synchronizeAllSourceCodeArguments;
		}
		if (subCommandName.equals("projectCreation")) {
			return projectCreationArguments;
		}
		if (subCommandName.equals("checkCobolCollision")) {
			return checkCobolCollision;
		}
		if (subCommandName.equals("filterProgramNature")) {
			return filterProgramNature;
		}
		if (subCommandName.equals("analyzeRegeneratedFiles")) {
			return analyzeRegeneratedFiles;
		}
		// Unknown names, including those registered only as private commands but not listed above,
		// get null rather than an empty list, so callers must test for null.
		return null;
	}

	/**
	 * Always returns null and ignores its arguments; within this class, work runs through the
	 * execute overload that takes a CommandLineParser.
	 */
	@Override
	public IRppSubCommandResult execute(IRppOption subCommandOption,
			Map<String, List<String>> subCommandOptionsValues, Logger logger) {
		return null;
	}

	/**
	 * Always returns true for any input; the name-specific checks live in
	 * validateOptionsForSubCommand.
	 */
	@Override
	public boolean validate(IRppOption subCommandOption,
			Map<String, List<String>> subCommandOptionsValues) {
		return true;
	}


}

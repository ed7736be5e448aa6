/*
 * Adds a zCompCreation subcommand that creates a z/OS component project in the Eclipse workspace,
 * or adds zFolders to one that already exists. The static block builds two option lists: the
 * subcommand itself, offered only on a supported OS, and the arguments it accepts. execute reads
 * the parsed options and branches on whether the project exists. An existing project must carry
 * one of the two z/OS natures and must be given folders. A new project is created with the build
 * nature, gets the PDP path nature and a saved root-path setting. Both paths then share the
 * folder-creation loop, which reports failure as result code 1.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz;

import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.product.tools.IInternalRppSubCommand;
import com.ibm.pdp.product.tools.IRppConstants;
import com.ibm.pdp.product.tools.ProductMessages;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;
import com.ibm.team.enterprise.common.common.AntzBuildNature;
import com.ibm.team.enterprise.common.common.ZComponentNature;
import com.ibm.teamz.client.ZComponentFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;

public class ZComponentProjectRppSubCommand implements IInternalRppSubCommand, IRppConstants {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" //$NON-NLS-1$
    	+ "(C) Copyright IBM Corp. 2010, 2024."  //$NON-NLS-1$
    	+ "   All rights reserved.\n" //$NON-NLS-1$
    	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Option names as typed on the command line; execute and the parser look values up by these
	 * exact strings.
	 */
	static String RPPZ_COMPONENT_CREATE = "zCompCreation";
	static String ZFOLDER = "zFolder";
	static String ZPROJECT = "zProject";
	static String SEPARATE_METADATA_FILES = "separateMetadataFiles";
	static String PDP_ROOT_PATH = "pdpRootPath";
	
	/**
	 * Holds the zCompCreation entry only when PdpConstants.IS_SUPPORTED_OS is true; otherwise the
	 * subcommand exposes no options.
	 */
	static List<IRppOption> subCommandOptions = new ArrayList<IRppOption>();
	/**
	 * Arguments accepted by zCompCreation, returned by getOptionsForSubCommand.
	 */
	static List<IRppOption> zCompArguments;
	
	static {
		if(PdpConstants.IS_SUPPORTED_OS){
			subCommandOptions.add(new CommandLineParser.Option(RPPZ_COMPONENT_CREATE, true, false, ProductRTCzMessages._RPPZ_COMPONENT_CREATE, false, null));
		}
		
		zCompArguments = new ArrayList<IRppOption>();
		zCompArguments.add(new CommandLineParser.Option("data", false, false, ProductMessages._DATA_WORKSPACE, true, null));
		zCompArguments.add(new CommandLineParser.Option("log", false, false, ProductMessages._LOG, false, null));
		zCompArguments.add(new CommandLineParser.Option(ZPROJECT, false, false, ProductRTCzMessages._ZPROJECT, true, null));
		zCompArguments.add(new CommandLineParser.Option(ZFOLDER, false, true, ProductRTCzMessages._ZFOLDER, false, null));
		zCompArguments.add(new CommandLineParser.Option(SEPARATE_METADATA_FILES, true, false, ProductRTCzMessages._SEPARATE_METADATA_FILES, false, null));
		zCompArguments.add(new CommandLineParser.Option(PDP_ROOT_PATH, false, false, ProductRTCzMessages._PDP_ROOT_PATH, false, null));
		CommandLineParser.Option opt = new CommandLineParser.Option("quiet", true, false, "Quiet", false, null);
		// Marked private so that the quiet flag is accepted but kept out of the listed options.
		opt.isPrivate = true;
		zCompArguments.add(opt);
	}
	
	public List<IRppOption> getSubCommandOptions() {
		return subCommandOptions;
	}

	public boolean validateOptionsForSubCommand(CommandLineParser subCommandParser) throws Exception {
		// Accepts only a parser whose name is zCompCreation.
		if(subCommandParser.getName().equals(RPPZ_COMPONENT_CREATE)){		
			return true;
		}
		return false;
	}

	public IRppSubCommandResult execute(CommandLineParser subCommandParser, Logger logger, IProgressMonitor monitor) throws Exception {
		if(subCommandParser != null){
			// Quiet is on whenever the option has any value; it suppresses info logs and the
			// existing-folder error.
			boolean isQuiet = subCommandParser.getOptionValue("quiet") != null;
			
			ArrayList<String> buildZNatures = new ArrayList<String>();
			// Only the Ant z build nature is requested when a new project is created.
			buildZNatures.add(AntzBuildNature.ID);
			
			String projectName = (String)subCommandParser.getOptionValue(ZPROJECT);
			@SuppressWarnings("unchecked")
			ArrayList<String> folders = (ArrayList<String>)subCommandParser.getOptionValue(ZFOLDER);
			       
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// handle of the zComponent project
			IProject project = root.getProject(projectName);
			// if project already exists, and has ant(z)_builder nature, just create the folder, otherwise log error
			if (project != null && project.exists()) {
				// An existing project qualifies if it has either the Ant z build nature or the z
				// component nature.
				if (project.getNature(AntzBuildNature.ID) == null && project.getNature(ZComponentNature.ID) == null) {
					logger.log(Level.SEVERE, ProductRTCzMessages._NOT_ZCOMPONENT_PROJECT+" "+ projectName);
					return (new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE));	
				}
				// With an existing project there is nothing else to do, so missing folders is a
				// failure.
				if (folders == null || folders.isEmpty()) {
					// cannot create folder if no folder name is provided
					logger.log(Level.SEVERE, ProductRTCzMessages._ZPROJECT_EXISTS+" "+ projectName);
					return (new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE));	
				}
				
				// Folders are present, project exists. Ignore the metadata path options
				String optionValue = (String)subCommandParser.getOptionValue(SEPARATE_METADATA_FILES);
				// These two options only affect new projects, so for an existing one they are only
				// logged as ignored.
				if (optionValue != null && !isQuiet) {
					logger.log(Level.INFO, ProductRTCzMessages._OPTION_IGRORED+" "+ SEPARATE_METADATA_FILES);
				}
				optionValue = (String)subCommandParser.getOptionValue(PDP_ROOT_PATH);
				if (optionValue  != null && !isQuiet) {
					logger.log(Level.INFO, ProductRTCzMessages._OPTION_IGRORED+" "+ PDP_ROOT_PATH);
				}
			} else {
				// project is null or not existing
				ZComponentFactory.createZComponentProject(projectName, buildZNatures, false, monitor);
				// Add nature
				PdpPathService.createNature(project);
				// retrieving the nature
				PDPPathNature nature = PDPPathNature.getNature(projectName);
				
				// check combination of options
				String pathOpt = (String)subCommandParser.getOptionValue(SEPARATE_METADATA_FILES);
				String version8Path = (String)subCommandParser.getOptionValue(PDP_ROOT_PATH);
				// The third savePdpPath value is chosen as follows: with neither option it is
				// "rpp"; with only separateMetadataFiles it is "pdp"; with pdpRootPath "x" it
				// stays "x".
				if (pathOpt == null && version8Path == null) {
					version8Path = "rpp";
				} else if (version8Path == null) {
					version8Path = "pdp";
				}
					// Keeps the nature's current rpp and gen root paths and changes only the third
					// setting.
					nature.savePdpPath(nature.getRppRootPath(), nature.getGenRootPath(), version8Path);
			}
			
			// create the zFolders
			if (folders != null && !folders.isEmpty()) {
				boolean errors = false;
				for (Iterator<String> iterator = folders.iterator(); iterator.hasNext();) {
					String folder = iterator.next();
					// Existence is checked under the project's zOSsrc folder, e.g. folder COBOL
					// gives /zOSsrc/COBOL.
					IFolder iFolder = project.getFolder("/zOSsrc/"+folder);
					// if the folder exists, we don't recreate it.
					if (!iFolder.exists()) {
						ZComponentFactory.createZFolder(projectName, folder, null, monitor);
					} else {
						// The error flag is set only when not quiet, so in quiet mode an existing
						// folder is skipped silently and does not fail the command.
						if (!isQuiet) {
							logger.log(Level.SEVERE, ProductRTCzMessages._ZFOLDER_EXISTS+" "+ folder);
							errors = true;
						}
					}
				}
				// The loop visits every folder before returning failure, so later folders are
				// still created after an earlier one exists.
				if (errors) {
					return (new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE));
				}
				
			}
		}
		// Also reached when the parser is null, which yields success without doing anything.
		return (new RppSubCommandResult(0, null));
	}

	public String checkLicenseValid(Logger logger) {
		return null;
	}
	
	/**
	 * Only zCompCreation has arguments; any other subcommand gets null.
	 */
	public List<IRppOption> getOptionsForSubCommand(IRppOption subCommandOption){
		String commandName = subCommandOption.getOptionName();
		if (commandName.equals(RPPZ_COMPONENT_CREATE)){
			return zCompArguments;			
		}
		return null;
	}

	public IRppSubCommandResult execute(IRppOption subCommandOption, 
			Map<String, List<String>> subCommandOptionsValues, Logger logger) {
		return null;
	}

	public boolean validate(IRppOption subCommandOption,
			Map<String, List<String>> subCommandOptionsValues) {
		return true;
	}
}

/*
 * Adds a command-line sub-command, zCompCreation, that creates a z/OS component project in the
 * Eclipse workspace or adds source folders to one that already exists. getSubCommandOptions
 * exposes the sub-command, getOptionsForSubCommand supplies its arguments,
 * validateOptionsForSubCommand accepts the parsed name, and the parser-based execute does the
 * work. For a missing project, execute creates it with the build nature and path nature and saves
 * a metadata root path. For an existing component project it only accepts folders. Either way,
 * each requested folder not yet under zOSsrc is then created, and the result code is 0 for success
 * or 1 for failure.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz;

import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.product.tools.IInternalRppSubCommand;
import com.ibm.pdp.product.tools.IRppConstants;
import com.ibm.pdp.product.tools.ProductMessages;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.commandline.CommandLineParser.Option;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;
import com.ibm.teamz.zcomponent.ZComponentFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;

public class ZComponentProjectRppSubCommand implements IInternalRppSubCommand, IRppConstants {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                "5725-H03\n" + //$NON-NLS-1$
                                "(C) Copyright Example Corp. 2010, 2020.   All rights reserved.\n" + //$NON-NLS-1$
                                "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
                                "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  static String RPPZ_COMPONENT_CREATE = "zCompCreation"; //$NON-NLS-1$
  static String ZFOLDER = "zFolder"; //$NON-NLS-1$
  static String ZPROJECT = "zProject"; //$NON-NLS-1$
  static String SEPARATE_METADATA_FILES = "separateMetadataFiles"; //$NON-NLS-1$
  static String PDP_ROOT_PATH = "pdpRootPath"; //$NON-NLS-1$
  /**
   * Filled once by the static block below; on an unsupported OS it stays empty, so no sub-command
   * is offered.
   */
  static List<IRppOption> subCommandOptions = new ArrayList<IRppOption> ();
  
  static {
    if( PdpConstants.IS_SUPPORTED_OS) {
      
      subCommandOptions.add(new Option(RPPZ_COMPONENT_CREATE, true, false, ProductRTCzMessages._RPPZ_COMPONENT_CREATE, false, null));
    }
  }
  
  /**
   * Arguments accepted by zCompCreation, built once at class load; quiet is added with isPrivate
   * set, unlike the others.
   */
  static List<IRppOption> zCompArguments ;
  static {
    zCompArguments = new ArrayList<IRppOption>();
    zCompArguments.add(new Option("data", false, false, ProductMessages._DATA_WORKSPACE, true, null)); //$NON-NLS-1$
    zCompArguments.add(new Option("log", false, false, ProductMessages._LOG, false, null)); //$NON-NLS-1$
    zCompArguments.add(new Option(ZPROJECT, false, false, ProductRTCzMessages._ZPROJECT, true, null));
    zCompArguments.add(new Option(ZFOLDER, false, true, ProductRTCzMessages._ZFOLDER, false, null));
    zCompArguments.add(new Option(SEPARATE_METADATA_FILES, true, false, ProductRTCzMessages._SEPARATE_METADATA_FILES, false, null));
    zCompArguments.add(new Option(PDP_ROOT_PATH, false, false, ProductRTCzMessages._PDP_ROOT_PATH, false, null));
    Option quietOption = new Option("quiet", true, false, "Quiet", false, null); //$NON-NLS-1$
    quietOption.isPrivate = true;
    zCompArguments.add(quietOption);
  }
  
  @Override
  public List<IRppOption> getSubCommandOptions() {
    return subCommandOptions;
  }

  @Override
  public boolean validateOptionsForSubCommand(CommandLineParser subCommandParser) throws Exception {
    String command = subCommandParser.getName();
    if (command.equals(RPPZ_COMPONENT_CREATE)) {
      return true;
    }
    return false;
  }

  @Override
  public IRppSubCommandResult execute(CommandLineParser subCommandParser, Logger logger, IProgressMonitor monitor)  throws Exception {
    if (subCommandParser != null) {
      // Only the presence of quiet matters, not its value; it suppresses the informational and
      // folder-exists messages.
      boolean isQuiet = subCommandParser.getOptionValue("quiet") != null ; //$NON-NLS-1$
      ArrayList<String> buildZNatures = new ArrayList<String>();
      buildZNatures.add("com.ibm.teamz.zcomponent.AntzBuild"); //$NON-NLS-1$
      String projectName = (String) subCommandParser.getOptionValue(ZPROJECT);
      @SuppressWarnings("unchecked")
      ArrayList<String> folders = (ArrayList<String>) subCommandParser.getOptionValue(ZFOLDER);
      IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
      IProject project = root.getProject(projectName);
      // An existing project is only extended with folders; creation and root-path setup happen in
      // the else branch.
      if (project != null && project.exists()) {
        // The project must carry at least one of the two component natures; otherwise the run
        // fails with code 1.
        if (project.getNature("com.ibm.teamz.zcomponent.AntzBuild") == null&&  project.getNature("com.ibm.teamz.zcomponent.zComponent") == null) { //$NON-NLS-1$
          logger.log(Level.SEVERE, ProductRTCzMessages._NOT_ZCOMPONENT_PROJECT + " " + projectName); //$NON-NLS-1$;
          return new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        }
        // With an existing project and no folders there is nothing to do, so this is reported as a
        // failure.
        if (folders == null || folders.isEmpty()) {
          logger.log(Level.SEVERE, ProductRTCzMessages._ZPROJECT_EXISTS + " " + projectName); //$NON-NLS-1$;
          return new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        }
        // These two options only affect a new project, so here they are just logged as ignored
        // unless quiet is set.
        String separate = (String) subCommandParser.getOptionValue(SEPARATE_METADATA_FILES);
        if (separate != null && !isQuiet) logger.log(Level.INFO, ProductRTCzMessages._OPTION_IGRORED + " " + SEPARATE_METADATA_FILES); //$NON-NLS-1$;
        String pdpRootPath = (String)subCommandParser.getOptionValue(PDP_ROOT_PATH);
        if (pdpRootPath != null && !isQuiet) logger.log(Level.INFO, ProductRTCzMessages._OPTION_IGRORED + " " + PDP_ROOT_PATH); //$NON-NLS-1$;
      }
      else {
        // The project must be created and given the path nature before getNature can return a
        // nature to save paths on.
        ZComponentFactory.createZComponentProject(projectName, buildZNatures, false, monitor);
        PdpPathService.createNature(project);
        PDPPathNature nature = PDPPathNature.getNature(projectName);
        
        String separate = (String) subCommandParser.getOptionValue(SEPARATE_METADATA_FILES);
        String pdpRootPath = (String)subCommandParser.getOptionValue(PDP_ROOT_PATH);
        // Default root path depends on whether metadata files are kept separate
        if (separate == null && pdpRootPath == null) {
          // For example, neither option gives "rpp", separateMetadataFiles alone gives "pdp", and
          // an explicit pdpRootPath is kept unchanged.
          pdpRootPath = "rpp"; //$NON-NLS-1$
        }
        else if (pdpRootPath == null) {
          pdpRootPath = "pdp"; //$NON-NLS-1$
        }
        // The other two paths are read back from the nature and saved unchanged, so only the third
        // root path changes.
        nature.savePdpPath(nature.getRppRootPath(), nature.getGenRootPath(), pdpRootPath);
      }
      // Each name is checked under the zOSsrc folder, e.g. folder COBOL checks /zOSsrc/COBOL, and
      // only missing folders are created.
      if (folders != null && ! folders.isEmpty()) {
        boolean existingFolder = false;
        Iterator<String> iterator = folders.iterator();
        while (iterator.hasNext()) {
          String folderName = iterator.next();
          if ( !project.getFolder( "/zOSsrc/" + folderName).exists()) { //$NON-NLS-1$
            ZComponentFactory.createZFolder(projectName, folderName, null, monitor);
          }
          else {
            if (!isQuiet) {
              logger.log(Level.SEVERE, ProductRTCzMessages._ZFOLDER_EXISTS + " " + folderName); //$NON-NLS-1$;
              existingFolder = true;
            }
          }
        }
        // Failure is returned only after the whole list is processed, so missing folders later in
        // the list are still created.
        if (existingFolder) return new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
      }
    }
    return new RppSubCommandResult(0, null);
  }

  @Override
  public String checkLicenseValid(Logger logger) {
    // Always returns null; no license check happens in this class.
    return null;
  }
  
  @Override
  public List<IRppOption> getOptionsForSubCommand(IRppOption subCommandOption) {
    // Returns the argument list only for zCompCreation and null for any other option name.
    String subcommandId = subCommandOption.getOptionName();
    if (subcommandId.equals(RPPZ_COMPONENT_CREATE)) {
      return zCompArguments ;
    }
    return null;
  }

  @Override
  public IRppSubCommandResult execute(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues, Logger logger) {
    return null;
  }

  @Override
  public boolean validate(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues) {
    // Always returns true, so no check is made through this entry point.
    return true;
  }

}

/*
 * Defines four sub-commands (refresh, daemon, commands and importCCR) with their options, and runs
 * the one the parsed command line names. execute picks a branch by the parser's name. refresh
 * refreshes and saves the Eclipse workspace, and importCCR passes a file to RppImportCCR. daemon
 * either starts an RppBatchDaemon on a port or asks a running one on the loopback address to stop.
 * commands runs each line of a file through a fresh RppBatchProcess and collects the successes and
 * failures in instance fields. The option lists are static, so every instance shares them.
 */
package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class RppSubCommand implements IInternalRppSubCommand, IRppConstants {

    public static final  String   copyright = "Licensed Materials - Property of Vendor Corp\n" + //$NON-NLS-1$
                                              "5725-H03\n" + //$NON-NLS-1$
                                              "(C) Copyright Vendor Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                              "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Vendor Corp."; //$NON-NLS-1$

	/**
	 * Platform line separator, used to join the lines of the success and failure reports.
	 */
	private static String NEW_LINE = System.getProperty("line.separator");

    /**
     * Assigned on every execute call; executeCommands logs through it, so it must run only after
     * execute has set it.
     */
    Logger logger = null;
	/**
	 * Both lists are recreated at the start of each executeCommands run, so results never carry
	 * over from an earlier file.
	 */
	private List<String> failedCommands = null;
	private List<String> successCommands = null;
	
	/**
	 * Top-level options, one per sub-command; execute and getOptionsForSubCommand compare against
	 * these exact name strings.
	 */
	static List<IRppOption> commandArguments = new ArrayList<IRppOption>();
	static List<IRppOption> daemonArguments;
	static List<IRppOption> commandsArguments;
	static List<IRppOption> refreshArguments;
	static List<IRppOption> importCCRArguments;
	
	static {
		// The importCCR entry below is flagged with isPrivate, like reportSuccess later.
		CommandLineParser.Option option = new CommandLineParser.Option("refresh", true, false, ProductMessages._REFRESH_WORKSPACE, false, null);
		commandArguments.add(option);
		
		option = new CommandLineParser.Option("daemon", true, false, ProductMessages._DAEMON_COMMAND, false, null);
		commandArguments.add(option);
		
		option = new CommandLineParser.Option("commands", true, false, ProductMessages._COMMANDS_COMMAND, false, null);
		commandArguments.add(option);

		option = new CommandLineParser.Option("importCCR", true, false, "Import a ccr file command.", false, null);
		option.isPrivate = true;
		commandArguments.add(option);
		
		// execute reads only start and port from this list; when start is absent the call is
		// treated as a stop request, whether or not stop was given.
		daemonArguments = new ArrayList<IRppOption>();
		daemonArguments.add(new CommandLineParser.Option("data", false, false, ProductMessages._DATA_WORKSPACE, true, null));
		daemonArguments.add(new CommandLineParser.Option("log", false, false, ProductMessages._LOG, false, null));
		daemonArguments.add(new CommandLineParser.Option("start", true, false, ProductMessages._DAEMON_START, false, null));
		daemonArguments.add(new CommandLineParser.Option("stop", true, false, ProductMessages._DAEMON_STOP, false, null));
		daemonArguments.add(new CommandLineParser.Option("port", false, false, ProductMessages._DAEMON_PORT, true, null));
		
		commandsArguments = new ArrayList<IRppOption>();
		commandsArguments.add(new CommandLineParser.Option("data", false, false, ProductMessages._DATA_WORKSPACE, true, null));
		commandsArguments.add(new CommandLineParser.Option("log", false, false, ProductMessages._LOG, false, null));
		commandsArguments.add(new CommandLineParser.Option("file", false, false, ProductMessages._COMMANDS_FILE, true, null));
		commandsArguments.add(new CommandLineParser.Option("exitOnError", true, false, ProductMessages._COMMANDS_STOP_ON_ERROR, false, null));
        // When this flag is present, the commands that succeed are gathered and logged as a report
        // once the file is done.
        CommandLineParser.Option option1 = new CommandLineParser.Option("reportSuccess", true, false, "Report success command on logger", false, null);
        option1.isPrivate = true;
		commandsArguments.add(option1);

		refreshArguments = new ArrayList<IRppOption>();
		refreshArguments.add(new CommandLineParser.Option("data", false, false, ProductMessages._DATA_WORKSPACE, true, null));
		refreshArguments.add(new CommandLineParser.Option("log", false, false, ProductMessages._LOG, false, null));
		
		importCCRArguments = new ArrayList<IRppOption>();
		importCCRArguments.add(new CommandLineParser.Option("data", false, false, ProductMessages._DATA_WORKSPACE, true, null));	
		importCCRArguments.add(new CommandLineParser.Option("log", false, false, ProductMessages._LOG, false, null));
		importCCRArguments.add(new CommandLineParser.Option("file", false, false, "CCR file path name", true, null));
	}
	 
	/**
	 * Returns the shared static list itself, so changes a caller makes to it are seen by all
	 * instances.
	 */
	public List<IRppOption> getSubCommandOptions() {
		return commandArguments;
	}

	/**
	 * Each handled failure returns code 1 with a message; exceptions not caught in a branch
	 * propagate to the caller; otherwise the result has code 0 and no message.
	 */
	public IRppSubCommandResult execute(CommandLineParser subCommandParser, Logger logger, IProgressMonitor monitor) throws Exception {
		this.logger = logger;
		// The file value goes to importRule unchecked, and a false result maps to code 1.
		if ("importCCR".equals(subCommandParser.getName())) {
			String ccrFilePathName = (String)subCommandParser.getOptionValue("file");
			if (!RppImportCCR.importRule(ccrFilePathName, logger)) {
				return new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
			}
		}
		else if ("refresh".equals(subCommandParser.getName())) {
			// Any exception from the refresh or the save is logged, and this branch then ends
			// with code 1.
			try {
				// Refresh to infinite depth first, so the save that follows writes the state
				// refreshed from disk.
				ResourcesPlugin.getWorkspace().getRoot().refreshLocal(
					IResource.DEPTH_INFINITE, new NullProgressMonitor());
				ResourcesPlugin.getWorkspace().save(true, new NullProgressMonitor());
			} catch (Exception e) {
				// Refresh and save failures are reported
				logger.log(Level.SEVERE, e.getMessage(), e);
				return new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
			}
		}
		else if ("commands".equals(subCommandParser.getName())) {
			String fileName = (String)subCommandParser.getOptionValue("file");
			// Flag options carry no value; a non-null value means the flag was given.
			boolean exitOnError = subCommandParser.getOptionValue("exitOnError") != null;
			boolean reportSuccess = subCommandParser.getOptionValue("reportSuccess") != null;
			IRppSubCommandResult result = executeCommands(fileName, exitOnError, reportSuccess);
			if (result != null) {
				return result;
			}
		}
		else if ("daemon".equals(subCommandParser.getName())) {
			// If port is missing or not numeric, Integer.parseInt below throws
			// NumberFormatException, which this method does not catch.
			boolean isStart = subCommandParser.getOptionValue("start") != null;
			String port = (String)subCommandParser.getOptionValue("port");
			if (isStart) {
				RppBatchDaemon batchDaemon = new RppBatchDaemon(logger, Integer.parseInt(port));
				batchDaemon.start();
				// Logged once start returns.
				logger.log(Level.INFO, ProductMessages._DAEMON_STOPPED);
			} else {
				try {
					URL rpp = new URL("http://127.0.0.1:"+port+"/rpp?stop"); //$NON-NLS-1$ //$NON-NLS-2$
					URLConnection connection = rpp.openConnection();
					BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

					// The response body is read to the end and discarded; only whether the request
					// succeeded matters.
					while (in.readLine() != null) 
						;
					in.close();
				} catch (Exception e) {
					// Any failure, such as no daemon listening on the port, is logged and gives
					// code 1.
					logger.log(Level.SEVERE, ProductMessages._DAEMON_STOPPED_MGS);
					
					return new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
				}
			}
		}
		return new RppSubCommandResult(0, null);
	}

	/**
	 * No checks are made; every option combination is accepted.
	 */
	public boolean validateOptionsForSubCommand(CommandLineParser subCommandParser) throws Exception {
		return true;
	}
	
	private IRppSubCommandResult executeCommands (String fileName, boolean exitOnError, boolean reportSuccess) throws Exception {
		try {
			failedCommands = new ArrayList<String>();
			successCommands = new ArrayList<String> ();
			File commandsFile = new File(fileName);
			
			// A missing path or a directory gives code 1 with a message that names the file.
			if (!commandsFile.exists() || !commandsFile.isFile()) {
            	String mes = ProductMessages._NO_FILE + " : " + fileName; //$NON-NLS-1$
			    logger.log(Level.SEVERE, mes);
    			return new RppSubCommandResult(1, mes);
			}
			
		    BufferedReader input =  new BufferedReader(new FileReader(commandsFile));
		    
		    try {
		      String aCommandLine = null;
		      while ((aCommandLine = input.readLine()) != null){
		    	  // Trimming comes first, so an indented line such as "  # note" is still skipped
		    	  // as a comment.
		    	  String commandLine = aCommandLine.trim();
		    	  
		    	  // Bypass the blank line
		    	  if (commandLine.length() == 0) continue;
		    	  
		    	  // Ignore the comment
				  if (commandLine.startsWith("#")) continue; //$NON-NLS-1$
				  
				  // Each line is run by a new RppBatchProcess with its own progress monitor, and
				  // false is passed as the third argument.
				  RppBatchProcess batchProcess = new RppBatchProcess(logger);
				  IRppSubCommandResult commandResult = batchProcess.execute(commandLine, new NullProgressMonitor(), false);
				  // A line counts as failed only when its result is non-null with a non-zero code;
				  // a null result counts as a success.
				  String response = (commandResult != null && commandResult.getCode() != 0) ? commandResult.getMessage() : null; 
				  
				  if (response != null) {
					
					logger.log(Level.SEVERE, response);
					// With exitOnError the run stops at the first failure and returns only that
					// message; the success report and the failure list are not logged.
					if (exitOnError) {
						input.close();		      
						return new RppSubCommandResult(1, response);
					} else {
						failedCommands.add(commandLine);
					}
				  } else if (reportSuccess) {
                      successCommands.add(commandLine);
				  }
		      }
		    } finally {
		      input.close();
		    }
		} catch (IOException e) {
			// Covers IOException from opening or reading the file; other exceptions from a batch
			// line propagate out of this method.
			String msg = ProductMessages._PARSE_CMD_FILE_MSG+" "+ fileName; //$NON-NLS-1$
			logger.log(Level.SEVERE, msg);
			return new RppSubCommandResult(1, msg);
		}
		
		// The list is filled only when reportSuccess is set, so without it this report never
		// appears.
		if (successCommands.size() > 0) {
			String successes = ProductMessages._REPORT_SUCCESS + NEW_LINE;
			for (String success : successCommands) {
                successes += success + NEW_LINE;
			}
			
			logger.log(Level.INFO, NEW_LINE + successes + NEW_LINE);
		}
		
		// With two failed lines, for example, the header and "Total : 2" are logged, and code 1 is
		// returned with the failure header and both lines, each followed by NEW_LINE.
		if (failedCommands.size() > 0) {
			logger.log(Level.SEVERE, ProductMessages._ERROR_LIST_MSG);
			
			String _failedCommands = ProductMessages._REPORT_FAILURE + NEW_LINE;
			for (String failed : failedCommands) {
				_failedCommands += failed + NEW_LINE;
			}
			logger.log(Level.SEVERE, "Total : " + failedCommands.size());
			return new RppSubCommandResult(1, _failedCommands);
		}
		
		return new RppSubCommandResult(0, null);
	}

	/**
	 * Unknown sub-command names give null.
	 */
	public List<IRppOption> getOptionsForSubCommand(IRppOption subCommandOption) {
		String commandName= subCommandOption.getOptionName();
		if (commandName.equals("refresh")) {
			return refreshArguments;
		} else if (commandName.equals("daemon")) {
			return daemonArguments;
		} else if (commandName.equals("commands")) {
			return commandsArguments;
		} else if (commandName.equals("importCCR")) {
			return importCCRArguments;
		} else {
			return null;
		}
	}

	/**
	 * Always returns null.
	 */
	public String checkLicenseValid(Logger logger) {
		return null;
	}

	/**
	 * Always returns null; the sub-commands run only through the CommandLineParser overload of
	 * execute.
	 */
	public IRppSubCommandResult execute(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues, Logger logger) {		
		return null;
	}
	
	/**
	 * Always returns true.
	 */
	public boolean validate(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues) {
		return true;
	}
}

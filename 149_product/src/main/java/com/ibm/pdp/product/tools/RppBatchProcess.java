package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommand;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppOption;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * 
 * Class that manages the execution of the batch process
 * 
 */
public class RppBatchProcess {

	private static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

	/** Logger instance */
	Logger logger = null;

	/** Rpp sub-command instance */
	private IRppSubCommand rppSubCommand = null;

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// ===========================================================

	/**
	 * RppBatchProcess Constructor.
	 * 
	 * @param logger The Logger 
	 */
	public  RppBatchProcess(Logger logger) {
		super();
		this.logger = logger;
	}
	/**
	 * Real main
	 * @param commandLine command line 
	 * @param monitor progress monitor 
	 * @return the process result
	 */
	public  IRppSubCommandResult execute(String commandLine, IProgressMonitor monitor, boolean isFromClient) {
		// if no command line argument, print usage
		if (commandLine == null) {
			//  display terse help
			return new RppSubCommandResult(-1, RppProductApplication.getInstance().displayUsage(null, false));
		} // end checks

		String[] arguments = getArguments(commandLine) ;
		return execute(arguments, monitor,isFromClient); 
	}
	/**
	 * Real main
	 * @param arguments command line 
	 * @param monitor progress monitor
	 * @return the process result
	 */
	public  IRppSubCommandResult execute(String[] arguments, IProgressMonitor monitor, boolean isFromClient) {
		// if no command line argument, print usage
		if (arguments == null) {
			//  display terse help
			return new RppSubCommandResult(-1, RppProductApplication.getInstance().displayUsage(null, false));
		} // end checks

		IRppSubCommandResult result = null ;
		// if command line arguments, need to find the command 
		if (arguments.length > 0) {			
			// Find the sub-command and its option from the arguments
			Object[] objects = RppProductApplication.getInstance().loadCurrentRppCommandAndOption(arguments, isFromClient);
			// Null means no sub-command matched the arguments. Otherwise element 0 is the
			// sub-command and element 1 is its option.
			if (objects == null) {
				return new RppSubCommandResult(-1,RppProductApplication.getInstance().displayUsage(arguments, isFromClient) + EOL +ProductMessages._ERROR_COMMAND_NOT_FOUND + ' ' + getCommandLine(arguments));
			}
			rppSubCommand = (IRppSubCommand) objects[0];
			IRppOption option= (IRppOption) objects[1];

			// Is the license valid for the rpp sub command ? 
			String licenseMessage = null; 
			// Only internal sub-commands have a license check, and a null message means the
			// command may run.
			if (rppSubCommand instanceof IInternalRppSubCommand) {
				licenseMessage = ((IInternalRppSubCommand)rppSubCommand).checkLicenseValid(logger);
			}
			if( licenseMessage != null){
				logger.log(Level.INFO, licenseMessage, true);
				logger.log(Level.INFO, "###########################################################################################"); //$NON-NLS-1$
				return new RppSubCommandResult(-1,licenseMessage);
			}
			try {     
				String message = getCommandLine(arguments);

				logger.log(Level.INFO, "###########################################################################################"); //$NON-NLS-1$
				logger.log(Level.INFO, message);
				logger.log(Level.INFO, "###########################################################################################"); //$NON-NLS-1$

				CommandLineParser commandLineParser = null;
				// Internal sub-commands parse against their own options. External ones also get
				// their own option, marked private, plus --data and --log when not called from a
				// client.
				boolean isPrivateRppCommand = rppSubCommand instanceof IInternalRppSubCommand; 
				if (isPrivateRppCommand) {
					
					List<IRppOption> options = rppSubCommand.getOptionsForSubCommand(option);

					// Adds --data with the workspace folder when an option named data exists but
					// the arguments lack it.
					String[] args = addDataArgument(arguments, options);
					commandLineParser = new CommandLineParser(option.getOptionName(), IRppConstants.PROGRAM + ' ' + IRppConstants.OPTION_PREFIX +  option.getOptionName() + ' ' + "[options]" + '\t',args); //$NON-NLS-1$
					commandLineParser.addOptions(options);
				} else {						
					List<IRppOption> options = rppSubCommand.getOptionsForSubCommand(option);

					if (!isFromClient) {
						options.add(new CommandLineParser.Option(IRppConstants.DATA, false, false, ProductMessages._DATA_WORKSPACE, true, null)) ;
						options.add(new CommandLineParser.Option(IRppConstants.LOG, false, false, ProductMessages._LOG,false,null)) ;
					} 
					String[] args = addDataArgument(arguments, options);
					commandLineParser = new CommandLineParser(option.getOptionName(), IRppConstants.PROGRAM + ' ' + IRppConstants.OPTION_PREFIX +  option.getOptionName() + ' ' + "[options]" + '\t',args); //$NON-NLS-1$
					((RppOption) option).setPrivate(true);
					commandLineParser.addOption(option); 
					if (options != null) {
						commandLineParser.addOptions(options); 
					}
				}

				// A client call with only the command name prints the sub-command usage instead of
				// running it. The single exception is exactly --refresh: {"--refresh"} runs, while
				// {"--importCCR"} returns usage with code -1.
				if (isFromClient && arguments.length <= 1 && !(arguments.length==1 && arguments[0].trim().equals("--"+IRppConstants.REFRESH)))  { //$NON-NLS-1$
					return  new RppSubCommandResult(-1,commandLineParser.usage(false));
				}
				if (!commandLineParser.parse()) {
					return  new RppSubCommandResult(-1,commandLineParser.usage(true));
				} 
				if (isPrivateRppCommand) {
					boolean isValid= ((IInternalRppSubCommand)rppSubCommand).validateOptionsForSubCommand(commandLineParser);
					if (!isValid) {
						return new RppSubCommandResult(-1,commandLineParser.usage(true));
					}
				} else {
					boolean isValid = rppSubCommand.validate(option, commandLineParser.getValues()); 
					if (!isValid) {
						return new  RppSubCommandResult(-1,commandLineParser.usage(true));
					}
				} 

				String mess = null;

				try {
					if (isPrivateRppCommand) {
						// A null monitor is replaced so the sub-command always gets one.
						result = ((IInternalRppSubCommand)rppSubCommand).execute(commandLineParser, logger,monitor != null? monitor: new NullProgressMonitor());
						// A null result or a code of 0 counts as success.
						mess = (result != null && result.getCode() != 0)?result.getMessage(): null ;
					} else {
						result = rppSubCommand.execute(option,commandLineParser.getValues(), logger); 
						mess = (result != null  && result.getCode() != 0)?result.getMessage(): null ;
					}
				} catch (Exception e) {
					logger.log(Level.SEVERE, e.getMessage(), e) ; 
					mess = ProductMessages._REPORT_FAILURE + "\n" + e.getMessage();  //$NON-NLS-1$ 
				} 

				if (mess != null) {
					// When the logger level is not exactly INFO, the INFO banner holding the
					// command line may not have been logged, so it is repeated at SEVERE.
					if (logger.getLevel() != Level.INFO) { 
						logger.log(Level.SEVERE, getCommandLine(arguments));
					}
					logger.log(Level.SEVERE, mess);
					logger.log(Level.SEVERE, "###########################################################################################"); //$NON-NLS-1$
					// A failing result is returned as is to keep its code. Only a thrown exception
					// produces a new -1 result.
					return result == null?new RppSubCommandResult(-1,mess): result;
				} else {
					logger.log(Level.INFO, ProductMessages._REPORT_SUCCESS, false); 
					logger.log(Level.INFO, "###########################################################################################"); //$NON-NLS-1$
					return new RppSubCommandResult(0,null);
				} 
			}  
			catch (Exception e) { 
				logger.log(Level.SEVERE, e.getMessage(), e);
				return new RppSubCommandResult(-1,e.getMessage()); 
			}
		}
		// An empty argument array reaches here and prints the general usage.
		return new RppSubCommandResult(-1,RppProductApplication.getInstance().displayUsage(arguments,isFromClient));
	} 
	/**
	 * when the RppOption is internal, a data argument has to be added if not entered by command
	 * as it will not be displayed and the value fixed on the daemon workspace 
	 * @param arguments current arguments 
	 * @param options current options
	 * @return the arguments with the data when needed
	 */
	private String[] addDataArgument(String[] arguments, List<IRppOption> options) {
		String[] args = arguments ;
		boolean hasData = false ;
		for (int i=0; i<arguments.length; i++) {
			// Only an exact --data token counts as present.
			if (arguments[i].equals("--data")) { //$NON-NLS-1$
				hasData = true ;
				break;
			}
		}
		if (!hasData && options!= null) {
			String data = null;
			for (IRppOption rppOption : options) { 
				if (rppOption.getOptionName().equals(IRppConstants.DATA)) {
					data = RppProductApplication.getInstance().getWorkpaceFolder();
					break;
				}
			}
			if (data != null) {
				// The workspace folder is appended last, so {--refresh} becomes {--refresh,
				// --data, <workspace folder>}. When nothing is added, the same array is returned.
				args = new String[arguments.length + 2] ;
				for (int i=0; i<arguments.length; i++) {
					args[i] = arguments[i];
				}
				args[args.length-2] = "--data" ; //$NON-NLS-1$
				args[args.length-1] = data;
			}
		}
		return args ;
	}
	/**
	 * get command line
	 * @param arguments 
	 * @return the command line arguments joined into a String
	 */
	static String getCommandLine(String[] arguments) {
		String message = ProductMessages._RPP_ARGS+ ": ";  //$NON-NLS-1$
		for (String arg : arguments) {
			// Arguments with a space after their first character are wrapped in double quotes. The
			// result always ends with a space.
			if(arg.indexOf(' ')> 0){
				message += "\"" + arg + "\" ";  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			}else { 
				message += arg + ' ';
			}
		} 
		return message;
	}


	/**
	 * get Arguments
	 * extract the arguments from the command line string.
	 * Such line must start with --command and may contain some options.
	 * @param newCommandLine
	 * @return arguments
	 */
	private String[] getArguments(String newCommandLine) {
		// Splits at each -- that starts an option. The first space ends the name, and the rest,
		// with quotes turned into spaces and trimmed, is one value. For example, --importCCR
		// --file "C:/a b.ccr" gives {--importCCR, --file, C:/a b.ccr}. Text containing no -- at
		// all gives an empty array.
		String commandLine = newCommandLine.trim();
		// Fewer than 2 characters cannot hold the option prefix, so there are no arguments.
		if (commandLine.length() < 2) {
			return new String[0] ;
		}
		ArrayList<String> options = new ArrayList<String>();
		int start = 0;
		int end = commandLine.indexOf(IRppConstants.OPTION_PREFIX, start + IRppConstants.OPTION_PREFIX.length());
		if (end == -1 && commandLine.startsWith(IRppConstants.OPTION_PREFIX)) {
			end = commandLine.length();
		}
		while (start < end) { 
			String fullOption = commandLine.substring(start, end); 
			start = end;
			int index = fullOption.indexOf(' ');
			if (index > 0) {
				String optionName = fullOption.substring(0, index).trim();
				options.add(optionName);
				String value = fullOption.substring(index + 1).replace('"', ' ').trim();
				if (!value.equals("")) { //$NON-NLS-1$
					options.add(value);
				}
			} else {
				options.add(fullOption.toString());
			}
			end = commandLine.indexOf(IRppConstants.OPTION_PREFIX, start + IRppConstants.OPTION_PREFIX.length());
			// A -- not preceded by a space belongs to a value, so the search moves past it and
			// "a--b" stays one token.
			while (end > 0 && commandLine.charAt(end - 1) != ' ') {
				end = commandLine.indexOf(IRppConstants.OPTION_PREFIX, end  + IRppConstants.OPTION_PREFIX.length());
			}
			if (end == -1 && start < commandLine.length()) {
				end = commandLine.length();
			}
		} 
		String[] args = new String[options.size()];
		options.toArray(args);
		return args;
	}

}

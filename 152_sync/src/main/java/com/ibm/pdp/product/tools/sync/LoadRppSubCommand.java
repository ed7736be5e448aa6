package com.ibm.pdp.product.tools.sync;

import com.ibm.pdp.product.tools.IInternalRppSubCommand;
import com.ibm.pdp.product.tools.IRppConstants;
import com.ibm.pdp.product.tools.ProductMessages;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppOption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class defines the synchronize sub-command for the RPP application
 *
 */
public class LoadRppSubCommand implements IInternalRppSubCommand, IRppConstants {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Sub-command command name */
	public static final String SYNCHRONIZE_COMMAND_NAME = "synchronize"; //$NON-NLS-1$

	/** Name of the sub-command the sandbox option */
	public static final String SANDBOX_OPTION_NAME = "sandbox"; //$NON-NLS-1$

	/** Name of the sub-command the notification handler */
	public static final String NOTIFICATION_HANDLER_NAME = "notificationHandler"; //$NON-NLS-1$

	/** Name of the sub-command the notification handler configuration */
	public static final String HANDLER_CONFIG_NAME = "handlerConfig"; //$NON-NLS-1$

	/** Name of the sub-command initial notification */
	public static final String INITIAL_NOTIFICATION_NAME = "initialNotification"; //$NON-NLS-1$

	/** Synchronize sub-command */
	static List<IRppOption> subCommandOptions = new ArrayList<>();

	static {
		// This is the only sub-command, so both option getters return their lists whatever option
		// is passed in.
		subCommandOptions.add(RppOption.createCommandOption(SYNCHRONIZE_COMMAND_NAME, null,
			SynchronizeMessages._SYNCHRONIZE_CMD_COMMENTS));
	}

	/**
	 * Arguments for the synchronize sub-command
	 */
	@SuppressWarnings("deprecation")
	static List<IRppOption> synchronizeArguments = new ArrayList<>();

	static {
		// 'data' is the workspace directory, which validateOptionsForSubCommand compares against
		// 'sandbox'.
		synchronizeArguments.add(new CommandLineParser.Option("data", false, false, //$NON-NLS-1$
			ProductMessages._DATA_WORKSPACE, true, null));
		synchronizeArguments.add(new CommandLineParser.Option("log", false, false, ProductMessages._LOG, false, null)); //$NON-NLS-1$
		synchronizeArguments.add(RppOption.createOption(SANDBOX_OPTION_NAME, null,
			SynchronizeMessages._SANDBOX_OPTION_COMMENTS, false, false, true, null));
		// The value is matched against the "handlerId" attribute of the sync "notification"
		// extension point.
		synchronizeArguments.add(RppOption.createOption(NOTIFICATION_HANDLER_NAME, null,
			NOTIFICATION_HANDLER_NAME, false, false, false, null));
		synchronizeArguments.add(RppOption.createOption(HANDLER_CONFIG_NAME, null,
			HANDLER_CONFIG_NAME, false, true, false, null));
		// The value is read with Boolean.valueOf, so an absent value or anything but "true" in any
		// case turns initial notification off.
		synchronizeArguments.add(RppOption.createOption(INITIAL_NOTIFICATION_NAME, null,
			INITIAL_NOTIFICATION_NAME, true, false, false, null));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IRppOption> getSubCommandOptions() {
		return subCommandOptions;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IRppOption> getOptionsForSubCommand(IRppOption subCommandOption) {
		return synchronizeArguments;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean validate(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues) {
		// Real checking happens in validateOptionsForSubCommand, so this always accepts.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean validateOptionsForSubCommand(CommandLineParser subCommandParser) throws Exception {
		String sandbox = subCommandParser.getOptionValue("sandbox").toString(); //$NON-NLS-1$
		String data = subCommandParser.getOptionValue("data").toString(); //$NON-NLS-1$
		try {
			String sandboxPath = new File(sandbox).getCanonicalPath();
			String dataPath = new File(data).getCanonicalPath();
			// Sandbox and data workspace must be different directories, compared as canonical path
			// strings. With working directory /home/u, "ws" and "/home/u/ws" both become
			// /home/u/ws and are rejected. "./ws" also becomes /home/u/ws and is matched.
			return !sandboxPath.equals(dataPath);
		} catch (Exception e) {
			// do not block the user more
			return true;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IRppSubCommandResult execute(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues,
			Logger logger) {
		// This overload does nothing; the CommandLineParser overload below carries the
		// synchronization.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String checkLicenseValid(Logger logger) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IRppSubCommandResult execute(CommandLineParser subCommandParser, Logger logger,
			IProgressMonitor monitor) throws Exception {
		// All work, including option lookup, happens in SynchronizationDelegate.
		return SynchronizationDelegate.execute(subCommandParser, logger);
	}

}

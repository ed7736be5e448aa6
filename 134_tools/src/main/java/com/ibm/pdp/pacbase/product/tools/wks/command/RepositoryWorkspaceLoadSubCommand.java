/*
 * Declares the loadRepositoryWorkspace subcommand with four arguments (workspace, repository URI,
 * user name and password) and passes execution straight to the static
 * RepositoryWorkspaceLoadSubCommandTask.execute. Its option lists are built once in the static
 * initializer and shared by all instances. validate accepts any combination of values, so a
 * missing argument reaches the task as null.
 */
package com.ibm.pdp.pacbase.product.tools.wks.command;

import com.ibm.pdp.pacbase.product.tools.rtcz.ProductRTCzMessages;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommand;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class RepositoryWorkspaceLoadSubCommand implements IRppSubCommand {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
		+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Single-entry list naming the subcommand; the framework reads it through
	 * getSubCommandOptions.
	 */
	static List<IRppOption> subCommandOptions = new ArrayList<IRppOption>();
	static List<IRppOption> command1Arguments;
	static {
		subCommandOptions.add(RppOption.createCommandOption("loadRepositoryWorkspace", null, //$NON-NLS-1$
						ProductRTCzMessages._REPO_LOAD_WKS_CMD));
		command1Arguments = new ArrayList<IRppOption>();
		// The same workspace, repository, user and password options as the zcompmap subcommand,
		// with no mapping options; the task reads them back by these long names.
		command1Arguments.add(RppOption.createOption("workspace", "w", ProductRTCzMessages._REPO_WKS, false, false, //$NON-NLS-1$ //$NON-NLS-2$
				true, null));
		command1Arguments.add(RppOption.createOption("repository-uri", "r", ProductRTCzMessages._REPO_URI, false, //$NON-NLS-1$ //$NON-NLS-2$
				false, true, null));
		command1Arguments.add(RppOption.createOption("username", "u", ProductRTCzMessages._REPO_USERID, false, false, //$NON-NLS-1$ //$NON-NLS-2$
				true, null));
		command1Arguments.add(RppOption.createOption("password", "P", ProductRTCzMessages._REPO_USERPASS, false, false, //$NON-NLS-1$ //$NON-NLS-2$
						true, null));

	}

	@Override
	public List<IRppOption> getSubCommandOptions() {
		return subCommandOptions;
	}

	@Override
	public List<IRppOption> getOptionsForSubCommand(IRppOption subCommandOption) {
		// Returns the one argument list whatever option is passed, since this class registers only
		// one subcommand.
		return command1Arguments;
	}

	@Override
	public IRppSubCommandResult execute(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues, Logger logger) {
		return RepositoryWorkspaceLoadSubCommandTask.execute(subCommandOption, subCommandOptionsValues, logger);
	}

	/**
	 * Always true: no argument is checked before execute runs.
	 */
	@Override
	public boolean validate(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues) {
		//TODO add more valuation?
		return true;
	}
}

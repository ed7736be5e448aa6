/*
 * Registers one command-line subcommand, rpp-zcompmap, with its argument list. It checks that
 * exactly one of the mapping-file and mapping-folder options was given, then hands execution to a
 * new RPPzDSLangDefCommand. Both option lists are built once in the static initializer and shared
 * by every instance. The framework reads them through getSubCommandOptions and
 * getOptionsForSubCommand before it calls validate and execute.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz.zcommap;

import com.ibm.pdp.pacbase.product.tools.rtcz.ProductRTCzMessages;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommand;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class RPPzDSLangDefSubCommand implements IRppSubCommand {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
		+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Holds the single command option; it is returned as is, so every caller gets this same list
	 * object.
	 */
	static List<IRppOption> subCommandOptions = new ArrayList<IRppOption>();
	static List<IRppOption> command1Arguments;
	static {
		subCommandOptions.add(RppOption.createCommandOption("rpp-zcompmap", null, //$NON-NLS-1$
				ProductRTCzMessages.RPPCliCommand_ZCOMPMAP_CMD));
		command1Arguments = new ArrayList<IRppOption>();

		// Arguments for the subcommand in the order shown; mapfile and mapfolder pass false as the
		// last boolean flag where the other four pass true.
		command1Arguments.add(RppOption.createOption("repository-uri", "r", ProductRTCzMessages._REPO_URI, false, //$NON-NLS-1$ //$NON-NLS-2$
				false, true, null));
		command1Arguments.add(RppOption.createOption("username", "u", ProductRTCzMessages._REPO_USERID, false, false, //$NON-NLS-1$ //$NON-NLS-2$
				true, null));
		command1Arguments.add(RppOption.createOption("password", "P", ProductRTCzMessages._REPO_USERPASS, false, false, //$NON-NLS-1$ //$NON-NLS-2$
						true, null));
		command1Arguments.add(RppOption.createOption("mapfile", "m", //$NON-NLS-1$ //$NON-NLS-2$
				ProductRTCzMessages.RPPCliCommandOpts_OPTION_HELP_MAPPING_FILE, false, false, false, null));
		command1Arguments.add(RppOption.createOption("mapfolder", "f", //$NON-NLS-1$ //$NON-NLS-2$
				ProductRTCzMessages.RPPCliCommandOpts_OPTION_HELP_OPT_MAPPING_FOLDER, false, false, false, null));
		command1Arguments.add(RppOption.createOption("workspace", "w", ProductRTCzMessages._REPO_WKS, false, false, //$NON-NLS-1$ //$NON-NLS-2$
				true, null));
	}


	@Override
	public List<IRppOption> getSubCommandOptions() {
		return subCommandOptions;
	}

	@Override
	public List<IRppOption> getOptionsForSubCommand(IRppOption subCommandOption) {
		// The requested subcommand is not checked: only one subcommand is registered, so the same
		// argument list is returned for any input.
		return command1Arguments;
	}

	@Override
	public IRppSubCommandResult execute(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues, Logger logger) {
		// A fresh command object is built for each call, so nothing is carried between executions
		// here.
		RPPzDSLangDefCommand cmD = new RPPzDSLangDefCommand();
		return cmD.execute(subCommandOption, subCommandOptionsValues, logger);
	}


	@Override
	public boolean  validate(IRppOption subCommandOption, Map<String, List<String>> subCommandOptionsValues) {
		String mapfile = null;
		String mapfolder = null;
		// Only the first value of each option is read; an option present with an empty value list
		// makes get(0) throw IndexOutOfBoundsException.
		for (Map.Entry<String, List<String>> entry : subCommandOptionsValues.entrySet()) {
			if ("mapfolder".equals(entry.getKey())) { //$NON-NLS-1$
				mapfolder = entry.getValue().get(0);
			} else if ("mapfile".equals(entry.getKey())) { //$NON-NLS-1$
				mapfile = entry.getValue().get(0);
			}
		}
		// Exactly one of the two must be present: giving both, for example -m a.map together with
		// -f dir, fails here, and giving neither fails on the next branch.
		if (mapfile != null && mapfolder != null) {
			return false;
		} else if (mapfile == null && mapfolder == null) {
			return false;
		}
		return true;
	}

}

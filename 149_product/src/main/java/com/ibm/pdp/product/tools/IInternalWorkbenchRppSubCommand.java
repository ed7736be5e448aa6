/*
 * Declares the hook a workbench-based sub-command implements:
 * AbstractWorkbenchRppSubCommand.execute starts a windowless workbench whose advisor calls
 * executeInWorkbench with auto-building switched off, then saves the workspace and restores
 * auto-building.
 */
package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;

import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface to extend IInternalRppSubCommand
 *
 */
public interface IInternalWorkbenchRppSubCommand extends IInternalRppSubCommand {

	/**
	 * Interface fields are implicitly public, so this constant is reachable from implementers and
	 * callers without an explicit modifier.
	 */
	static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Executes the sub-command once the workbench is running
	 */
	IRppSubCommandResult executeInWorkbench(CommandLineParser subCommandParser, Logger logger, IProgressMonitor monitor) throws Exception;

}

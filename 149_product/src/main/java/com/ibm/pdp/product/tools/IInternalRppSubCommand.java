package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppSubCommand;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;

import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface to extend IRppSubCommand
 *
 */
public interface IInternalRppSubCommand extends IRppSubCommand {

	/**
	 * RppBatchProcess calls checkLicenseValid first, where null means the command may run. After a
	 * successful parse it calls validateOptionsForSubCommand, where false prints usage with code
	 * -1. Last it calls execute, always with a non-null monitor.
	 */
	static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * This method is called automatically on eligible RPP options (commands)
	 * before the main {@link #execute(CommandLineParser, Logger, IProgressMonitor)}. 
	 * Here you can implement any kind of check you want in order to avoid an
	 * execution after a parsing failure. This may be useful to reject various options combinations,
	 * typically using isPresent method on CommandLineParser.
	 * Returning true means success, return false otherwise.
	 * @param subCommandParser  the parsed RPP sub command 
	 * @throws Exception if the validation fails 
	 */
	boolean validateOptionsForSubCommand(CommandLineParser subCommandParser) throws Exception;

	/** check license */
	String checkLicenseValid(Logger logger);

	/**
	 * Executes the sub-command with the parsed command line
	 */
	IRppSubCommandResult execute(CommandLineParser subCommandParser, Logger logger, IProgressMonitor monitor) throws Exception;
}

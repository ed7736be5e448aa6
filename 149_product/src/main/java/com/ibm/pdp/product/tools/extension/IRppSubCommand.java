package com.ibm.pdp.product.tools.extension;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Interface representing a RPP sub-command
 *
 */
public interface IRppSubCommand {

	String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the list of options that need to be passed as parameters to the command
	 * @see IRppOption
	 *
	 * @return list of options to be parsed when passing parameters to the command
	 */
	public List<IRppOption> getSubCommandOptions();

	/**
	 * Returns the list of valid options to call a command with the given <code>mainOption</code>
	 *
	 * @param mainOption a command that exists in the currently implemented sub-commands
	 * @return the list of valid options that can be used with the given <code>mainOption</code>
	 */
	List<IRppOption> getOptionsForSubCommand(IRppOption mainOption);

	/**
	 * allows the implementation of the command to validate the parameters passed to the command
	 *
	 * @param mainOption the option representing the command that is being executed.
	 * @param values map of the parameters that will be passed to the command
	 * @return - true if the parameters are valid
	 *
	 */
	public boolean validate(IRppOption mainOption, Map<String, List<String>> values);

	/**
	 * Executes the given command
	 *
	 * @param mainOption the option representing the command that is being executed.
	 * @param values map of the parameters that will be passed to the command
	 * @param logger logger to send outputs to
	 *
	 * @return the result of the execution of the command
	 */
	public IRppSubCommandResult execute(IRppOption mainOption, Map<String, List<String>> values, Logger logger);
}

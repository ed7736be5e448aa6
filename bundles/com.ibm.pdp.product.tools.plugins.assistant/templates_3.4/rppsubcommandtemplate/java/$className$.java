/*
 * Defines an rpp sub-command template that offers a single command option named by $commandId$. It
 * adds no extra options and accepts any option values. Its execute method logs those values at
 * INFO level and returns RppSubCommandResult(0, null).
 */
package $packageName$;

import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommand;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppOption;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The rpp sub-command "rpp --$commandId$".
 */
public class $className$ implements IRppSubCommand {

	private static final IRppOption COMMAND = RppOption.createCommandOption("$commandId$", null, "Runs the $commandId$ sub-command"); //$$NON-NLS-1$$ //$$NON-NLS-2$$

	public List<IRppOption> getSubCommandOptions() {
		// A new list is built on each call, so a caller that edits the returned list does not
		// affect later calls; only the shared COMMAND option is reused.
		List<IRppOption> options = new ArrayList<IRppOption>();
		options.add(COMMAND);
		return options;
	}

	public List<IRppOption> getOptionsForSubCommand(IRppOption mainOption) {
		// rpp adds the --data and --log options to this list
		return new ArrayList<IRppOption>();
	}

	/**
	 * Accepts every combination of values, so execute runs whatever options were passed.
	 */
	public boolean validate(IRppOption mainOption, Map<String, List<String>> values) {
		return true;
	}

	public IRppSubCommandResult execute(IRppOption mainOption, Map<String, List<String>> values, Logger logger) {
		// The map is printed through its toString, e.g. "$commandId$: {data=[/ws]}" for a --data
		// option given /ws.
		logger.log(Level.INFO, "$commandId$: " + values); //$$NON-NLS-1$$
		return new RppSubCommandResult(0, null);
	}
}

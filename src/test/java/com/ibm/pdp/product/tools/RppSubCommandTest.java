/*
 * Runs the --commands sub-command on a temporary file of command lines and checks the failure
 * report it returns. The first run goes through every line; the second, with --exitOnError, stops
 * at the first failure.
 */
package com.ibm.pdp.product.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RppSubCommandTest {

	@Test
	void commandsFileRunsEachLineAndStopsAtFirstFailureWithExitOnError(@TempDir Path dir) throws Exception {
		RppTestRegistry.install();
		Path file = dir.resolve("commands.txt");
		// The comment line and the blank line are not run, so they never appear in the report; the
		// other three lines all fail.
		Files.write(file, List.of("# a comment", "--bogus1", "", "--refresh --data " + dir, "--bogus2"));
		RppBatchProcess process = new RppBatchProcess(Logger.getAnonymousLogger());
		String eol = System.getProperty("line.separator");

		IRppSubCommandResult all = process.execute(new String[] { "--commands", "--file", file.toString(), "--data", dir.toString() }, null, false);
		assertEquals(1, all.getCode());
		// The report is the failure heading followed by each failing line in file order, each
		// ended by the platform line separator.
		assertEquals(ProductMessages._REPORT_FAILURE + eol + "--bogus1" + eol + "--refresh --data " + dir + eol + "--bogus2" + eol,
				all.getMessage()); // no workspace runs here, so the refresh fails and is listed

		IRppSubCommandResult first = process.execute(new String[] { "--commands", "--file", file.toString(), "--data", dir.toString(), "--exitOnError" }, null, false);
		assertEquals(1, first.getCode());
		assertTrue(first.getMessage().contains("--bogus1"), first.getMessage());
		// With --exitOnError the run stops after --bogus1, so --bogus2 is never reached or listed.
		assertFalse(first.getMessage().contains("--bogus2"), first.getMessage());
	}
}

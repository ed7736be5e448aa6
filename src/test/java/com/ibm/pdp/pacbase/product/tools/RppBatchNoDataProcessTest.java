/*
 * Runs the compare and analyzeMigrationLogs sub-commands through RppBatchNoDataProcess, without a
 * workspace. Compare is given two folders that each hold one COBOL file and is expected to write
 * Overview.csv into a report folder. analyzeMigrationLogs then reads that report folder together
 * with a validation file that ValidationPatternImport builds from a pattern text.
 */
package com.ibm.pdp.pacbase.product.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.pac.migration.help.validation.ValidationPatternImport;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The compare and analyzeMigrationLogs sub-commands without a workspace, on the options that
 * RppSubCommand declares for them, parsed as the rpp application parses them.
 */
class RppBatchNoDataProcessTest {

	/**
	 * Builds a parser from the command name, a usage prefix and the arguments.
	 */
	private static IRppSubCommandResult run(String command, String... args) throws Exception {
		CommandLineParser parser = new CommandLineParser(command, "rpp --" + command + " [options]\t", args); //$NON-NLS-1$ //$NON-NLS-2$
		// Adds the options that RppSubCommand declares for an Option named after the command.
		parser.addOptions(new RppSubCommand().getOptionsForSubCommand(new CommandLineParser.Option(command, true, false, "", false, null))); //$NON-NLS-1$
		// A failed parse stops the test with the parser's error message.
		assertTrue(parser.parse(), parser.getErrorMessage());
		// Executes with a NullProgressMonitor, so no progress is reported anywhere.
		return new RppBatchNoDataProcess(Logger.getLogger("rpp"), parser).execute(new NullProgressMonitor()); //$NON-NLS-1$
	}

	@Test
	void comparesTwoCobolFoldersThenAnalyzesTheReport(@TempDir Path dir) throws Exception {
		Path left = Files.createDirectories(dir.resolve("left"));
		Path right = Files.createDirectories(dir.resolve("right"));
		String cobol = "000100 PROCEDURE DIVISION.\n000200     MOVE 'HELLO' TO WS-A.\n000300     MOVE 2 TO WS-B.\n"; //$NON-NLS-1$
		Files.writeString(left.resolve("PGM1.cbl"), cobol); //$NON-NLS-1$
		// The two files differ only in one literal on the second line, HELLO against WORLD.
		Files.writeString(right.resolve("PGM1.cbl"), cobol.replace("HELLO", "WORLD")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Path report = Files.createDirectories(dir.resolve("report")); //$NON-NLS-1$

		IRppSubCommandResult compare = run("compare", "--cobolFolder1", left.toString(), "--cobolFolder2", right.toString(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"--destFolder", report.toString()); //$NON-NLS-1$
		// Code 0 is expected, and the result's message is shown if it is not.
		assertEquals(0, compare.getCode(), compare.getMessage());
		List<String> overview = Files.readAllLines(report.resolve("Overview.csv")); //$NON-NLS-1$
		assertTrue(String.join("\n", overview).contains("PGM1.cbl"), overview.toString()); //$NON-NLS-1$ //$NON-NLS-2$

		Path patterns = dir.resolve("patterns.txt"); //$NON-NLS-1$
		// A single pattern line whose fields are separated by '#'.
		Files.write(patterns, List.of("SPACES#MOVE SPACE#MOVE SPACES#BUGPAC")); //$NON-NLS-1$
		Path validation = dir.resolve("validation.xml"); //$NON-NLS-1$
		// The second argument names none.xml, which nothing in this test creates. The third
		// argument is the validation file to write.
		ValidationPatternImport.main(new String[] { patterns.toString(), dir.resolve("none.xml").toString(), validation.toString() }); //$NON-NLS-1$
		IRppSubCommandResult analyze = run("analyzeMigrationLogs", "--reportFolder", report.toString(), "--validationFile", validation.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(0, analyze.getCode(), analyze.getMessage());
		assertTrue(Files.exists(report.resolve("MetaTemplatesList.csv"))); //$NON-NLS-1$
		assertTrue(Files.exists(report.resolve("OptimizeISOCode.xlsm"))); //$NON-NLS-1$
		// Because the run has no --verbose option, pattern.txt is expected to be gone from the
		// report folder.
		assertFalse(Files.exists(report.resolve("pattern.txt")), "the pattern file is removed without --verbose"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

/*
 * Runs DispatchMacrosBatch on an extraction file that holds one GeneratedInfo record per line, and
 * checks that each record is written unchanged to its own .cblgen in the target folder. The first
 * test goes through main with -fromfile and -tolocation options, and the second calls
 * separateFiles directly.
 */
package com.ibm.pdp.macro.pacbase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The command-line dispatch: one extraction file of macro records, one .cblgen per macro. */
public class DispatchMacrosBatchTest {

	@Test
	public void writesOneCblgenPerMacroRecord(@TempDir Path dir) throws Exception {
		String first = "<GeneratedInfo msp=\"MAC001\" ignoreCase=\"true\"><Text><tag name=\"MAC001\">       MOVE 1 TO WA.</tag name=\"MAC001\"></Text></GeneratedInfo>";
		String second = "<GeneratedInfo cblgencode=\"MAC002\" msp=\"OTHER\"><Text><tag name=\"MAC002\">       MOVE 2 TO WB.</tag name=\"MAC002\"></Text></GeneratedInfo>";
		Path extraction = dir.resolve("macros.txt");
		// Each record ends with a newline, and none of the newlines appears in the expected file
		// contents.
		Files.writeString(extraction, first + "\n" + second + "\n");
		Path library = Files.createDirectory(dir.resolve("LIB"));

		// The options are passed as key=value arguments, and the paths are absolute temporary
		// ones.
		DispatchMacrosBatch.main(new String[] { "-fromfile=" + extraction, "-tolocation=" + library });

		assertEquals(first, Files.readString(library.resolve("MAC001.cblgen")));
		// the record's cblgen code names the file before its msp
		assertEquals(second, Files.readString(library.resolve("MAC002.cblgen")));
		// The library holds exactly two files, so no file named after the second record's msp,
		// OTHER, is written.
		assertEquals(2, library.toFile().list().length);
	}

	@Test
	public void leavesTheTextAfterTheLastMacroRecord(@TempDir Path dir) throws Exception {
		String macro = "<GeneratedInfo msp=\"MAC001\"><Text><tag name=\"MAC001\">       MOVE 1 TO WA.</tag name=\"MAC001\"></Text></GeneratedInfo>";
		Path extraction = dir.resolve("macros.txt");
		// The trailing line matches no macro record.
		Files.writeString(extraction, macro + "\nEND OF EXTRACTION\n");
		Path library = Files.createDirectory(dir.resolve("LIB"));

		DispatchMacrosBatch.separateFiles(extraction.toString(), library.toString());

		assertEquals(macro, Files.readString(library.resolve("MAC001.cblgen")));
		// Only the macro record yields a file, and the trailing text after it is not written
		// anywhere.
		assertEquals(1, library.toFile().list().length);
	}
}

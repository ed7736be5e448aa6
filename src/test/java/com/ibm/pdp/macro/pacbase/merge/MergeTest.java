/*
 * Merges a generated batch program's cblgen with the cblgen of a macro it calls, both read from a
 * temporary folder by Merge.mergeFromFiles. The merged text, obtained through
 * getNodeTreeConverter, is compared in its code columns, and the macro name is checked in the
 * right margin. The macro's function lands between the program's functions, and its parameters are
 * replaced by the values of the call.
 */
package com.ibm.pdp.macro.pacbase.merge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.engine.IGeneratedInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The generators' macro merge: a generated program (cblgen) merged with the cblgen of a macro it calls. */
public class MergeTest {

	/**
	 * The program has functions F10 and F30, each with a header, a body and an exit tag, and with
	 * sort keys 9100 and 9300 that leave room between them.
	 */
	private static final String PROGRAM = "<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\"><Text>"
			+ "<tag name=\"PGM\" model=\"batch\"><tag name=\"PROCEDURE\" sort=\"9\">       PROCEDURE DIVISION.\n"
			+ "<tag name=\"F10\" sort=\"9100  A\">       F10.           NOTE *INIT*.\n"
			+ "<tag name=\"F10-BODY\" sort=\"9100  B\">           MOVE 0 TO WA.\n</tag name=\"F10-BODY\">"
			+ "<tag name=\"F10-FN\" sort=\"9109999\">       F10-FN.    EXIT.\n</tag name=\"F10-FN\"></tag name=\"F10\">"
			+ "<tag name=\"F30\" sort=\"9300  A\">       F30.           NOTE *END*.\n"
			+ "<tag name=\"F30-BODY\" sort=\"9300  B\">           STOP RUN.\n</tag name=\"F30-BODY\">"
			+ "<tag name=\"F30-FN\" sort=\"9309999\">       F30-FN.    EXIT.\n</tag name=\"F30-FN\"></tag name=\"F30\">"
			+ "</tag name=\"PROCEDURE\"></tag name=\"PGM\"></Text></GeneratedInfo>\n";

	/**
	 * The macro's F20 sorts as 9200, so it falls between F10 and F30. It uses parameters $1 and
	 * $2.
	 */
	private static final String MACRO = "<GeneratedInfo freeFormatting=\"true\" ignoreCase=\"true\"><Text><tag name=\"Root\">"
			+ "<tag name=\"F20\" sort=\"9200  A\" msp=\"MAC001\">       F20.           NOTE *FROM MACRO $1*.\n"
			+ "<tag name=\"F20-BODY\" sort=\"9200  B\" msp=\"MAC001\">           MOVE $2 TO WB.\n</tag name=\"F20-BODY\">"
			+ "<tag name=\"F20-FN\" sort=\"9209999\" msp=\"MAC001\">       F20-FN.    EXIT.\n</tag name=\"F20-FN\">"
			+ "</tag name=\"F20\"></tag name=\"Root\"></Text></GeneratedInfo>\n";

	@Test
	public void mergesTheCalledMacroIntoTheGeneratedProgram(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("PGM.cblgen"), PROGRAM);
		Files.writeString(dir.resolve("MAC001.cblgen"), MACRO);
		// the CP line of the call: macro MAC001, call 01, parameters $1 to $0
		TreeMap<String, List<String>> calls = new TreeMap<String, List<String>>();
		// Only $1 and $2 appear in the macro, so HELLO and 42 are the only values that matter, and
		// the other eight are empty.
		calls.put("MAC00101", new ArrayList<String>(Arrays.asList("HELLO", "42", "", "", "", "", "", "", "", "")));

		Merge merge = new Merge();
		merge.mergeFromFiles(dir.resolve("PGM.cblgen").toString(), calls, dir.toString() + "/", "batch", null, null, null);
		IGeneratedInfo generatedInfo = merge.getNodeTreeConverter(null);

		// The split accepts both \r\n and \n line ends.
		String[] lines = generatedInfo.getText().toString().split("\r?\n");
		List<String> code = new ArrayList<String>();
		for (String line : lines) {
			// Only the first 72 columns are compared as code, because the text beyond them is the
			// margin; shorter lines are trimmed whole.
			code.add(line.length() > 72 ? line.substring(0, 72).trim() : line.trim());
		}
		assertEquals(Arrays.asList("PROCEDURE DIVISION.", "F10.           NOTE *INIT*.", "MOVE 0 TO WA.", "F10-FN.    EXIT.",
				"F20.           NOTE *FROM MACRO HELLO*.", "MOVE 42 TO WB.", "F20-FN.    EXIT.",
				"F30.           NOTE *END*.", "STOP RUN.", "F30-FN.    EXIT."), code);
		// the macro's lines are marked with its name in the right margin
		assertTrue(lines[5].substring(72).trim().equals("MAC001"), lines[5]);
		// A clean merge reports no problems.
		assertTrue(merge.getMergeProblems().isEmpty());
	}
}

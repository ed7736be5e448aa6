/*
 * CobolFileDotModifier is expected to add the period missing before the next paragraph and write
 * the result to a destination file, leaving the source as it was. On a program that already has
 * its periods it is expected to return false.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CobolFileDotModifierTest {

	/**
	 * F01's MOVE has no final period before F02. The trailing empty string makes the text end with
	 * a newline.
	 */
	private static final String COBOL = String.join("\n",
			"       PROCEDURE DIVISION.",
			"       F01.",
			"           MOVE A TO B",
			"       F02.",
			"           STOP RUN.",
			"");

	@Test
	void addsTheDotThatEndsAParagraphAndWritesTheDestination(@TempDir Path dir) throws Exception {
		Path source = dir.resolve("PGM.cbl");
		Path destination = dir.resolve("PGM_dest.cbl");
		Files.writeString(source, COBOL);

		// True is expected when the modifier changed something; null is passed to modifyAndSave.
		assertTrue(new CobolFileDotModifier(source.toString(), destination.toString()).modifyAndSave(null));

		assertEquals(COBOL.replace("MOVE A TO B", "MOVE A TO B."), Files.readString(destination));
		assertEquals(COBOL, Files.readString(source));
	}

	@Test
	void leavesADottedProgramAlone(@TempDir Path dir) throws Exception {
		Path source = dir.resolve("PGM.cbl");
		Files.writeString(source, COBOL.replace("MOVE A TO B", "MOVE A TO B."));

		// There is no destination, and the program already has its period, so false is expected.
		assertFalse(new CobolFileDotModifier(source.toString(), null).modifyAndSave(null));
	}
}

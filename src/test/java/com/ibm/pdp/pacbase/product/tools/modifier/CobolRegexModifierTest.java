package com.ibm.pdp.pacbase.product.tools.modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The regex modifier's command line replaces a regular expression in a COBOL file.
 */
class CobolRegexModifierTest {

	@Test
	void replacesTheRegexAndWritesTheDestination(@TempDir Path dir) throws Exception {
		String cobol = String.join("\n", //$NON-NLS-1$
				"       PROCEDURE DIVISION.", //$NON-NLS-1$
				"           IF WS-A NOT >= WS-B", //$NON-NLS-1$
				"              MOVE 1 TO WS-C.", //$NON-NLS-1$
				""); //$NON-NLS-1$
		Path source = dir.resolve("PGM.cbl"); //$NON-NLS-1$
		Path destination = dir.resolve("PGM_new.cbl"); //$NON-NLS-1$
		Files.writeString(source, cobol);

		CobolRegexModifier.main(new String[] { "-source", source.toString(), "-destination", destination.toString(), //$NON-NLS-1$ //$NON-NLS-2$
				"-regex", "NOT\\s*>=", "-replacement", "<" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		assertEquals(cobol.replace("NOT >=", "<"), Files.readString(destination)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(cobol, Files.readString(source));
	}

	@Test
	void aReplacementThatStartsAndEndsLikeTheMatchIsWritten(@TempDir Path dir) throws Exception {
		String cobol = "           05 WS-C PIC 9(3) VALUE 000.\n"; //$NON-NLS-1$
		Path source = dir.resolve("PGM.cbl"); //$NON-NLS-1$
		Path destination = dir.resolve("PGM_new.cbl"); //$NON-NLS-1$
		Files.writeString(source, cobol);

		CobolRegexModifier.main(new String[] { "-source", source.toString(), "-destination", destination.toString(), //$NON-NLS-1$ //$NON-NLS-2$
				"-regex", "VALUE 0+", "-replacement", "VALUE 0" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		assertEquals("           05 WS-C PIC 9(3) VALUE 0.\n", Files.readString(destination)); //$NON-NLS-1$
	}
}

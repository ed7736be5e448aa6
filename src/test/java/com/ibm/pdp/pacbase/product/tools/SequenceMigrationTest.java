package com.ibm.pdp.pacbase.product.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;

/**
 * The split-only mode of the sequence migration command line: the MIA1 extraction files are cut
 * at their file and library markers into one COBOL file per entity.
 */
class SequenceMigrationTest {

	@Test
	void splitsTheMia1ExtractionIntoPerEntityFolders(@TempDir Path dir) throws Exception {
		Files.write(dir.resolve("COBOL_MIA1.txt"), List.of( //$NON-NLS-1$
				"*+++++* PGM001 cbl PGM001 P", "*&&&&&* LIB", "       PROGRAM-ID. PGM001.", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"*+++++* PGM002 cbl PGM002 P", "*&&&&&* LIB", "       PROGRAM-ID. PGM002.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Files.write(dir.resolve("CONTROL_COBOL_MIA1.txt"), List.of( //$NON-NLS-1$
				"*+++++* PGM001 cbl PGM001 P", "*&&&&&* LIB", "      *CONTROL PGM001")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("isSequenceMigrationSplitOnly", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			SequenceMigration.main(new String[] { dir.toString() + '/' });
		} finally {
			System.clearProperty("isSequenceMigrationSplitOnly"); //$NON-NLS-1$
		}

		assertNull(SequenceMigration.getErrorMessage());
		Path programs = dir.resolve("COBOL_FOLDER/pacprogram/LIB"); //$NON-NLS-1$
		assertEquals(List.of("       PROGRAM-ID. PGM001."), Files.readAllLines(programs.resolve("PGM001_PGM001.cbl"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("       PROGRAM-ID. PGM002."), Files.readAllLines(programs.resolve("PGM002_PGM002.cbl"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("      *CONTROL PGM001"), //$NON-NLS-1$
				Files.readAllLines(dir.resolve("CONTROL_COBOL_FOLDER/MIA1/LIB/PGM001_PGM001.cbl"))); //$NON-NLS-1$
	}

	/** A DSQC1 line of copyBooks.txt that ends at the COBOL type is written back with its defaults. */
	@Test
	void writesTheDefaultsOfAShortDsqc1CopybookLine() {
		String line = "COPYA    LIB CA DSQC1 AB EXTA     X"; //$NON-NLS-1$
		assertEquals("CPY" + line + " AB        Y ", new EntitiesInformation.CopyBook(line).formatToString()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

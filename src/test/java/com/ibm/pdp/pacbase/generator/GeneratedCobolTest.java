/*
 * Checks two generator helpers. CobolCompare is expected to call two generations equal when they
 * differ only in the compile date, the NUVERS value and the filler under CONSTANTES-PAC, and
 * unequal when a data name changes. VirtualMacroCleaner is expected to write a macro code or a
 * level after column 72.
 */
package com.ibm.pdp.pacbase.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Comparing a regenerated COBOL with the one before it (CobolCompare), and the macro code and
 * level that the virtual macro cleaning writes past column 72 (VirtualMacroCleaner).
 */
class GeneratedCobolTest {

	/**
	 * Builds one small program. The four arguments fill the DATE-COMPILED line, the NUVERS value,
	 * the filler under CONSTANTES-PAC and a data name, and every other line is fixed.
	 */
	private static String cobol(String date, String nuvers, String session, String field) {
		return "       IDENTIFICATION DIVISION.\n"
				+ "       PROGRAM-ID. PGM1.\n"
				+ "       DATE-COMPILED. " + date + ".\n"
				+ "       WORKING-STORAGE SECTION.\n"
				+ "       01  NUVERS  PIC X(4) VALUE '" + nuvers + "'.\n"
				+ "       01  CONSTANTES-PAC.\n"
				+ "           05  FILLER  PIC X(8) VALUE '" + session + "'.\n"
				+ "       01  " + field + "  PIC X.\n"
				+ "       PROCEDURE DIVISION.\n"
				+ "           STOP RUN.\n";
	}

	@Test
	void compareMasksOnlyDateNuversAndConstants() {
		String before = cobol("01/01/20", "0001", "SESS1234", "W-A");
		// All three masked values differ from the first text here, yet the comparison is expected
		// to report the two as equal.
		assertTrue(CobolCompare.compare(before, cobol("02/02/21", "0002", "SESS5678", "W-A"), false));
		// Changing only the data name, from W-A to W-B, is expected to make them differ.
		assertFalse(CobolCompare.compare(before, cobol("02/02/21", "0002", "SESS5678", "W-B"), false));
	}

	@Test
	void blankLinePastColumn72GetsCodeAndLevel() {
		// An all-blank line of 80 columns, wider than the 72 that come before the code.
		String blank = " ".repeat(80);
		String function = "       F05.           NOTE *FIRST                    *.";
		String withCode = VirtualMacroCleaner.AppendMacroCode("       MOVE A TO B.\n" + blank + "\n", "MAC1");
		// Each line is padded to 72 columns before MAC1, so the blank line of 80 becomes 72 blanks
		// followed by MAC1.
		assertEquals(String.format("%-72sMAC1\n%-72sMAC1\n", "       MOVE A TO B.", ""), withCode);
		String withLevel = VirtualMacroCleaner.AppendLevel(blank + "\n" + function + "\n", "lv10", false);
		// Under AppendLevel the blank line is expected to become empty, and only the function line
		// gets lv10 after its 72 columns.
		assertEquals(String.format("\n%-72slv10\n", function), withLevel);
	}
}

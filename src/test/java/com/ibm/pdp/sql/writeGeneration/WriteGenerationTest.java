/*
 * Calls WriteGeneration's writers in the order the block visitor uses and compares
 * getGenerationLines with the expected lines. The line helper pads each expected line to 80
 * characters, and lineX also puts X in column 72. The tests cover a Q2 table, view and index, the
 * QC and Q2 conventions for DROP and COMMIT, Q3 defaults on lines of their own, and comment labels
 * that fill a whole line.
 */
package com.ibm.pdp.sql.writeGeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Drives the DDL line writer in the order the SQL block base visitor calls it.
 */
class WriteGenerationTest {

	private static String line(String text) {
		// %-80s left-justifies and pads with spaces to 80 characters; a longer text is not cut.
		return String.format("%-80s", text);
	}

	/** Pads to 80 and puts the X in column 72, as for QC lines. */
	private static String lineX(String text) {
		StringBuilder sb = new StringBuilder(line(text));
		// Index 71 is column 72 counted from 1; the X overwrites a padding space only while the
		// text is under 72 characters.
		sb.setCharAt(71, 'X');
		return sb.toString();
	}

	@Test
	void writesTableViewAndIndexForAQ2Block() {
		WriteGeneration wg = new WriteGeneration();
		// table: header, one line per column, tablespace, end of statement
		wg.writeTableLineBegin("PAY.EMPLOYEE", false);
		// The first flag opens the column list with " (" and the last flag closes it with ")", and
		// every other column ends with a comma, as the expected lines show.
		wg.writeDataElementTable(true, false, "EMPNO", "CHAR", "(6)", "NOT NULL", false, "Q2", "X");
		wg.writeDataElementTable(false, true, "SALARY", "DECIMAL", "(9,2)", "", false, "Q2", "S");
		wg.writeTableLineMiddle("PAYDB", "EMPSPACE", "Q2");
		wg.writePonctuation(";");
		// view: name, columns, AS SELECT, selected columns, FROM
		wg.writeViewLine("PAY.VEMP", false);
		wg.writeDataElement(true, false, "EMPNO", true, false, "", false);
		wg.writeDataElement(false, true, "SALARY", true, false, "", false);
		wg.writeViewLineAsSelect(false);
		wg.writeDataElementView("PAY.EMPLOYEE.EMPNO", true, false, false);
		wg.writeDataElementView("PAY.EMPLOYEE.SALARY", false, false, false);
		wg.writeViewLineEnd("PAY.EMPLOYEE", true, "Q2", false);
		wg.writePonctuation(";");
		// index: CREATE, ON, ordered columns
		wg.writeIndexLineCreate("PAY.XEMP", true, false);
		wg.writeIndexLineOn("PAY.EMPLOYEE", false, true);
		// The order codes A and D are written as ASC and DESC.
		wg.writeDataElement(true, false, "EMPNO", false, false, "A", false);
		wg.writeDataElement(false, true, "SALARY", false, false, "D", false);
		wg.writePonctuation(";");

		assertEquals(List.of(
				line("CREATE TABLE PAY.EMPLOYEE"),
				line(" (EMPNO              CHAR        (6)         NOT NULL,"),
				line("  SALARY             DECIMAL     (9,2))"),
				line("   IN PAYDB.EMPSPACE"),
				line(";"),
				line("CREATE VIEW PAY.VEMP"),
				line(" (EMPNO             ,"),
				line("  SALARY            )"),
				line(" AS SELECT"),
				line(" PAY.EMPLOYEE.EMPNO                                     ,"),
				line(" PAY.EMPLOYEE.SALARY"),
				line("FROM  PAY.EMPLOYEE"),
				line(";"),
				line("CREATE UNIQUE INDEX PAY.XEMP"),
				line(" ON PAY.EMPLOYEE"),
				line("(EMPNO              ASC ,"),
				line(" SALARY             DESC)"),
				line(";")), wg.getGenerationLines());
	}

	@Test
	void commitAfterDropFollowsTheStatementConventionOfTheBlock() {
		// In the QC convention, each statement follows ";" and "EXECUTE *" and is marked with X;
		// writeCommitWork(true) writes that ";" and "EXECUTE *" itself.
		WriteGeneration qc = new WriteGeneration();
		qc.writePonctuation(";");
		qc.writeExecute();
		qc.writeDeleteTableLine("T1", true);
		qc.writeCommitWork(true);
		assertEquals(List.of(line(";"), line("EXECUTE *"), lineX("DROP TABLE T1"),
				line(";"), line("EXECUTE *"), lineX("COMMIT WORK")), qc.getGenerationLines());

		// In the Q2 convention, ";" follows each statement: the caller writes it after DROP, and
		// writeCommitWork(false) writes it after COMMIT WORK.
		WriteGeneration q2 = new WriteGeneration();
		q2.writeDeleteTableLine("T1", false);
		q2.writePonctuation(";");
		q2.writeCommitWork(false);
		assertEquals(List.of(line("DROP TABLE T1"), line(";"), line("COMMIT WORK"), line(";")),
				q2.getGenerationLines());
	}

	@Test
	void q3NotNullDefaultColumnGetsItsDefaultOnALineOfItsOwn() {
		WriteGeneration wg = new WriteGeneration();
		// A Q3 NOT NULL DEFAULT column gets its default on the next line: ZERO for type P, and ' '
		// for type X, followed by the comma or the closing parenthesis.
		wg.writeDataElementTable(true, false, "AMOUNT", "DECIMAL", "(9,2)", "NOT NULL DEFAULT", false, "Q3", "P");
		wg.writeDataElementTable(false, true, "NAME", "CHAR", "(20)", "NOT NULL DEFAULT", false, "Q3", "X");
		assertEquals(List.of(
				line(" (AMOUNT             DECIMAL     (9,2)       NOT NULL DEFAULT"),
				line("ZERO,"),
				line("  NAME               CHAR        (20)        NOT NULL DEFAULT"),
				line("' ')")), wg.getGenerationLines());
	}

	@Test
	void aLongLabelEndingOnALineBoundaryStillClosesItsComment() {
		// "'" plus 79 characters makes exactly 80, a full line left unpadded, so the closing "';"
		// must go on a line of its own; "IS" starts at column 55 after the statement padded to 54.
		String label = "L".repeat(79);
		WriteGeneration wg = new WriteGeneration();
		wg.writeIndexLineForC4("PAY.XEMP", label);
		wg.writeLineForC4("PAY.EMPLOYEE", label, false, "Q2", false);
		assertEquals(List.of(
				line(String.format("%-54s", "COMMENT ON INDEX PAY.XEMP") + "IS"),
				"'" + label,
				"';",
				line(String.format("%-54s", "COMMENT ON TABLE PAY.EMPLOYEE") + "IS"),
				"'" + label,
				"';",
				line("COMMENT ON PAY.EMPLOYEE")), wg.getGenerationLines());
	}
}

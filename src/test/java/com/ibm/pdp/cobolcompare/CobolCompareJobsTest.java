/*
 * Runs the Diff, DiffPlus and DiffCsv command-line entry points on a left and a right folder, each
 * holding a COBOL program, and reads the report files they write. Other tests build a
 * DifferenceBank from the token differences of the two texts, save it as XML, read it back, and
 * match each stored template against the live differences. Each test gets its own temporary
 * folder, and write lays out the two folders that the commands take as their first arguments.
 */
package com.ibm.pdp.cobolcompare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.cobolcompare.serialization.DifferenceBankDeserializer;
import com.ibm.pdp.cobolcompare.serialization.DifferenceBankSerializer;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command lines Diff, DiffPlus and DiffCsv on two COBOL files, and the difference bank saved
 * and read back.
 */
class CobolCompareJobsTest {

	/**
	 * Holds twelve numbered COBOL lines; the trailing empty string adds a final line break, which
	 * lets RIGHT match "PGM1\n" only at the label ending the first line, not in "PGM1." of
	 * PROGRAM-ID.
	 */
	static final String LEFT = String.join("\n",
			"000100 IDENTIFICATION DIVISION.                                         PGM1",
			"000200 PROGRAM-ID. PGM1.",
			"000300 ENVIRONMENT DIVISION.",
			"000400 DATA DIVISION.",
			"000500 WORKING-STORAGE SECTION.",
			"000600 01  WS-A    PIC X(10) VALUE 'HELLO'.",
			"000700 01  WS-B    PIC 9(3)V99.",
			"000800* A COMMENT",
			"000900 PROCEDURE DIVISION.",
			"001000     MOVE 'HELLO' TO WS-A.",
			"001100     IF WS-B > 1 MOVE 2 TO WS-B.",
			"001200     STOP RUN.", "");

	static final String RIGHT = LEFT.replace("PGM1\n", "XXXX\n").replace("A COMMENT", "ANOTHER ONE")
			.replace("MOVE 'HELLO'", "MOVE 'WORLD'").replace("MOVE 2", "move 3");

	/**
	 * Writes LEFT and RIGHT as PGM1.cbl under dir/left and dir/right and returns those folders,
	 * left first.
	 */
	static Path[] write(Path dir) throws Exception {
		Path left = Files.createDirectories(dir.resolve("left"));
		Path right = Files.createDirectories(dir.resolve("right"));
		Files.writeString(left.resolve("PGM1.cbl"), LEFT);
		Files.writeString(right.resolve("PGM1.cbl"), RIGHT);
		return new Path[] { left, right };
	}

	@Test
	void diffReportsTheLinesThatDiffer(@TempDir Path dir) throws Exception {
		Path[] sides = write(dir);
		// A difference on the last line of a text without a final line break ends at the text end.
		Files.writeString(sides[0].resolve("PGM2.cbl"), "000100     MOVE A TO B.");
		Files.writeString(sides[1].resolve("PGM2.cbl"), "000100     MOVE A TO C.");
		Path result = dir.resolve("result.txt");
		Diff.main(new String[] { sides[0].toString(), sides[1].toString(), result.toString() });
		String report = Files.readString(result);
		assertTrue(report.contains("<Left[10,11[\n001000     MOVE 'HELLO' TO WS-A.\n"), report);
		assertTrue(report.contains(">Right[11,12[\n001100     IF WS-B > 1 move 3 TO WS-B.\n"), report);
		assertTrue(report.contains("= 2 real differences\n"), report);
		// PGM2 gets its own block and its own count of 1, separate from PGM1's count of 2.
		assertTrue(report.contains(">Right[1,2[\n000100     MOVE A TO C.\n= 1 real differences\n"), report);
	}

	@Test
	void diffPlusWritesItsReportsInTheResultDirectory(@TempDir Path dir) throws Exception {
		Path[] sides = write(dir);
		Path out = Files.createDirectories(dir.resolve("out"));
		DiffPlus.main(new String[] { sides[0].toString(), sides[1].toString(), out.toString() });
		// DiffPlus writes Overview.txt, Templates.txt, DiffList.txt and Messages.txt into the
		// folder given as third argument, and both real differences fall in the procedure
		// division.
		assertTrue(Files.readString(out.resolve("Overview.txt")).contains("= 2 real differences, 2 in procedure division"));
		String templates = Files.readString(out.resolve("Templates.txt"));
		// Each of the two edits forms its own template, so there are two templates with two
		// occurrences in all.
		assertTrue(templates.startsWith("Number of templates=2\nNumber of occurrences=2\n"), templates);
		assertTrue(templates.contains(" -: HELLO\n +: WORLD"), templates);
		assertTrue(Files.readString(out.resolve("DiffList.txt")).contains("= Template#1 ---"));
		assertEquals("", Files.readString(out.resolve("Messages.txt")));
	}

	@Test
	void diffCsvWritesOverviewTemplatesAndDiffList(@TempDir Path dir) throws Exception {
		Path[] sides = write(dir);
		// Unlike the DiffPlus test, out is not created beforehand, so DiffCsv must create the
		// folder itself.
		Path out = dir.resolve("out");
		// -sep sets ';' as the CSV separator, and -ext restricts the compare to files ending in
		// cbl.
		DiffCsv.main(new String[] { sides[0].toString(), sides[1].toString(), out.toString(), "-sep", ";", "-ext", "cbl" });
		// Overview rows name each file relative to the temporary folder, e.g. left/PGM1.cbl,
		// followed by its counts.
		assertTrue(Files.readString(out.resolve("Overview.csv")).contains("left/PGM1.cbl;right/PGM1.cbl;2;2;"));
		String templates = Files.readString(out.resolve("Templates.csv"));
		// Template cells wrap the compared words in | marks inside double quotes.
		assertTrue(templates.contains(";Replacement;1;1;\"|'HELLO'|\";\"|'WORLD'|\""), templates);
		assertTrue(templates.contains(";Replacement;1;1;\"|2|\";\"|3|\""), templates);
		String diffList = Files.readString(out.resolve("DiffList.csv"));
		// Here the range [10,10] is inclusive, unlike the half-open [10,11[ of the Diff report for
		// the same line.
		assertTrue(diffList.contains("right/PGM1.cbl[10,10]:\n001000     MOVE 'WORLD' TO WS-A."), diffList);
	}

	@Test
	void diffCsvRunTwiceInOneProcessNumbersItsRowsAgainFromOne(@TempDir Path dir) throws Exception {
		// rpp --commands and the daemon call DiffCsv.main for each compare in one process
		Path[] sides = write(dir);
		String[] results = new String[2];
		// Both runs use the same arguments in one JVM and write to separate folders, so their
		// Overview and DiffList files must come out identical.
		for (int run = 0; run < 2; run++) {
			Path out = dir.resolve("out" + run);
			DiffCsv.main(new String[] { sides[0].toString(), sides[1].toString(), out.toString(), "-sep", ";" });
			results[run] = Files.readString(out.resolve("Overview.csv")) + Files.readString(out.resolve("DiffList.csv"));
		}
		// The second run's first row must be numbered 1; a row counter carried over from the first
		// run would break this.
		assertTrue(results[1].contains("\n1;left/PGM1.cbl;right/PGM1.cbl;2;2;"), results[1]);
		assertEquals(results[0], results[1]);
	}

	@Test
	void diffCsvWithOptionsAndThenWithoutInOneProcessComparesEveryFile(@TempDir Path dir) throws Exception {
		// the second compare of rpp --commands takes none of the first one's options
		Path[] sides = write(dir);
		// Adds a .cpy copy of the same pair, which only the -ext cbl filter keeps out of the first
		// run.
		Files.writeString(sides[0].resolve("PGM2.cpy"), LEFT);
		Files.writeString(sides[1].resolve("PGM2.cpy"), RIGHT);
		// -quote sets the quote character, hence 'Number of files = 1' in single quotes.
		DiffCsv.main(new String[] { sides[0].toString(), sides[1].toString(), dir.resolve("out0").toString(), "-sep", ";", "-quote", "'", "-ext", "cbl" });
		String quoted = Files.readString(dir.resolve("out0").resolve("Overview.csv"));
		assertTrue(quoted.contains("'Number of files = 1'"), quoted);
		// With no options this time, the next assertions show a double-quote character, ',' as
		// separator, and both PGM1.cbl and PGM2.cpy compared.
		DiffCsv.main(new String[] { sides[0].toString(), sides[1].toString(), dir.resolve("out1").toString() });
		String overview = Files.readString(dir.resolve("out1").resolve("Overview.csv"));
		assertTrue(overview.contains("\"Number of files = 2\""), overview);
		assertTrue(overview.contains(",left/PGM1.cbl,right/PGM1.cbl,2,2,") && overview.contains(",left/PGM2.cpy,right/PGM2.cpy,2,2,"), overview);
	}

	@Test
	void differenceBankIsSavedAndReadBack(@TempDir Path dir) throws Exception {
		// Appends the same thirteenth line to both sides, edited on the right, which adds a third
		// template recorded as # becoming +.
		String end = "001300     COMPUTE C = A # #1.\n";
		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(LEFT + end, RIGHT + end.replace("# #1", "+ #2"));
		DifferenceBank bank = new DifferenceBank();
		// Feeds the differences from a cursor into the bank; the checks below take a new cursor
		// from the differencer rather than reusing this one.
		bank.appendAllDifferences(differencer.getReferenceTokens(), differencer.newTokenDifferencesCursor(), differencer.getModifiedTokens());
		String file = dir.resolve("bank.xml").toString();
		new DifferenceBankSerializer().serialize(bank, file);

		// Reading the XML back must give the same 3 templates and 3 occurrences.
		DifferenceBank read = new DifferenceBankDeserializer().deserialize(new FileInputStream(file));
		assertEquals(3, read.size());
		assertEquals(3, read.occurrences());
		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		// A new cursor meets the differences in text order, and getDifference must find the stored
		// template for each one.
		for (String expected : new String[] { "HELLO/WORLD", "2/3", "#/+" }) {
			cursor.searchNextDifference();
			WordDifference template = read.getDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
			assertNotNull(template, expected);
			// Joins the first deleted word and the first added word, e.g. HELLO and WORLD give
			// HELLO/WORLD.
			assertEquals(expected, template.deletedWords()[0] + "/" + template.addedWords()[0]);
		}
	}

	@Test
	void differenceBankKeepsAccentedWords(@TempDir Path dir) throws Exception {
		// the file declares ISO-8859-1, whatever the platform's charset
		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(LEFT, LEFT.replace("MOVE 'HELLO'", "MOVE 'ÉTÉ'"));
		DifferenceBank bank = new DifferenceBank();
		bank.appendAllDifferences(differencer.getReferenceTokens(), differencer.newTokenDifferencesCursor(), differencer.getModifiedTokens());
		String file = dir.resolve("bank.xml").toString();
		new DifferenceBankSerializer().serialize(bank, file);

		DifferenceBank read = new DifferenceBankDeserializer().deserialize(new FileInputStream(file));
		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		cursor.searchNextDifference();
		WordDifference template = read.getDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
		assertNotNull(template);
		// The accented word must come back unchanged after the XML round trip.
		assertEquals("HELLO/ÉTÉ", template.deletedWords()[0] + "/" + template.addedWords()[0]);
	}
}

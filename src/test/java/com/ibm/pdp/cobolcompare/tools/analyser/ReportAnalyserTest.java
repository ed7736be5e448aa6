/*
 * Builds two folder trees holding two COBOL programs, where only PGM1 differs between its two
 * copies. The test runs DiffCsv on them with ";" as separator, writing into a report folder, and
 * then runs ReportAnalyser on that folder. It checks the two CSV files that the analyser writes
 * there: a single uncategorized template category, and a statistics row for PGM1 alone.
 */
package com.ibm.pdp.cobolcompare.tools.analyser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.cobolcompare.DiffCsv;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ReportAnalyser on the CSV files that DiffCsv writes for two COBOL files.
 */
class ReportAnalyserTest {

	@Test
	void writesTheStatisticsOfADiffCsvReport(@TempDir Path dir) throws Exception {
		Path left = Files.createDirectories(dir.resolve("left"));
		Path right = Files.createDirectories(dir.resolve("right"));
		String cobol = "000100 PROCEDURE DIVISION.\n000200     MOVE 'HELLO' TO WS-A.\n000300     MOVE 2 TO WS-B.\n";
		Files.writeString(left.resolve("PGM1.cbl"), cobol);
		// replace("2", "3") also turns sequence number 000200 into 000300, but the sequence area
		// is not compared. What remains is two changes: the literal and the moved number.
		Files.writeString(right.resolve("PGM1.cbl"), cobol.replace("HELLO", "WORLD").replace("2", "3"));
		Files.writeString(left.resolve("PGM2.cbl"), cobol);
		Files.writeString(right.resolve("PGM2.cbl"), cobol);
		Path report = dir.resolve("report");
		DiffCsv.main(new String[] { left.toString(), right.toString(), report.toString(), "-sep", ";" });

		ReportAnalyser.main(new String[] { report.toString() });

		assertEquals(List.of("Number;Name;;", "1;NOT_CATEGORIZED_TEMPLATES;"), Files.readAllLines(report.resolve("MetaTemplatesList.csv")));
		List<String> cobols = Files.readAllLines(report.resolve("StatCobolMetaTemplates.csv"));
		// The PGM1 row counts the two changes. PGM2, whose copies are equal, has no row.
		assertEquals(List.of("Cobol;1;Total;", "\"left/PGM1.cbl\";2;2;"), cobols);
	}
}

/*
 * Checks two utilities: a finder that reports every occurrence of registered sub-sequences, each
 * tagged with a value, and a CSV writer that quotes and escapes cells. Search hits become
 * "value@begin-end" strings in sorted sets. The expected sets come from a brute-force
 * String.indexOf scan, so each search test ignores the order of hits. The CSV tests write into a
 * StringWriter, close the writer so any buffered text reaches it, and compare the whole output.
 */
package com.ibm.pdp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.pdp.util.csv.CsvWriter;
import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;
import com.ibm.pdp.util.strings.search.aho.AhoCorasickFinder;

import java.io.StringWriter;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class SearchAndCsvTest {

	/**
	 * Drains a fresh cursor over the text; each successful search() leaves the cursor on one hit,
	 * whose value and end-exclusive bounds become one entry. The TreeSet makes the result
	 * independent of the order of hits, and two hits with the same value and bounds collapse into
	 * one.
	 */
	static Set<String> findAll(SubSequenceFinder<String> finder, String text) {
		Set<String> found = new TreeSet<String>();
		SearchCursor<String> cursor = finder.newSearchCursor(text);
		while (cursor.search()) {
			found.add(cursor.getValue() + "@" + cursor.getSubSequenceBeginIndex() + "-" + cursor.getSubSequenceEndIndex());
		}
		return found;
	}

	@Test
	void quickSearchFindsEveryOccurrenceOfEachSubSequence() {
		SubSequenceFinder<String> finder = Strings.newSubSequenceFinder();
		finder.addSubSequenceToFind("PERFORM", "perform");
		finder.addSubSequenceToFind("aa", "aa");
		finder.addSubSequenceToFind("-", "dash");
		String longName = "F10-VERY-LONG-PARAGRAPH-NAME-OF-A-PROGRAM";
		finder.addSubSequenceToFind(longName, "long");
		// the copy of a long sub-sequence holds its first 32 chars: the rest must match too
		String text = "PERFORM " + longName + ". aaa PERFORM X. GO TO " + longName.replace("PROGRAM", "PXOGRAM") + " " + longName + ".";
		Set<String> expected = new TreeSet<String>();
		for (String[] pattern : new String[][] { { "PERFORM", "perform" }, { "aa", "aa" }, { "-", "dash" }, { longName, "long" } }) {
			// Restarting at idx + 1, not after the match, also counts overlapping hits: "aaa" at
			// index 51 gives both aa@51-53 and aa@52-54.
			for (int idx = text.indexOf(pattern[0]); idx >= 0; idx = text.indexOf(pattern[0], idx + 1)) {
				expected.add(pattern[1] + "@" + idx + "-" + (idx + pattern[0].length()));
			}
		}
		assertEquals(expected, findAll(finder, text));
		// Once a cursor has been made, the finder refuses new sub-sequences; the test only
		// requires some RuntimeException.
		assertThrows(RuntimeException.class, () -> finder.addSubSequenceToFind("late", "late"));
	}

	@Test
	void manyShortSubSequencesAreSearchedTogether() {
		// more than eight middle finders of short sub-sequences switch to one Aho-Corasick finder
		SubSequenceFinder<String> finder = Strings.newSubSequenceFinder();
		// Fourteen sequences of one to three letters, several of them prefixes or suffixes of
		// others ("ab", "abc", "cab"), so hits overlap and several end at the same index.
		String[] toFind = { "ab", "b", "bc", "ca", "abc", "d", "da", "cab", "bb", "aa", "dd", "cd", "ac", "dc" };
		for (String sequence : toFind) {
			finder.addSubSequenceToFind(sequence, sequence);
		}
		String text = "abcabbdacddcaab";
		Set<String> expected = new TreeSet<String>();
		for (String sequence : toFind) {
			for (int idx = text.indexOf(sequence); idx >= 0; idx = text.indexOf(sequence, idx + 1)) {
				expected.add(sequence + "@" + idx + "-" + (idx + sequence.length()));
			}
		}
		assertEquals(expected, findAll(finder, text));
	}

	@Test
	void compactTreeKeepsTheWayOnFromAStateThatGainsAValue() {
		// "xabc" ends where "xabcd" and "xabce" go on; a second value is put there, given or taken from "bc"
		for (String last : new String[] { "xabc", "bc" }) {
			// The loop runs the same check twice, with the second value put on "xabc" itself and
			// then on its suffix "bc".
			AhoCorasickFinder<String> finder = new AhoCorasickFinder<String>(true);
			for (String sequence : new String[] { "xabcd", "xabce", "xabc" }) {
				finder.addSubSequenceToFind(sequence, sequence);
			}
			finder.addSubSequenceToFind(last, last + "!");
			// For "xabc" the expected hits are xabc@0-4, xabc!@0-4 and xabcd@0-5; for "bc" the
			// second is bc!@2-4, since 4 - 2 = 2; "xabce" never matches this text.
			assertEquals(Set.of("xabc@0-4", last + "!@" + (4 - last.length()) + "-4", "xabcd@0-5"), findAll(finder, "xabcd"));
		}
	}

	@Test
	void csvWriterQuotesOnlyTheCellsThatNeedIt() {
		StringWriter out = new StringWriter();
		// Going by the expected output, the arguments are the separator ';', the quote '"' and
		// "\n" as the end of a row.
		CsvWriter csv = new CsvWriter(out, ';', '"', "\n");
		csv.addCell("SEGMENT").addCell("a;b").addTextCell("say \"hi\"").addIntegerCell(-42).addLongCell(123456789012L)
				.addDoubleCell(1.5).endOfRow();
		csv.appendTextToCell("two").appendEolToCell().appendTextToCell("lines").endOfCell().addLastCell("end");
		csv.close();
		// Each added cell is followed by the separator, so the first row ends ";\n"; "a;b" and the
		// text holding quotes are quoted with inner quotes doubled; 1.5 is written with a comma;
		// the cell built from "two", an end of line and "lines" is quoted; addLastCell writes no
		// separator after "end".
		assertEquals("SEGMENT;\"a;b\";\"say \"\"hi\"\"\";-42;123456789012;1,5;\n\"two\nlines\";end", out.toString());
	}

	@Test
	void csvCellsLongerThanTheBufferAreWrittenWhole() {
		StringWriter out = new StringWriter();
		// The fifth argument is a buffer of 16 chars: two 12-char cells already overflow it, and
		// the quoted 41-char cell is longer than the whole buffer.
		CsvWriter csv = new CsvWriter(out, ',', '"', "\n", 16);
		String twelve = "abcdefghijkl";
		String forty = "0123456789012345678901234567890123456789";
		csv.addCell(twelve).addCell(twelve).addTextCell(forty + "\"").endOfRow();
		csv.close();
		// The trailing quote is doubled, so the last cell is 44 chars with its enclosing quotes.
		assertEquals(twelve + "," + twelve + ",\"" + forty + "\"\"\",\n", out.toString());
	}

	@Test
	void csvWriterKeepsExtremeNumbersAndSeparatorsInTheirCells() {
		StringWriter out = new StringWriter();
		CsvWriter csv = new CsvWriter(out, ';', '"', "\n", 16);
		// Integer.MIN_VALUE takes 11 chars and Long.MAX_VALUE 19, more than the 16-char buffer;
		// the single ';' char equals the separator and so must be quoted.
		csv.addIntegerCell(Integer.MIN_VALUE).addLongCell(Long.MAX_VALUE).addCell(';').appendIntegerToCell(Integer.MIN_VALUE)
				.addLastCell("end");
		csv.close();
		// The cell started by appendIntegerToCell comes out quoted, and addLastCell closes it
		// before writing "end".
		assertEquals("-2147483648;9223372036854775807;\";\";\"-2147483648\";end", out.toString());
	}
}

/*
 * Runs the Diff and DiffCsv command lines on two directories whose a.txt files hold LEFT and
 * RIGHT, then checks the report, overview, template and list files they write. It also builds a
 * DifferenceBank from a TextDifferencer's token differences, serializes it to an XML file and
 * reads it back. Looking up each difference in the bank read back must give the original word
 * template. TextTokenizer settings are set through static calls, so they are reset after each
 * test.
 */
package com.ibm.pdp.compare.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.compare.text.serialization.DifferenceBankDeserializer;
import com.ibm.pdp.compare.text.serialization.DifferenceBankSerializer;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plain-text command lines Diff and DiffCsv, and the text difference bank saved and read back.
 */
class TextCompareJobsTest {

  static final String LEFT = "The quick brown fox\njumps over the lazy dog.\nSay \"hello\" #1 to (all).\n";

  static final String RIGHT = "The quick brown fox\njumps over the LAZY cat.\nSay \"bye\" #2 to (all).\n";

  /**
   * Returns the left directory first and the right one second, the order in which Diff and DiffCsv
   * take them as their first two arguments.
   */
  static Path[] write(Path dir) throws Exception {
    Path left = Files.createDirectories(dir.resolve("left"));
    Path right = Files.createDirectories(dir.resolve("right"));
    Files.writeString(left.resolve("a.txt"), LEFT);
    Files.writeString(right.resolve("a.txt"), RIGHT);
    return new Path[] { left, right };
  }

  /**
   * Puts the single-character set back to empty, because the bank test and the command-line
   * options change it.
   */
  @AfterEach
  void resetTokenizer() {
    TextTokenizer.initialize(new char[0]);
  }

  @Test
  void diffReportsTheLinesThatDiffer(@TempDir Path dir) throws Exception {
    Path[] sides = write(dir);
    // A difference on the last line of a text without a final line break ends at the text end.
    Files.writeString(sides[0].resolve("b.txt"), "one\ntwo");
    Files.writeString(sides[1].resolve("b.txt"), "one\nthree");
    Path result = dir.resolve("result.txt");
    // The arguments are the left directory, the right directory and the report file.
    Diff.main(new String[] { sides[0].toString(), sides[1].toString(), result.toString() });
    String report = Files.readString(result);
    assertTrue(report.contains("<Left[2,3[\njumps over the lazy dog.\n\n>Right[2,3[\njumps over the LAZY cat.\n"), report);
    assertTrue(report.contains("= 2 real differences\n"), report);
    assertTrue(report.contains("<Left[2,3[\ntwo\n>Right[2,3[\nthree\n= 1 real differences\n"), report);
  }

  @Test
  void diffCsvWritesOverviewTemplatesAndDiffList(@TempDir Path dir) throws Exception {
    Path[] sides = write(dir);
    Path out = dir.resolve("out");
    // With "-singleChars ()." the period becomes a token of its own, so "dog." yields DOG alone.
    // The "-sep" option makes ";" the column separator, which the expected rows below use.
    DiffCsv.main(new String[] { sides[0].toString(), sides[1].toString(), out.toString(), "-sep", ";", "-singleChars", "()." });
    // Overview row: the left file, the right file and the count of 2 differences.
    assertTrue(Files.readString(out.resolve("Overview.csv")).contains("left/a.txt;right/a.txt;2;"));
    String templates = Files.readString(out.resolve("Templates.csv"));
    // One word replaced by one word: dog by cat, shown upper-cased because case is ignored.
    assertTrue(templates.contains(";Replacement;1;1;"), templates);
    assertTrue(templates.contains("\"|DOG|\";\"|CAT|\""), templates);
    // Two words replaced by two: the literal and the number. Double quotes in the text show as
    // single quotes in the template.
    assertTrue(templates.contains(";Replacement;2;2;"), templates);
    assertTrue(templates.contains("\"|'hello' #1|\";\"|'bye' #2|\""), templates);
    // The right file with its line range [3,3], and the CSV field doubling each double quote of
    // the line.
    assertTrue(Files.readString(out.resolve("DiffList.csv")).contains("right/a.txt[3,3]:\nSay \"\"bye\"\" #2 to (all)."));
  }

  @Test
  void differenceBankIsSavedAndReadBack(@TempDir Path dir) throws Exception {
    TextTokenizer.initialize("().".toCharArray());
    // The third constructor argument ignores case. The appended lines add a third difference, #
    // against +.
    TextDifferencer differencer = new TextDifferencer(LEFT + "x # y\n", RIGHT + "x + y\n", true);
    DifferenceBank bank = new DifferenceBank(true);
    bank.appendAllDifferences(differencer.getReferenceTokens(), differencer.newTokenDifferencesCursor(), differencer.getModifiedTokens());
    String file = dir.resolve("bank.xml").toString();
    new DifferenceBankSerializer().serialize(bank, file);

    DifferenceBank read = new DifferenceBankDeserializer().deserialize(new FileInputStream(file));
    // One entry for each of the 3 differences: dog/cat, the literal and the number, and #/+.
    assertEquals(3, read.size());
    DiffCursor cursor = differencer.newTokenDifferencesCursor();
    for (String expected : new String[] { "[DOG]/[CAT]", "[hello, #1]/[bye, #2]", "[#]/[+]" }) {
      // A fresh cursor is stepped to each difference in turn, and the bank read back is asked for
      // the template matching it.
      cursor.searchNextDifference();
      WordDifference template = read.getDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
      assertNotNull(template, expected);
      assertEquals(expected, java.util.Arrays.toString(template.deletedWords()) + "/" + java.util.Arrays.toString(template.addedWords()));
    }
  }

  @Test
  void differenceBankKeepsAccentedWords(@TempDir Path dir) throws Exception {
    // the file declares ISO-8859-1, whatever the platform's charset
    TextDifferencer differencer = new TextDifferencer(LEFT, LEFT.replace("lazy dog", "lazy ÉTÉ"), true);
    // Without single characters set, the period stays inside the word.
    DifferenceBank bank = new DifferenceBank(true);
    bank.appendAllDifferences(differencer.getReferenceTokens(), differencer.newTokenDifferencesCursor(), differencer.getModifiedTokens());
    String file = dir.resolve("bank.xml").toString();
    new DifferenceBankSerializer().serialize(bank, file);

    DifferenceBank read = new DifferenceBankDeserializer().deserialize(new FileInputStream(file));
    DiffCursor cursor = differencer.newTokenDifferencesCursor();
    cursor.searchNextDifference();
    WordDifference template = read.getDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
    assertNotNull(template);
    // The accented letters survive the round trip through the file, and the period is kept with
    // each word.
    assertEquals("[DOG.]/[ÉTÉ.]", java.util.Arrays.toString(template.deletedWords()) + "/" + java.util.Arrays.toString(template.addedWords()));
  }
}

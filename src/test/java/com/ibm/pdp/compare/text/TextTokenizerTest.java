/*
 * Checks the tokens TextTokenizer produces under its static settings: single characters,
 * special-characters-only mode, indicator column, maximum line length, comment characters and
 * full-line partitioning. It also checks WordBank lookups with and without case, and the character
 * and line ranges given by TextDifferencer cursors. All static settings are restored after each
 * test.
 */
package com.ibm.pdp.compare.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The tokens of the plain-text differencer, the word bank built on them and the character and
 * line cursors.
 */
class TextTokenizerTest {

  @AfterEach
  void resetSettings() {
    TextTokenizer.indicatorColumn = 0;
    TextTokenizer.defaultMaxLineLength = 999;
    TextTokenizer.fullLinePartitionnerWithFormatControl = false;
    TextTokenizer.onlySpecialChars = false;
    TextTokenizer.initialize(new char[0]);
    TextTokenizer.setCommentsChars(new char[0]);
  }

  /**
   * nextToken fills the one token object it is given, so each result must be cloned. Without the
   * clone the list would hold that same object once per token.
   */
  static List<TextToken> tokens(String text, boolean ignoreCase) {
    List<TextToken> result = new ArrayList<>();
    TextTokenizer tokenizer = new TextTokenizer(text, 0, ignoreCase);
    TextToken token = tokenizer.newToken();
    while (tokenizer.nextToken(token))
      result.add(token.clone());
    return result;
  }

  /**
   * Case is ignored, yet toString still gives the token's original text ("Say").
   */
  static List<String> texts(String text) {
    List<String> result = new ArrayList<>();
    for (TextToken token : tokens(text, true))
      result.add(token.toString());
    return result;
  }

  @Test
  void wordsSingleCharsAndLiterals() {
    TextTokenizer.initialize("()".toCharArray());
    // The double-quoted "hi" comes out as 'hi'. "(" and ")" split f(x). The minus stays on -y.
    // 'it''s' is one literal with a doubled quote, "->" stays one operator, and don't stays one
    // word.
    assertEquals(List.of("Say", "'hi'", "to", "f", "(", "x", ")", "-y", "'it''s'", "->", "don't"), texts("Say \"hi\" to f(x) -y 'it''s' -> don't"));
    TextTokenizer.onlySpecialChars = true;
    // In this mode "-" splits from y2, and 'a' gives three tokens instead of one literal.
    assertEquals(List.of("f", "(", "x", ")", "-", "y2", "'", "a", "'"), texts("f(x)-y2 'a'"));
  }

  @Test
  void columnsCommentLinesAndFormatControl() {
    TextTokenizer.indicatorColumn = 2;
    TextTokenizer.defaultMaxLineLength = 10;
    TextTokenizer.setCommentsChars("*".toCharArray());
    // The first two columns ("01") are skipped. A maximum length of 10 keeps indices 0 to 9, so
    // IGNORED is cut off. A "*" in column 2 turns the second line into a comment.
    assertEquals(List.of("abc", "def", "ghi"), texts("01abc def   IGNORED\n02* comment\n03ghi\n"));

    TextTokenizer.indicatorColumn = 0;
    TextTokenizer.defaultMaxLineLength = 999;
    // Normally a line break and runs of spaces separate tokens alike, so these texts compare
    // equal.
    assertTrue(new TextDifferencer("a b\nc", "a  b c", true).sameTexts());
    TextTokenizer.fullLinePartitionnerWithFormatControl = true;
    // With format control, each non-blank line is one token. Leading spaces are kept, trailing
    // ones dropped, and the empty line gives no token.
    assertEquals(List.of("  a  b", " c"), texts("  a  b  \n\n c"));
    assertFalse(new TextDifferencer("a b\nc", "a  b c", true).sameTexts());
  }

  @Test
  void wordBankFindsEveryWordAfterGrowingWithOrWithoutCase() {
    TextTokenizer.initialize("()".toCharArray());
    // 23 distinct tokens: words, numbers, literals, single characters and operators.
    String text = "Alpha beta GAMMA d Z e1 x2 'q' 'qq' 'quoted' ( ) == >= +++ - * Delta epsilon ZETA eta theta iota";
    for (boolean ignoreCase : new boolean[] { true, false }) {
      WordBank bank = new WordBank(ignoreCase);
      List<TextToken> tokens = tokens(text, ignoreCase);
      for (TextToken token : tokens)
        bank.putWord(token);
      // Each put adds a new entry, because no two tokens are equal.
      assertEquals(tokens.size(), bank.size());
      for (TextToken token : tokens)
        assertSame(bank.getWord(token), bank.putWord(token), token.toString());
      assertEquals(tokens.size(), bank.size());
      TextToken lower = tokens("alpha", ignoreCase).get(0);
      assertEquals(ignoreCase, bank.getWord(lower) != null);
      // The literal 'q' is stored, but 'Q' is not found even when case is ignored.
      assertNull(bank.getWord(tokens("'Q'", ignoreCase).get(0)));
      assertEquals(ignoreCase, new TextDifferencer("Move a (b)", "MOVE A (B)", ignoreCase).sameTexts());
    }
  }

  /**
   * Returns the reference begin and end and the modified begin and end of the next difference, and
   * fails if there is none.
   */
  static int[] next(DiffCursor cursor) {
    assertTrue(cursor.searchNextDifference());
    return new int[] { cursor.getReferenceBeginIndex(), cursor.getReferenceEndIndex(), cursor.getModifiedBeginIndex(), cursor.getModifiedEndIndex() };
  }

  @Test
  void cursorsGiveCharacterAndLineRanges() {
    DiffCursor cursor = new TextDifferencer("A B C", "A C", true).newCharDifferencesCursor();
    // Character offsets: reference [2,4) is "B " deleted, with an empty modified range at 2.
    assertArrayEquals(new int[] { 2, 4, 2, 2 }, next(cursor));
    assertEquals(DifferenceNature.Deletion, cursor.getDifferenceNature());
    cursor = new TextDifferencer("A C", "A  B C", true).newCharDifferencesCursor();
    // Modified [2,5) is " B " inserted, taken from "A  B C".
    assertArrayEquals(new int[] { 2, 2, 2, 5 }, next(cursor));
    assertEquals(DifferenceNature.Insertion, cursor.getDifferenceNature());
    cursor = new TextDifferencer("A B C", "A XY C", true).newCharDifferencesCursor();
    // Reference "B" at [2,3) is replaced by "XY" at [2,4), and this is the only difference.
    assertArrayEquals(new int[] { 2, 3, 2, 4 }, next(cursor));
    assertFalse(cursor.searchNextDifference());

    // Line indices count from 0, with a=0, b=1, c=2.
    cursor = new TextDifferencer("a\nb\nc\n", "a\nc\nd\n", true).newLineDifferencesCursor();
    assertArrayEquals(new int[] { 1, 2, 1, 1 }, next(cursor));
    assertArrayEquals(new int[] { 3, 3, 2, 3 }, next(cursor));
  }
}

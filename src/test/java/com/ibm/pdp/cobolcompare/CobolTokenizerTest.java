/*
 * These tests check the tokens that CobolTokenizer reads from fixed-format COBOL lines, and how
 * CobolDifferencer and its Pacbase subclasses compare two sources on those tokens. tokens() drains
 * a tokenizer into strings, and same() asks a differencer whether two sources match.
 * CobolTokenizer.handleCommentChars is a static setting shared by every test. Some tests turn it
 * off, so it must be set back after each test.
 */
package com.ibm.pdp.cobolcompare;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The tokens the COBOL differencers compare, and the Pacbase differencer rules resting on them.
 */
class CobolTokenizerTest {

	/**
	 * The flag is static, so a test that clears it would change the results of whichever test runs
	 * next; setting it back to true after each test keeps them independent of order.
	 */
	@AfterEach
	void restoreSettings() {
		CobolTokenizer.handleCommentChars = true;
	}

	static List<String> tokens(String cobol) {
		List<String> result = new ArrayList<>();
		CobolTokenizer tokenizer = new CobolTokenizer(cobol);
		// A single token object is reused: nextToken refills it and returns false at the end of
		// the text, so its text is copied with toString before the next call.
		CobolToken token = tokenizer.newToken();
		while (tokenizer.nextToken(token)) {
			result.add(token.toString());
		}
		return result;
	}

	static boolean same(String left, String right) {
		return new CobolDifferencer(left, right).sameCobols();
	}

	@Test
	void sequenceAndIdentificationAreasAndCommentLinesAreIgnored() {
		// %-72s pads the code to 72 columns, so "PGM1" and "XXXX" fall in the identification area
		// after column 72. The first six columns hold the sequence number, and a '*' in column 7
		// marks a comment line.
		String left = String.format("%-72s%s\n%s\n", "000100     MOVE A TO B.", "PGM1", "000200* FIRST COMMENT");
		String right = String.format("%-72s%s\n%s\n", "999999     MOVE A TO B.", "XXXX", "000200* OTHER COMMENT");
		assertEquals(List.of("MOVE", "A", "TO", "B", "."), tokens(left));
		assertTrue(same(left, right));
		// With handleCommentChars off, the same two sources no longer compare equal.
		CobolTokenizer.handleCommentChars = false;
		assertFalse(same(left, right));
	}

	@Test
	void separatorsLiteralsAndCase() {
		// A doubled quote stays inside its literal. A comma followed by a space is dropped, but
		// "A,B" with no space is one token. Parentheses are tokens of their own while "1:2" is one
		// token. "1.5" keeps its dot, but a closing period is a separate token.
		assertEquals(List.of("MOVE", "'It''s'", "X", "(", "1:2", ")", "TO", "Y", ".", "COMPUTE", "Z", "=", "1.5", "+", "A,B", "."),
				tokens("000100     MOVE 'It''s', X(1:2) TO Y. COMPUTE Z = 1.5 + A,B.\n"));
		// Outside literals, case is ignored. A comma plus spaces, or a space before the final dot,
		// gives the same tokens.
		assertTrue(same("000100     MOVE a TO b.", "000100     move A,  to B ."));
		// Inside literals, both the case and the kind of quote count.
		assertFalse(same("000100     MOVE 'abc' TO B.", "000100     MOVE 'ABC' TO B."));
		assertFalse(same("000100     MOVE 'abc' TO B.", "000100     MOVE \"abc\" TO B."));
	}

	@Test
	void literalContinuedOnTheNextLineIsOneToken() {
		// The prefix is 17 characters and the 55 A's bring the line to column 72, so "SEQ1" lies
		// in the identification area. The '-' in column 7 of the next line continues the literal
		// from its opening quote.
		String first = "000100     MOVE '" + "A".repeat(55) + "SEQ1\n";
		String left = first + "000200-    'BBB' TO X.\n";
		List<String> tokens = tokens(left);
		assertEquals(List.of("MOVE", "'" + "A".repeat(55) + "BBB'", "TO", "X", "."), tokens);
		assertTrue(same(left, left.replace("SEQ1", "SEQ2")));
		assertFalse(same(left, left.replace("'BBB'", "'BBC'")));
		// firstDifferenceIndexes gives an index for each side, and here both are 17.
		int[] indexes = new CobolDifferencer(left, left.replace("'BBB'", "'BBC'")).firstDifferenceIndexes();
		assertArrayEquals(new int[] { 17, 17 }, indexes);
	}

	@Test
	void tokenDifferencesCursorGivesTokenRanks() {
		CobolDifferencer differencer = new CobolDifferencer("000100     MOVE A TO B.", "000100     MOVE A TO C.");
		var cursor = differencer.newTokenDifferencesCursor();
		assertTrue(cursor.searchNextDifference());
		assertEquals("B", differencer.getReferenceTokens()[cursor.getReferenceBeginIndex()].toString());
		// The differing token C is at rank 3 (MOVE, A, TO, C), so an end index of 4 means the end
		// is one past the last differing token.
		assertEquals(4, cursor.getModifiedEndIndex());
		assertFalse(cursor.searchNextDifference());
	}

	@Test
	void pacbaseDifferencerSkipsConstantsExitAndLooseDots() {
		// The FILLER values under the 01 CONSTANTES-PAC group are set aside as the program's
		// constants instead of being compared. The line starred in column 7 sits between the two
		// FILLERs.
		String left = String.join("\n",
				"000100 IDENTIFICATION DIVISION.",
				"000200 ENVIRONMENT DIVISION.",
				"000300 DATA DIVISION.",
				"000400 01  CONSTANTES-PAC.",
				"000500     05  FILLER  PICTURE X(20) VALUE 'LIB1 PGM1 V1'.",
				"000600*01  NOT-THE-END.",
				"000700     05  FILLER  PICTURE X(8) VALUE '20240101'.",
				"000800 01  WS-A    PICTURE X(10).",
				"000900 PROCEDURE DIVISION.",
				"001000 F10-FN. EXIT.",
				"001100     IF WS-A = SPACE MOVE 'A' TO WS-A.",
				"");
		// The right side differs only in the two constant values and in dropping the EXIT of
		// paragraph F10-FN.
		String right = left.replace("LIB1", "LIB2").replace("20240101", "20250202").replace("F10-FN. EXIT.", "F10-FN.");
		CobolTokenizer.handleCommentChars = false;

		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencer(left, right);
		// Both constant changes and the dropped EXIT give no token difference.
		assertFalse(differencer.newTokenDifferencesCursor().searchNextDifference());
		// The values of both FILLERs are joined into one literal, 'LIB1 PGM1 V1' followed by
		// '20240101', so the starred 01 line did not end the group.
		assertEquals("'LIB1 PGM1 V120240101'", differencer.getReferencePacbaseConstants());
		assertEquals("'LIB2 PGM1 V120250202'", differencer.getModifiedPacbaseConstants());

		// With significant dots, a picture and its final dot give the same tokens whether they touch or not.
		differencer = new PacbaseCobolDifferencerWithSignificantDots(left, right.replace("PICTURE X(10).", "PICTURE IS X(10) ."));
		var cursor = differencer.newTokenDifferencesCursor();
		assertTrue(cursor.searchNextDifference());
		assertEquals("EXIT", differencer.getReferenceTokens()[cursor.getReferenceBeginIndex()].toString());
		// EXIT and its dot make up the one difference, two tokens long. The added IS and the
		// spaced final dot give no difference.
		assertEquals(2, cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex());
		assertFalse(cursor.searchNextDifference());
		// A changed picture length is still a difference.
		assertFalse(new PacbaseCobolDifferencerWithSignificantDots(left, left.replace("X(10)", "X(12)")).sameCobols());
	}
}

/*
 * Checks the full-line partitioner, which turns each non-blank COBOL line into one token spanning
 * the line and its terminator. A comment line gets category 1 and a code line gets category 0.
 * Helpers collect the tokens, take the first token of a one-line text, and match a line against a
 * word token the way a dictionary entry is matched. The cases show which differences matching
 * ignores and which it keeps.
 */
package com.ibm.pdp.framework.common.matching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.engine.extension.TextToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FullLineTextPartitionerTest {

	/**
	 * The second line holds only a sequence number and yields no token. The fourth line is padded
	 * to 72 columns so that SEQ00400 fills columns 73 to 80.
	 */
	static final String TEXT = "000100* A COMMENT\r\n"
			+ "000200\r\n"
			+ "000300     MOVE 'Ab' TO X.\n"
			+ String.format("%-72s", "000400     DISPLAY Y.") + "SEQ00400\n";

	static List<TextToken> tokens(FullLineTextPartitioner partitioner) {
		List<TextToken> tokens = new ArrayList<TextToken>();
		TextToken token = partitioner.newToken();
		while (partitioner.nextToken(token)) {
			// The partitioner refills the one token passed in, so each result is copied before the
			// next call.
			tokens.add(partitioner.newToken(token.beginIdx, token.endIdx, token.category, token.ignoreCase, token.hash));
		}
		return tokens;
	}

	/** Token of the first line of the text, as the dictionary gets it for a word */
	static TextToken token(String line) {
		FullLineTextPartitioner partitioner = new FullLineTextPartitioner();
		partitioner.setText(line);
		return tokens(partitioner).get(0);
	}

	static boolean matches(String line, String word) {
		TextToken token = token(line), wordToken = token(word);
		return token.match(line, wordToken.category, wordToken.ignoreCase, wordToken.hash, word);
	}

	@Test
	void oneTokenPerNonBlankCobolLineMatchedWithoutCaseOrSpacing() {
		FullLineTextPartitioner partitioner = new FullLineTextPartitioner();
		partitioner.setText(TEXT);
		List<TextToken> tokens = tokens(partitioner);
		assertEquals(3, tokens.size());
		assertEquals("000100* A COMMENT\r\n", TEXT.substring(tokens.get(0).beginIdx, tokens.get(0).endIdx));
		assertEquals(1, tokens.get(0).category);
		assertEquals("000300     MOVE 'Ab' TO X.\n", TEXT.substring(tokens.get(1).beginIdx, tokens.get(1).endIdx));
		assertEquals(0, tokens.get(1).category);
		assertTrue(tokens.get(1).ignoreCase);
		assertEquals(TEXT.length(), tokens.get(2).endIdx);

		// a user line differing in sequence number, case and blanks is the same line
		String word = "999999 move   'Ab'  to x .";
		TextToken wordToken = token(word);
		assertEquals(wordToken.hash, tokens.get(1).hash);
		assertTrue(tokens.get(1).match(TEXT, wordToken.category, wordToken.ignoreCase, wordToken.hash, word));
	}

	@Test
	void significantBlanksLiteralsCommentsAndRightMarginMustMatch() {
		assertTrue(matches("000100     A + B", "000100     A+B"));
		assertFalse(matches("000100     AB", "000100     A B"));
		assertFalse(matches("000100     'Ab'", "000100     'AB'"));
		// Matching ignores the sequence number and the blanks after the asterisk, but case in
		// comment text counts.
		assertTrue(matches("000100*   Some text", "      *Some text"));
		assertFalse(matches("000100*   Some text", "      *some text"));
		String line = String.format("%-72s", "000100     DISPLAY Y.");
		// In the right margin a blank is ignored, but a changed digit is not.
		assertTrue(matches(line + "SEQ00400", line + "SEQ0 0400"));
		assertFalse(matches(line + "SEQ00400", line + "SEQ00500"));
	}
}

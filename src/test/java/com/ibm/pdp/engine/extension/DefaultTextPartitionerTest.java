/*
 * Checks the text span and category of each token given by DefaultTextPartitioner, which are
 * numbered 0 for code, 1 for a line comment, and 2 and 3 for block comment parts. It also checks
 * that ignoring case gives words differing only in case the same hash and a successful match.
 * Tokens are read by setting the text, creating one token and calling nextToken until it returns
 * false.
 */
package com.ibm.pdp.engine.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DefaultTextPartitionerTest {

	/**
	 * Each token is rendered as its text, "#", its category, then a space.
	 */
	static String tokens(ITextPartitioner partitioner, String text) {
		partitioner.setText(text);
		StringBuilder sb = new StringBuilder();
		TextToken token = partitioner.newToken();
		while (partitioner.nextToken(token)) {
			sb.append(text, token.beginIdx, token.endIdx).append('#').append(token.category).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void splitsWordsSymbolsStringsAndComments() {
		// the turbo engine partitions generated and modified text this way before matching
		assertEquals("MOVE#0 'A\\'B'#0 TO#0 X#0 -#0 1#0 .#0 //#1 a#1 b#1 y#0 /*#2 z#2 */#3 w#0",
				tokens(new DefaultTextPartitioner(), "MOVE 'A\\'B' TO X-1. // a b\n y /* z */ w"));
		// an end of line closes an unterminated string without being part of it
		assertEquals("\"ab#0 c#0", tokens(new DefaultTextPartitioner(), "\"ab\nc"));
	}

	@Test
	void ignoreCaseHashesAndMatchesWordsWhateverTheirCase() {
		// The second argument turns on ignoring case.
		DefaultTextPartitioner partitioner = new DefaultTextPartitioner("ABC Abc abc 12", true);
		TextToken token = partitioner.newToken();
		int[] hashes = new int[4];
		boolean[] ignoreCase = new boolean[4];
		for (int i = 0; i < 4; i++) {
			assertTrue(partitioner.nextToken(token));
			hashes[i] = token.hash;
			ignoreCase[i] = token.ignoreCase;
			if (i < 3) {
				// Each of the three words matches "abc" using the first token's hash.
				assertTrue(token.match(partitioner.getText(), 0, true, hashes[0], "abc"));
			}
		}
		assertFalse(partitioner.nextToken(token));
		assertEquals(hashes[0], hashes[1]);
		assertEquals(hashes[0], hashes[2]);
		assertTrue(ignoreCase[0]);
		// a word without letters keeps a case-sensitive comparison
		assertFalse(ignoreCase[3]);
	}
}

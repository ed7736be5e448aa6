/*
 * Checks that a repeated-character string equals and hashes like a plain String, and that
 * ArrayCharSequence orders a prefix before the longer sequence.
 */
package com.ibm.pdp.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.util.strings.ArrayCharSequence;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class CharSequencesTest {

	@Test
	void repeatedCharsHashLikeTheEqualString() {
		assertTrue(new HashSet<String>(Arrays.asList("-------")).contains(Strings.repeatChar('-', 7)));
	}

	@Test
	void arrayCharSequenceOrdersAPrefixBeforeTheLongerSequence() {
		ArrayCharSequence seq = new ArrayCharSequence("abc");
		assertTrue(seq.compareTo("abcd") < 0);
		assertTrue(seq.compareTo("ab") > 0);
	}
}

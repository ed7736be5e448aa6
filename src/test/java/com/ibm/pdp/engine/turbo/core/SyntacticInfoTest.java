package com.ibm.pdp.engine.turbo.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The dirty portions of the syntactic information, which the next refresh of marks rescans.
 */
class SyntacticInfoTest {

	@Test
	void dirtyRangeOverSeveralPortionsKeepsTheEndOfTheLast() {
		SyntacticInfo info = new SyntacticInfo();
		info.declareDirtyPortion(2, 5);
		info.declareDirtyPortion(8, 10);
		info.declareDirtyPortion(14, 20);
		info.declareDirtyPortion(4, 16);
		assertTrue(info.isDirtyIndex(18));
		assertFalse(info.isDirtyIndex(21));
	}
}

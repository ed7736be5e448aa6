/*
 * Checks that an input aid description line with a blank symbolic parameter is the same as one
 * with any parameter and hashes alike, while two different non-blank parameters are not the same.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

class PacInputAidDescriptionLineImplTest {

	/**
	 * Label, length and cross-reference key are fixed, so lines built here differ only in the
	 * symbolic parameter.
	 */
	private static PacInputAidDescriptionLine line(String symbolicParameter) {
		PacInputAidDescriptionLine line = PacbaseFactory.eINSTANCE.createPacInputAidDescriptionLine();
		line.setFixedLabel("CUSTOMER");
		line.setLength(6);
		line.setXRefKey("CUSTNO");
		line.setSymbolicParameter(symbolicParameter);
		return line;
	}

	@Test
	void aBlankSymbolicParameterMatchesAnyAndHashesAlike() {
		PacInputAidDescriptionLine blank = line("");

		assertTrue(blank.isSame(line("P1")));
		assertEquals(blank.isSameHashCode(), line("P1").isSameHashCode());
		assertFalse(line("P1").isSame(line("P2")));
	}
}

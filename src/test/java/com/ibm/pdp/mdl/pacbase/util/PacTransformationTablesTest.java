/*
 * Checks the Pacbase code tables. Each literal of map type, date format, comments insertion and
 * century option turns into a code that the matching getter maps back to the same literal, and
 * unknown codes give null. Block base types, program variants and block modes give fixed codes.
 * Block base types also fall into a relational and a hierarchical family, and the test checks that
 * the two never overlap.
 */
package com.ibm.pdp.mdl.pacbase.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;

import org.junit.jupiter.api.Test;

/** The code tables turn each enumeration literal into its Pacbase code and back. */
class PacTransformationTablesTest {

	@Test
	void mapTypeCodesGoBackToTheirLiteral() {
		// VALUES holds plain Objects, so each element is cast to its literal type before it is
		// converted.
		for (Object value : PacMapTypeValues.VALUES) {
			PacMapTypeValues mapType = (PacMapTypeValues) value;
			String code = PacTransformationMapType.transformMapType(mapType);
			// Every map type code is a single character; the literal's name labels a failure.
			assertEquals(1, code.length(), mapType.getName());
			// assertSame, not assertEquals: decoding must give back the very same literal object,
			// so a code shared by two literals would fail here.
			assertSame(mapType, PacTransformationMapType.getMapType(code), code);
		}
		assertEquals("C", PacTransformationMapType.transformMapType(PacMapTypeValues._C_LITERAL));
		// A code with no literal decodes to null rather than throwing.
		assertNull(PacTransformationMapType.getMapType("Z"));
	}

	@Test
	void libraryOptionCodesGoBackToTheirLiteral() {
		for (Object value : PacGeneratedDateFormatValues.VALUES) {
			PacGeneratedDateFormatValues format = (PacGeneratedDateFormatValues) value;
			// Round trip from literal to code and back for every date format; the same pattern
			// follows for comments insertion and century options.
			assertSame(format, PacTransformationLibrary.getGeneratedDateFormat(PacTransformationLibrary.transformGeneratedDateFormat(format)));
		}
		for (Object value : PacCommentsInsertionOptionValues.VALUES) {
			PacCommentsInsertionOptionValues option = (PacCommentsInsertionOptionValues) value;
			assertSame(option, PacTransformationLibrary.getCommentsInsertionOption(PacTransformationLibrary.transformCommentsInsertionOption(option)));
		}
		for (Object value : PacCenturySystemDateValues.VALUES) {
			PacCenturySystemDateValues century = (PacCenturySystemDateValues) value;
			assertSame(century, PacTransformationLibrary.getCenturySystemDate(PacTransformationLibrary.transformCenturySystemDate(century)));
		}
		// a blank century option is the default one
		assertSame(PacCenturySystemDateValues._N_LITERAL, PacTransformationLibrary.getCenturySystemDate(" "));
		// As in the map type table, an unknown date format code gives null.
		assertNull(PacTransformationLibrary.getGeneratedDateFormat("Q"));
	}

	@Test
	void blockTypesHaveTheirTwoCharacterCodeAndOneFamily() {
		assertEquals("DP", PacTransformationBlockBaseType.transformBlockBaseType(PacBlockBaseTypeValues._DP_LITERAL));
		assertEquals("20", PacTransformationBlockBaseType.transformBlockBaseType(PacBlockBaseTypeValues._20_LITERAL));
		assertEquals("Q2", PacTransformationBlockBaseType.transformBlockBaseType(PacBlockBaseTypeValues._Q2_LITERAL));
		assertEquals("QY", PacTransformationBlockBaseType.transformBlockBaseType(PacBlockBaseTypeValues._QY_LITERAL));
		// Every member of the relational family has a code starting with Q, as _Q2_LITERAL gives
		// Q2 and _QY_LITERAL gives QY, and is never also hierarchical.
		for (PacBlockBaseTypeValues type : PacTransformationBlockBaseType.getRelationalFamilyBlockBaseType()) {
			assertTrue(PacTransformationBlockBaseType.isRelationalBlockBaseType(type), type.getName());
			assertFalse(PacTransformationBlockBaseType.isHierarchicalBlockBaseType(type), type.getName());
			assertEquals('Q', PacTransformationBlockBaseType.transformBlockBaseType(type).charAt(0));
		}
		// The hierarchical check mirrors the relational one: no member of this family counts as
		// relational.
		for (PacBlockBaseTypeValues type : PacTransformationBlockBaseType.getHierarchicalFamilyBlockBaseType()) {
			assertTrue(PacTransformationBlockBaseType.isHierarchicalBlockBaseType(type), type.getName());
			assertFalse(PacTransformationBlockBaseType.isRelationalBlockBaseType(type), type.getName());
		}
		// A null type is accepted and is simply not relational.
		assertFalse(PacTransformationBlockBaseType.isRelationalBlockBaseType(null));
	}

	@Test
	void programVariantAndBlockModeHaveTheirCode() {
		// Each variant and block mode maps to the one-character code that its literal is named
		// after, so _0_LITERAL gives the digit 0.
		assertEquals("X", PacTransformationProgramVariantType.transformProgramVariant(PacProgramVariantValues._X_LITERAL));
		assertEquals("N", PacTransformationProgramVariantType.transformProgramVariant(PacProgramVariantValues._N_LITERAL));
		assertEquals("0", PacTransformationProgramVariantType.transformProgramVariant(PacProgramVariantValues._0_LITERAL));
		assertEquals("S", PacTransformationCDEnumerations.transformBlockMode(PacBlockModeValues._S_LITERAL));
		assertEquals("C", PacTransformationCDEnumerations.transformBlockMode(PacBlockModeValues._C_LITERAL));
	}
}

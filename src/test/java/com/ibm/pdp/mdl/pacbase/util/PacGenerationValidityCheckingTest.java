/*
 * Checks PacGenerationValidityChecking on program variants, on screen variants that fall back on
 * their dialog's values, and on external names. An empty-string result means the variant is
 * accepted; otherwise the result is one of the PacbaseLabel messages.
 */
package com.ibm.pdp.mdl.pacbase.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

/** The generation checks: which variants a program or a screen may be generated with. */
class PacGenerationValidityCheckingTest {

	private final PacbaseFactory factory = PacbaseFactory.eINSTANCE;

	@Test
	void programVariantIsSupportedDeprecatedOrMissing() {
		PacProgram program = factory.createPacProgram();
		program.setVariante(PacProgramVariantValues._X_LITERAL);
		// Variant X is accepted, 0 is deprecated and N gives the no-variant message.
		assertEquals("", PacGenerationValidityChecking.CheckProgramVariantValidity(program));
		program.setVariante(PacProgramVariantValues._0_LITERAL);
		assertEquals(PacbaseLabel._PAC_DEPRECATED_VARIANT, PacGenerationValidityChecking.CheckProgramVariantValidity(program));
		program.setVariante(PacProgramVariantValues._N_LITERAL);
		assertEquals(PacbaseLabel._PAC_NO_VARIANT, PacGenerationValidityChecking.CheckProgramVariantValidity(program));
	}

	@Test
	void screenTakesTheVariantItLeavesBlankFromItsDialog() {
		PacDialog dialog = factory.createPacDialog();
		// The dialog sets every value the screen leaves inherited or blank.
		dialog.setDialogType(PacDialogTypeValues._NONE_LITERAL);
		dialog.setCobolType(PacCobolTypeValues._3_LITERAL);
		dialog.setMapType(PacMapTypeValues._1_LITERAL);
		PacScreen screen = factory.createPacScreen();
		screen.setDialogType(PacDialogTypeValues._INHERITED_LITERAL);
		screen.setCobolType(PacCobolTypeValues._NONE_LITERAL);
		screen.setMapType(PacMapTypeValues._NONE_LITERAL);
		// cobol type 3 with map type 1 is deprecated for a standard dialog
		assertEquals(PacbaseLabel._PAC_DEPRECATED_VARIANT, PacGenerationValidityChecking.CheckScreenVariantValidity(screen, dialog));

		// Once the screen sets its own cobol type X and map type 0, those are checked instead of
		// the dialog's, and the variant is accepted.
		screen.setCobolType(PacCobolTypeValues._X_LITERAL);
		screen.setMapType(PacMapTypeValues._0_LITERAL);
		assertEquals("", PacGenerationValidityChecking.CheckScreenVariantValidity(screen, dialog));

		// A slash makes an external name invalid.
		assertTrue(PacGenerationValidityChecking.isValidExternalName("PGM01"));
		assertFalse(PacGenerationValidityChecking.isValidExternalName("PGM/01"));
	}
}

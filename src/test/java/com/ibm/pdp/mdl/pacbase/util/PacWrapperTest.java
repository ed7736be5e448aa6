/*
 * Builds a dialog whose generation header is a library substitution header pointing at another,
 * generated dialog, and wraps it in PacDialogWrapper to check where each answer comes from. The
 * generated dialog, wrapped on its own, serves as the case without a header.
 */
package com.ibm.pdp.mdl.pacbase.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

/** A dialog generated through a library substitution header: content from the generated dialog, library from the header. */
class PacWrapperTest {

	@Test
	void headerGivesTheLibraryAndGeneratedDialogTheContent() {
		PacbaseFactory factory = PacbaseFactory.eINSTANCE;
		PacLibrary headerLibrary = factory.createPacLibrary();
		PacLibrary ownLibrary = factory.createPacLibrary();
		PacDialog generated = factory.createPacDialog();
		generated.setName("GD");
		generated.setGenerationParameter(ownLibrary);
		generated.setTransactionCode("TR01");
		PacLibrarySubstitutionGenerationHeader header = factory.createPacLibrarySubstitutionGenerationHeader();
		header.setGenerationParameter(headerLibrary);
		header.setGeneratedRadicalEntity(generated);
		PacDialog headerDialog = factory.createPacDialog();
		headerDialog.setName("HD");
		headerDialog.setGenerationHeader(header);

		// The wrapper keeps the header dialog as its header entity, but it reads content such as
		// the transaction code from the generated dialog and the library from the header, not from
		// the generated dialog's own library.
		RadicalEntityWrapper wrapper = new PacDialogWrapper(headerDialog);
		assertSame(headerDialog, wrapper.getHeaderRadicalEntity());
		assertSame(generated, wrapper.getReferencedRadicalEntity());
		assertSame(headerLibrary, wrapper.getGenerationParameter());
		// The cast succeeds because the wrapper is itself a PacDialog.
		assertEquals("TR01", ((PacDialog) wrapper).getTransactionCode());

		// without a header the dialog stands for itself
		RadicalEntityWrapper plain = new PacDialogWrapper(generated);
		// Here the generated dialog refers to itself and keeps its own library.
		assertSame(generated, plain.getReferencedRadicalEntity());
		assertSame(ownLibrary, plain.getGenerationParameter());
	}
}

package com.ibm.pdp.mdl.pacbase.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

/** A rename reaches the texts that call the renamed entity when they are saved. */
class PacTextSectionLinkUtilTest {

	@Test
	void onlyTheWholeReferenceToTheRenamedElementChanges() {
		PacText text = PacbaseFactory.eINSTANCE.createPacText();
		PacTextSection section = PacbaseFactory.eINSTANCE.createPacTextSection();
		section.setSource("SEE @DELCUST AND @DELCUSTNO\nTHEN @DELCUST");
		text.getSections().add(section);

		// the context the action policy sets while it renames the data element CUST to CLNT
		System.getProperties().put("PTActionPolicyRenameContext", new String[] { "/P/CUST.dataelement", "CLNT" }); //$NON-NLS-1$
		try {
			PacTextSectionLinkUtil.renameCalledReferences(text);
		} finally {
			System.getProperties().remove("PTActionPolicyRenameContext"); //$NON-NLS-1$
		}
		assertEquals("SEE @DELCLNT AND @DELCUSTNO\nTHEN @DELCLNT", section.getSource());
	}
}

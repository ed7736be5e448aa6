package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a program of the pacbase facet.
 */
public class PacProgramWizard extends PacEntityWizard {

	public PacProgramWizard() {
		super(PacbasePackage.eINSTANCE.getPacProgram(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE));
	}
}

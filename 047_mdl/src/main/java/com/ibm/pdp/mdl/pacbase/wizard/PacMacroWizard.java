package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a macro of the pacbase facet.
 */
public class PacMacroWizard extends PacEntityWizard {

	public PacMacroWizard() {
		super(PacbasePackage.eINSTANCE.getPacMacro(), PacbaseLabel.getString(PacbaseLabel._PAC_MACRO_TYPE));
	}
}

package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a text of the pacbase facet.
 */
public class PacTextWizard extends PacEntityWizard {

	public PacTextWizard() {
		super(PacbasePackage.eINSTANCE.getPacText(), PacbaseLabel.getString(PacbaseLabel._PAC_TEXT_TYPE));
	}
}

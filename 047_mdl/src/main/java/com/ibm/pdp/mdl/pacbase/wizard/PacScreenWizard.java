package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a screen of the pacbase facet.
 */
public class PacScreenWizard extends PacEntityWizard {

	public PacScreenWizard() {
		super(PacbasePackage.eINSTANCE.getPacScreen(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE));
	}
}

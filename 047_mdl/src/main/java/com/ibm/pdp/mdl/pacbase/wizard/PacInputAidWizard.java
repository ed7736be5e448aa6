package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a input aid of the pacbase facet.
 */
public class PacInputAidWizard extends PacEntityWizard {

	public PacInputAidWizard() {
		super(PacbasePackage.eINSTANCE.getPacInputAid(), PacbaseLabel.getString(PacbaseLabel._PAC_INPUT_AID_TYPE));
	}
}

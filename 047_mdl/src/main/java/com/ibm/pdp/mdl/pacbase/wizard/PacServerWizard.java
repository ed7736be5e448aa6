package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a server of the pacbase facet.
 */
public class PacServerWizard extends PacEntityWizard {

	public PacServerWizard() {
		super(PacbasePackage.eINSTANCE.getPacServer(), PacbaseLabel.getString(PacbaseLabel._PAC_SERVER_TYPE));
	}
}

package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a dialog server of the pacbase facet.
 */
public class PacDialogServerWizard extends PacEntityWizard {

	public PacDialogServerWizard() {
		super(PacbasePackage.eINSTANCE.getPacDialogServer(), PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_SERVER_TYPE));
	}
}

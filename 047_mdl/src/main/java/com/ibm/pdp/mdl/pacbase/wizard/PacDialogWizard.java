package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a dialog of the pacbase facet.
 */
public class PacDialogWizard extends PacEntityWizard {

	public PacDialogWizard() {
		super(PacbasePackage.eINSTANCE.getPacDialog(), PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_TYPE));
	}
}

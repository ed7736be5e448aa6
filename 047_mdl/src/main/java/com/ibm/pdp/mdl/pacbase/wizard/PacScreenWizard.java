package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a screen of the pacbase facet, in the dialog that its name begins with.
 */
public class PacScreenWizard extends PacEntityWizard {

	public PacScreenWizard() {
		super(PacbasePackage.eINSTANCE.getPacScreen(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE));
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		PacScreen screen = (PacScreen) super.createRadicalObject();
		screen.setDialog((PacDialog) getDialog("pacdialog")); //$NON-NLS-1$
		return screen;
	}
}

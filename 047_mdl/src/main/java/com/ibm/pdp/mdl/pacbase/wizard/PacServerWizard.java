package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a server of the pacbase facet, in the dialog server that its name begins
 * with.
 */
public class PacServerWizard extends PacEntityWizard {

	public PacServerWizard() {
		super(PacbasePackage.eINSTANCE.getPacServer(), PacbaseLabel.getString(PacbaseLabel._PAC_SERVER_TYPE));
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		PacServer server = (PacServer) super.createRadicalObject();
		server.setDialog((PacDialogServer) getDialog("pacdialogserver")); //$NON-NLS-1$
		return server;
	}
}

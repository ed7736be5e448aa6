package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a dialog folder of the pacbase facet.
 */
public class PacDialogFolderWizard extends PacEntityWizard {

	public PacDialogFolderWizard() {
		super(PacbasePackage.eINSTANCE.getPacDialogFolder(), PacbaseLabel.getString(PacbaseLabel._PAC_DIALOGFOLDER_TYPE));
	}
}

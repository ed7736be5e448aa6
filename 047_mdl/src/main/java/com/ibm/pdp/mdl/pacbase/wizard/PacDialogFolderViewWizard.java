package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a dialog folder view of the pacbase facet.
 */
public class PacDialogFolderViewWizard extends PacEntityWizard {

	public PacDialogFolderViewWizard() {
		super(PacbasePackage.eINSTANCE.getPacDialogFolderView(), PacbaseLabel.getString(PacbaseLabel._PAC_DIALOGFOLDERVIEW_TYPE));
	}
}

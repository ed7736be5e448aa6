package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a folder view of the pacbase facet.
 */
public class PacFolderViewWizard extends PacEntityWizard {

	public PacFolderViewWizard() {
		super(PacbasePackage.eINSTANCE.getPacFolderView(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDERVIEW_TYPE));
	}
}

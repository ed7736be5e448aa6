package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a folder of the pacbase facet.
 */
public class PacFolderWizard extends PacEntityWizard {

	public PacFolderWizard() {
		super(PacbasePackage.eINSTANCE.getPacFolder(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDER_TYPE));
	}
}

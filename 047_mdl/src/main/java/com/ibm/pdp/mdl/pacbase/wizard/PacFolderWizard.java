package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a folder of the pacbase facet, with an empty external name.
 */
public class PacFolderWizard extends PacEntityWizard {

	public PacFolderWizard() {
		super(PacbasePackage.eINSTANCE.getPacFolder(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDER_TYPE));
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		PacFolder folder = (PacFolder) super.createRadicalObject();
		folder.setExternalName(""); //$NON-NLS-1$
		return folder;
	}
}

package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a folder view of the pacbase facet, in the dialog folder view that its name
 * begins with.
 */
public class PacFolderViewWizard extends PacEntityWizard {

	public PacFolderViewWizard() {
		super(PacbasePackage.eINSTANCE.getPacFolderView(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDERVIEW_TYPE));
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		PacFolderView folderView = (PacFolderView) super.createRadicalObject();
		folderView.setPacDialogFolderView((PacDialogFolderView) getDialog("pacdialogfolderview")); //$NON-NLS-1$
		return folderView;
	}
}

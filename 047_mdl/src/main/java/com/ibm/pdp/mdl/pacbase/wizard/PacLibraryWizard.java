package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a library of the pacbase facet.
 */
public class PacLibraryWizard extends PacEntityWizard {

	public PacLibraryWizard() {
		super(PacbasePackage.eINSTANCE.getPacLibrary(), PacbaseLabel.getString(PacbaseLabel._PAC_LIBRARY_TYPE));
	}
}

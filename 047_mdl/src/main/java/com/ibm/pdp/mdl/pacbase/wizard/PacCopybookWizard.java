package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a copybook of the pacbase facet.
 */
public class PacCopybookWizard extends PacEntityWizard {

	public PacCopybookWizard() {
		super(PacbasePackage.eINSTANCE.getPacCopybook(), PacbaseLabel.getString(PacbaseLabel._PAC_COPYBOOK_TYPE));
	}
}

package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a error label of the pacbase facet.
 */
public class PacErrorLabelWizard extends PacEntityWizard {

	public PacErrorLabelWizard() {
		super(PacbasePackage.eINSTANCE.getPacErrorLabel(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE));
	}
}

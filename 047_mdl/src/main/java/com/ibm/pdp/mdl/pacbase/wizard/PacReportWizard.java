package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a report of the pacbase facet.
 */
public class PacReportWizard extends PacEntityWizard {

	public PacReportWizard() {
		super(PacbasePackage.eINSTANCE.getPacReport(), PacbaseLabel.getString(PacbaseLabel._PAC_REPORT_TYPE));
	}
}

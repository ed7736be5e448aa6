package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;

/**
 * Wizard that creates a DataUnit of the kernel facet (a DataUnit is no data definition: it has no description).
 */
public class DataUnitWizard extends KernelEntityWizard {

	public DataUnitWizard() {
		super(KernelPackage.eINSTANCE.getDataUnit(), KernelEObjectLabel.getString(KernelEObjectLabel._DataUnit));
	}

	@Override
	protected DataDescription createDataDescription() {
		return null;
	}
}

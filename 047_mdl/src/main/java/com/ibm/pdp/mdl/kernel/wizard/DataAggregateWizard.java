package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;

/**
 * Wizard that creates a DataAggregate of the kernel facet, with its DataAggregateDescription.
 */
public class DataAggregateWizard extends KernelEntityWizard {

	public DataAggregateWizard() {
		super(KernelPackage.eINSTANCE.getDataAggregate(), KernelEObjectLabel.getString(KernelEObjectLabel._DataAggregate));
	}

	@Override
	protected DataDescription createDataDescription() {
		return KernelFactory.eINSTANCE.createDataAggregateDescription();
	}
}

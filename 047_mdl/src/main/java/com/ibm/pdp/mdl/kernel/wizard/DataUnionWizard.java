/*
 * Supplies the DataUnion type, its display label and a new DataUnionDescription to the shared
 * kernel entity wizard, which creates the entity and attaches that description.
 */
package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;

/**
 * Wizard that creates a DataUnion of the kernel facet, with its DataUnionDescription.
 */
public class DataUnionWizard extends KernelEntityWizard {

	public DataUnionWizard() {
		super(KernelPackage.eINSTANCE.getDataUnion(), KernelEObjectLabel.getString(KernelEObjectLabel._DataUnion));
	}

	@Override
	protected DataDescription createDataDescription() {
		// A non-null result becomes the new DataUnion's data description in
		// KernelEntityWizard.createRadicalObject, so each created union already has one.
		return KernelFactory.eINSTANCE.createDataUnionDescription();
	}
}

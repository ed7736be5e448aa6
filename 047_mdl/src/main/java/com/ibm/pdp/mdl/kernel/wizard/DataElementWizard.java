/*
 * Supplies the DataElement type, its display label and a new DataElementDescription to the shared
 * kernel entity wizard, which creates the entity and attaches that description.
 */
package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;

/**
 * Wizard that creates a DataElement of the kernel facet, with its DataElementDescription.
 */
public class DataElementWizard extends KernelEntityWizard {

	public DataElementWizard() {
		super(KernelPackage.eINSTANCE.getDataElement(), KernelEObjectLabel.getString(KernelEObjectLabel._DataElement));
	}

	@Override
	protected DataDescription createDataDescription() {
		// KernelEntityWizard.createRadicalObject calls this once the entity exists and sets the
		// non-null result as its data description, so every new DataElement starts with a
		// description of its own.
		return KernelFactory.eINSTANCE.createDataElementDescription();
	}
}

package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a data structure of the pacbase facet: a DataUnit with its Pacbase
 * extension, whose alias is its name.
 */
public class PacDataStructureWizard extends PacEntityWizard {

	public PacDataStructureWizard() {
		super(KernelPackage.eINSTANCE.getDataUnit(), PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE));
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		RadicalEntity dataUnit = super.createRadicalObject();
		getWizardFacet().getDefinitionExtension(dataUnit, true);
		return dataUnit;
	}
}

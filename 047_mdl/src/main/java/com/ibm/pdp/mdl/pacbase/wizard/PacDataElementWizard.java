package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a data element of the pacbase facet: a DataElement with its description,
 * which has the Pacbase extension that holds its formats, and its Pacbase extension, whose alias
 * is its name.
 */
public class PacDataElementWizard extends PacEntityWizard {

	public PacDataElementWizard() {
		super(KernelPackage.eINSTANCE.getDataElement(), PacbaseLabel.getString(PacbaseLabel._PAC_DATA_ELEMENT_TYPE));
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		DataElement dataElement = (DataElement) super.createRadicalObject();
		dataElement.setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
		dataElement.getDataDescription().getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataElementDescription());
		getWizardFacet().getDefinitionExtension(dataElement, true);
		return dataElement;
	}
}

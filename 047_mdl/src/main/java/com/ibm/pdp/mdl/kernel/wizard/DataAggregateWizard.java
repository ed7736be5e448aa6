package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;

/**
 * Wizard that creates a DataAggregate of the kernel facet, with its DataAggregateDescription and
 * the definition extension of each enabled facet (the Pacbase segment's, whose alias is its name),
 * which the facets' editor sections expect.
 */
public class DataAggregateWizard extends KernelEntityWizard {

	public DataAggregateWizard() {
		super(KernelPackage.eINSTANCE.getDataAggregate(), KernelEObjectLabel.getString(KernelEObjectLabel._DataAggregate));
	}

	@Override
	protected DataDescription createDataDescription() {
		return KernelFactory.eINSTANCE.createDataAggregateDescription();
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		RadicalEntity dataAggregate = super.createRadicalObject();
		for (PTFacet facet : PTModelManager.getFacets()) {
			if (PTModelManager.isFacetEnabled(facet.getName())) {
				facet.getDefinitionExtension(dataAggregate, true);
			}
		}
		return dataAggregate;
	}
}

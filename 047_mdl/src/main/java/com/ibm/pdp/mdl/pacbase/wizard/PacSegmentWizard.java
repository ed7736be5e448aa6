package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacSegmentWizardPage;

/**
 * Wizard that creates a segment of the pacbase facet: a DataAggregate with its description and
 * its Pacbase extension, whose alias is its name, of the type chosen on the page.
 */
public class PacSegmentWizard extends PacEntityWizard {

	public PacSegmentWizard() {
		super(KernelPackage.eINSTANCE.getDataAggregate(), PacbaseLabel.getString(PacbaseLabel._PAC_DATA_AGGREGATE_TYPE));
	}

	/**
	 * The type the segment must have, or null when the page lets it be chosen.
	 */
	public PacDataAggregateTypeValues getDataAggregateType() {
		return null;
	}

	@Override
	public void addPages() {
		_entityPage = new PacSegmentWizardPage("entityPage_ID"); //$NON-NLS-1$
		addPage(_entityPage);
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		DataAggregate dataAggregate = (DataAggregate) super.createRadicalObject();
		dataAggregate.setDataDescription(KernelFactory.eINSTANCE.createDataAggregateDescription());
		PacDataAggregate extension = (PacDataAggregate) getWizardFacet().getDefinitionExtension(dataAggregate, true);
		int index = ((PacSegmentWizardPage) _entityPage)._cbbSegmentType.getSelectionIndex();
		if (index >= 0) {
			extension.setDataAggregateType(PacDataAggregateTypeValues.get(index));
		}
		return dataAggregate;
	}
}

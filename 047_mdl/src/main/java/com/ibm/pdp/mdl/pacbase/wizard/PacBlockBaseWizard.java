package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacBlockBaseWizardPage;

/**
 * Wizard that creates a block base of the pacbase facet, of the block type and with the library
 * chosen on the page.
 */
public class PacBlockBaseWizard extends PacEntityWizard {

	public PacBlockBaseWizard() {
		super(PacbasePackage.eINSTANCE.getPacBlockBase(), PacbaseLabel.getString(PacbaseLabel._PAC_BLOCK_BASE_TYPE));
	}

	@Override
	public void addPages() {
		_entityPage = new PacBlockBaseWizardPage("entityPage_ID"); //$NON-NLS-1$
		addPage(_entityPage);
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		PacBlockBase blockBase = (PacBlockBase) super.createRadicalObject();
		blockBase.setBlockType(PacBlockBaseTypeValues.get(((PacBlockBaseWizardPage) _entityPage)._cbbBlockType.getSelectionIndex()));
		return blockBase;
	}
}

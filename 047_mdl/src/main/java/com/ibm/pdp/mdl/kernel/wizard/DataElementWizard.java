package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;
import com.ibm.pdp.mdl.kernel.wizard.page.KernelEntityWizardPage;

import org.eclipse.emf.ecore.EClass;

/**
 * Wizard that creates a DataElement of the kernel facet, with its DataElementDescription.
 */
public class DataElementWizard extends PTRadicalEntityWizard {

	/**
	 * Constructor
	 */
	public DataElementWizard() {
		super();
		String[] args = new String[] { KernelEObjectLabel.getString(KernelEObjectLabel._DataElement) };
		setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, args));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPages() {
		_entityPage = new KernelEntityWizardPage("entityPage_ID", KernelEObjectLabel.getString(KernelEObjectLabel._DataElement)); //$NON-NLS-1$
		addPage(_entityPage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected RadicalEntity createRadicalObject() {
		RadicalEntity entity = super.createRadicalObject();
		((DataDefinition) entity).setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PTFacet getWizardFacet() {
		return PTModelManager.getFacet("kernel"); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EClass getEClass() {
		return (EClass) KernelPackage.eINSTANCE.getEClassifier(DataElement.class.getSimpleName());
	}
}

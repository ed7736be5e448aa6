package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.wizard.page.KernelEntityWizardPage;

import org.eclipse.emf.ecore.EClass;

/**
 * Wizard that creates an entity of the kernel facet, of one type, with the data description it
 * starts with.
 */
public abstract class KernelEntityWizard extends PTRadicalEntityWizard {

	private final EClass _eClass;

	private final String _typeLabel;

	/**
	 * @param eClass the type of the created entity
	 * @param typeLabel its display name, for the window title and the page
	 */
	protected KernelEntityWizard(EClass eClass, String typeLabel) {
		super();
		_eClass = eClass;
		_typeLabel = typeLabel;
		setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, new String[] { typeLabel }));
	}

	/**
	 * @return the data description of a new entity, or null when the type has none
	 */
	protected abstract DataDescription createDataDescription();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPages() {
		_entityPage = new KernelEntityWizardPage("entityPage_ID", _typeLabel); //$NON-NLS-1$
		addPage(_entityPage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected RadicalEntity createRadicalObject() {
		RadicalEntity entity = super.createRadicalObject();
		DataDescription description = createDataDescription();
		if (description != null) {
			((DataDefinition) entity).setDataDescription(description);
		}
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
		return _eClass;
	}
}

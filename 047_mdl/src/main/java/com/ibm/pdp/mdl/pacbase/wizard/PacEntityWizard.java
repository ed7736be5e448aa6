package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacRadicalEntityWizardPage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Wizard that creates an entity of the pacbase facet, of one type. The entities generated with a
 * library (those with a generation parameter) get the library chosen on the page.
 */
public abstract class PacEntityWizard extends PTRadicalEntityWizard {

	private final EClass _eClass;

	private final String _typeLabel;

	/**
	 * @param eClass the type of the created entity
	 * @param typeLabel its display name, for the window title and the page
	 */
	protected PacEntityWizard(EClass eClass, String typeLabel) {
		super();
		_eClass = eClass;
		_typeLabel = typeLabel;
		setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, new String[] { typeLabel }));
	}

	/**
	 * The generation parameter (the called library) of the type, or null.
	 */
	private EStructuralFeature getLibraryFeature() {
		EStructuralFeature feature = _eClass.getEStructuralFeature("generationParameter"); //$NON-NLS-1$
		return feature != null && feature.getEType() == PacbasePackage.eINSTANCE.getPacLibrary() ? feature : null;
	}

	@Override
	public void addPages() {
		_entityPage = new PacRadicalEntityWizardPage("entityPage_ID", _typeLabel, getLibraryFeature() != null); //$NON-NLS-1$
		addPage(_entityPage);
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		RadicalEntity entity = super.createRadicalObject();
		EStructuralFeature feature = getLibraryFeature();
		if (feature != null) {
			entity.eSet(feature, ((PacRadicalEntityWizardPage) _entityPage)._calledLibrary);
		}
		return entity;
	}

	/**
	 * The dialog of the given type that the entity belongs to: the one named by the first two
	 * characters of its name, in the paths of its project, or null.
	 */
	protected RadicalEntity getDialog(String type) {
		return PTModelService.resolveResource(_entityPage._cbbProjectName.getText(), null, _entityPage._txtName.getText().substring(0, 2), type);
	}

	@Override
	public PTFacet getWizardFacet() {
		return PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
	}

	@Override
	public EClass getEClass() {
		return _eClass;
	}
}

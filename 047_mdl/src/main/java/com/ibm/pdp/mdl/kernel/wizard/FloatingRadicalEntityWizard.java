package com.ibm.pdp.mdl.kernel.wizard;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Makes a design entity that stands in no design file, of one of the given types and with a
 * name, to be referred to freely.
 */
public class FloatingRadicalEntityWizard extends PTWizard {

	private String[] _types;

	private Combo _cbbType;

	private Text _txtName;

	private RadicalEntity _entity;

	/**
	 * @param types the design types offered
	 * @param others a second list the callers give empty; not read
	 */
	public FloatingRadicalEntityWizard(String[] types, String[] others) {
		_types = types;
	}

	@Override
	public void addPages() {
		addPage(new WizardPage("floating") { //$NON-NLS-1$
			public void createControl(Composite parent) {
				Composite composite = new Composite(parent, SWT.NONE);
				composite.setLayout(new GridLayout(2, false));
				new Label(composite, SWT.NONE);
				_cbbType = new Combo(composite, SWT.READ_ONLY);
				for (String type : _types) {
					_cbbType.add(PTModelManager.getFacet(PTModelManager.getPreferredFacet()).getTypeDisplayName(type));
				}
				_cbbType.select(0);
				new Label(composite, SWT.NONE).setText(PTWizardLabel._ENTITY_NAME);
				_txtName = new Text(composite, SWT.BORDER);
				_txtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				_txtName.addModifyListener(e -> setPageComplete(_txtName.getText().trim().length() > 0));
				setPageComplete(false);
				setControl(composite);
			}
		});
	}

	@Override
	public boolean performFinish() {
		EClass eClass = findClass(_types[_cbbType.getSelectionIndex()]);
		if (eClass == null) {
			return false;
		}
		_entity = (RadicalEntity) eClass.getEPackage().getEFactoryInstance().create(eClass);
		_entity.setName(_txtName.getText().trim());
		return true;
	}

	/**
	 * The concrete entity class whose lower-cased name is the design type.
	 */
	private static EClass findClass(String type) {
		for (Object value : new ArrayList<Object>(EPackage.Registry.INSTANCE.values())) {
			if (value instanceof EPackage) {
				for (EClassifier classifier : ((EPackage) value).getEClassifiers()) {
					if (classifier instanceof EClass && !((EClass) classifier).isAbstract()
							&& classifier.getName().toLowerCase().equals(type)) {
						return (EClass) classifier;
					}
				}
			}
		}
		return null;
	}

	@Override
	public Object getData() {
		return _entity;
	}
}

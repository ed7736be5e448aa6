/*
 * Builds a one-page wizard that creates a DataElement entity. createRadicalObject gives the entity
 * from the superclass a new element description and always adds a Cobol extension. It then copies
 * a non-blank alias into the extension. It also passes the page's format text to
 * CobolTypeConverter; when that yields a SimpleType, the type goes on the description and the raw
 * format goes into each of the extension's four format fields.
 */
package com.ibm.pdp.mdl.cobol.editor.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.wizard.page.DataElementWizardPage;
import com.ibm.pdp.mdl.cobol.util.CobolTypeConverter;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;

import org.eclipse.emf.ecore.EClass;

/**
 * PAC C : Wizard pour l'entité DataElement
 */
public class DataElementWizard
extends PTRadicalEntityWizard {

	/** copyright */
	public static final String	copyright			= "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";		//$NON-NLS-1$

	/**
	 * Constructor
	 */
	public DataElementWizard() {
		super();
		// The type constant goes through KernelLabel, so the title shows its label rather than the
		// raw key.
		String[] strings = new String[]{KernelLabel.getString(CobolMessage._DATA_ELEMENT_TYPE)};
		this.setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, strings));
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#addPages()
	 */
	@Override
	public void addPages() {
		_entityPage = new DataElementWizardPage("entityPage_ID");
		addPage(_entityPage);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#createRadicalObject()
	 */
	@Override
	protected RadicalEntity createRadicalObject() {
		RadicalEntity entity = super.createRadicalObject();

		// Element descriptions carry the SimpleType set further down.
		DataElementDescription desc = KernelFactory.eINSTANCE.createDataElementDescription();
		((DataDefinition) entity).setDataDescription(desc);

		// Add cobol extension
		CobolDataElementExtension ext = CobolFactory.eINSTANCE.createCobolDataElementExtension();
		// Unlike the aggregate wizard, the extension is added even when no alias is given, because
		// it also stores the formats.
		entity.getExtensions().add(ext);

		String alias = ((DataElementWizardPage) _entityPage)._cobolAliasName.getText();
		// Text made only of spaces leaves the alias unset; other text is stored untrimmed.
		if (alias != null && alias.trim().length() > 0) {
			ext.setCobolAlias(alias);
		}

		// Add type
		String format = ((DataElementWizardPage) _entityPage)._txtFormat.getText();
		// When the format text gives a null type, the description keeps no type and the extension
		// gets no formats.
		SimpleType type = CobolTypeConverter.normalize(format);
		if (type != null) {
			desc.setType(type);
			// The default, input, internal and output formats all get the text as typed, not the
			// normalized type.
			ext.setDefaultFormat(format);
			ext.setInputFormat(format);
			ext.setInternalFormat(format);
			ext.setOutputFormat(format);
		}

		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PTFacet getWizardFacet() {
		return PTModelManager.getFacet("cobol");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EClass getEClass() {
		// The classifier is looked up by the name "DataElement" in the kernel package.
		return (EClass) KernelPackage.eINSTANCE.getEClassifier(DataElement.class.getSimpleName());
	}

}

/*
 * Builds a one-page wizard that creates a DataAggregate entity. createRadicalObject takes the
 * entity from the superclass, gives it a new data aggregate description, and adds a Cobol
 * extension holding the alias only when the page's alias field has non-blank text. The facet is
 * "cobol", while the EClass comes from the kernel package rather than the Cobol package.
 */
package com.ibm.pdp.mdl.cobol.editor.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.wizard.page.DataAggregateWizardPage;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;

import org.eclipse.emf.ecore.EClass;

/**
 * PAC C : Wizard pour l'entité DataAggregate
 */
public class DataAggregateWizard
extends PTRadicalEntityWizard {

	/** copyright */
	public static final String	copyright			= "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";		//$NON-NLS-1$

	/**
	 * Constructor
	 */
	public DataAggregateWizard() {
		super();
		// The type constant goes through KernelLabel, so the title shows its label rather than the
		// raw key.
		String[] strings = new String[]{KernelLabel.getString(CobolMessage._DATA_AGGREGATE_TYPE)};
		this.setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, strings));
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#addPages()
	 */
	@Override
	public void addPages() {
		_entityPage = new DataAggregateWizardPage("entityPage_ID");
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

		// The entity is treated as a DataDefinition so it can hold the description.
		DataDescription desc = KernelFactory.eINSTANCE.createDataAggregateDescription();
		((DataDefinition) entity).setDataDescription(desc);

		// Add cobol extension
		String alias = ((DataAggregateWizardPage) _entityPage)._cobolAliasName.getText();
		// Blank input such as "   " trims to length 0 and adds no extension; " AB " passes the
		// check and is stored with its spaces.
		if (alias != null && alias.trim().length() > 0) {
			CobolDataAggregateExtension ext = CobolFactory.eINSTANCE.createCobolDataAggregateExtension();
			// The extension is added to the entity before its alias is set; both steps act on the
			// same object, so this order is fine.
			entity.getExtensions().add(ext);

			ext.setCobolAlias(alias);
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
		// The classifier is looked up by the name "DataAggregate" in the kernel package.
		return (EClass) KernelPackage.eINSTANCE.getEClassifier(DataAggregate.class.getSimpleName());
	}

}

/*
 * Defines a creation wizard for a data unit entity in the "cobol" facet. The constructor titles
 * the window, and addPages adds the single page whose instance later supplies input to
 * createRadicalObject. createRadicalObject extends the superclass entity with a data element
 * description and, when the page's alias text is not blank, a COBOL extension holding that alias.
 * getEClass resolves the kernel classifier named after DataElement, and performFinish returns at
 * once.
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
import com.ibm.pdp.mdl.cobol.editor.wizard.page.DataUnitWizardPage;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EClass;

public class DataUnitWizard
	extends PTRadicalEntityWizard
{


	/**
	 * Variable de identification de copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM" +
		"\n" +
		"5725-H03" +
		"\n" +
		"(C) Copyright IBM Corp. 2014.  " +
		" All rights reserved." +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		
	/**
	 * Constructeur
	 */
	public DataUnitWizard()
	{
		// One-element argument array that fills the entity-type placeholder of the shared title
		// template.
		String[] data = {CobolMessage._DATA_UNIT};
		setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, data));

	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages()
	{
		// The page is kept in the inherited _entityPage field, which createRadicalObject reads
		// back, so pages must exist before the entity is built.
		_entityPage = new DataUnitWizardPage("entityPage_ID");//$NON-NLS-1$
		addPage(_entityPage);

	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#createRadicalObject()
	 */
	protected RadicalEntity createRadicalObject()
	{
		RadicalEntity el = super.createRadicalObject();
		
		// create element description
		DataDescription elDesc = KernelFactory.eINSTANCE.createDataElementDescription();		
		((DataDefinition)el).setDataDescription(elDesc);
		
		// create COBOL extension
		String cobolAliasName = ((DataElementWizardPage) _entityPage)._cobolAliasName.getText();
		// Blank input adds no extension: null, "" and "   " all skip it.
		if (cobolAliasName != null && cobolAliasName.trim().length() > 0)
		{
			CobolDataElementExtension ex = CobolFactory.eINSTANCE.createCobolDataElementExtension();
			el.getExtensions().add(ex);
			// The alias is stored as typed, not trimmed, so " ABC " keeps its spaces even though
			// the test above trimmed it.
			ex.setCobolAlias(cobolAliasName);
		}
		
		return el;
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#getWizardFacet()
	 */
	public PTFacet getWizardFacet()
	{
		// Facet looked up by the key "cobol"; pages call this method to scope their selection
		// dialogs.
		return PTModelManager.getFacet("cobol"); //$NON-NLS-1$
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish()
	{
		// Returns true without calling the superclass, so finishing adds no work of its own here.
		return true;
	}


	/**
	 * @return the class of the edited resource
	 */
	public EClass getEClass()
	{
		// Looks up the classifier by the simple name "DataElement" in the kernel package and casts
		// it to EClass.
		return (EClass) KernelPackage.eINSTANCE.getEClassifier(DataElement.class.getSimpleName());
	}

}

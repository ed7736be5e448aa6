package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.jface.wizard.WizardDialog;

/**
 * Defines the create model elements actions
 */
public class PTNewEntityWizardAction extends PTViewAction {
	
	public static final String copyright = "Licensed Materials - Property of Acme\n" +  //$NON-NLS-1$
			"5724-T07\n" +
			"(C) Copyright Acme Corp. 2010, 2011.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
	public final static String _ID	= PTNewEntityWizardAction.class.getName()+"_ID";
	private PTPredefinedFolder _predefinedFolder;
	
	/**
	 * Action contructor
	 * @param view the active PTView
	 * @param predefinedFolder the predefined folder in which a new entity is added
	 */
	public PTNewEntityWizardAction(IPTView view, PTPredefinedFolder predefinedFolder) {
		// The folder must not be null, because its display name and facet contributor are read
		// right away.
		super(view);
		_predefinedFolder = predefinedFolder;
		// The label ends with "..." because the action opens a dialog.
		setText(_predefinedFolder.getDisplayName() + "...");
		setToolTipText(getText());
		IPTFacetContributor facetContributor = _predefinedFolder.getFacetContributor();
		// The icon is looked up by folder name in the contributor that owns the folder.
		setImageDescriptor(facetContributor.getImageDescriptor(_predefinedFolder.getName()));
	}
	
	/** 
	 * @return the related predefined folder
	 */
	public PTPredefinedFolder getFolder() {
		return _predefinedFolder;
	}
	
	/**
	 * Run the "sub-wizard" that will create the wanted Radical Entity
	 */
	public void run() {
		// The wizard comes from the folder's facet contributor for the folder's radical object, so
		// each predefined folder gets the creation wizard of its own kind.
		IPTFacetContributor facetContributor = _predefinedFolder.getFacetContributor();
		// Radical entity of the predefined folder
		RadicalEntity radicalObject = _predefinedFolder.getRadicalObject();
		// Get the wizard associated with the radical object
		PTRadicalEntityWizard wizard = facetContributor.getWizard(radicalObject);
		WizardDialog dialog= new WizardDialog(_view.getShell(), wizard);
		dialog.open();
		dialog.getReturnCode();
	}


}

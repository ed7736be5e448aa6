/*
 * Opens the export wizard for the location currently selected in the model, and does nothing when
 * no location is selected. The wizard receives the view and that location, and its dialog is
 * parented on the view's shell.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.wizard.PTExportWizard;

import org.eclipse.jface.wizard.WizardDialog;

/**
 * Pattern actions for the views
 */
public class PTExportAction 
	extends PTViewAction {

	/** 
	 * Source string 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
    + "5725-H03\n"
    + "(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Unique identifier
	 */
	public static final String _ID = PTExportAction.class.getName() + "_ID";
	
	/**
	 * Constructor
	 */
	public PTExportAction(IPTView view) {
		super(view);

		setText(PTViewLabel.getString(PTViewLabel._EXPORT));
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("export"));	
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// The selection is read when the action runs, not when it is built, so the wizard targets
		// whatever location is selected at that moment.
		PTLocation location = PTModelManager.getSelectedLocation();
		if (location != null) {
			PTExportWizard wizard = new PTExportWizard(_view, location);
			WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
			// open blocks until the wizard closes, and its return code is not used.
			dialog.open();
	   }
	}
}

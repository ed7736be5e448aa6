/*
 * Runs a JFace menu action that opens the description export wizard for one explorer element. The
 * constructor stores the element and sets the menu text. run checks the element's document type
 * against a fixed list of 25 model types and resolves the element's path to a shared model entity.
 * Only if an entity is found does it build the wizard around it and show it in a wizard dialog.
 * The stored element is the only state and is read each time run is called.
 */
package com.ibm.pdp.pac.description.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pac.description.PacDescriptionLabel;
import com.ibm.pdp.pac.description.wizard.PacExportDescriptionWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PacDescriptionExportAction extends Action {

	public static final String copyright = 
			"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 2017, 2020.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	
	/**
	 * Explorer element captured when the action is built; run dereferences it and its document
	 * without a null check, so a non-null element with a document is required.
	 */
	private IPTElement _element = null;
	
	
	public PacDescriptionExportAction(IPTElement element_p) {
		super();
		_element = element_p;
		
		// The menu label comes from the shared description label constants, not from this class.
		setText(PacDescriptionLabel._EXPORT_THE_DESCRIPTIONS_SUBMENU);
	}
	
	
	/**
     * {@inheritDoc}
     */
    public void run() {
    	// The type is compared below against simple class names, ignoring case: a type of
    	// "pacprogram" matches PacProgram. A null type fails every comparison, since
    	// equalsIgnoreCase returns false for null, and run then does nothing.
    	String type = _element.getDocument().getType();
    	
    	if (PacProgram.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacMacro.class.getSimpleName().equalsIgnoreCase(type) 
    		|| PacScreen.class.getSimpleName().equalsIgnoreCase(type)
    		|| DataUnit.class.getSimpleName().equalsIgnoreCase(type)
    		|| DataElement.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacReport.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacServer.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogServer.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacText.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacVolume.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacLibrary.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacInputAid.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacFolder.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacFolderView.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogFolderView.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogFolder.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialog.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacBlockBase.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacCommunicationMonitor.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogCommunicationMonitor.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacCopybook.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacErrorLabel.class.getSimpleName().equalsIgnoreCase(type)
    		|| MetaEntity.class.getSimpleName().equalsIgnoreCase(type)
    		|| UserEntity.class.getSimpleName().equalsIgnoreCase(type) 
    		|| DataAggregate.class.getSimpleName().equalsIgnoreCase(type)) {
    		
    		// Looks up the model entity by the element's path; when nothing is resolved the method
    		// returns without opening a dialog or showing a message.
    		RadicalEntity re = PTEditorService.getSharedResource(_element.getPath());
    		if (re != null) { 	
				PacExportDescriptionWizard wizard = new PacExportDescriptionWizard(re);
				// Display.getCurrent() is null outside the UI thread, so run must be called on the
				// UI thread.
				Shell shell = Display.getCurrent().getActiveShell();
				WizardDialog dialog = new WizardDialog(shell, wizard);
				// The return code from open is not read, so cancelling and finishing look the same
				// to this action.
				dialog.open();
    		}
    	}
    }
    
    
}

/*
 * Menu action that runs the import wizard in a modal dialog over the view's shell and refreshes
 * the view only when the wizard ends with OK.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.wizard.PTImportWizard;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class PTImportAction extends PTViewAction {

	public static final String _ID					= PTImportAction.class.getName()+"_ID";

	public static final String copyright = "Licensed Materials - Property of Acme\n" +  //$NON-NLS-1$ 
			"5724-T07\n" +
			"(C) Copyright Acme Corp. 2010.  " + //$NON-NLS-1$ 
			" All rights reserved.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$ 
			"restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
	public PTImportAction(IPTView view) {
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._IMPORT));
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("import"));
	}

	public void run() {
		PTImportWizard wizard= new PTImportWizard();
		WizardDialog dialog= new WizardDialog(_view.getShell(), wizard);
		// open blocks until the dialog closes, so the return code read next reflects how the user
		// left the wizard; cancelling or closing the dialog skips the refresh.
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {
			// import done
			_view.refresh();
		}
	}
}

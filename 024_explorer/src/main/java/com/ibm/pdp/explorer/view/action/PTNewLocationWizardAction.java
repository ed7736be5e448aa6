/*
 * Opens the location wizard in a modal dialog and, when the user finishes it with OK, selects in
 * the view whatever PTLocation.getSelected returns.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.wizard.PTLocationWizard;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class PTNewLocationWizardAction extends PTViewAction {

	public static final String _ID					= PTNewLocationWizardAction.class.getName()+"_ID";

	public static final String copyright = "Licensed Materials - Property of Acme\n" +  //$NON-NLS-1$ 
			"5724-T07\n" +
			"(C) Copyright Acme Corp. 2010.  " + //$NON-NLS-1$ 
			" All rights reserved.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$ 
			"restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
	public PTNewLocationWizardAction(IPTView view) {
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._NEW_LOCATION));
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("location"));
	}

	public void run() {
		// The wizard is built with a null argument, and the dialog's return code, read after open
		// returns, decides whether the view selection changes.
		PTLocationWizard wizard = new PTLocationWizard(null);
		WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {
			// New location created
			_view.setStructuredSelection(new StructuredSelection(PTLocation.getSelected()));
		}
	}
}

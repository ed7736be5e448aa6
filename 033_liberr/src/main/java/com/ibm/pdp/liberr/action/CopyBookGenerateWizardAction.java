/*
 * Opens the copy book generation wizard from a view and reports what it produced. Each run builds
 * a new wizard, gives it the generator passed to the constructor, and shows it in a modal dialog
 * over the view's shell. Only when the dialog closes with OK does it read the wizard's success
 * flag. It then shows an information message saying either that one file was generated or that
 * none was.
 */
package com.ibm.pdp.liberr.action;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.liberr.nls.LibErrLabels;
import com.ibm.pdp.liberr.wizard.CopyBookGenerateWizard;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CopyBookGenerateWizardAction extends PTViewAction {
	public static final String _ID = CopyBookGenerateWizardAction.class.getName() + "_ID";
	IPTGenerate	 _generateImplementor = null;

	public static final String copyright =
	    "Licensed Materials - Property of Northwind\n" +
	    "5724-T07\n" +
	    "(C) Copyright Northwind Ltd. 2010.   All rights reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
	
	/**
	 * The generator is stored and handed to every wizard that run creates; the label and the
	 * tooltip use the same text.
	 */
	public CopyBookGenerateWizardAction(IPTView view, IPTGenerate  generateImplementor) {
		super(view);
		_generateImplementor = generateImplementor;
		setText(LibErrLabels.COPYBOOK_GENERATION);
		setToolTipText(getText());
	}

	public void run() {
		
		Shell parent 			= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		String title 			= LibErrLabels.GENERATION_PROCESS;
		StringBuilder message 	= new StringBuilder();
	
		int counterOfFilesGenerated					= 0;
		
		CopyBookGenerateWizard wizard 	= new CopyBookGenerateWizard();

		// The wizard receives the generator before the dialog is built around it.
		wizard.init(_generateImplementor);

		WizardDialog dialog = new WizardDialog(this._view.getShell(), wizard);

		dialog.open();

		// Cancelling or closing the dialog returns here with no message.
		if (dialog.getReturnCode() == Window.OK) {

			Shell shell = _view.getShell();

			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			
			shell.setCursor(null);

			counterOfFilesGenerated++;

			if (wizard.isGenerationOK()) {

				if (counterOfFilesGenerated == 1) {

					message.append(LibErrLabels.ONE_FILE_HAS_BEEN_GENERATED);
				} 
			} else {

				message.append(LibErrLabels.NO_FILE_HAS_BEEN_GENERATED);
				// On failure the message also asks the user to verify the destination file,
				// followed by a blank line.
				message.append(".\r\n" + LibErrLabels.VERIFY_THE_DESTINATION_FILE + "\r\n\r\n");
			}

			MessageDialog.openInformation(parent, title, message.toString());
		}
	}

}

/*
 * Context-menu action bound to one explorer element. Its label comes from the localized bundle.
 * When run, it resolves the element's model entity and opens a MigrationHelpWizard for it in a
 * blocking WizardDialog on the active shell.
 */
package com.ibm.pdp.pac.migration.help.actions;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pac.migration.help.wizard.MigrationHelpWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The action to launch Migration Help
 */
public class MigrationHelpAction extends Action {
	/** The selected element */
	IPTElement iptElement;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$   
			+ "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor of MigrationHelpAction
	 */
	public MigrationHelpAction(IPTElement iptElement) {
		// Only the element is stored; its entity is looked up on each run.
		this.iptElement = iptElement;
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Resolved at run time, so the wizard receives the resource as it is when the action
		// fires.
		RadicalEntity re = PTModelService.getResource(iptElement.getPath());
		MigrationHelpWizard wizard = new MigrationHelpWizard(re);
		// Must run on the UI thread, where Display.getCurrent returns the current display.
		Shell shell = Display.getCurrent().getActiveShell();
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// A WizardDialog blocks by default, so the return code below reflects how the wizard was
		// closed.
		dialog.open();
	    if (dialog.getReturnCode() == Window.OK) {
	        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
	        shell.setCursor(null);
	    }
	}

	/**
	 * Returns the label text associated with the action
	 * @return the label text
	 */
	public String getText() {
		// The label is read from Messages each time rather than being set once with setText.
		return Messages.MigrationHelpAction_Migration_help;
	}
	
}

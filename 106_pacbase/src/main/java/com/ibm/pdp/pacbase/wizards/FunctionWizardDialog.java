package com.ibm.pdp.pacbase.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog that shows the function wizard.
 */
public class FunctionWizardDialog extends WizardDialog {

	public FunctionWizardDialog(Shell parentShell, IWizard wizard) {
		super(parentShell, wizard);
	}
}

package com.ibm.pdp.pacbase.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog that shows the function wizard: the page the user leaves with Next, and the page on
 * which Finish is pressed, write their entries into the wizard's function model.
 */
public class FunctionWizardDialog extends WizardDialog {

	public FunctionWizardDialog(Shell parentShell, IWizard wizard) {
		super(parentShell, wizard);
	}

	@Override
	protected void nextPressed() {
		saveCurrentPage();
		super.nextPressed();
	}

	@Override
	protected void finishPressed() {
		saveCurrentPage();
		super.finishPressed();
	}

	private void saveCurrentPage() {
		if (getCurrentPage() instanceof IFunctionWizardPage)
			((IFunctionWizardPage) getCurrentPage()).saveDataToModel();
	}
}

package com.ibm.pdp.explorer.wizard;

import org.eclipse.jface.wizard.Wizard;

/**
 * Base class of the explorer wizards: a wizard that hands back what it built once it is closed.
 */
public abstract class PTWizard extends Wizard {

	/**
	 * Returns the object built by the wizard, read by the caller after the dialog is closed.
	 */
	public abstract Object getData();
}

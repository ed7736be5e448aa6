/*
 * Opens the Cblgen generation wizard in a dialog over the view's shell, handing it the generate
 * implementor given at construction. After an OK close, it sets the wait cursor on the shell and
 * then resets it.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.wizard.CblgenGenerateWizard;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class CblgenGenerateWizardAction extends PTViewAction {

	/**
	 * The action id.
	 */
	public static final String _ID = CblgenGenerateWizardAction.class.getName() + "_ID";

	/**
	 * Generate implementor.
	 */
	IPTGenerate _generateImplementor = null;

	/**
	 * Constructor.
	 */
	public CblgenGenerateWizardAction(IPTView view, IPTGenerate generateImplementor) {
		super(view);
		_generateImplementor = generateImplementor;
		setText(MacroLabels.CBLGEN_GENERATION);
		// The tooltip copies the label, so it must be set after setText.
		setToolTipText(getText());
	}

	/**
	 * The action implementation.
	 */
	public void run() {
		CblgenGenerateWizard wizard = new CblgenGenerateWizard();
		wizard.init(_generateImplementor);
		WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
		// open blocks until the wizard closes and returns Window.OK only when it finishes.
		int rc = dialog.open();
		if (rc == Window.OK) {
			Shell shell = _view.getShell();
			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			// Null restores the shell's default cursor.
			shell.setCursor(null);
		}
	}
}

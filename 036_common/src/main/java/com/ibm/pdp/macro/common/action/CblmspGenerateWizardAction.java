/*
 * Menu action in an explorer view that opens the CBLMSP generation wizard for the generator it was
 * built with. The wizard gets that generator through init before its dialog is created, and the
 * dialog is modal on the view's shell.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.wizard.CblmspGenerateWizard;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements the action for the CBLMSP generation wizard
 */
public class CblmspGenerateWizardAction extends PTViewAction {

    /**
     * ID
     */
    public static final String _ID = CblmspGenerateWizardAction.class.getName() + "_ID"; //$NON-NLS-1$

    /**
     * The code generator 
     */
    IPTGenerate _generateImplementor = null;


    /**
     * Constructor of the class
     * @param view
     * @param generateImplementor
     */
    public CblmspGenerateWizardAction(IPTView view, IPTGenerate generateImplementor) {
        super(view);
        _generateImplementor = generateImplementor;
        // The tooltip is read back from the label just set, so both always show the same text.
        setText(MacroLabels.CBLMSP_GENERATION);
        setToolTipText(getText());
    }

    /**
     * This method opens the generation wizard
     */
    public void run() {
        CblmspGenerateWizard wizard = new CblmspGenerateWizard();
        // init must run before the WizardDialog is built so the pages can use the generator.
        wizard.init(_generateImplementor);

        // A JFace Dialog blocks on open by default, so the code below runs only after the user
        // closes the wizard.
        WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
        dialog.open();
        if (dialog.getReturnCode() == WizardDialog.OK) {
            Shell shell = _view.getShell();
            shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
            shell.setCursor(null);
        }
    }
}

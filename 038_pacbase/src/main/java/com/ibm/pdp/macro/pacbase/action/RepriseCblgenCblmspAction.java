/*
 * A menu action that opens the reprise wizard in a modal wizard dialog on the active shell, using
 * one localized label for both its text and its tooltip.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.wizard.RepriseCblgenCblmspWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class RepriseCblgenCblmspAction extends Action {

  public final static String copyright = "Licensed Materials - Property of Acme Industries\n"
                                             + "5724-T07\n"
                                             + "(C) Copyright Acme Industries 2011.   All rights reserved.\n"
                                             + "US Government Users Restricted Rights - Use, duplication or "
                                             + "disclosure restricted by GSA ADP Schedule Contract with Acme Industries.";

  public RepriseCblgenCblmspAction() {
    setText(PdpMacroPacbaseLabels.REPRISE_CBLGEN_CBLMSP);
    // The tooltip copies the text set just above, so it must be set after setText.
    setToolTipText(getText());
  }

  /**
   * The action run method
   */
  public void run() {

    RepriseCblgenCblmspWizard wizard = new RepriseCblgenCblmspWizard();
    // Display.getCurrent() returns null off the UI thread, so run must be called on the SWT UI
    // thread.
    Shell shell = Display.getCurrent().getActiveShell();
    WizardDialog dialog = new WizardDialog(shell, wizard);
    // open() blocks until the user closes the wizard.
    dialog.open();
    // A return code of 0 is the JFace OK code, meaning the wizard finished rather than being
    // cancelled.
    if (dialog.getReturnCode() == 0) { // Success
      // Reset the cursor:
      shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
      // Setting null puts the shell back on its default cursor straight after the wait cursor.
      shell.setCursor(null);
    }

  }
}

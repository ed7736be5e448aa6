/*
 * A workbench action that, when run on one selected element from the view, opens a generation
 * wizard of the kind that matches the element's document type (dialog, screen, server dialog or
 * server), then reports the result in a message box. The generation implementor given at
 * construction is handed to the wizard before it opens. It is created by
 * DialogLibErrGeneration.getGenerateWizardAction with that generator as implementor. Only run()
 * does work; the IObjectActionDelegate methods are empty.
 */
package com.ibm.pdp.pacbase.dialogcommon.generator;

import com.ibm.pdp.dialog.wizard.DialogLibErrGenerateWizard;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog library error generation action
 */
public class DialogLibErrGenerationAction extends PTViewAction implements IObjectActionDelegate {

  /** Dialogue library error generation */
  private static String DIALOGLIBERR_GENERATION = Messages.DialogLibErrGenerationAction_DIALOGLIBERR_GENERATION;

  /** Generation process */
  private static String GENERATION_PROCESS = Messages.DialogLibErrGenerationAction_GENERATION_PROCESS;

  /** One file has been generated */
  private static String ONE_FILE_HAS_BEEN_GENERATED = Messages.DialogLibErrGenerationAction_ONE_FILE_HAS_BEEN_GENERATED;

  /** No file has been generated */
  private static String NO_FILE_HAS_BEEN_GENERATED = Messages.DialogLibErrGenerationAction_NO_FILE_HAS_BEEN_GENERATED;

  /** Generate implementor */
  IPTGenerate _generateImplementor = null;

  /** Copyright */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + "5724-T07\n"
    + "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Creates the action for the given view and generation implementor.
   */
  public DialogLibErrGenerationAction(IPTView view, IPTGenerate generateImplementor) {
    super(view);
    // Kept so run() can pass it to wizard.init before the wizard dialog opens.
    this._generateImplementor = generateImplementor;
    setText(DIALOGLIBERR_GENERATION);
    // The tooltip repeats the label text.
    setToolTipText(getText());
  }

  /**
   * {@inheritDoc}
   */
  public void run(IAction action) {
  }

  /**
   * {@inheritDoc}
   */
  public void run() {
    // The active workbench window's shell is the parent only of the final message box; the wizard
    // itself opens on the view's shell.
    Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    // Set the title
    String title = GENERATION_PROCESS;
    StringBuilder message = new StringBuilder();
    // Starts at 0 and is raised once after the wizard returns OK, so it is 1 when the success
    // branch tests it.
    int counterOfFilesGenerated = 0;

    // Get the selected elements
    IStructuredSelection selection = _view.getStructuredSelection();

    // Stays null unless the selection is exactly one IPTElement whose document type matches one of
    // the four names below.
    DialogLibErrGenerateWizard wizard = null;

    // Only a single selected element is handled
    if (selection.size() == 1) {

      Object object = selection.getFirstElement();

      if (object instanceof IPTElement) {

        IPTElement element = (IPTElement) object;
        // The type is compared case-insensitively with the simple class names, so a type of
        // "pacscreen" selects screen mode.
        String eltType = element.getDocument().getType();

        if (eltType.equalsIgnoreCase(PacDialog.class.getSimpleName())) {
          // Dialog
          wizard = new DialogLibErrGenerateWizard(DialogLibErrGenerateWizard._DIALOG);
        } else if (eltType.equalsIgnoreCase(PacScreen.class.getSimpleName())) {
          // Screen
          wizard = new DialogLibErrGenerateWizard(DialogLibErrGenerateWizard._SCREEN);
        } else if (eltType.equalsIgnoreCase(PacDialogServer.class.getSimpleName())) {
          // Server dialog
          wizard = new DialogLibErrGenerateWizard(DialogLibErrGenerateWizard._DIALOGSERVER);
        } else if (eltType.equalsIgnoreCase(PacServer.class.getSimpleName())) {
          // Server
          wizard = new DialogLibErrGenerateWizard(DialogLibErrGenerateWizard._SERVER);
        }
      }

    }

    // Reached for an empty or multiple selection, a non-IPTElement, or any other document type;
    // nothing is opened.
    if (wizard == null) {
      // unknown type : do nothing
      return;
    }

    // Initialize the wizard
    wizard.init(_generateImplementor);

    WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
    // A JFace dialog blocks on open by default, so the return code read next reflects how the user
    // closed the wizard.
    dialog.open();

    // Cancel or closing the wizard skips the result message.
    if (dialog.getReturnCode() == Window.OK) {
      Shell shell = _view.getShell();
      // Set an hour glass cursor
      shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
      // Reset the cursor at its initial state
      shell.setCursor(null);

      // Display the generation result message
      counterOfFilesGenerated++;
      // The wizard's own outcome decides the text: with the counter at 1, success appends the
      // one-file message.
      if (wizard.isGenerationOK()) {
        if (counterOfFilesGenerated == 1) {
          message.append(ONE_FILE_HAS_BEEN_GENERATED);
        }
      } else {
        // The failure text is followed by a period and a CRLF line break.
        message.append(NO_FILE_HAS_BEEN_GENERATED);
        message.append(".\r\n");
      }
      // Shown for both outcomes, titled with the generation-process label.
      MessageDialog.openInformation(parent, title, message.toString());
    }

  }

  /**
   * {@inheritDoc}
   */
  public void setActivePart(IAction action, IWorkbenchPart targetPart) {
  }

  /**
   * {@inheritDoc}
   */
  public void selectionChanged(IAction action, ISelection selection) {
  }

}

package com.ibm.pdp.pacbase.analyzeCobols;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This is the action class for running an Analyze Cobols on selected entities
 */
public class PTAnalyzeCblAction extends Action {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * The action ID
   */
  public static final String _ID = PTAnalyzeCblAction.class.getName() + "_ID";

  /**
   * Constructor the action
   */
  public PTAnalyzeCblAction() {
    // The menu text and the tooltip both use the wizard page title label.
    this.setText(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE));
    this.setToolTipText(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE));
    // Menu managers find this contribution by this id.
    this.setId(_ID);
  }

  /**
   * Run the task
   */
  public void run() {
    // Create Wizard
    PTAnalyzeCblWizard wizard = new PTAnalyzeCblWizard();
    // Must run on the UI thread with an active workbench window. Otherwise
    // getActiveWorkbenchWindow returns null.
    WizardDialog dialog = new WizardDialog(getShell(), wizard);

    // Open Wizard Dialog
    dialog.open();
  }

  /**
   * @return the current Shell
   */
  private Shell getShell() {
    return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
  }

}

/*
 * Test action that switches to the wait cursor, queries the view service for its selection, prints
 * a fixed message to standard output and restores the cursor.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTViewService;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * PacTest action
 * 
 */
public class PacTestAction extends Action {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
      + "(C) Copyright IBM Corp. 2015, 2020.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  /** PacTest action _ID */
  public static final String _ID = PacTestAction.class.getName() + "_ID"; //$NON-NLS-1$

  /**
   * Constructor
   * 
   */
  public PacTestAction() {
    setText("Pac Test"); //$NON-NLS-1$
    setToolTipText(getText());
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("test")); //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  public void run() {
    // This action holds no view, so the cursor is set on the active workbench window's shell.
    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    PTViewService.getSelection();
    
    System.out.println("Pac Test action ended");
    shell.setCursor(null);
  }
}

/*
 * Discards the view's current result: it drops the displayed input from the view's history entries
 * and then clears the view's input, showing a wait cursor meanwhile.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Cancel Result action of the view
 * 
 */
public class PTCancelResultAction extends PTViewAction {
  /** Action id. */
  public static final String _ID = PTCancelResultAction.class
      .getName()
      + "_ID";

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view
   *          the view.
   */
  public PTCancelResultAction(IPTView view) {
    super(view);
    setText(PTViewLabel.getString(PTViewLabel._CANCEL_SEARCH));
    setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_CANCEL_SEARCH));
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("cancel_search"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void run() {
    Shell shell = _view.getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    Object inputResult = _view.getInput();
    // The input has to be read before setInput(null), otherwise the entry to remove from the
    // history would no longer be known.
    _view.getHistoryEntries().remove(inputResult);
    _view.setInput(null);
    shell.setCursor(null);
  }

}

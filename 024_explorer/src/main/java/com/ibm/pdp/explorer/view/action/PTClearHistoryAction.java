/*
 * Empties the history entries of the view it was built for; unlike the cancel-result action it
 * does not touch the current view input.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

/**
 * Clear History of the view
 * 
 */
public class PTClearHistoryAction extends PTViewAction {
  /** Action id. */
  public static final String _ID = PTClearHistoryAction.class
      .getName()
      + "_ID";

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view
   *          the view.
   */
  public PTClearHistoryAction(IPTView view) {
    super(view);
    setText(PTViewLabel.getString(PTViewLabel._CLEAR_HISTORY));
    setToolTipText(getText());
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("clear_history"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void run() {
    // Mutates the collection returned by getHistoryEntries directly; no new list is assigned to
    // the view.
    _view.getHistoryEntries().clear();
  }

}

/*
 * Declares view placement for the server perspective: nothing is placed in the top-left or
 * bottom-left areas, the pending-changes view goes bottom right, and the server reference and
 * design search views are offered as shortcuts. Each method returns a new list on every call.
 */
package com.ibm.pdp.server.plugin;

import com.ibm.pdp.explorer.plugin.IPTPerspective;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.server.view.PTServerReferenceView;

import java.util.ArrayList;
import java.util.List;

/**
 * plugin to declare view layout of extensions view perspective
 */
public class PTServerPerspective implements IPTPerspective {
  /** The copyright */
  static final public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /** The pending changes view id */
  private static final String _PENDING_CHANGES_VIEW = "com.ibm.team.filesystem.ui.changes.views.LocalWorkspaceChangesView";

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getTopLeftViewIDs() {
    // A fresh empty list, so a caller adding to it affects no later call.
    return new ArrayList<String>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getBottomLeftViewIDs() {
    return new ArrayList<String>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getBottomRightViewIDs() {
    List<String> viewIDs = new ArrayList<String>();
    viewIDs.add(_PENDING_CHANGES_VIEW);
    return viewIDs;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getViewShortcuts() {
    List<String> viewIDs = new ArrayList<String>();
    viewIDs.add(PTServerReferenceView._VIEW_ID);
    // Shortcut order is the reference view first, then the design search view.
    viewIDs.add(PTServerDesignSearchView._VIEW_ID);
    return viewIDs;
  }

}

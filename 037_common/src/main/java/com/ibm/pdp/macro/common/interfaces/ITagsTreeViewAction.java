package com.ibm.pdp.macro.common.interfaces;

import com.ibm.pdp.macro.common.merge.NodeTag;

/**
 * initialize runs when the action is chosen in the view menu, with the active editor, the current
 * sub model name and the tag the menu was opened on.
 */
public interface ITagsTreeViewAction {

  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Initialize the action when selected in the view menu
   * @param editor The active editor
   * @param modelName The current sub model (property model)
   * @param tag The tag where the menu has been called
   */
  public void initialize(IEditor editor, String modelName, NodeTag tag);
}

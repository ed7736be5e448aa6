package com.ibm.pdp.framework.interfaces;

import org.eclipse.jface.action.IMenuManager;

/**
 * Contributes entries to an editor's context menu.
 */
public interface IEditorContextualMenuBuilder {

  /**
   * Receives the menu manager being filled and the editor the menu belongs to.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * Fill the context menu manager with the Editor ContextualMenuActions
   * @param manager
   * @param editor
   */
  public void fillContextMenu(IMenuManager manager, IEditor editor);
}

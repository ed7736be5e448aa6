package com.ibm.pdp.macro.common.interfaces;

import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * Parent interface to encapsulate the editor
 */
public interface IEditor {

  /** IEditor ID */
  public String ID = "com.ibm.pdp.macro.common.interfacesV2.IEditor"; //$NON-NLS-1$

  /**
   * TextReorderingAction replaces getDocument() content with getControler().getNodeTree() text, so
   * an implementation's document and controler must describe the same resource.
   */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * @return The controler linked to the editor
   */
  public IControler getControler();

  /**
   * @return The editor document
   */
  public IDocument getDocument();

  /**
   * Return the object that provides the selection for this editor
   * @return The selection provider for the editor
   */
  public ISelectionProvider getSelectionProvider();

  /**
   * Called when text has changed in editor, retrieve the modifications and generate skeleton modifications
   * @param e 
   */
  public void updateNodeTree(DocumentEvent e);

  /**
   * @return the number of changes made in the editor, kept with each undo element of the outline's actions
   */
  public int getCurrentNumberOfChanges();
}

package com.ibm.pdp.explorer.editor.contentassist;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.viewers.ILabelProvider;

/**
 * The PacBASE content proposal
 * 
 * This class is used to store displayed proposal and its context.
 */
public class PTContentProposal implements IContentProposal {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\n" + 
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** The associated element (can be Object, ID ... and so on) */
  Object object = null;
  /** The label provider for this given element */
  ILabelProvider labelProvider;

  /**
   * Constructor
   * 
   * @param object the associated element
   * @param labelProvider the label provider for this given element
   */
  public PTContentProposal(Object object, ILabelProvider labelProvider) {
    // Either argument may be null here. Only getLabel uses the label provider, and getObject
    // returns the element exactly as given.
    this.object = object;
    this.labelProvider = labelProvider;
  }

  /**
   * Get the content to be inserted when the proposal is applied.
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getContent()
   */
  public String getContent() {
    return "";
  }

  /**
   * Gets the cursor position to apply when the proposal is applied.
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getCursorPosition()
   */
  public int getCursorPosition() {
    return 0;
  }

  /**
   * Get the additional description for the proposal.
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getDescription()
   */
  public String getDescription() {
    return null;
  }

  /**
   * Get the label for the proposal.
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getLabel()
   */
  public String getLabel() {
    // The label is recomputed from the provider on every call, so it follows later changes to the
    // element. A null label provider makes this throw NullPointerException.
    return this.labelProvider.getText(this.object);
  }

  /**
   * Gets the object
   * 
   * @return the associated element
   */
  public Object getObject() {
    return this.object;
  }

}

package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.interfaces.ISkeleton;
import com.ibm.pdp.macro.common.merge.GenericComparator;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.macro.pacbase.merge.PacbaseEditorComparator;

/**
 * Action to merge source and skeleton
 */
public class PacbaseSkeletonAction implements ISkeleton {

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2012, 2013.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Constructor.
   */
  public PacbaseSkeletonAction() {
    super();

  }

  /**
   * Get the comparator to use comparing two file (that are version of the same file)
   * @return the compartor
   */
  public GenericComparator getComparator() {
    // A comparator bound to the model when there is one, the default comparator otherwise.
    if (getModel() == null) {
      return new PacbaseEditorComparator();
    } else {
      return new PacbaseEditorComparator(getModel());
    }
  }

  /**
   * Get the skeleton of the file (if it exists)
   * @return the root tag corresponding to the skeleton
   */
  public NodeTree getModelSkeleton() {
    // Without a model there is no skeleton to merge against, so callers must handle null.
    if (getModel() == null) {
      return null;
    }
    return PdpMacroPacbasePlugin.getDefault().getPacbaseRefNodeTree(getModel());
  }

  /**
   * Generate the node tree corresponding to the file
   * @param text the source text
   * @param name the name
   * @return the root tag
   */
  public NodeTree getMacroNodeTree(String text, String name) {
    // The model is passed as is, null for this base class.
    return InitCblgenFromCbltxt.createStringIGIFromSource(text, name, getModel(), "LOW"); //$NON-NLS-1$
  }

  /**
   * Get the service to merge two node trees
   * @return the merge service
   */
  public IMerge getMerge() {
    // A new merge service on every call; no instance is shared between callers.
    return new Merge();
  }

  /**
   * Model name hook used by the comparator, skeleton lookup and source parsing; null here means no
   * skeleton, and subclasses return their own name.
   */
  public String getModel() {
    return null;
  }

}

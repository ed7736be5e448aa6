package com.ibm.pdp.macro.common.interfaces;

import com.ibm.pdp.macro.common.merge.GenericComparator;
import com.ibm.pdp.macro.common.merge.NodeTree;

/**
 * Interface for macro completion: a skeleton is used as a model using tags. If the tag is an object this object will be replaced, if the tag is a text, the text is only used to identify the tag but not displayed
 */
public interface ISkeleton {

  /**
   * SkeletonAction calls getMacroNodeTree before getModelSkeleton and merges only when the
   * skeleton tree is non-null. getComparator is set on both trees before getMerge() runs, and
   * getModel becomes the selected model name.
   */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * @return The generic comparator (skeleton specific)
   */
  public GenericComparator getComparator();

  /**
   * Get the modified macro node tree (add and delete etc. must have been made before calling this method)
   * @param text
   * @param baseFileName
   * @return The macro node tree
   */
  public NodeTree getMacroNodeTree(String text, String baseFileName);

  /**
   * Get the skeleton model to display (tree tags)
   * @return The model skeleton
   */
  public NodeTree getModelSkeleton();
  
  /**
   * Get the merge to use for this skeleton
   * @return The merge
   */
  public IMerge getMerge();

  /**
   * @return The macro model name corresponding to the skeleton
   */
  public String getModel();
}

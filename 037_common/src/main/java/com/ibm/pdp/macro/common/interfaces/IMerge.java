package com.ibm.pdp.macro.common.interfaces;

import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;
import java.util.TreeMap;

/**
 * Merges node trees around a skeleton. In mergeFromTrees the skeleton tree supplies the structure
 * and the list supplies the models merged into it. SkeletonAction passes a one-element list and
 * shows the returned tree in place of its macro tree.
 */
public interface IMerge {
  
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * @return The publication result to include in publication engine
   */
  public String getPublicationResult();
  
  /**
   * @return True when the merge is a fusion, false when both models are the same 
   */
  public boolean isFusion();
  
  /**
   * Merge several node trees in one by taking the first node tree as skeleton
   * @param skeletonNodeTree The skeleton model
   * @param nodesTrees: The list of models to be merged
   * @return The resulting model (tree)
   */
  public NodeTree mergeFromTrees(NodeTree skeletonNodeTree, List<NodeTree> nodesTrees);
  
  /**
   * Merge skeleton with another model entity (not a complete entity)
   * @param text: The text to merge in the model
   * @param modelPreferences
   * @param extension
   * @param modelSkeletonID The skeleton identifier
   * @param radicalEntity The model entity
   * @return
   */
  public NodeTree mergeFromFiles(String text,TreeMap<String, List<String>> modelPreferences,
      String extension, String modelSkeletonID, RadicalEntity radicalEntity);
  
  /**
   * Set whether the merge is a fusion.
   * @param isFusion True for a fusion, false for a comparison of two nearly similar models
   */
  public void setIsFusion(boolean isFusion);
}

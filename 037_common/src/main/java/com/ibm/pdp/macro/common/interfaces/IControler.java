package com.ibm.pdp.macro.common.interfaces;

import com.ibm.pdp.macro.common.merge.NodeTree;

/**
 * Per-resource state behind the structured view: the displayed node tree, the skeleton tree, the
 * selected model name and the editor link. SkeletonAction sets the skeleton and selected model
 * before it sets the merged tree.
 */
public interface IControler {

  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * @return The editor link
   */
  public IEditorLink getEditorLink();

  /**
   * @return The resource name
   */
  public String getResourceName();

  /**
   * @return The node tree
   */
  public NodeTree getNodeTree();

  /**
   * @return The name of the selected model
   */
  public String getSelectedModel();

  /**
   * @return The skeleton node tree
   */
  public NodeTree getSkeleton();

  /**
   * Get the skeleton tree, whose tags the outline's actions put back in place of removed ones
   * @return the skeleton tree
   */
  public NodeTree getSkeletonTree();

  /**
   * Set the node tree
   * @param nodeTree
   */
  public void setNodeTree(NodeTree nodeTree);

  /**
   * @param selectedModel: name of the model must be display
   */
  public void setSelectedModel(String selectedModel);

  /**
   * Set the skeleton node tree
   * @param skeleton
   */
  public void setSkeleton(NodeTree skeleton);

  public int getParsingMode();

  public void setParsingMode(int parsingMode);

}

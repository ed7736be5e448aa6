package com.ibm.pdp.macro.common.merge;

import java.util.ArrayList;

/**
 * Comparator used to compare NodeTag (for model comparison, macro editor, node text identification)
 */
public interface GenericComparator {

  /**
   * compare is evaluated relative to a shared parent, so the ordering may depend on that parent.
   * SkeletonAction sets one instance on both the skeleton and the macro tree before merging, so
   * both sides place tags by one rule set: child or brother, replacement across option-mode
   * occurrences, and the text sections between nodes.
   */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Compare two NodeTag
   * @param nodeTag1 The first NodeTag
   * @param nodeTag2 The second NodeTag
   * @param parentNode The common parent node between both node tags
   * @return <br> -1 when node1 is queried before node2
   *         <br>  0 when both nodes are identical
   *         <br>  1 when node1 is queried after node2
   */
  public int compare(NodeTag nodeTag1, NodeTag nodeTag2, NodeTag parentNode);

  /**
   * Get the sections of textes to display between two Node (often before their father)
   * @param node1 The first Node
   * @param node2 The second Node
   * @param parentNode The node parent of both Nodes
   */
  public ArrayList<NodeTag> childsOfPrevious(NodeTag node1, NodeTag node2, NodeTag parentNode);

  /**
   * Is the child node a child of the parent node ?
   * @param childNode The child node
   * @param parentNode The parent node
   * @return True when the first node is a child of the second node (for example: paragraphHeader and format)
   */
  public boolean isChildOfNode(NodeTag childNode, NodeTag parentNode);
  
  /**
   * Is the first node a brother of the second one (for example : division, sections)
   * @param node1 The first node
   * @param node2 The second node
   * @return True when the first node is a brother of the second (on the same tree level)
   */
  public boolean isBrotherOfNode(NodeTag node1, NodeTag node2);

  /**
   * Is the first node a replacement of the second one ?
   * @param node1 The first node
   * @param node2 The second node
   * @return True when replace the second node by the first will modify all occurrences in the option mode of the macro model tag resource (@startIteration...@endIteration for example)
   */
  public boolean isAReplacedNode(NodeTag node1, NodeTag node2);
}

package com.ibm.pdp.macro.common.merge;

import com.ibm.pdp.util.FilterPredicate;

/**
 * A NodeIter that applies a filter to nodes returned.
 */
public class FilteredNodeIter<T extends Node> extends NodeIter<T> {

  /** the filter to apply on retrieved nodes */
  protected FilterPredicate<? super T> filter;
  
 public static final String copyright = 
   "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
   "5724-T07\n" + //$NON-NLS-1$
   "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
 /**
   * Instantiate a new FilteredNodeIter object.
   * @param startNode 
   *   The first node to return.
   * @param included 
   *   Whether or not to start with the starting node 
   * @param filter
   *   the filter predicate to apply on retrieved elements.
   */
  protected FilteredNodeIter(Node startNode, boolean included, FilterPredicate<? super T> filter) {
    // With included true, the start node is returned first without passing the filter, because
    // NodeIter stores it directly as next.
    super(startNode, included);
    // A null filter throws NullPointerException on the first filtered step.
    this.filter = filter;
  }

  /**
   * Return the next node to examine
   * @param node 
   *   the node to start from
   * @return
   *   the next node.
   */
  @SuppressWarnings("unchecked")
  protected T findNext(Node node) {
    // get the next node matching the type (if any)
    T nextNode = findNextNoFilter(node);

    // loop looking for a node that match the filter
    while (nextNode != null) {
      // check if the found node matches our filter
      if (this.filter.accept(nextNode)) {
        // Rejected nodes are skipped, but each one is still the origin of the next search, so the
        // walk keeps the NodeIter order.
        return nextNode;
      }
      // get the next node matching the type (if any)
      nextNode = findNextNoFilter(nextNode);
    }
    // Null ends the iteration: hasNext then reports false.
    return null;
  }

  /**
   * Find the next node matching the sub class T, without applying the filter. 
   * @param node
   *   The node to start from.
   * @return 
   *   The next node following the starting node.
   */
  @SuppressWarnings("unchecked")
  protected T findNextNoFilter(Node node){
    // The cast is unchecked, so no node is rejected for its class here.
    return super.findNext(node);
  }
}

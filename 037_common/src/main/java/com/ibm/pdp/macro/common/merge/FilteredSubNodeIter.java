package com.ibm.pdp.macro.common.merge;

import com.ibm.pdp.util.FilterPredicate;

/**
 * a SubNodeIter object that applies a filter to elements returned  
 *
 */
public class FilteredSubNodeIter<T extends Node> extends SubNodeIter<T> {

  /** the filter to apply on the retrieved nodes */ 
  protected FilterPredicate<? super T> filter;
  
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * Instantiate a new FilteredSubNodeIter object.
   * 
   * @param startNode 
   *   The first node to return.
   * @param included 
   *   Whether or not to start with the starting node 
   * @param filter
   *   the filter predicate to apply on retrieved elements.
   */
  protected FilteredSubNodeIter(Node startNode, boolean included, FilterPredicate<? super T> filter) {
    super(startNode, included);
    // A null filter throws NullPointerException on the first filtered step.
    this.filter = filter;
  }

  /**
   * Overrides super.findNext(Node) to apply the filter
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
        // Rejected nodes are skipped, but the search resumes from each of them, so the SubNodeIter
        // traversal order is kept.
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
    // Calls the superclass step directly; calling this class's findNext here would apply the
    // filter a second time.
    return super.findNext(node);
  }
}

package com.ibm.pdp.macro.common.merge;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An Iterator implementation that traverses the nodes following a start node, without using recursion.
 * 
 * @param <T> 
 *   the class or interface of elements returned.
 */
public class NodeIter<T extends Node> implements Iterator<T> {

  /** The next node to return (null if not computed yet) */
  protected T next;

  /** When next has been null then previous keep the element used to found the next one */
  protected T previous;

  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Instantiate a new NodeIter object.
   * 
   * @param startNode 
   *   The first node to return.
   * @param included 
   *   Whether or not to start with the starting node 
   */
  protected NodeIter(Node startNode, boolean included) {
    // With included false, the start node is only the origin of the first search and is never
    // returned.
    if (included) {
      this.next = (T) startNode;
    }
    else {
      this.previous = (T) startNode;
    }
  }

  /**
   * hasNext
   * @see java.util.Iterator#hasNext()
   */
  public boolean hasNext() {
    // let's see if the next element is already computed? 
    if (this.next != null) {
      // Repeated hasNext calls reuse the cached node and do not advance.
      return true;
    }

    // find the next one
    // Note that the previous may be null if next was included
    this.next = findNext(this.previous);

    // have we foud a next one
    if (this.next != null) {
      return true;
    }

    // the end of nodes list has been reached without the searched class 
    return false;
  }

  /**
   * next
   * @see java.util.Iterator#next()
   */
  public T next() {
    if (!hasNext())
      throw new NoSuchElementException("NodeIter");
    // The returned node becomes the origin of the next search.
    this.previous = this.next;
    this.next = null;
    return this.previous;
  }

  /**
   * remove (not implemented)
   * @see java.util.Iterator#remove()
   */
  public void remove() {
    throw new UnsupportedOperationException("NodeIter.remove");
  }

  /**
   * Find the next node of class T. 
   * It goes to the next sibling of this node, going up through the parents when needed 
   * @param node
   *   The node to start from.
   * @return 
   *   The next node matching the sub class T.
   */
  protected T findNext(Node node){
    // Here node is never null: a search runs only after next() has stored the consumed node in
    // previous. nextNode never descends, so children of a returned node are not visited.
    return (T) node.nextNode();
  }

}

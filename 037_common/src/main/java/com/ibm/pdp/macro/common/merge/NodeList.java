package com.ibm.pdp.macro.common.merge;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A special implementation of ArrayList containing Node objects (including for 'rank' cache).
 */
public class NodeList extends ArrayList<Node> {

  private static final long serialVersionUID = 1L;

  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp.2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$ 
    "US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Instantiate a new NodeList object.
   */
  public NodeList() {
    super();
  }

  /**
   * Instantiate a new NodeList object.
   * @param initialCapacity
   */
  public NodeList(int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * Refresh ranks of node at or beyond position 'startIdx'.
   * 
   * @param startIdx the index where to start
   */
  protected void refreshRanksFrom(int startIdx) {
    // Every node held must have a parent, or getParentNode() throws. A node whose parent's
    // children list is another list keeps its rank, so a rank is meaningful only in the parent's
    // own list.
    for (int i=size()-1; i>=startIdx; i--) {
      Node node = get(i);
      // check if this nodeList is the one containing node
      if (node.getParentNode().getChildren() == this) {
        node.rank = i;
      }
    }
  }

  /**
   * Inserts the specified element at the specified position in this list.
   * @param location
   * @param node
   */
  public void add(int location, Node node) {
    // The inserted node's rank is set here, so the refresh starts one past it, with the nodes that
    // shifted right.
    node.rank = location;
    super.add(location, node);
    refreshRanksFrom(location+1);
  }

  /**
   * Appends the specified element to the end of this list.
   * @param node
   * @return 'true' if this list changed as a result of the call
   */
  public boolean add(Node node) {
    // Appending shifts nothing, so only the new rank is set: the size before the add, for example
    // 3 for a list of three.
    node.rank = this.size();
    return super.add(node);
  }

  /**
   * Inserts all of the elements in the specified collection into this list, 
   * starting at the specified position. 
   * @param location
   * @param collection
   * @return 'true' if this list changed as a result of the call
   */
  public boolean addAll(int location, Collection<? extends Node> collection) {
    // The refresh covers both the inserted nodes and the ones shifted after them.
    if (!super.addAll(location, collection))
      return false;
    refreshRanksFrom(location);
    return true;
  }

  /**
   * Appends all of the elements in the specified collection to the end of this list.
   * @param collection
   * @return 'true' if this list changed as a result of the call
   */
  public boolean addAll(Collection<? extends Node> collection) {
    int oldSize = size();
    boolean toReturn = super.addAll(collection);
    // If nothing was added, the refresh loop is empty.
    refreshRanksFrom(oldSize);
    return toReturn;
  }

  /**
   * Returns 'true' if this list contains the specified element.
   * @param object
   * @return
   */
  public boolean contains(Object object) {
    // Fast path: a node whose parent's children list is this list counts as present without a
    // scan. A non-Node argument throws ClassCastException.
    Node node = (Node) object;
    NodeTag parentNode = node.getParentNode();
    if (parentNode != null && parentNode.getChildren() == this)
      return true;
    // node is Node or not visible in this NodeList
    return super.contains(object);
  }

  /**
   * Returns the index in this list of the first occurrence of the specified element, or -1 if this 
   * list does not contain this element.
   * @param object
   * @return
   */
  public int indexOf(Object object) {
    // The returned rank is right only while every change goes through the overridden mutators
    // here; a change that bypasses them leaves ranks stale.
    Node node = (Node) object;
    // get the parent node
    if (node.getParentNode() != null && node.getParentNode().getChildren() == this) {
      // the parent node is this list so the rank should be valid
      return node.rank;
    }
    // lookup for node in this NodeList
    return super.indexOf(object);
  }

  /**
   * Returns the index in this list of the last occurrence of the specified element, or -1 if this 
   * list does not contain the element.
   * @param object
   * @return
   */
  public int lastIndexOf (Object object) {
    // it is thought that lastIndexOf is equal to indexOf in this implementation
    return indexOf(object);
  }

  /**
   * Removes the element at the specified position in this list.
   * @param location
   * @return the removed element
   */
  public Node remove(int location) {
    Node toReturn = super.remove(location);
    // Nodes after location moved down one place and are renumbered; the removed node keeps its old
    // rank.
    refreshRanksFrom(location);
    return toReturn;
  }

  /**
   * Removes all of the elements from this list between the specified starting position and the ending position.
   * @param start
   * @param end
   */
  protected void removeRange (int start, int end) {
    super.removeRange(start, end);
    // Nodes after the removed range are renumbered from start.
    refreshRanksFrom(start);
  }

  /**
   * Replaces the element at the specified position in this list with the specified element.
   * @param location
   * @param node
   * @return the element previously at the specified position
   */
  public Node set (int location, Node node) {
    // No other position changes, so no refresh is needed; the replaced node keeps its old rank.
    node.rank = location;
    return super.set (location, node);
  }

  /**
   * Removes the first occurrence of the specified element from this list, if it is present. If the list 
   * does not contain the element, it is unchanged.
   * @param o
   * @return
   */
  public boolean remove(Object o) {
    // Uses the rank shortcut, so the node is removed from its recorded position.
    int index = indexOf(o);
    if (index < 0) return false;
    remove(index);
    return true;
  }

  /**
   * Removes all of this collection's elements that are also contained in the specified collection 
   * @param c
   * @return
   */
  public boolean removeAll(Collection<?> c) {
    // Single-pass compaction: each kept node moves left by the number removed so far, and set
    // gives it its new rank. Example: removing B from [A,B,C,D] sets C at 1 and D at 2, then drops
    // index 3.
    int shift = 0;
    int size = size();
    for (int i = 0; i < size; i++) {
      Node n = get(i);
      if (c.contains(n)) {
        shift++;
      } else if (shift > 0) {
        set(i-shift, n);
      }
    }
    if (shift == 0) return false;
    // super.removeRange skips the refresh; the kept nodes already received their final ranks from
    // set.
    super.removeRange(size-shift, size);
    return true;
  }

  /**
   * Retains only the elements in this collection that are contained in the specified collection. In 
   * other words, removes from this collection all of its elements that are not contained in the
   * specified collection. 
   * @param c
   * @return
   */
  public boolean retainAll(Collection<?> c) {
    // Same compaction as removeAll with the test reversed: nodes absent from c are dropped.
    int shift = 0;
    int size = size();
    for (int i = 0; i < size; i++) {
      Node n = get(i);
      if (!c.contains(n)) {
        shift++;
      } else if (shift > 0) {
        set(i-shift, n);
      }
    }
    if (shift == 0) return false;
    // super.removeRange skips the refresh; the kept nodes already received their final ranks from
    // set.
    super.removeRange(size-shift, size);
    return true;
  }
}

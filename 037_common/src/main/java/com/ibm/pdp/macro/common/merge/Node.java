package com.ibm.pdp.macro.common.merge;

import com.ibm.pdp.util.Util;

import java.util.List;

/**
 * Super class of NodeTag and NodeText, which encapsulation ld tag and text.
 */
public abstract class Node implements Cloneable{

  /** The parent node (null for the root node) */
  protected NodeTag parentNode;

  /** This node number can be used to compare node position faster (for siblings) */
  protected int rank = -1;

  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Accept the node tree visitor
   * @param ntVisitor
   */
  public void accept(NodeTreeVisitor ntVisitor) {
    // This has static type Node here, so the visitor overload taking a Node is the one selected.
    ntVisitor.visit(this);
  }

  /**
   * {@inheritDoc}
   * @see java.lang.Object#clone()
   */
  public Object clone() {
    Node clone = null;
    try {
      // Object.clone is shallow: the copy keeps the same parentNode and rank but is not in that
      // parent's children list.
      clone = (Node) super.clone();
    } catch (CloneNotSupportedException cnse) {
      // Node implements Cloneable, so this branch is not expected to run.
      Util.rethrow(cnse);
    }
    return clone;
  }

  /**
   * Does the node contain a child node with given system and kind ?
   * @param system The ld tag system
   * @param name The ld tag name
   * @return The existence status
   *         <br> - True when a child node tag with the ldTagSystem and ldTagName is found
   *         <br> - False otherwise
   */
  public abstract boolean containsTag(String system, String name);

  /**
   * Find first child node tag with given system and name
   * @param system The NodeTag system
   * @param name The NodeTag name
   * @return The NodeTag when found, null otherwise
   */
  public abstract NodeTag findTag(String system, String name);

  /**
   * Get the next sibling node
   * @return the next node having same father, if this node is the last child, null is returned
   */
  public Node getNextSibling() {
    if (parentNode == null)
      return null;
    List<Node> nodes = parentNode.getChildren();
    // For a NodeList parent, indexOf answers from the cached rank without scanning.
    int next = nodes.indexOf(this) + 1;
    return next < nodes.size() ? nodes.get(next) : null;
  }

  /**
   * Get the next sibling node without special node text
   * @return the next node having same father, if last child, return null
   */
  public Node getNextSiblingWithoutSNT() {
    Node nextSibling = getNextSibling();
    // Steps past a whole run of SpecialNodeText siblings; the result is null when only such nodes
    // remain.
    while (nextSibling instanceof SpecialNodeText) {
      nextSibling = nextSibling.getNextSibling();
    }
    return nextSibling;
  }

  /**
   * Retrieve the  parent node tree
   * @return The node tree
   */
  public NodeTree getNodeTree() {
    // Delegates up the parent chain; a node without a parent returns null here.
    return (this.parentNode != null) ? this.parentNode.getNodeTree(): null;
  }

  /**
   * Retrieve the father of this node tag or null
   * @return
   */
  public NodeTag getParentNode () {
    // return father : can be null
    return parentNode;
  }

  /**
   * Get the previous sibling node
   * @return the previous node having same father, if the first child, null is returned
   */
  public Node getPreviousSibling() {
    if (parentNode == null) return null;
    List<Node> nodes = parentNode.getChildren();
    int previous = nodes.indexOf(this) - 1;
    // The first child gives index -1 and therefore null.
    return previous >= 0 ? nodes.get(previous) : null;
  }

  /**
   * Get the previous sibling node without special node text
   * @return the previous node having same father, if first child, return null
   */
  public Node getPreviousSiblingWithoutSNT() {
    Node previousSibling = getPreviousSibling();
    while (previousSibling instanceof SpecialNodeText) {
      previousSibling = previousSibling.getPreviousSibling();
    }
    return previousSibling;
  }

  /**
   * Is the node a NodeTag ?
   * @return True when the node is a NodeTag
   */
  public abstract boolean isNodeTag();

  /**
   * Is the node a NodeText ?
   * @return True when the node is a NodeText
   */
  public abstract boolean isNodeText();

  /**
   * Manage the line feed of the node when it's a NodeText or a NodeTag object
   */
  public abstract void lineFeedManagement();

  /**
   * Manage the line feed of the node when it's a NodeText or a NodeTag object
   */
  public abstract void lineFeedManagementWithoutSNT();

  /**
   * Remove the NodeTag and his sub nodes
   * @param removedNode
   * @return True when the deleted key tag is found
   */
  public abstract boolean removeNodeTagAndHisChildren(Node removedNode);

  /**
   * Delete only the NodeTag and not his sub nodes
   * @param removedNode
   * @return True when the deleted key tag is found
   */
  public abstract boolean removeNodeTagOnly(Node removedNode);

  /**
   * Set the parent NodeTag of the node
   * @param parentNode
   */
  public void setParentNode (NodeTag parentNode) {
    // Only the back-reference changes; the parent's children list and this node's rank are left as
    // they are.
    this.parentNode = parentNode;
  }

  /**
   * get next node (go upwards in parents if needed)
   * @return next node (the next text when a text is needed)
   */
  public Node nextNode() {
    // Document-order successor that skips this node's own subtree. It returns the next sibling, or
    // else the next sibling of the nearest ancestor that has one. Example: for C, last child of B,
    // where B is followed by D, the result is D. At the end of the tree the result is null.
    Node currentNode = this;
    NodeTag parent = this.parentNode;
    while (parent != null) {
      List<Node> nodeList = parent.getChildren();
      int nextIndex = nodeList.indexOf(currentNode) + 1;
      if (nextIndex < nodeList.size()) {
        // a next index has been found
        return nodeList.get(nextIndex);
      }
      // go upwards
      currentNode = parent;
      parent = parent.getParentNode();
    }
    return null;
  }

  /**
   * Return next node text of current node
   * @return A NodeText
   */
  public NodeText nextNodeText() {
    // Forward search that never looks inside this node itself. It checks the following siblings
    // and their subtrees, then climbs to the ancestors' following siblings.
    Node currentNode = this;
    NodeTag parent = this.parentNode;
    while (parent != null) {
      List<Node> nodeList = parent.getChildren();
      int nextIndex = nodeList.indexOf(currentNode) + 1;
      for (int index = nextIndex, size=nodeList.size(); index<size; index++) {
        Node node = nodeList.get(index);
        if (node instanceof NodeText) {
          // when a nodeText is found, return it
          return (NodeText) node;
        }
        // Children are assumed to be either NodeText or NodeTag; each following tag is searched
        // inside before moving on.
        NodeText subText = ((NodeTag) node).firstSubNodeText();
        if (null != subText) {
          // when a nodeText is found in sub elements of current nodeTag, return it
          return subText;
        }
      }
      // go upwards
      currentNode = parent;
      parent = parent.getParentNode();
    }
    return null;
  }

  /**
   * Return previous node of current node 
   * @return A Node
   */
  public Node previousNode() {
    // When the previous sibling is a tag, its lastSubNode is returned instead of the tag. With no
    // previous sibling the parent is returned, which is null for the root.
    Node currentNode = getPreviousSibling();
    if (currentNode == null) {
      currentNode = parentNode;
    } else {
      if (currentNode instanceof NodeTag) {
        currentNode = ((NodeTag) currentNode).lastSubNode();
      }
    }
    return currentNode;
  }

  /**
   * Return previous NodeText of current node
   * @return A NodeText
   */
  public NodeText previousNodeText() {
    // Mirror of nextNodeText: the nearest preceding text, looking inside earlier sibling tags via
    // lastSubNodeText. Ancestors are tags, so they are only climbed through.
    Node currentNode = this;
    NodeTag parent = this.parentNode;
    while (parent != null) {
      List<Node> nodeList = parent.getChildren();
      int nextIndex = nodeList.indexOf(currentNode) - 1;
      for (int index = nextIndex; index>= 0; index--) {
        Node node = nodeList.get(index);
        if (node instanceof NodeText) {
          // when a nodeText is found, return it
          return (NodeText) node;
        }
        NodeText subText = ((NodeTag) node).lastSubNodeText();
        if (null != subText) {
          // when a nodeText is found in sub elements of current nodeTag, return it
          return subText;
        }
      }
      // go upwards
      currentNode = parent;
      parent = parent.getParentNode();
    }
    return null;
  }
}

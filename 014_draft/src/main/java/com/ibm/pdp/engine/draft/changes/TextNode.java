package com.ibm.pdp.engine.draft.changes;

import com.ibm.pdp.engine.draft.generator.GeneratedTag;

import java.util.Iterator;

/**
 * A node of the mixed text: the text of a generated tag (position 0), or a user insertion before
 * (position -1) or after (position 1) it. A node is also the segment between its extremities.
 */
public interface TextNode extends TextSegment {

  /**
   * @return the anchor tag.
   */
  GeneratedTag getTag();

  /**
   * @return -1 (inserted before the tag), 0 (on the tag) or 1 (inserted after the tag).
   */
  int getPosition();

  /**
   * @return the parent node, or <code>null</code> for a root node.
   */
  TextNode getParent();

  /**
   * @return the number of ancestors.
   */
  int getDepth();

  /**
   * @return true if the node has child nodes.
   */
  boolean hasChildren();

  /**
   * The child nodes, in text order or in reverse order.
   */
  Iterator children(boolean reverseOrder);

  /**
   * @return true if this node is an ancestor of the given node.
   */
  boolean isAncestorOf(TextNode node);

  /**
   * @return the nearest node holding both this node and the given one.
   */
  TextNode commonAncestorWith(TextNode node);

  /**
   * @return true if the node is not shown on its own.
   */
  boolean isHidden();

  /**
   * @return true if the node is a user insertion (position -1 or 1).
   */
  boolean isInsertion();

  /**
   * @return true if user text replaces the generated text of the tag.
   */
  boolean isOverride();

  /**
   * @return true if the node is an insertion or an override.
   */
  boolean isUserChange();

  /**
   * @return true if the user text only reindents the generated text.
   */
  boolean isReindent();

  /**
   * @return true if a descendant holds a real user change.
   */
  boolean includeRealChange();

  /**
   * @return true if a hidden descendant is an override.
   */
  boolean isParentOfHiddenOverride();

  /**
   * Recomputes the hidden override and reindent flags from the children.
   */
  void refreshParentHiddenAttributes();

  /**
   * Gives back the generated text of the node.
   * 
   * @return true if the text has changed.
   */
  boolean restoreGeneratedCode();

  /**
   * @return true if the node has warnings.
   */
  boolean hasWarnings();

  /**
   * The warnings (strings) of the node.
   */
  Iterator warnings();

  /**
   * Removes the warnings of the node.
   */
  void cleanWarnings();
}

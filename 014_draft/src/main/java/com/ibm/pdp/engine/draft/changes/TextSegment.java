package com.ibm.pdp.engine.draft.changes;

import java.util.Iterator;

/**
 * A piece of the mixed text between two extremities, made of generated code, of user code, or of
 * both when it is not atomic.
 */
public interface TextSegment {

  /**
   * @return the start extremity.
   */
  TextSegmentExtremity getHead();

  /**
   * @return the stop extremity.
   */
  TextSegmentExtremity getTail();

  /**
   * @return the innermost node holding the whole segment, or <code>null</code> at the top level.
   */
  TextNode getIncludingNode();

  /**
   * @return the start index in the mixed text.
   */
  int startIndex();

  /**
   * @return the stop index (excluded) in the mixed text.
   */
  int stopIndex();

  /**
   * @return stopIndex() - startIndex().
   */
  int length();

  /**
   * @return the text of the segment.
   */
  CharSequence text();

  /**
   * @return true if the segment holds no text.
   */
  boolean isEmpty();

  /**
   * @return true if the segment does not mix generated and user code.
   */
  boolean isAtomic();

  /**
   * @return true if the segment is entirely generated code.
   */
  boolean isGeneratedCode();

  /**
   * @return true if the segment comes from a user change.
   */
  boolean isUserCode();

  /**
   * @return true if the segment spans one node that only changes the indentation.
   */
  boolean isPureIndent();

  /**
   * The segments between the extremities of this segment.
   */
  Iterator subSegments(boolean collate, boolean skipEmpty, boolean reverseOrder);
}

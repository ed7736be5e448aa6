package com.ibm.pdp.engine.draft.changes;

/**
 * One end of a text segment: the start or the stop of a node. Extremities are sorted by the
 * manager's order, so they compare with each other.
 */
public interface TextSegmentExtremity extends Comparable {

  /**
   * @return the node this extremity starts or stops.
   */
  TextNode getNode();

  /**
   * @return the index of this extremity in the mixed text.
   */
  int index();

  /**
   * @return the index of this extremity in the generated text.
   */
  int generatedIndex();

  /**
   * @return true if this extremity starts its node.
   */
  boolean isStart();

  /**
   * @return true if this extremity stops its node.
   */
  boolean isStop();
}

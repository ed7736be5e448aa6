package com.ibm.pdp.engine.draft.changes;

import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;

import java.util.Iterator;

/**
 * Mixes user changes with generated code: the text is the generated text where user nodes
 * replace a tag's text (position 0) or are inserted before (-1) or after (1) it.
 */
public interface SourceCodeMixer {

  /**
   * @return the generated info the text is built on.
   */
  GeneratedInfo getGeneratedInfo();

  /**
   * Sets new generated info; the user changes are carried over to it.
   */
  void setGeneratedInfo(GeneratedInfo newGeneratedInfo);

  /**
   * @return the mixed text.
   */
  CharSequence text();

  /**
   * Sets the user text on (position 0), before (-1) or after (1) a tag. A null text removes the
   * user change.
   */
  void setTextAt(GeneratedTag tag, int position, CharSequence text);

  /**
   * @return the node of the tag at the position, or <code>null</code>.
   */
  TextNode getNodeAtPosition(GeneratedTag tag, int position, boolean userCodeOnly);

  /**
   * @return the innermost node holding the interval.
   */
  TextNode includingNode(int start, int stop);

  /**
   * The top level nodes.
   */
  Iterator rootNodes(boolean reverseOrder);

  /**
   * All the nodes, by start order or by stop order.
   */
  Iterator nodes(boolean byStopOrder);

  /**
   * The nodes lying inside the interval.
   */
  Iterator includedNodes(int start, int stop, boolean byStopOrder);

  /**
   * The user change nodes.
   */
  Iterator userChanges(boolean reverseOrder);

  /**
   * The nodes with warnings.
   */
  Iterator nodesWithWarning();

  /**
   * The segments covering the interval.
   */
  Iterator segments(int startIndex, int stopIndex, boolean collate, boolean skipEmpty, boolean reverseOrder);

  /**
   * The segments between two extremities; null stands for the ends of the text.
   */
  Iterator segments(TextSegmentExtremity head, TextSegmentExtremity tail, boolean collate, boolean skipEmpty, boolean reverseOrder);

  TextSegmentExtremity previousExtremity(TextSegmentExtremity extremity);

  TextSegmentExtremity nextExtremity(TextSegmentExtremity extremity);

  /**
   * @return the last extremity before the index, or <code>null</code>.
   */
  TextSegmentExtremity extremityBefore(int index);

  /**
   * @return the first extremity after the index, or <code>null</code>.
   */
  TextSegmentExtremity extremityAfter(int index);

  /**
   * Turns the recognition of generated code in user changes on or off.
   */
  void setAutomaticPatternRecognition(boolean newValue);

  /**
   * Recognizes generated code in the user changes and gives it back to the generated nodes.
   * 
   * @return true if a user change has been simplified.
   */
  boolean doPatternRecognition();

  /**
   * Removes every user change.
   */
  void clearAllChanges();

  MatchingExtension getMatchingExtension();

  void setMatchingExtension(MatchingExtension newMatchingExtension);

  ReconcileExtension getReconcileExtension();

  void setReconcileExtension(ReconcileExtension newReconcileExtension);
}

package com.ibm.pdp.engine.draft.changes;

/**
 * Applies the text edits of an editor to the nodes of a source code mixer.
 */
public interface TextEventHandler {

  SourceCodeMixer getSourceCodeMixer();

  void setSourceCodeMixer(SourceCodeMixer mixer);

  /**
   * Replaces the text between the indexes of the mixed text.
   */
  void replaceText(int startIndex, int stopIndex, CharSequence text);
}

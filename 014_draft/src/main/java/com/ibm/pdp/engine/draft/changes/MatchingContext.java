package com.ibm.pdp.engine.draft.changes;

/**
 * The texts a matching extension works on.
 */
public interface MatchingContext {

  /**
   * @return the mixed text.
   */
  CharSequence getText();

  /**
   * @return the generated text.
   */
  CharSequence getReferenceText();
}

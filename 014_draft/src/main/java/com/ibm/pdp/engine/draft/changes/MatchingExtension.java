package com.ibm.pdp.engine.draft.changes;

import com.ibm.pdp.engine.extension.IMatchingExtension;

/**
 * Tells which characters are significant when user code is matched against generated code. The
 * indexes are those of the mixed text, or of the generated (reference) text.
 */
public interface MatchingExtension extends IMatchingExtension {

  /**
   * Gives the texts the indexes refer to.
   */
  void setMatchingContext(MatchingContext context);

  boolean isSignificantChar(int idx);

  boolean isSignificantReferenceChar(int refIdx);

  /**
   * The mixed text has changed from the index on.
   */
  void textChanged(int startChangeIndex, CharSequence oldText, CharSequence newText);

  /**
   * The generated text has changed from the index on.
   */
  void referenceTextChanged(int startChangeIndex, CharSequence oldText, CharSequence newText);
}

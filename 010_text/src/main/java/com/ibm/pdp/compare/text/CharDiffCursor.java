package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.diff.DefaultArrayDifferencer;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Cursor over the differences of two token arrays, reported as character ranges of the texts.
 * The separators around the differing tokens are part of the ranges, but for the characters
 * that the separators of both sides share at their ends.
 */
class CharDiffCursor implements DiffCursor {

  protected CharSequence reference;
  protected CharSequence modified;
  protected TextToken[] refTokens;
  protected TextToken[] modTokens;
  protected DiffCursor cursor;

  /** Character ranges [begin, end[ of the current difference. */
  protected int refBeginIdx;
  protected int refEndIdx;
  protected int modBeginIdx;
  protected int modEndIdx;

  protected CharDiffCursor(CharSequence reference, TextToken[] referenceTokens, CharSequence modified, TextToken[] modifiedTokens) {
    this.reference = reference;
    this.modified = modified;
    this.refTokens = referenceTokens;
    this.modTokens = modifiedTokens;
    this.cursor = new DefaultArrayDifferencer<TextToken>(referenceTokens, modifiedTokens).newDiffCursor();
  }

  public boolean searchNextDifference() {
    if (!this.cursor.searchNextDifference())
      return false;
    computeIndexes();
    return true;
  }

  public boolean moveToReferenceIndex(int referenceIndex) {
    throw new RuntimeException("Not yet implemented");
  }

  public boolean moveToModifiedIndex(int modifiedIndex) {
    throw new RuntimeException("Not yet implemented");
  }

  public boolean hasFoundDifference() {
    return this.cursor.hasFoundDifference();
  }

  public DifferenceNature getDifferenceNature() {
    if (!this.cursor.hasFoundDifference())
      return DifferenceNature.Identical;
    if (this.refBeginIdx == this.refEndIdx)
      return (this.modBeginIdx == this.modEndIdx) ? DifferenceNature.Identical : DifferenceNature.Insertion;
    return (this.modBeginIdx == this.modEndIdx) ? DifferenceNature.Deletion : DifferenceNature.Replacement;
  }

  public int getReferenceBeginIndex() {
    return this.refBeginIdx;
  }

  public int getReferenceEndIndex() {
    return this.refEndIdx;
  }

  public int getModifiedBeginIndex() {
    return this.modBeginIdx;
  }

  public int getModifiedEndIndex() {
    return this.modEndIdx;
  }

  /**
   * Each side spans from the end of the token before its range to the start of the token after
   * it; the characters matching at both ends are then trimmed off both sides.
   */
  protected void computeIndexes() {
    if (this.cursor.getDifferenceNature() == DifferenceNature.Identical)
      return;
    int refBegin = this.cursor.getReferenceBeginIndex();
    int refEnd = this.cursor.getReferenceEndIndex();
    int modBegin = this.cursor.getModifiedBeginIndex();
    int modEnd = this.cursor.getModifiedEndIndex();

    int refLeftBegin = (refBegin == 0) ? 0 : this.refTokens[refBegin - 1].endIdx;
    int refRightEnd = (refEnd == this.refTokens.length) ? this.reference.length() : this.refTokens[refEnd].beginIdx;
    int modLeftBegin = (modBegin == 0) ? 0 : this.modTokens[modBegin - 1].endIdx;
    int modRightEnd = (modEnd == this.modTokens.length) ? this.modified.length() : this.modTokens[modEnd].beginIdx;
    // An empty side has a single separator, which serves as both its left and right one.
    int refLeftEnd = (refBegin == refEnd) ? refRightEnd : this.refTokens[refBegin].beginIdx;
    int refRightBegin = (refBegin == refEnd) ? refLeftBegin : this.refTokens[refEnd - 1].endIdx;
    int modLeftEnd = (modBegin == modEnd) ? modRightEnd : this.modTokens[modBegin].beginIdx;
    int modRightBegin = (modBegin == modEnd) ? modLeftBegin : this.modTokens[modEnd - 1].endIdx;

    int left = leftMatchingChars(refLeftBegin, refLeftEnd, modLeftBegin, modLeftEnd);
    // What the left count took from a single separator is no more available on the right.
    if (refBegin == refEnd)
      refRightBegin += left;
    if (modBegin == modEnd)
      modRightBegin += left;
    int right = rightMatchingChars(refRightBegin, refRightEnd, modRightBegin, modRightEnd);

    this.refBeginIdx = refLeftBegin + left;
    this.refEndIdx = refRightEnd - right;
    this.modBeginIdx = modLeftBegin + left;
    this.modEndIdx = modRightEnd - right;
  }

  protected int leftMatchingChars(int refBegin, int refEnd, int modBegin, int modEnd) {
    int min = Math.min(refEnd - refBegin, modEnd - modBegin);
    for (int i = 0; i < min; i++)
      if (this.reference.charAt(refBegin + i) != this.modified.charAt(modBegin + i))
        return i;
    return min;
  }

  protected int rightMatchingChars(int refBegin, int refEnd, int modBegin, int modEnd) {
    int min = Math.min(refEnd - refBegin, modEnd - modBegin);
    for (int i = 0; i < min; i++)
      if (this.reference.charAt(refEnd - i - 1) != this.modified.charAt(modEnd - i - 1))
        return i;
    return min;
  }
}

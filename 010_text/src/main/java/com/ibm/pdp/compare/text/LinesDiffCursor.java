package com.ibm.pdp.compare.text;

/**
 * Cursor over the differences of two texts, reported as line ranks: a difference covers the
 * lines that its character range touches.
 */
class LinesDiffCursor extends CharDiffCursor {

  /** Start index of each line of the reference and of the modified text. */
  protected int[] refLinesIndexes;
  protected int[] modLinesIndexes;

  protected LinesDiffCursor(CharSequence reference, TextToken[] referenceTokens, int[] refLinesIndexes, CharSequence modified,
      TextToken[] modifiedTokens, int[] modLinesIndexes) {
    super(reference, referenceTokens, modified, modifiedTokens);
    this.refLinesIndexes = refLinesIndexes;
    this.modLinesIndexes = modLinesIndexes;
  }

  protected void computeIndexes() {
    super.computeIndexes();
    this.refBeginIdx = beginLine(this.refBeginIdx, this.refLinesIndexes);
    this.refEndIdx = endLine(this.refEndIdx, this.refLinesIndexes);
    this.modBeginIdx = beginLine(this.modBeginIdx, this.modLinesIndexes);
    this.modEndIdx = endLine(this.modEndIdx, this.modLinesIndexes);
  }

  private static int beginLine(int charIndex, int[] lines) {
    int rank = TextDifferencer.lineRankFromIndex(charIndex, lines, 0, lines.length);
    return (rank >= 0) ? rank : ~rank - 1;
  }

  private static int endLine(int charIndex, int[] lines) {
    int rank = TextDifferencer.lineRankFromIndex(charIndex, lines, 0, lines.length);
    return (rank >= 0) ? rank : ~rank;
  }
}

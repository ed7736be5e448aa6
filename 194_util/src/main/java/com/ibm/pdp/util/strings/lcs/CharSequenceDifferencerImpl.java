/*
 * Computes two-way and three-way differences between character sequences through RangeDifferencer2
 * and hands them out as cursors. The outer class holds the reference and one or two modified
 * sequences. It computes each result array on the first cursor request and keeps it until a setter
 * changes a sequence that result depends on. Each cursor gets the shared array and its own
 * position, so several cursors can walk the same result independently. DiffCursorImpl can also map
 * an index in one text to the matching index in the other by binary search, while Diff3CursorImpl
 * only steps forward.
 */
package com.ibm.pdp.util.strings.lcs;

import com.ibm.pdp.util.diff.CharSequenceDifferencer;
import com.ibm.pdp.util.diff.Diff3Cursor;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceLocation;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Default implementation of {@link CharSequenceDifferencer} : {@link RangeDifferencer2}
 * algorithm is used
 */
public class CharSequenceDifferencerImpl implements CharSequenceDifferencer {
  protected CharSequence reference;
  protected CharSequence modified1;
  protected CharSequence modified2;
  /**
   * Cached comparison results; null means not yet computed or cleared by a setter.
   */
  protected ComponentDifference[] diffResults;
  protected ComponentDifference[] diff3Results;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  public CharSequenceDifferencerImpl() {
    super();
  }

  public CharSequenceDifferencerImpl(CharSequence reference, CharSequence modified) {
    super();
    this.reference = reference;
    this.modified1 = modified;
  }

  public CharSequenceDifferencerImpl(CharSequence reference, CharSequence modified1, CharSequence modified2) {
    super();
    this.reference = reference;
    this.modified1 = modified1;
    this.modified2 = modified2;
  }

  public CharSequence getReference() {
    return reference;
  }

  public void setReference(CharSequence newReference) {
    // Both caches depend on the reference, so both are dropped and the next cursor request
    // recomputes them.
    diffResults = null;
    diff3Results = null;
    reference = newReference;
  }

  public CharSequence getModified() {
    return modified1;
  }

  public void setModified(CharSequence newModified) {
    diffResults = null;
    diff3Results = null;
    modified1 = newModified;
  }

  public CharSequence getModified2() {
    return modified2;
  }

  public void setModified2(CharSequence newModified2) {
    // Only the three-way result uses modified2, so the two-way cache stays valid.
    diff3Results = null;
    modified2 = newModified2;
  }

  public Diff3Cursor newDiff3Cursor() {
    // Computed once and reused by later cursors until a setter clears it.
    if (diff3Results == null) diff3Results = RangeDifferencer2.computeDifferences(reference, modified1, modified2);
    return new Diff3CursorImpl(reference, modified1, modified2, diff3Results);
  }

  public DiffCursor newDiffCursor() {
    if (diffResults == null) diffResults = RangeDifferencer2.computeDifferences(reference, modified1);
    return new DiffCursorImpl(reference, modified1, diffResults);
  }

  /**
   * Navigation of two-way difference results
   *
   */
  public static class DiffCursorImpl implements DiffCursor {
    protected CharSequence reference;
    protected CharSequence modified;
    /**
     * Index into differences when the cursor is on a difference. When negative, it is the bitwise
     * complement of the next difference index, so -1 (~0) is before the first difference and
     * ~differences.length is after the last.
     */
    protected int currentPosition;
    protected ComponentDifference[] differences;
    /**
     * Position in each text while the cursor sits in an identical gap; the index getters return it
     * there as an empty range.
     */
    protected int refIdx;
    protected int modIdx;

    public DiffCursorImpl(CharSequence seq1, CharSequence seq2, ComponentDifference[] rds) {
      super();
      reference = seq1;
      modified = seq2;
      differences = rds;
      currentPosition = -1;
    }

    public DifferenceNature getDifferenceNature() {
      if (currentPosition < 0) return DifferenceNature.Identical;
      ComponentDifference currentDiff = differences[currentPosition];
      // In two-way results the left side is the reference and the right side the modified text, so
      // an empty reference range is an insertion.
      if (currentDiff.leftLength() == 0) return DifferenceNature.Insertion;
      if (currentDiff.rightLength() == 0) return DifferenceNature.Deletion;
      return DifferenceNature.Replacement;
    }

    public CharSequence getModified() {
      return modified;
    }

    public int getModifiedBeginIndex() {
      // Between differences, begin and end are equal, giving an empty range at the tracked
      // position.
      return (currentPosition >= 0 ? differences[currentPosition].rightStart() : modIdx);
    }

    public int getModifiedEndIndex() {
      return (currentPosition >= 0 ? differences[currentPosition].rightEnd() : modIdx);
    }

    public CharSequence getReference() {
      return reference;
    }

    public int getReferenceBeginIndex() {
      return (currentPosition >= 0 ? differences[currentPosition].leftStart() : refIdx);
    }

    public int getReferenceEndIndex() {
      return (currentPosition >= 0 ? differences[currentPosition].leftEnd() : refIdx);
    }

    public boolean hasFoundDifference() {
      if (currentPosition >= 0 && currentPosition < differences.length) return true;
      return false;
    }

    /**
     * Selects the difference whose reference range contains referenceIndex, end inclusive, and
     * returns true. Otherwise it moves into the gap, sets refIdx and the matching modIdx, and
     * returns false. Out-of-range indexes clamp to the beginning or end, and the current position
     * narrows the binary search to one side.
     */
    public boolean moveToReferenceIndex(int referenceIndex) {
      if (referenceIndex <= 0) return moveToBegining();
      if (referenceIndex >= reference.length()) return moveToEnd();
      // A position equal to the length, left there by searchNextDifference, is turned into the
      // after-last gap form so the gap logic below applies.
      if (currentPosition >= differences.length) currentPosition = ~differences.length;
      if (currentPosition >= 0) {
        // The end is inclusive, so an index equal to leftEnd stays here; this lets a zero-length
        // insertion at that index be found.
        if (referenceIndex > differences[currentPosition].leftEnd())
          return moveToReferenceIndex(referenceIndex, currentPosition + 1, differences.length - 1);
        if (referenceIndex < differences[currentPosition].leftStart())
          return moveToReferenceIndex(referenceIndex, 0, currentPosition - 1);
        return true; // is at the currentPosition
      }
      int nextPosition = ~currentPosition; // next difference
      // In a gap, the index is compared with the next difference start and the previous difference
      // end; differenceRefEndIdx(-1) yields 0 for the gap before the first difference.
      if (referenceIndex >= differenceRefBeginIdx(nextPosition))
        return moveToReferenceIndex(referenceIndex, nextPosition, differences.length - 1);
      if (referenceIndex <= differenceRefEndIdx(nextPosition - 1))
        return moveToReferenceIndex(referenceIndex, 0, nextPosition - 1);
      // Still inside the same gap, so only the tracked indexes change.
      modIdx = convertRefIdxToModIdx(referenceIndex, nextPosition);
      refIdx = referenceIndex;
      return false;
    }

    protected boolean moveToReferenceIndex(int referenceIndex, int lowPosition, int highPosition) {
      currentPosition = differenceAtReferenceIndex(referenceIndex, lowPosition, highPosition);
      if (currentPosition >= 0) return true;
      modIdx = convertRefIdxToModIdx(referenceIndex, ~currentPosition);
      refIdx = referenceIndex;
      return false;
    }

    /**
     * Inside an identical gap both texts advance together, so the offset at the next difference
     * start carries over. For example, with leftStart 10, rightStart 13 and refIdx 7 the result is
     * 10. After the last difference the text ends are aligned instead: with reference length 20,
     * modified length 23 and refIdx 18 the result is 21.
     */
    protected int convertRefIdxToModIdx(int refIdx, int nextPosition) {
      if (nextPosition == differences.length)
        return refIdx - reference.length() + modified.length();
      ComponentDifference nextDiff = differences[nextPosition];
      return refIdx - nextDiff.leftStart() + nextDiff.rightStart();
    }

    protected boolean moveToBegining() {
      // A difference starting at 0 is itself the beginning; otherwise the cursor sits in the gap
      // before the first difference.
      if (differences.length > 0 && differences[0].leftStart() == 0) {
        currentPosition = 0;
        return true;
      }
      modIdx = 0;
      refIdx = 0;
      currentPosition = -1;
      return false;
    }

    protected boolean moveToEnd() {
      // A difference ending at the reference end is selected; otherwise the cursor goes to the
      // after-last gap with both indexes at the text lengths.
      if (differences.length > 0 && differences[differences.length - 1].leftEnd() == reference.length()) {
        currentPosition = differences.length - 1;
        return true;
      }
      refIdx = reference.length();
      modIdx = modified.length();
      currentPosition = ~differences.length;
      return false;
    }

    /**
     * Same algorithm as moveToReferenceIndex on the right (modified) ranges, converting back to a
     * reference index in a gap.
     */
    public boolean moveToModifiedIndex(int modifiedIndex) {
      if (modifiedIndex <= 0) return moveToBegining();
      if (modifiedIndex >= modified.length()) return moveToEnd();
      if (currentPosition >= differences.length) currentPosition = ~differences.length;
      if (currentPosition >= 0) {
        if (modifiedIndex > differences[currentPosition].rightEnd())
          return moveToModifiedIndex(modifiedIndex, currentPosition + 1, differences.length - 1);
        if (modifiedIndex < differences[currentPosition].rightStart())
          return moveToModifiedIndex(modifiedIndex, 0, currentPosition - 1);
        return true; // is at the currentPosition
      }
      int nextPosition = ~currentPosition; // next difference
      if (modifiedIndex >= differenceModBeginIdx(nextPosition))
        return moveToModifiedIndex(modifiedIndex, nextPosition, differences.length - 1);
      if (modifiedIndex <= differenceModEndIdx(nextPosition - 1))
        return moveToModifiedIndex(modifiedIndex, 0, nextPosition - 1);
      refIdx = convertModIdxToRefIdx(modifiedIndex, nextPosition);
      modIdx = modifiedIndex;
      return false;
    }

    protected boolean moveToModifiedIndex(int modifiedIndex, int lowPosition, int highPosition) {
      currentPosition = differenceAtModifiedIndex(modifiedIndex, lowPosition, highPosition);
      if (currentPosition >= 0) return true;
      refIdx = convertModIdxToRefIdx(modifiedIndex, ~currentPosition);
      modIdx = modifiedIndex;
      return false;
    }

    protected int convertModIdxToRefIdx(int modIdx, int nextPosition) {
      if (nextPosition == differences.length)
        return modIdx - modified.length() + reference.length();
      ComponentDifference nextDiff = differences[nextPosition];
      return modIdx - nextDiff.rightStart() + nextDiff.leftStart();
    }

    /**
     * Past the last difference this returns the reference length, so the final gap extends to the
     * end of the text.
     */
    protected int differenceRefBeginIdx(int position) {
      return (position < differences.length ? differences[position].leftStart() : reference.length());
    }

    /**
     * Position -1 stands for an imaginary difference ending at 0, before the start.
     */
    protected int differenceRefEndIdx(int position) {
      return (position >= 0 ? differences[position].leftEnd() : 0);
    }

    protected int differenceModBeginIdx(int position) {
      return (position < differences.length ? differences[position].rightStart() : modified.length());
    }

    protected int differenceModEndIdx(int position) {
      return (position >= 0 ? differences[position].rightEnd() : 0);
    }

    public boolean searchNextDifference() {
      // From a gap, the next difference is the complemented index. From a difference, the position
      // advances but stops at differences.length, which hasFoundDifference reports as false.
      if (currentPosition < 0) {
        currentPosition = ~currentPosition;
        if (currentPosition < differences.length) { return true; }
        return false;
      }
      if (currentPosition < differences.length && ++currentPosition < differences.length) { return true; }
      return false;
    }

    /**
     * Binary search over differences ordered by reference range, treating each range as
     * [leftStart, leftEnd] inclusive. It returns the match or the complement of the insertion
     * point. For example, with ranges [2,4) and [8,8), index 8 gives 1 and index 5 gives ~1 = -2.
     */
    protected int differenceAtReferenceIndex(int referenceIndex, int low, int high) {
      int middle;
      ComponentDifference middleDiff;
      while (low <= high) {
        middle = (low + high) >> 1;
        middleDiff = differences[middle];
        if (middleDiff.leftEnd() < referenceIndex) low = middle + 1;
        else if (middleDiff.leftStart() <= referenceIndex) return middle;
        else high = middle - 1;
      }
      return ~low;
    }

    protected int differenceAtModifiedIndex(int modifiedIndex, int low, int high) {
      int middle;
      ComponentDifference middleDiff;
      while (low <= high) {
        middle = (low + high) >> 1;
        middleDiff = differences[middle];
        if (middleDiff.rightEnd() < modifiedIndex) low = middle + 1;
        else if (middleDiff.rightStart() <= modifiedIndex) return middle;
        else high = middle - 1;
      }
      return ~low;
    }

    @Override
    public String toString() {
      // Only a cursor on a difference has ranges to print.
      if (currentPosition < 0 || currentPosition >= differences.length) return "";
      StringBuilder sb = new StringBuilder();
      sb.append("ref[").append(getReferenceBeginIndex()).append(",");
      sb.append(getReferenceEndIndex()).append("] Modif[");
      sb.append(getModifiedBeginIndex()).append(",").append(getModifiedEndIndex());
      sb.append("]");
      return sb.toString();
    }
  }

  /**
   * Navigation of three-way difference results
   *
   */
  public static class Diff3CursorImpl implements Diff3Cursor {
    protected CharSequence reference;
    protected CharSequence modif1;
    protected CharSequence modif2;
    protected ComponentDifference[] differences;
    /**
     * Starts at -1 and is advanced up to differences.length by searchNextDifference. The index
     * getters and nature methods read differences[currentPosition] directly, so they need
     * hasFoundDifference to be true.
     */
    protected int currentPosition;

    public Diff3CursorImpl(CharSequence seq1, CharSequence seq2, CharSequence seq3, ComponentDifference[] rds) {
      super();
      reference = seq1;
      modif1 = seq2;
      modif2 = seq3;
      differences = rds;
      currentPosition = -1;
    }

    /**
     * In three-way results left is modified1 and right is modified2. A difference located only in
     * modified2 leaves modified1 identical; an empty reference range is an insertion, and an empty
     * modified1 range is a deletion.
     */
    public DifferenceNature getDifferenceNature1() {
      if (getDifferenceLocation() == DifferenceLocation.Modified2) return DifferenceNature.Identical;
      ComponentDifference currentDiff = differences[currentPosition];
      if (currentDiff.referenceLength() == 0) return DifferenceNature.Insertion;
      if (currentDiff.leftLength() == 0) return DifferenceNature.Deletion;
      return DifferenceNature.Replacement;
    }

    public DifferenceNature getDifferenceNature2() {
      if (getDifferenceLocation() == DifferenceLocation.Modified1) return DifferenceNature.Identical;
      ComponentDifference currentDiff = differences[currentPosition];
      if (currentDiff.referenceLength() == 0) return DifferenceNature.Insertion;
      if (currentDiff.rightLength() == 0) return DifferenceNature.Deletion;
      return DifferenceNature.Replacement;
    }

    public CharSequence getModified1() {
      return modif1;
    }

    public int getModified1BeginIndex() {
      return differences[currentPosition].leftStart();
    }

    public int getModified1EndIndex() {
      return differences[currentPosition].leftEnd();
    }

    public CharSequence getModified2() {
      return modif2;
    }

    public int getModified2BeginIndex() {
      return differences[currentPosition].rightStart();
    }

    public int getModified2EndIndex() {
      return differences[currentPosition].rightEnd();
    }

    public CharSequence getReference() {
      return reference;
    }

    public int getReferenceBeginIndex() {
      return differences[currentPosition].referenceStart();
    }

    public int getReferenceEndIndex() {
      return differences[currentPosition].referenceEnd();
    }

    public boolean hasFoundDifference() {
      return (currentPosition < 0 || differences.length == 0 || currentPosition >= differences.length) ? false : true;
    }

    public boolean searchNextDifference() {
      // With an empty array the position stays at -1; otherwise it advances one step and stops at
      // differences.length.
      if (differences.length != 0 && currentPosition < differences.length) currentPosition++;
      return hasFoundDifference();
    }

    public DifferenceLocation getDifferenceLocation() {
      // CHANGED has the same value as RIGHT, so right-side changes map to Modified2; any other
      // kind, such as UNCHANGED or ERROR, gives null.
      switch (differences[currentPosition].differenceKind) {
      case ComponentDifference.CONFLICT:
        return DifferenceLocation.All;
      case ComponentDifference.CHANGED:
        return DifferenceLocation.Modified2;
      case ComponentDifference.LEFT:
        return DifferenceLocation.Modified1;
      case ComponentDifference.REFERENCE:
        return DifferenceLocation.Reference;
      }
      return null;
    }

    @Override
    public String toString() {
      if (currentPosition < 0 || currentPosition >= differences.length) return "";
      StringBuilder sb = new StringBuilder();
      sb.append("ref[").append(getReferenceBeginIndex()).append(",");
      sb.append(getReferenceEndIndex()).append("] M1[");
      sb.append(getModified1BeginIndex()).append(",").append(getModified1EndIndex());
      sb.append("] M2[");
      sb.append(getModified2BeginIndex()).append(",").append(getModified2EndIndex());
      sb.append("]");
      return sb.toString();
    }
  }
}

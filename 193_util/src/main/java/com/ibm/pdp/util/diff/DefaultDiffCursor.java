/*
 * Tracks a position inside a diff between a reference and a modified sequence, described by an
 * array of Difference ranges that the binary searches require to be sorted and non-overlapping on
 * both sides. The cursor is either on one difference, when currentPosition is non-negative, or in
 * an unchanged gap between two differences, when currentPosition holds the complement of the next
 * difference and refIdx and modIdx give the matching index on each side. The moveTo methods clamp
 * to the bounds, test whether the target stays in the current difference or gap, and otherwise
 * binary-search only the part of the array on the correct side. searchNextDifference steps forward
 * one difference at a time and ends in the gap at the end bounds.
 */
package com.ibm.pdp.util.diff;

/**
 * The default implementation of {@link DiffCursor}: 
 *    reference and modified elements may be equals or not.      
 */
public class DefaultDiffCursor implements DiffCursor {
  /**
   * begin index in reference elements
   */
  protected int refBeginIdx;
  /**
   * end index in reference elements
   */
  protected int refEndIdx;
  /**
   * begin index in modified elements
   */
  protected int modBeginIdx;
  /**
   * end index in modified elements
   */
  protected int modEndIdx;
  /**
   * elements differences
   */
  protected Difference[] differences;
  /**
   * current position in the differences.<ul>
   * <li>currentPosition>=0: a difference has been found.
   * <li>currentPosition<0: no difference found, currentPosition is the bitwise complement
   *     of the next potential position of difference.</ul>
   */
  protected int currentPosition;
  /**
   * reference index
   */
  protected int refIdx;
  /**
   * modified index
   */
  protected int modIdx;
  
  /**
   * Constructor
   * @param refBeginIdx see {@link #refBeginIdx}
   * @param refEndIdx see {@link #refEndIdx}
   * @param modBeginIdx see {@link #modBeginIdx}
   * @param modEndIdx see {@link #modEndIdx}
   * @param diff see {@link #differences}
   */
  public DefaultDiffCursor (int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx, Difference[] diff) {
    this.refBeginIdx = refBeginIdx;
    this.refEndIdx = refEndIdx;
    this.modBeginIdx = modBeginIdx;
    this.modEndIdx = modEndIdx;
    differences = diff;
    // -1 is the complement of 0, so the cursor starts in the gap before the first difference;
    // refIdx and modIdx keep their default of zero until a move sets them.
    currentPosition = -1;
  }

  /**
   * {@inheritDoc}
   */
  public DifferenceNature getDifferenceNature () {
    // In a gap there is no difference to report, so the elements there count as identical.
    if (currentPosition<0) return DifferenceNature.Identical;
    return differences[currentPosition].getDifferenceNature();
  }

  /**
   * {@inheritDoc}
   */
  public int getModifiedBeginIndex () {
    // In a gap the begin and end getters return the same gap index, so the range they describe is
    // empty.
    return currentPosition>=0 ?
           differences[currentPosition].getModifiedBeginIndex() :
           modIdx;
  }

  /**
   * {@inheritDoc}
   */
  public int getModifiedEndIndex () {
    return currentPosition>=0 ?
           differences[currentPosition].getModifiedEndIndex() :
           modIdx;
  }

  /**
   * {@inheritDoc}
   */
  public int getReferenceBeginIndex () {
    return currentPosition>=0 ?
           differences[currentPosition].getReferenceBeginIndex() :
           refIdx;
  }

  /**
   * {@inheritDoc}
   */
  public int getReferenceEndIndex () {
    return currentPosition>=0 ?
           differences[currentPosition].getReferenceEndIndex() :
           refIdx;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasFoundDifference () {
    // True only when currentPosition indexes an element of differences; every gap state is
    // negative.
    if (currentPosition>=0 &&
        currentPosition<differences.length) return true;
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public boolean moveToReferenceIndex (int referenceIndex) {
    // Indices at or beyond either bound go straight to the begin or end state, so the code below
    // handles only indices strictly inside the range.
    if (referenceIndex<=refBeginIdx) return moveToBegining();
    if (referenceIndex>=refEndIdx) return moveToEnd();
    if (currentPosition>=0) { //a difference has already been found
      // An index equal to the current difference's end index still counts as inside it, as in the
      // binary search; only an index beyond that end, or before its begin, triggers a search of
      // the array on that side.
      if (referenceIndex>differences[currentPosition].getReferenceEndIndex())
        return moveToReferenceIndex(referenceIndex,currentPosition+1,differences.length-1);
      if (referenceIndex<differences[currentPosition].getReferenceBeginIndex())
        return moveToReferenceIndex(referenceIndex,0,currentPosition-1);
      return true;
    }
    else { //already established that current position has no difference
      // The gap lies between differences nextPosition-1 and nextPosition; the helper methods
      // substitute the range bounds when either position falls outside the array.
      int nextPosition = ~currentPosition;
      if (referenceIndex>=differenceRefBeginIdx(nextPosition))
        return moveToReferenceIndex(referenceIndex,nextPosition,differences.length-1);
      if (referenceIndex<=differenceRefEndIdx(nextPosition-1))
        return moveToReferenceIndex(referenceIndex,0,nextPosition-1);
      // The target stays in the same gap, so no search is needed.
      modIdx = convertRefIdxToModIdx(referenceIndex, nextPosition);
      refIdx = referenceIndex;
      return false;
    }
  }
  protected boolean moveToReferenceIndex (
                                 int referenceIndex,
                                 int lowPosition, int highPosition) {
    // On a miss, the complement of the search result names the difference just after the gap.
    currentPosition = differenceAtReferenceIndex(
                        referenceIndex,lowPosition,highPosition);
    if (currentPosition>=0) return true;
    modIdx = convertRefIdxToModIdx(referenceIndex, ~currentPosition);
    refIdx = referenceIndex;
    return false;
  }
  protected int convertRefIdxToModIdx (int refIdx, int nextPosition) {
    // Inside a gap the offset between the two sides is constant, so it is taken from the next
    // difference's begin indices, or from the end bounds after the last one. For example, with the
    // next difference beginning at reference 10 and modified 13, reference index 7 maps to 7-10+13
    // = 10.
    if (nextPosition==differences.length) return refIdx-refEndIdx+modEndIdx;
    Difference nextDiff = differences[nextPosition];
    return refIdx-nextDiff.getReferenceBeginIndex()+nextDiff.getModifiedBeginIndex();
  }
  protected boolean moveToBegining () {
    // The begin state is the first difference only if it starts exactly at the reference begin
    // bound; otherwise it is the gap before difference 0, encoded as -1.
    if (differences.length>0 && differences[0].getReferenceBeginIndex()==refBeginIdx) {
      currentPosition = 0;
      return true;
    }
    refIdx = refBeginIdx;
    modIdx = modBeginIdx;
    currentPosition = -1;
    return false;
  }
  protected boolean moveToEnd () {
    // The end state is the last difference only if it reaches the reference end bound; otherwise
    // it is the gap after all differences, encoded as ~differences.length.
    if (differences.length>0 &&
        differences[differences.length-1].getReferenceEndIndex()==refEndIdx) {
      currentPosition = differences.length-1;
      return true;
    }
    refIdx = refEndIdx;
    modIdx = modEndIdx;
    currentPosition = ~differences.length;
    return false;
  }
  
  /**
   * {@inheritDoc}
   */
  public boolean moveToModifiedIndex (int modifiedIndex) {
    // Mirrors moveToReferenceIndex on the modified side; the begin and end states are still chosen
    // by the reference bounds of the first and last difference.
    if (modifiedIndex<=modBeginIdx) return moveToBegining();
    if (modifiedIndex>=modEndIdx) return moveToEnd();
    if (currentPosition>=0) {
      if (modifiedIndex>differences[currentPosition].getModifiedEndIndex())
        return moveToModifiedIndex(modifiedIndex,currentPosition+1,differences.length-1);
      if (modifiedIndex<differences[currentPosition].getModifiedBeginIndex())
        return moveToModifiedIndex(modifiedIndex,0,currentPosition-1);
      return true;
    }
    else { //already established that current position has no difference
      int nextPosition = ~currentPosition;
      if (modifiedIndex>=differenceModBeginIdx(nextPosition))
        return moveToModifiedIndex(modifiedIndex,nextPosition,differences.length-1);
      if (modifiedIndex<=differenceModEndIdx(nextPosition-1))
        return moveToModifiedIndex(modifiedIndex,0,nextPosition-1);
    // The index falls in the current gap, so no search is needed.
    refIdx = convertModIdxToRefIdx(modifiedIndex, nextPosition);
    modIdx = modifiedIndex;
      return false;
    }
  }
  protected boolean moveToModifiedIndex (
                                 int modifiedIndex,
                                 int lowPosition, int highPosition) {
    currentPosition = differenceAtModifiedIndex(
                        modifiedIndex,lowPosition,highPosition);
    if (currentPosition>=0) return true;
    refIdx = convertModIdxToRefIdx(modifiedIndex, ~currentPosition);
    modIdx = modifiedIndex;
    return false;
  }
  protected int convertModIdxToRefIdx (int modIdx, int nextPosition) {
    // Same constant-offset mapping as convertRefIdxToModIdx, in the other direction.
    if (nextPosition==differences.length) return modIdx-modEndIdx+refEndIdx;
    Difference nextDiff = differences[nextPosition];
    return modIdx-nextDiff.getModifiedBeginIndex()+nextDiff.getReferenceBeginIndex();
  }

  protected int differenceRefBeginIdx (int position) {
    // Past the last difference, the gap's upper limit is the reference end bound.
    return position<differences.length ?
      differences[position].getReferenceBeginIndex() :
      refEndIdx;
  }
  protected int differenceRefEndIdx (int position) {
    // Before the first difference (position -1), the gap's lower limit is the reference begin
    // bound.
    return position>=0 ?
      differences[position].getReferenceEndIndex() :
      refBeginIdx;
  }
  protected int differenceModBeginIdx (int position) {
    return position<differences.length ?
      differences[position].getModifiedBeginIndex() :
      modEndIdx;
  }
  protected int differenceModEndIdx (int position) {
    return position>=0 ?
      differences[position].getModifiedEndIndex() :
      modBeginIdx;
  }

  /**
   * {@inheritDoc}
   */
  public boolean searchNextDifference () {
    // From a gap, the next difference is the one just after it; from a difference, it is the
    // following one.
    if (currentPosition<0) {
      // XOR with all bits set equals ~, turning the gap state into the position of the next
      // difference.
      currentPosition^=0xffffffff;
      if (currentPosition<differences.length) return true;
    }
    else if (currentPosition<differences.length &&
             ++currentPosition<differences.length) return true;
    // Past the last difference the cursor stays in the gap at the end indices, and later calls
    // keep returning false.
    refIdx = refEndIdx;
    modIdx = modEndIdx;
    currentPosition = ~differences.length;
    return false;
  }
  // binary search: position of the difference containing the index,
  // or the bitwise complement of the position where it would be inserted
  protected int differenceAtReferenceIndex (
                       int referenceIndex, int low, int high) {
    int middle;
    Difference middleDiff;
    while (low<=high) {
      // For reference ranges [2,4] and [8,9] and index 6: middle 0 ends at 4 < 6, so low becomes
      // 1; middle 1 begins at 8 > 6, so high becomes 0; the loop ends and ~1 = -2 is returned,
      // placing 6 in the gap before difference 1.
      middle = (low+high)>>1;
      middleDiff = differences[middle];
      if (middleDiff.getReferenceEndIndex()<referenceIndex) {
        low = middle+1;
        continue;
      }
      if (middleDiff.getReferenceBeginIndex()<=referenceIndex) return middle;
      high = middle-1;
    }
    // low is the first difference whose end is not before the index, and its complement is
    // negative even when low is 0.
    return ~low;
  }
  protected int differenceAtModifiedIndex (
                       int modifiedIndex, int low, int high) {
    int middle;
    Difference middleDiff;
    while (low<=high) {
      // Same search as differenceAtReferenceIndex, over the modified ranges.
      middle = (low+high)>>1;
      middleDiff = differences[middle];
      if (middleDiff.getModifiedEndIndex()<modifiedIndex) {
        low = middle+1;
        continue;
      }
      if (middleDiff.getModifiedBeginIndex()<=modifiedIndex) return middle;
      high = middle-1;
    }
    return ~low;
  }

  public String toString () {
    // In a gap there is nothing to print.
    if (!hasFoundDifference()) return "";
    StringBuilder builder = new StringBuilder();
    appendDifference(builder);
    return builder.toString();
  }
  protected void appendDifference(StringBuilder builder) {
    // Each changed side gives a sign and a count, followed by @ and the reference begin index; a
    // replacement of reference [5,7] by modified [5,6] gives -2+1@5. Identical matches no case and
    // appends nothing.
    switch (getDifferenceNature()) {
      case Insertion:
        builder.append("+");
        builder.append(getModifiedEndIndex()-getModifiedBeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
      case Deletion:
        builder.append("-");
        builder.append(getReferenceEndIndex()-getReferenceBeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
      case Replacement:
        builder.append("-");
        builder.append(getReferenceEndIndex()-getReferenceBeginIndex());
        builder.append("+");
        builder.append(getModifiedEndIndex()-getModifiedBeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
    }
  }
}

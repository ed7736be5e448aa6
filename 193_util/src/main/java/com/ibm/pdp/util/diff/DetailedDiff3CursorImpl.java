package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.ObjectArrays;

/**
 * An implementation of Diff3Cursor reporting detailed differences between a reference array and two modified arrays.
 * 
 * @param <T>
 *            the element types
 */
public class DetailedDiff3CursorImpl<T> implements Diff3Cursor {

  /**
   * The differencer that provides this cursor.
   */
  protected AbstractArrayDifferencer<T>  differencer;

  /**
   * The array to be modified (i.e., the reference array).
   */
  protected T[]                          reference;

  /**
   * The array that contains modifications to consider.
   */
  protected T[]                          modified1;

  /**
   * The array that contains modifications to consider.
   */
  protected T[]                          modified2;

  /**
   * The modifications to apply for modified1 order.
   */
  protected Difference[]                 diff1;

  /**
   * The modifications to apply for modified2 order.
   */
  protected Difference[]                 diff2;

  /**
   * The current modification rank from modification list for sequence 1.
   */
  protected int                          rank1;

  /**
   * The current modification rank from modification list for sequence 2.
   */
  protected int                          rank2;

  /**
   * The current reported difference for sequence 1.
   */
  protected Difference                   difference1;

  /**
   * The current reported difference for sequence 2.
   */
  protected Difference                   difference2;

  /**
   * The cursor to report specialized differences for aligned insertions.
   */
  protected DiffCursor                   insertionsCursor;

  /**
   * The difference location.
   */
  protected DifferenceLocation           diffLocation;

  /**
   * The index in reference array of the beginning of the modification to apply.
   */
  protected int                          refBeginIdx;

  /**
   * The index in reference array of the end of the modification to apply.
   */
  protected int                          refEndIdx;

  /**
   * The index in modified1 array of the beginning of the modification to apply.
   */
  protected int                          mod1BeginIdx;

  /**
   * The index in modified1 array of the end of the modification to apply.
   */
  protected int                          mod1EndIdx;

  /**
   * The index in modified2 array of the beginning of the modification to apply.
   */
  protected int                          mod2BeginIdx;

  /**
   * The index in modified2 array of the end of the modification to apply.
   */
  protected int                          mod2EndIdx;

  /**
   * Constructor.
   * 
   * @param diff1
   *            the modifications to apply on modified1.
   * @param diff2
   *            the modifications to apply on modified2.
   */
  protected DetailedDiff3CursorImpl(AbstractArrayDifferencer<T> differencer, T[] reference, T[] modified1,
      T[] modified2, Difference[] diff1, Difference[] diff2) {
    // The arrays are stored as given, not copied. All index fields start at zero, so the first
    // reported range starts from the beginning of each array.
    this.differencer = differencer;
    this.reference = reference;
    this.modified1 = modified1;
    this.modified2 = modified2;
    this.diff1 = diff1;
    this.diff2 = diff2;
  }

  /**
   * @return the reference array
   */
  public T[] getReference() {
    return reference;
  }

  /**
   * @return the modified1 array
   */
  public T[] getModified1() {
    return modified1;
  }

  /**
   * @return the modified2 array
   */
  public T[] getModified2() {
    return modified2;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#searchNextDifference()
   */
  public boolean searchNextDifference() {
    // If all modifications have been processed, there is no more difference to
    // report.
    fetchDifference1();
    fetchDifference2();
    // diffLocation is set to null only once both lists are used up, which makes hasFoundDifference
    // false.
    if (difference1 == null) {
      if (difference2 == null) {
        diffLocation = null;
        return false;
      }
      return location2();
    }
    if (difference2 == null) {
      return location1();
    }
    // If one difference lies before the other, it is a sequence specific
    // modification.
    DifferenceNature nature1 = difference1.getDifferenceNature();
    DifferenceNature nature2 = difference2.getDifferenceNature();
    // Difference 1 goes first when it ends at or before the start of difference 2, or when it is
    // an insertion at the same start as a longer difference 2. Two insertions at the same index
    // match neither test and are merged by intersectingInsertions.
    if (difference1.refBeginIdx < difference2.refBeginIdx && difference1.refEndIdx <= difference2.refBeginIdx
        || (difference1.refBeginIdx == difference2.refBeginIdx && difference1.refBeginIdx == difference1.refEndIdx && //
            difference1.refEndIdx < difference2.refEndIdx)) {
      return location1();
    }
    if (difference2.refBeginIdx < difference1.refBeginIdx && difference2.refEndIdx <= difference1.refBeginIdx
        || (difference2.refBeginIdx == difference1.refBeginIdx && difference2.refBeginIdx == difference2.refEndIdx && //
            difference2.refEndIdx < difference1.refEndIdx)) {
      return location2();
    }
    // Two insertions must be split into parts.
    if (nature1 == DifferenceNature.Insertion && nature2 == DifferenceNature.Insertion) {
      return intersectingInsertions();
    }
    // Two deletions must be split into parts.
    if (nature1 == DifferenceNature.Deletion && nature2 == DifferenceNature.Deletion) {
      return intersectingDeletions();
    }
    // Neither is a deletion: replacements and insertions.
    if (nature1 != DifferenceNature.Deletion && nature2 != DifferenceNature.Deletion) {
      return intersectingChanges();
    }
    // Either the diff is a deletion and the next change a replacement or
    // insertion, or else the reverse.
    return intersectingChangeAndDeletion();
  }

  /**
   * Fetches next difference 1. Only done if current is null. This flags that the difference has been processed.
   */
  protected void fetchDifference1() {
    // A null current difference means the last one was used up, so the next one is taken. It stays
    // null once the list is exhausted.
    if (difference1 == null && rank1 < diff1.length) {
      difference1 = diff1[rank1++];
    }
  }

  /**
   * Fetches next difference 2. Only done if current is null. This flags that the difference has been processed.
   */
  protected void fetchDifference2() {
    if (difference2 == null && rank2 < diff2.length) {
      difference2 = diff2[rank2++];
    }
  }

  /**
   * Reports the next difference of modified 1 array.
   * 
   * @return true if a difference has been reported, false if not.
   */
  protected boolean location1() {
    // Get the part that is both in reference and modified 1.
    int refSkipLength = difference1.refBeginIdx - refEndIdx;
    // A negative skip means this difference was partly reported already, e.g. a deletion whose
    // overlap with the other sequence ended at refEndIdx. Clamping to zero resumes at refEndIdx,
    // so only its remainder is reported. Example: reported up to 6, difference ref 4..8 gives
    // refBeginIdx 6.
    if (refSkipLength < 0) {
      refSkipLength = 0;
    }
    // Report difference.
    refBeginIdx = refEndIdx + refSkipLength;
    refEndIdx = difference1.refEndIdx;
    mod1BeginIdx = difference1.modBeginIdx;
    mod1EndIdx = difference1.modEndIdx;
    // Outside its own differences modified2 matches the reference, so it advances by the same
    // untouched stretch. Example: refEndIdx 5, mod2EndIdx 7, difference 1 at ref 8..10 gives ref
    // 8..10 and mod2 10..12.
    mod2BeginIdx = mod2EndIdx + refSkipLength;
    mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
    diffLocation = DifferenceLocation.Modified1;
    difference1 = null;
    return true;
  }

  /**
   * Reports the next difference of modified 2 array.
   * 
   * @return true if a difference has been reported, false if not.
   */
  protected boolean location2() {
    // Get the part that is both in reference and modified 2.
    int refSkipLength = difference2.refBeginIdx - refEndIdx;
    if (refSkipLength < 0) {
      refSkipLength = 0;
    }
    // Report difference.
    refBeginIdx = refEndIdx + refSkipLength;
    refEndIdx = difference2.refEndIdx;
    // Modified1 matches the reference outside its differences, so its range has the same start
    // skip and length as the reference range.
    mod1BeginIdx = mod1EndIdx + refSkipLength;
    mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
    mod2BeginIdx = difference2.modBeginIdx;
    mod2EndIdx = difference2.modEndIdx;
    diffLocation = DifferenceLocation.Modified2;
    difference2 = null;
    return true;
  }

  /**
   * Reports differences about portions of an insertion, when the insertions in the 2 sequences have ranges sharing
   * common elements.
   * 
   * @return true if a difference has been reported, false if not.
   */
  protected boolean intersectingInsertions() {
    // The overlapping insertions are processed with a new differencer.
    if (insertionsCursor == null) {
      insertionsCursor = createInsertionsCursor();
      // Both insertions sit at the same reference index, so every part reported from them has an
      // empty reference range.
      refBeginIdx = refEndIdx = difference1.refBeginIdx;
      mod1EndIdx = difference1.modBeginIdx;
      mod2EndIdx = difference2.modBeginIdx;
      // Get to the first difference within insertions.
      insertionsCursor.searchNextDifference();
    }
    mod1BeginIdx = mod1EndIdx;
    mod2BeginIdx = mod2EndIdx;
    // If there is no more difference, the leftovers must also be reported.
    if (!insertionsCursor.hasFoundDifference()) {
      // The remaining ends of both insertions are identical; this closes both and drops the inner
      // cursor.
      mod1EndIdx = difference1.modEndIdx;
      mod2EndIdx = difference2.modEndIdx;
      diffLocation = DifferenceLocation.Reference;
      difference2 = null;
      difference1 = null;
      insertionsCursor = null;
      return true;
    }
    // If there is an identical part, it is reported as a reference difference.
    if (mod1EndIdx < difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex()) {
      mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex();
      mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedBeginIndex();
      diffLocation = DifferenceLocation.Reference;
      return true;
    }
    // When there is a difference, its location and range must be translated.
    mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceEndIndex();
    mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedEndIndex();
    // The inner cursor compares inserted1 (as its reference) against inserted2. Its insertions
    // exist only in modified2 and its deletions only in modified1; a replacement differs on both
    // sides.
    switch (insertionsCursor.getDifferenceNature()) {
      case Replacement:
        diffLocation = DifferenceLocation.All;
        break;
      case Insertion:
        diffLocation = DifferenceLocation.Modified2;
        break;
      case Deletion:
        diffLocation = DifferenceLocation.Modified1;
        break;
    }
    // If there are no more differences in child cursor and the current
    // differences' modifications have been fully considered, both insertions
    // are done.
    if (!insertionsCursor.searchNextDifference() && mod1EndIdx == difference1.modEndIdx) {
      difference2 = null;
      difference1 = null;
      insertionsCursor = null;
    }
    return true;
  }

  /**
   * Creates a sub-differencer to report differences about insertions.
   * 
   * @return the cursor of the newly created differencer.
   */
  protected DiffCursor createInsertionsCursor() {
    // Get the inserted part of modified 1.
    int insertion1Length = difference1.modEndIdx - difference1.modBeginIdx;
    @SuppressWarnings("unchecked")
    T[] inserted1 = ObjectArrays.newArray(modified1, insertion1Length);
    System.arraycopy(modified1, difference1.modBeginIdx, inserted1, 0, insertion1Length);
    // Get the inserted part of modified 2.
    int insertion2Length = difference2.modEndIdx - difference2.modBeginIdx;
    @SuppressWarnings("unchecked")
    T[] inserted2 = ObjectArrays.newArray(modified2, insertion2Length);
    System.arraycopy(modified2, difference2.modBeginIdx, inserted2, 0, insertion2Length);
    // Create the differencer, and return the cursor from this differencer.
    ArrayDifferencer<T> differencer = new ArrayDifferencerLongLcsLowMem<T>(inserted1, inserted2);
    return differencer.newDiffCursor();
  }

  /**
   * Reports differences about portions of a deletion, when the deletions in the 2 sequences have ranges sharing common
   * elements.
   * 
   * @return true if a difference has been reported, false if not.
   */
  protected boolean intersectingDeletions() {
    // If deletion 1 starts first and its part before deletion 2 is not reported yet...
    if (difference1.refBeginIdx < difference2.refBeginIdx && refEndIdx < difference2.refBeginIdx) {
      return deletion1FirstPart();
    }
    // If deletion 2 starts first and its part before deletion 1 is not reported yet...
    if (difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx) {
      return deletion2FirstPart();
    }
    // Middle part, common to both deletions.
    return deletionMiddlePart(Math.max(difference1.refBeginIdx, difference2.refBeginIdx), //
        Math.min(difference1.refEndIdx, difference2.refEndIdx));
  }

  /**
   * First part of deletion 1, produced for comparing diff 1 and diff 2 when deletion 1 starts first.
   * 
   * @return true
   */
  protected boolean deletion1FirstPart() {
    int refSkipLength = difference1.refBeginIdx - refEndIdx;
    if (refSkipLength < 0) {
      refSkipLength = 0;
    }
    refBeginIdx = refEndIdx + refSkipLength;
    // The leading part stops where deletion 2 starts. Modified 2 still holds these elements, so
    // its range has the reference length.
    refEndIdx = difference2.refBeginIdx;
    mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
    mod2BeginIdx = mod2EndIdx + refSkipLength;
    mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
    diffLocation = DifferenceLocation.Modified1;
    return true;
  }

  /**
   * First part of deletion 2, produced for comparing diff 1 and diff 2 when deletion 2 starts first.
   * 
   * @return true
   */
  protected boolean deletion2FirstPart() {
    int refSkipLength = difference2.refBeginIdx - refEndIdx;
    if (refSkipLength < 0) {
      refSkipLength = 0;
    }
    refBeginIdx = refEndIdx + refSkipLength;
    // The leading part stops where deletion 1 starts. Modified 1 still holds these elements, so
    // its range has the reference length.
    refEndIdx = difference1.refBeginIdx;
    mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;
    mod1BeginIdx = mod1EndIdx + refSkipLength;
    mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
    diffLocation = DifferenceLocation.Modified2;
    return true;
  }

  /**
   * Intersection of deletion 1 and deletion 2, produced for comparing diff 1 and diff 2 when they both are a deletion.
   * 
   * @param fromRefIdx
   *          the intersection begin index in reference array.
   * @param toRefIdx
   *          the intersection end index in reference array.
   * @return true
   */
  protected boolean deletionMiddlePart(int fromRefIdx, int toRefIdx) {
    refBeginIdx = fromRefIdx;
    refEndIdx = toRefIdx;
    // Both sides delete these elements, so both modified ranges are empty at their deletion
    // points.
    mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
    mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;
    diffLocation = DifferenceLocation.Reference;
    // Remove processed differences.
    if (difference1.refEndIdx == toRefIdx) {
      difference1 = null;
    }
    if (difference2.refEndIdx == toRefIdx) {
      difference2 = null;
    }
    return true;
  }

  /**
   * Reports differences when a deletion in one sequence and a change in the other sequence have ranges sharing common
   * elements.
   * 
   * @return true if a difference has been reported, false if not.
   */
  protected boolean intersectingChangeAndDeletion() {
    DifferenceNature nature1 = difference1.getDifferenceNature();
    // If deletion 1 starts first and its part before change 2 is not reported yet...
    if (nature1 == DifferenceNature.Deletion && difference1.refBeginIdx < difference2.refBeginIdx //
        && refEndIdx < difference2.refBeginIdx) {
      return deletion1FirstPart();
    }
    // If deletion 2 starts first and its part before change 1 is not reported yet...
    if (difference2.getDifferenceNature() == DifferenceNature.Deletion && //
        difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx) {
      return deletion2FirstPart();
    }
    // Remaining part. There is an identical part before the one conflicting.
    if (nature1 == DifferenceNature.Deletion) {
      int refSkip = difference2.refBeginIdx - refEndIdx;
      refBeginIdx = difference2.refBeginIdx;
      mod1BeginIdx = mod1EndIdx + refSkip;
      mod2BeginIdx = difference2.modBeginIdx;
    } else {
      int refSkip = difference1.refBeginIdx - refEndIdx;
      refBeginIdx = difference1.refBeginIdx;
      mod1BeginIdx = difference1.modBeginIdx;
      mod2BeginIdx = mod2EndIdx + refSkip;
    }
    return conflict();
  }

  /**
   * Reports differences about portions of a change, when the changes in the 2 sequences have ranges sharing common
   * elements.
   * 
   * @return true if a difference has been reported, false if not.
   */
  protected boolean intersectingChanges() {
    // Start at the first difference.
    int shift = difference2.refBeginIdx - difference1.refBeginIdx;
    // The later difference is aligned back to the earlier start. Its modified elements before its
    // own start equal the reference. Example: difference 1 at ref 3 and mod 5, difference 2 at ref
    // 5 and mod 9: shift 2 gives ref 3 and mod2 7.
    if (shift >= 0) {
      refBeginIdx = difference1.refBeginIdx;
      mod1BeginIdx = difference1.modBeginIdx;
      mod2BeginIdx = difference2.modBeginIdx - shift;
    } else {
      refBeginIdx = difference2.refBeginIdx;
      mod1BeginIdx = difference1.modBeginIdx + shift;
      mod2BeginIdx = difference2.modBeginIdx;
    }
    return conflict();
  }

  /**
   * Reports a change conflict, when differences of the two modified sequences are related to a same part of the
   * common reference sequence. The begin indexes must already be set; this method extends the end indexes over all
   * intersecting differences and computes the difference location.
   * 
   * @return true if a difference has been reported, false if not.
   */
  protected boolean conflict() {
    do {
      // Close the difference that ends first. If both end at the same
      // location, they form a single change.
      if (difference1.refEndIdx < difference2.refEndIdx) {
        refEndIdx = difference1.refEndIdx;
        mod1EndIdx = difference1.modEndIdx;
        difference1 = null;
      } else {
        // Equal ends close both differences in one change and end the loop.
        if (difference1.refEndIdx <= difference2.refEndIdx) {
          refEndIdx = difference1.refEndIdx;
          mod1EndIdx = difference1.modEndIdx;
          mod2EndIdx = difference2.modEndIdx;
          difference2 = null;
          difference1 = null;
          break;
        }
        refEndIdx = difference2.refEndIdx;
        mod2EndIdx = difference2.modEndIdx;
        difference2 = null;
      }
      // In this case we are trying to intersect difference1 with the following
      // difference in the sequence2.
      if (difference1 != null) {
        // A deletion that extends past the other difference stays pending with an empty modified 1
        // range. A later call reports its remainder from refEndIdx.
        if (difference1.getDifferenceNature() == DifferenceNature.Deletion) {
          mod1EndIdx = difference1.modBeginIdx;
          break;
        } else {
          // If there is no more difference in sequence2, or if the next one is
          // not intersecting with difference1...
          fetchDifference2();
          // A next difference 2 that starts inside difference 1 is chained into this conflict, and
          // the loop goes on until no overlap remains.
          if (difference2 == null || difference2.refBeginIdx >= difference1.refEndIdx) {
            // The enclosed part is identical.
            mod2EndIdx += difference1.refEndIdx - refEndIdx;
            // Intersection is finished.
            refEndIdx = difference1.refEndIdx;
            mod1EndIdx = difference1.modEndIdx;
            // Remaining part of difference1 cannot be covered next time.
            difference1 = null;
            break;
          }
        }
      } else {
        // Like a long deletion 1 above, the remainder of deletion 2 is left for a later call.
        if (difference2.getDifferenceNature() == DifferenceNature.Deletion) {
          mod2EndIdx = difference2.modBeginIdx;
          break;
        } else {
          // If there is no more difference in sequence1, or if the next one is
          // not intersecting with difference2...
          fetchDifference1();
          if (difference1 == null || difference1.refBeginIdx >= difference2.refEndIdx) {
            // The enclosed part is identical.
            mod1EndIdx += difference2.refEndIdx - refEndIdx;
            // Intersection is finished.
            refEndIdx = difference2.refEndIdx;
            mod2EndIdx = difference2.modEndIdx;
            // Remaining part of difference2 cannot be covered next time.
            difference2 = null;
            break;
          }
        }
      }
    } while (true);
    // Difference location.
    if (sameModifications()) {
      diffLocation = DifferenceLocation.Reference;
    } else if (noDifference1()) {
      diffLocation = DifferenceLocation.Modified2;
    } else if (noDifference2()) {
      diffLocation = DifferenceLocation.Modified1;
    } else {
      diffLocation = DifferenceLocation.All;
    }
    // A difference has been reported.
    return true;
  }

  /**
   * Checks whether the current ranges of modified 1 and modified 2 sequences are identical.
   * 
   * @return true if identical, false in other cases.
   */
  protected boolean sameModifications() {
    // Ranges are half open: the end index is exclusive and length is end minus begin.
    int length = mod1EndIdx - mod1BeginIdx;
    if (mod2EndIdx - mod2BeginIdx != length) {
      return false;
    }
    return sameSubSequences(modified1, mod1BeginIdx, modified2, mod2BeginIdx, length);
  }

  /**
   * Checks whether the current range of modified 1 sequence is identical to the current range of the reference
   * sequence.
   * 
   * @return true if identical, false in other cases.
   */
  protected boolean noDifference1() {
    int length = mod1EndIdx - mod1BeginIdx;
    if (refEndIdx - refBeginIdx != length) {
      return false;
    }
    return sameSubSequences(reference, refBeginIdx, modified1, mod1BeginIdx, length);
  }

  /**
   * Checks whether the current range of modified 2 sequence is identical to the current range of the reference
   * sequence.
   * 
   * @return true if identical, false in other cases.
   */
  protected boolean noDifference2() {
    int length = mod2EndIdx - mod2BeginIdx;
    if (refEndIdx - refBeginIdx != length) {
      return false;
    }
    return sameSubSequences(reference, refBeginIdx, modified2, mod2BeginIdx, length);
  }

  /**
   * Check whether two compared sub-sequences match. The checking is done with the differencer of this cursor.
   * 
   * @param cursorSequence
   *          : first element array to compare.
   * @param cursorBeginIdx
   *          : index of the cursorSequence's beginning element to compare.
   * @param seq
   *          : second element array to compare.
   * @param seqBeginIdx
   *          : index of the seq's beginning element to compare.
   * @param length
   *          : length of sub-sequences.
   * @return true if identical, false in other cases.
   */
  protected boolean sameSubSequences(T[] cursorSequence, int cursorBeginIdx, T[] seq, int seqBeginIdx, int length) {
    do {
      // A zero or negative length counts as a match. Elements are compared with the differencer's
      // sameElements, not with equals.
      if (length-- <= 0) {
        return true;
      }
    } while (differencer.sameElements(cursorSequence[cursorBeginIdx++], seq[seqBeginIdx++]));
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#hasFoundDifference()
   */
  public boolean hasFoundDifference() {
    if (diffLocation != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getDifferenceLocation()
   */
  public DifferenceLocation getDifferenceLocation() {
    return diffLocation;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getReferenceBeginIndex()
   */
  public int getReferenceBeginIndex() {
    return refBeginIdx;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getReferenceEndIndex()
   */
  public int getReferenceEndIndex() {
    return refEndIdx;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getDifferenceNature1()
   */
  public DifferenceNature getDifferenceNature1() {
    // When only modified 2 changed, side 1 is reported as Identical whatever its ranges are.
    if (diffLocation == DifferenceLocation.Modified2) {
      return DifferenceNature.Identical;
    }
    // An empty reference range means insertion and an empty modified range means deletion. This
    // holds for Reference and All locations too.
    return (refBeginIdx == refEndIdx ? DifferenceNature.Insertion : //
        (mod1BeginIdx == mod1EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement));
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getModified1BeginIndex()
   */
  public int getModified1BeginIndex() {
    return mod1BeginIdx;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getModified1EndIndex()
   */
  public int getModified1EndIndex() {
    return mod1EndIdx;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getDifferenceNature2()
   */
  public DifferenceNature getDifferenceNature2() {
    // When only modified 1 changed, side 2 is reported as Identical.
    if (diffLocation == DifferenceLocation.Modified1) {
      return DifferenceNature.Identical;
    }
    return (refBeginIdx == refEndIdx ? DifferenceNature.Insertion : //
        (mod2BeginIdx == mod2EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement));
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getModified2BeginIndex()
   */
  public int getModified2BeginIndex() {
    return mod2BeginIdx;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.util.diff.Diff3Cursor#getModified2EndIndex()
   */
  public int getModified2EndIndex() {
    return mod2EndIdx;
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // An empty string marks that no difference is current.
    if (diffLocation == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    switch (diffLocation) {
      // For Reference both sides are the same, so the side 2 description is printed after a
      // leading "1". Example: two elements replaced by three at index 4 gives "12-2+3@4".
      case Reference:
        builder.append("1");
        appendDifference2(builder);
        break;
      case Modified1:
        appendDifference1(builder);
        break;
      case Modified2:
        appendDifference2(builder);
        break;
      case All:
        // Example for a conflict: "!1-1+2@3 !2-1@3".
        builder.append("!");
        appendDifference1(builder);
        builder.append(" !");
        appendDifference2(builder);
        break;
    }
    return builder.toString();
  }

  /**
   * Appends the difference 1's description.
   * 
   * @param builder
   *          the dedicated string builder.
   */
  protected void appendDifference1(StringBuilder builder) {
    builder.append("1");
    switch (getDifferenceNature1()) {
      case Insertion:
        builder.append("+");
        builder.append(getModified1EndIndex() - getModified1BeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
      case Deletion:
        builder.append("-");
        builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
      case Replacement:
        builder.append("-");
        builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
        builder.append("+");
        builder.append(getModified1EndIndex() - getModified1BeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
    }
  }

  /**
   * Appends the difference 2's description.
   * 
   * @param builder
   *          the dedicated string builder.
   */
  protected void appendDifference2(StringBuilder builder) {
    builder.append("2");
    switch (getDifferenceNature2()) {
      case Insertion:
        builder.append("+");
        builder.append(getModified2EndIndex() - getModified2BeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
      case Deletion:
        builder.append("-");
        builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
      case Replacement:
        builder.append("-");
        builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
        builder.append("+");
        builder.append(getModified2EndIndex() - getModified2BeginIndex());
        builder.append("@");
        builder.append(getReferenceBeginIndex());
        break;
    }
  }

}

package com.ibm.pdp.util.diff;

/**
 * Implementation of diff cursor
 * <P>
 * 
 * @param <T> the compared objects type
 */
public class DiffCursorImpl<T>
    implements DiffCursor {

    /**
     * reference array, must be provided when class is instantiated
     */
    protected T[] reference;

    /**
     * modified array, must be provided when class is instantiated
     */
    protected T[] modified;

    /**
     * current position, it is the position of a difference or the position of the less significant difference after
     * the current index
     */
    protected int currentPosition;

    /**
     * Sorted set of differences
     */
    protected Difference[] differences;

    /*
     * If the cursor is not exactly in a difference, then the current index in the current array (ref or modified) must
     * be saved.
     */
    /**
     * The current index in reference array. The value is only relevant if the current position is not exactly in a
     * difference
     */
    protected int refIdx;

    /**
     * The current index in modified array. The value is only relevant if the current position is not exactly in a
     * difference
     */
    protected int modIdx;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

    /**
     * Constructor for a diff cursor
     * 
     * @param ref the reference array
     * @param mod the modified array
     * @param diff the differences
     */
    public DiffCursorImpl(T[] ref, T[] mod, Difference[] diff) {
        reference = ref;
        modified = mod;
        differences = diff;
        // -1 is ~0: the cursor starts between differences, before difference 0. A negative
        // position always stores ~(index of the next difference), and refIdx and modIdx are then
        // both 0 by default.
        currentPosition = -1;
    }

    /**
     * {@inheritDoc}
     */
    public DifferenceNature getDifferenceNature() {
        if (currentPosition < 0)
            return DifferenceNature.Identical;
        return differences[currentPosition].getDifferenceNature();
    }

    /**
     * {@inheritDoc}
     */
    public T[] getModified() {
        return modified;
    }

    /**
     * {@inheritDoc}
     */
    public int getModifiedBeginIndex() {
        // Between differences, begin and end are the same stored index, which describes an empty
        // region.
        return currentPosition >= 0 ? differences[currentPosition].getModifiedBeginIndex() : modIdx;
    }

    /**
     * {@inheritDoc}
     */
    public int getModifiedEndIndex() {
        return currentPosition >= 0 ? differences[currentPosition].getModifiedEndIndex() : modIdx;
    }

    /**
     * {@inheritDoc}
     */
    public T[] getReference() {
        return reference;
    }

    /**
     * {@inheritDoc}
     */
    public int getReferenceBeginIndex() {
        return currentPosition >= 0 ? differences[currentPosition].getReferenceBeginIndex() : refIdx;
    }

    /**
     * {@inheritDoc}
     */
    public int getReferenceEndIndex() {
        return currentPosition >= 0 ? differences[currentPosition].getReferenceEndIndex() : refIdx;
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasFoundDifference() {
        // Both a negative position and one equal to differences.length mean that the cursor is not
        // on a difference.
        if (currentPosition < 0 || currentPosition >= differences.length)
            return false;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean moveToReferenceIndex(int referenceIndex) {
        // The search range in the difference array is narrowed using the current position.
        if (referenceIndex <= 0)
            return moveToBegining();
        if (referenceIndex >= reference.length)
            return moveToEnd();
        if (currentPosition >= 0) {
            // if current position is within a difference, referenceIndex is only relevant in a region after the current
            // difference
            // otherwise it may be before or after current index
            if (referenceIndex > differences[currentPosition].getReferenceEndIndex())
                return moveToReferenceIndex(referenceIndex, currentPosition + 1, differences.length - 1);
            if (referenceIndex < differences[currentPosition].getReferenceBeginIndex())
                return moveToReferenceIndex(referenceIndex, 0, currentPosition - 1);
            // The index lies inside the current difference, so the cursor stays where it is.
            return true;
        } else {
            // if current position is not in a difference, refIdx and modIdx are relevant

            int nextPosition = ~currentPosition;

            // When nextPosition equals differences.length, the begin is reference.length, which is
            // never reached here because such indexes already went to moveToEnd.
            if (referenceIndex >= differenceRefBeginIdx(nextPosition))
                return moveToReferenceIndex(referenceIndex, nextPosition, differences.length - 1);
            // When nextPosition is 0, the previous end is taken as 0. The index is positive here,
            // so the search only runs when it truly lies at or before the previous difference.
            if (referenceIndex <= differenceRefEndIdx(nextPosition - 1)) // testing if referenceIndex is not after previous difference
                return moveToReferenceIndex(referenceIndex, 0, nextPosition - 1);

            // The index lies strictly between the previous and the next difference, so the
            // position keeps the same next difference and only the stored indexes change.
            modIdx = convertRefIdxToModIdx(referenceIndex, nextPosition);
            refIdx = referenceIndex;
            return false;
        }
    }

    /**
     * Move to the member of the reference array at the specified index, even if it is equal to the end position which
     * is not the index of a member<br>
     */
    protected boolean moveToReferenceIndex(int referenceIndex, int lowPosition, int highPosition) {
        currentPosition = differenceAtReferenceIndex(referenceIndex, lowPosition, highPosition);
        if (currentPosition >= 0)
            return true;
        // ~currentPosition is the next difference, whose begin indexes anchor the conversion.
        modIdx = convertRefIdxToModIdx(referenceIndex, ~currentPosition);
        refIdx = referenceIndex;
        return false;
    }

    /**
     * Find the index in modified array corresponding to the given index in reference array, non included in a
     * difference
     * 
     * @param refIdx the index in reference
     * @param nextPosition the next difference position if any, else the size of the array
     * @return the modified index
     */
    protected int convertRefIdxToModIdx(int refIdx, int nextPosition) {
        if (nextPosition == differences.length)
            return refIdx - reference.length + modified.length;
        Difference nextDiff = differences[nextPosition];
        // Between two differences, both arrays advance together, so the offset is constant. For
        // example, with the next difference at ref 10 and mod 12, ref 7 maps to mod 9.
        return refIdx - nextDiff.getReferenceBeginIndex() + nextDiff.getModifiedBeginIndex();

    }

    /**
     * move to beginning of reference array, modifications occurred at beginning
     * 
     * @return true if beginning is a difference
     */
    protected boolean moveToBegining() {
        // A difference starting at 0 takes precedence, so position 0 is selected rather than the
        // gap before it.
        if (differences.length > 0 && differences[0].getReferenceBeginIndex() == 0) {
            currentPosition = 0;
            return true;
        }
        modIdx = 0;
        refIdx = 0;
        currentPosition = -1;
        return false;
    }

    /**
     * move to end of reference array, modifications occurred at end
     * 
     * @return true if end is a difference
     */
    protected boolean moveToEnd() {
        // The last difference is selected only when it reaches the end of the reference array.
        if (differences.length > 0 && differences[differences.length - 1].getReferenceEndIndex() == reference.length) {
            currentPosition = differences.length - 1;
            return true;
        }
        refIdx = reference.length;
        modIdx = modified.length;
        // ~length means that the next difference would be one past the last one.
        currentPosition = ~differences.length; // no difference after the end
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean moveToModifiedIndex(int modifiedIndex) {
        // The search range in the difference array is narrowed using the current position.
        if (modifiedIndex <= 0)
            return moveToBegining();
        if (modifiedIndex >= modified.length)
            return moveToEnd();
        if (currentPosition >= 0) {
            // if current position is within a difference, modifiedIndex is only relevant in a region after the current
            // difference
            // otherwise it may be before or after current index
            if (modifiedIndex > differences[currentPosition].getModifiedEndIndex())
                return moveToModifiedIndex(modifiedIndex, currentPosition + 1, differences.length - 1);
            if (modifiedIndex < differences[currentPosition].getModifiedBeginIndex())
                return moveToModifiedIndex(modifiedIndex, 0, currentPosition - 1);
            return true;
        } else {
            // if current position is not in a difference, refIdx and modIdx are relevant

            int nextPosition = ~currentPosition;

            // This mirrors the reference-side narrowing. Modified indexes at or past the next
            // difference are searched forward.
            if (modifiedIndex >= differenceModBeginIdx(nextPosition))
                return moveToModifiedIndex(modifiedIndex, nextPosition, differences.length - 1);

            // When nextPosition is 0, the previous end is 0, and modifiedIndex is positive here.
            if (modifiedIndex <= differenceModEndIdx(nextPosition - 1)) // testing if modifiedIndex is not after previous difference
                return moveToModifiedIndex(modifiedIndex, 0, nextPosition - 1);

            // The index lies between the two neighbouring differences, so no search is needed.
            refIdx = convertModIdxToRefIdx(modifiedIndex, nextPosition);
            modIdx = modifiedIndex;
            return false;
        }
    }

    /**
     * Move to the member of the modified array at the specified index, even if it is equal to the end position which
     * is not the index of a member<br>
     */
    protected boolean moveToModifiedIndex(int modifiedIndex, int lowPosition, int highPosition) {
        currentPosition = differenceAtModifiedIndex(modifiedIndex, lowPosition, highPosition);
        if (currentPosition >= 0)
            return true;
        refIdx = convertModIdxToRefIdx(modifiedIndex, ~currentPosition);
        modIdx = modifiedIndex;
        return false;
    }

    /**
     * Find the index in reference array corresponding to the given index in modified array, non included in a
     * difference
     * 
     * @param modIdx the index in modified array
     * @param nextPosition the next difference position if any, else the size of the array
     * @return the reference index
     */
    protected int convertModIdxToRefIdx(int modIdx, int nextPosition) {
        if (nextPosition == differences.length)
            return modIdx - modified.length + reference.length;
        Difference nextDiff = differences[nextPosition];
        // This is the mirror of convertRefIdxToModIdx. For example, with the next difference at
        // mod 12 and ref 10, mod 9 maps to ref 7.
        return modIdx - nextDiff.getModifiedBeginIndex() + nextDiff.getReferenceBeginIndex();
    }

    /**
     * Return the begin index in reference of difference at given position
     * 
     * @param position the position of a difference, or the number of differences
     * @return the begin index in reference, or the reference array size if position is out of bound
     */
    protected int differenceRefBeginIdx(int position) {
        return position < differences.length ? differences[position].getReferenceBeginIndex() : reference.length;
    }

    /**
     * Return the end index in reference of difference at given position
     * 
     * @param position the position of a difference
     * @return the end index in reference, or 0
     */
    protected int differenceRefEndIdx(int position) {
        return position >= 0 ? differences[position].getReferenceEndIndex() : 0;
    }

    /**
     * Return the begin index in modified of difference at given position
     * 
     * @param position the position of a difference, or the number of differences
     * @return the begin index in modified, or the modified array size if position is out of bound
     */
    protected int differenceModBeginIdx(int position) {
        return position < differences.length ? differences[position].getModifiedBeginIndex() : modified.length;
    }

    /**
     * Return the end index in modified of difference at given position
     * 
     * @param position the position of a difference
     * @return the end index in modified, or 0
     */
    protected int differenceModEndIdx(int position) {
        return position >= 0 ? differences[position].getModifiedEndIndex() : 0;
    }

    /**
     * {@inheritDoc}
     */
    public boolean searchNextDifference() {
        if (currentPosition < 0) { // if current position is not in a difference
            // This turns ~next back into next. When no difference follows, the cursor is left
            // between differences, at the end of both arrays.
            currentPosition = ~currentPosition;
            if (currentPosition < differences.length)
                return true;
            refIdx = reference.length;
            modIdx = modified.length;
            currentPosition = ~differences.length;
            return false;
        }
        // if current position is in a difference
        if (currentPosition < differences.length && ++currentPosition < differences.length)
            return true;
        refIdx = reference.length;
        modIdx = modified.length;
        currentPosition = ~differences.length;
        return false;
    }

    /**
     * Find position of difference of which the reference region includes the index. Return a negative value if
     * referenceIndex is not in a difference.
     * 
     * @param referenceIndex the index to find
     * @param low the lower position
     * @param high the higher position
     * @return position of difference, or ~position next difference, or position at end + 1 if not found
     */
    protected int differenceAtReferenceIndex(int referenceIndex, int low, int high) {
        while (true) {
            if (low > high)
                return ~low;
            // The differences must be sorted and non-overlapping, or this binary search misses
            // matches. A miss returns ~low, the index of the first difference after the index, so
            // callers can recover it with ~.
            int middle = (low + high) >> 1;
            Difference middleDiff = differences[middle];
            // Both bounds are inclusive. An index equal to a difference's end, or an insertion
            // whose begin equals its end, counts as inside that difference.
            if (middleDiff.getReferenceEndIndex() < referenceIndex)
                low = middle + 1;
            else if (middleDiff.getReferenceBeginIndex() <= referenceIndex)
                return middle;
            else
                high = middle - 1;
        }
    }

    /**
     * Find position of difference of which the modified region includes the index. Return a negative value if
     * modifiedIndex is not in a difference.
     * 
     * @param modifiedIndex the index to find
     * @param low the lower position
     * @param high the higher position
     * @return position of difference, or ~position next difference, or position at end + 1 if not found
     */
    protected int differenceAtModifiedIndex(int modifiedIndex, int low, int high) {
        while (true) {
            if (low > high)
                return ~low;
            int middle = (low + high) >> 1;
            Difference middleDiff = differences[middle];
            // The same inclusive-bounds rule applies here, on the modified side.
            if (middleDiff.getModifiedEndIndex() < modifiedIndex)
                low = middle + 1;
            else if (middleDiff.getModifiedBeginIndex() <= modifiedIndex)
                return middle;
            else
                high = middle - 1;
        }
    }

    /**
     * @return return a string describing current position (may be unusual)
     */
    public String toString() {
        // A cursor between differences prints as an empty string.
        if (!hasFoundDifference())
            return "";
        StringBuilder builder = new StringBuilder();
        appendDifference(builder);
        return builder.toString();
    }

    /**
     * Append a difference of returned by this cursor to a StringBuilder
     * 
     * @param builder the builder receiving the description
     */
    protected void appendDifference(StringBuilder builder) {
        switch (getDifferenceNature()) {
        case Insertion:
            builder.append("+");
            // Insertion is written as count@reference position. For example, 3 inserted members at
            // ref 5 give "+3@5".
            builder.append(getModifiedEndIndex() - getModifiedBeginIndex());
            builder.append("@");
            builder.append(getReferenceBeginIndex());
            break;
        case Deletion:
            // Deletion is written as count@reference position. For example, 2 deleted members at
            // ref 4 give "-2@4".
            builder.append("-");
            builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
            builder.append("@");
            builder.append(getReferenceBeginIndex());
            break;
        case Replacement:
            // Replacement gives both lengths. For example, 2 members replaced by 4 at ref 7 give
            // "-2+4@7".
            builder.append("-");
            builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
            builder.append("+");
            builder.append(getModifiedEndIndex() - getModifiedBeginIndex());
            builder.append("@");
            builder.append(getReferenceBeginIndex());
            break;
        // Identical (between differences) appends nothing.
        default:
            break;
        }
    }
}

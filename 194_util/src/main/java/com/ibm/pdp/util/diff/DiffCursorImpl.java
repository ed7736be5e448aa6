/*
 * Walks an ordered array of Difference ranges between a reference and a modified array, either
 * stepping forward one difference at a time or jumping to a given index in either array. A single
 * int, currentPosition, holds the state: 0 to differences.length - 1 means the cursor is on that
 * difference, a negative value is the bitwise complement of the next difference's position when
 * the cursor sits in an identical stretch, and differences.length means it stepped past the last
 * one. While off a difference, refIdx and modIdx hold the matching index pair, and the getters
 * return them in place of a difference's bounds. Index jumps first compare with the current or
 * neighbouring difference to narrow the range, then binary search it, so the differences must be
 * in increasing index order.
 */
package com.ibm.pdp.util.diff;

public class DiffCursorImpl<T> implements DiffCursor
{
    // ==============================================================
    // STATIC INFORMATION
    // ==============================================================
    /**
     * Copyright
     */
    static public final String copyright = "Licensed Materials - Property of Northwind Labs\n5724-T07\n(C) Copyright Northwind Labs 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";

    /**
     * Array reference
     */
    protected T[] reference;
    /**
     * Array modified compared to reference
     */
    protected T[] modified;
    /**
     * Position in difference array
     */
    protected int currentPosition;
    /**
     * Array difference detailing how modified diff from reference
     */
    protected Difference[] differences;
    /**
     * Reference index when no difference is on focus
     */
    protected int refIdx;
    /**
     * Modified index when no difference is on focus
     */
    protected int modIdx;

    // ==================== CONSTRUCTION ===================
    /**
     * Constructor
     */
    public DiffCursorImpl(T[] ref, T[] mod, Difference[] diff)
    {
        reference = ref;
        modified = mod;
        differences = diff;
        // -1 is ~0: the cursor starts in the identical stretch before the first difference, so the
        // first searchNextDifference lands on position 0.
        currentPosition = -1;
    }

    // =========================================================================================================
    // INFORMATION ON THE MAIN DIFFERENCE (THE ONE AT CURRENT POSITION)
    // =========================================================================================================

    @Override
    public DifferenceNature getDifferenceNature()
    {
        if (hasFoundDifference())
        {
            return differences[currentPosition].getDifferenceNature();
        }
        // Off a difference the cursor reports Identical rather than failing.
        return DifferenceNature.Identical;
    }

    public T[] getModified()
    {
        return modified;
    }

    @Override
    public int getModifiedBeginIndex()
    {
        // Off a difference, begin and end are both modIdx, an empty range at the cursor's current
        // point.
        return hasFoundDifference() ? differences[currentPosition].getModifiedBeginIndex() : modIdx;
    }

    @Override
    public int getModifiedEndIndex()
    {
        return hasFoundDifference() ? differences[currentPosition].getModifiedEndIndex() : modIdx;
    }

    public T[] getReference()
    {
        return reference;
    }

    @Override
    public int getReferenceBeginIndex()
    {
        return hasFoundDifference() ? differences[currentPosition].getReferenceBeginIndex() : refIdx;
    }

    @Override
    public int getReferenceEndIndex()
    {
        return hasFoundDifference() ? differences[currentPosition].getReferenceEndIndex() : refIdx;
    }

    @Override
    public boolean hasFoundDifference()
    {
        // Both a negative complement and differences.length count as off a difference.
        if (currentPosition >= 0 && currentPosition < differences.length)
        {
            return true;
        }
        return false;
    }

    // ========================================================================================================
    // NAVIGATION
    // ========================================================================================================

    // ==================== USER METHODS ===================

    /**
     * Moves to the given reference index, searching first around the current position
     */
    @Override
    public boolean moveToReferenceIndex(int referenceIndex)
    {
        // Indexes at or below 0 and at or past the array length are clamped to the two ends, so
        // later code only sees indexes strictly inside the reference.
        if (referenceIndex <= 0)
        {
            return moveToBegining();
        }
        if (referenceIndex >= reference.length)
        {
            return moveToEnd();
        }
        if (hasFoundDifference())
        // currently on focus
        {
            // An index equal to the end still counts as inside, matching the binary search, which
            // holds a difference for any index from its begin to its end inclusive.
            if (referenceIndex > differences[currentPosition].getReferenceEndIndex()) // differences are ordered
            {
                return moveToReferenceIndex(referenceIndex, currentPosition + 1, differences.length - 1);
            }
            else if (referenceIndex < differences[currentPosition].getReferenceBeginIndex())
            {
                return moveToReferenceIndex(referenceIndex, 0, currentPosition - 1);
            }
            return true;
        }
        // not on focus
        int nextPosition = currentPosition < 0 ? ~currentPosition : differences.length;
        // nextPosition is the first difference after the current stretch, or differences.length
        // after stepping past the end; indexes at or beyond its begin are searched rightwards,
        // indexes at or before the previous difference's end leftwards, with the sentinel helpers
        // standing in for missing neighbours.
        if (referenceIndex >= differenceRefBeginIdx(nextPosition))
        {
            return moveToReferenceIndex(referenceIndex, nextPosition, differences.length - 1);
        }
        else if (referenceIndex <= differenceRefEndIdx(nextPosition - 1))
        {
            return moveToReferenceIndex(referenceIndex, 0, nextPosition - 1);
        }
        // Otherwise the index lies in the same identical stretch, so only the index pair changes
        // and currentPosition keeps its value.
        modIdx = convertRefIdxToModIdx(referenceIndex, nextPosition);
        refIdx = referenceIndex;
        return false;
    }

    /**
     * On a miss, currentPosition keeps the negative complement of the insertion position, which is
     * the encoding for sitting before that difference, and the index pair is recorded.
     */
    protected boolean moveToReferenceIndex(int referenceIndex, int lowPosition, int highPosition)
    {
        currentPosition = differenceAtReferenceIndex(referenceIndex, lowPosition, highPosition);
        if (currentPosition >= 0)
        {
            return true;
        }
        modIdx = convertRefIdxToModIdx(referenceIndex, ~currentPosition);
        refIdx = referenceIndex;
        return false;
    }

    /**
     * @return Corresponding index in the modified array to the given reference index.
     *         <p>
     *         Given the reference index lies outside any difference, before the difference at nextPosition.
     */
    protected int convertRefIdxToModIdx(int refIdx, int nextPosition)
    {
        if (nextPosition == differences.length)
        {
            // With no later difference the stretch runs to the end of both arrays, so offsets come
            // from the ends: with a reference of 20 and a modified of 18, reference index 15 maps
            // to 13.
            return refIdx - reference.length + modified.length;
        }
        Difference nextDiff = differences[nextPosition];
        // Elements in the stretch are identical, so the distance to the next difference is the
        // same in both arrays: next difference R[10,12] M[8,8] maps reference 7 to 5.
        return refIdx - nextDiff.getReferenceBeginIndex() + nextDiff.getModifiedBeginIndex();
    }

    protected boolean moveToBegining()
    {
        // A difference starting at index 0 becomes the position; otherwise the cursor sits before
        // difference 0 with both indexes at 0.
        if (differences.length > 0 && differences[0].getReferenceBeginIndex() == 0)
        {
            currentPosition = 0;
            return true;
        }
        modIdx = 0;
        refIdx = 0;
        currentPosition = -1;
        return false;
    }

    protected boolean moveToEnd()
    {
        // A difference ending at the reference length becomes the position; otherwise the cursor
        // sits after all differences with both indexes at the array lengths.
        if (differences.length > 0 && differences[differences.length - 1].getReferenceEndIndex() == reference.length)
        {
            currentPosition = differences.length - 1;
            return true;
        }
        refIdx = reference.length;
        modIdx = modified.length;
        // Stored as ~differences.length, so a following searchNextDifference flips it to
        // differences.length and returns false.
        currentPosition = ~differences.length;
        return false;
    }

    /**
     * Moves to the given modified index, searching first around the current position
     */
    @Override
    public boolean moveToModifiedIndex(int modifiedIndex)
    {
        // Mirrors moveToReferenceIndex on the modified side; the clamps share moveToBegining and
        // moveToEnd, which set both indexes together.
        if (modifiedIndex <= 0)
        {
            return moveToBegining();
        }
        if (modifiedIndex >= modified.length)
        {
            return moveToEnd();
        }
        if (hasFoundDifference())
        // currently on focus
        {
            if (modifiedIndex > differences[currentPosition].getModifiedEndIndex()) // modified are ordered
            {
                return moveToModifiedIndex(modifiedIndex, currentPosition + 1, differences.length - 1);
            }
            else if (modifiedIndex < differences[currentPosition].getModifiedBeginIndex())
            {
                return moveToModifiedIndex(modifiedIndex, 0, currentPosition - 1);
            }
            return true;
        }
        // not on focus
        int nextPosition = currentPosition < 0 ? ~currentPosition : differences.length;
        if (modifiedIndex >= differenceModBeginIdx(nextPosition))
        {
            return moveToModifiedIndex(modifiedIndex, nextPosition, differences.length - 1);
        }
        else if (modifiedIndex <= differenceModEndIdx(nextPosition - 1))
        {
            return moveToModifiedIndex(modifiedIndex, 0, nextPosition - 1);
        }
        refIdx = convertModIdxToRefIdx(modifiedIndex, nextPosition);
        modIdx = modifiedIndex;
        return false;
    }

    protected boolean moveToModifiedIndex(int modifiedIndex, int lowPosition, int highPosition)
    {
        currentPosition = differenceAtModifiedIndex(modifiedIndex, lowPosition, highPosition);
        if (currentPosition >= 0)
        {
            return true;
        }
        // On a miss the reference index is derived from the insertion position by
        // convertModIdxToRefIdx.
        refIdx = convertModIdxToRefIdx(modifiedIndex, ~currentPosition);
        modIdx = modifiedIndex;
        return false;
    }

    /**
     * @return Corresponding index in the reference array to the given modified index.
     *         <p>
     *         Given the modified index lies outside any difference, before the difference at nextPosition.
     */
    protected int convertModIdxToRefIdx(int modIdx, int nextPosition)
    {
        if (nextPosition == differences.length)
        {
            // Same arithmetic as convertRefIdxToModIdx with the two arrays swapped.
            return modIdx - modified.length + reference.length;
        }
        Difference nextDiff = differences[nextPosition];
        return modIdx - nextDiff.getModifiedBeginIndex() + nextDiff.getReferenceBeginIndex();
    }

    protected int differenceRefBeginIdx(int position)
    {
        // Returns reference.length when position is differences.length, giving the stretch after
        // the last difference a right bound.
        return position < differences.length ? differences[position].getReferenceBeginIndex() : reference.length;
    }

    protected int differenceRefEndIdx(int position)
    {
        // Returns 0 when position is -1, giving the stretch before the first difference a left
        // bound.
        return position >= 0 ? differences[position].getReferenceEndIndex() : 0;
    }

    protected int differenceModBeginIdx(int position)
    {
        // Same sentinels as the reference helpers, taken from the modified array.
        return position < differences.length ? differences[position].getModifiedBeginIndex() : modified.length;
    }

    protected int differenceModEndIdx(int position)
    {
        return position >= 0 ? differences[position].getModifiedEndIndex() : 0;
    }

    @Override
    public boolean searchNextDifference()
    {
        if (currentPosition < 0)
        {
            // Flipping all bits undoes the complement and gives the next difference's position;
            // from the initial -1 this is 0.
            currentPosition ^= 0xFFFFFFFF;
            if (currentPosition < differences.length)
            {
                return true;
            }
            return false;
        }
        // On a difference, step to the next one; once at differences.length the cursor stays there
        // and keeps returning false.
        if (currentPosition < differences.length)
        {
            currentPosition++;
            if (currentPosition < differences.length)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    // =========================================================================================================
    // ALLOW FIND DIFFERENCES (usable by user and other methods)
    // =========================================================================================================

    /**
     * Binary search for the position of the difference holding the given reference index between positions low and
     * high; returns the complement of the insertion position when none holds it
     */
    protected int differenceAtReferenceIndex(int referenceIndex, int low, int high)
    {
        while (low <= high)
        {
            int middle = (low + high) >> 1;
            Difference middleDiff = differences[middle];

            // Ranges are matched inclusive of their end, so an insertion whose begin equals its
            // end is found at that index.
            if (middleDiff.getReferenceEndIndex() < referenceIndex)
            {
                low = middle + 1;
            }
            else if (middleDiff.getReferenceBeginIndex() <= referenceIndex)
            {
                return middle;
            }
            else
            {
                high = middle - 1;
            }
        }
        // Example with R[2,4] and R[8,9], index 6: middle 0 ends at 4 so low becomes 1; middle 1
        // begins at 8 so high becomes 0; the result ~1 = -2 tells callers the index lies before
        // position 1.
        return ~low;
    }

    /**
     * Binary search for the position of the difference holding the given modified index between positions low and
     * high; returns the complement of the insertion position when none holds it
     */
    protected int differenceAtModifiedIndex(int modifiedIndex, int low, int high)
    {
        while (low <= high)
        {
            int middle = (low + high) >> 1;
            Difference middleDiff = differences[middle];

            if (middleDiff.getModifiedEndIndex() < modifiedIndex)
            {
                low = middle + 1;
            }
            else if (middleDiff.getModifiedBeginIndex() <= modifiedIndex)
            {
                return middle;
            }
            else
            {
                high = middle - 1;
            }
        }
        // Same encoding: a negative result is the complement of the position where the modified
        // index would be inserted.
        return ~low;
    }

    // ==============================================================================================
    // RENDERING
    // ==============================================================================================

    @Override
    public String toString()
    {
        if (!hasFoundDifference())
        {
            // Off a difference the text is empty.
            return "";
        }
        StringBuilder builder = new StringBuilder();
        appendDifference(builder);
        return builder.toString();
    }

    protected void appendDifference(StringBuilder builder)
    {
        // Sizes come first, then '@' and the reference begin: R[3,5] M[3,6] gives -2+3@3, R[5,7]
        // M[4,4] gives -2@5.
        switch(getDifferenceNature())
        {
        case Insertion:
            builder.append('+');
            builder.append(getModifiedEndIndex() - getModifiedBeginIndex());
            builder.append('@');
            builder.append(getReferenceBeginIndex());
            break;

        case Deletion:
            builder.append('-');
            builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
            builder.append('@');
            builder.append(getReferenceBeginIndex());
            break;
            
        case Replacement:
            builder.append('-');
            builder.append(getReferenceEndIndex() - getReferenceBeginIndex());
            builder.append('+');
            builder.append(getModifiedEndIndex() - getModifiedBeginIndex());
            builder.append('@');
            builder.append(getReferenceBeginIndex());
            break;

        // A difference with both ranges empty reports Identical and appends nothing.
        default:
            // nothing to do
        }
    }

}

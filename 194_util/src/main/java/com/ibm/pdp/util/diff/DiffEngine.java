package com.ibm.pdp.util.diff;

/**
 * Base class for diff modules
 */
public abstract class DiffEngine
{
    /**
     * Copyright
     */
    static public final String copyright = "Licensed Materials - Property of Northwind Labs\n5724-T07\n(C) Copyright Northwind Labs 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";

    /**
     * Constant value to avoid creating new Difference objects everytimme a diff module runs on identical arrays
     */
    protected static final Difference[] NoDifference = new Difference[0];

    /**
     * Indicate if the elements of the right array at the given indexes are equal.
     * <p>
     * 
     * @param idx1
     *            Index on the right array
     * @param idx2
     *            Index on the right array
     * @return Returns true if the elements at the given indexes are equal
     */
    protected abstract boolean rightElementsEqual(int idx1, int idx2);

    /**
     * Indicate if the elements of the left array at the given indexes are equal.
     * <p>
     * 
     * @param idx1
     *            Index on the left array
     * @param idx2
     *            Index on the left array
     * @return Returns true if the elements at the given indexes are equal
     */
    protected abstract boolean leftElementsEqual(int idx1, int idx2);

    /**
     * Hash code of the left element at the given index
     * <p>
     * 
     * @param idx
     *            Index on the left array
     * @return Returns the hash code of the element at the given index
     */
    protected abstract int leftElementHashCode(int idx);

    /**
     * Hash code of the right element at the given index
     * <p>
     * 
     * @param idx
     *            Index on the right array
     * @return Returns the hash code of the element at the given index
     */
    protected abstract int rightElementHashCode(int idx);

    /**
     * Indicate if the elements at the given indexes are equal.
     * <p>
     * 
     * @param leftIdx
     *            Index on the left array
     * @param rightIdx
     *            Index on the right array
     * @return Returns true if the elements at the given indexes are equal
     */
    protected abstract boolean elementsEqual(int leftIdx, int rightIdx);

    /**
     * Method that implements the way to compute differences between two arrays of elements
     * <p>
     * 
     * @return Returns an array of differences
     */
    public abstract Difference[] computeDifferences();

    /**
     * @param leftBeginIdx
     *            Begin index of the focus on the left array
     * @param leftEndIdx
     *            End index of the focus on the left array
     * @param rightBeginIdx
     *            Begin index of the focus on the righ array
     * @param rightEndIdx
     *            End index of the focus on the right array
     * @return Returns an array of differences between left array hosting elements between the two left given indexes and
     *         right array hosting elements between the two right given indexes
     * @see #computeDifferences()
     */
    public Difference[] computeDifferences(int leftBeginIdx, int leftEndIdx, int rightBeginIdx, int rightEndIdx)
    {
        // Ranges are half-open. The common prefix and suffix are stripped before
        // computeDifferencesStripped runs on what is left.
        int leftLength = leftEndIdx - leftBeginIdx;
        int rightLength = rightEndIdx - rightBeginIdx;

        // When one range is empty the whole other range is a single insertion or deletion; two
        // empty ranges give no difference.
        if (leftLength == 0)
        {
            if (rightLength == 0)
            { // no differences are left
                return NoDifference;
            }
            else
            {
                return new Difference[]{new Difference(leftBeginIdx, leftEndIdx, rightBeginIdx, rightEndIdx)};
            }
        }
        else if (rightLength == 0) // implies leftLength > 0
        {
            return new Difference[]{new Difference(leftBeginIdx, leftEndIdx, rightBeginIdx, rightEndIdx)};
        }
        else if (leftLength <= rightLength)
        {
            // strip the common prefix, then the common suffix
            do
            {
                if (!elementsEqual(leftBeginIdx, rightBeginIdx))
                {
                    do
                    {
                        if (!elementsEqual(leftEndIdx - 1, rightEndIdx - 1))
                        {
                            // Here both ranges are non-empty and their first and last elements
                            // differ.
                            return computeDifferencesStripped(leftBeginIdx, leftEndIdx, rightBeginIdx, rightEndIdx);
                        }
                        --rightEndIdx;
                    }
                    while (--leftEndIdx != leftBeginIdx);
                    // The suffix consumed the rest of left, so what remains of right is an
                    // insertion at leftBeginIdx.
                    return leftInRightExtremities(leftBeginIdx, rightBeginIdx, rightEndIdx);
                }
                ++rightBeginIdx;
            }
            while (++leftBeginIdx != leftEndIdx);
            // The prefix consumed all of left, so the rest of right is an insertion at its end.
            return leftInRightExtremities(leftBeginIdx, rightBeginIdx, rightEndIdx);
        }
        else
        {
            // strip the common prefix, then the common suffix
            while (elementsEqual(leftBeginIdx, rightBeginIdx))
            {
                ++leftBeginIdx;
                // Right is the shorter range here, so its exhaustion ends prefix stripping.
                if (++rightBeginIdx == rightEndIdx)
                {
                    return rightInLeftExtremities(leftBeginIdx, leftEndIdx, rightBeginIdx);
                }
            }
            // Suffix stripping stops at rightBeginIdx, so it never re-consumes the stripped
            // prefix.
            do
            {
                if (!elementsEqual(leftEndIdx - 1, rightEndIdx - 1))
                {
                    return computeDifferencesStripped(leftBeginIdx, leftEndIdx, rightBeginIdx, rightEndIdx);
                }
                --leftEndIdx;
            }
            while (--rightEndIdx != rightBeginIdx);
            return rightInLeftExtremities(leftBeginIdx, leftEndIdx, rightBeginIdx);
        }
    }

    /**
     * @return Returns an array of differences concerning and array including all the elements in between the given
     *         position (left) and the given extremities on the other array (right)
     */
    protected Difference[] leftInRightExtremities(int leftIdx, int rightBeginIdx, int rightEndIdx)
    {
        // An empty remaining range means the arrays matched completely.
        if (rightBeginIdx == rightEndIdx)
        {
            return NoDifference;
        }
        return new Difference[]{new Difference(leftIdx, leftIdx, rightBeginIdx, rightEndIdx)};
    }

    /**
     * @return Returns an array of differences concerning and array including all the elements in between the given
     *         extremities on the left array and the given position (right)
     */
    protected Difference[] rightInLeftExtremities(int leftBeginIdx, int leftEndIdx, int rightIdx)
    {
        if (leftBeginIdx == leftEndIdx)
        {
            return NoDifference;
        }
        return new Difference[]{new Difference(leftBeginIdx, leftEndIdx, rightIdx, rightIdx)};
    }

    /**
     * @return Conversion of given indexes into a Difference array according to differencer concrete implementation
     */
    protected Difference[] computeDifferencesStripped(int leftBeginIdx, int leftEndIdx, int rightBeginIdx, int rightEndIdx)
    {
        int leftLength = leftEndIdx - leftBeginIdx;
        int rightLength = rightEndIdx - rightBeginIdx;

        // A single element on one side can be solved by a plain scan; a 1 to 1 case is already a
        // replacement.
        if (leftLength == 1)
        {
            if (rightLength == 1)
            { // already simplified: returns simple replacement
                return new Difference[]{new Difference(leftBeginIdx, leftEndIdx, rightBeginIdx, rightEndIdx)};
            }
            else
            { // must be simplified
                return computeDifferencesStrippedUniqLeft(leftBeginIdx, rightBeginIdx, rightEndIdx);
            }
        }
        else
        { // leftLength != 1
            if (rightLength == 1)
            { // must be simplified
                return computeDifferencesStrippedUniqRight(leftBeginIdx, leftEndIdx, rightBeginIdx);
            }
        }
        // Reached only when both ranges hold at least 2 elements.
        return computeDifferencesReduced(leftBeginIdx, leftEndIdx, rightBeginIdx, rightEndIdx);
    }

    /**
     * Computation specific to the concrete differencer, used when neither range holds a single element
     * 
     * @return Conversion of given indexes into a Difference array according to differencer concrete implementation
     */
    protected abstract Difference[] computeDifferencesReduced(int leftBeginIdx, int leftEndIdx, int rightBeginIdx, int rightEndIdx);

    /**
     * @return Returns a difference between left array (left) and right array (right)
     */
    protected Difference[] computeDifferencesStrippedUniqLeft(int leftIdx, int rightBeginIdx, int rightEndIdx)
    {
        // The first right element equal to the left one splits the range into an insertion before
        // it and an insertion after it. Example: left [x] at 4, right [a,x,b] at 4..7 gives R[4,4]
        // M[4,5] and R[5,5] M[6,7].
        int leftEndIdx = leftIdx+1;
        for (int rightIdx=rightBeginIdx; rightIdx<rightEndIdx; ++rightIdx)
        {
            if (elementsEqual(leftIdx, rightIdx))
            {
                return new Difference[]{new Difference(leftIdx, leftIdx, rightBeginIdx, rightIdx), 
                                              new Difference(leftEndIdx, leftEndIdx, rightIdx+1, rightEndIdx)};
            }
        }
        // With no equal element the whole range is one replacement.
        return new Difference[]{new Difference(leftIdx, leftEndIdx, rightBeginIdx, rightEndIdx)};
    }

    /**
     * @return Returns a difference between left array (left) and right array (right)
     */
    protected Difference[] computeDifferencesStrippedUniqRight(int leftBeginIdx, int leftEndIdx, int rightIdx)
    {
        // Mirror of computeDifferencesStrippedUniqLeft: a match splits the left range into two
        // deletions around it.
        int rightEndIdx = rightIdx+1;
        for (int leftIdx=leftBeginIdx; leftIdx<leftEndIdx; ++leftIdx)
        {
            if (elementsEqual(leftIdx, rightIdx))
            {
                return new Difference[]{new Difference(leftBeginIdx, leftIdx, rightIdx, rightIdx), 
                                              new Difference(leftIdx+1, leftEndIdx, rightEndIdx, rightEndIdx)};
            }
        }
        return new Difference[]{new Difference(leftBeginIdx, leftEndIdx, rightIdx, rightEndIdx)};
    }

}// end DiffEngine

package com.ibm.pdp.util.diff;

/**
 * A class describing the differences between an element array named reference and an element array named modified
 * compared to the reference.
 * <p>
 * The reference and modified arrays are not hold in this class but a differencer may hold it and all these
 * differences.
 */
public class Difference
{
    // =============================================================================================
    //
    // STATIC VALUES
    //
    // =============================================================================================
    /**
     * Copyright
     */
    static public final String copyright = "Licensed Materials - Property of Northwind Labs\n5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";

    /**
     * Index of the element of reference array the element in front of which the difference is located.
     * <p>
     * Used internally and exposed for inheriting classes.
     */
    public int refBeginIdx;
    /**
     * Index of the element of reference array the element behind which the difference is located.
     * <p>
     * Used internally and exposed for inheriting classes.
     */
    public int refEndIdx;

    /**
     * Index of the element of the modified array the element in front of which the difference is located.
     * <p>
     * Used internally and exposed for inheriting classes.
     */
    public int modBeginIdx;
    /**
     * Index of the element of the modified array the element behind which the difference is located.
     * <p>
     * Used internally and exposed for inheriting classes.
     */
    public int modEndIdx;

    // =================================================================================================================
    //
    // CONSTRUCTION
    //
    // =================================================================================================================

    /**
     * Creates a difference with all indexes at 0
     */
    public Difference()
    {
        // nothing to do
    }

    /**
     * Creates a difference using given information
     * <p>
     * 
     * @param referenceBeginIndex
     *            Begin index of this difference in the reference array
     * @param referenceEndIndex
     *            End index of this difference in the reference array
     * @param modifiedBeginIndex
     *            Begin index of this difference in the modified array
     * @param modifiedEndIndex
     *            End index of this difference in the modified array
     */
    public Difference(int referenceBeginIndex, int referenceEndIndex, int modifiedBeginIndex, int modifiedEndIndex)
    {
        // The indexes are stored as given, with no check that begin <= end.
        refBeginIdx = referenceBeginIndex;
        refEndIdx = referenceEndIndex;
        modBeginIdx = modifiedBeginIndex;
        modEndIdx = modifiedEndIndex;
    }

    // ===================================================================================================
    //
    // READ
    //
    // ===================================================================================================

    /**
     * @return Number of elements concerned by the difference in the reference array
     */
    public int getReferenceLength()
    {
        // Indexes are half-open, so R[2,5] covers 3 elements.
        return refEndIdx-refBeginIdx;
    }

    /**
     * @return Index on the reference array at begin of the difference
     */
    public int getReferenceBeginIndex()
    {
        return refBeginIdx;
    }

    /**
     * @return Index on the reference array at end of the difference (exclusive)
     */
    public int getReferenceEndIndex()
    {
        return refEndIdx;
    }

    /**
     * @return Number of elements concerned by the difference in the modified array
     */
    public int getModifiedLength()
    {
        return modEndIdx-modBeginIdx;
    }

    /**
     * @return Index on the modified array at begin of the difference
     */
    public int getModifiedBeginIndex()
    {
        return modBeginIdx;
    }

    /**
     * @return Index on the modified array at end of the difference (exclusive)
     */
    public int getModifiedEndIndex()
    {
        return modEndIdx;
    }

    // ===================================================================================================
    //
    // INFORMATION.
    //
    // ===================================================================================================

    /**
     * @return True if the difference is an insertion in the modifier document
     */
    public boolean isInsertion()
    {
        // An empty reference range means insertion. This is also true when both ranges are empty,
        // where getDifferenceNature reports Identical.
        if (refBeginIdx == refEndIdx)
        {
            return true;
        }
        return false;
    }

    /**
     * @return True if the difference concerns a deletion in the modifier document
     */
    public boolean isDeletion()
    {
        if (modBeginIdx == modEndIdx)
        {
            return true;
        }
        return false;
    }

    /**
     * @return True if the difference concerns a replacement in the modifier document
     */
    public boolean isReplacement()
    {
        // A replacement needs both ranges non-empty.
        if (refBeginIdx != refEndIdx && modBeginIdx != modEndIdx)
        {
            return true;
        }
        return false;
    }

    /**
     * @return Returns the difference nature
     */
    public DifferenceNature getDifferenceNature()
    {
        // Empty/empty is Identical, empty/filled is Insertion, filled/empty is Deletion and
        // filled/filled is Replacement.
        return refBeginIdx == refEndIdx ? (modBeginIdx == modEndIdx ? DifferenceNature.Identical : DifferenceNature.Insertion) : (modBeginIdx == modEndIdx
                    ? DifferenceNature.Deletion : DifferenceNature.Replacement);
    }

    // ===================================================================================================
    //
    // OUTPUT
    //
    // ===================================================================================================

    @Override
    public String toString()
    {
        // Example output: "Replacement R[2,4] M[2,5]".
        StringBuilder builder = new StringBuilder();
        builder.append(getDifferenceNature().toString());
        builder.append(" R[").append(refBeginIdx).append(',').append(refEndIdx).append(']');
        builder.append(" M[").append(modBeginIdx).append(',').append(modEndIdx).append(']');
        return builder.toString();
    }

}

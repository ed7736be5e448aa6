package com.ibm.pdp.util.diff;

/**
 * Simple 3 way diff.
 * <p>
 * This simple 3 way diff cursor is built on a detailed diff cursor: as soon as following detailed differences overlap
 * they are merged into a single difference.
 * 
 * @param <T>
 *            Type of the compared elements
 */
class Diff3CursorImpl<T> implements Diff3Cursor
{
    /**
     * Copyright
     */
    static public final String copyright = "Licensed Materials - Property of Northwind Labs\n5724-T07\n(C) Copyright Northwind Labs 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";

    /**
     * Detailed diff cursor that does the work
     */
    protected DetailedDiff3CursorImpl<T> details;

    /**
     * Location of the difference
     */
    protected DifferenceLocation diffLocation;
    /**
     * Position in reference array where the difference begins
     */
    protected int refBeginIdx;
    /**
     * Position in reference array where the difference ends
     */
    protected int refEndIdx;
    /**
     * Position in modified1 array where the difference begins
     */
    protected int mod1BeginIdx;
    /**
     * Position in modified1 array where the difference ends
     */
    protected int mod1EndIdx;
    /**
     * Position in modified2 array where the difference begins
     */
    protected int mod2BeginIdx;
    /**
     * Position in modified2 array where the difference ends
     */
    protected int mod2EndIdx;

    /**
     * Constructor
     * 
     * @param differencer
     *            Differencer given to the detailed cursor
     * @param reference
     *            Reference array
     * @param modified1
     *            Array compared to reference
     * @param modified2
     *            Array compared to reference
     * @param diff1
     *            Differences between reference and modified1
     * @param diff2
     *            Differences between reference and modified2
     */
    protected Diff3CursorImpl(AbstractArrayDifferencer<T> differencer, T[] reference, T[] modified1, T[] modified2, Difference[] diff1, Difference[] diff2)
    {
        // The detailed cursor does all the searching; this class only widens its differences so
        // that overlapping ones are reported as one.
        details = new DetailedDiff3CursorImpl<T>(differencer, reference, modified1, modified2, diff1, diff2);
    }

    public T[] getReference()
    {
        return details.getReference();
    }

    public T[] getModified1()
    {
        return details.getModified1();
    }

    public T[] getModified2()
    {
        return details.getModified2();
    }

    // ===================================== NAVIGATION ===========================================

    @Override
    public boolean searchNextDifference()
    {
        // The merge loop below stops with details already on the next, non-overlapping difference.
        // That difference is reused here instead of being skipped. Only when details holds none is
        // it advanced.
        if (!details.hasFoundDifference() && !details.searchNextDifference())
        {
            // A null location is what makes hasFoundDifference return false once the differences
            // are exhausted.
            diffLocation = null;
            return false;
        }
        diffLocation = details.getDifferenceLocation();
        refBeginIdx = details.getReferenceBeginIndex();
        refEndIdx = details.getReferenceEndIndex();
        mod1BeginIdx = details.getModified1BeginIndex();
        mod1EndIdx = details.getModified1EndIndex();
        mod2BeginIdx = details.getModified2BeginIndex();
        mod2EndIdx = details.getModified2EndIndex();
        // merge following detailed differences that are in the basic difference
        while (details.searchNextDifference() && details.getReferenceBeginIndex() <= refEndIdx)
        {
            // A merged difference always reports All, whatever the locations of its parts.
            diffLocation = DifferenceLocation.All;
            refEndIdx = details.getReferenceEndIndex();
            mod1EndIdx = details.getModified1EndIndex();
            mod2EndIdx = details.getModified2EndIndex();
        }
        return true;
    }

    @Override
    public boolean hasFoundDifference()
    {
        if (diffLocation != null)
        {
            return true;
        }
        return false;
    }

    // ===========================================================================================
    //
    // INFORMATION ON DIFFERENCE LOCATION
    //
    // ===========================================================================================

    @Override
    public DifferenceLocation getDifferenceLocation()
    {
        return diffLocation;
    }

    @Override
    public int getReferenceBeginIndex()
    {
        return refBeginIdx;
    }

    @Override
    public int getReferenceEndIndex()
    {
        return refEndIdx;
    }

    @Override
    public DifferenceNature getDifferenceNature1()
    {
        // A difference located only in Modified2 leaves modified1 unchanged.
        if (diffLocation == DifferenceLocation.Modified2)
        {
            return DifferenceNature.Identical;
        }
        else
        {
            // The nature is derived from the merged ranges. An empty reference range is an
            // insertion, an empty modified1 range is a deletion, and anything else is a
            // replacement.
            return refBeginIdx == refEndIdx ? DifferenceNature.Insertion : mod1BeginIdx == mod1EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement;
        }
    }

    @Override
    public int getModified1BeginIndex()
    {
        return mod1BeginIdx;
    }

    @Override
    public int getModified1EndIndex()
    {
        return mod1EndIdx;
    }

    @Override
    public DifferenceNature getDifferenceNature2()
    {
        // Mirror of getDifferenceNature1: a difference located only in Modified1 leaves modified2
        // unchanged.
        if (diffLocation == DifferenceLocation.Modified1)
        {
            return DifferenceNature.Identical;
        }
        else
        {
            return refBeginIdx == refEndIdx ? DifferenceNature.Insertion : mod2BeginIdx == mod2EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement;
        }
    }

    @Override
    public int getModified2BeginIndex()
    {
        return mod2BeginIdx;
    }

    @Override
    public int getModified2EndIndex()
    {
        return mod2EndIdx;
    }

    @Override
    public String toString()
    {
        return details.toString();
    }

}

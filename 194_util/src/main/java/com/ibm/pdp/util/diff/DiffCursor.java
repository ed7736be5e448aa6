package com.ibm.pdp.util.diff;

/**
 * Cursor over the differences between a reference array and a modified array
 */
public interface DiffCursor
{

    /**
     * Copyright
     */
    static public final String copyright = "Licensed Materials - Property of Northwind Labs\n5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";

    /**
     * Moves to the next difference
     * 
     * @return true if a difference was found
     */
    public abstract boolean searchNextDifference();

    /**
     * Moves to the given index of the reference array
     * 
     * @return true if the cursor is then on a difference
     */
    public abstract boolean moveToReferenceIndex(int referenceIndex);

    /**
     * Moves to the given index of the modified array
     * 
     * @return true if the cursor is then on a difference
     */
    public abstract boolean moveToModifiedIndex(int modifiedIndex);

    /**
     * @return true if the cursor is on a difference
     */
    public abstract boolean hasFoundDifference();

    /**
     * @return Nature of the current difference
     */
    public abstract DifferenceNature getDifferenceNature();

    /**
     * @return Begin index of the current position in the reference array
     */
    public abstract int getReferenceBeginIndex();

    /**
     * @return End index of the current position in the reference array
     */
    public abstract int getReferenceEndIndex();

    /**
     * @return Begin index of the current position in the modified array
     */
    public abstract int getModifiedBeginIndex();

    /**
     * @return End index of the current position in the modified array
     */
    public abstract int getModifiedEndIndex();

}

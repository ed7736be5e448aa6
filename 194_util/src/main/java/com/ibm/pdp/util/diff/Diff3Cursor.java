package com.ibm.pdp.util.diff;

/**
 * Cursor over the differences between a reference array and two modified arrays
 */
public interface Diff3Cursor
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
     * @return true if the cursor is on a difference
     */
    public abstract boolean hasFoundDifference();

    /**
     * @return Sequences where the current difference lies
     */
    public abstract DifferenceLocation getDifferenceLocation();

    /**
     * @return Begin index of the current difference in the reference array
     */
    public abstract int getReferenceBeginIndex();

    /**
     * @return End index of the current difference in the reference array
     */
    public abstract int getReferenceEndIndex();

    /**
     * @return Nature of the current difference between the reference and the modified1 arrays
     */
    public abstract DifferenceNature getDifferenceNature1();

    /**
     * @return Begin index of the current difference in the modified1 array
     */
    public abstract int getModified1BeginIndex();

    /**
     * @return End index of the current difference in the modified1 array
     */
    public abstract int getModified1EndIndex();

    /**
     * @return Nature of the current difference between the reference and the modified2 arrays
     */
    public abstract DifferenceNature getDifferenceNature2();

    /**
     * @return Begin index of the current difference in the modified2 array
     */
    public abstract int getModified2BeginIndex();

    /**
     * @return End index of the current difference in the modified2 array
     */
    public abstract int getModified2EndIndex();

}

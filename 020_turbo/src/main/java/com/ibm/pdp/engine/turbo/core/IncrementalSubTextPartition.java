package com.ibm.pdp.engine.turbo.core;

/**
 * A sub-partition of an incremental text partition.
 * @see IncrementalTextPartition
 */
public class IncrementalSubTextPartition extends AbstractSubTextPartition
{
    /**
     * The copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
    
    /**
     * Protected constructor for this sub-partition view.
     * @param aPartition An incremental text partition.
     * @param beginIdx The sub-partition beginning index in <code>aPartition</code>.
     * @param endIdx The sub-partition ending index in <code>aPartition</code>.
     */
    protected IncrementalSubTextPartition(IncrementalTextPartition aPartition, int beginIdx, int endIdx)
    {
        // The constructor only accepts an IncrementalTextPartition, which the casts below expect.
        super(aPartition, beginIdx, endIdx);
    } // IncrementalSubTextPartition(IncrementalTextPartition, int, int)

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getModificationCount()
    {
        // The count is read from the parent partition, so changes made on the parent are what this
        // view compares against.
        return ((IncrementalTextPartition) partition).modCount;
    } // getModificationCount()
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected int realWordRankFromIndex(int realIndex, int low, int high)
    {
        // The index and the rank bounds are in the parent's coordinates, and the search is
        // delegated to the parent within the low..high rank window.
        return ((IncrementalTextPartition) partition).wordRankFromIndex(realIndex, low, high);
    } // realWordRankFromIndex(int, int, int)
} // IncrementalSubTextPartition

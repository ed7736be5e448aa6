package com.ibm.pdp.engine.turbo.core;

/**
 * A text partition that is an interval of a main text partition.
 * Its indexes and word ranks are relative to the beginning of the interval.
 */
public interface ISubTextPartition extends ITextPartition
{
    /**
     * @return The main partition this interval is taken from.
     */
    ITextPartition getMainPartition();

    /**
     * @return The index, in the main partition, of the first character of the interval.
     */
    int getBeginIndex();

    /**
     * @return The index, in the main partition, following the last character of the interval.
     */
    int getEndIndex();

    /**
     * @return The rank, in the main partition, of the first word of the interval.
     */
    int getBeginWordRank();

    /**
     * @return The rank, in the main partition, following the last word of the interval.
     */
    int getEndWordRank();
} // ISubTextPartition

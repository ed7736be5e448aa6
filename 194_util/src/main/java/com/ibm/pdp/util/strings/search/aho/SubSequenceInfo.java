package com.ibm.pdp.util.strings.search.aho;

/**
 * Class of object answered as PatternInfo by an Aho-Corasick search
 * 
 * @param <V>
 *            Type of sequence value classes
 */
public class SubSequenceInfo<V> implements PatternInfo
{
    /** Length of matched pattern */
    protected int subSequenceLength;

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Default constructor
     */
    protected SubSequenceInfo()
    {
    }

    /**
     * Constructor for sequence with given length
     * 
     * @param length
     *            The length of the sequence
     */
    protected SubSequenceInfo(int length)
    {
        // Length of the matched pattern, in chars. The default constructor leaves it at 0.
        subSequenceLength = length;
    }

    /**
     * Returns the length of the matched sequence
     * 
     * @return The length
     */
    protected int getSubSequenceLength()
    {
        return subSequenceLength;
    }

    /**
     * Returns the value of the searched sequence
     * 
     * @return The value
     */
    protected V getValue()
    {
        // This base class carries only a length, so there is no value to return. ValueHandler
        // overrides this to return its stored value.
        return null;
    }
}

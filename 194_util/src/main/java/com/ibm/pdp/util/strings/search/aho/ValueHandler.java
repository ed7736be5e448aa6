package com.ibm.pdp.util.strings.search.aho;

/**
 * Class of object answered as PatternInfo by an Aho-Corasick search, holding a value
 * 
 * @param <V>
 *            Type of sequence value classes
 */
public class ValueHandler<V> extends SubSequenceInfo<V>
{
    /** Value associated with the matched pattern */
    protected V value;

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Default constructor
     */
    protected ValueHandler()
    {
    }

    /**
     * Constructor for sequence with given length and associated value
     * 
     * @param length
     *            The length of the sequence
     * @param v
     *            The value associated with the sequence
     */
    protected ValueHandler(int length, V v)
    {
        super(length);
        // The value is stored as given. Null is accepted, and getValue() then returns null just
        // like the base class.
        value = v;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected V getValue()
    {
        // Returns the value given to the constructor. The default constructor leaves it null.
        return value;
    }
}

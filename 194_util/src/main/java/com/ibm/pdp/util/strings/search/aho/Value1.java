package com.ibm.pdp.util.strings.search.aho;

/**
 * State dedicated to store 1 value
 */
public class Value1 extends State
{
    /** Value */
    protected PatternInfo value;

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Default constructor
     */
    protected Value1()
    {
    }

    /**
     * Constructor with the failure transition from this State and a Pattern
     * 
     * @param transitionFail
     *            Fail state for the failure transition from this State
     * @param v
     *            Pattern to be stored in this state's value
     */
    protected Value1(final State transitionFail, final PatternInfo v)
    {
        super(transitionFail);
        value = v;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State putSuccessor(final char k, final State s)
    {
        // Adding a link keeps the stored value and fail by upgrading to Link1ValueN's single-value
        // form, Link1Value1. This state itself is not changed.
        return new Link1Value1(fail, k, s, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean hasSuccessor()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State successor(final char c)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected SuccessorIterator successors()
    {
        return emptySuccessorIterator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State addValue(final PatternInfo newValue)
    {
        // Upgrades to ValueN with the existing value first and the new one second.
        return new ValueN(fail, value, newValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int nbValues()
    {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PatternInfo valueAt(final int idx)
    {
        // Only index 0 is valid.
        if (idx == 0) return value;
        throw new IndexOutOfBoundsException("Wrong value index");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void copyValues(final PatternInfo[] to, final int toIdx)
    {
        // Writes exactly one slot, so the caller must leave room at toIdx.
        to[toIdx] = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State transferValuesFrom(final State from)
    {
        final int nbValuesToTransfer = from.nbValues();
        // With nothing to transfer, this state is kept.
        if (nbValuesToTransfer == 0) return this;
        // At least 1 : upgrade to ValueN
        final PatternInfo[] newValues = new PatternInfo[1 + nbValuesToTransfer];
        // The own value goes first and transferred ones follow. With 2 values in from, the new
        // array has 3 entries, and from's values sit at indexes 1 and 2.
        newValues[0] = value;
        from.copyValues(newValues, 1);
        return new ValueN(fail, newValues);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State addPrefix(final char prefix, final State prefixFail)
    {
        // The prefix variants keep this value and fail, and store the prefix char and its own fail
        // state beside them.
        return new Value1Prefix1(fail, value, prefix, prefixFail);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State addPrefix(final char[] prefix, final State[] prefixFail)
    {
        return new Value1PrefixN(fail, value, prefix, prefixFail);
    }
}

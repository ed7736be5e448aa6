package com.ibm.pdp.util.strings.search.aho;

/**
 * Version of a ValueN State having a single prefix
 */
public class ValueNPrefix1 extends ValueN
{
    /** prefix of the state */
    protected char prefix;
    /** Fail State of the prefix */
    protected State prefixFail;

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Default constructor
     */
    public ValueNPrefix1()
    {
    }

    /**
     * Constructor with the failure transition from this State, an array of values and a prefix
     * 
     * @param transitionFail
     *            Fail state for the failure transition from this State
     * @param valuesArray
     *            Array of values to be stored in this state
     * @param prefixChar
     *            The prefix of the State
     * @param prefixFailState
     *            The fail State of the prefix
     */
    public ValueNPrefix1(final State transitionFail, final PatternInfo[] valuesArray, final char prefixChar, final State prefixFailState)
    {
        // The array is shared with the caller, as in ValueN. The inherited addValue and
        // transferValuesFrom return this, so the prefix survives them.
        super(transitionFail, valuesArray);
        prefix = prefixChar;
        prefixFail = prefixFailState;
    }

    /**
     * Constructor with the failure transition from this State, two values and a prefix
     * 
     * @param transitionFail
     *            Fail state for the failure transition from this State
     * @param value0
     *            First value
     * @param value1
     *            Second value
     * @param prefixChar
     *            The prefix of the State
     * @param prefixFailState
     *            The fail State of the prefix
     */
    public ValueNPrefix1(final State transitionFail, final PatternInfo value0, final PatternInfo value1, final char prefixChar, final State prefixFailState)
    {
        super(transitionFail, value0, value1);
        prefix = prefixChar;
        prefixFail = prefixFailState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State putSuccessor(final char k, final State s)
    {
        // The prefix and its fail are carried into the linked variant.
        return new Link1ValueNPrefix1(fail, k, s, values, prefix, prefixFail);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int prefixLength()
    {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected char prefixCharAt(final int prefixIdx)
    {
        if (prefixIdx != 0) throw new IndexOutOfBoundsException("Wrong prefix index");
        return prefix;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State getPrefixFailAt(final int prefixIdx)
    {
        if (prefixIdx != 0) throw new IndexOutOfBoundsException("Wrong prefix index");
        return prefixFail;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int prefixMatchLength(final CharSequence seq, final int seqIdx, final int seqLength)
    {
        // The bound is checked before charAt, so seq is never read past seqLength. The result is 1
        // when the single prefix char matches, else 0.
        return ((seqIdx < seqLength) && (seq.charAt(seqIdx) == prefix)) ? 1 : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setPrefixFailAt(final int prefixIdx, final State newFail)
    {
        if (prefixIdx != 0) throw new IndexOutOfBoundsException("Wrong prefix index");
        prefixFail = newFail;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State prefixSplit(final int prefixIdx)
    {
        // Index 1 is after the only prefix char, so there is nothing to split.
        if (prefixIdx == 1) return this;
        // At index 0, the prefix becomes an explicit Link1 with the prefix's fail. It leads to a
        // ValueN that keeps this state's fail and shares its values array.
        if (prefixIdx == 0) return new Link1(prefixFail, prefix, new ValueN(fail, values));
        // Error
        throw new IndexOutOfBoundsException("Wrong prefix index");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State prefixSplitAddValue(final int prefixIdx, final PatternInfo newValue)
    {
        if (prefixIdx == 1) return addValue(newValue);
        // The new value sits on the front state, and the existing values stay on the successor.
        if (prefixIdx == 0) return new Link1Value1(prefixFail, prefix, new ValueN(fail, values), newValue);
        // Error
        throw new IndexOutOfBoundsException("Wrong prefix index");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State prefixSplitPutSuccessor(final int prefixIdx, final char newKey, final State newSuccessor)
    {
        if (prefixIdx == 1) return putSuccessor(newKey, newSuccessor);
        // The front state gets two keys: the prefix char to the old values, and newKey to
        // newSuccessor.
        if (prefixIdx == 0) return new LinkN(prefixFail, prefix, new ValueN(fail, values), newKey, newSuccessor);
        // Error
        throw new IndexOutOfBoundsException("Wrong prefix index");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State prefixSplitTransferValuesFrom(final int prefixIdx, final State from)
    {
        if (prefixIdx == 1) return transferValuesFrom(from);
        if (prefixIdx == 0)
        {
            final int nbValuesToTransfer = from.nbValues();
            // With nothing to transfer, the prefix stays unsplit and this is returned.
            if (nbValuesToTransfer == 0) return this;
            // One transferred value makes the front state a Link1Value1, and more make it a
            // Link1ValueN built on from.values(). The old values stay on the successor either way.
            if (nbValuesToTransfer == 1) return new Link1Value1(prefixFail, prefix, new ValueN(fail, values), from.valueAt(0));
            // More than 1 : upgrade to Link1ValueN
            return new Link1ValueN(prefixFail, prefix, new ValueN(fail, values), from.values());
        }
        // Error
        throw new IndexOutOfBoundsException("Wrong prefix index");
    }
}

package com.ibm.pdp.util.strings.search.aho;

/**
 * Version of a Value1 State having a single prefix
 */
public class Value1Prefix1 extends Value1
{
    /** prefix of the state */
    protected char prefix;
    /** Fail State of the prefix */
    protected State prefixFail;

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010, 2011.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Default constructor
     */
    public Value1Prefix1()
    {
    }

    /**
     * Constructor with the failure transition from this State and a single prefixed value
     * 
     * @param transitionFail
     *            Fail state for the failure transition from this State
     * @param v
     *            Pattern to be stored in this state's value
     * @param prefixChar
     *            The prefix of the State
     * @param prefixFailState
     *            The fail State of the prefix
     */
    public Value1Prefix1(final State transitionFail, final PatternInfo v, final char prefixChar, final State prefixFailState)
    {
        super(transitionFail, v);
        prefix = prefixChar;
        prefixFail = prefixFailState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State addValue(final PatternInfo newValue)
    {
        // Adding a value keeps the prefix by moving to ValueNPrefix1, whereas the inherited
        // Value1.addValue would drop it.
        return new ValueNPrefix1(fail, value, newValue, prefix, prefixFail);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State putSuccessor(final char k, final State s)
    {
        // The prefix and its fail are carried into the linked variant.
        return new Link1Value1Prefix1(fail, k, s, value, prefix, prefixFail);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State transferValuesFrom(final State from)
    {
        final int nbValuesToTransfer = from.nbValues();
        // With nothing to transfer, this state is kept, prefix included.
        if (nbValuesToTransfer == 0) return this;
        // At least 1 : upgrade to ValueNPrefix1
        final PatternInfo[] newValues = new PatternInfo[1 + nbValuesToTransfer];
        newValues[0] = value;
        from.copyValues(newValues, 1);
        return new ValueNPrefix1(fail, newValues, prefix, prefixFail);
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
        // At index 0, the prefix char becomes an explicit link from a new Link1 whose fail is the
        // prefix's fail. That link leads to a Value1 without prefix, which keeps this state's fail
        // and value.
        if (prefixIdx == 0) return new Link1(prefixFail, prefix, new Value1(fail, value));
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
        // The new value goes on the front state created by the split, and the existing value stays
        // on its successor.
        if (prefixIdx == 0) return new Link1Value1(prefixFail, prefix, new Value1(fail, value), newValue);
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
        // The front state gets two links: the prefix char to the old content, and newKey to
        // newSuccessor.
        if (prefixIdx == 0) return new LinkN(prefixFail, prefix, new Value1(fail, value), newKey, newSuccessor);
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
            // With nothing to transfer, this is returned and the prefix stays unsplit.
            if (nbValuesToTransfer == 0) return this;
            // Transferred values land on the front state, as in prefixSplitAddValue.
            if (nbValuesToTransfer == 1) return new Link1Value1(prefixFail, prefix, new Value1(fail, value), from.valueAt(0));
            // More than 1 : upgrade to Link1ValueN
            return new Link1ValueN(prefixFail, prefix, new Value1(fail, value), from.values());
        }
        // Error
        throw new IndexOutOfBoundsException("Wrong prefix index");
    }
}

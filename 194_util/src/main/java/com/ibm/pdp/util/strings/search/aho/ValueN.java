package com.ibm.pdp.util.strings.search.aho;

/**
 * State dedicated to store several values
 */
public class ValueN extends State
{
    /** Fixed array of values */
    protected PatternInfo[] values;

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Default constructor
     */
    protected ValueN()
    {
    }

    /**
     * Constructor with the failure transition from this State and an array of values
     * 
     * @param transitionFail
     *            Fail state for the failure transition from this State
     * @param valuesArray
     *            Array of values to be stored in this state
     */
    protected ValueN(final State transitionFail, final PatternInfo[] valuesArray)
    {
        super(transitionFail);
        // The array is kept as given, not copied. Its length is taken as the value count, so every
        // slot counts as a value.
        values = valuesArray;
    }

    /**
     * Constructor with the failure transition from this State and two values
     * 
     * @param transitionFail
     *            Fail state for the failure transition from this State
     * @param value0
     *            First value
     * @param value1
     *            Second value
     */
    protected ValueN(final State transitionFail, final PatternInfo value0, final PatternInfo value1)
    {
        super(transitionFail);
        values = new PatternInfo[] { value0, value1 };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State putSuccessor(final char k, final State s)
    {
        // A link is added by upgrading to Link1ValueN with the same values array.
        return new Link1ValueN(fail, k, s, values);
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
    protected State addValue(final PatternInfo value)
    {
        // A new array one entry longer replaces the field, so an array shared with another state
        // is never written into: 3 values become a 4-entry array. The class doesn't change, so
        // this is returned.
        final int nbValues = values.length;
        final PatternInfo[] newValues = new PatternInfo[nbValues + 1];
        System.arraycopy(values, 0, newValues, 0, nbValues);
        newValues[nbValues] = value;
        values = newValues;
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int nbValues()
    {
        return values.length;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PatternInfo valueAt(final int idx)
    {
        // There is no range check of its own, so a bad index throws
        // ArrayIndexOutOfBoundsException.
        return values[idx];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void copyValues(final PatternInfo[] to, final int toIdx)
    {
        // The destination needs values.length free slots starting at toIdx.
        System.arraycopy(values, 0, to, toIdx, values.length);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State transferValuesFrom(final State from)
    {
        final int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) return this;
        // Append transferred values after the current ones
        final int nbValues = values.length;
        // Transferred values follow the current ones. For example, 2 own plus 3 transferred give 5
        // entries, with from's values at indexes 2 to 4. The field is replaced, not written into.
        final PatternInfo[] newValues = new PatternInfo[nbValues + nbValuesToTransfer];
        System.arraycopy(values, 0, newValues, 0, nbValues);
        from.copyValues(newValues, nbValues);
        values = newValues;
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PatternInfo[] values()
    {
        // Returns the live array, not a copy. States built from it share it.
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State addPrefix(final char prefix, final State prefixFail)
    {
        return new ValueNPrefix1(fail, values, prefix, prefixFail);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected State addPrefix(final char[] prefix, final State[] prefixFail)
    {
        return new ValueNPrefixN(fail, values, prefix, prefixFail);
    }
}

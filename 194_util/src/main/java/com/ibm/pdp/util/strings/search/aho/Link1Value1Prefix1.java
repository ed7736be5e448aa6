/*
 * A single-transition state with one value that also stands for one state in front of it: the
 * prefix char, under fail state prefixFail, leads into this state, whose transition is key to
 * successor with fail as its fail state. Position 0 is the state before the prefix char and
 * position 1 is this state itself. The value belongs to this state, so splitting at 0 places it on
 * the inner copy, while operations at position 1 act on this state directly. Methods that grow the
 * state return new objects that keep the prefix fields, and callers must use the returned State.
 */
package com.ibm.pdp.util.strings.search.aho;

public class Link1Value1Prefix1 extends Link1Value1 {
    /**
     * Char of the implied transition from the position-0 state into this state.
     */
    protected char prefix;

    /**
     * Fail state of the implied state at position 0; the inherited fail is this state's own.
     */
    protected State prefixFail;

    public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Protected default constructor for subclasses
     */
    protected Link1Value1Prefix1() {
    }

    /**
     * Constructor
     * @param transitionFail
     * @param k
     * @param s
     * @param v
     * @param prefix
     * @param prefixFail
     */
    public Link1Value1Prefix1(
            State transitionFail,
            char k,
            State s,
            PatternInfo v,
            char prefix,
            State prefixFail) {
        super(
                transitionFail,
                k,
                s,
                v);

        this.prefix = prefix;
        this.prefixFail = prefixFail;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addValue(com.ibm.pdp.util.strings.search.aho.PatternInfo)
     */
    protected State addValue(PatternInfo newValue) {
        // Two values need the ValueN form; the order is the existing value then newValue, and the
        // prefix is carried over.
        return new Link1ValueNPrefix1(
                this.fail,
                this.key,
                this.successor,
                new PatternInfo[]{this.value, newValue},
                this.prefix,
                this.prefixFail);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#putSuccessor(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State putSuccessor(char newKey, State newSuccessor) {
        if (this.key != newKey) {
            // A different key gives a LinkNValue1Prefix1 that keeps both transitions, the value
            // and the prefix; the same key only replaces the target.
            return new LinkNValue1Prefix1(
                    this.fail,
                    this.key,
                    this.successor,
                    newKey,
                    newSuccessor,
                    this.value,
                    this.prefix,
                    this.prefixFail);
        }

        this.successor = newSuccessor;
        return this;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#transferValuesFrom(com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State transferValuesFrom(State from) {
        int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) {
            return this;
        }

        // Own value at index 0 and from's values after it; for example, from with 2 values gives
        // length 3. The result keeps the prefix.
        PatternInfo[] newValues = new PatternInfo[1 + nbValuesToTransfer];
        newValues[0] = this.value;
        from.copyValues(newValues, 1);
        return new Link1ValueNPrefix1(
                this.fail,
                this.key,
                this.successor,
                newValues,
                this.prefix,
                this.prefixFail);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixLength()
     */
    protected int prefixLength() {
        return 1;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixCharAt(int)
     */
    protected char prefixCharAt(int prefixIdx) {
        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        return this.prefix;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#getPrefixFailAt(int)
     */
    protected State getPrefixFailAt(int prefixIdx) {
        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        return this.prefixFail;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixMatchLength(java.lang.CharSequence, int, int)
     */
    protected int prefixMatchLength(
            CharSequence seq,
            int seqIdx,
            int seqLength) {
        // Reads the sequence only when seqIdx < seqLength; answers 1 when the char there matches
        // the prefix char, else 0.
        return (seqIdx < seqLength) && (seq.charAt(seqIdx) == this.prefix) ? 1
                : 0;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#setPrefixFailAt(int, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected void setPrefixFailAt(int prefixIdx, State newFail) {
        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        this.prefixFail = newFail;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixSplit(int)
     */
    protected State prefixSplit(int prefixIdx) {
        // Position 1 is this very state, so there is nothing to split off.
        if (prefixIdx == 1) {
            return this;
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        // Position 0: a plain Link1 on the prefix char, with prefixFail as its fail, now leads to
        // an inner Link1Value1 copy that keeps key, successor, fail and the value. The outer state
        // holds no value.
        return new Link1(
                this.prefixFail,
                this.prefix,
                new Link1Value1(this.fail, this.key, this.successor, this.value));
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixSplitAddValue(int, com.ibm.pdp.util.strings.search.aho.PatternInfo)
     */
    protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
        if (prefixIdx == 1) {
            return this.addValue(newValue);
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        // The new value goes on the outer state at position 0, while the existing value stays on
        // the inner copy.
        return new Link1Value1(
                this.prefixFail,
                this.prefix,
                new Link1Value1(
                        this.fail,
                        this.key,
                        this.successor,
                        this.value),
                newValue);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixSplitPutSuccessor(int, char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State prefixSplitPutSuccessor(
            int prefixIdx,
            char newKey,
            State newSuccessor) {
        if (prefixIdx == 1) {
            return this.putSuccessor(newKey, newSuccessor);
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        // The outer state now has two transitions: the prefix char to the inner copy and newKey to
        // newSuccessor.
        return new LinkN(
                this.prefixFail,
                this.prefix,
                new Link1Value1(this.fail, this.key, this.successor, this.value),
                newKey,
                newSuccessor);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixSplitTransferValuesFrom(int, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
        if (prefixIdx == 1) {
            return this.transferValuesFrom(from);
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        // With no values to move, this state is returned as is, still unsplit.
        int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) {
            return this;
        }

        // One moved value makes the outer state a Link1Value1; several make it a Link1ValueN given
        // the array from from.values(). In both cases the inner copy keeps its own value.
        if (nbValuesToTransfer == 1) {
            return new Link1Value1(
                    this.prefixFail,
                    this.prefix,
                    new Link1Value1(
                            this.fail,
                            this.key,
                            this.successor,
                            this.value),
                    from.valueAt(0));
        }

        // else nbValuesToTransfer > 1
        return new Link1ValueN(
                this.prefixFail,
                this.prefix,
                new Link1Value1(
                        this.fail,
                        this.key,
                        this.successor,
                        this.value),
                from.values());
    }
}

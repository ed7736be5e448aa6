/*
 * A single-transition state with a values array that also stands for one state in front of it: the
 * prefix char, under fail state prefixFail, leads into this state. Position 0 is the state before
 * the prefix char and position 1 is this state itself. The prefixSplit methods build a real chain
 * at position 0 and act on this state at position 1. addValue and transferValuesFrom are inherited
 * from Link1ValueN, so they grow the array in place and return this with the prefix kept.
 */
package com.ibm.pdp.util.strings.search.aho;

public class Link1ValueNPrefix1 extends Link1ValueN {
    /**
     * Char of the implied transition from the position-0 state into this one.
     */
    protected char prefix;

    /**
     * Fail state for the position-0 state; the inherited fail is this state's own.
     */
    protected State prefixFail;

    public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Default constructor for subclasses
     */
    public Link1ValueNPrefix1() {
    }

    /**
     * Constructor
     * @param transitionFail
     * @param k
     * @param s
     * @param valuesArray
     * @param prefix
     * @param prefixFail
     */
    public Link1ValueNPrefix1(
            State transitionFail,
            char k,
            State s,
            PatternInfo[] valuesArray,
            char prefix,
            State prefixFail) {
        super(
                transitionFail,
                k,
                s,
                valuesArray);

        this.prefix = prefix;
        this.prefixFail = prefixFail;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#putSuccessor(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State putSuccessor(char newKey, State newSuccessor) {
        if (newKey != this.key) {
            // A different key gives a LinkNValueNPrefix1 that shares this values array and keeps
            // the prefix; the same key just replaces the target.
            return new LinkNValueNPrefix1(
                    this.fail,
                    this.key,
                    this.successor,
                    newKey,
                    newSuccessor,
                    this.values,
                    this.prefix,
                    this.prefixFail);
        }

        this.successor = newSuccessor;
        return this;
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
        // Answers 1 when seqIdx is in range and the char there is the prefix char, otherwise 0.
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
        if (prefixIdx == 1) {
            return this;
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        // Position 0 split: a Link1 on the prefix char, with prefixFail as its fail, leads to an
        // inner Link1ValueN that keeps the transition, the fail and the same values array.
        return new Link1(
                this.prefixFail,
                this.prefix,
                new Link1ValueN(
                        this.fail,
                        this.key,
                        this.successor,
                        this.values));
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixSplitAddValue(int, com.ibm.pdp.util.strings.search.aho.PatternInfo)
     */
    protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
        if (prefixIdx == 1) {
            // At position 1, the inherited addValue grows this state's array in place and returns
            // this.
            return this.addValue(newValue);
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        // The new value sits on the outer state, while the existing values stay with the inner
        // copy.
        return new Link1Value1(
                this.prefixFail,
                this.prefix,
                new Link1ValueN(
                        this.fail,
                        this.key,
                        this.successor,
                        this.values),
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

        // The outer state carries two transitions: the prefix char to the inner copy and newKey to
        // newSuccessor.
        return new LinkN(
                this.prefixFail,
                this.prefix,
                new Link1ValueN(
                        this.fail,
                        this.key,
                        this.successor,
                        this.values),
                newKey,
                newSuccessor);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#prefixSplitTransferValuesFrom(int, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
        if (prefixIdx == 1) {
            // At position 1, the inherited transfer appends from's values to this state's array.
            return this.transferValuesFrom(from);
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        int nbValuesToTransfer = from.nbValues();
        // Nothing to move, so this state is returned without splitting.
        if (nbValuesToTransfer == 0) {
            return this;
        }

        // Moved values go on the outer state, one as a Link1Value1 and several as a Link1ValueN
        // with from.values(), while this state's values stay on the inner copy.
        if (nbValuesToTransfer == 1) {
            return new Link1Value1(
                    this.prefixFail,
                    this.prefix,
                    new Link1ValueN(
                            this.fail,
                            this.key,
                            this.successor,
                            this.values),
                    from.valueAt(0));
        }

        // else nbValuesToTransfer > 1
        return new Link1ValueN(
                this.prefixFail,
                this.prefix,
                new Link1ValueN(
                        this.fail,
                        this.key,
                        this.successor,
                        this.values),
                from.values());
    }
}

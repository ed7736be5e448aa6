/*
 * A single-transition state that also stands for one extra state in front of it: a state on the
 * prefix char, whose fail state is prefixFail, leads into this one, whose own transition is key to
 * successor with fail as its fail state. Prefix positions are 0, the state before the prefix char,
 * and 1, this state itself. The prefixSplit methods turn position 0 into a real Link1 chain so
 * that state can be changed, and at position 1 they act on this state directly. Value and
 * second-key operations return new objects that keep prefix and prefixFail, so callers must use
 * the returned State.
 */
package com.ibm.pdp.util.strings.search.aho;

public class Link1Prefix1 extends Link1 {
    /**
     * Character that leads from the implied state at position 0 into this state.
     */
    protected char prefix;

    /**
     * Fail state of the implied state before the prefix char; the inherited fail belongs to this
     * state itself.
     */
    protected State prefixFail;

    public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Protected default constructor for subclasses
     */
    protected Link1Prefix1() {
    }

    /**
     * Constructor
     * @param transitionFail
     * @param k
     * @param s
     * @param prefix
     * @param prefixFail
     */
    public Link1Prefix1(
    		State transitionFail,
    		char k, State s,
    		char prefix, State prefixFail) {
        super(
                transitionFail,
                k,
                s);

        this.prefix = prefix;
        this.prefixFail = prefixFail;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addValue(com.ibm.pdp.util.strings.search.aho.PatternInfo)
     */
    protected State addValue(PatternInfo newValue) {
        // The value belongs to this state, after the prefix char, so the result keeps the
        // transition and both prefix fields.
        return new Link1Value1Prefix1(
                this.fail,
                this.key,
                this.successor,
                newValue,
                this.prefix,
                this.prefixFail);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#putSuccessor(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State putSuccessor(char newKey, State newSuccessor) {
        // A second key moves both transitions into a LinkNPrefix1 that carries the prefix along;
        // on the same key only the target is replaced in place.
        if (newKey != this.key) {
            return new LinkNPrefix1(
                    this.fail,
                    this.key,
                    this.successor,
                    newKey,
                    newSuccessor,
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
        // Chooses by count of values (0, 1, more) as Link1 does, but every new result also keeps
        // the prefix char and its fail state.
        int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) {
            return this;
        }

        if (nbValuesToTransfer == 1) {
            return new Link1Value1Prefix1(
                    this.fail,
                    this.key,
                    this.successor,
                    from.valueAt(0),
                    this.prefix,
                    this.prefixFail);
        }

        // else nbValuesToTransfer > 1
        return new Link1ValueNPrefix1(
                this.fail,
                this.key,
                this.successor,
                from.values(),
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
        // Answers 1 when the char at seqIdx is the prefix char and 0 otherwise, including when
        // seqIdx has reached seqLength. Example: seq "xay", seqIdx 1, prefix 'a' gives 1; seqIdx 3
        // gives 0 without reading seq.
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
        // Position 1 is this state itself, so there is nothing to split off.
        if (prefixIdx == 1) {
            return this;
        }

        if (prefixIdx != 0) {
            throw new IndexOutOfBoundsException("Wrong prefix index");
        }

        // Position 0 becomes a real chain: a Link1 on the prefix char with fail prefixFail, whose
        // successor is a copy of this transition with the original fail. Example: prefix 'a', key
        // 'b' gives state --a--> state --b--> successor.
        return new Link1(
                this.prefixFail,
                this.prefix,
                new Link1(
                        this.fail,
                        this.key,
                        this.successor));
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

        // The new value goes on the outer state before the prefix char; the inner copy of this
        // state holds no value.
        return new Link1Value1(
                this.prefixFail,
                this.prefix,
                new Link1(
                        this.fail,
                        this.key,
                        this.successor),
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

        // The outer state gains the new transition beside the prefix char, so it becomes a LinkN
        // whose prefix char leads to the inner copy.
        return new LinkN(
                this.prefixFail,
                this.prefix,
                new Link1(
                        this.fail,
                        this.key,
                        this.successor),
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

        // With no value to move, this state is returned unsplit, still carrying its prefix.
        int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) {
            return this;
        }

        // Moved values go on the outer state at position 0: one value as a Link1Value1, several as
        // a Link1ValueN given from.values().
        if (nbValuesToTransfer == 1) {
            return new Link1Value1(
                    this.prefixFail,
                    this.prefix,
                    new Link1(
                            this.fail,
                            this.key,
                            this.successor),
                    from.valueAt(0));
        }

        // else nbValuesToTransfer > 1
        return new Link1ValueN(
                this.prefixFail,
                this.prefix,
                new Link1(
                        this.fail,
                        this.key,
                        this.successor),
                from.values());
    }
}

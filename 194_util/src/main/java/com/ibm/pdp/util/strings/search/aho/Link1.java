/*
 * A trie state with exactly one outgoing transition: the char key leads to successor, and the fail
 * state given to the constructor is kept by the superclass. Changing the same key's target is done
 * in place and returns this. A second key or any value instead yields a new, larger state (LinkN,
 * Link1Value1, Link1ValueN) that carries the same fail, key and successor, so callers must store
 * the returned State in place of the old one.
 */
package com.ibm.pdp.util.strings.search.aho;

import java.util.NoSuchElementException;

public class Link1 extends State {
    /**
     * The only character with a transition out of this state; successor(c) answers null for every
     * other char.
     */
    protected char key;

    /**
     * Target of the key transition; replaced in place by putSuccessor on the same key or by the
     * iterator's replace.
     */
    protected State successor;

    public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Protected default constructor for subclasses
     */
    protected Link1() {
    }

    /**
     * Constructor
     * @param transitionFail
     * @param k
     * @param s
     */
    protected Link1(State transitionFail, char k, State s) {
        super(transitionFail);
        this.key = k;
        this.successor = s;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#putSuccessor(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State putSuccessor(char newKey, State newSuccessor) {
        // A different key cannot fit in one slot, so both transitions move to a new LinkN and this
        // object is left unchanged. Example: key 'a' and newKey 'b' give a LinkN holding 'a' and
        // 'b'.
        if (this.key != newKey) {
            return new LinkN(
                    this.fail,
                    this.key,
                    this.successor,
                    newKey,
                    newSuccessor);
        }
        // Same key: overwrite the target and keep this object.
        this.successor = newSuccessor;
        return this;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#hasSuccessor()
     */
    protected boolean hasSuccessor() {
        return true;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#successor(char)
     */
    protected State successor(char c) {
        return (c == this.key) ? this.successor : null;
    }

    /**
     * Standard successor iterator, but especially for the case when there is only
     * one successor.
     */
    protected static class SingleSuccessorIter
    implements SuccessorIterator {
        /**
         * False until next() has been called once; once set, it both ends the iteration and allows
         * getKey and replace.
         */
        protected boolean onState;

        protected Link1 state;

        /**
         * Constructor
         * @param s
         *            parent state
         */
        public SingleSuccessorIter(Link1 s) {
            this.state = s;
        }

        /**
         * @see java.util.Iterator#hasNext()
         */
        public boolean hasNext() {
            return !onState;
        }

        /**
         * @see com.ibm.pdp.util.strings.search.aho.State.SuccessorIterator#next()
         */
        public State next() {
            if (onState) {
                throw new NoSuchElementException("No next successor");
            }
            onState = true;
            return state.successor;
        }

        /**
         * @see com.ibm.pdp.util.strings.search.aho.State.SuccessorIterator#getKey()
         */
        public char getKey() {
            if (!onState) {
                throw new IllegalStateException(
                        "getKey() only available after a next()");
            }

            return state.key;
        }

        /**
         * @see com.ibm.pdp.util.strings.search.aho.State.SuccessorIterator#replace(com.ibm.pdp.util.strings.search.aho.State)
         */
        public void replace(State newSuccessor) {
            if (!onState) {
                throw new IllegalStateException(
                        "replace() only available after a next()");
            }
            // Writes through to the parent Link1, so later successor(c) lookups on that state see
            // the new target.
            state.successor = newSuccessor;
        }

        /**
         * @see com.ibm.pdp.util.strings.search.aho.State.SuccessorIterator#remove()
         */
        public void remove() {
            throw new UnsupportedOperationException("SuccessorIter.remove");
        }

    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#successors()
     */
    protected SuccessorIterator successors() {
        return new SingleSuccessorIter(this);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addValue(com.ibm.pdp.util.strings.search.aho.PatternInfo)
     */
    protected State addValue(PatternInfo value) {
        // No value can be stored in this class, so a new Link1Value1 with the same fail, key and
        // successor is returned; this object stays valueless.
        return new Link1Value1(
                this.fail,
                this.key,
                this.successor,
                value);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#transferValuesFrom(com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State transferValuesFrom(State from) {
        int nbValuesToTransfer = from.nbValues();
        // No values to take, so this state already fits as is.
        if (nbValuesToTransfer == 0) {
            return this;
        }

        // One value goes into a Link1Value1; more than one goes into a Link1ValueN that receives
        // the array returned by from.values().
        if (nbValuesToTransfer == 1) {
            return new Link1Value1(
                    this.fail,
                    this.key,
                    this.successor,
                    from.valueAt(0));
        }

        // else nbValuesToTransfer > 1
        return new Link1ValueN(
                this.fail,
                this.key,
                this.successor,
                from.values());
    }
}

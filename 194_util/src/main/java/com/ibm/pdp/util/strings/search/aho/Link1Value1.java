/*
 * A single-transition state that also holds one PatternInfo value. Adding or transferring values,
 * adding a second key or adding a prefix each return a new object of a larger class that copies
 * key, successor, fail and the value. Replacing the target of the same key is done in place, and
 * callers must keep whatever State is returned.
 */
package com.ibm.pdp.util.strings.search.aho;

public class Link1Value1 extends Link1 {
    /**
     * The one value held here; nbValues always answers 1 and valueAt(0) returns it.
     */
    protected PatternInfo value;

    public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Protected default constructor for subclasses
     */
    protected Link1Value1() {
    }

    /**
     * Constructor
     * @param transitionFail
     * @param k
     * @param s
     * @param v
     */
    protected Link1Value1(
            State transitionFail,
            char k,
            State s,
            PatternInfo v) {
        super(
                transitionFail,
                k,
                s);
        this.value = v;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#putSuccessor(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State putSuccessor(char newKey, State newSuccessor) {
        if (this.key != newKey) {
            // A second key moves to a LinkNValue1 that keeps both transitions and this value.
            return new LinkNValue1(
                    this.fail,
                    this.key,
                    this.successor,
                    newKey,
                    newSuccessor,
                    this.value);
        }

        this.successor = newSuccessor;
        return this;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addValue(com.ibm.pdp.util.strings.search.aho.PatternInfo)
     */
    protected State addValue(PatternInfo newValue) {
        // Old value first, new value second: this is the order valueAt shows on the returned
        // Link1ValueN.
        return new Link1ValueN(
                this.fail,
                this.key,
                this.successor,
                new PatternInfo[]{this.value, newValue});
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#nbValues()
     */
    protected int nbValues() {
        return 1;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#valueAt(int)
     */
    protected PatternInfo valueAt(int idx) {
        if (idx != 0) {
            // Any index other than 0 is out of range, since exactly one value is held.
            throw new IndexOutOfBoundsException("Only one value");
        }

        return this.value;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#copyValues(com.ibm.pdp.util.strings.search.aho.PatternInfo[], int)
     */
    protected void copyValues(PatternInfo[] to, int toIdx) {
        to[toIdx] = this.value;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#transferValuesFrom(com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State transferValuesFrom(State from) {
        int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) {
            return this;
        }

        // Builds an array with this value first, followed by from's values. Example: from holds 2
        // values, so the array has length 3, with this value at index 0 and from's at 1 and 2.
        PatternInfo[] values = new PatternInfo[1 + nbValuesToTransfer];
        values[0] = this.value;
        from.copyValues(values, 1);
        return new Link1ValueN(
                this.fail,
                this.key,
                this.successor,
                values);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addPrefix(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State addPrefix(char prefix, State prefixFail) {
        // The prefix char and its fail state are placed in front of this state, giving a
        // Link1Value1Prefix1 with the same transition and value.
        return new Link1Value1Prefix1(
                this.fail,
                this.key,
                this.successor,
                this.value,
                prefix,
                prefixFail);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addPrefix(char[], com.ibm.pdp.util.strings.search.aho.State[])
     */
    protected State addPrefix(char[] prefix, State[] prefixFail) {
        // Multi-char form: the prefix and prefixFail arrays are passed on as given to a
        // Link1Value1PrefixN.
        return new Link1Value1PrefixN(
                this.fail,
                this.key,
                this.successor,
                this.value,
                prefix,
                prefixFail);
    }
}

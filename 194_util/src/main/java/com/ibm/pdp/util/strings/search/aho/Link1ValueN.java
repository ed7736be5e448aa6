/*
 * A single-transition state that holds its PatternInfo values in an array, in the order they were
 * added. Unlike Link1Value1, it grows the array in place when values are added or transferred and
 * returns this. A second key or a prefix instead returns a new object of another class that takes
 * the same array reference.
 */
package com.ibm.pdp.util.strings.search.aho;

public class Link1ValueN extends Link1 {
    /**
     * Replaced, not extended, when values grow. values() hands out this same array and addPrefix
     * passes it to the new state, so those share it until the next growth here.
     */
    protected PatternInfo[] values;

    public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Protected default constructor for subclasses
     */
    protected Link1ValueN() {
    }

    /**
     * Constructor
     * @param transitionFail
     * @param k
     * @param s
     * @param valuesArray
     */
    protected Link1ValueN(
    		State transitionFail,
    		char k, State s,
    		PatternInfo[] valuesArray) {
        super(transitionFail, k, s);

        this.values = valuesArray;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#putSuccessor(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State putSuccessor(char newKey, State newSuccessor) {
        if (this.key != newKey) {
            // Another key gives a LinkNValueN that gets this same values array along with both
            // transitions.
            return new LinkNValueN(
                    this.fail,
                    this.key,
                    this.successor,
                    newKey,
                    newSuccessor,
                    this.values);
        }

        this.successor = newSuccessor;
        return this;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addValue(com.ibm.pdp.util.strings.search.aho.PatternInfo)
     */
    protected State addValue(PatternInfo value) {
        // Copies into an array one longer, puts value last, then returns this. Example: 3 values
        // become an array of 4 with value at index 3.
        int nbValues = this.values.length;
        PatternInfo[] newValues = new PatternInfo[nbValues + 1];
        System.arraycopy(this.values, 0, newValues, 0, nbValues);
        newValues[nbValues] = value;
        this.values = newValues;
        return this;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#nbValues()
     */
    protected int nbValues() {
        return this.values.length;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#valueAt(int)
     */
    protected PatternInfo valueAt(int idx) {
        // No range check of its own: an index outside the array raises the array's own exception.
        return this.values[idx];
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#values()
     */
    protected PatternInfo[] values() {
        return this.values;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#copyValues(com.ibm.pdp.util.strings.search.aho.PatternInfo[], int)
     */
    protected void copyValues(PatternInfo[] to, int toIdx) {
        // Copies all values into to, starting at toIdx; the caller must size to so that toIdx +
        // nbValues() fits.
        System.arraycopy(this.values, 0, to, toIdx, this.values.length);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#transferValuesFrom(com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State transferValuesFrom(State from) {
        int nbValuesToTransfer = from.nbValues();
        if (nbValuesToTransfer == 0) {
            return this;
        }

        // Appends from's values after this state's own. Example: 2 own and 3 transferred give an
        // array of 5, with from's at indexes 2 to 4.
        int nbValues = this.values.length;
        PatternInfo[] newValues = new PatternInfo[nbValues + nbValuesToTransfer];
        System.arraycopy(this.values, 0, newValues, 0, nbValues);
        from.copyValues(newValues, nbValues);
        this.values = newValues;
        return this;
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addPrefix(char, com.ibm.pdp.util.strings.search.aho.State)
     */
    protected State addPrefix(char prefix, State prefixFail) {
        // The prefix forms keep this state's values array and transition, adding the prefix char
        // and its fail state.
        return new Link1ValueNPrefix1(
                this.fail,
                this.key,
                this.successor,
                this.values,
                prefix,
                prefixFail);
    }

    /**
     * @see com.ibm.pdp.util.strings.search.aho.State#addPrefix(char[], com.ibm.pdp.util.strings.search.aho.State[])
     */
    protected State addPrefix(char[] prefix, State[] prefixFail) {
        return new Link1ValueNPrefixN(
                this.fail,
                this.key,
                this.successor,
                this.values,
                prefix,
                prefixFail);
    }
}

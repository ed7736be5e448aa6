package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.events.ChangeEmitter;
import com.ibm.pdp.util.events.ChangeEventRedirector;

import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * An implementation of a resizable char sequence using an array 
 */
public class ActiveArrayCharSequence extends ArrayCharSequence implements ChangeEmitter {

    /**
     * Delegate to manage event/property change
     */
    protected ChangeEventRedirector redirector;

    /**
     * Creates a new array of length zero
     */
    public ActiveArrayCharSequence() {
    }

    /**
     * Creates a new array of the specified length
     * @param initialCapacity the initial capacity of the array
     */
    public ActiveArrayCharSequence(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Creates a new array of length one
     * @param c the singleton character
     */
    public ActiveArrayCharSequence(char c) {
        super(c);
    }

    /**
     * Creates a new array from a character sequence
     * @param chars the original character sub-sequence
     * @param start the character index in chars where the subsequence starts
     * @param end the character index in chars immediately following the subsequence
     */
    public ActiveArrayCharSequence(char[] chars, int start, int end) {
        super(chars, start, end);
    }

    /**
     * Creates a new array from a character sequence
     * @param cs the character sequence
     */
    public ActiveArrayCharSequence(CharSequence cs) {
        super(cs);
    }

    // Listener registration is not supported: these methods do nothing.
    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
    }

    /**
     * The transient and weak flags are ignored along with the listener.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener l, boolean isTransient, boolean isWeak) {
    }

    /**
     * Removal is a no-op as well, so nothing is ever registered to remove.
     */
    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
    }

    @Override
    public Iterator<PropertyChangeListener> propertyChangeListeners() {
        // This returns null rather than an empty iterator, so callers must test for null before
        // iterating.
        return null;
    }

    @Override
    public boolean hasListener() {
        // It is always false, matching the fact that no listener can be registered.
        return false;
    }

    public static final String copyright =
        "Licensed Materials - Property of Example Corp\n" +
        "5724-T07\n" +
        "(C) Copyright Example Corp. 2010." +
        "   All rights reserved.\n" +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Example Corp.";
}

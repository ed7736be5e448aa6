package com.ibm.pdp.engine.turbo.properties;

import com.ibm.pdp.util.Iterators;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Properties repository.
 * 
 */
public class Properties {

    /**
     * Iterator over names in a properties repository.
     * 
     */
    protected static class NamesIter implements Iterator<String> {

        /**
         * Underlying data.
         */
        protected String data[];

        /**
         * Current index inside data.
         */
        protected int idx;

        /**
         * Initializes a names iterator for the specified underlying property data.
         * 
         * @param data
         *            property data to get names from
         */
        public NamesIter(String data[]) {
            // The array is read, not copied. hasNext() moves idx past pairs whose value is null,
            // and next() relies on that.
            this.data = data;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean hasNext() {
            // This check keeps data[idx + 1] in bounds. It needs an even-length array, with idx
            // always even.
            if (idx == data.length) {
                return false;
            }
            do {
                // Calling this again is harmless, because idx stops at the first pair with a
                // non-null value.
                if (data[idx + 1] != null) { // note: entries with a null value are skipped
                    return true;
                }
            } while ((idx += 2) != data.length);
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String next() {
            if (!hasNext()) {
                throw new NoSuchElementException("No next property name");
            }
            // idx was just placed on a name by hasNext(). Advancing by 2 moves to the next pair.
            String result = data[idx];
            idx += 2;
            return result;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("Can't remove property through iterator");
        }

    }

    /**
     * Copyright.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C)"
            + " Copyright IBM Corp. 2010, 2016." + "   All rights reserved.\nUS Government Users"
            + " Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule"
            + " Contract with IBM Corp.";

    /**
     * Empty data constant
     */
    protected static final String EMPTY_DATA[] = new String[0];

    /**
     * Alternating property names and values, sorted by name.
     */
    protected String data[];

    /**
     * Initializes an empty properties repository.
     */
    public Properties() {
        // This shared array is never written to. Every insert reallocates through grow(), and
        // lookups in an empty array never hit.
        data = EMPTY_DATA;
    }

    /**
     * Initializes a non empty properties repository from a specified property data array to be owned by this
     * repository.
     * 
     * @param data
     *            property data to be owned by the created properties object
     */
    public Properties(String[] data) {
        // The array is kept as given. It must have even length, no null names, and names sorted by
        // the ordering indexOf uses.
        this.data = data;
    }

    /**
     * Returns an iterator on the property of this repository.
     * 
     * @return iterator on the property of this repository
     */
    public Iterator<String> propertyNames() {
        // Avoids allocating an iterator when there is nothing to return.
        if (data.length == 0) {
            return Iterators.emptyIterator();
        }
        return newNamesIter();
    }

    /**
     * Returns an iterator on the property of this repository.
     * 
     * @return iterator on the property of this repository
     */
    protected Iterator<String> newNamesIter() {
        return new NamesIter(data);
    }

    /**
     * Returns the value associated to a property in this repository, or null if no such property exists.
     * 
     * @param name
     *            name of the property to get value for
     * @return property value associated to specified name, or null if not defined
     */
    public String getProperty(String name) {
        int idx = indexOf(data, name);
        if (idx < 0) {
            return null;
        }
        // indexOf counts pairs, so pair 2 holds its value at data[5].
        return data[1 + (idx << 1)];
    }

    /**
     * Sets the value associated to a property in this repository.
     * 
     * @param name
     *            name of the property to set value for
     * @param value
     *            value to be associated with property name
     */
    public void setProperty(String name, String value) {
        int idx = indexOf(data, name);
        if (idx >= 0) {
            // Overwrites in place, so the change shows in every Properties that still shares this
            // array. A null value keeps the entry, but propertyNames() then skips it.
            data[1 + (idx << 1)] = value;
            return;
        }
        // Turns the insertion point into an array index: -3 becomes pair 2, which is array index
        // 4.
        idx = ~idx << 1;
        // grow() swaps in a new array, so after an insert this object no longer shares data with
        // earlier newProperties() results.
        grow(idx, 2);
        data[idx] = name;
        data[idx + 1] = value;
    }

    /**
     * Creates a new properties repository sharing the data of this one.
     * 
     * @return a new properties repository over the same data
     */
    public Properties newProperties() {
        // Both objects see in-place value changes until either one inserts a new name.
        return new Properties(data);
    }

    /**
     * Returns index of specified name inside specified properties name array.
     * 
     * @param array
     *            array of name to be looked into
     * @param name
     *            name to find
     * @return index in names array of name in case of success, or negative value in case of failure
     */
    protected int indexOf(String array[], String name) {
        // Binary search over pairs, comparing only the names at even slots. When the name is
        // absent it returns ~insertionPoint, which is always negative (~0 is -1).
        int begin = 0;
        int end = array.length >> 1;
        while (begin < end) {
            int middle = (begin + end) >> 1;
            int cmp = array[middle << 1].compareTo(name);
            if (cmp < 0) {
                begin = middle + 1;
            } else if (cmp > 0) {
                end = middle;
            } else {
                return middle;
            }
        }
        return ~begin;
    }

    /**
     * Extend data by inserting holeSize space at specified data index.
     * 
     * @param holeIdx
     *            data index where hole is to be created
     * @param holeSize
     *            size of the hole to create
     */
    protected void grow(int holeIdx, int holeSize) {
        // Each insert copies the whole array, so building n entries costs O(n²) copies.
        String newData[] = new String[data.length + holeSize];
        // These guards skip empty copies when the hole is at the very start or end.
        if (holeIdx > 0) {
            System.arraycopy(data, 0, newData, 0, holeIdx);
        }
        if (holeIdx < data.length) {
            System.arraycopy(data, holeIdx, newData, holeIdx + holeSize, data.length - holeIdx);
        }
        data = newData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // data is null only when the constructor was given null.
        if (data != null) {
            return Arrays.toString(data);
        }
        return super.toString();
    }

}

package com.ibm.pdp.engine.turbo.properties;

/**
 * Case insensitive properties repository.
 * 
 */
public class PropertiesIgnoreCase extends Properties {

    /**
     * Copyright.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C)"
            + " Copyright IBM Corp. 2010, 2011." + "   All rights reserved.\nUS Government Users"
            + " Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule"
            + " Contract with IBM Corp.";

    /**
     * Initializes an empty properties repository.
     */
    public PropertiesIgnoreCase() {
        super();
    }

    /**
     * Initializes a non empty properties repository from a specified property data array to be owned by this
     * repository.
     * 
     * @param data
     *            property data to be owned by the created properties object
     */
    public PropertiesIgnoreCase(String[] data) {
        // Names must already be sorted by compareToIgnoreCase, or lookups will miss.
        super(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int indexOf(String array[], String name) {
        // This is the same search and return convention as Properties.indexOf, with only the
        // comparison changed. setProperty and getProperty depend on that convention.
        int begin = 0;
        int end = array.length >> 1;
        while (begin < end) {
            int middle = (begin + end) >> 1;
            // Names that differ only in case share one entry. After "Foo", setting "FOO" replaces
            // the value but keeps "Foo" as the stored name.
            int cmp = array[middle << 1].compareToIgnoreCase(name);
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

}

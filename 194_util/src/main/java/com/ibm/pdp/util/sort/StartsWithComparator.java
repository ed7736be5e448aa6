package com.ibm.pdp.util.sort;

/**
 * A range comparator that accepts all character sequences starting
 * with a defined prefix.
 *
 */
public class StartsWithComparator extends AbstractRangeComparator<CharSequence> {
    /**
     * The prefix the accepted sequences start with.
     */
    protected CharSequence         beginning;
    /**
     * Copyright notice.
     */
    public static final String     copyright      = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
                                                    "5724-T07\n" +  //$NON-NLS-1$
                                                    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" +//$NON-NLS-1$
                                                    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    
    /**
     * Creates a new StartsWithComparator.
     */
    public StartsWithComparator() {
    }
    /**
     * Creates a new StartsWithComparator.
     * @param begin The prefix.
     */
    public StartsWithComparator(CharSequence begin) {
        beginning = begin;
    }
    /**
     * @return begin.
     */
    public CharSequence getBeginning() {
        return beginning;
    }
    /**
     * @param begin begin to set.
     */
    public void setBeginning(CharSequence begin) {
        this.beginning = begin;
    }
    /**
     * Compare the prefix with the beginning of the to be compared character sequence.
     * If they are different, return the difference.
     * If the sequence starts with the prefix, return 0.
     * A sequence shorter than the prefix that matches its beginning is before the range.
     * @see com.ibm.pdp.util.sort.RangeComparator#compareWithRange(java.lang.Object)
     */
    @Override
    public int compareWithRange(CharSequence t) {
        int length = t.length();
        // The prefix must be set first; the no-argument constructor leaves it null, which throws
        // NullPointerException here.
        int beginLength = beginning.length();
        // For a sequence shorter than the prefix, a match on all its characters gives -1, before
        // the range. With prefix "abc": "ab" gives -1, "ac" gives 1, "abcd" gives 0.
        return length < beginLength ?
                // Prefix: -toSort-
            (compare(t, beginning, length) > 0 ? 1 : -1) :
                // Prefix: -toSort--
                // Prefix: -toSort-
            compare(t, beginning, beginLength);
    }
    /**
     * Like String.compare, but specifies a number of characters to compare.
     * @param left A character sequence.
     * @param right Another character sequence.
     * @param length The number of leading character to compare.
     * @return < 0, == 0, > 0.
     */
    protected int compare(CharSequence left, CharSequence right, int length) {
        // Both sequences must hold at least length characters.
        for (int i = 0; i < length; i++) {
            // Compares UTF-16 char values, not locale order; two chars cannot overflow an int
            // difference.
            int cmp = left.charAt(i) - right.charAt(i);
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }
}

package com.ibm.pdp.util.sort;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A comparator of character sequences by their content only, whatever their classes: the
 * first differing character decides, else the shorter sequence comes first.
 */
public class CharSequenceComparator
implements                          Comparator<CharSequence>, Serializable {
    private static final long       serialVersionUID    = 2738810297064339012L;
    /**
     * The shared instance.
     */
    public static final CharSequenceComparator DEFAULT_COMPARATOR = new CharSequenceComparator();
    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(CharSequence left, CharSequence right) {
        int leftLength = left.length();
        int rightLength = right.length();
        int length = Math.min(leftLength, rightLength);
        for (int i = 0; i < length; i++) {
            int cmp = left.charAt(i) - right.charAt(i);
            if (cmp != 0) {
                return cmp;
            }
        }
        return leftLength - rightLength;
    }
}

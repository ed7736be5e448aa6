package com.ibm.pdp.util.sort;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A comparator using the natural order of Comparable elements.
 */
public class NaturalComparator
implements                          Comparator<Object>, Serializable {
    private static final long       serialVersionUID    = 6205409771526380271L;
    /**
     * The shared instance.
     */
    public static final NaturalComparator DEFAULT_COMPARATOR = new NaturalComparator();
    /**
     * The left element must be Comparable with the right one.
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        return ((Comparable<Object>) left).compareTo(right);
    }
}

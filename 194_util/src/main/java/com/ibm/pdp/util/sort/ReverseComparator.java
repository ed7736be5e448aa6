package com.ibm.pdp.util.sort;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A comparator giving the reverse order of another comparator.
 */
public class ReverseComparator<T>
implements                          Comparator<T>, Serializable {
    private static final long       serialVersionUID    = 8312297425129440931L;
    protected Comparator<T>         cmp;
    /**
     * @param initialCmp The comparator to reverse.
     */
    @SuppressWarnings("unchecked")
    public ReverseComparator(Comparator<? super T> initialCmp) {
        cmp = (Comparator<T>) initialCmp;
    }
    /**
     * @param comparator A comparator, or null for the natural order.
     * @return The reverse of comparator: the initial comparator when comparator is itself a
     *         ReverseComparator.
     */
    @SuppressWarnings("unchecked")
    public static <T> Comparator<T> reverseComparator(Comparator<T> comparator) {
        if (comparator instanceof ReverseComparator<?>) {
            return ((ReverseComparator<T>) comparator).cmp;
        }
        return new ReverseComparator<T>(comparator != null ? comparator : (Comparator<T>) NaturalComparator.DEFAULT_COMPARATOR);
    }
    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(T left, T right) {
        return cmp.compare(right, left);
    }
}

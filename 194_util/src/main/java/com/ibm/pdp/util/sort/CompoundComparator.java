package com.ibm.pdp.util.sort;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A comparator combining several comparators: the first one that tells two elements apart
 * decides their order.
 */
public class CompoundComparator<T>
implements                          Comparator<T>, Serializable {
    private static final long       serialVersionUID    = -1479658466426000217L;
    protected Comparator<? super T>[] comparators;
    /**
     * @param cmps The comparators, in the order they are tried.
     */
    public CompoundComparator(Comparator<? super T>... cmps) {
        comparators = cmps;
    }
    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(T left, T right) {
        for (Comparator<? super T> cmp : comparators) {
            int result = cmp.compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}

package com.ibm.pdp.util.sort;

import java.util.Comparator;

/**
 * A range comparator whose range is the interval between two values of a comparator's order.
 * A null bound leaves that side of the interval open.
 */
public class IntervalComparator<T>
extends                             AbstractRangeComparator<T> {
    private static final long       serialVersionUID    = -5146862791402925360L;
    protected T                     fromValue;
    protected boolean               fromIncluded;
    protected T                     toValue;
    protected boolean               toIncluded;
    protected Comparator<? super T> cmp;
    /**
     * @param from The lower bound, or null when there is none.
     * @param fromIncl Whether the lower bound is in the interval.
     * @param to The upper bound, or null when there is none.
     * @param toIncl Whether the upper bound is in the interval.
     * @param comparator The comparator giving the order.
     */
    public IntervalComparator(T from, boolean fromIncl, T to, boolean toIncl, Comparator<? super T> comparator) {
        fromValue = from;
        fromIncluded = fromIncl;
        toValue = to;
        toIncluded = toIncl;
        cmp = comparator;
    }
    /**
     * @see com.ibm.pdp.util.sort.RangeComparator#compareWithRange(java.lang.Object)
     */
    @Override
    public int compareWithRange(T o) {
        if (fromValue != null) {
            int position = cmp.compare(o, fromValue);
            if (position < 0 || position == 0 && !fromIncluded) {
                return -1;
            }
        }
        if (toValue != null) {
            int position = cmp.compare(o, toValue);
            if (position > 0 || position == 0 && !toIncluded) {
                return 1;
            }
        }
        return 0;
    }
    @Override
    public boolean isLeftLimited() {
        return fromValue != null;
    }
    @Override
    public boolean isRightLimited() {
        return toValue != null;
    }
}

package com.ibm.pdp.util.sort;

/**
 * A range comparator whose range holds all the elements.
 */
public class FullRangeComparator<T>
extends                             AbstractRangeComparator<T> {
    private static final long       serialVersionUID    = 3195712337810458162L;
    /**
     * The shared instance, for any type of element.
     */
    public static final FullRangeComparator<Object> FULL_COMPARATOR = new FullRangeComparator<Object>();
    /**
     * Every element is in the range.
     * @see com.ibm.pdp.util.sort.RangeComparator#compareWithRange(java.lang.Object)
     */
    @Override
    public int compareWithRange(T o) {
        return 0;
    }
    @Override
    public boolean isLeftLimited() {
        return false;
    }
    @Override
    public boolean isRightLimited() {
        return false;
    }
    /**
     * The full range is the same in both orders.
     */
    @Override
    public RangeComparator<T> reverseComparator() {
        return this;
    }
}

package com.ibm.pdp.util.sort;

/**
 * A RangeComparator that reverses another range comparator.
 */
public class ReverseRangeComparator<T>
extends                             AbstractRangeComparator<T> {
    protected RangeComparator<T>    rangeCmp;
    /**
     * Copyright notice.
     */
    public static final String      copyright           = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
                                                          "5724-T07\n" +  //$NON-NLS-1$
                                                          "(C) Copyright Example Vendor 2010.   All rights reserved.\n" +//$NON-NLS-1$
                                                          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    /**
     * Reverse a RangeComparator.
     * @param initialCmp A RangeComparator
     */
    public ReverseRangeComparator(RangeComparator<? super T> initialCmp) {
        // The cast lets a comparator declared for a supertype of T be stored as
        // RangeComparator<T>; it is only ever handed T values.
        rangeCmp = (RangeComparator<T>) initialCmp;
    }
    /**
     * The side is reversed because of the call to compareWithRange.
     * @see com.ibm.pdp.util.sort.RangeComparator#isLeftLimited()
     */
    @Override
    public boolean isLeftLimited() {
        return rangeCmp.isRightLimited();
    }
    /**
     * The side is reversed because of the call to compareWithRange.
     * @see com.ibm.pdp.util.sort.RangeComparator#isRightLimited()
     */
    @Override
    public boolean isRightLimited() {
        return rangeCmp.isLeftLimited();
    }
    /**
     * {@inheritDoc}
     * Reverse the result because of the reverse comparator.
     */
    @Override
    public int compareWithRange(T o) {
        // Negating flips the sign so values before the wrapped range read as after it and vice
        // versa; zero, meaning inside the range, stays zero.
        return -rangeCmp.compareWithRange(o);
    }
    /**
     * {@inheritDoc}
     * Reversing a ReverseRangeComparator gives the initial comparator.
     */
    @Override
    public RangeComparator<T> reverseComparator() {
        // Returns the wrapped instance itself, so reversing twice creates no new wrapper.
        return rangeCmp;
    }
}

package com.ibm.pdp.util.sort;

import java.io.Serializable;

/**
 * Base of the range comparators: a range limited on both sides, reversed through a
 * ReverseRangeComparator and intersected by comparing with both ranges.
 */
public abstract class AbstractRangeComparator<T>
implements                          RangeComparator<T>, Serializable {
    private static final long       serialVersionUID    = -2217424512410964937L;
    /**
     * {@inheritDoc}
     */
    public abstract int compareWithRange(T o);
    /**
     * @see com.ibm.pdp.util.sort.RangeComparator#isLeftLimited()
     */
    public boolean isLeftLimited() {
        return true;
    }
    /**
     * @see com.ibm.pdp.util.sort.RangeComparator#isRightLimited()
     */
    public boolean isRightLimited() {
        return true;
    }
    /**
     * @see com.ibm.pdp.util.sort.RangeComparator#reverseComparator()
     */
    public RangeComparator<T> reverseComparator() {
        return new ReverseRangeComparator<T>(this);
    }
    /**
     * A range limited on neither side holds every element, so intersecting with it changes
     * nothing and this comparator itself is returned.
     * @see com.ibm.pdp.util.sort.RangeComparator#intersectWith(com.ibm.pdp.util.sort.RangeComparator)
     */
    @SuppressWarnings("unchecked")
    public RangeComparator<T> intersectWith(RangeComparator<? super T> rangeCmp) {
        if (rangeCmp == this || !rangeCmp.isLeftLimited() && !rangeCmp.isRightLimited()) {
            return this;
        }
        if (!isLeftLimited() && !isRightLimited()) {
            return (RangeComparator<T>) rangeCmp;
        }
        return new IntersectionRangeComparator<T>(this, rangeCmp);
    }
    /**
     * The elements that are in two ranges. An element outside the first range is outside the
     * intersection on the same side, and so is an element inside the first range but outside the
     * second one.
     */
    protected static class IntersectionRangeComparator<T> extends AbstractRangeComparator<T> {
        private static final long           serialVersionUID = 4604566227325391727L;
        protected RangeComparator<? super T> firstCmp;
        protected RangeComparator<? super T> secondCmp;

        public IntersectionRangeComparator(RangeComparator<? super T> first, RangeComparator<? super T> second) {
            firstCmp = first;
            secondCmp = second;
        }
        @Override
        public int compareWithRange(T o) {
            int position = firstCmp.compareWithRange(o);
            return position != 0 ? position : secondCmp.compareWithRange(o);
        }
        @Override
        public boolean isLeftLimited() {
            return firstCmp.isLeftLimited() || secondCmp.isLeftLimited();
        }
        @Override
        public boolean isRightLimited() {
            return firstCmp.isRightLimited() || secondCmp.isRightLimited();
        }
    }
}

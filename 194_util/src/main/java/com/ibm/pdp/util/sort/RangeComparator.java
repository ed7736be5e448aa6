package com.ibm.pdp.util.sort;

/**
 * Compares elements with a range of a sorted order. The range is one contiguous part of that
 * order: compareWithRange gives a negative value for an element before the range, 0 for an
 * element inside it and a positive value for an element after it.
 */
public interface RangeComparator<T> {
    /**
     * @param o An element.
     * @return < 0 when o is before the range, 0 when o is in the range, > 0 when o is after it.
     */
    public int compareWithRange(T o);
    /**
     * @return true when the range has a lower end, false when it starts with the first element.
     */
    public boolean isLeftLimited();
    /**
     * @return true when the range has an upper end, false when it goes on to the last element.
     */
    public boolean isRightLimited();
    /**
     * @return The same range, for the reverse order.
     */
    public RangeComparator<T> reverseComparator();
    /**
     * @param rangeCmp Another range of the same order.
     * @return The range of the elements that are in both ranges.
     */
    public RangeComparator<T> intersectWith(RangeComparator<? super T> rangeCmp);
}

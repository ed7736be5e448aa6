package com.ibm.pdp.util.ints;

/**
 * Implementation of IntSequence over an interval of an int array. 
 *
 */
public class SubArrayIntSequence implements IntSequence {
    
    /**
     * Kept by reference, not copied: writes to the caller's array show through here.
     */
    protected int[] array;

    /**
     * Index in the array of the first int of the sequence.
     */
    protected int begin;

    /**
     * Index in the array after the last int of the sequence.
     */
    protected int end;

    /**
     * Construction with an int array interval.
     * 
     * @param array the original is part of the int sequence, so modifying
     *      the array will modify this sequence as well.
     * @param begin the start index, inclusive.
     * @param end the end index, exclusive.
     */
    public SubArrayIntSequence(int[] array, int begin, int end) {
        if (begin < 0 || end > array.length || begin > end) {
            throw new IndexOutOfBoundsException();
        }
        this.array = array;
        this.begin = begin;
        this.end = end;
    }
    
    @Override
    public int intAt(int index) {
        if (index < 0 || index >= end - begin) {
            throw new IndexOutOfBoundsException();
        }
        return array[begin + index];
    }

    @Override
    public int length() {
        return end - begin;
    }

    @Override
    public IntSequence subSequence(int begin, int end) {
        if (begin < 0 || end > this.end - this.begin || begin > end) {
            throw new IndexOutOfBoundsException();
        }
        return new SubArrayIntSequence(array, this.begin + begin, this.begin + end);
    }

    @Override
    public void copyTo(int[] toArray) {
        System.arraycopy(array, begin, toArray, 0, end - begin);
    }

    @Override
    public void copyTo(int[] toArray, int toIndex) {
        System.arraycopy(array, begin, toArray, toIndex, end - begin);
    }

    @Override
    public void copyIntervalTo(int beginIndex, int endIndex, int[] toArray) {
        copyIntervalTo(beginIndex, endIndex, toArray, 0);
    }
    
    @Override
    public void copyIntervalTo(int beginIndex, int endIndex, int[] toArray, int toIndex) {
        if (beginIndex < 0 || endIndex > end - begin || beginIndex > endIndex) {
            throw new IndexOutOfBoundsException();
        }
        System.arraycopy(array, begin + beginIndex, toArray, toIndex, endIndex - beginIndex);
    }

}

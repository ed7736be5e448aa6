package com.ibm.pdp.util.ints;

/**
 * Implementation of IntSequence over an int array. 
 *
 */
public class ArrayIntSequence implements IntSequence {
    
    /**
     * Kept by reference, not copied: writes to the caller's array show through here, and length()
     * follows that array's size.
     */
    protected int[] array;

    /**
     * Construction with an int array.
     * 
     * @param array the original is part of the int sequence, so modifying
     *      the array will modify this sequence as well.
     */
    public ArrayIntSequence(int[] array) {
        this.array = array;
    }
    
    @Override
    public int intAt(int index) {
        return array[index];
    }

    @Override
    public int length() {
        return array.length;
    }

    @Override
    public IntSequence subSequence(int begin, int end) {
        // With a 10-int array, (2, 5) gives length 3, which is below 5, so it is copied; (0, 6)
        // gives 6, so the array is shared.
        int newLength = end - begin;
        // Short intervals get their own compact copy; long ones share the array.
        if (newLength < array.length >> 1) {
            int[] newArray = new int[newLength];
            // System.arraycopy throws IndexOutOfBoundsException when the interval falls outside
            // the array.
            System.arraycopy(array, begin, newArray, 0, newLength);
            return new ArrayIntSequence(newArray);
        } else {
            // Passes the same array on, so later writes to it also change the result.
            return new SubArrayIntSequence(array, begin, end);
        }
    }

    @Override
    public void copyTo(int[] toArray) {
        System.arraycopy(array, 0, toArray, 0, array.length);
    }

    @Override
    public void copyTo(int[] toArray, int toIndex) {
        System.arraycopy(array, 0, toArray, toIndex, array.length);
    }

    @Override
    public void copyIntervalTo(int beginIndex, int endIndex, int[] toArray) {
        System.arraycopy(array, beginIndex, toArray, 0, endIndex - beginIndex);
    }
    
    @Override
    public void copyIntervalTo(int beginIndex, int endIndex, int[] toArray, int toIndex) {
        System.arraycopy(array, beginIndex, toArray, toIndex, endIndex - beginIndex);
    }

    @Override
    public String toString() {
        throw new UnsupportedOperationException();
    }

}

package com.ibm.pdp.util.strings.search.aho;

import java.util.NoSuchElementException;

/**
 * Circular int queue. readIdx is the next slot to remove and writeIdx the next free slot, and both
 * wrap to 0 at array.length. When the array is full, readIdx == writeIdx, so only size tells full
 * from empty.
 */
class IntQueue {
    protected int size;

    protected int[] array;

    protected int readIdx;

    protected int writeIdx;

    public static final String copyright = "Licensed Materials - Property of Acme Widgets\n5724-T07\n(C) Copyright Acme Widgets 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Constructor
     */
    public IntQueue() {
        array = new int[8];
    }

    /**
     * Constructor
     * @param initialCapacity
     *            Initial capacity of the queue
     */
    public IntQueue(int initialCapacity) {
        // A capacity of 0 still works, because the first add grows the array to 8. A negative
        // capacity throws NegativeArraySizeException.
        array = new int[initialCapacity];
    }

    /**
     * @return the number of elements in the queue
     */
    public int size() {
       return size;
    }

    /**
     * @return true if the queue holds no element
     */
    public boolean isEmpty() {
        return (size == 0) ? true : false;
    }

    /**
     * Get the element at the top of the queue (in case of queue, only one
     * element is visible at a time).
     * @return the element at the top of the queue
     */
    public int top() {
        // There is no size check here, so callers must test isEmpty() first.
        return array[readIdx];
    }

    /**
     * Add an element at the end of the queue.
     * @param o
     *            the object to add
     */
    public void add(int o) {
        int length = array.length;

        if (size == length) {
            /*
             * The array is full, appending this new object will overwrite the
             * oldest one.
             */
            assert readIdx == writeIdx;

            /*
             * Resize the array to give it more space. The new array will have
             * the following properties:
             * - the object at top (array[readIdx]) will be at first
             *   position (array[0])
             * - there will be an empty space at the end of the array,
             *   after all the objects and before array[readIdx]
             */
            int newArray[] = new int[length + (length >> 4) + 8];
            // Copies the older run from readIdx to the end first, then the wrapped part from 0, so
            // the oldest element lands at index 0. Growth example: length 16 gives 16 + 1 + 8 = 25
            // slots.
            System.arraycopy(array, readIdx, newArray, 0, length - readIdx);
            System.arraycopy(array, 0, newArray, length - readIdx, readIdx);
            array = newArray;
            readIdx = 0;
            // Growth adds at least 8 slots, so index length is free and writeIdx = length + 1
            // stays inside the new array.
            array[length] = o;
            size = (writeIdx = length + 1);
        } else {
            array[writeIdx++] = o;
            // Wraps writeIdx so that freed slots before readIdx are reused.
            if (writeIdx == length) {
                writeIdx = 0;
            }
            size++;
        }
    }

    /**
     * Purge the element at top.
     * @return the element at top
     * @throws NoSuchElementException
     *             if the queue is empty
     */
    public int remove() {
        if (size == 0) {
            throw new NoSuchElementException("Empty queue");
        }

        int found = array[readIdx];
        if (++readIdx == array.length) {
            readIdx = 0;
        }
        size--;
        return found;
    }
}

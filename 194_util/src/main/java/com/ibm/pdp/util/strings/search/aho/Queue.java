package com.ibm.pdp.util.strings.search.aho;

/**
 * Simple array-based Queue
 * 
 * @param <E>
 *            Type of elements in queue
 */
class Queue<E>
{
    /** Current number of elements in queue */
    protected int size;
    /** Array backing the queue */
    protected E[] array;
    /** Array read index */
    protected int readIdx;
    /** Array write index */
    protected int writeIdx;

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Constructor for a new Queue with default initial capacity (8)
     */
    @SuppressWarnings("unchecked")
    public Queue()
    {
        // Default capacity is 8. This is only a starting size, because add() grows the array when
        // it fills.
        array = (E[]) new Object[8];
    }

    /**
     * Constructor for a new Queue with given initial capacity
     * 
     * @param initialCapacity
     *            The initial capacity
     */
    @SuppressWarnings("unchecked")
    public Queue(final int initialCapacity)
    {
        // A negative capacity throws NegativeArraySizeException. Zero is accepted, and the first
        // add() then grows the array to 8 slots.
        array = (E[]) new Object[initialCapacity];
    }

    /**
     * Returns the current number of elements in queue
     * 
     * @return The number of elements in queue
     */
    public int size()
    {
        return size;
    }

    /**
     * Tests if this queue is empty
     * 
     * @return True when the queue is empty
     */
    public boolean isEmpty()
    {
        if (size == 0) return true;
        return false;
    }

    /**
     * Looks at the top of this queue without removing it from the queue.
     * 
     * @return The object at the top of this queue
     */
    public E top()
    {
        // Slots not holding an element are always null, so on an empty queue this returns null
        // rather than throwing.
        return array[readIdx];
    }

    /**
     * Adds an object at the tail of this queue
     * 
     * @param o
     *            The object to add at the tail of the queue
     */
    @SuppressWarnings("unchecked")
    public void add(final E o)
    {
        final int length = array.length;
        // Full is detected by size, because readIdx == writeIdx holds both when full and when
        // empty. Growth adds one sixteenth plus 8: 8 slots become 16, and 32 become 42. The two
        // copies unroll the ring so the oldest element lands at index 0.
        if (size == length)
        {
            // Array is full !
            assert readIdx == writeIdx;
            // 1/16 more than current size + 8 for low range
            final Object[] newArray = new Object[length + (length >> 4) + 8];
            // Copy from read index to end of array
            System.arraycopy(array, readIdx, newArray, 0, length - readIdx);
            // Copy from 0 to write index
            System.arraycopy(array, 0, newArray, length - readIdx, readIdx);
            // Set new array as backing array
            array = (E[]) newArray;
            // Read index is now at 0 and write is at length with size
            readIdx = 0;
            // Add the new object
            array[length] = o;
            // Old elements fill 0..length-1 and the new one sits at length, so both counters
            // become length + 1. The new array is always at least 8 slots longer, so writeIdx
            // stays in bounds.
            size = writeIdx = length + 1;
        }
        else
        {
            // Add the new object
            array[writeIdx++] = o;
            // Wrap around : set write index to 0 (circular array)
            if (writeIdx == length) writeIdx = 0;
            // Add 1 to size
            size++;
        }
    }

    /**
     * Removes the object at the head of the queue
     * 
     * @return The object at the head of the queue
     */
    public E remove()
    {
        // An empty queue returns null, so a stored null can't be told apart from emptiness.
        if (size == 0) return null;
        // Get head object
        final E found = array[readIdx];
        // Allow garbage collection
        array[readIdx] = null;
        // Move to next slot in circular array
        if (++readIdx == array.length) readIdx = 0;
        // Decrease queue's size
        --size;
        return found;
    }
}

package com.ibm.pdp.util.strings.search.aho;

/**
 * Simple array-based Stack
 * 
 * @param <E>
 *            Type of elements in stack
 */
class Stack<E>
{
    /** Current number of elements in stack */
    protected int size;
    /** Array backing the stack */
    protected E[] array = (E[]) new Object[8];

    /** AUDIT copyright mention */
    public static final String copyright = "Licensed Materials - Property of Example Systems" + "\n5724-T07"
            + "\n(C) Copyright Example Systems 2010.   All rights reserved."
            + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";

    /**
     * Constructor for a new Stack
     */
    public Stack()
    {
    }

    /**
     * Returns the number of elements in this stack.
     * 
     * @return the number of elements in this stack
     */
    public int size()
    {
        return size;
    }

    /**
     * Tests if this stack is empty.
     * 
     * @return True when this stack is empty
     */
    public boolean isEmpty()
    {
        if (size == 0) return true;
        return false;
    }

    /**
     * Pushes an object on top of this stack
     * 
     * @param o
     *            The object to be pushed on top of this stack
     */
    public void push(final E o)
    {
        // Grows by one sixteenth plus 8 slots: 8 becomes 16, 16 becomes 25, and 32 becomes 42.
        // Existing elements keep their indexes.
        if (size == array.length)
        {
            // 1/16 more than current size + 8 for low range
            final Object[] newArray = new Object[size + (size >> 4) + 8];
            System.arraycopy(array, 0, newArray, 0, size);
            array = (E[]) newArray;
        }
        array[size++] = o;
    }

    /**
     * Removes the object at the top of this stack and returns that object as the value of this function.
     * 
     * @return The object at the top of this stack
     */
    public E pop()
    {
        // There is no empty check here. Callers must test isEmpty() first, or
        // ArrayIndexOutOfBoundsException is thrown.
        return array[--size];
    }

    /**
     * Looks at the object at the top of this stack while keeping it on top
     * 
     * @return The object at the top of this stack
     */
    public E getTop()
    {
        // On an empty stack, index -1 throws ArrayIndexOutOfBoundsException.
        return array[size - 1];
    }

    /**
     * Removes all of the elements from this Stack
     */
    public void clear()
    {
        // Only the count is reset. The backing array keeps its length and is reused by later
        // pushes.
        size = 0;
    }
}

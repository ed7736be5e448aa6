package com.ibm.pdp.util.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * {@link Iterator} class dedicated to walking through arrays
 */
public abstract class FilterArrayIterator<T> implements Iterator<T>
{
    /**
     * Subclasses that use the default constructor must assign array before the first hasNext or
     * next, because both read array.length.
     */
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /** index of the next element to test */
    protected int idx;
    /** array to walk through  */
    protected T[] array;
    /** indicates that the next element has been found */
    protected boolean foundNext;
    
    /**
     * Default constructor.
     */
    public FilterArrayIterator()
    {
    }

    /**
     * Constructor with array to walk through as parameter.
     * @param array array to walk through 
     */
    public FilterArrayIterator(T[] array)
    {
        this.array = array;
    }
    
    /**
     * Constructor with start index and array to walk through as parameter.
     * @param startIdx start index 
     * @param array array to walk through 
     */
    public FilterArrayIterator(int startIdx, T[] array)
    {
        // A negative startIdx makes the first hasNext throw ArrayIndexOutOfBoundsException. A
        // startIdx at or past array.length gives an empty iteration.
        this.idx = startIdx;
        this.array = array;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext()
    {
        // already found
        if (foundNext)
            return true;

        // search until end reached
        while (idx < array.length)
        {
            // idx stays on the accepted element so next can return array[idx]. While foundNext is
            // set, hasNext neither advances nor calls accept again.
            T next = array[idx];

            if (accept(next))
            {
                // stop at first acceptable element
                foundNext = true;
                return true;
            }
            else
            {
                idx++;
            }
        }

        // end reached
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T next()
    {
        if (!hasNext())
            throw new NoSuchElementException("End of iteration"); //$NON-NLS-1$

        // Clearing foundNext and moving idx past the returned element makes the following hasNext
        // search from the next slot.
        foundNext = false;
        return array[idx++];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("Remove not allowed in array iterator"); //$NON-NLS-1$
    }

    /**
     * Checks if the specified object is accepted.
     * @param element object to check
     * @return true if the object is accepted, false otherwise
     */
    protected abstract boolean accept(T element);
}

package com.ibm.pdp.util.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * {@link Iterator} class dedicated to walking through arrays; objects are converted
 */
public abstract class FilterConvertArrayIterator<From, To> implements Iterator<To>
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
    protected From[] array;
    /** indicates that the next element has been found */
    protected boolean foundNext;
    
    /**
     * Default constructor.
     */
    public FilterConvertArrayIterator()
    {
    }

    /**
     * Constructor with array to walk through as parameter.
     * @param array array to walk through 
     */
    public FilterConvertArrayIterator(From[] array)
    {
        this.array = array;
    }
    
    /**
     * Constructor with start index and array to walk through as parameter.
     * @param startIdx start index 
     * @param array array to walk through 
     */
    public FilterConvertArrayIterator(int startIdx, From[] array)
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
            // idx stays on the accepted element, which is not converted yet. convert runs only in
            // next, once for each element returned.
            From next = array[idx];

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
    public To next()
    {
        if (!hasNext())
            throw new NoSuchElementException("End of iteration"); //$NON-NLS-1$

        // Clearing foundNext before moving idx past the element lets the following hasNext resume
        // at the next slot. convert only ever receives elements for which accept returned true.
        foundNext = false;
        
        // convert found object to the convert object (To)
        return convert(array[idx++]);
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
    protected abstract boolean accept(From element);
    
    /**
     * Converts the specified object (accepted by the {@link FilterConvertArrayIterator#accept(Object)} method) to
     * a converted object.
     * @param next object to convert
     * @return converted object
     */
    protected abstract To convert(From next);
}

package com.ibm.pdp.util.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * {@link Iterator} class dedicated to filter elements according to the {@link #accept(Object)} method
 */
public abstract class FilterIterator<T> implements Iterator<T>
{
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /** the source iterator from which elements are got */
    protected Iterator<? extends T> iter;
    /** indicates that lastReturned object is valid (last called method was next) */
    protected boolean hasLastReturned;
    /** indicates that the next element has been found */
    protected boolean foundNext;
    /** the next element to return */
    protected T nextElement;

    /**
     * Default constructor.
     */
    public FilterIterator()
    {
    }

    /**
     * Constructor with iterator to filter as parameter.
     * @param source iterator to filter 
     */
    public FilterIterator(Iterator<? extends T> source)
    {
        iter = source;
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
        while (iter.hasNext())
        {
            T next = iter.next();

            if (accept(next))
            {
                // stop at first acceptable element
                foundNext = true;
                // The element is cached because the source has already moved past it. Repeated
                // hasNext calls return it without reading further.
                nextElement = next;
                // After this look-ahead, the source's last returned element is this pending one,
                // not the one next returned. remove is therefore refused until next is called.
                hasLastReturned = false;
                return true;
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
            throw new NoSuchElementException("FilterIterator.next"); //$NON-NLS-1$

        T toReturn = nextElement;

        foundNext = false;
        // Drops the reference so the iterator no longer holds the returned element.
        nextElement = null;
        hasLastReturned = true;

        return toReturn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove()
    {
        if (!hasLastReturned)
            throw new IllegalStateException("FilterIterator.remove"); //$NON-NLS-1$

        // Clearing the flag first makes a second remove throw IllegalStateException instead of
        // reaching the source.
        hasLastReturned = false;
        iter.remove();
    }

    /**
     * Checks if the specified object is accepted.
     * @param element object to check
     * @return true if the object is accepted, false otherwise
     */
    protected abstract boolean accept(T element);
}

package com.ibm.pdp.util.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * {@link Iterator} class dedicated to filter and convert elements according to the {@link #accept(Object)} method
 */
public abstract class FilterConvertIterator<From, To> implements Iterator<To>
{
    /**
     * hasNext reads ahead from the source, so conversion happens in hasNext and the source cursor
     * is already past the pending element.
     */
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /** the source iterator from which elements are got */
    protected Iterator<From> iter;
    /** indicates that lastReturned object is valid (last called method was next) */
    protected boolean hasLastReturned;
    /** indicates that the next element has been found */
    protected boolean foundNext;
    /** the next element to return */
    protected To nextElement;

    /**
     * Default constructor.
     */
    public FilterConvertIterator()
    {
    }

    /**
     * Constructor with iterator to filter as parameter.
     * @param source iterator to filter 
     */
    public FilterConvertIterator(Iterator<From> source)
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
            From next = iter.next();

            if (accept(next))
            {
                // stop at first acceptable element
                foundNext = true;
                // The element is converted here because the source element is not kept. convert
                // runs once per accepted element, even if next is never called.
                nextElement = convert(next);
                // The look-ahead moved the source past the last returned element, so the source's
                // remove would hit the pending one. remove is refused until next is called again.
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
    public To next()
    {
        if (!hasNext())
            throw new NoSuchElementException("FilterIterator.next"); //$NON-NLS-1$

        To toReturn = nextElement;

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

        hasLastReturned = false;
        iter.remove();
    }

    /**
     * Checks if the specified object is accepted.
     * @param element object to check
     * @return true if the object is accepted, false otherwise
     */
    protected abstract boolean accept(From element);
    
    /**
     * Converts the specified object (accepted by the {@link FilterConvertIterator#accept(Object)} method) to
     * a converted object.
     * @param next object to convert
     * @return converted object
     */
    protected abstract To convert(From next);
}

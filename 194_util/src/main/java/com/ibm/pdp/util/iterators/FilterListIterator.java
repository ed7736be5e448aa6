package com.ibm.pdp.util.iterators;

import com.ibm.pdp.util.FilterPredicate;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A {@link ListIterator} class dedicated to filter elements according to a {@link FilterPredicate filter}
 */
public class FilterListIterator<T> implements ListIterator<T>
{
    /**
     * Each accepted element is read ahead from the source with next or previous. The source cursor
     * is therefore one accepted element ahead in the direction last looked at. nextIndex counts
     * filtered elements, not source positions.
     */
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /** the source iterator from which elements are got */
    protected ListIterator<T> iter;
    /** the filter predicate */
    protected FilterPredicate<? super T> predicate;
    /** indicates that lastReturned object is valid (last called method was next or previous) */
    protected boolean hasLastReturned;
    /** indicates that the next element has been found */
    protected boolean foundNext;
    /** the next element to return */
    protected T nextElement;
    /** indicates that the previous element has been found */
    protected boolean foundPrevious;
    /** the previous element to return */
    protected T previousElement;
    /** index of next object (next to be called on next method) */
    protected int nextIndex;
    /** indicates that the last returned element came from next rather than previous */
    protected boolean lastWasNext;

    /**
     * Default constructor.
     */
    public FilterListIterator()
    {
        // Leaves iter and predicate null. Both must be set before any call that reads the source
        // or filters.
        this(null, null, 0);
    }

    /**
     * Constructor with iterator to filter as parameter.
     * @param toFilter iterator to filter 
     */
    public FilterListIterator(ListIterator<T> toFilter)
    {
        this(toFilter, null, 0);
    }

    /**
     * Constructor with iterator to filter and filter predicate as parameters.
     * @param toFilter iterator to filter
     * @param filter filter predicate
     */
    public FilterListIterator(ListIterator<T> toFilter, FilterPredicate<? super T> filter)
    {
        this(toFilter, filter, 0);
    }

    /**
     * Constructor with iterator to filter, filter predicate and next index as parameters.
     * @param toFilter iterator to filter
     * @param filter filter predicate
     * @param nextIndex index of next object
     */
    public FilterListIterator(ListIterator<T> toFilter, FilterPredicate<? super T> filter, int nextIndex)
    {
        this.iter = toFilter;
        this.predicate = filter;
        // nextIndex is taken as given and is never checked against the source. Only next, previous
        // and add move it.
        this.nextIndex = nextIndex;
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

        if (!findForward())
            return false;

        // element found
        return true;
    }
    
    /**
     * Finds next forward filtered element in iterator.
     * @return true if next forward element is found
     */
    protected boolean findForward()
    {
        // step back over a pending backward look-ahead so the source matches this iterator
        if (foundPrevious)
        {
            iter.next();
            foundPrevious = false;
            previousElement = null;
        }
        // search until end reached
         while (iter.hasNext())
         {
             T next = iter.next();
             hasLastReturned = false;

             if (accept(next))
             {
                 // stop at first acceptable element
                 foundNext = true;
                 // Looking forward moves the source cursor, so a pending backward look-ahead no
                 // longer matches it and is dropped.
                 nextElement = next;
                 // clear previous
                 foundPrevious = false;
                 previousElement = null;
                 // The source's last returned element is now the looked-ahead one. remove, add and
                 // set are refused until next or previous returns it.
                 hasLastReturned = false;
                 return true;
             }
         }
         
         // last object reached
         return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int nextIndex()
    {
        // index of next object
        return nextIndex;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T next()
    {
        if (!hasNext())
            throw new NoSuchElementException("FilterReversibleIterator.next"); //$NON-NLS-1$

        T toReturn = nextElement;

        foundNext = false;
        nextElement = null;
        // Counts filtered elements. With a, b, c where only a and c are accepted, two next calls
        // take nextIndex from 0 to 2.
        nextIndex++;
        hasLastReturned = true;
        lastWasNext = true;

        return toReturn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPrevious()
    {
        // already found
        if (foundPrevious)
            return true;

        if (!findBackward())
            return false;

        // element found
        return true;
    }

    /**
     * Finds next backward filtered element in iterator.
     * @return true if next backward element is found
     */
    protected boolean findBackward()
    {
        
        // step back over a pending forward look-ahead so the source matches this iterator
        if (foundNext)
        {
            iter.previous();
            foundNext = false;
            nextElement = null;
        }
        // search until beginning reached
        while (iter.hasPrevious())
        {
            T previous = iter.previous();
            hasLastReturned = false;

            if (accept(previous))
            {
                // stop at first acceptable element
                foundPrevious = true;
                // Moving the source backward makes any pending forward look-ahead stale, so it is
                // dropped below.
                previousElement = previous;
                // clear next
                foundNext = false;
                nextElement = null;
                hasLastReturned = false;
                return true;
            }
        }
        
        // first object reached
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T previous()
    {
        if (!hasPrevious())
            throw new NoSuchElementException("FilterListIterator.previous"); //$NON-NLS-1$

        T toReturn = previousElement;

        foundPrevious = false;
        previousElement = null;
        nextIndex--;
        hasLastReturned = true;
        lastWasNext = false;

        return toReturn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int previousIndex()
    {
        // index of previous object
        return nextIndex - 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove()
    {
        if (!hasLastReturned)
            throw new IllegalStateException("FilterListIterator.remove"); //$NON-NLS-1$

        iter.remove();
        if (lastWasNext)
            nextIndex--;
        hasLastReturned = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void add(T o)
    {
        // The filter is checked first, so a rejected object is silently ignored and the source
        // stays unchanged, even when add would otherwise be refused.
        if (!accept(o))
            return;
        
        // Unlike a plain ListIterator, add is only allowed after next or previous, with no
        // look-ahead in between.
        if (!hasLastReturned)
            throw new IllegalStateException("FilterListIterator.add"); //$NON-NLS-1$

        // object is accepted by the filter and can be added in the iterator
        iter.add(o);
        // index has changed
        nextIndex++;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void set(T o)
    {
        // As with add, a rejected object is dropped without touching the source or checking state.
        if (!accept(o))
            return;

        if (!hasLastReturned)
            throw new IllegalStateException("FilterListIterator.set"); //$NON-NLS-1$

        // object is accepted by the filter and can be set in the iterator
        iter.set(o);
    }

    /**
     * Checks if the specified object is accepted by the filter predicate.
     * @param o object to check
     * @return true if object is accepted
     */
    protected boolean accept(T o)
    {
        // Throws NullPointerException when no predicate was given.
        return predicate.accept(o);
    }
}

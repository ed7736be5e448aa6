package com.ibm.pdp.util.iterators;

import com.ibm.pdp.util.FilterPredicate;

import java.util.NoSuchElementException;

/**
 * A {@link TwoWayIterator} class dedicated to filter elements according to a {@link FilterPredicate filter}
 */
public class FilterTwoWayIterator<T> implements TwoWayIterator<T>
{
    /**
     * Uses the same look-ahead scheme as FilterListIterator, but keeps no index. The source cursor
     * sits one accepted element ahead in the direction last looked at.
     */
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /** the source iterator from which elements are got */
    protected TwoWayIterator<? extends T> iter;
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

    /**
     * Default constructor.
     */
    public FilterTwoWayIterator()
    {
        // Leaves iter and predicate null. Both must be set before any call that reads the source
        // or filters.
        this(null, null);
    }

    /**
     * Constructor with iterator to filter as parameter.
     * @param toFilter iterator to filter 
     */
    public FilterTwoWayIterator(TwoWayIterator<? extends T> toFilter)
    {
        this(toFilter, null);
    }

    /**
     * Constructor with iterator to filter and filter predicate as parameters.
     * @param toFilter iterator to filter
     * @param filter filter predicate
     */
    public FilterTwoWayIterator(TwoWayIterator<? extends T> toFilter, FilterPredicate<? super T> filter)
    {
        this.iter = toFilter;
        this.predicate = filter;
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
        if (foundPrevious)
        {
            // step the source forward over the cached backward look-ahead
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
                 // Cached because the source has already moved past it. Looking forward also makes
                 // any pending backward look-ahead stale.
                 nextElement = next;
                 // clear previous
                 foundPrevious = false;
                 previousElement = null;
                 // The source's last returned element is now this look-ahead, so remove is refused
                 // until next returns it.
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
    public T next()
    {
        if (!hasNext())
            throw new NoSuchElementException("FilterReversibleIterator.next"); //$NON-NLS-1$

        T toReturn = nextElement;

        foundNext = false;
        nextElement = null;
        hasLastReturned = true;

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
        
        if (foundNext)
        {
            // step the source backward over the cached forward look-ahead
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
            throw new NoSuchElementException("FilterReversibleIterator.previous"); //$NON-NLS-1$

        T toReturn = previousElement;

        foundPrevious = false;
        previousElement = null;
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
            throw new IllegalStateException("FilterReversibleIterator.remove"); //$NON-NLS-1$

        // The source removes the element it returned last. That is the one this iterator returned,
        // because any look-ahead since then clears hasLastReturned.
        iter.remove();
        hasLastReturned = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toBegin()
    {
        // Repositioning the source invalidates every cached look-ahead and the last returned
        // element, so all are reset. The next hasNext or hasPrevious searches again from the new
        // position.
        iter.toBegin();
        foundPrevious = false;
        foundNext = false;
        previousElement = null;
        nextElement = null;
        hasLastReturned = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toEnd()
    {
        iter.toEnd();
        foundPrevious = false;
        foundNext = false;
        previousElement = null;
        nextElement = null;
        hasLastReturned = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TwoWayIterator<T> reverseIterator()
    {
        // Passes this filtering iterator, not iter, so the reversal is layered over the filter.
        return new ReverseIterator<T>(this);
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

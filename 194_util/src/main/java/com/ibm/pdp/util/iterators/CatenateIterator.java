package com.ibm.pdp.util.iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An {@link Iterator} returning the elements of several iterators, one iterator after the other.
 */
public class CatenateIterator<E> implements Iterator<E>
{
    /** the iterators, in the order they are walked */
    protected List<Iterator<? extends E>> iterators = new ArrayList<Iterator<? extends E>>();
    /** index of the iterator being walked */
    protected int currentIdx;
    /** the iterator that returned the last element, or null when remove is not allowed */
    protected Iterator<? extends E> lastReturnedIter;

    /**
     * Constructor with no iterator: they are added by {@link #addIterator(Iterator)}.
     */
    public CatenateIterator()
    {
    }

    /**
     * Constructor with the iterators to catenate.
     * @param iters the iterators, in the order they are walked
     */
    public CatenateIterator(Iterator<? extends E>... iters)
    {
        for (Iterator<? extends E> iter : iters)
            iterators.add(iter);
    }

    /**
     * Adds an iterator, walked after the ones already given.
     * @param iter the iterator to add
     */
    public void addIterator(Iterator<? extends E> iter)
    {
        iterators.add(iter);
    }

    @Override
    public boolean hasNext()
    {
        // Exhausted iterators are passed over, and never read again.
        while (currentIdx < iterators.size())
        {
            if (iterators.get(currentIdx).hasNext())
                return true;
            currentIdx++;
        }
        return false;
    }

    @Override
    public E next()
    {
        if (!hasNext())
            throw new NoSuchElementException("CatenateIterator.next"); //$NON-NLS-1$
        lastReturnedIter = iterators.get(currentIdx);
        return lastReturnedIter.next();
    }

    @Override
    public void remove()
    {
        if (lastReturnedIter == null)
            throw new IllegalStateException("CatenateIterator.remove"); //$NON-NLS-1$
        lastReturnedIter.remove();
        lastReturnedIter = null;
    }
}

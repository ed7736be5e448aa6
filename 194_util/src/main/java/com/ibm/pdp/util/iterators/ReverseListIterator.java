package com.ibm.pdp.util.iterators;

import java.util.ListIterator;

/**
 * A {@link ListIterator} object that walks from the end element to the beginning.
 */
public class ReverseListIterator<E> implements ListIterator<E>
{
    /**
     * Every move is swapped onto the target: next calls previous and hasNext calls hasPrevious. A
     * target positioned at the end of its list is therefore walked from last to first.
     */
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /** the target iterator to reverse */
    protected ListIterator<E> target;
    /** size of target iterator (to calculate index) */
    protected int size;

    /**
     * Default constructor.
     */
    public ReverseListIterator()
    {
        // A size of -1 means the element count is unknown, and nextIndex and previousIndex then
        // throw.
        this(null, -1);
    }

    /**
     * Constructor with target {@link ListIterator} as parameter.
     * @param iterator target {@link ListIterator}
     */
    public ReverseListIterator(ListIterator<? extends E> iterator)
    {
        this(iterator, -1);
    }

    /**
     * Constructor with target {@link ListIterator} and its number of elements as parameters.
     * @param iterator target {@link ListIterator}
     * @param nbElements number of elements, -1 if not specified
     */
    @SuppressWarnings("unchecked")
    public ReverseListIterator(ListIterator<? extends E> iterator, int nbElements)
    {
        this.target = (ListIterator<E>) iterator;
        this.size = nbElements;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int nextIndex()
    {
        if (size == -1)
            throw new UnsupportedOperationException("ReverseListIterator.nextIndex : size not specified");
        
        // The reverse position is counted from the end. For example, size 5 with the target at its
        // end (target nextIndex 5) gives 0, and previousIndex gives -1.
        return size - target.nextIndex();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int previousIndex()
    {
        if (size == -1)
            throw new UnsupportedOperationException("ReverseListIterator.previousIndex : size not specified");
        
        return size - target.nextIndex() - 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove()
    {
        target.remove();
        if (size != -1)
            size--;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext()
    {
        return target.hasPrevious();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPrevious()
    {
        return target.hasNext();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public E next()
    {
        return target.previous();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public E previous()
    {
        return target.next();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void add(E o)
    {
        // target.add leaves the new element before the target cursor. Stepping back over it means
        // a following previous() here returns it and next() is unchanged, which matches
        // ListIterator.add in reverse order.
        target.add(o);
        if (size != -1)
            size++;
        // move the target cursor back before the added element
        target.previous();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void set(E o)
    {
        target.set(o);
    }
}

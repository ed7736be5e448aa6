package com.ibm.pdp.util.iterators;

/**
 * A {@link TwoWayIterator} walking another two-way iterator backward: next is its previous,
 * and the beginning is its end.
 */
public class ReverseIterator<E> implements TwoWayIterator<E>
{
    /** the iterator walked backward */
    protected TwoWayIterator<E> target;

    /**
     * Constructor with iterator to reverse as parameter.
     * @param iterator iterator to reverse
     */
    @SuppressWarnings("unchecked")
    public ReverseIterator(TwoWayIterator<? extends E> iterator)
    {
        target = (TwoWayIterator<E>) iterator;
    }

    /**
     * @param iterator iterator to reverse
     * @return the reverse of iterator: the iterator it reverses when iterator is itself a
     *         ReverseIterator
     */
    public static <E> TwoWayIterator<E> reverseIterator(TwoWayIterator<E> iterator)
    {
        if (iterator instanceof ReverseIterator<?>)
            return ((ReverseIterator<E>) iterator).target;
        return new ReverseIterator<E>(iterator);
    }

    @Override
    public boolean hasNext()
    {
        return target.hasPrevious();
    }

    @Override
    public E next()
    {
        return target.previous();
    }

    @Override
    public boolean hasPrevious()
    {
        return target.hasNext();
    }

    @Override
    public E previous()
    {
        return target.next();
    }

    @Override
    public void toBegin()
    {
        target.toEnd();
    }

    @Override
    public void toEnd()
    {
        target.toBegin();
    }

    @Override
    public void remove()
    {
        target.remove();
    }

    /**
     * Reversing twice gives the initial iterator.
     */
    @Override
    public TwoWayIterator<E> reverseIterator()
    {
        return target;
    }
}

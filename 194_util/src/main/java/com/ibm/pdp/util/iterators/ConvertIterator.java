package com.ibm.pdp.util.iterators;

import java.util.Iterator;

/**
 * {@link Iterator} class dedicated to convert the elements of another iterator according to the
 * {@link #convert(Object)} method
 */
public abstract class ConvertIterator<From, To> implements Iterator<To>
{
    /** the source iterator from which elements are got */
    protected Iterator<? extends From> iter;

    /**
     * Constructor with iterator to convert as parameter.
     * @param source iterator to convert
     */
    public ConvertIterator(Iterator<? extends From> source)
    {
        iter = source;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext()
    {
        return iter.hasNext();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public To next()
    {
        return convert(iter.next());
    }

    /**
     * Removes the source element of the last converted element.
     */
    @Override
    public void remove()
    {
        iter.remove();
    }

    /**
     * Converts an element of the source iterator.
     * @param element object to convert
     * @return converted object
     */
    protected abstract To convert(From element);
}

package com.ibm.pdp.util.iterators;

import com.ibm.pdp.util.Converter;

import java.util.ListIterator;

/**
 * A {@link ListIterator} converting the elements of another list-iterator: elements read are
 * converted forward, elements written (set, add) are converted backward.
 */
public class ConvertListIterator<From, To> implements ListIterator<To>
{
    /** the source list-iterator */
    protected ListIterator<From> iter;
    /** the converter of the elements read */
    protected Converter<? super From, To> forward;
    /** the converter of the elements written */
    protected Converter<? super To, From> backward;

    /**
     * @param iterator the source list-iterator
     * @param forwardConverter the converter of the elements read
     * @param backwardConverter the converter of the elements written
     */
    public ConvertListIterator(ListIterator<From> iterator, Converter<? super From, To> forwardConverter, Converter<? super To, From> backwardConverter)
    {
        iter = iterator;
        forward = forwardConverter;
        backward = backwardConverter;
    }

    @Override
    public boolean hasNext()
    {
        return iter.hasNext();
    }

    @Override
    public To next()
    {
        return forward.convert(iter.next());
    }

    @Override
    public boolean hasPrevious()
    {
        return iter.hasPrevious();
    }

    @Override
    public To previous()
    {
        return forward.convert(iter.previous());
    }

    @Override
    public int nextIndex()
    {
        return iter.nextIndex();
    }

    @Override
    public int previousIndex()
    {
        return iter.previousIndex();
    }

    @Override
    public void remove()
    {
        iter.remove();
    }

    @Override
    public void set(To o)
    {
        iter.set(backward.convert(o));
    }

    @Override
    public void add(To o)
    {
        iter.add(backward.convert(o));
    }
}

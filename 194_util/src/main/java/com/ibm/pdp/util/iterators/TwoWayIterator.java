package com.ibm.pdp.util.iterators;

import java.util.Iterator;

/**
 * An iterator class dedicated to walking through objects forward and backward
 */
public interface TwoWayIterator<E> extends Iterator<E>
{
    /**
     * One cursor serves both directions. Wrappers such as FilterTwoWayIterator look ahead by
     * calling next or previous on it, and expect toBegin and toEnd to reposition it; afterwards
     * they drop any element read ahead.
     */
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    boolean hasNext();

    /**
     * {@inheritDoc}
     */
    @Override
    E next();

    /**
     * Checks that there is an object to return when using the {@link #previous} method.
     * @return true if there is an object to return when using the {@link #previous} method
     */
    boolean hasPrevious();

    /**
     * Returns the previous object in the iteration.
     * @return the previous object in the iteration
     */
    E previous();

    /**
     * Reinitialize the iterator to the first element.
     */
    void toBegin();
    
    /**
     * Moves the iterator to the end of the iteration.
     */
    void toEnd();

    /**
     * {@inheritDoc}
     */
    @Override
    void remove();

    /**
     * Returns the reverse iterator of the current iterator.
     * @return the reverse iterator
     */
    TwoWayIterator<E> reverseIterator();
}

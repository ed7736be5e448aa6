package com.ibm.pdp.util.containers;

import java.util.Collection;
import java.util.Set;

/**
 *
 * This is a specialization of {@link AbstractCloneableCollection} whose <code>equals()</code> and
 * <code>hashCode()</code> ignore the order of the elements, as for sets.<p>
 *
 * <B>Subclassing: </B>
 * The remaining methods to be defined are:
 * <ul>
 * <li>iterator()</li>
 * <li>size()</li>
 * <li>add()</li>
 * </ul><p>
 *
 * Additionally, some of the implementations that rely on iterator() and add() may not be very efficient.
 * It is worthwhile reimplementing some more of the implementation methods of {@link AbstractCloneableCollection} even
 * if they don't require <code>add()</code> to work more effectively in some cases.<p>
 *
 * Any decent set implementation should reimplement <code>remove()</code>
 *
 *
 */
public abstract class AbstractCloneableSet<E> extends AbstractCloneableCollection<E> implements CloneableSet<E>
{

    private static final long serialVersionUID = -1014395879366380115L;

    /**
     * Equality testing is AnyOrder
     */
    public boolean equals(Object other)
    {
        // Any set with the same size and elements compares equal.
        if (other instanceof Set)
            if (equalsAnyOrder((Collection<?>)other))
                return true;

        return false;
    }

    /**
     * Hash code is AnyOrder
     */
    public int hashCode()
    {
        // An order-independent sum, so sets that are equal here get equal hash codes.
        return hashCodeAnyOrder();
    }

}

package com.ibm.pdp.util.containers;

import java.util.Collection;

/**
 * A set whose elements keep an order that can be controlled. Added elements go last unless an
 * anchor element is given.
 *
 * @param <E> the type of elements
 */
public interface OrderedSet<E> extends CloneableSet<E> {

	/**
	 * @return the last element
	 * @throws java.util.NoSuchElementException when the set is empty
	 */
	public E last();

	/**
	 * @param element an element of this set
	 * @return the element before the given one, or null when it is the first one or not in the set
	 */
	public E previous(Object element);

	/**
	 * @param element an element of this set
	 * @return true when the element was moved to the end
	 */
	public boolean moveLast(Object element);

	/**
	 * Adds the elements of c, in their order, before nextElement; elements already in the set
	 * are moved there. A null or unknown nextElement stands for the end of the set.
	 *
	 * @return true when the set changed
	 */
	public boolean addAllBefore(Collection<? extends E> c, Object nextElement);
}

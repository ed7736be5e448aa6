package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.iterators.TwoWayIterator;
import com.ibm.pdp.util.sort.RangeComparator;

import java.util.List;
import java.util.SortedSet;

/**
 * A sorted set which provides indexed access similar to a list
 * 
 */
public interface ListSortedSet<E> extends SortedSet<E>, CloneableSet<E> {

	////////////////////////////////////////////////////////////////////////////
	// Copyright
	////////////////////////////////////////////////////////////////////////////
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" + 
		"5724-T07\n" + 
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
	 * Returns an iterator over the elements contained in this collection.
	 *
	 * @param	ascending the boolean that indicates that the iterator is ascending
	 * @return	an iterator over the elements contained in this collection, ascending or descending
	 */
	public TwoWayIterator<E> iterator(boolean ascending);

	/**
	 * Returns an iterator over the elements starting from the given element
	 *
	 * @param fromElement the first element returned by the iterator
	 * @param ascending the boolean flag of the iterator
	 * @return an iterator over the elements starting from that element
	 */
	public TwoWayIterator<E> iteratorFrom(E fromElement, boolean ascending);

	/**
	 * Returns an iterator over the elements contained in a range defined by a range comparator. 
	 * The elements are ordered from the smallest to the highest within the range comparator
	 * The iterator returned is ascending
	 *
	 * @param	comparator range comparator
	 * @return	an iterator over the elements within this range
	 */
	public TwoWayIterator<E> rangeIterator(RangeComparator<? super E> comparator);

	/**
	 * Returns an iterator over the elements contained in this collection.
	 *
	 * @return	an iterator over the elements contained in this collection in a reverse order (descending)
	 */
	public TwoWayIterator<E> reverseIterator();

	/**
	 * Returns an iterator over the elements lower than the given element
	 * The iterator is descending
	 *
	 * @param fromElement the highest element returned by the iterator
	 * @param inclusive whether the given element itself is included
	 * @return an iterator over the elements lower than that element
	 */
	public TwoWayIterator<E> reverseIteratorFrom(E fromElement, boolean inclusive);

	/**
	 * Returns an iterator over the elements contained in a range defined by a range comparator. 
	 * The elements are ordered from the greatest to the smallest within the range comparator
	 * The iterator returned is descending
	 *
	 * @param	comparator range comparator
	 * @return	an iterator over the elements contained in this collection
	 */
	public TwoWayIterator<E> reverseRangeIterator(RangeComparator<? super E> comparator);

	/**
	 * Returns a view of the portion of this set whose elements are less than
	 * (or equal to, if inclusive) toElement
	 *
	 * @param toElement high endpoint of the view
	 * @param inclusive whether the high endpoint is included
	 * @return the view of the head of this set
	 */
	public ListSortedSet<E> headSet(E toElement, boolean inclusive);

	/**
	 * Returns a view of the portion of this set whose elements are greater than
	 * (or equal to, if inclusive) fromElement
	 *
	 * @param fromElement low endpoint of the view
	 * @param inclusive whether the low endpoint is included
	 * @return the view of the tail of this set
	 */
	public ListSortedSet<E> tailSet(E fromElement, boolean inclusive);

	/**
	 * Returns a view of the portion of this set whose elements range from fromElement to toElement.
	 * @param fromElement lower endpoint of the interval
	 * @param isFromInclusive if the low bound endpoint is inclusive
	 * @param toElement upper endpoint of the interval
	 * @param isToInclusive if the high bound endpoint is inclusive
	 * @return A view of the specified range within this SortedSet
	 */
	public ListSortedSet<E> subSet(E fromElement,
			boolean isFromInclusive,
			E toElement, boolean isToInclusive);

	/**
	 * Creates an interval comparator for this sorted set to optimize many subsets views
	 * ex: subSet(ic) performs better than all the subSets(begin,end)
	 * @param fromElement start limit
	 * @param fromInclusive is the start limit included
	 * @param toElement end limit
	 * @param toInclusive is the end limit included
	 * @return the interval comparator
	 */
	public RangeComparator<E> newIntervalComparator(E fromElement,
			boolean fromInclusive,
			E toElement,
			boolean toInclusive);
	/**
	 * Creates a sub set view with an existing interval comparator
	 * @param comparator the interval comparator
	 * @return the sub set view
	 */
	public ListSortedSet<E> subSet(RangeComparator<? super E> comparator);		

	/**
	 * Returns a view of this set in the reverse order.
	 * @return the reverse view
	 */
	public ListSortedSet<E> reverseSet();

	/**
	 * A contextual get for values which have keys
	 * @param object the key of the get
	 * @return the entry if one found, null if no one found
	 */
	@Override
	public E get(Object object);

	/**
	 * Returns this set as a List
	 * @return the element as a list
	 */
	public List<E> asList();

}

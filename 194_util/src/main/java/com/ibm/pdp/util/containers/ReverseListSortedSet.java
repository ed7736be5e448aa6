/*
 * Presents a sorted set as a reversed-order view of another ListSortedSet held in the set field,
 * without copying it. Size, membership and mutations go straight to the wrapped set, so changes
 * made through either one show in both. Order-sensitive results are derived by swapping roles
 * instead: first and last trade places, head and tail ranges trade places, subSet bounds are
 * exchanged, and comparators are reversed. Walks in reversed order wrap an iterator of the wrapped
 * set through the overridable reverseIterator hook, while reverseSortedSet unwraps a view of a
 * view instead of nesting two.
 */
package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;
import com.ibm.pdp.util.sort.RangeComparator;
import com.ibm.pdp.util.sort.ReverseComparator;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

/**
 * The reverse of a list sorted set.
 * The order is reversed.
 *
 * @param <E> the type of elements maintained by this set
 */
public class ReverseListSortedSet<E> implements ListSortedSet<E>, Serializable, Cloneable {
    /**
     * The serial version for serialization (Do not modify!)
     */
    private static final long serialVersionUID = -8665040974314066518L;

    /**
     * The wrapped set that supplies every element; this view keeps no elements of its own.
     */
    protected ListSortedSet<E> set;

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
    
    /**
     * Check no double reverse is done.
     * 
     * @param set a sorted set
     * @return a list sorted set, reverse of the specified set
     */
    public static <T> ListSortedSet<T> reverseSortedSet(ListSortedSet<T> set) {
    	// Reversing a view returns the set it wraps, so reversing twice gives back the original
    	// object instead of a two-layer wrapper.
    	return ((set instanceof ReverseListSortedSet) ? ((ReverseListSortedSet<T>) set).set
    			                                   : new ReverseListSortedSet<T>(set));
    }
    
    /**
     * Leaves set null, and every method dereferences it, so it has to be assigned before the view
     * is used.
     */
    public ReverseListSortedSet() {
    }
    
    /**
	 * The Constructor of a reverse sorted set.
	 * 
	 * @param normalSet the set to reverse
	 */
	public ReverseListSortedSet(ListSortedSet<? extends E> normalSet) {
		// Keeps the given set itself with an unchecked cast, so elements added here are stored in
		// normalSet.
		set = (ListSortedSet<E>) normalSet;
	}
    
	/**
	 * {@inheritDoc}
	 *
	 * @see java.util.SortedSet#comparator()
	 */
	public Comparator<? super E> comparator() {
		// Keeps the comparator consistent with the reversed order, so a compare that is negative
		// on the wrapped set is positive here.
		return ReverseComparator.reverseComparator(set.comparator());
	}
	
	@Override
	public E first() {
		// The greatest element of the wrapped set comes first in reversed order.
		return set.last();
	}

	@Override
	public E last() {
		return set.first();
	}
    
    /**
     * Counting, membership, lookup and mutation ignore order, so these methods pass straight to
     * the wrapped set, which places added elements by its own comparator.
     */
    public int size() {
        return set.size();
    }

    public boolean isEmpty() {
        return set.isEmpty();
    }

    public boolean contains(Object o) {
        return set.contains(o);
    }

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#get(java.lang.Object)
	 */
	public E get(Object key) {
		return set.get(key);
	}

    public boolean add(E o) {
        return set.add(o);
    }

    public boolean remove(Object o) {
        return set.remove(o);
    }

    public boolean containsAll(Collection<?> c) {
        return set.containsAll(c);
    }

    public boolean addAll(Collection<? extends E> c) {
        return set.addAll(c);
    }

    public boolean retainAll(Collection<?> c) {
        return set.retainAll(c);
    }

    public boolean removeAll(Collection<?> c) {
        return set.removeAll(c);
    }

    public void clear() {
        set.clear();
    }

	public Object[] toArray() {
		Object[] result = new Object[set.size()];
		// Starts the wrapped iterator at its end and reverses it, which walks the wrapped set from
		// its last element back to its first.
		Iterator<?> e = reverseIterator(set.iterator(true));
	    for (int i = 0; e.hasNext(); i++) {
	        result[i] = e.next();
	    }
	    return result;
	}

	public <T> T[] toArray(T[] a) {
        int size = set.size();
        if (a.length < size) {
        	// A too-short array is replaced by a new one of the same component type, as
        	// Collection.toArray requires.
        	a = (T[]) Array.newInstance(a.getClass().getComponentType(), size);
        } else if (a.length > size)
            a[size] = null;
        Iterator<T> iter = (Iterator<T>) reverseIterator(set.iterator(true));
        for (int i = 0; i < size; i++)
            a[i] = iter.next();
        return a;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#toArray(java.lang.Object[], int)
	 */
	public <T> T[] toArray(T[] a, int toIdx) {
        int size = set.size();
        // End position after copying; for example toIdx 2 and size 3 give 5, so a 4-slot array is
        // replaced by a 5-slot one, and a 7-slot array gets null at index 5.
        int arrayToIndex = toIdx + size;
        if (a.length < arrayToIndex) {
        	T[] newA = (T[]) Array.newInstance(a.getClass().getComponentType(), arrayToIndex);
        	// Only the first toIdx slots of the old array are kept in the new one, since the rest
        	// are overwritten next.
        	System.arraycopy(a, 0, newA, 0, toIdx);
        	a = newA;
        } else if (a.length > arrayToIndex) {
            a[arrayToIndex] = null;
        }
        Iterator<T> iter = (Iterator<T>) reverseIterator(set.iterator(true));
        for (int i = 0; i < size; i++) {
            a[i + toIdx] = iter.next();
        }
        return a;
	}

	public Object clone() {
		try {
			// The clone wraps a clone of the wrapped set, so the copy is detached from the
			// original.
			return reverseSortedSet((ListSortedSet<E>) set.clone());
		} catch (Throwable ex) {
			// sneakyThrow never returns; the throw only tells the compiler this path ends.
			throw sneakyThrow(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Object newInstance() {
		return reverseSortedSet(
			(ListSortedSet<E>) set.newInstance());
	}
    
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#equals(java.lang.Object)
	 */
	public boolean equals(Object other) {
		// When the other set is also a reversed view, the two wrapped sets are compared; otherwise
		// the wrapped set is compared directly with the other object.
		return this == other
				|| (other instanceof ReverseListSortedSet 
						? set.equals(((ReverseListSortedSet) other).set)
						: set.equals(other));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#equalsAnyOrder(java.util.Collection)
	 */
	public boolean equalsAnyOrder(Collection<?> collection) {
		return this == collection
				|| (collection instanceof ReverseListSortedSet
						? set.equalsAnyOrder(((ReverseListSortedSet) collection).set)
						: set.equalsAnyOrder(collection));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#equalsSameOrder(java.util.Collection)
	 */
	public boolean equalsSameOrder(Collection<?> collection) {
		if (this == collection) {
			return true;
		}
		if (collection instanceof ReverseListSortedSet) {
			return set.equalsSameOrder(((ReverseListSortedSet) collection).set);
		}
		// Checking sizes first ensures otherIter cannot run out while iter still has elements.
		if (set.size() != collection.size()) {
			return false;
		}
		Iterator<?> iter = reverseIterator(set.iterator(true));
		Iterator<?> otherIter = collection.iterator();
		while (iter.hasNext()) {
			if (!iter.next().equals(otherIter.next())) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#hashCode()
	 */
	public int hashCode() {
		// The hash is the wrapped set's hash, matching equals.
		return set.hashCode();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#hashCodeAnyOrder()
	 */
	public int hashCodeAnyOrder() {
		return set.hashCodeAnyOrder();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#hashCodeSameOrder()
	 */
	public int hashCodeSameOrder() {
		// Negating separates this order from the wrapped set's order for the same elements;
		// Integer.MIN_VALUE is its own negation and stays unchanged.
		return -set.hashCodeSameOrder();
	}

	public Iterator<E> iterator() {
		return reverseIterator(set.iterator(true));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#iterator(boolean)
	 */
	public TwoWayIterator<E> iterator(boolean startAtEnd) {
		// The flag is inverted because reversing the wrapped iterator swaps which end of the set
		// it starts from.
		return reverseIterator(set.iterator(!startAtEnd));
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#iteratorFrom(java.lang.Object, boolean)
	 */
	public TwoWayIterator<E> iteratorFrom(E startElement, boolean included) {
		return reverseIterator(
				set.iteratorFrom(startElement, !included));
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#rangeIterator(
	 * 	com.ibm.pdp.util.sort.RangeComparator)
	 */
	public TwoWayIterator<E> rangeIterator(RangeComparator<? super E> rangeCmp) {
		// The range comparator is reversed to match the wrapped order, and the wrapped set's
		// reverse range iterator then yields the range in this view's order.
		return set.reverseRangeIterator(rangeCmp.reverseComparator());
	}

	public ListSortedSet<E> reverseSet() {
		return set;
	}

	@SuppressWarnings("unchecked")
	public TwoWayIterator<E> reverseIterator() {
		// The wrapped set's plain iterator already walks opposite to this view's order.
		return (TwoWayIterator<E>) set.iterator();
	}

	public TwoWayIterator<E> reverseIteratorFrom(E startElement, boolean included) {
		return set.iteratorFrom(startElement, included);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#reverseRangeIterator(
	 * 	com.ibm.pdp.util.sort.RangeComparator)
	 */
	public TwoWayIterator<E> reverseRangeIterator(RangeComparator<? super E> rangeCmp) {
		return set.rangeIterator(rangeCmp.reverseComparator());
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#headSet(java.lang.Object, boolean)
	 */
	public ListSortedSet<E> headSet(E toElement, boolean included) {
		// With wrapped order 1,2,3,4 this view reads 4,3,2,1, so headSet(2, false) is {4,3}, the
		// wrapped tailSet(2, false).
		return reverseSortedSet(
				set.tailSet(toElement, included));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#headSet(java.lang.Object)
	 */
	public SortedSet<E> headSet(E toElement) {
		return reverseSortedSet(
				set.tailSet(toElement, false));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#tailSet(java.lang.Object)
	 */
	public SortedSet<E> tailSet(E fromElement) {
		// Inclusive, matching SortedSet.tailSet: tailSet(3) here reads 3,2,1, the wrapped
		// headSet(3, true).
		return reverseSortedSet(
				set.headSet(fromElement, true));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#tailSet(java.lang.Object, boolean)
	 */
	public ListSortedSet<E> tailSet(E fromElement, boolean included) {
		return reverseSortedSet(
				set.headSet(fromElement, included));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#subSet(java.lang.Object, java.lang.Object)
	 */
	public SortedSet<E> subSet(E fromElement, E toElement) {
		// Bounds are swapped for the wrapped set: subSet(4, 2) here reads 4,3, taken from the
		// wrapped subSet with 2 excluded and 4 included.
		return reverseSortedSet(
				set.subSet(toElement, false, fromElement, true));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#subSet(java.lang.Object, boolean, java.lang.Object, boolean)
	 */
	public ListSortedSet<E> subSet(E fromElement, boolean fromIncluded, E toElement, boolean toIncluded) {
		return reverseSortedSet(
				set.subSet(toElement, toIncluded, fromElement, fromIncluded));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#subSet(com.ibm.pdp.util.sort.RangeComparator)
	 */
	public ListSortedSet<E> subSet(RangeComparator<? super E> rangeCmp) {
		return reverseSortedSet(
				set.subSet(rangeCmp.reverseComparator()));
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#asList()
	 */
	public List<E> asList() {
		// A reversed list view over the wrapped set's list, so index 0 maps to the wrapped last
		// element.
		return ReverseList.reverseList(set.asList());
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.util.containers.ListSortedSet#newIntervalComparator(
	 * 		java.lang.Object, boolean, java.lang.Object, boolean)
	 */
	public RangeComparator<E> newIntervalComparator(
			E from, boolean fromIncluded, E to, boolean toIncluded) {
		// Bounds and their flags are swapped to build an interval in wrapped order, then the
		// comparator is reversed to match this view's order.
		RangeComparator<E> cmp = set.newIntervalComparator(to, toIncluded, from, fromIncluded);
		return cmp.reverseComparator();
	}
	
	/**
	 * OverRide this to create a new reverse iterator
	 * 
	 * @param iterator the original iterator
	 * @return the reverse iterator
	 */
	protected TwoWayIterator<E> reverseIterator(TwoWayIterator<E> iterator) {
		// The iterator methods and array copies that reverse a wrapped iterator go through this
		// hook, so overriding it changes all of them together.
		return ReverseIterator.<E>reverseIterator(iterator);
	}

	/**
	 * Rethrows the given throwable unchanged without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at run time, so the original throwable is thrown unchanged; callers
		// let T be inferred as an unchecked type, so checked exceptions need no throws clause.
		throw (T) thrown;
	}
}

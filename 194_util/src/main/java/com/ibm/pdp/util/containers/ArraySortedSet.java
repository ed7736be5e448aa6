package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.CloneEnabled;
import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;
import com.ibm.pdp.util.sort.IntervalComparator;
import com.ibm.pdp.util.sort.RangeComparator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

/**
 * Implementation of @see com.ibm.pdp.util.containers.ListSortedSet using an Object[] to store the elements 
 */
public class ArraySortedSet<E> implements ListSortedSet<E>, Serializable {

	/** Default serial version UID */
    private static final long serialVersionUID = 7164621731384147092L;

    /** Optimization properties */
	protected OptimizationProperties properties;

	/** The comparator */
    protected Comparator<? super E> cmp;
    
    /** The number of elements in the array */
    protected transient int size;

    /** The array */
    protected transient E[] array;
    
    /** Modification count */
    protected transient int modCount;
    
    /** Copyright */
    public final static String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication "
			+
			"or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
	 * Interval
	 */
    protected static class Interval implements CloneEnabled, Serializable {

		/** Default serial version UID */
		private static final long serialVersionUID = -3657312201862979011L;

		/** min element idx */
		public int min;
		
		/** max element idx */
		public int max;

		/**
		 * Constructor
		 */
		public Interval(int minimum, int maximum) {
			min = minimum;
			max = maximum;
		}

		// Object
		
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof Interval)) {
				return false;
			}
			if (((Interval)other).min == min && ((Interval)other).max == max) {
				return true;	
			}
			return false;
		}

		public int hashCode() {
			// The hash is consistent with equals, which compares only min and max.
			return min ^ ~max;
		}
		
		public Object clone() {
			try {
				// Both fields are ints, so a shallow clone is a full copy.
				return super.clone();
			}
			catch (CloneNotSupportedException e) {
				// should not occur
				return null;
			}
		}

		// CloneEnabled

		public Object newInstance() {
			return new Interval(0, 0);
		}
	}
	  
    /**
	 * List Iterator
	 */
	protected static class ArrayIter<E> implements TwoWayIterator<E>, ListIterator<E> {

		/** Back reference to the array sorted set */
		protected ArraySortedSet<E> set;
		
		/** Modification count on array sorted set when the iteration starts */
		protected int savedModCount;
		
		/** Current idx */
		protected int idx;
		
		/** Last returned idx */
		protected int lastReturnedIdx;
		
		/** Range first idx */
		protected int min;
		
		/** Range last idx */
		protected int max;

		/**
		 * Constructor
		 */
		public ArrayIter(ArraySortedSet<E> sortedSet, int startIdx, int lowerIdx, int higherIdx) {
			// idx is the position of the next element returned by next(), and ranges from min to
			// max+1. The range min..max is inclusive.
			set = sortedSet;
			idx = startIdx;
			min = lowerIdx;
			max = higherIdx;
			lastReturnedIdx = -1;
			// Any change made to the set other than through this iterator makes every later call
			// throw ConcurrentModificationException.
			savedModCount = sortedSet.modCount;
		}

		public boolean hasNext() {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator hasNext");
			}
			if (idx <= max) {
				return true;
			}
			return false;
		}

		public int nextIndex() {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator nextIndex");
			}
			return idx;
		}

		public E next() {
			if (!hasNext()) {
				throw new NoSuchElementException("No next element in iterator");
			}
			lastReturnedIdx = idx;
			return set.array[idx++];
		}

		public void toBegin() {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator toBegin");
			}
			idx = min;
		}

		public boolean hasPrevious() {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator hasPrevious");
			}
			if (idx > min) {
				return true;
			}
			return false;
		}

		public int previousIndex() {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator previousIndex");
			}
			return idx - 1;
		}
		
		public E previous() {
			if (!hasPrevious()) {
				throw new NoSuchElementException("No next element in iterator");
			}
			// previous() returns the element just before idx, so starting at max+1 yields max
			// first.
			lastReturnedIdx = --idx;
			return set.array[idx];
		}

		public void toEnd() {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator.toBegin");
			}
			// Placing idx after max makes the next previous() return the last element in range.
			idx = max + 1;
		}

		public void add(E o) {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator.add");
			}
			// The new element goes before the next element and must fit the sort order there. idx
			// and max then step past it, so the inserted element is not returned by next().
			set.addAtIndex(idx, o);
			idx++;
			max++;
			savedModCount = set.modCount;
		}

		public void set(E o) {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator set");
			}
			if (lastReturnedIdx < 0) {
				throw new IllegalStateException("ArraySortedSet.iterator");
			}
			// setAt keeps order and does not change modCount. The resync here keeps the iterator
			// valid either way.
			set.setAt(lastReturnedIdx, o);
			savedModCount = set.modCount;
		}

		public void remove() {
			if (set.modCount != savedModCount) {
				throw new ConcurrentModificationException("Iterator remove");
			}
			if (lastReturnedIdx == -1) {
				throw new IllegalStateException("Iterator remove");
			}
			removeLastReturned();
			lastReturnedIdx = -1;
			savedModCount = set.modCount;
		}
		
		/**
		 * Remove last returned position
		 * 
		 * @return a boolean whether the element has well been removed
		 */
		protected boolean removeLastReturned() {
			set.removeAt(lastReturnedIdx);
			// After forward traversal, idx is past the removed slot and moves back by one. After a
			// previous() call, idx equals the removed index and stays where it is.
			if (idx > lastReturnedIdx) {
				idx--;
			}
			max--;
			return true;
		}

		public TwoWayIterator<E> reverseIterator() {
			return new ReverseIterator<E>(this);
		}
		
	}

    /**
	 * SubSet
	 */
	protected static class ArraySubSet<E> implements ListSortedSet<E>, Serializable {
		
		/** Default serial version UID */
		private static final long serialVersionUID = -486838723615005927L;

		/** Back reference to the array sorted set */
		protected ArraySortedSet<E> set;
		
		/** Range comparator defining the subset */
		protected RangeComparator<Object> rangeCmp;
		
		/** Minimum idx */
		protected int min;

		/** Maximum idx */
		protected int max;

		/** Number of elements */
		protected int nbElement;

		/** Saved modification counter */
		protected transient int savedModCount;

		/**
		 * Constructor
		 */
		public ArraySubSet(ArraySortedSet<E> arraySortedSet, RangeComparator<? super E> rangeComparator) {
			// The subset is defined by a value range, not by positions. min, max and nbElement are
			// recomputed lazily whenever the parent's modCount differs from savedModCount.
			set = arraySortedSet;
			rangeCmp = (RangeComparator<Object>)rangeComparator;
			// Starting one behind the parent's modCount forces the interval to be computed on
			// first use.
			savedModCount = set.modCount - 1;
		}
		
		// SortedSet
		
		public Comparator<? super E> comparator() {
			return set.cmp;
		}

	    protected void computeInterval() {
	    	// This searches the whole parent. An empty result leaves max = min - 1 and nbElement
	    	// 0.
	    	Interval interval = set.newInterval(0, set.size - 1);
	    	nbElement = set.rangeInterval(rangeCmp, interval, set.array);
	    	min = interval.min;
	    	max = interval.max;
	    	this.savedModCount = set.modCount;
	    }
	    
		protected void computeIntervalIfNecessary() {
		    if (this.savedModCount != set.modCount) {
		    	computeInterval();
		    }
		}
		    
		protected int compareWithRange(Object element) {
			return rangeCmp.compareWithRange(element);
		}

		public E first() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			if (nbElement == 0) {
				throw new NoSuchElementException("Subset : no first element : empty set");
			}
			return set.array[min];
		}

		public E last() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			if (nbElement == 0) {
				throw new NoSuchElementException("Subset : no last element : empty set");
			}
			return set.array[max];
		}

		public SortedSet<E> headSet(E toElement) {
			return headSet(toElement, false);
		}

		public ListSortedSet<E> headSet(E toElement, boolean included) {
			if (toElement == null) {
				return this;
			}
			return subSet(new IntervalComparator<E>(null, false, toElement, included, set.cmp));
		}

		public SortedSet<E> tailSet(E fromElement) {
			return tailSet(fromElement, true);
		}

		public ListSortedSet<E> tailSet(E fromElement, boolean included) {
			if (fromElement == null) {
				return this;
			}
			return subSet(new IntervalComparator<E>(fromElement, included, null, false, set.cmp));
		}

		public SortedSet<E> subSet(E fromElement, E toElement) {
			return subSet(fromElement, true, toElement, false);
		}

		public ListSortedSet<E> subSet(E fromElement, boolean fromIncluded, E toElement, boolean toIncluded) {
			if (fromElement == null && toElement == null) {
				return this;
			}
			return subSet(new IntervalComparator<E>(fromElement, fromIncluded, toElement, toIncluded, set.cmp));
		}

		public ListSortedSet<E> subSet(RangeComparator<? super E> rangeComparator) {
			// A narrower range returns a new view on the parent. An unchanged range returns this
			// view itself.
			RangeComparator<Object> newRangeCmp = rangeCmp.intersectWith((RangeComparator<? super Object>)rangeComparator);
			if (newRangeCmp.equals(rangeCmp)) {
				return this;
			}
			return set.subSet(newRangeCmp);
		}

		public RangeComparator<E> newIntervalComparator(E from, boolean fromIncluded, E to, boolean toIncluded) {
			return set.newIntervalComparator(from, fromIncluded, to, toIncluded);
		}

		public ListSortedSet<E> reverseSet() {
			return new ReverseListSortedSet<E>(this);
		}
		
		public List<E> asList() {
			return newSortedSubSetList();
		}

		/**
		 * @return a new instance of sorted list
		 */
		protected List<E> newSortedSubSetList() {
			return new SortedSubSetList<E>(this);
		}

		// SortedSet and TwoWayIterable interfaces
		
    	public Iterator<E> iterator() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		return set.newIterator(min, min, max);
    	}

		public TwoWayIterator<E> iterator(boolean startAtEnd) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			return set.newIterator(startAtEnd? max + 1:min, min, max);
    	}
    	
		public TwoWayIterator<E> iteratorFrom(E startElement, boolean included) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			int idx = set.indexOf(startElement, min, max, set.array, set.cmp);
			// For a start element that is present, included starts at it and excluded starts after
			// it. A missing element starts at its insertion point.
			return set.newIterator(idx >= 0? included? idx:idx + 1:~idx, min, max);
		}
    
		public TwoWayIterator<E> rangeIterator(RangeComparator<? super E> rangeCmp) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			Interval interval = set.newInterval(min, max);
			set.rangeInterval(rangeCmp, interval, set.array);
			return set.newIterator(interval.min, interval.min, interval.max);
		}
   
		public TwoWayIterator<E> reverseIterator() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			return set.newIterator(max + 1, min, max).reverseIterator();
    	}

		public TwoWayIterator<E> reverseIteratorFrom(E startElement, boolean included) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			int idx = set.indexOf(startElement, min, max, set.array, set.cmp);
			// Reverse iteration returns the element before the start index, so an included hit
			// starts at idx+1.
			return set.newIterator(idx >= 0? included? idx + 1:idx:~idx, min, max).reverseIterator();
		}

		public TwoWayIterator<E> reverseRangeIterator(RangeComparator<? super E> rangeCmp) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			Interval interval = set.newInterval(min, max);
			set.rangeInterval(rangeCmp, interval, set.array);
			return set.newIterator(interval.max + 1, interval.min, interval.max).reverseIterator();
		}

    
    	// Collection interface

    	public int size() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		return nbElement;
    	}

    	public boolean add(E o) {
    		// Elements outside the range are rejected rather than silently added to the parent.
    		if (compareWithRange(o) != 0) {
    			throw new IllegalArgumentException("Subset add : element to add not in range.");
    		}
    		return addElement(o);
    	}
    	
    	protected boolean addElement(E o) {
        	if (savedModCount != set.modCount) {
    			// With a stale interval, the whole parent is searched. The interval is not
    			// refreshed, and because savedModCount still differs, the next access recomputes
    			// it.
    			int idx = set.indexOf(o, 0, set.size - 1, set.array, set.cmp);
    			if (idx >= 0) {
    				return false;
    			}
    			set.insertAt(o, ~idx);
    			return true;
    		}
			// With an up-to-date interval, only the range is searched, and the cached bounds are
			// adjusted instead of recomputed.
			int idx = set.indexOf(o, min, max, set.array, set.cmp);
			if (idx >= 0) {
				return false;
			}
			set.insertAt(o, ~idx);
			max++;
			nbElement++;
			savedModCount = set.modCount;
			return true;
		}
    	
    	public void clear() {
    		removeAllElements();
    	}
    	
		protected int removeAllElements() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		int nbRemoved = set.removeRange(min, max);
    		if (nbRemoved == 0) {
    			return 0;
    		}
    		// An empty interval is kept as max = min - 1.
    		max = min - 1;
    		nbElement = 0;
    		savedModCount = set.modCount;
    		return nbRemoved;
		}

    	public boolean isEmpty() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		if (nbElement == 0) {
    			return true;
    		}
    		return false;
    	}
    	
    	public boolean remove(Object o) {
    		if (compareWithRange(o) == 0 && removeElement(o)) {
    			return true;
    		}
    		return false;
    	}

    	protected boolean removeElement(Object o) {
    		if (savedModCount != set.modCount) {
    			int idx = set.indexOf(o, 0, set.size - 1, set.array, set.cmp);
    			if (idx < 0) {
    				return false;
    			}
    			set.removeAt(idx);
    			return true;
    		}
			int idx = set.indexOf(o, min, max, set.array, set.cmp);
			if (idx < 0) {
				return false;
			}
			set.removeAt(idx);
			max--;
			nbElement--;
			savedModCount = set.modCount;
			return true;
		}
    	
    	@SuppressWarnings("unchecked")
		public boolean contains(Object o) {
    		if (compareWithRange(o) == 0 && indexOfElement(o) >= 0) {
    			return true;
    		}
    		return false;
    	}

    	@SuppressWarnings("unchecked")
		public E get(Object o) {
    		if (compareWithRange(o) != 0) {
    			return null;
    		}
    		int idx = indexOfElement(o);
    		if (idx < 0) {
    			return null;
    		}
            return set.array[idx];
    	}

    	@SuppressWarnings("unchecked")
		protected int indexOfElement(Object o) {
    		return (savedModCount != set.modCount)?
    				set.indexOf(o, 0, set.size - 1, set.array, set.cmp):
    				set.indexOf(o, min, max, set.array, set.cmp);
    	}

    	@Override
		public boolean equals(Object other) {
    		if (other == this) {
    			return true;
    		}
    	    if (!(other instanceof Set)) {
    	    	return false;
    	    }
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    	    return set.equalsAnyOrder(min, max, (Collection<?>)other);
      	}

    	public boolean equalsSameOrder(Collection<?> collection) {
    		if (collection == this) {
    			return true;
    		}
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    	    return set.equalsSameOrder(min, max, collection);
    	}

    	public boolean equalsAnyOrder(Collection<?> collection) {
    		if (collection == this) {
    			return true;
    		}
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    	    return set.equalsAnyOrder(min, max, collection);
    	}

		public int hashCode() {
			return hashCodeAnyOrder();
		}

    	public int hashCodeSameOrder() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
		    return set.hashCodeSameOrder(min, max);
    	}

    	public int hashCodeAnyOrder() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
		    return set.hashCodeAnyOrder(min, max);
    	}

		@SuppressWarnings("unchecked")
		public Object clone() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
        	ArraySortedSet<E> other = (ArraySortedSet<E>)set.defaultClone();
    		other.cloneArray(min, nbElement);
    		return other.subSet(rangeCmp);
    	}

    	@SuppressWarnings("unchecked")
		public Object newInstance() {
    		return ((ArraySortedSet<E>)set.newInstance()).subSet(rangeCmp);
    	}
    	
    	public Object[] toArray() {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
        	return set.toArray(min, nbElement);
    	}

    	public <T> T[] toArray(T[] a) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		return set.toArray(min, nbElement, a, 0);
    	}

    	public <T> T[] toArray(T[] a, int toIdx) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		return set.toArray(min, nbElement, a, toIdx);
    	}

    	public boolean addAll(Collection<? extends E> collection) {
        	if (collection instanceof SortedSet<?>) {
        		if (addAll((SortedSet<? extends E>) collection) > 0) {
        			return true;
        		}
        		return false;
             }
        	if (defaultAddAll(collection) > 0) {
        		return true;
        	}
        	return false;
    	}

		protected int defaultAddAll(Collection<? extends E> collection) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			int nbAdded = 0;
    		Iterator<? extends E> e = collection.iterator();
    		while (e.hasNext()) {
    			E o = e.next();
        		if (compareWithRange(o) != 0) {
        			throw new IllegalArgumentException("Subset add : element to add not in range.");
        		}
    			int idx = set.indexOf(o, min, max, set.array, set.cmp); 
    			if (idx < 0) {
    				set.insertAt(o, ~idx);
    				max++;
    				nbElement++;
    				nbAdded++;
    			}
    		}
			if (nbAdded > 0) {
				savedModCount = set.modCount;
			}
    		return nbAdded;
		}

    	protected int addAll(SortedSet<? extends E> sortedSet) {
    		if (!set.cmp.equals(sortedSet.comparator())) {
    			return defaultAddAll(sortedSet);
    		}
    		if (sortedSet instanceof ArraySortedSet<?>) {
    			return addAll((ArraySortedSet<? super E>)sortedSet);
    		}
    		if (sortedSet instanceof ArraySubSet<?>) {
    			return addAll((ArraySubSet<? super E>)sortedSet);
    		}
    		return defaultAddAll(sortedSet);
    	}

    	protected int addAll(ArraySortedSet<? super E> arraySortedSet) {
    		ArraySubSet<E> subSet = (ArraySubSet<E>) arraySortedSet.subSet(rangeCmp);
    		// Viewing the other set through this range exposes any out-of-range elements before
    		// anything is added. The parent's modCount then changes, so this view recomputes its
    		// interval on next use.
    		if (subSet.size() != arraySortedSet.size()) {
        		throw new IllegalArgumentException("Subset addAll : element to add not in range.");
    		}
    		return set.addAllUsingBinarySearch(subSet.set.array, subSet.min, subSet.max);
    	}

    	protected int addAll(ArraySubSet<? super E> arraySubSet) {
    		ArraySubSet<E> subSet = (ArraySubSet<E>) arraySubSet.subSet(rangeCmp);
    		if (subSet.size() != arraySubSet.size()) {
        		throw new IllegalArgumentException("Subset addAll : element to add not in range.");
    		}
    		return set.addAllUsingBinarySearch(subSet.set.array, subSet.min, subSet.max);
    	}
    	
    	public boolean removeAll(Collection<?> c) {
        	if (c instanceof SortedSet<?>) {
        		if (removeAllSortedSet((SortedSet<E>) c) > 0) {
        			return true;
        		}
        		return false;
        	}

        	if (defaultRemoveAll(c) > 0) {
        		return true;
        	}
        	return false;
    	}

    	protected int defaultRemoveAll(Collection<?> collection) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
			int nbRemoved = 0;
    		// Same choice as the parent: binary search each collection element when the range is
    		// larger, otherwise scan the range and ask the collection.
    		if (nbElement > collection.size()) {
    			Iterator<?> i = collection.iterator();
    			while (i.hasNext()) {
    				Object o = i.next();
    				int idx;
    				if (compareWithRange(o) == 0 && (idx = set.indexOf(o, min, max, set.array, set.cmp)) >= 0) {
    					set.removeAt(idx);
    					max--;
    					nbElement--;
    					nbRemoved++;
    				}
    			}
    		}
    		else {
    			for (int idx = min; idx <= max; idx++) {
    				if (collection.contains(set.array[idx])) {
    					set.removeAt(idx);
    					// The element after the removed one has shifted into idx, so the same slot
    					// is examined again.
    					idx--;
    					max--;
    					nbElement--;
    					nbRemoved++;
    				}
    			}
    		}
			if (nbRemoved > 0) {
				savedModCount = set.modCount;
			}
    		return nbRemoved;
    	}

    	protected int removeAllSortedSet(SortedSet<E> sortedSet) {
    		if (!set.cmp.equals(sortedSet.comparator())) {
    			return defaultRemoveAll(sortedSet);
    		}
    		if (sortedSet instanceof ArraySortedSet<?>) {
    			return removeAllArraySortedSet((ArraySortedSet<E>)sortedSet);
    		}
    		if (sortedSet instanceof ArraySubSet<?>) {
    			return removeAllArraySubSet((ArraySubSet<E>)sortedSet);
    		}
    		return defaultRemoveAll(sortedSet);
    	}
    	
    	protected int removeAllArraySortedSet(ArraySortedSet<?> arraySortedSet) {
    		ArraySubSet<?> subSet = (ArraySubSet<?>) arraySortedSet.subSet(rangeCmp);
    		subSet.computeIntervalIfNecessary();
    		// The source is already restricted to this range, so searching the whole parent when
    		// this interval is stale only matches in-range elements.
    		return (savedModCount == set.modCount)?
			set.removeAllUsingBinarySearch(min, max, subSet.set.array, subSet.min, subSet.max):
			set.removeAllUsingBinarySearch(0, set.size - 1, subSet.set.array, subSet.min, subSet.max); 
    	}

    	protected int removeAllArraySubSet(ArraySubSet<?> arraySubSet) {
    		ArraySubSet<?> subSet = (ArraySubSet<?>) arraySubSet.subSet(rangeCmp);
    		subSet.computeIntervalIfNecessary();
    		return (savedModCount == set.modCount)?
			set.removeAllUsingBinarySearch(min, max, subSet.set.array, subSet.min, subSet.max):
			set.removeAllUsingBinarySearch(0, set.size - 1, subSet.set.array, subSet.min, subSet.max); 
    	}

    	public boolean containsAll (Collection<?> collection) {
        	if (collection instanceof SortedSet<?>) {
        		return containsAll((SortedSet<?>) collection);
        	}
        	return defaultContainsAll(collection);
    	}
    
		protected boolean defaultContainsAll(Collection<?> collection) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		Iterator<?> e = collection.iterator();
    		while (e.hasNext()) {
				Object o = e.next();
				if (compareWithRange(o) != 0 || set.indexOf(o, min, max, set.array, set.cmp) < 0) {
					return false;
				}
    		}
    		return true;
		}

		protected boolean containsAll(SortedSet<?> sortedSet) {
    		if (!set.cmp.equals(sortedSet.comparator())) {
    			return defaultContainsAll(sortedSet);
    		}
    		if (sortedSet instanceof ArraySortedSet<?>) {
    			return containsAll((ArraySortedSet<?>)sortedSet);
    		}
    		if (sortedSet instanceof ArraySubSet<?>) {
    			return containsAll((ArraySubSet<?>)sortedSet);
    		}
    		return defaultContainsAll(sortedSet);
    	}

    	protected boolean containsAll(ArraySortedSet<?> arraySortedSet) {
    		// Elements of the other set outside this range cannot be contained, so a smaller
    		// filtered view means false.
    		ArraySubSet<E> subSet = (ArraySubSet<E>) arraySortedSet.subSet(rangeCmp);
    		if (subSet.size() != arraySortedSet.size()) {
        		return false;
    		}
    		return (savedModCount == set.modCount)?
			set.containsAllUsingBinarySearch(min, max, subSet.set.array, subSet.min, subSet.max):
			set.containsAllUsingBinarySearch(0, set.size - 1, subSet.set.array, subSet.min, subSet.max); 
    	}

    	protected boolean containsAll(ArraySubSet<?> arraySubSet) {
    		ArraySubSet<?> subSet = (ArraySubSet<?>) arraySubSet.subSet(rangeCmp);
    		if (subSet.size() != arraySubSet.size()) {
        		return false;
    		}
    		return (savedModCount == set.modCount)?
			set.containsAllUsingBinarySearch(min, max, subSet.set.array, subSet.min, subSet.max):
			set.containsAllUsingBinarySearch(0, set.size - 1, subSet.set.array, subSet.min, subSet.max); 
    	}

    	public boolean retainAll(Collection<?> c) {
        	if (c instanceof SortedSet<?>) {
        		if (retainAll((SortedSet<?>) c) > 0) {
        			return true;
        		}
        		return false;
        	}
        	if (defaultRetainAll(c) > 0) {
        		return true;
        	}
        	return false;
    	}

    	protected int defaultRetainAll(Collection<?> collection) {
        	if (savedModCount != set.modCount) {
        		computeInterval();
        	}
    		int nbRemoved = 0;
    		for (int idx = min; idx <= max; idx++) {
    			Object o = set.array[idx];
    			if (compareWithRange(o) == 0 && !collection.contains(set.array[idx])) {
    				set.removeAt(idx);
    				idx--;
    				max--;
    				nbElement--;
    				nbRemoved++;
    			}
    		}
			if (nbRemoved > 0) {
				savedModCount = set.modCount;
			}
    		return nbRemoved;
    	}

    	@SuppressWarnings("unchecked")
		protected int retainAll(SortedSet<?> sortedSet) {
    		if (!set.cmp.equals(sortedSet.comparator())) {
    			return defaultRetainAll(sortedSet);
    		}
    		if (sortedSet instanceof ArraySortedSet<?>) {
    			return retainAll((ArraySortedSet<?>)sortedSet);
    		}
    		if (sortedSet instanceof ArraySubSet<?>) {
    			return retainAll((ArraySubSet<?>)sortedSet);
    		}
    		return defaultRetainAll(sortedSet);
    	}
    	
    	protected int retainAll(ArraySortedSet<?> arraySortedSet) {
    		ArraySubSet<?> subSet = (ArraySubSet<?>) arraySortedSet.subSet(rangeCmp);
    		// Both intervals must be current before their positions are passed to the parent.
    		subSet.computeIntervalIfNecessary();
    		computeIntervalIfNecessary();
			return set.retainAllUsingBinarySearch(min, max, subSet.set.array, subSet.min, subSet.max); 
    	}

    	protected int retainAll(ArraySubSet<?> arraySubSet) {
    		ArraySubSet<?> subSet = (ArraySubSet<?>) arraySubSet.subSet(rangeCmp);
    		subSet.computeIntervalIfNecessary();
    		computeIntervalIfNecessary();
			return set.retainAllUsingBinarySearch(min, max, subSet.set.array, subSet.min, subSet.max); 
    	}

	    /**
		 * List view of a subset
		 */
		public static class SortedSubSetList<E> implements CloneableList<E>, Serializable {

			/** Default serial version UID */
			private static final long serialVersionUID = -6338965241812893154L;

			/** Back reference to the subset */
			protected ArraySubSet<E> subSet;

			/**
			 * Constructor
			 */
			public SortedSubSetList(ArraySubSet<E> arraySubSet) {
				subSet = arraySubSet;
			}

			protected void checkIndex(int index) {
				// Positions are relative to the subset's first element.
				if (index < 0 || index >= subSet.nbElement) {
					throw new IndexOutOfBoundsException("ArraySortedSet.SortedList");
				}
			}

			protected void checkInsertIndex(int index) {
				if (index < 0 || index > subSet.nbElement) {
					throw new IndexOutOfBoundsException("ArraySortedSet.SortedList");
				}
			}

			public void add(int index, E o) {
				// The interval is refreshed before use, because positions depend on the parent's
				// current layout.
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				checkInsertIndex(index);
				subSet.set.addAtIndex(subSet.min + index, o);
			}

			public boolean add(E o) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				// The element must sort after the subset's last element and before the parent's
				// next element, or addAtIndex throws.
				subSet.set.addAtIndex(subSet.max + 1, o);
				return true;
			}

			public boolean addAll(Collection<? extends E> c) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				if (subSet.set.addAllAtIndex(subSet.max + 1, c) > 0) {
					return true;
				}
				return false;
			}

			public boolean addAll(int index, Collection<? extends E> c) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				checkInsertIndex(index);
				if (subSet.set.addAllAtIndex(subSet.min + index, c) > 0) {
					return true;
				}
				return false;
			}

			public void clear() {
				subSet.removeAllElements();
			}

			public boolean contains(Object o) {
				return subSet.contains(o);
			}

			public boolean containsAll(Collection<?> c) {
				return subSet.containsAll(c);
			}

			public E get(int index) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				checkIndex(index);
				return subSet.set.array[subSet.min + index];
			}

	    	public E get(Object o) {
	    		int idx = indexOf(o);
	    		return (idx >= 0)? subSet.set.array[subSet.min + idx]:null;
	    	}

			public int indexOf(Object o) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				int idx = subSet.set.indexOf(o, subSet.min, subSet.max, subSet.set.array, subSet.set.cmp);
				// A miss is rebased so that the result is the complement of the relative insertion
				// point. Example: min 5 with absolute insertion point 7 gives ~7 = -8, and -8 + 5
				// = -3 = ~2.
				return (idx >= 0)? idx - subSet.min:idx + subSet.min;
			}

			public boolean isEmpty() {
				return subSet.isEmpty();
			}

			public Iterator<E> iterator() {
				return subSet.iterator();
			}

			public int lastIndexOf(Object o) {
				return indexOf(o);
			}

			public ListIterator<E> listIterator() {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				return (ListIterator<E>)subSet.set.newIterator(subSet.min, subSet.min, subSet.max);
			}

			public ListIterator<E> listIterator(int index) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				checkInsertIndex(index);
				return (ListIterator<E>)subSet.set.newIterator(subSet.min + index, subSet.min, subSet.max);
			}

			public E remove(int index) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				checkIndex(index);
				E old = subSet.set.array[subSet.min + index];
				subSet.set.removeAt(subSet.min + index);
				return old;
			}

			public boolean remove(Object o) {
				return subSet.remove(o);
			}

			public boolean removeAll(Collection<?> c) {
				return subSet.removeAll(c);
			}

			public boolean retainAll(Collection<?> c) {
				return subSet.retainAll(c);
			}

			public E set(int index, E o) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				checkIndex(index);
				return subSet.set.setAt(subSet.min + index, o);
			}

			public int size() {
				return subSet.size();
			}

			public List<E> subList(int fromIndex, int toIndex) {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
				checkInsertIndex(fromIndex);
				checkInsertIndex(toIndex);
				// toIndex is exclusive, so the last absolute index is min + toIndex - 1.
				return subSet.set.newSortedSubList(subSet.min + fromIndex, subSet.min + toIndex - 1);
			}

			public Object[] toArray() {
				return subSet.toArray();
			}

			public <T> T[] toArray(T[] a) {
				return subSet.toArray(a);
			}

			public <T> T[] toArray(T[] a, int toIdx) {
				return subSet.toArray(a, toIdx);
			}

	        public boolean equals(Object other) {
	        	if (other == this) {
	        		return true;
	        	}
	            if (!(other instanceof Collection)) {
	                return false;
	            }
	            return equalsSameOrder((Collection<?>)other);
	        }

			public boolean equalsSameOrder(Collection<?> collection) {
	    		if (collection == this) {
	    			return true;
	    		}
	    	    return subSet.equalsSameOrder(collection);
			}

			public boolean equalsAnyOrder(Collection<?> collection) {
	    		if (collection == this) {
	    			return true;
	    		}
	    	    return subSet.equalsAnyOrder(collection);
			}

	        public int hashCode() {
	        	return hashCodeSameOrder();
	        }

			public int hashCodeSameOrder() {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
	    		return subSet.set.hashCodeSameOrder(subSet.min, subSet.max);
			}

			public int hashCodeAnyOrder() {
				if (subSet.savedModCount != subSet.set.modCount) {
					subSet.computeInterval();
				}
	    		return subSet.set.hashCodeAnyOrder(subSet.min, subSet.max);
			}

			public String toString() {
				return subSet.toString();
			}

	    	@SuppressWarnings("unchecked")
			public Object clone() {
	    		return ((ArraySubSet<E>)subSet.clone()).asList();
	    	}

	    	@SuppressWarnings("unchecked")
			public Object newInstance() {
	    		return ((ArraySubSet<E>)subSet.newInstance()).asList();
	    	}
		}
    			    	
	}
	
    /**
	 * Sorted Set List
	 */
	protected static class SortedList<E> implements CloneableList<E>, Serializable {
		
		/** Default serial version UID */
		private static final long serialVersionUID = -4349765558259564390L;

		/** Back reference to the array sorted set */
		protected ArraySortedSet<E> set;

		/**
		 * Constructor
		 */
		public SortedList(ArraySortedSet<E> arraySortedSet) {
			set = arraySortedSet;
		}
		
		protected void checkIndex(int index) {
			if (index < 0 || index >= set.size) {
				throw new IndexOutOfBoundsException("ArraySortedSet.SortedList");
			}
		}

		protected void checkInsertIndex(int index) {
			if (index < 0 || index > set.size) {
				throw new IndexOutOfBoundsException("ArraySortedSet.SortedList");
			}
		}

		public void add(int index, E o) {
			checkInsertIndex(index);
			set.addAtIndex(index, o);
		}

		public boolean add(E o) {
			// The element must be greater than the current last element, because a list add
			// appends.
			set.addAtEnd(o);
			return true;
		}

		public boolean addAll(Collection<? extends E> c) {
			if (set.addAllAtEnd(c) > 0) {
				return true;
			}
			return false;
		}

		public boolean addAll(int index, Collection<? extends E> c) {
			checkInsertIndex(index);
			if (set.addAllAtIndex(index, c) > 0) {
				return true;
			}
			return false;
		}

		public void clear() {
			set.removeAll();
		}

		public boolean contains(Object o) {
			if (set.indexOf(o, 0, set.size - 1, set.array, set.cmp) >= 0) {
				return true;
			}
			return false;
		}

		public boolean containsAll(Collection<?> c) {
			return set.containsAll(c);
		}

		public E get(int index) {
			checkIndex(index);
			return set.array[index];
		}
		
    	public E get(Object o) {
    		int idx = indexOf(o);
    		return (idx >= 0)? set.array[idx]:null;
    	}
    	
		public int indexOf(Object o) {
			return set.indexOf(o, 0, set.size - 1, set.array, set.cmp);
		}

		public boolean isEmpty() {
			if (set.size == 0) {
				return true;
			}
			return false;
		}

		public Iterator<E> iterator() {
			return set.iterator();
		}

		public int lastIndexOf(Object o) {
			return set.indexOf(o, 0, set.size - 1, set.array, set.cmp);
		}

		public ListIterator<E> listIterator() {
			// For an empty set, the range 0..-1 is empty, so hasNext is false at once.
			return (ListIterator<E>)set.newIterator(0, 0, set.size - 1);
		}

		public ListIterator<E> listIterator(int index) {
			checkInsertIndex(index);
			return (ListIterator<E>)set.newIterator(index, 0, set.size - 1);
		}

		public E remove(int index) {
			checkIndex(index);
			E old = set.array[index];
			set.removeAt(index);
			return old;
		}

		public boolean remove(Object o) {
			return set.remove(o);
		}

		public boolean removeAll(Collection<?> c) {
			return set.removeAll(c);
		}

		public boolean retainAll(Collection<?> c) {
			return set.retainAll(c);
		}

		public E set(int index, E o) {
			checkIndex(index);
			return set.setAt(index, o);
		}

		public int size() {
			return set.size;
		}

		public List<E> subList(int fromIndex, int toIndex) {
			checkInsertIndex(fromIndex);
			checkInsertIndex(toIndex);
			return set.newSortedSubList(fromIndex, toIndex - 1);
		}

		public Object[] toArray() {
			return set.toArray();
		}

		public <T> T[] toArray(T[] a) {
			return set.<T>toArray(a);
		}

		public <T> T[] toArray(T[] a, int toIdx) {
			return set.<T>toArray(a, toIdx);
		}
		
        public boolean equals(Object other) {
        	if (other == this) {
        		return true;
        	}
            if (!(other instanceof Collection)) {
                return false;
            }
            return set.equalsSameOrder((Collection<?>)other);
        }

		public boolean equalsSameOrder(Collection<?> collection) {
    		if (collection == this) {
    			return true;
    		}
    	    return set.equalsSameOrder(collection);
		}

		public boolean equalsAnyOrder(Collection<?> collection) {
    		if (collection == this) {
    			return true;
    		}
    	    return set.equalsAnyOrder(collection);
		}

        public int hashCode() {
        	return hashCodeSameOrder();
        }

		public int hashCodeSameOrder() {
    		return set.hashCodeSameOrder(0, set.size - 1);
		}

		public int hashCodeAnyOrder() {
    		return set.hashCodeAnyOrder(0, set.size - 1);
		}
		
		public String toString() {
			return set.toString();
		}

    	@SuppressWarnings("unchecked")
		public Object clone() {
    		return ((ArraySortedSet<E>)set.clone()).asList();
    	}

    	@SuppressWarnings("unchecked")
		public Object newInstance() {
    		return ((ArraySortedSet<E>)set.newInstance()).asList();
    	}
	}


    /**
	 * Sorted Set List
	 */
	protected static class SortedSubList<E> implements CloneableList<E> {
		
		/** Back reference to the array sorted set */
		protected ArraySortedSet<E> set;

		/** Minimum idx */
		protected int min;

		/** Maximum idx */
		protected int max;

		/** Nb elements */
		protected int nbElement;

		/** Saved modification counter */
		protected int savedModCount;

		/**
		 * Constructor
		 */
		public SortedSubList(ArraySortedSet<E> arraySortedSet, int minIdx, int maxIdx) {
			// The view is fixed by positions. Any change made to the parent outside this view
			// makes later calls throw ConcurrentModificationException, instead of recomputing as
			// the range-based subset does.
			set = arraySortedSet;
			min = minIdx;
			max = maxIdx;
			nbElement = maxIdx - minIdx + 1;
			savedModCount = set.modCount;
		}
		
		protected void checkIndex(int index) {
			if (index < 0 || index >= nbElement) {
				throw new IndexOutOfBoundsException("ArraySortedSet.SortedSubList");
			}
		}

		protected void checkInsertIndex(int index) {
			if (index < 0 || index > nbElement) {
				throw new IndexOutOfBoundsException("ArraySortedSet.SortedSubList");
			}
		}

		protected void checkComodification() {
    		if (savedModCount != set.modCount) {
            	throw new ConcurrentModificationException("ArraySortedSet.SortedSubList");
             }
		}

		public void add(int index, E o) {
			checkComodification();
			checkInsertIndex(index);
			set.addAtIndex(min + index, o);
			max++;
			nbElement++;
			savedModCount = set.modCount;
		}

		public boolean add(E o) {
			checkComodification();
			// The element must sort after the view's last element and before the parent's next
			// one.
			set.addAtIndex(max + 1, o);
			max++;
			nbElement++;
			savedModCount = set.modCount;
			return true;
		}

		public boolean addAll(Collection<? extends E> c) {
			checkComodification();
			int nbAdded = set.addAllAtIndex(max + 1, c);
			if (nbAdded == 0) {
				return false;
			}
			max += nbAdded;
			nbElement += nbAdded;
			savedModCount = set.modCount;
			return true;
		}

		public boolean addAll(int index, Collection<? extends E> c) {
			checkComodification();
			checkInsertIndex(index);
			int nbAdded = set.addAllAtIndex(min + index, c);
			if (nbAdded == 0) {
				return false;
			}
			max += nbAdded;
			nbElement += nbAdded;
			savedModCount = set.modCount;
			return true;
		}

		public void clear() {
			checkComodification();
			if (nbElement == 0) {
				return;
			}
			set.removeRange(min, max);
			// An empty view is kept as max = min - 1.
			max = min - 1;
			nbElement = 0;
			savedModCount = set.modCount;
		}

		public boolean contains(Object o) {
			checkComodification();
			if (set.indexOf(o, min, max, set.array, set.cmp) >= 0) {
				return true;
			}
			return false;
		}

		public boolean containsAll(Collection<?> c) {
			checkComodification();
			return set.containsAll(min, max, c);
		}

		public E get(int index) {
			checkComodification();
			checkIndex(index);
			return set.array[min + index];
		}
		
    	public E get(Object o) {
    		int idx = indexOf(o);
    		return (idx >= 0)? set.array[min + idx]:null;
    	}
    	
		public int indexOf(Object o) {
			checkComodification();
			int idx = set.indexOf(o, min, max, set.array, set.cmp);
			// A miss is rebased to the complement of the insertion point relative to min, as in
			// SortedSubSetList.indexOf.
			return (idx >= 0)? idx - min:idx + min;
		}

		public boolean isEmpty() {
			checkComodification();
			if (nbElement == 0) {
				return true;
			}
			return false;
		}

		public Iterator<E> iterator() {
			checkComodification();
			return set.newIterator(min, min, max);
		}

		public int lastIndexOf(Object o) {
			return indexOf(o);
		}

		public ListIterator<E> listIterator() {
			checkComodification();
			return (ListIterator<E>)set.newIterator(min, min, max);
		}

		public ListIterator<E> listIterator(int index) {
			checkComodification();
			checkInsertIndex(index);
			return (ListIterator<E>)set.newIterator(min + index, min, max);
		}

		public E remove(int index) {
			checkComodification();
			checkIndex(index);
			E old = set.array[min + index];
			set.removeAt(min + index);
			max--;
			nbElement--;
			savedModCount = set.modCount;
			return old;
		}

		public boolean remove(Object o) {
			checkComodification();
			int idx = set.indexOf(o, min, max, set.array, set.cmp);
			if (idx < 0) {
				return false;
			}
			set.removeAt(idx);
			max--;
			nbElement--;
			savedModCount = set.modCount;
			return true;
		}

		public boolean removeAll(Collection<?> collection) {
			checkComodification();
    		int nbRemoved = set.removeAll(min, max, collection);
    		if (nbRemoved == 0) {
    			return false;
    		}
    		// All removed elements came from inside min..max, so the view shrinks by the same
    		// count.
    		max -= nbRemoved;
    		nbElement -= nbRemoved;
			savedModCount = set.modCount;
    		return true;
		}

		public boolean retainAll(Collection<?> collection) {
			checkComodification();
    		int nbRemoved = set.retainAll(min, max, collection);
    		if (nbRemoved == 0) {
    			return false;
    		}
    		max -= nbRemoved;
    		nbElement -= nbRemoved;
			savedModCount = set.modCount;
    		return true;
		}

		public E set(int index, E o) {
			checkComodification();
			checkIndex(index);
			E old = set.setAt(min + index, o);
			savedModCount = set.modCount;
			return old;
		}

		public int size() {
			checkComodification();
			return nbElement;
		}

		public List<E> subList(int fromIndex, int toIndex) {
			checkComodification();
			checkInsertIndex(fromIndex);
			checkInsertIndex(toIndex);
			// toIndex is exclusive, so the last absolute index is min + toIndex - 1.
			return set.newSortedSubList(min + fromIndex, min + toIndex - 1);
		}

		public Object[] toArray() {
			checkComodification();
			return set.toArray(min, nbElement);
		}

		public <T> T[] toArray(T[] a) {
			checkComodification();
			return set.toArray(min, nbElement, a, 0);
		}

		public <T> T[] toArray(T[] a, int toIdx) {
			checkComodification();
			return set.toArray(min, nbElement, a, toIdx);
		}
		
        public boolean equals(Object other) {
        	if (other == this) {
        		return true;
        	}
            if (!(other instanceof Collection)) {
                return false;
            }
			checkComodification();
            return set.equalsSameOrder(min, max, (Collection<?>)other);
        }

		public boolean equalsSameOrder(Collection<?> collection) {
    		if (collection == this) {
    			return true;
    		}
			checkComodification();
    	    return set.equalsSameOrder(min, max, collection);
		}

		public boolean equalsAnyOrder(Collection<?> collection) {
    		if (collection == this) {
    			return true;
    		}
			checkComodification();
    	    return set.equalsAnyOrder(min, max, collection);
		}

        public int hashCode() {
        	return hashCodeSameOrder();
        }

		public int hashCodeSameOrder() {
			checkComodification();
    		return set.hashCodeSameOrder(min, max);
		}

		public int hashCodeAnyOrder() {
			checkComodification();
    		return set.hashCodeAnyOrder(min, max);
		}
		
    	@SuppressWarnings("unchecked")
		public Object clone() {
			checkComodification();
			ArraySortedSet<E> newArraySortedSet = (ArraySortedSet<E>)set.defaultClone();
			// The clone is a new standalone set holding only this view's elements.
			newArraySortedSet.cloneArray(min, max -min + 1);
    		return newArraySortedSet.asList();
    	}

    	@SuppressWarnings("unchecked")
		public Object newInstance() {
    		return ((ArraySortedSet<E>)set.newInstance()).asList();
    	}
	}


    /**
	 * Constructor using the default OptimizationProperties.
	 */
	public ArraySortedSet() {
		this(OptimizationProperties.defaultValues());
	}
	
    /**
	 * Constructor
	 * 
	 * @param comparator the comparator 
	 */
	public ArraySortedSet(Comparator<? super E> comparator) {
		// The capacity increment from the default properties is also used as the initial capacity.
		this(OptimizationProperties.defaultValues().getCapacityIncrement(), comparator);
	}

    /**
	 * Constructor
	 * 
	 * @param comparator the comparator 
	 */
	public ArraySortedSet(Comparator<? super E> comparator, OptimizationProperties parameters) {
		this(parameters.getCapacityIncrement(), comparator, parameters);
	}

    /**
	 * Constructor where the comparator used is the one defined
	 * as default value in OptimizationProperties.
	 */
	public ArraySortedSet(int initialCapacity) {
		this(initialCapacity, OptimizationProperties.defaultValues().getComparator());
	}
	
    /**
	 * Constructor
	 * 
	 * @param comparator the comparator 
	 * @param initialCapacity the initial capacity
	 */
	public ArraySortedSet(int initialCapacity, Comparator<? super E> comparator) {
		this(initialCapacity, comparator, OptimizationProperties.defaultValues());
	}

    /**
	 * Constructor where the comparator and the initial capacity used are
	 * the ones defined in the given OptimizationProperties.
	 */
	public ArraySortedSet(OptimizationProperties parameters) {
		this(parameters.getCapacityIncrement(), parameters.getComparator(), parameters);
	}

	/**
	 * Constructor
	 * 
	 * @param initialCapacity the initial capacity
	 * @param comparator the comparator 
	 */
	public ArraySortedSet(int initialCapacity, Comparator<? super E> comparator, OptimizationProperties parameters) {
		// properties is read again at every resize, so setProperties changes future growth and
		// shrinking.
		cmp = comparator;
		array = newArray(initialCapacity);
		this.properties = parameters;
	}
	
	/**
	 * @return the properties
	 */
	public OptimizationProperties getProperties() {
		return this.properties;
	}

	/**
	 * @param newProperties the properties to set
	 */
	public void setProperties(OptimizationProperties newProperties) {
		this.properties = newProperties;
	}
	
	/**
	 * @return the comparator
	 */
	public Comparator<? super E> comparator() {
		return cmp;
	}

	/**
	 * @return the first element
	 * @throws NoSuchElementException if there is no first element (empty set)
	 */
	public E first() {
		if (isEmpty()) {
			throw new NoSuchElementException("No first object : empty set");
		}
		return array[0];
	}

	/**
	 * @return the last element
	 * @throws NoSuchElementException if there is no last element (empty set)
	 */
	public E last() {
		if (isEmpty()) {
			throw new NoSuchElementException("No last object : empty set");
		}
		return array[size - 1];
	}

	/**
	 * @return an iterator starting at the first element and ending at the last one 
	 */
	public Iterator<E> iterator() {
		return newIterator(0, 0, size - 1);
	}

	/**
	 * @return a bidirectional iterator starting at the first or last element and ending at the last or first one 
	 */
	public TwoWayIterator<E> iterator(boolean startAtEnd) {
		// Starting at size makes previous() return the last element first.
		return newIterator(startAtEnd? size:0, 0, size - 1);
	}

	/**
	 * @return a bidirectional iterator starting at the given element and ending at the last one or
	 *		   starting at the next element and ending at the last one when the flag included is set to false 
	 */
	public TwoWayIterator<E> iteratorFrom(E startElement, boolean included) {
		int idx = indexOf(startElement, 0, size - 1, array, cmp);
		// Same start rule as the subset: an included hit, the element after the hit, or the
		// insertion point.
		return newIterator(idx >= 0? included? idx:idx + 1:~idx, 0, size - 1);
	}

	/**
	 * @return a new instance of iterator
	 */
	protected TwoWayIterator<E> newIterator(int startIdx, int lowerIdx, int higherIdx) {
		return new ArrayIter<E>(this, startIdx, lowerIdx, higherIdx);
	}

	/**
	 * @return a bidirectional iterator starting at the first element which is in the given range
	 *		   and ending at the last element which is in the given range.
	 */
	public TwoWayIterator<E> rangeIterator(RangeComparator<? super E> rangeCmp) {
		Interval interval = newInterval(0, size - 1);
		rangeInterval(rangeCmp, interval, array);
		return newIterator(interval.min, interval.min, interval.max);
	}
	
	/**
	 * @return a bidirectional iterator starting at the last element and ending at the first one 
	 */
	public TwoWayIterator<E> reverseIterator() {
		return newIterator(size, 0, size - 1).reverseIterator();
	}

	/**
	 * @return a bidirectional iterator starting at the given element and ending at the first one or
	 *		   starting at the previous element and ending at the first one when the flag included is set to false 
	 */
	public TwoWayIterator<E> reverseIteratorFrom(E startElement, boolean included) {
		int idx = indexOf(startElement, 0, size - 1, array, cmp);
		// An included hit starts at idx+1, because reverse iteration returns the element before
		// the start.
		return newIterator(idx >= 0? included? idx + 1:idx:~idx, 0, size - 1).reverseIterator();
	}

	/**
	 * @return a bidirectional iterator starting at the last element which is in the given range
	 *	       and ending at the first element which is in the given range
	 */
	public TwoWayIterator<E> reverseRangeIterator(RangeComparator<? super E> rangeCmp) {
		Interval interval = newInterval(0, size - 1);
		rangeInterval(rangeCmp, interval, array);
		return newIterator(interval.max + 1, interval.min, interval.max).reverseIterator();
	}

	/**
	 * @return a headSet of this set : a subset from the first element to the given one
	 */
	public SortedSet<E> headSet(E toElement) {
		// A null bound means unbounded on that side.
		return subSet(null, false, toElement, false);
	}

	/**
	 * @return a headSet of this set : a subset from the first element to the given one
	 *         included or not
	 */
	public ListSortedSet<E> headSet(E toElement,boolean included) {
		return subSet(null, false, toElement, included);
	}

	/**
	 * @return a tailSet of this set : a subset from the given element to the last one
	 */
	public SortedSet<E> tailSet(E fromElement) {
		return subSet(fromElement, true, null, false);
	}

	/**
	 * @return a tailSet of this set : a subset from the given element to the last one
	 *         included or not
	 */
	public ListSortedSet<E> tailSet(E fromElement, boolean included) {
		return subSet(fromElement, included, null, false);
	}

	/**
	 * @return a subset of this set from the first given element to the next one
	 */
	public SortedSet<E> subSet(E fromElement, E toElement) {
		return subSet(fromElement, true, toElement, false);
	}

	/**
	 * @return a subset of this set between the two given elements
	 *         included or not
	 */
	public ListSortedSet<E> subSet(E fromElement, boolean fromIncluded, E toElement, boolean toIncluded) {
		if (fromElement == null && toElement == null) {
			// With both bounds null, the set itself is returned rather than a view.
			return this;
		}
		return subSet(newIntervalComparator(fromElement, fromIncluded, toElement, toIncluded));
	}
	
	/**
	 * @return a subset of this set with only the elements which are in the given range
	 */
	public ListSortedSet<E> subSet(RangeComparator<? super E> rangeCmp) {
		return newSubSet(rangeCmp);
	}

	/**
	 * @return an interval
	 */
	protected Interval newInterval(int min, int max) {
		return new Interval(min, max);
	}
	
	/**
	 * @return a subset
	 */
	protected ListSortedSet<E> newSubSet(RangeComparator<? super E> rangeCmp) {
		return new ArraySubSet<E>(this, rangeCmp);
	}

	/**
	 * @return a new instance of sorted list
	 */
	protected List<E> newSortedList() {
		return new SortedList<E>(this);
	}

	/**
	 * @return a new instance of sorted sub list
	 */
	protected List<E> newSortedSubList(int min, int max) {
		return new SortedSubList<E>(this, min, max);
	}

	/**
	 * @return the suggested value for the increased capacity of the array
	 */
	protected int increasedCapacity(int nbElementsToAdd) {
		// Growth is about 3% of the current size plus the requested room plus the increment.
		// Example: size 64, adding 1 with increment 10 gives 64 + 2 + 1 + 10 = 77.
		return size + (size >> 5) + nbElementsToAdd + this.properties.getCapacityIncrement();
	}

	/**
	 * @return the suggested value for the decreased capacity of the array
	 */
	protected int decreasedCapacity(int nbElementsToRemove) {
		// Example: size 40, removing 1 with increment 10 gives a capacity of 49.
		return size - nbElementsToRemove + this.properties.getCapacityIncrement();
	}

	/**
	 * @return whether there is too much space in the array
	 */
	protected boolean tooMuchFreeSpace(int newSize) {
		// Free space is too much when it exceeds the new size plus the capacity increment.
		// Example: length 100, new size 40 and increment 10 give 60 > 50, which is true.
		if (array.length - newSize > (newSize) + this.properties.getCapacityIncrement()) {
			return true;
		}
		return false;
	}

	/**
	 * @return a new instance of an array
	 */
	@SuppressWarnings("unchecked")
	protected E[] newArray(int capacity) {
		// Every element array has runtime type Object[]. The E[] type holds only inside this
		// class.
		return (E[]) new Object[capacity];
	}

	/**
	 * @return a new instance of an interval comparator
	 */
	public RangeComparator<E> newIntervalComparator(E from, boolean fromIncluded, E to, boolean toIncluded) {
		return new IntervalComparator<E>(from, fromIncluded, to, toIncluded, cmp);
	}

	/**
	 * @return a reverse sorted set
	 */
	public ListSortedSet<E> reverseSet() {
		return new ReverseListSortedSet<E>(this);
	}
	
	/**
	 * @return the size of this set
	 */
	public int size() {
		return size;
	}

	/**
	 * @return whether the other element is equal to this collection in any order
	 */
	@SuppressWarnings("unchecked")
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
	    if (!(other instanceof Set<?>))
	    	return false;
	    // Sizes are compared first. The set has no duplicates, so equal size plus containment
	    // means equal content. Containment uses the comparator's idea of equality.
	    return equalsAnyOrder(0, size - 1, (Collection)other);
	}
	
	/**
	 * @return whether the other element is equal to this collection in the same order
	 */
	public boolean equalsSameOrder(Collection<?> collection) {
		if (collection == this) {
			return true;
		}
	    return equalsSameOrder(0, size - 1, collection);
	}
	
	/**
	 * @return whether this collection is equal to the other element in the same order
	 */
	protected boolean equalsSameOrder(int min, int max, Collection<?> collection) {
		// Equal size lets the other iterator be advanced once per element without running out.
		if (max - min + 1 != collection.size()) {
			return false;
		}
		Iterator<?> otherIter = collection.iterator();
		for (int i = min; i <= max; i++) {
			if (!(array[i].equals(otherIter.next()))) {
				return false;
			}
		}		
		return true;
    }
	
	/**
	 * @return whether the other element is equal to this collection in any order
	 */
	public boolean equalsAnyOrder(Collection<?> collection) {
		if (collection == this) {
			return true;
		}
	    return equalsAnyOrder(0, size - 1, collection);
	}

	/**
	 * @return whether this collection is equal to the other element in any order
	 */
	protected boolean equalsAnyOrder(int min, int max, Collection<?> collection) {
		if (max - min + 1 != collection.size()) {
			return false;
		}
        return containsAll(min, max, collection);
    }

	/**
	 * @return an hashcode value
	 */
	public int hashCode() {
		return hashCodeAnyOrder();
	}
	
	/**
	 * @return an hashcode value for all the elements in the array with same order
	 */
	public int hashCodeSameOrder() {
		return hashCodeSameOrder(0, size - 1);
	}
	    
	/**
	 * @return an hashcode value for all the elements in the array with any order
	 */
	public int hashCodeAnyOrder() {
		return hashCodeAnyOrder(0, size - 1);
	}
	    
	/**
	 * @return an hashcode value for the elements from idx min to idx max in array with any order
	 */
	protected int hashCodeAnyOrder(int min, int max) {
		int code = 0;
		for (int i = min; i <= max; i++) {
			// The sum of the element hashes does not depend on order, which matches equals here.
			code += array[i].hashCode();
		}
		return code;
	}
	    
	/**
	 * @return an hashcode value for all the elements from idx min to idx max in the array with same order
	 */
	protected int hashCodeSameOrder(int min, int max) {
		int code = 0;
		for (int i = min; i <= max; i++) {
			// Example: element hashes 1 and 2 give 31*1 + 2 = 33.
			code = (31 * code) + array[i].hashCode();
		}
		return code;
	}
	    
	/**
	 * @return a clone of this array sorted set
	 */
	@SuppressWarnings("unchecked")
	public Object clone() {
		// super.clone shares the comparator and properties. Only the element array is copied, so
		// the two sets change independently.
		ArraySortedSet<E> other = (ArraySortedSet<E>) defaultClone();
		other.cloneArray();		
		return other;
	}	


	/**
	 * @return a copy of the clone which does not clone the array
	 */
	protected Object defaultClone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Clone the array
	 */
	protected void cloneArray() {
        // The copy is sized exactly to the element count, and the next insertion will grow it.
        Object newArray[] = newArray(size);
        System.arraycopy(array, 0, newArray, 0, size);
        array = (E[]) newArray;	
    }

	/**
	 * Clone the array and update the size
	 */
	protected void cloneArray(int startIdx, int nbElement) {
        // Keeps only nbElement elements starting at startIdx, so a clone can hold just a subset's
        // range.
        Object newArray[] = newArray(nbElement);
        System.arraycopy(array, startIdx, newArray, 0, nbElement);
        array = (E[]) newArray;	
        size = nbElement;
        // The change of contents is recorded in modCount.
        modCount++;
    }

	/**
	 * @return a new instance of this set
	 */
	public Object newInstance() {
		return new ArraySortedSet<E>(cmp, properties);
	}
   
    /**
	 * @return the old element, replaced by the given one, 
	 * 
     * This method requires that the element to be placed at this position is
     * between the one at position idx - 1 (if idx is larger than 0) and at
     * position idx + 1 (if idx is smaller than size).
	 */
	protected E setAt(int index, E o) {
		// The new element must be strictly between its neighbours, so order and uniqueness hold.
		// modCount is not changed, so open iterators and subsets stay valid.
		if (index > 0 && cmp.compare(array[index - 1], o) >= 0 ||
				index < size - 1 && cmp.compare(array[index + 1], o) <= 0) {
			throw new IllegalArgumentException("ArraySortedSet : wrong position");
		}
		E old = array[index];
		array[index] = o;
		return old;
	}
    
	/**
	 * Add an element to the collection
	 * 
	 * @param o the element to add
	 * @return whether the element has well been added
	 */
    public boolean add(E o) {
    	int idx = indexOf(o, 0, size - 1, array, cmp);
    	if (idx >= 0) {
    		return false;
    	}
    	insertAt(o, ~idx);
    	return true;
    }

    /**
	 * Insert the given element at the given index.
	 * 
     * This method requires that the element to be placed at this position is
     * between the one at position idx - 1 (if idx is larger than 0) and at
     * position idx + 1 (if idx is smaller than size) or is at the end (if idx is equal to size).
	 */
	protected void addAtIndex(int index, E o) {
		if (index == size) {
			addAtEnd(o);
			return;
		}
		// Inserting before index requires array[index-1] < o < array[index]. An element equal to a
		// neighbour is rejected with an exception rather than ignored.
		if (index > 0 && cmp.compare(array[index - 1], o) >= 0 ||
				cmp.compare(array[index], o) <= 0) {
			throw new IllegalArgumentException("ArraySortedSet : wrong position");
		}
		insertAt(o, index);
	}
  
	/**
	 * Add an element to the collection at the end, the element should be larger than the last element.
	 * 
	 * @param o the element to add
	 */
	protected void addAtEnd(E o) {
		// The element must be strictly greater than the current last one. An empty set accepts
		// anything.
		if (size > 0 && cmp.compare(array[size  - 1], o) >= 0) {
			throw new IllegalArgumentException("ArraySortedSet.SortedList.add : wrong position");
		}
		append(o);
	}

	/**
	 * Add all the elements of a collection to the collection.
	 * 
	 * @param collection the collection to add
	 * @return whether the element has well been added
	 */
	public boolean addAll(Collection<? extends E> collection) {
		// Empty and single-element collections skip the bulk paths.
		switch (collection.size()) {
        case 0:
        	return false;
        case 1:
        	return add(collection.iterator().next());
        default:
        	if (collection instanceof SortedSet<?>) {
        		if (addAll((SortedSet<? extends E>) collection) > 0) {
        			return true;
        		}
        		return false;
             }

        	if (defaultAddAll(collection) > 0) {
        		return true;
        	}
        	return false;
		}
	}

	/**
	 * Add all the elements of a collection to the collection one by one.
	 * 
	 * @param collection the collection to add
	 * @return the number of added elements
	 */
	protected int defaultAddAll(Collection<? extends E> collection) {
		int nbAdded = 0;
		Iterator<? extends E> e = collection.iterator();
		while (e.hasNext()) {
			E o = e.next();
			int idx = indexOf(o, 0, size - 1, array, cmp); 
			if (idx < 0) {
				insertAt(o, ~idx);
				nbAdded++;
			}
		}
		return nbAdded;
	}

	/**
	 * Add all the elements of a sorted collection to the collection.
	 * This method is invoked when (sortedSet instaceof SortedSet)
	 * 
	 * @param sortedSet the sorted set to add
	 * @return the number of added elements
	 */
	protected int addAll(SortedSet<? extends E> sortedSet) {
		// The merge paths need both sides ordered by the same comparator. Any other collection is
		// added one element at a time.
		if (!cmp.equals(sortedSet.comparator())) {
			return defaultAddAll(sortedSet);
		}
		if (sortedSet instanceof ArraySortedSet<?>) {
			return addAll((ArraySortedSet<? extends E>)sortedSet);
		}
		if (sortedSet instanceof ArraySubSet<?>) {
			return addAll((ArraySubSet<? extends E>)sortedSet);
		}
		return defaultAddAll(sortedSet);
    }

	/**
	 * Add all the elements of an array sorted collection to the collection.
	 * This method is invoked when (collection instaceof ArraySortedSet)
	 * 
	 * @param arraySortedSet the array sorted set to add
	 * @return the number of added elements
	 */
	protected int addAll(ArraySortedSet<? extends E> arraySortedSet) {
		return addAllUsingBinarySearch(arraySortedSet.array, 0, arraySortedSet.size - 1);
    }

	/**
	 * Add all the elements of a (subset of a) sorted collection to the collection.
	 * This method is invoked when (collection instanceof ArraySubSet<?>)
	 * 
	 * @param arraySubSet the subset to add
	 * @return the number of added elements
	 */
	protected int addAll(ArraySubSet<? extends E> arraySubSet) {
		// The subset's interval must be current before its positions are read.
		arraySubSet.computeIntervalIfNecessary();
		return addAllUsingBinarySearch(arraySubSet.set.array, arraySubSet.min, arraySubSet.max);
    }

    /**
	 * Add all the elements from another collection at the end of this collection.
	 * The element of the other collection should be larger than the last element
	 * of this collection.
	 * 
	 * @param c the other collection
	 * @return the number of added elements
	 */
	protected int addAllAtEnd(Collection<? extends E> c) {
		// Make some space	
		int increment = c.size();
		// An empty collection is a no-op. Capacity is made before anything is written, so the loop
		// never grows the array.
		if (increment == 0) {
			return 0;
		}
		makeSpaceAtEnd(increment);
		
		// Add the elements without checking their position
		Iterator<? extends E> elements = c.iterator();
		E previous;
		int idx = size;
		if (idx == 0) {
			// The first element added to an empty set has no predecessor to check against.
			previous = elements.next();
			array[idx++] = previous;
		}
		else {
			previous = array[size - 1];
		}
		while (elements.hasNext()) {
			E element = elements.next();
			// Each element must be strictly greater than the one before it. On failure, the slots
			// already written are cleared and size has not yet changed, so the set keeps its old
			// contents.
			if (cmp.compare(previous, element) >= 0) {
				// Fill the hole and throw the exception
				Arrays.fill(array, size, idx, null);
				throw new IllegalArgumentException("Wrong position");
			}
			array[idx++]= element;
			previous = element;
		}
		
		// Notify of the addition
		toAdd(array, size, increment, size);
		// size is updated only after every check has passed. The notification above uses the old
		// size as the first position.
		size = idx;
		return increment;
    }

	/**
	 * Add all the elements from collection starting from a given position.
	 * The new elements take the place from the given position up to the
	 * given position plus the size of the given collection.
	 * 
	 * @param c the collection to add
	 * @return the number of added elements
	 */
	protected int addAllAtIndex(int startIdx, Collection<? extends E> c) {
		// Optimization
		if (startIdx == size) {
			return addAllAtEnd(c);
		}

		// Make some space
		int increment = c.size();
		if (increment == 0) {
			return 0;
		}
		// openHoleAt shifts the tail right but leaves size unchanged. This lets closeHoleAt
		// restore the original layout if a check fails.
		openHoleAt(startIdx, increment);
		
		// Add the elements without checking their position
		Iterator<? extends E> elements = c.iterator();
		E previous;
		int idx = startIdx;
		// At index 0 there is no predecessor, so the first element is only checked against the
		// following ones.
		if (idx == 0) {
			array[idx++] = elements.next();
			previous = array[idx - 1];
		}
		else {
			previous = array[idx - 1];
		}
		// Each new element must be strictly greater than the previous one. After the loop,
		// array[idx] is the first shifted original element at startIdx+increment, and the last new
		// element must be smaller than it. This assumes the collection yields exactly c.size()
		// elements.
		while (elements.hasNext()) {
			E element = elements.next();
			if (cmp.compare(previous, element) >= 0) {
				// Close the hole and throw the exception
				closeHoleAt(startIdx, increment);
				throw new IllegalArgumentException("Wrong position");
			}
			array[idx++] = element;
			previous = element;
		}

		// Check the last addition
		if (cmp.compare(previous, array[idx]) >= 0) {
			closeHoleAt(startIdx, increment);
			throw new IllegalArgumentException("Wrong position");
		}
		
		// Notify of the addition
		toAdd(array, startIdx, increment, startIdx);
		// As in addAllAtEnd, size grows only after all order checks pass.
		size += increment;
		return increment;
    }

	/**
	 * Add all the elements from another array to this array.
	 * The other array should be sorted, using the binary search method to find the adequate positions.
	 * 
	 * @return the number of added elements
	 */
	protected int addAllUsingBinarySearch(E[] srcArray, int srcMin, int srcMax) {
		if (srcMin > srcMax) {
			return 0;
		}
		int min = 0;
		int max = size - 1;
		do {
			// Source elements that are already present are skipped, and each search starts just
			// after the previous hit. Elements are copied only from the first missing one onward.
			min = indexOf(srcArray[srcMin], min, max, array, cmp);
			if (min < 0) {
				min = ~min;
				// The first missing element sorts after everything in this set, and so does every
				// later source element, so the rest is appended.
				if (min == size) {
					return appendArray(srcArray, srcMin, srcMax - srcMin + 1);
				}
				// The capacity is counted before srcMin advances, so it covers every remaining
				// source element even though some may turn out to be duplicates.
				Object newArray[] = newArray(increasedCapacity(srcMax - srcMin + 1));
				System.arraycopy(array, 0, newArray, 0, min);
				newArray[min] = srcArray[srcMin++];
				// The merge below does not report this element, so it is reported here at its
				// final position.
				toAdd((E)newArray[min], min);
				int newSize;
				// The longer remainder is passed as the big array so that mergeArrays can choose
				// binary search. Because the merge keeps whichever side is this set's array on
				// ties, existing elements always win, and only source elements are reported as
				// added.
				if (size - min > srcMax - srcMin + 1) {
			        newSize = mergeArrays(array, min, size - 1, srcArray, srcMin, srcMax, (E[]) newArray, min + 1);
				}
				else {
			        newSize = mergeArrays(srcArray, srcMin, srcMax, array, min, size - 1, (E[]) newArray, min + 1);
				}
				// Duplicates found during the merge are not copied, so the count added is the
				// growth in size, not the source length.
				int nbAdded = newSize - size;  
				array = (E[])newArray;
				size = newSize;
				modCount++;
				return nbAdded;
			}
			// The element is already present: skip it
			if (++srcMin > srcMax) {
				return 0;
			}
		} while (++min <= max);
		// The loop ran past the last element of this set, so every remaining source element is
		// larger and is appended.
		return appendArray(srcArray, srcMin, srcMax - srcMin + 1);
    }
	
    /**
   	 * Append elements of an array at the end of the collection.
   	 * 
   	 * @return the number of added elements
   	 */
	protected int appendArray(E[] srcArray, int srcIdx, int nbElements) {
		// A zero count returns before anything is reported or modCount changes.
		if (nbElements == 0) {
			return 0;
		}
		// The elements are reported at their final positions, starting at the current size.
		toAdd(srcArray, srcIdx, nbElements, size);
		if (size + nbElements <= array.length) {
			System.arraycopy(srcArray, srcIdx, array, size, nbElements);
		}
		else {
			Object newArray[] = newArray(increasedCapacity(nbElements));
			System.arraycopy(array, 0, newArray, 0, size);
			System.arraycopy(srcArray, srcIdx, newArray, size, nbElements);
			array = (E[]) newArray;
		}
		size += nbElements;
		modCount++;
		return nbElements;
    }
	
	/**
	 * Merge this set with the other one.
	 * 
	 * @param other the other set
	 * @return whether this set has been modified
	 */
	protected boolean mergeWith(ArraySortedSet<? extends E> other) {
		// An empty side leaves this set unchanged and returns false.
		if (size == 0 || other.size == 0) {
			return false;
		}
		// The array is sized for the worst case of no duplicates.
		Object newArray[] = newArray(size + other.size);
        int newSize = mergeArraysUsingSynchro(array, 0, size - 1, other.array, 0, other.size - 1, (E[]) newArray, 0);
		// An unchanged size means every element of the other set was already present, so the old
		// array is kept.
		if (newSize == size) {
			return false;
		}
		array = (E[])newArray;
		size = newSize;
		modCount++;
		return true;
	}

	/**
	 * Merge the array with the other one. The added elements are all noted (using the toAdd method).
	 * 
	 * @param big the sorted array with the most elements
	 * @param bigMin the minimum index to add
	 * @param bigMax the maximum index to add
	 * @param small the sorted array with the less elements
	 * @param smallMin the minimum index to add
	 * @param smallMax the maximum index to add
	 * @param to the resulting array
	 * @param toIdx the start idx in the resulting array
	 * @return the idx in the result array after merging
	 */
	protected int mergeArrays(E[] big, int bigMin, int bigMax, E[] small, int smallMin, int smallMax, E[] to, int toIdx) {
		// Binary search is used when the big range is more than 32 times the small one. Example:
		// ranges of 1000 and 10 elements give 999>>5 = 31 > 9, so binary search is chosen. Ranges
		// of 100 and 10 give 3 > 9, which is false, so a linear merge is used.
		return ((bigMax - bigMin) >> 5 > smallMax - smallMin)?
			mergeArraysUsingBinarySearch(big, bigMin, bigMax, small, smallMin, smallMax, to, toIdx):
			mergeArraysUsingSynchro(big, bigMin, bigMax, small, smallMin, smallMax, to, toIdx);
	}


	/**
	 * Merge the array with the other one. The added elements are all noted (using the toAdd method).
	 * 
	 * @param left the left array to merge
	 * @param leftMin the minimum index in the left array to add
	 * @param leftMax the maximum index in the left array to add
	 * @param right the right array to merge
	 * @param rightMin the minimum index in the right array to add
	 * @param rightMax the maximum index in the right array to add
	 * @param to the resulting array
	 * @param toIdx the start idx in the resulting array
	 * @return the idx in the result array after merging
	 */
	protected int mergeArraysUsingSynchro(E[] left, int leftMin, int leftMax, E[] right, int rightMin, int rightMax, E[] to, int toIdx) {
		// Remember which array has priority in the merging
		boolean rightPriority = (right == array);
		// Deal with trivial cases
		if (leftMin > leftMax) {
			// Add the right elements
			int nbToAdd = rightMax - rightMin + 1;
			// rightPriority is true when the right array is this set's own array. Elements from
			// the other side are the new ones and are the only ones passed to toAdd.
			if (nbToAdd == 0) {
				return toIdx;
			}
			if (!rightPriority) {
				toAdd(right, rightMin, nbToAdd, toIdx);
			}
			return copyArray(right, rightMin, to, toIdx, nbToAdd);
		}
		if (rightMin > rightMax) {
			// Add the left elements
			int nbToAdd = leftMax - leftMin + 1;
			if (nbToAdd == 0) {
				return toIdx;
			}
			if (rightPriority) {
				toAdd(left, leftMin, nbToAdd, toIdx);
			}
			return copyArray(left, leftMin, to, toIdx, nbToAdd);
		}
		// Compare the elements and merge them
		E leftElement = left[leftMin];
		E rightElement = right[rightMin];
		while (true) {
			// Both sides are sorted without duplicates. Each step emits the smaller element, and
			// equal elements emit one element and advance both sides.
			int order = cmp.compare(leftElement, rightElement);
			if (order < 0) {
				if (rightPriority) {
					toAdd(leftElement, toIdx);
				}
				to[toIdx++] = leftElement;
	            if (++leftMin > leftMax) {
	            	// Add the middle right elements
	    			int nbToAdd = rightMax - rightMin + 1;
	    			if (nbToAdd == 0) {
	    				return toIdx;
	    			}
	    			if (!rightPriority) {
	    				toAdd(right, rightMin, nbToAdd, toIdx);
	    			}
	    			return copyArray(right, rightMin, to, toIdx, nbToAdd);
				}
	            leftElement = left[leftMin];
			}
			else if (order > 0) {
				if (!rightPriority) {
					toAdd(rightElement, toIdx);
				}
				to[toIdx++] = rightElement;
				if (++rightMin > rightMax) {
					// Add the middle left elements
	    			int nbToAdd = leftMax - leftMin + 1;
	    			if (nbToAdd == 0) {
	    				return toIdx;
	    			}
	    			if (rightPriority) {
	    				toAdd(left, leftMin, nbToAdd, toIdx);
	    			}
	    			return copyArray(left, leftMin, to, toIdx, nbToAdd);
				}
				rightElement = right[rightMin];				
			}
			else {
				// On a tie, the element from this set's array is kept, and nothing is reported
				// because the element was already present.
				to[toIdx++] = rightPriority? rightElement: leftElement;
				leftMin++;
				rightMin++;
				if (leftMin > leftMax) {
					// Add the middle right elements
	    			int nbToAdd = rightMax - rightMin + 1;
	    			if (nbToAdd == 0) {
	    				return toIdx;
	    			}
	    			if (!rightPriority) {
	    				toAdd(right, rightMin, nbToAdd, toIdx);
	    			}
	    			return copyArray(right, rightMin, to, toIdx, nbToAdd);
				}
				if (rightMin > rightMax) {
					// Add the middle left elements
	    			int nbToAdd = leftMax - leftMin + 1;
	    			if (nbToAdd == 0) {
	    				return toIdx;
	    			}
	    			if (rightPriority) {
	    				toAdd(left, leftMin, nbToAdd, toIdx);
	    			}
	    			return copyArray(left, leftMin, to, toIdx, nbToAdd);
				}
	            leftElement = left[leftMin];
	            rightElement = right[rightMin];
			}
		}
   	}

	/**
	 * Merge the array with the other one. The added elements are all noted (using the toAdd method).
	 * 
	 * @param left the left array to merge
	 * @param leftMin the minimum index in the left array to add
	 * @param leftMax the maximum index in the left array to add
	 * @param right the right array to merge
	 * @param rightMin the minimum index in the right array to add
	 * @param rightMax the maximum index in the right array to add
	 * @param to the resulting array
	 * @param toIdx the start idx in the resulting array
	 * @return the idx in the result array after merging
	 */
	protected int mergeArraysUsingBinarySearch(E[] left, int leftMin, int leftMax, E[] right, int rightMin, int rightMax, E[] to, int toIdx) {
		// Remember which array has priority in the merging
		boolean rightPriority = (right == array);
		// Search each right element in the left array
		while (leftMin <= leftMax && rightMin <= rightMax) {
			// Each right element is searched only in the part of the left array not yet copied, so
			// leftMin never moves backward.
			E rightElement = right[rightMin++];
			int idx = indexOf(rightElement, leftMin, leftMax, left, cmp);
			if (idx < 0) {
				idx = ~idx;
				
				int nbToAdd = idx - leftMin; 
				if (nbToAdd > 0) {
					if (rightPriority) {
						toAdd(left, leftMin, nbToAdd, toIdx);
					}
					toIdx = copyArray(left, leftMin, to, toIdx, nbToAdd);
				}
				if (!rightPriority) {
					toAdd(rightElement, toIdx);
				}
				to[toIdx++] = rightElement;
				leftMin = idx;
			}
			else {
				// The right side is this set's array, so its element replaces the equal left one.
				// The left elements before the match are foreign and are reported.
				if (rightPriority) {
					int nbToAdd = idx  - leftMin; 
					if (nbToAdd > 0) {
						toAdd(left, leftMin, nbToAdd, toIdx);
						toIdx = copyArray(left, leftMin, to, toIdx, nbToAdd);
					}
					to[toIdx++] = rightElement; 
				}
				else {
					// Copy the multiple elements at once
					toIdx = copyArray(left, leftMin, to, toIdx, idx - leftMin + 1);
				}
				leftMin = idx + 1;
			}
		}
		
		// Add the left remaining elements
		if (leftMin <= leftMax) {
			int nbToAdd = leftMax - leftMin + 1;
			if (nbToAdd == 0) {
				return toIdx;
			}
			if (rightPriority) {
				toAdd(left, leftMin, nbToAdd, toIdx);
			}
			return copyArray(left, leftMin, to, toIdx, nbToAdd);
		}

		// Add the right remaining elements
		int nbToAdd = rightMax - rightMin + 1;
		if (nbToAdd == 0) {
			return toIdx;
		}
		if (!rightPriority) {
			toAdd(right, rightMin, nbToAdd, toIdx);
		}
		return copyArray(right, rightMin, to, toIdx, nbToAdd);
   	}

    /**
	 * Copy elements from an array into another one.
	 * 
	 * @return the next idx
	 */
	protected int copyArray(E[] from, int fromIdx, E[] to, int toIdx, int nbElement) {
		if (nbElement <= 0) {
			return toIdx;
		}
		System.arraycopy(from, fromIdx, to, toIdx, nbElement);
		return toIdx + nbElement;
    }

    /**
	 * @return an element equal to the one in parameter
	 */
	public E get(Object o) {
    	int idx = indexOf(o, 0, size - 1, array, cmp);
    	if (idx < 0) {
    		return null;
    	}
        return array[idx];
	}

	/**
	 * @return a boolean whether the collection contains the given object
	 */
	public boolean contains(Object o) {
		if (indexOf(o, 0, size - 1, array, cmp) >= 0) {
			return true;
		}
		return false;
	}
    
 	/**
 	 * @return a boolean whether the collection contains the given elements
 	 */
	public boolean containsAll (Collection<?> collection) {
		// An empty collection is always contained.
		switch (collection.size()) {
        case 0:
        	return true;
        case 1:
        	return contains(collection.iterator().next());
        default:
    		return containsAll(0, size - 1, collection);
		}
	}
    
 	/**
 	 * @return a boolean whether the collection contains the given elements
 	 */
	protected boolean containsAll(int min, int max, Collection<?> collection) {
    	if (collection instanceof SortedSet<?>) {
    		return containsAll(min, max, (SortedSet<?>) collection);
    	}
    	return defaultContainsAll(min, max, collection);
	}

 	/**
 	 * @return a boolean whether the collection contains the given elements
 	 */
	protected boolean defaultContainsAll(int min, int max, Collection<?> collection) {
		Iterator<?> e = collection.iterator();
		while (e.hasNext()) {
			if (indexOf(e.next(), min, max, array, cmp) < 0) {
				return false;
			}
		}
		return true;
	}

 	/**
 	 * @return a boolean whether the collection contains the given elements
 	 */
	protected boolean containsAll(int min, int max, SortedSet<?> sortedSet) {
		if (!cmp.equals(sortedSet.comparator())) {
			return defaultContainsAll(min, max, sortedSet);
		}
		if (sortedSet instanceof ArraySortedSet<?>) {
			return containsAll(min, max, (ArraySortedSet<?>)sortedSet);
		}
		if (sortedSet instanceof ArraySubSet<?>) {
			return containsAll(min, max, (ArraySubSet<?>)sortedSet);
		}
		return defaultContainsAll(min, max, sortedSet);
	}

 	/**
 	 * @return a boolean whether the collection contains the given elements
 	 */
	protected boolean containsAll(int min, int max, ArraySortedSet<?> arraySortedSet) {
		return containsAllUsingBinarySearch(min, max, arraySortedSet.array, 0, arraySortedSet.size - 1);
	}

 	/**
 	 * @return a boolean whether the collection contains the given elements
 	 */
	protected boolean containsAll(int min, int max, ArraySubSet<?> arraySubSet) {
		arraySubSet.computeIntervalIfNecessary();
		return containsAllUsingBinarySearch(min, max, arraySubSet.set.array, arraySubSet.min, arraySubSet.max);
	}

 	/**
 	 * @return a boolean whether the collection contains the given elements
 	 */
	protected boolean containsAllUsingBinarySearch(int min, int max, Object[] otherArray, int otherMin, int otherMax) {
		if (otherMin > otherMax) {
			return true;
		}
		// Both sides hold distinct elements, so a smaller target range cannot contain all the
		// source elements.
		if (max - min < otherMax - otherMin) {
			return false;
		}
		do {
			// The target window narrows from both ends. The lowest remaining source element fixes
			// the new lower bound, and the highest remaining one fixes the new upper bound.
			// Example: target [1,2,3,4,5] and source {2,4}: 2 is found at 1, then 4 is found at 3
			// within 2..4, and the source is exhausted, so the result is true.
			min = indexOf(otherArray[otherMin++], min, max, array, cmp);
			if (min < 0) {
				return false;
			}
			if (otherMin > otherMax) {
				return true;
			}
			if (++min > max) {
				return false;
			}
			max = indexOf(otherArray[otherMax--], min, max, array, cmp);
			if (max < 0) {
				return false;				
			}
			if (otherMin > otherMax) {
				return true;
			}
		} while (min <= --max);
		return false;
	}
	
	/**
	 * Remove the given object.
	 * 
	 * @param o Object to be removed from this set, if present.
     * @return whether the object was remove
	 */
	public boolean remove(Object o) {
		int idx = indexOf(o, 0, size - 1, array, cmp);
		if (idx >= 0) {
			removeAt(idx);
			return true;
		}
		return false;
	}

	/**
     * Remove one position from the array
     */
	protected void removeAt(int idx) {
		// The element is reported before it moves, so a listener sees it at idx.
		toRemove(array[idx], idx);
		// The array shrinks when too much free space would remain; otherwise the tail is shifted
		// in place.
		if (tooMuchFreeSpace(size - 1)) {
			reduceArrayAndRemoveAt(idx);
		}
		else {
			shiftArrayAndRemoveAt(idx);
		}
	}
	
	/**
     * Same as removeAt but without notifying the removal of the element 
     */
	protected void shiftArrayAndRemoveAt(int idx) {
		int newSize = size - 1;
		if (idx < newSize) {
			System.arraycopy(array, idx + 1, array, idx, newSize - idx);
		}
		array[newSize] = null;
		size = newSize;
		modCount++;
	}

	/**
     * Same as removeAt but without notifying the removal of the element 
     */
	protected void reduceArrayAndRemoveAt(int idx) {
		int newSize = size - 1;
		Object[] newArray;
		newArray = newArray(decreasedCapacity(1));
		System.arraycopy(array,0,newArray,0,idx);
		if (idx < newSize) {
			System.arraycopy(array, idx + 1, newArray, idx, newSize - idx);
		}
		array = (E[]) newArray;
		size = newSize;
		modCount++;
	}
	
	/**
	 * Remove all elements in the range.
	 * 
	 * @param min idx
	 * @param max idx
     * @return the number or removed elements
	 */
	protected int removeRange(int min, int max) {
		if (min > max) {
			return 0;
		}
		int nbRemoved = max - min + 1;
		// Removing the whole set goes through removeAll, which also resets the capacity.
		if (nbRemoved == size) {
			return removeAll();
		}
		toRemove(array, min, nbRemoved, min);
		removeRealRange(min, max);
		return nbRemoved;
	}

	/**
	 * Remove all elements in the range without notifying the removal.
	 * 
	 * @param min idx
	 * @param max idx
	 */
	protected void removeRealRange(int min, int max) {
		// The new size is size - (max - min + 1).
		if (tooMuchFreeSpace(size - max + min - 1)) {
			reduceArrayAndRemoveRange(min, max);
		}
		else {
			shiftArrayAndRemoveRange(min, max);
		}
	}

	/**
	 * Remove all elements in the range, copying the remaining ones in a smaller array.
	 * 
	 * @param min idx
	 * @param max idx
	 */
	protected void reduceArrayAndRemoveRange(int min, int max) {
		Object[] newArray;
		newArray = newArray(decreasedCapacity(max - min + 1));
		System.arraycopy(array,0,newArray,0,min);
		if (max + 1 < size) {
			System.arraycopy(array, max + 1, newArray, min, size - max - 1);
		}
		array = (E[]) newArray;
		size = size - max + min - 1;
		modCount++;
	}

	/**
	 * Remove all elements in the range, shifting the remaining ones in the same array.
	 * 
	 * @param min idx
	 * @param max idx
	 */
	protected void shiftArrayAndRemoveRange(int min, int max) {
		int newSize = size - max + min - 1;
		if (max + 1 < size) {
			System.arraycopy(array, max + 1, array, min, size - max - 1);
		}
		Arrays.fill(array, newSize, size, null);
		size = newSize;
		modCount++;
	}

	/**
	 * Make space at the end of the array.
	 * 
	 * @param minimumSpace that should be free at the end of the array.
	 */
	protected void makeSpaceAtEnd(int minimumSpace) {
		// If there is enough space, return
		if (array.length - size >= minimumSpace) {
			return;
		}

		// Else copy the array in a larger one
		Object[] newArray = newArray(increasedCapacity(minimumSpace));
		// Only the current elements are copied. size is unchanged and the caller fills the free
		// slots.
		System.arraycopy(array,0,newArray,0,size);
		array = (E[]) newArray;
	}

	/**
	 * Open a hole starting a the given index.
	 * This method should only be called inside an add method, on the internal array,
	 * to make space before adding the new elements.
	 * 
	 * It does not notify the addition of the new elements.
	 * 
	 * @param idx the position where the hole should be created
	 * @param holeSize the size of the hole
	 */
	protected void openHoleAt(int idx, int holeSize) {
		// Optimization
		if (idx == size) {
			makeSpaceAtEnd(holeSize);
			return;
		}
		
		// If there is enough space, shift the elements to create the hole
		if (array.length - size >= holeSize) {
			// The tail is shifted right by holeSize. The hole still holds stale values until the
			// caller overwrites them.
			System.arraycopy(array, idx, array, idx + holeSize, size - idx);
			return;
		}
		
		// Else copy the whole array in a larger one
		Object newArray[] = newArray(increasedCapacity(holeSize));
		System.arraycopy(array, 0, newArray, 0, idx);
		System.arraycopy(array, idx, newArray, idx + holeSize, size - idx);
		array = (E[])newArray;
	}
	
	/**
	 * Close the hole starting at the given index.
	 * This method should only be called inside a remove method to fill in the hole left
	 * by the removal of elements of the internal array.
	 * 
	 * It does not notify the removal of the removed elements.
	 * 
	 * @param idx the position where the hole should be closed
	 * @param holeSize the size of the hole
	 */
	protected void closeHoleAt(int idx, int holeSize) {
		// If it is not too much free space, shift the elements to close the hole
		if (!tooMuchFreeSpace(size)) {
			// size here is the size before the failed addition, so exactly the original tail is
			// moved back and the vacated end slots are cleared.
			System.arraycopy(array, idx + holeSize, array, idx, size - idx);
			Arrays.fill(array, size, size + holeSize, null);
			return;
		}

		// Else copy the whole array in a smaller one
		Object newArray[] = newArray(decreasedCapacity(0));
		System.arraycopy(array,0,newArray,0,idx);
		System.arraycopy(array,idx + holeSize,newArray,idx,size - idx);
		array = (E[]) newArray;
	}

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	public boolean removeAll(Collection<?> collection) {
		// An empty collection removes nothing.
		switch (collection.size()) {
        case 0:
        	return false;
        case 1:
        	return remove(collection.iterator().next());
        default:
    		if (removeAll(0, size - 1, collection) > 0) {
    			return true;
    		}
    		return false;
		}
	}

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int removeAll(int min, int max, Collection<?> collection) {
		if (collection instanceof SortedSet<?>) {
    		return removeAll(min, max, (SortedSet<?>) collection);
		}
		return defaultRemoveAll(min, max, collection);
	}

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int defaultRemoveAll(int min, int max, Collection<?> collection) {
		int nbRemoved = 0;
		// When the range is larger than the collection, each collection element is looked up by
		// binary search. Otherwise the range is scanned and the collection's contains is asked for
		// each element.
		if (max - min + 1 > collection.size()) {
			Iterator<?> i = collection.iterator();
			while (i.hasNext()) {
				int idx = indexOf(i.next(), min, max, array, cmp);
				if (idx >= 0) {
					// The range shrinks by one after each removal, so max follows it.
					removeAt(idx);
					max--;
					nbRemoved++;
				}
			}
			return nbRemoved;
		}
		while (min <= max) {
			if (collection.contains(array[min])) {
				// min is not advanced after a removal, because the next element has shifted into
				// this slot.
				removeAt(min);
				max--;
				nbRemoved++;
			}
			else {
				min++;
			}
		}
		return nbRemoved;
	}

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int removeAll(int min, int max, SortedSet<?> sortedSet) {
		if (!cmp.equals(sortedSet.comparator())) {
			return defaultRemoveAll(min, max, sortedSet);
		}
		if (sortedSet instanceof ArraySortedSet<?>) {
			return removeAll(min, max, (ArraySortedSet<?>)sortedSet);
		}
		if (sortedSet instanceof ArraySubSet<?>) {
			return removeAll(min, max, (ArraySubSet<?>)sortedSet);
		}
		return defaultRemoveAll(min, max, sortedSet);
    }

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int removeAll(int min, int max, ArraySortedSet<?> arraySortedSet) {
		return removeAllUsingBinarySearch(min, max, arraySortedSet.array, 0, arraySortedSet.size - 1);
	}

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int removeAll(int min, int max, ArraySubSet<?> arraySubSet) {
		arraySubSet.computeIntervalIfNecessary();
		return removeAllUsingBinarySearch(min, max, arraySubSet.set.array, arraySubSet.min, arraySubSet.max);
	}

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int removeAllUsingBinarySearch(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
		// The smaller side is iterated and each of its elements is binary searched in the larger
		// side.
		return (srcMax - srcMin < max - min)?
			removeAllUsingBinarySearchOnTarget(min, max, srcArray, srcMin, srcMax):
			removeAllUsingBinarySearchOnSource(min, max, srcArray, srcMin, srcMax); 
	}

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int removeAllUsingBinarySearchOnTarget(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
		if (min > max || srcMin > srcMax) {
			return 0;
		}

		// Both arrays are sorted, so min only moves forward. Each search starts after the previous
		// hit or insertion point, and nothing is moved until the first match is found.
		do {
			min = indexOf(srcArray[srcMin], min, max, array, cmp);
			if (min >= 0) {
				int toIdx = min++;
				int shiftStart = min; 
				int nbRemoved = 0;

				while (++srcMin <= srcMax && min <= max) {
					min = indexOf(srcArray[srcMin], min, max, array, cmp);
					if (min < 0) {
						min = ~min;
					}
					else {
						// Positions from toIdx+nbRemoved up to shiftStart-1 hold removed elements
						// that have not been reported yet, and the kept elements already copied
						// fill everything before toIdx. Example: removing b and d from [a,b,c,d,e]
						// finds b at 1, giving toIdx 1 and shiftStart 2. Finding d at 3 reports
						// array[1] (b) and copies c to 1. The final step then reports array[3]
						// (d).
						int delta = shiftStart - toIdx;
						if (delta > nbRemoved) {
							toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
							nbRemoved = delta;
						}
						toIdx = copyArray(array, shiftStart, array, toIdx, min-shiftStart);
						min++;
						shiftStart = min;
					}
				}
				
				// Shift remaining left elements and end the remove
				int delta = shiftStart - toIdx;
				if (delta > nbRemoved) {
					toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
				}
				// The whole tail is moved, not only up to max, so elements beyond the target range
				// stay in order. The duplicate slots from toIdx to size-1 are then dropped by
				// removeRealRange, which reports nothing, so every removed element is reported
				// exactly once.
				toIdx = copyArray(array, shiftStart, array, toIdx, size - shiftStart);
				removeRealRange(toIdx, size - 1);
				// shiftStart - toIdx is the total number of elements removed, which is also the
				// number just dropped from the end.
				return delta;
			}
			if (min < 0) {
				min = ~min;
			}			
		} while (++srcMin <= srcMax && min <= max);
		return 0;
    }

    /**
	 * Removes from this collection all of its elements that are contained in the specified collection
	 */
	protected int removeAllUsingBinarySearchOnSource(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
		if (min > max || srcMin > srcMax) {
			return 0;
		}

		do {
			srcMin = indexOf(array[min], srcMin, srcMax, srcArray, cmp);
			if (srcMin >= 0) {
				int toIdx = min;
				srcMin++;
				int nbRemoved = 0;

				while (++min <= max && srcMin <= srcMax) {
					E element  = array[min];
					srcMin = indexOf(element, srcMin, srcMax, srcArray, cmp);
					if (srcMin >= 0) {
 						srcMin++;
					}
					else {
						// Elements from toIdx+nbRemoved up to min-1 are removed and not yet
						// reported. The unmatched element is then written at toIdx, so kept
						// elements are compacted to the left in order.
						int delta = min - toIdx;
						if (delta > nbRemoved) {
							toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
							nbRemoved = delta;
						}
						array[toIdx++] = element;
						srcMin = ~srcMin;
					}
				}
				
				// Shift remaining left elements and end the remove
				int delta = min - toIdx;
				if (delta > nbRemoved) {
					toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
				}
				// The tail is copied from min to size-1, so elements beyond the target range also
				// slide left by the removed count before the duplicate end is dropped.
				toIdx = copyArray(array, min, array, toIdx, size - min);
				removeRealRange(toIdx, size - 1);
				return delta;
			}
			if (srcMin < 0) {
				srcMin = ~srcMin;
			}			
		} while (++min <= max && srcMin <= srcMax);
		return 0;
    }

    /**
	 * Retain only the given element.
	 * 
	 * @return number of removed elements
	 */
	protected int retain(Object o) {
		int idx = indexOf(o, 0, size - 1, array, cmp);
		if (idx < 0) {
			return removeAll();
		}

		if (idx > 0) {
			// The elements before the kept one are reported at their own positions.
			toRemove(array, 0, idx, 0);
		}
		if (idx < size - 1) {
			// The elements after the kept one are reported at position 1, where they sit once the
			// prefix is gone and the kept element is at 0.
			toRemove(array, idx + 1, size - idx - 1, 1);
		}
		E objectToKeep = array[idx];
		
		int capacity = this.properties.getCapacityIncrement();
		// An array larger than twice the capacity increment is replaced by one of exactly the
		// increment. Example: increment 10 with length 25 gives a new array of 10.
		if (array.length > (capacity << 1)) {
			array = newArray(capacity);
		}
		else {
			Arrays.fill(array, 0, size, null);
		}
		array[0] = objectToKeep;
		
		int nbRemoved = (size - 1);
		size = 1;
		modCount++;
		return nbRemoved;
	}
	
    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	public boolean retainAll(Collection<?> collection) {
		// Retaining an empty collection clears the set.
		switch (collection.size()) {
        case 0:
    		if (removeAll() > 0) {
    			return true;
    		}
    		return false;
        case 1:
    		if (retain(collection.iterator().next()) > 0) {
    			return true;
    		}
    		return false;
        default:
    		if (retainAll(0, size - 1, collection) > 0) {
    			return true;
    		}
    		return false;
		}
	}

    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	protected int retainAll(int min, int max, Collection<?> collection) {
    	if (collection instanceof SortedSet<?>) {
    		return retainAll(min, max, (SortedSet<?>) collection);
    	}
		return defaultRetainAll(min, max, collection);
    }

    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	protected int defaultRetainAll(int min, int max, Collection<?> collection) {
		int nbRemoved = 0;
		while (min <= max) {
			if (!collection.contains(array[min])) {
				removeAt(min);
				max--;
				nbRemoved++;
			}
			else {
				min++;
			}
		}
		return nbRemoved;
	}

    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	@SuppressWarnings("unchecked")
	protected int retainAll(int min, int max, SortedSet<?> sortedSet) {
		if (!Util.same(cmp, sortedSet.comparator())) {
			return defaultRetainAll(min, max, sortedSet);
		}
		if (sortedSet instanceof ArraySortedSet<?>) {
			return retainAll(min, max, (ArraySortedSet<? extends E>)sortedSet);
		}
		if (sortedSet instanceof ArraySubSet<?>) {
			return retainAll(min, max, (ArraySubSet<? extends E>)sortedSet);
		}
		return defaultRetainAll(min, max, sortedSet);
    }
    
    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	protected int retainAll(int min, int max, ArraySortedSet<? extends E> arraySortedSet) {
		return retainAllUsingBinarySearch(min, max, arraySortedSet.array, 0, arraySortedSet.size - 1);
    }
    
    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	protected int retainAll(int min, int max, ArraySubSet<? extends E> arraySubSet) {
		arraySubSet.computeIntervalIfNecessary();
		return retainAllUsingBinarySearch(min, max, arraySubSet.set.array, arraySubSet.min, arraySubSet.max);
    }
    
    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	protected int retainAllUsingBinarySearch(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
		// The smaller side is iterated and each of its elements is binary searched in the larger
		// side.
		return ((max - min) > (srcMax - srcMin))?
			retainAllUsingBinarySearchOnTarget(min, max, srcArray, srcMin, srcMax):
			retainAllUsingBinarySearchOnSource(min, max, srcArray, srcMin, srcMax); 
	}

    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	protected int retainAllUsingBinarySearchOnTarget(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
		int nbRemoved = 0;
		int toIdx = min;
		while (min <= max && srcMin <= srcMax) {
			min = indexOf(srcArray[srcMin], min, max, array, cmp);
			if (min >= 0) {
				if (toIdx != min) {
					int delta = min - toIdx;
					if (delta > nbRemoved) {
						// Before the matched element is moved down, the unreported gap
						// toIdx+nbRemoved..min-1 is reported. After that, every slot in
						// toIdx..min-1 counts as removed.
						toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
						nbRemoved = delta;
					}
					array[toIdx] = array[min];
				}				
				toIdx++;
				min++;
			}
			else {
				min = ~min;
			}
			srcMin++;
		}
		// Everything from toIdx to max is either a slot that was already reported or a target
		// element that was never matched. Example: retaining {c} in [a,b,c] finds c at 2, reports
		// a and b, and moves c to 0, giving toIdx 1. Then delta is 2, nothing new is reported, and
		// removeRealRange(1, 2) leaves [c].
		int delta = max - toIdx + 1;
		if (delta == 0) {
			return 0;
		}
		if (delta == size) {
			return removeAll();
		}
		if (delta > nbRemoved) {
			toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
		}
		removeRealRange(toIdx, max);
		return delta;
    }

    /**
	 * Retains only the elements in this collection that are contained in the specified collection
	 */
	protected int retainAllUsingBinarySearchOnSource(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
		int toIdx = min;
		int nbRemoved = 0;
		while (min <= max && srcMin <= srcMax) {
			E element = array[min];
			srcMin = indexOf(element, srcMin, srcMax, srcArray, cmp);
			if (srcMin < 0) {
				srcMin = ~srcMin;
			}
			else {
				if (toIdx != min) {
					int delta = min - toIdx;
					if (delta > nbRemoved) {
						toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
						nbRemoved = delta;
					}
					array[toIdx] = element;
				}				
				toIdx++;
				srcMin++;
			}
			min++;
		}
		// As in the target-side version, the elements from toIdx to max are the removed ones. Any
		// source element left unsearched only means the remaining target elements were never
		// matched.
		int delta = max - toIdx + 1;
		if (delta == 0) {
			return 0;
		}
		if (delta == size) {
			return removeAll();
		}
		if (delta > nbRemoved) {
			toRemove(array, toIdx + nbRemoved, delta - nbRemoved, toIdx);
		}
		removeRealRange(toIdx, max);
		return delta;
    }

    /**
	 * Clear this list by removing all its elements
	 */
	public void clear() {
		removeAll();
	}
	
    /**
	 * Clear this list by removing all its elements
	 * 
	 * @return the number of removed elements
	 */
	protected int removeAll() {
		// An empty set returns 0 without reporting or changing modCount.
		if (size == 0) {
			return 0;
		}
		toRemove(array, 0, size, 0);
		int capacity = this.properties.getCapacityIncrement();
		// The capacity is reset the same way as in retain. Otherwise only the used slots are
		// cleared so the elements are released.
		if (array.length > (capacity << 1)) {
			array = newArray(capacity);
		}
		else {
			Arrays.fill(array, 0, size, null);
		}
		int nbRemoved = size;
		size = 0;
		modCount++;
		return nbRemoved;
	}

	// Notifications
	
	/**
	 * Notification of the addition of an element at a position of the array
	 */
	protected void toAdd(E o, int idx) {}

	/**
	 * Notification of the addition of a part of an array at a position of the array
	 */
	protected void toAdd(E[] from, int fromIdx, int nb, int idx) {}

	/**
	 * Notification of the removal of an element at a position of the array
	 */
	protected void toRemove(E o, int idx) {}

	/**
	 * Notification of the removal of a part of an array at a position of the array
	 */
	protected void toRemove(E[] from, int fromIdx, int nb, int idx) {}

	// Tuning methods
	
	/**
	 * Remove unused capacity from the array
	 */
	public void compact() {
		if (array.length == size) {
			return;
		}
        // The array shrinks to exactly size. modCount is unchanged because the contents are the
        // same.
        Object newArray[] = newArray(size);
        System.arraycopy(array, 0, newArray, 0, size);
        array = (E[]) newArray;	
	}
			           
    // Internal utilities

	/**
	 * Binary search of the given object in the array between the idx low and high,
	 * using the given comparator.
     * 
     * @return idx i between low and high with array[i] = key or the complement ~i
     * 			of an idx i with ~i == size if no element is larger than the key
     * 			i-1 is the largest position with an object smaller than the key 
     */
    protected int indexOf(Object o, int low, int high, Object[] array, Comparator<?> c) {
		 @SuppressWarnings("unchecked")
		 Comparator<Object> cmp = (Comparator<Object>) c;
	    // The result is the index of an equal element, or ~insertionPoint when there is none.
	    // Example: searching 25 in [10,20,30] returns ~2, which is -3.
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	int position = cmp.compare(o, array[middle]);
	    	if (position > 0)
				low = middle + 1;
			else if (position >= 0)
				return middle;
			else
				high = middle - 1;
	    }
		return ~low;
    }

    /**
     * @return the index of the first element equal to the given object,
     *         or the complement of the index where it should be inserted
     */
    protected int firstIndexOf(E o, int low, int high, E[] array, Comparator<? super E> c) {
	    // On a hit, the search continues to the left so that the first of several equal elements
	    // is returned.
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	int position = c.compare(o, array[middle]);
	    	if (position > 0)
				low = middle + 1;
			else if (position >= 0)
				return ~leftIndexOf(o, low, middle - 1, array, c);
			else
				high = middle - 1;
	    }
		return ~low;
    }

    /**
     * @return the index of the last element equal to the given object,
     *         or the complement of the index where it should be inserted
     */
    protected int lastIndexOf(E o, int low, int high, E[] array, Comparator<? super E> c) {
	    // rightIndexOf gives the complement of the index after the last equal element, so
	    // subtracting one gives that last element.
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	int position = c.compare(o, array[middle]);
	    	if (position > 0)
				low = middle + 1;
			else if (position >= 0)
				return ~rightIndexOf(o, middle + 1, high, array, c) - 1;
			else
				high = middle - 1;
	    }
		return ~low;
    }
  
    /**
     * Set the given interval to the indexes of the elements equal to the given object.
     * 
     * @return the number of elements equal to the given object
     */
    protected int intervalOf(E o, Interval interval, E[] array, Comparator<? super E> c) {
    	int low = interval.min;
    	int high = interval.max;
	    // With no equal element, the interval is left empty with max = min - 1, and 0 is returned.
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	int position = c.compare(o, array[middle]);
	    	if (position > 0)
				low = middle + 1;
			else if (position >= 0) {
				interval.min = ~leftIndexOf(o, low, middle - 1, array, c);
		    	interval.max = ~rightIndexOf(o, middle + 1, high, array, c) - 1;
				return interval.max - interval.min + 1;
			}
			else
				high = middle - 1;
	    }
	    interval.min = low;
        interval.max = high;
		return 0;
    }
  
    /**
     * @return the complement of the index of the first element between low and high
     *         equal to the given object
     */
    protected int leftIndexOf(E o, int low,	int high, E[] array, Comparator<? super E> c) {
	    // Elements in low..high must be either smaller than or equal to o, with the equal ones
	    // last. The result is the complement of the first equal index.
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	if (c.compare(o, array[middle]) == 0) {
				high = middle - 1;
	    	}
	    	else {
				low = middle + 1;
	    	}
	    }
		return ~low;
    }
  
    /**
     * @return the complement of the index following the last element between low and high
     *         equal to the given object
     */
    protected int rightIndexOf(E o, int low, int high, E[] array, Comparator<? super E> c) {
	    // Elements in low..high must be equal to o first and greater afterward. The result is the
	    // complement of the index just after the last equal one.
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	if (c.compare(o, array[middle]) == 0) {
				low = middle + 1;
	    	}
	    	else {
				high = middle - 1;
	    	}
	    }
		return ~low;
    }
  
    /**
     * Similar to intervalOf but using a range comparator
     */
    protected int rangeInterval(RangeComparator<? super E> rangeCmp, Interval interval, E[] array) {
    	int low = interval.min;
    	int high = interval.max;
	    // A positive result means the element lies after the range, so the search moves left. A
	    // negative result means it lies before the range.
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	int position = rangeCmp.compareWithRange(array[middle]);
	    	if (position > 0)
				high = middle - 1;
			else if (position >= 0) {
				interval.min = ~leftIndexOf(rangeCmp, low, middle - 1, array);
		    	interval.max = ~rightIndexOf(rangeCmp, middle + 1, high, array) - 1;
				return interval.max - interval.min + 1;
			}
			else
				low = middle + 1;
	    }
	    // With no element in range, min is the position where one would be and max is min - 1, so
	    // the interval counts zero elements.
	    interval.min = low;
        interval.max = high;
		return 0;
    }

    /**
     * @return the complement of the index of the first element between low and high
     *         which is in the range
     */
    protected int leftIndexOf(RangeComparator<? super E> rangeCmp, int low, int high, E[] array) {
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	if (rangeCmp.compareWithRange(array[middle]) == 0) {
				high = middle - 1;
	    	}
	    	else {
				low = middle + 1;
	    	}
	    }
		return ~low;
    }

    /**
     * @return the complement of the index following the last element between low and high
     *         which is in the range
     */
    protected int rightIndexOf(RangeComparator<? super E> rangeCmp, int low, int high, E[] array) {
	    while (low <= high) {
	    	int middle = (low + high) >> 1;
	    	if (rangeCmp.compareWithRange(array[middle]) == 0) {
				low = middle + 1;
	    	}
	    	else {
				high = middle - 1;
	    	}
	    }
		return ~low;
    }
  
  
    /**
     * Append an element to the list
     * This method does not check for duplicates
     */
    protected void append(E o) {
    	// The element is reported at position size before it is stored.
    	toAdd(o, size);
    	if (size == array.length) {
			Object newArray[] = newArray(increasedCapacity(1));
            System.arraycopy(array, 0, newArray, 0, size);
        	array = (E[]) newArray;
    	}
    	array[size] = o;
		++size;
		++modCount;
    }
  
    /**
     * Insert an object at position idx
     * This method does not check for duplicates
     */
    protected boolean insertAt(E o, int idx) {
		// The caller must pass the insertion point from indexOf; no order or duplicate check is
		// made here.
		if (idx == size) {
			append(o);
			return true;
		}
    	if (size < array.length) {
    		return shiftArrayAndInsertAt(o, idx);
    	}
    	else {
    		return enlargeArrayAndInsertAt(o, idx);
    	}
    }
  
    /**
     * Same as insertAt but do not enlarge the array before inserting the element.
     */
    protected boolean shiftArrayAndInsertAt(E o, int idx) {
    	toAdd(o, idx);
        // The tail moves right by one. The caller has checked that size < array.length.
        System.arraycopy(array, idx, array, (idx)+ 1, size - idx);
        array[idx] = o;	
        size++;
		++modCount;
  	    return true;
    }
  
    /**
     * Same as insertAt but copies the elements in a larger array.
     */
    protected boolean enlargeArrayAndInsertAt(E o, int idx) {
    	toAdd(o, idx);
        Object newArray[] = newArray(increasedCapacity(1));
        System.arraycopy(array, 0, newArray, 0, idx);
        newArray[idx] = o;
        System.arraycopy(array, idx, newArray, idx + 1, size - idx);
        array = (E[]) newArray;	
        size++;
		++modCount;
	    return true;
    }

    /**
     * @return whether this set has no element
     */
    public boolean isEmpty() {
		if (size == 0)
			return true;
		else
            return false;
    }

	/**
	 * @return a list view of the collection
	 */
	public List<E> asList() {
		return newSortedList();
	}
	
	/**
	 * @return an array containing all the elements of this container ordered with any order.
	 */
	public Object[] toArray() {
		return toArray(0, size);
    }

	/**
	 * @return an array containing all the elements of this container ordered with any order.
	 */
	public <T> T[] toArray(T[] a) {
		return toArray(0, size, a, 0);
    }

	/**
	 * @return an array containing all the elements of this container ordered with any order.
	 */
	public <T> T[] toArray(T[] a, int toIdx) {
		return toArray(0, size, a, toIdx);
    }
    
	/**
	 * @return an array containing all the elements of this container ordered with any order.
	 */
	protected Object[] toArray(int startIdx, int nbElement) {
        // The result's runtime type is Object[], because newArray allocates plain Object arrays.
        Object a[] = newArray(nbElement);
        if (nbElement > 0) {
        	System.arraycopy(array, startIdx, a, 0, nbElement);
        }
        return a;
    }

	/**
	 * @return an array containing all the elements of this container ordered with any order.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T[] toArray(int startIdx, int nbElement, T[] a, int toIdx) {
		// When there is room, the slot after the copied elements is set to null, as
		// Collection.toArray does. When the array is too small, a new array of the same component
		// type is allocated, and its first toIdx slots are left null.
		if (toIdx + nbElement < a.length) {
			a[toIdx + nbElement] = null;
	    }
		else if (toIdx + nbElement > a.length) {
	    	a = (T[])Array.newInstance(a.getClass().getComponentType(), toIdx + nbElement);
	    }
		if (nbElement > 0) {
			System.arraycopy(array, startIdx, a, toIdx, nbElement);
		}
    	return a;
    }

	/**
	 * Method used for reordering all the elements of this set.
	 * This method should be use only for instance when an error of comparison
	 * has occurred and the wrong orders of elements are corrected afterwards.
	 * 
	 * @return whether the set has be modified
	 */
	public boolean sort() {
		// The set is repaired in place by insertion. Each element found smaller than its
		// predecessor is binary searched into the sorted prefix.
		if (size < 2) {
			return false;
		}
		boolean modified = false;
		E previous = array[0];
		for (int idx = 1; idx < size; idx++) {
			E current = array[idx];
			if (cmp.compare(previous, current) > 0) {
				toRemove(current, idx);
				int newIdx = ~indexOf(current, 0, idx - 1, array, cmp);
				toAdd(current, newIdx);
				System.arraycopy(array, newIdx, array, newIdx + 1, idx - newIdx);
				array[newIdx] = current;
				// After the shift, array[idx] holds the largest element of the sorted prefix,
				// which the next element is compared with.
				previous = array[idx];
				modified = true;
			}
			else {
				previous = current;
			}
		}
		return modified;
	}
	
	// Serializable support

    /**
     * Serialization method
     */
	private synchronized void writeObject(ObjectOutputStream s) throws IOException {
		// Write out the non-transient fields
		s.defaultWriteObject();

	    // Write out size
	    s.writeInt(size());

		// Write out all element in the proper order.
		Iterator<E> iter = iterator();
	    // Elements are written in sorted order after the count, which is what readObject relies
	    // on.
	    while (iter.hasNext()) {
	    	s.writeObject(iter.next());
	    }
    }

    /**
     * Deserialization method
     */
    @SuppressWarnings("unchecked")
	private synchronized void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        // Read in the non-transient fields
        s.defaultReadObject();

	    // Read in size
	    int count = s.readInt();

	    // defaultReadObject has already restored the comparator that add needs. Because the
	    // elements arrive sorted, each add lands at the end, fills the exactly sized array and
	    // shifts nothing.
	    array = newArray(count);
		    
	    // Read in all elements in the proper order.
	    while (count-- > 0) {
	        add((E) s.readObject());
	    }
    }
}

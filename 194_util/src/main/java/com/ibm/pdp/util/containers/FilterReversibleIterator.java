package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.FilterPredicate;
import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.util.NoSuchElementException;

/**
 * A reversible iterator that skips some elements according to a predicate for the {@link #hasNext()} / {@link #next()} phase, or the {@link #hasPrevious()} / {@link #previous()} phase.
 */
public class FilterReversibleIterator<T> implements TwoWayIterator<T> {
	/**
	 * The iterator on all the elements.
	 */
	protected TwoWayIterator<? extends T> iter;

	/**
	 * The predicate used to skip elements.
	 */
	protected FilterPredicate<? super T> predicate;

	/**
	 * Indicates that a next element has been found.
	 */
	protected boolean foundNext;
	
	/**
	 * The next element to return.
	 */
	protected T nextElement;
	
	/**
	 * Indicates that a previous element has been found.
	 */
	protected boolean foundPrevious;
	
	/**
	 * The previous element to return.
	 */
	protected T previousElement;
	
	/**
	 * Indicate if the last element has been returned by {@link #next()} or {@link #previous()}.
	 */
	protected boolean hasLastReturned;

	/**
	 * Constructor.
	 */
	public FilterReversibleIterator() {
		// With a null predicate, accept() must be overridden.
		this(null, null);
	}

	/**
	 * Constructor.<br/>
	 * 
	 * @param iterator The iterator on all the elements.
	 */
	public FilterReversibleIterator(TwoWayIterator<? extends T> iterator) {
		this(iterator, null);
	}

	/**
	 * Constructor.<br/>
	 * 
	 * @param iter      The iterator on all the elements.
	 * @param predicate The predicate.
	 */
	public FilterReversibleIterator(TwoWayIterator<? extends T> iter, FilterPredicate<? super T> predicate) {
		this.iter = iter;
		this.predicate = predicate;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		// foundNext caches the look-ahead, so repeated hasNext() calls do not advance iter.
		if (foundNext || findForward()) {
			return true;
		}
		return false;
	}

	/**
	 * Find the next element from the current idx.<br/>
	 * 
	 * @return <code>true</code> if a next predicate-compatible element has been found.
	 */
	protected boolean findForward() {
		// Rejected elements are consumed from iter; on success iter stands just past the accepted
		// element.
		if (foundPrevious) {
			iter.next();
			foundPrevious = false;
			previousElement = null;
		}
		while (iter.hasNext()) {
			T element = iter.next();
			if (accept(element)) {
				foundNext = true;
				nextElement = element;

				// iter has moved, so a cached previous element is stale. hasLastReturned is
				// cleared because iter's last returned element is now this look-ahead, not the one
				// handed out, so remove() would hit the wrong element.
				foundPrevious = false;
				previousElement = null;
				hasLastReturned = false;
				
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#next()
	 */
	@Override
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException("FilterReversibleIterator.next");
		}
		// iter already returned this element during the search, so a following remove() on iter
		// deletes it.
		T result = nextElement;
		
		foundNext = false;
		nextElement = null;
		
		hasLastReturned = true;
		
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#hasPrevious()
	 */
	@Override
	public boolean hasPrevious() {
		if (foundPrevious || findBackward()) {
			return true;
		}
		return false;
	}

	/**
	 * Find the previous element from the current idx.<br/>
	 * 
	 * @return <code>true</code> if a previous predicate-compatible element has been found.
	 */
	protected boolean findBackward() {
		if (foundNext) {
			iter.previous();
			foundNext = false;
			nextElement = null;
		}
		while (iter.hasPrevious()) {
			T element = iter.previous();
			if (accept(element)) {
				foundPrevious = true;
				previousElement = element;

				// Same invalidation as in findForward(), for the opposite direction.
				foundNext = false;
				nextElement = null;
				hasLastReturned = false;
				
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#previous()
	 */
	@Override
	public T previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException("FilterReversibleIterator.previous");
		}
		T result = previousElement;
		
		foundPrevious = false;
		previousElement = null;
		
		hasLastReturned = true;
		
		return result;
	}

	/**
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#remove()
	 */
	@Override
	public void remove() {
		// Refused after a hasNext() or hasPrevious() that found an element, since iter has then
		// moved past the returned one.
		if (!hasLastReturned) {
			throw new IllegalStateException("FilterReversibleIterator.remove");
		}
		
		iter.remove();
		hasLastReturned = false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#toBegin()
	 */
	@Override
	public void toBegin() {
		iter.toBegin();
		
		// Cached look-aheads refer to the old position of iter and are dropped.
		foundPrevious = false;
		foundNext = false;
		previousElement = null;
		nextElement = null;
		hasLastReturned = false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#toEnd()
	 */
	@Override
	public void toEnd() {
		iter.toEnd();
		
		foundPrevious = false;
		foundNext = false;
		previousElement = null;
		nextElement = null;
		hasLastReturned = false;
	}

	/**
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#reverseIterator()
	 */
	@Override
	public TwoWayIterator<T> reverseIterator() {
		return new ReverseIterator<T>(this);
	}

	/**
	 * Filter predicate.<br/>
	 * 
	 * @param element The element to test.
	 * @return <code>true</code> if the element must be returned by the iteration.
	 */
	protected boolean accept(T element) {
		return predicate.accept(element);
	}
}

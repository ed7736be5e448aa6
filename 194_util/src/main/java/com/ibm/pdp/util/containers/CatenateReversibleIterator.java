package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * An iterator that sequentially iterates on two or more sub-iterators.
 */
public class CatenateReversibleIterator<E> implements TwoWayIterator<E> {
	/** The sub iterators */
	protected List<TwoWayIterator<? extends E>> iterators;

	/**
	 * Iterator on the sub iterators
	 */
	protected ListIterator<TwoWayIterator<? extends E>> iteratorsIter;

	/**
	 * Current sub iterator
	 */
	protected TwoWayIterator<? extends E> currentIter;

	/**
	 * Last returned sub iterator
	 */
	protected TwoWayIterator<? extends E> lastReturnedIter;

	/**
	 * Constructor.
	 */
	public CatenateReversibleIterator() {}
	
	/**
	 * Constructor.<br/>
	 * 
	 * @param iterators The iterators.
	 */
	public CatenateReversibleIterator(TwoWayIterator<? extends E>... iterators) {
		// The varargs are copied into a list from newIteratorList(), so a subclass can choose the
		// list type; a null array throws NullPointerException.
		this.iterators = newIteratorList();
		for (TwoWayIterator<? extends E> iterator : iterators) {
			this.iterators.add(iterator);
		}
	}
	
	/**
	 * Constructor.<br/>
	 * 
	 * @param iterator The iterator. 
	 */
	public CatenateReversibleIterator(TwoWayIterator<? extends E> iterator) {
		this.iterators = newIteratorList();
		iterators.add(iterator);
	}
	
	/**
	 * Constructor.<br/>
	 * 
	 * @param iterator1 The first iterator.
	 * @param iterator2 The second iterator.
	 */
	public CatenateReversibleIterator(TwoWayIterator<? extends E> iterator1, TwoWayIterator<? extends E> iterator2) {
		this.iterators = newIteratorList();
		iterators.add(iterator1);
		iterators.add(iterator2);
	}
	
	/**
	 * Constructor.<br/>
	 * 
	 * @param iterator1 The first iterator.
	 * @param iterator2 The second iterator.
	 * @param iterator3 The third iterator.
	 */
	public CatenateReversibleIterator(TwoWayIterator<? extends E> iterator1, TwoWayIterator<? extends E> iterator2, TwoWayIterator<? extends E> iterator3) {
		this.iterators = newIteratorList();
		iterators.add(iterator1);
		iterators.add(iterator2);
		iterators.add(iterator3);
	}
	
	/**
	 * Constructor.<br/>
	 * 
	 * @param iterator1 The first iterator.
	 * @param iterator2 The second iterator.
	 * @param iterator3 The third iterator.
	 * @param iterator4 The fourth iterator.
	 */
	public CatenateReversibleIterator(TwoWayIterator<? extends E> iterator1, TwoWayIterator<? extends E> iterator2, TwoWayIterator<? extends E> iterator3, TwoWayIterator<? extends E> iterator4) {
		this.iterators = newIteratorList();
		iterators.add(iterator1);
		iterators.add(iterator2);
		iterators.add(iterator3);
		iterators.add(iterator4);
	}
	
	/**
	 * Constructor.<br/>
	 * 
	 * @param iterators The iterators.
	 */
	public CatenateReversibleIterator(List<TwoWayIterator<? extends E>> iterators) {
		// The list is stored as given, not copied, so the caller and this iterator share it.
		this.iterators = iterators;
	}

	/**
	 * Set the iterators.<br/>
	 * 
	 * @param iterators The iterators.
	 */
	public void setIterators(List<TwoWayIterator<? extends E>> iterators) {
		this.iterators = iterators;
	}

	/**
	 * Add an iterator.<br/>
	 * 
	 * @param iterator The iterator to add.
	 */
	public void addIterator(TwoWayIterator<? extends E> iterator) {
		// The no-argument constructor leaves the list null, so it is created on the first add.
		if (iterators == null) {
			iterators = newIteratorList();
		}
		iterators.add(iterator);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#toBegin()
	 */
	@Override
	public void toBegin() {
		// Every sub iterator is rewound, not only the first, so moving forward into any of them
		// later starts at its first element.
		for (TwoWayIterator<? extends E> iterator : iterators) {
			iterator.toBegin();
		}
		iteratorsIter = iterators.listIterator();
		if (iteratorsIter.hasNext()) {
			currentIter = iteratorsIter.next();
		}
		// remove() after repositioning throws IllegalStateException until next() or previous() is
		// called again.
		lastReturnedIter = null;
	}

	/*
	 * (non-Javadoc)
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		// Without toBegin() or toEnd(), iteration starts on the first sub iterator from wherever
		// it stands; sub iterators are not rewound.
		if (iteratorsIter == null) {
			if (!initIteration()) {
				return false;
			}
		}
		if (currentIter == null) {
			return false;
		}
	
		if (currentIter.hasNext()) {
			return true;
		}
	
		if (iteratorsIter.hasNext()) {
			// Empty sub iterators are skipped by recursion, one level per skipped iterator. Right
			// after moving backward, ListIterator.next() returns currentIter itself again, and the
			// recursive call then steps on to the following one.
			currentIter = iteratorsIter.next();
			return hasNext();
		}
	
		return false;
	}

	/**
	 * @see java.util.Iterator#next()
	 */
	@Override
	public E next() {
		if (!hasNext()) {
			throw new NoSuchElementException("CatenateReversibleIterator.next");
		}
	
		// hasNext() may have moved currentIter, so the source is recorded only after it; remove()
		// delegates to this sub iterator.
		lastReturnedIter = currentIter;
		return currentIter.next();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#toEnd()
	 */
	@Override
	public void toEnd() {
		for (TwoWayIterator<? extends E> iterator : iterators) {
			iterator.toEnd();
		}
		// Positioned after the last sub iterator, so previous() yields it.
		iteratorsIter = iterators.listIterator(iterators.size());
		if (iteratorsIter.hasPrevious()) {
			currentIter = iteratorsIter.previous();
		}
		lastReturnedIter = null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#hasPrevious()
	 */
	@Override
	public boolean hasPrevious() {
		if (iteratorsIter == null) {
			if (!initIteration()) {
				return false;
			}
		}
		if (currentIter == null) {
			return false;
		}
	
		if (currentIter.hasPrevious()) {
			return true;
		}
	
		if (iteratorsIter.hasPrevious()) {
			// Mirror of hasNext(): after moving forward, ListIterator.previous() first returns
			// currentIter itself, so one extra recursion reaches the preceding sub iterator.
			currentIter = iteratorsIter.previous();
			return hasPrevious();
		}
	
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#previous()
	 */
	@Override
	public E previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException("CatenateReversibleIterator.previous");
		}
	
		lastReturnedIter = currentIter;
		return currentIter.previous();
	}

	/**
	 * @see java.util.Iterator#remove()
	 */
	@Override
	public void remove() {
		if (lastReturnedIter == null) {
			throw new IllegalStateException("CatenateReversibleIterator.remove");
		}
	
		lastReturnedIter.remove();
		// Cleared so that a second remove() in a row throws.
		lastReturnedIter = null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#reverseIterator()
	 */
	@Override
	public TwoWayIterator<E> reverseIterator() {
		return new ReverseIterator<E>(this);
	}

	/**
	 * Init the iteration.<br/>
	 * 
	 * @return <code>true</code> if there is at least one sub iterator.
	 */
	protected boolean initIteration() {
		// Unlike toBegin(), the sub iterators keep their current positions.
		iteratorsIter = iterators.listIterator();
		if (iteratorsIter.hasNext()) {
			currentIter = iteratorsIter.next();
			return true;
		}
		return false;
	}
	
	/**
	 * Create the list to store the iterators.<br/>
	 * 
	 * @return The list.
	 */
	protected List<TwoWayIterator<? extends E>> newIteratorList() {
		return new ArrayList<TwoWayIterator<? extends E>>();
	}
}

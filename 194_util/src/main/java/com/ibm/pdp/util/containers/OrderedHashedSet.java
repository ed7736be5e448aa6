package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Hashed set keeping its entries in a circular doubly linked list, so that
 * their order can be controlled. Elements are added last.
 *
 * @param <E> the type of elements
 */
@SuppressWarnings("unchecked")
public class OrderedHashedSet<E> extends HashedSet<E> implements OrderedSet<E> {

	private static final long serialVersionUID = -2815487393350616873L;

	/**
	 * head of ordered circular doubly linked list of entries
	 */
	transient protected OrderedEntry<E> root = (OrderedEntry<E>) newEntry(null);

	/**
	 * extension of HashedSet entry, linked to its neighbours in the order.
	 *
	 * @param <E> the type of elements
	 */
	protected static class OrderedEntry<E> extends HashedSet.KeyEntry<E> {
		private static final long serialVersionUID = 6400916384536853215L;

		/**
		 * backward link to previous entry
		 */
		transient protected OrderedEntry<E> previous = this;

		/**
		 * forward link to next entry
		 */
		transient protected OrderedEntry<E> next = this;

		public OrderedEntry(E k) {
			super(k);
		}

		/**
		 * Unlinks this entry from its neighbours.
		 */
		public void detach() {
			previous.next = next;
			next.previous = previous;
		}

		/**
		 * Links this entry just before the given one.
		 */
		public void insertBefore(OrderedEntry<E> nextEntry) {
			next = nextEntry;
			previous = nextEntry.previous;
			previous.next = this;
			next.previous = this;
		}

		/**
		 * @return true when really moved
		 */
		public boolean moveBefore(OrderedEntry<E> nextEntry) {
			if (nextEntry != this && next != nextEntry) {
				detach();
				insertBefore(nextEntry);
				return true;
			}
			return false;
		}
	}

	/**
	 * iterator on the entries, in their order
	 */
	protected static class OrderedEntriesIter<E> implements TwoWayIterator<LinkedEntry<E>> {
		protected OrderedHashedSet<E> set;

		protected int savedModCount;

		/**
		 * the entry last passed going forward; root means before the first entry
		 */
		protected OrderedEntry<E> current;

		/**
		 * last returned, to be removed
		 */
		protected OrderedEntry<E> lastReturned;

		public OrderedEntriesIter(OrderedHashedSet<E> s) {
			set = s;
			current = s.root;
			savedModCount = s.modCount;
		}

		protected void checkModCount() {
			if (savedModCount != set.modCount) {
				throw new ConcurrentModificationException("Collection modified during iteration");
			}
		}

		public boolean hasNext() {
			checkModCount();
			return current.next != set.root;
		}

		public boolean hasPrevious() {
			checkModCount();
			return current != set.root;
		}

		public LinkedEntry<E> next() {
			if (!hasNext()) {
				throw new NoSuchElementException("No next element in iterator");
			}
			current = current.next;
			lastReturned = current;
			return current;
		}

		public LinkedEntry<E> previous() {
			if (!hasPrevious()) {
				throw new NoSuchElementException("No previous element in iterator");
			}
			lastReturned = current;
			current = current.previous;
			return lastReturned;
		}

		public void toBegin() {
			checkModCount();
			current = set.root;
			lastReturned = null;
		}

		public void toEnd() {
			checkModCount();
			current = set.root.previous;
			lastReturned = null;
		}

		public void remove() {
			checkModCount();
			if (lastReturned == null) {
				throw new IllegalStateException("No last returned");
			}
			// After next() the cursor is the removed entry, so it steps back to its predecessor.
			if (current == lastReturned) {
				current = current.previous;
			}
			set.remove(lastReturned.getKey());
			lastReturned = null;
			savedModCount = set.modCount;
		}

		public TwoWayIterator<LinkedEntry<E>> reverseIterator() {
			return new ReverseIterator<LinkedEntry<E>>(this);
		}
	}

	/**
	 * Default constructor
	 */
	public OrderedHashedSet() {
		super();
	}

	/**
	 * @param initialCapacity the initial capacity
	 */
	public OrderedHashedSet(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * @param properties the optimization properties
	 */
	public OrderedHashedSet(OptimizationProperties properties) {
		super(properties);
	}

	/**
	 * @param initialCapacity the initial capacity
	 * @param properties the optimization properties
	 */
	public OrderedHashedSet(int initialCapacity, OptimizationProperties properties) {
		super(initialCapacity, properties);
	}

	/**
	 * Entries added through the base class are appended at the end of the order.
	 */
	@Override
	protected void addEntry(int idx, LinkedEntry<E> e) {
		super.addEntry(idx, e);
		((OrderedEntry<E>) e).insertBefore(root);
	}

	@Override
	protected LinkedEntry<E> newEntry(E key) {
		return new OrderedEntry<E>(key);
	}

	@Override
	protected LinkedEntry<E>[] newTable(int capacity) {
		return new OrderedEntry[capacity];
	}

	/**
	 * Buckets are rebuilt by walking the ordered list, which the resize leaves untouched.
	 */
	@Override
	protected void resizeTable(int capacity) {
		LinkedEntry<E>[] newTable = newTable(capacity);
		for (OrderedEntry<E> e = root.next; e != root; e = e.next) {
			int idx = index(e.getKey(), capacity);
			e.setNextAtIdx(newTable[idx]);
			newTable[idx] = e;
		}
		table = newTable;
	}

	@Override
	protected void removeAtIdx(int idx, LinkedEntry<E> previous, LinkedEntry<E> e) {
		((OrderedEntry<E>) e).detach();
		super.removeAtIdx(idx, previous, e);
	}

	@Override
	protected boolean removeAll() {
		if (!super.removeAll()) {
			return false;
		}
		root.next = root.previous = root;
		return true;
	}

	/**
	 * The copy gets its own sentinel, so its list shares no links with the copied set.
	 */
	@Override
	protected void copyTableFrom(HashedSet<E> s) {
		root = (OrderedEntry<E>) newEntry(null);
		super.copyTableFrom(s);
	}

	/**
	 * root is transient, so it is made again before the elements are read back.
	 */
	@Override
	protected void readElements(ObjectInputStream s) throws IOException, ClassNotFoundException {
		root = (OrderedEntry<E>) newEntry(null);
		super.readElements(s);
	}

	@Override
	protected TwoWayIterator<LinkedEntry<E>> newEntriesIterator() {
		return new OrderedEntriesIter<E>(this);
	}

	public E last() {
		if (size == 0) {
			throw new NoSuchElementException("OrderedHashedSet.last : empty set");
		}
		return root.previous.getKey();
	}

	public E previous(Object element) {
		OrderedEntry<E> e = (OrderedEntry<E>) getEntry(element);
		return (e == null || e.previous == root) ? null : e.previous.getKey();
	}

	public boolean moveLast(Object element) {
		OrderedEntry<E> e = (OrderedEntry<E>) getEntry(element);
		if (e != null && e.moveBefore(root)) {
			modCount++;
			return true;
		}
		return false;
	}

	public boolean addAllBefore(Collection<? extends E> c, Object nextElement) {
		OrderedEntry<E> nextEntry;
		if (nextElement == null || (nextEntry = (OrderedEntry<E>) getEntry(nextElement)) == null) {
			nextEntry = root;
		}
		boolean modified = false;
		for (E o : c) {
			int idx = index(o, table.length);
			OrderedEntry<E> e = (OrderedEntry<E>) getEntryAtIdx(idx, o);
			if (e == null) {
				e = (OrderedEntry<E>) addAtIdx(o, idx);
				resizeTableIfNecessary();
				modified = true;
			}
			// Each element goes before nextEntry, so the elements of c keep their order.
			if (e.moveBefore(nextEntry)) {
				modCount++;
				modified = true;
			}
		}
		return modified;
	}
}

package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.CloneEnabled;
import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.iterators.ConvertIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import lombok.SneakyThrows;

/**
 * Set implementation, based on hash code
 * 
 * @param <E> the type of elements
 */
@SuppressWarnings("unchecked")
public class HashedSet<E> extends AbstractCloneableSet<E> implements CloneableSet<E>, Serializable {

  /**
   * Serial version UID for serialization
   */
  private static final long serialVersionUID= -6917132951552488152L;
  
  /**
   * Lengths of the table
   */
  protected static int[] primeLengths = {
    7, 17, 37, 79, 157, 317, 641, 1279, 2557, 5119, 
		10243, 20479, 40961, 81919, 163841, 
		327689, 655357, 1310719, 2621447, 5242903,
		10485817, 20972639, 41945303, 83890627, 167781259,
		335562527, 671125069, 1342250167};

	/**
	 * Optimization properties
	 */
	protected OptimizationProperties properties;

  /**
   * Modification count
   */
  protected transient int modCount;
  
  /**
   * Entries
   */
  protected transient LinkedEntry<E>[] table;

  /**
   * Size
   */
  protected transient int size;

  /**
   * The copyright statement
   */
  public static final String copyright=
    "Licensed Materials - Property of Example Corp\n" +
    "5724-T07\n" +
    "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Example Corp.";
  
  /**
   * Constructor
   */
  public HashedSet() {
		this(7, OptimizationProperties.defaultValues());
	}

  /**
   * Constructor
   * 
   * @param initialCapacity the initial capacity
   */
  public HashedSet(int initialCapacity) {
		this(initialCapacity, OptimizationProperties.defaultValues());
	}

  /**
   * Constructor
   * 
   * @param properties the optimization properties
	 */
	public HashedSet(OptimizationProperties properties) {
		this(7, properties);
	}

  /**
   * Constructor
   * 
   * @param initialCapacity the capacity
   * @param properties the optimization properties
	 */
	public HashedSet(int initialCapacity, OptimizationProperties properties) {
		// The requested capacity is rounded up to the next length in primeLengths, e.g. 10 gives
		// 17; zero or negative gives 7.
		table = newTable(primeLength(initialCapacity));
		this.properties = properties;
	}

	/**
	 * @param capacity the capacity
	 * @return the table
	 */
	protected LinkedEntry<E>[] newTable(int capacity) {
		return new LinkedEntry[capacity];
	}

	/**
   * Return the index at which an object with the specified hash code value
   * <code>h</code> is stored in the table that has the specified
   * length <code>sup</code>.
   * <pre>
   *   g(h) = { h % sup              , if h >= 0
   *          { sup + (h % sup) - 1  , otherwise
   * </pre>
   * 
   * @param h the hash code value
   * @param sup the table length
   * @return the index
   */
	protected int indexFromHashCode(int h, int sup) {
		// Negative h is never negated, so Integer.MIN_VALUE needs no special case. For h < 0, h %
		// sup lies in [-(sup-1), 0], so the result stays in [0, sup-1]; e.g. sup = 7, h = -1 gives
		// 5 and h = -7 gives 6.
		return (h >= 0) ? h % sup : sup + h % sup - 1;
  }
	
	/**
	 * Return the index at which the specified object is stored
   * in the table that has the specified length.
   * 
	 * @param o the object
   * @param sup the table length
	 * @return the index
	 */
	protected int index(Object o, int sup) {
    return indexFromHashCode(elementHashCode(o), sup);
  }

  /**
   * @param o   the object
   * @return the associate key/value pair
   */
	protected LinkedEntry<E> getEntry(Object o) {
		return getEntryAtIdx(index(o, table.length), o);
  }
	
	/**
	 * @param idx the associated index
   * @param o   the object
	 * @return the entry
	 */
	protected LinkedEntry<E> getEntryAtIdx(int idx, Object o) {
    // Walks the chain of this bucket; a match is decided by sameElements, not by hash code alone.
    for (LinkedEntry<E> e = table[idx]; e != null; e = e.getNextAtIdx()) {
      E k = e.getKey();
			if (sameElements(k, o)) {
        return e;
      }
    }
    return null;
  }

  /**
   * Return the size
   * 
   * @return the size
   */
  public int size() {
    return size;
  }

	/**
   * Add an entry for a given object associated with a specified index
   *
   * @param o   the object which is added to the collection
   * @param idx the index associated with the object
	 * @return the entry added
	 */
  protected LinkedEntry<E> addAtIdx(E o, int idx) {
    // The toAdd hook runs before the entry is linked and counted.
    toAdd(o);
    LinkedEntry<E> e = newEntry(o);
    addEntry(idx, e);
    size += 1;
    // Every structural change bumps modCount so open iterators fail fast.
    modCount += 1;
    return e;
  }

	/**
	 * Add an entry to the linked list at an index
	 * 
	 * @param idx the index
	 * @param e the entry
	 */
	protected void addEntry(int idx, LinkedEntry<E> e) {
    // New entries are pushed onto the head of the bucket chain.
    e.setNextAtIdx(table[idx]);
    table[idx] = e;
  }
  
  /**
	 * Resizes the table if necessary
	 */
	protected boolean resizeTableIfNecessary() {
		int capacity = table.length;
		// If size > capacity * 3/4, resize to the smallest prime length
    // strictly greater than capacity
		if ((size / 3) > ((capacity) / 4)) {
			// Integer division: with capacity 7, 7/4 = 1, so growth starts once size/3 > 1, i.e.
			// at size 6, and the table moves to 17. primeLength(1 + capacity) picks the next
			// listed length.
			resizeTable(primeLength(1 + capacity));
			return true;
    }
    // If (capacity > the minimal prime length) and (size < capacity * 1/16),
    // resize to the smallest prime length greater than or equal to (2 * size)
    else if (capacity > 7 && size < capacity / 16) {
      // E.g. capacity 641 shrinks once size < 40; size 39 gives primeLength(78) = 79. An empty set
      // goes back to 7.
      resizeTable(primeLength(size << 1));
      return true;
    }
    return false;
	}

	/**
	 * Resize table
	 * 
	 * @param capacity the capacity
	 */
	protected void resizeTable(int capacity) {
    int sup = table.length;
    LinkedEntry[] newTable = newTable(capacity);
    for (int i = 0; i < sup; i += 1) {
      LinkedEntry<E> e = table[i];
      while (e != null) {
        // Read the successor before setNextAtIdx overwrites the link.
        LinkedEntry<E> next = e.getNextAtIdx();
        // Entries are relinked, not copied; each index is recomputed for the new length, and the
        // order within a bucket may reverse.
        int idx = index(e.getKey(), capacity);
        e.setNextAtIdx(newTable[idx]);
        newTable[idx] = e;
        e = next;
      }
    }
    table = newTable;
  }

	/**
	 * @param length the length
	 * @return the smallest prime length greater than or equal to length
	 */
	protected int primeLength(int length) {
		for (int i = 0; i < primeLengths.length; i++) {
			if (primeLengths[i] >= length) {
				return primeLengths[i];
			}
		}
		// Requests above the largest listed length get Integer.MAX_VALUE.
		return Integer.MAX_VALUE;
	}

	/**
   * Remove the argument object from this collection.
   *
   * @param   o   the object that is intended to be removed from this collection
	 * @return true if the object was removed, false if it did not
   * 			   belong to this collection
   */
	public boolean remove(Object o) {
		if (removeElement(o) == null) {
			return false;
		}
		// Shrinking is only considered when an element was actually removed.
		resizeTableIfNecessary();
		return true;
	}
	
  /**
   * Remove an object in this collection.
   *
   * @param   o   the object that is intended to be removed from this collection
	 * @return the removed entry. If object not 
   * 			   belonging to this collection --> the method will return null.
   */
  protected LinkedEntry<E> removeElement(Object o) {
    int idx = index(o, table.length);
    // The chain is singly linked, so the predecessor is tracked to unlink the match.
    LinkedEntry<E> previous = null;
    for (LinkedEntry<E> e = table[idx]; e != null; e = e.getNextAtIdx()) {
      E k = e.getKey();
			if (sameElements(k, o)) {
				removeAtIdx(idx, previous, e);
				return e;
      }
    previous = e;
    }
		return null;
  }
   
	/**
	 * Remove the entry at a given index
	 * 
	 * @param idx the index
	 * @param previous the previous entry
	 * @param e the entry to be removed
	 */
	protected void removeAtIdx(int idx, LinkedEntry<E> previous, LinkedEntry<E> e) {
		// The toRemove hook runs before the entry is unlinked.
		toRemove(e.getKey());
		if (previous == null) {
			table[idx] = e.getNextAtIdx();
		} else {
			previous.setNextAtIdx(e.getNextAtIdx());
		}
		size -= 1;
		modCount++;
	}
	
  /**
   * Remove all the elements of the set
   *
   * @return   false if the set was already empty, true otherwise
   */
	protected boolean removeAll() {
		if (size == 0) {
			return false;
		}
    // Called while the elements are still present.
    toRemoveAll();
    // A grown table is replaced by a fresh 7-slot one; a minimal one is cleared in place.
    if (table.length > 7) {
      table = newTable(7);
		} else {
      Arrays.fill(table, null);
		}
		size = 0;
		modCount += 1;
    return true;
  }

	/**
	 * Copy elements from another collection
	 * 
	 * @param c the other collection
	 */
	protected void copyElementsFrom(Collection<? extends E> c) {
		// Precondition: c must be a HashedSet, otherwise the cast throws ClassCastException.
		copyTableFrom((HashedSet<E>)c);
  }

  /**
	 * Copy entries from another set.
   *
	 * @param s the original set to be copied
   */
	protected void copyTableFrom(HashedSet<E> s) {
    LinkedEntry[] origTable = s.table;

    int len = origTable.length;
    // Same length as the source, so indexes computed with len are valid here.
    table = newTable(len);

		Iterator<? extends LinkedEntry<E>> enums = s.newEntriesIterator();
    while (enums.hasNext()) {
			LinkedEntry<E> clone = cloneEntry(enums.next());
			int idx = index(clone.getKey(), len);
			// A shallow clone still carries the source's chain link; addEntry overwrites it at
			// once, so the copy never points into the source table.
			addEntry(idx, clone);
    }

  }

	/**
	 * Clone an entry
	 * 
	 * @param <T> the type of entry
	 * @param e the entry
	 * @return the cloned entry
	 */
	@SneakyThrows
	protected <T> LinkedEntry<T> cloneEntry(LinkedEntry<T> e) {
		return (LinkedEntry<T>)e.clone();
	}

	/**
	 * @see com.ibm.pdp.util.containers.AbstractCloneableSet
   *        #readElements(java.io.ObjectInputStream)
	 */
  protected void readElements(ObjectInputStream s) 
      throws IOException, ClassNotFoundException {
    // Read the table - initial capacity
    int capacity = s.readInt();
    // The stored length is used as is, without rounding to a prime.
    table = newTable(capacity);

		readEntries(s);
	}

	/**
	 * @see com.ibm.pdp.util.containers.AbstractCloneableSet
   *        #readElements(java.io.ObjectInputStream)
	 */
	protected void readEntries(ObjectInputStream s) 
      throws IOException, ClassNotFoundException {
    int capacity = table.length;

    LinkedEntry<E> e;
		// A null key marks the end of the entries, matching the null written by writeEntries.
		while ((e = readEntry(s)) != null) {
			addEntry(index(e.getKey(), capacity), e);
			size += 1;
    }
  }
  
	/**
	 * @param s the input stream
	 * @return the entry
	 */
	protected LinkedEntry<E> readEntry(ObjectInputStream s) 
			throws IOException, ClassNotFoundException {
		E key = (E)s.readObject();
		return key != null? newEntry(key): null;
  }

  /**
   * @see com.ibm.pdp.util.containers.AbstractCloneableSet
   *        #writeElements(java.io.ObjectOutputStream)
   */
  protected void writeElements(ObjectOutputStream s) throws IOException {
    // Write the table - initial capacity
    s.writeInt(table.length);

		writeEntries(s);
  }

	/**
	 * @see com.ibm.pdp.util.containers.AbstractCloneableSet
   *        #writeElements(java.io.ObjectOutputStream)
	 */
	protected void writeEntries(ObjectOutputStream s) throws IOException {
		Iterator<? extends LinkedEntry<E>> enums = newEntriesIterator();
    while (enums.hasNext()) {
			writeEntry(enums.next(), s);
    }
    // End marker read back by readEntries.
    s.writeObject(null);
  }
  
	/**
	 * @param e the entry
   * @param s the output stream
	 */
  protected void writeEntry(LinkedEntry<E> e, ObjectOutputStream s)
      throws IOException {
    s.writeObject(e.getKey());
	}

  /**
   * Add an object in the collection
   * 
   * @param o the object that is intended to be added to this collection
   * @return whether the addition was successful or not
   */
  public boolean add(E o) {
		// The index is computed once for both lookup and insertion; resizing only happens after
		// the entry is linked, so it stays valid.
		int idx = index(o, table.length);
		LinkedEntry<E> e = getEntryAtIdx(idx, o);
    if (e != null) {
			return false;
		}
		addAtIdx(o, idx);
		resizeTableIfNecessary();
    return true;
  }

  /**
   * @see java.util.Set#contains(java.lang.Object)
   */
  public boolean contains(Object o) {
		if (getEntry(o) != null) {
			return true;
		}
    return false;
  }

  /**
   * @see java.util.Set#iterator()
   */
  public Iterator<E> iterator() {
    return newKeysIterator();
  }

  /**
   *  See {@link java.util.Set#removeAll(java.util.Collection)}
   */
  public boolean removeAll(Collection<?> c) {
    boolean modified = false;
    Iterator<?> iter = c.iterator();
    while(iter.hasNext()){
      // Non-short-circuit |= so every element of c is removed, with a resize check after each.
      modified |= this.remove(iter.next());
    }
    return modified;
  }

	/**
   * Return the object corresponding to the argument object
   *
   * @param   o   the object to look up in this collection
	 * @return the object. If no match --> return null
   */
	public E get(Object o) {
		LinkedEntry<E> e = getEntry(o);
    // Returns the stored element, which can be a different object than o that merely matches it.
    return e != null? e.getKey(): null;
  }
  
  /**
	 * @param o the object being added
   */
  protected void toAdd(E o) {}

  /**
	 * @param o the object being removed
   */
  protected void toRemove(E o) {}

  /**
   * Called before all the elements are removed.
   * Subclasses should override this method if they need to react to it.
   */
	protected void toRemoveAll() {}

	/**
	 * @param key the key
	 * @return the entry
	 */
	protected LinkedEntry<E> newEntry(E key) {
		return new KeyEntry<E>(key);
  }
  
	/**
	 * @return the entries iterator
	 */
	protected Iterator<? extends LinkedEntry<E>> newEntriesIterator() {
		return new EntriesIter(this);
	}

	/**
	 * @return the keys iterator
	 */
	protected Iterator<E> newKeysIterator() {
		return new ConvertIterator<LinkedEntry<E>, E>(newEntriesIterator()) {
			protected E convert(LinkedEntry<E> e) {
				return e.getKey();
			}
		};
  }

	/**
	 * Entry for linked list
	 */
	protected static interface LinkedEntry<E> extends Map.Entry<E, E>, CloneEnabled {
		public E getKey();
		public E getValue();
		
		/**
		 * @return the next entry at index
		 */
	  public LinkedEntry<E> getNextAtIdx();
		
		/**
		 * Set the next entry of table[index]
		 * 
		 * @param next the next entry
		 */
		public void setNextAtIdx(LinkedEntry<E> next);
	}
	
	/**
	 * Key entry
	 * 
	 * @param <E> the type of elements
	 */
	protected static class KeyEntry<E> implements LinkedEntry<E>, Serializable {

		/**
		 * Serial version UID for serialization
		 */
		private static final long serialVersionUID= -3745967591740595758L;
		
		protected E key;
		
		/**
		 * The next entry associated with the same index of the table.
		 */
		protected transient LinkedEntry<E> nextAtIdx;
		
		/**
		 * Default constructor
		 */
		public KeyEntry() {}
		
		/**
		 * Constructor
		 * 
		 * @param k the key
		 */
		public KeyEntry(E k) {
			key = k;
		}
		
		/**
		 * @see com.ibm.pdp.util.containers.HashedSet.LinkedEntry#getKey()
		 */
		public E getKey() {
			return key;
		}

		/**
		 * @see com.ibm.pdp.util.containers.HashedSet.LinkedEntry#getValue()
		 */
		public E getValue() {
			// The value of a set entry is its key.
			return key;
		}

		/**
		 * @see java.util.Map.Entry#setValue(java.lang.Object)
		 */
		public E setValue(E newValue) {
			throw new UnsupportedOperationException("KeyEntry.setValue");
		}
		
		/**
		 * @see com.ibm.pdp.util.containers.HashedSet.LinkedEntry#getNextAtIdx()
		 */
	  public LinkedEntry<E> getNextAtIdx() {
			return nextAtIdx;
		}
		
		/**
		 * @see com.ibm.pdp.util.containers.HashedSet.LinkedEntry#setNextAtIdx(com.ibm.pdp.util.containers.HashedSet.LinkedEntry)
		 */
		public void setNextAtIdx(LinkedEntry<E> next) {
			nextAtIdx = next;
		}
		
		/**
		 * @see java.util.Map.Entry#equals(java.lang.Object)
		 */
		public boolean equals(Object obj) {
			// Compares only keys, against any Map.Entry, consistent with hashCode below, which
			// hashes only the key (null gives 0).
			if (obj != this) {
				if (!(obj instanceof Map.Entry) 
						|| !Util.same(key, ((Map.Entry)obj).getKey())) {
					return false;
				}
			}
			return true;
		}
		
		/**
		 * @see java.util.Map.Entry#hashCode()
		 */
		public int hashCode() {
			return key != null? key.hashCode(): 0;
		}
		
		/**
		 * @see com.ibm.pdp.util.CloneEnabled#clone()
		 */
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				return null;
			}
		}

		/**
		 * @see com.ibm.pdp.util.CloneEnabled#newInstance()
		 */
		public Object newInstance() {
			try {
				LinkedEntry<E> e = (LinkedEntry<E>)super.clone();
				// The copy is detached from its chain so it can be linked elsewhere.
				e.setNextAtIdx(null);
				return e;
			} catch (CloneNotSupportedException e) {
				return null;
			}
		}
	}
	
	/**
	 * The entries iterator
	 * 
	 * @param <E> the type of elements
	 */
	protected static class EntriesIter<E> implements Iterator<LinkedEntry<E>> {

		protected HashedSet<E> set;
		
		protected int savedModCount;

		/**
		 * The current index
		 */
		protected int idx;

		/**
		 * The next entry
		 */
		protected LinkedEntry<E> nextEntry;

		/**
		 * The last returned entry
		 */
		protected LinkedEntry<E> lastReturned;

		/**
		 * Constructor
		 * 
		 * @param s the set
		 */
		public EntriesIter(HashedSet<E> s) {
			// Snapshot of modCount; any later structural change on the set makes this iterator
			// throw.
			savedModCount = s.modCount;
			set = s;
			nextEntry = findFirstEntry();
		}

		/**
		 * Find first entry in the table
		 */
		protected LinkedEntry<E> findFirstEntry() {
			int sup = set.table.length;
			LinkedEntry<E> e = null;
			// Skips empty buckets starting from the current idx, which begins at 0; returns null
			// past the end.
			while (idx < sup && (e = set.table[idx]) == null) {
				idx += 1;
			}
			return e;
		}
		
		/**
		 * Find next entry in the table
		 */
		protected LinkedEntry<E> findNextEntry(LinkedEntry<E> e) {
			e = e.getNextAtIdx();
			if (e != null) {
				return e;
		  }
			// The chain at idx is exhausted; continue with the next bucket.
			idx += 1;
			e = findFirstEntry();
			return e;
		}

		/**
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			if (savedModCount != set.modCount) {
				throw new ConcurrentModificationException("Collection modified during iteration");
			}
			return (nextEntry != null);
		}

		/**
		 * @see java.util.Iterator#next()
		 */
		public LinkedEntry<E> next() {
			if (savedModCount != set.modCount) {
				throw new ConcurrentModificationException("Collection modified during iteration");
			}
			if (nextEntry == null) {
				throw new NoSuchElementException("No next element in iterator");
			}
			lastReturned = nextEntry;
			// The successor is found before returning, so removing lastReturned through remove()
			// does not break the walk.
			nextEntry = findNextEntry(nextEntry);
			return lastReturned;
		}

		/**
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			if (savedModCount != set.modCount) {
				throw new ConcurrentModificationException("Collection modified during iteration");
			}
			if (lastReturned == null) {
				throw new IllegalStateException("No last returned");
			}
			// removeElement never resizes, so table and idx remain valid for the rest of the walk.
			set.removeElement(lastReturned.getKey());
			// Cleared so remove() cannot run twice for one next().
			lastReturned = null;
			// Resync so this iterator's own removal is not reported as a concurrent modification.
			savedModCount= set.modCount;
		}
	}
}

package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.CloneEnabled;
import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.iterators.ConvertIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
  Implements the <b>Map</b> interface using a hash table. 
  Features fast operations for random access to elements. 
  It does not guarantee the order of elements when
  iterating or accessing the set, and does not allow duplicate elements. 
 */
public class HashedMap<K, V> extends AbstractMap<K, V> implements CloneableMap<K, V>, Serializable {

	/**
	  The version identifier indicates that this class is serializable
	 */
	private static final long serialVersionUID = -8450252237253025491L;
	
	/**
	   The internal representation of an entry
	 */
	protected static interface LinkedEntry<K, V> extends Map.Entry<K, V>, CloneEnabled {
		public LinkedEntry<K, V> getNextAtIdx();
		public void setNextAtIdx(LinkedEntry<K, V> next);
	}

	/**
	  The default implementation of an entry
	 */
	protected static class DefaultEntry<K, V> implements LinkedEntry<K, V>, Serializable {
		
		/**
		   The version identifier indicates that this class is serializable
		 */
		private static final long serialVersionUID = -4442006591043057299L;
		
		/**
		  The key
		 */
		protected K key;

		/**
		  The value
		 */
		protected V value;
		
		/**
		  The next entry that has the same table index 
		 */
		protected transient LinkedEntry<K, V> nextAtIdx;
		
		/**
		  Constructor
		 */
		public DefaultEntry() {
			super();
		}
		
		/**
		  Constructor
		 */
		public DefaultEntry(K k,
						    V v) {
			super();
			this.key = k;
			this.value = v;
		}
		
		/**
		  {@inheritDoc}
		  @see java.util.Map.Entry#getKey()
		 */
		@Override
		public K getKey() {
			return this.key;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Map.Entry#getValue()
		 */
		@Override
		public V getValue() {
			return this.value;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Map.Entry#setValue(java.lang.Object)
		 */
		@Override
		public V setValue(V newValue) {
			V oldValue = this.value;
			this.value = newValue;
			return oldValue;
		}

		/**
		  {@inheritDoc}
		  @see com.ibm.pdp.util.containers.HashedMap.LinkedEntry#getNextAtIdx()
		 */
		@Override
		public LinkedEntry<K, V> getNextAtIdx() {
			return this.nextAtIdx;
		}
		
		/**
		  {@inheritDoc}
		  @see com.ibm.pdp.util.containers.HashedMap.LinkedEntry#setNextAtIdx(com.ibm.pdp.util.containers.HashedMap.LinkedEntry)
		 */
		@Override
		public void setNextAtIdx(LinkedEntry<K, V> next) {
			this.nextAtIdx = next;
		}
		
		/**
		  {@inheritDoc}
		  @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			// Any Map.Entry implementation can be equal to this entry, compared by key and value
			// through Util.same.
			if (obj == this) {return true;}
			if (! (obj instanceof Map.Entry)) {return false;}
			
			Map.Entry<K, V> entry = (Map.Entry) obj;
			if (Util.same(this.key, entry.getKey())
				&& Util.same(this.value, entry.getValue())
			) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		  {@inheritDoc}
		  @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			return
			  (this.key == null ? 0 : this.key.hashCode()) ^
			  (this.value == null ? 0 : this.value.hashCode());
		}

		/**
		  {@inheritDoc}
		  @see com.ibm.pdp.util.CloneEnabled#clone()
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException cnse) {
				return null;
			}
		}

		/**
		  {@inheritDoc}
		  @see com.ibm.pdp.util.CloneEnabled#newInstance()
		 */
		@Override
		public Object newInstance() {
			try {
				LinkedEntry<K, V> e = (LinkedEntry) super.clone();
				// The copy keeps key and value but drops its chain link, so it is not attached to
				// the source table.
				e.setNextAtIdx(null);
				return e;
			} catch (CloneNotSupportedException cnse) {
				return null;
			}
		}
	}

	/**
	  An iterator on entries of the Map
	 */
	protected static class EntriesIter<K, V> implements Iterator<Map.Entry<K, V>> {
		
		/**
		  The map on which we iterates
		 */
		protected HashedMap<K, V> map;
		
		/**
		  The collection modification count at the time creating this iterator
		 */
		protected int savedModCount;
		
		/**
		  The index in the table of the next entry to return
		 */
		protected int idx;
		
		/**
		  The next entry to return
		 */
		protected LinkedEntry<K, V> nextEntry;
		
		/**
		  The last returned entry
		 */
		protected LinkedEntry<K, V> lastReturned;
		
		/**
		  Constructor
		 */
		public EntriesIter(HashedMap<K, V> hashedMap) {
			super();
			this.map = hashedMap;
			// Snapshot of the map's modCount. Every method compares against it, so a structural
			// change made through the map rather than through this iterator fails the next call
			// with ConcurrentModificationException.
			this.savedModCount = this.map.modCount;
			this.nextEntry = findFirstEntry();
		}
		
		/**
		  Return the first entry
		 */
		protected LinkedEntry<K, V> findFirstEntry() {
			LinkedEntry<K, V>[] t = this.map.table;
			int length = t.length;
			LinkedEntry<K, V> entry = null;
			// Scans from the current idx, not from 0, so the same method also continues the walk
			// past an exhausted chain.
			while (this.idx < length) {
				entry = t[this.idx];
				if (entry != null) {
					break;
				}
				this.idx++;
			}
			return entry;
		}
		
		/**
		  Return the next entry
		 */
		protected LinkedEntry<K, V> findNextEntry(LinkedEntry<K, V> entry) {
			
			// Iteration order is chain order within a slot, most recently added first since
			// addEntry prepends, then ascending slot index.
			entry = entry.getNextAtIdx();
			if (entry == null) {
				this.idx++;
				entry = findFirstEntry();
			}
			return entry;
		}
		
		/**
		  {@inheritDoc}
		  @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			if (this.savedModCount != this.map.modCount) {
				throw new ConcurrentModificationException("Collection modified during iteration");
			}
			if (this.nextEntry != null) {
				return true;
			}
			return false;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Iterator#next()
		 */
		@Override
		public Map.Entry<K, V> next() {
			if (this.savedModCount != this.map.modCount) {
				throw new ConcurrentModificationException("Collection modified during iteration");
			}
			if (this.nextEntry == null) {
				throw new NoSuchElementException("No next element in iterator");
			}
			this.lastReturned = this.nextEntry;
			this.nextEntry = findNextEntry(this.nextEntry);
			return this.lastReturned;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Iterator#remove()
		 */
		@Override
		public void remove() {
			if (this.savedModCount != this.map.modCount) {
				throw new ConcurrentModificationException("Collection modified during iteration");
			}
			if (this.lastReturned == null) {
				throw new IllegalStateException("No last returned");
			}

			// Removes from the map without resizing its table, then resynchronizes savedModCount so
			// this iterator stays usable. lastReturned is cleared, so a second remove without an
			// intervening next() throws.
			this.map.removeElement(this.lastReturned.getKey());
			this.lastReturned = null;
			this.savedModCount = this.map.modCount;
		}
	}

	/**
	  An implementation of Set that operate with the Map
	 */
	protected static class EntrySet<K, V> extends AbstractCloneableSet<Map.Entry<K, V>> {
		
		/**
		   The version identifier indicates that this class is serializable
		 */
		private static final long serialVersionUID = -8285485458654035938L;

		/**
		  The map on which we iterate
		 */
		protected HashedMap<K, V> map;
		
		/**
		  Constructor
		 */
		public EntrySet(HashedMap<K, V> hashedMap) {
			super();
			this.map = hashedMap;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#add(java.lang.Object)
		  @see java.util.AbstractCollection#add(java.lang.Object)
		 */
		@Override
		public boolean add(Map.Entry<K, V> e) {
			Map.Entry<K, V> entryToAdd = e;
			K keyToAdd = entryToAdd.getKey();
			V valueToAdd = entryToAdd.getValue();
			// Returns false only when the key is already present with an equal entry. An existing
			// key with another value has its value replaced in place, which changes neither size
			// nor modCount.
			Map.Entry<K, V> entry = this.map.getEntry(keyToAdd);
			if (entry != null) {
				if (this.map.sameEntries(entry, entryToAdd)) {
					return false;
				} else {
					entry.setValue(valueToAdd);
					return true;
				}
			}
			this.map.put(keyToAdd, valueToAdd);
			return true;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#remove(java.lang.Object)
		  @see java.util.AbstractCollection#remove(java.lang.Object)
		 */
		@Override
		public boolean remove(Object e) {
			// The argument must be a Map.Entry, otherwise the cast throws ClassCastException. The
			// mapping is removed only when both key and value match.
			Map.Entry<K, V> entryToRemove = (Map.Entry) e;
			Map.Entry<K, V> existingEntry = this.map.getEntry(entryToRemove.getKey());
			if (existingEntry != null) {
				if (this.map.sameEntries(existingEntry, entryToRemove)) {
					this.map.remove(existingEntry.getKey());
					return true;
				} else {
					return false;
				}
			}
			return false;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#clear()
		  @see java.util.AbstractCollection#clear()
		 */
		@Override
		public void clear() {
			this.map.clear();
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#contains(java.lang.Object)
		  @see java.util.AbstractCollection#contains(java.lang.Object)
		 */
		@Override
		public boolean contains(Object e) {
			// Same cast requirement as remove. Here only the values are compared, through
			// sameValues, while add and remove use sameEntries.
			Map.Entry<K, V> entryToSearch = (Map.Entry) e;
			Map.Entry<K, V> foundEntry = this.map.getEntry(entryToSearch.getKey());
			if (foundEntry != null) {
				if (this.map.sameValues(foundEntry.getValue(), entryToSearch.getValue())) {
					return true;
				} else {
					return false;
				}
			}
			return false;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#size()
		  @see java.util.AbstractCollection#size()
		 */
		@Override
		public int size() {
			return this.map.size();
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#iterator()
		  @see java.util.AbstractCollection#iterator()
		 */
		@Override
		public Iterator<Map.Entry<K, V>> iterator() {
			return this.map.newEntriesIterator();
		}
		
		/**
		 * The view holds only a reference to the map, whose entries are written by the map itself,
		 * so the view has no elements of its own to serialize.
		 */
		@Override
		protected void readElements(ObjectInputStream s) throws IOException, ClassNotFoundException {
			// Do nothing
		}

		@Override
		protected void writeElements(ObjectOutputStream s) throws IOException {
			// Do nothing
		}
	}

	/**
	  An implementation of Set that operate with the Map
	 */
	protected static class KeySet<K> extends AbstractCloneableSet<K> {
		
		/**
		   The version identifier indicates that this class is serializable
		 */
		private static final long serialVersionUID = -9133751518304496019L;

		/**
		  The map on which we iterate
		 */
		protected HashedMap<K, ?> map;
		
		/**
		  Constructor
		 */
		public KeySet(HashedMap<K, ?> hashedMap) {
			super();
			this.map = hashedMap;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#add(java.lang.Object)
		  @see java.util.AbstractCollection#add(java.lang.Object)
		 */
		@Override
		public boolean add(K o) {
			// An existing key is left untouched, keeping its value.
			if (this.map.containsKey(o)) {
				return false;
			}
			this.map.put(o, null);
			return true;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#remove(java.lang.Object)
		  @see java.util.AbstractCollection#remove(java.lang.Object)
		 */
		@Override
		public boolean remove(Object o) {
			// Presence is checked by key, so a key whose value is null is reported as removed.
			if (this.map.containsKey(o)) {
				this.map.remove(o);
				return true;
			}
			return false;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#clear()
		  @see java.util.AbstractCollection#clear()
		 */
		@Override
		public void clear() {
			this.map.clear();
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#contains(java.lang.Object)
		  @see java.util.AbstractCollection#contains(java.lang.Object)
		 */
		@Override
		public boolean contains(Object o) {
			return this.map.containsKey(o);
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#size()
		  @see java.util.AbstractCollection#size()
		 */
		@Override
		public int size() {
			return this.map.size();
		}

		/**
		  {@inheritDoc}
		  @see java.util.Set#iterator()
		  @see java.util.AbstractCollection#iterator()
		 */
		@Override
		public Iterator<K> iterator() {
			return this.map.newKeysIterator();
		}
		
		@Override
		protected void readElements(ObjectInputStream s) throws IOException, ClassNotFoundException {
			// Do nothing
		}

		@Override
		protected void writeElements(ObjectOutputStream s) throws IOException {
			// Do nothing
		}
	}

	/**
	  An implementation of Collection that operate with the Map
	 */
	protected static class ValueCollection<V> extends AbstractCloneableCollection<V> {
		
		/**
		   The version identifier indicates that this class is serializable
		 */
		private static final long serialVersionUID = -3622339659157180299L;
		
		/**
		  The map on which we iterate
		 */
		protected HashedMap<?, V> map;
		
		/**
		  Constructor
		 */
		public ValueCollection(HashedMap<?, V> hashedMap) {
			super();
			this.map = hashedMap;
		}

		/**
		  {@inheritDoc}
		  @see java.util.Collection#add(java.lang.Object)
		  @see java.util.AbstractCollection#add(java.lang.Object)
		 */
		@Override
		public boolean add(V o) {
			// A value cannot be added without a key.
			throw new UnsupportedOperationException();
		}
		
		/**
		  {@inheritDoc}
		  @see java.util.Collection#clear()
		  @see java.util.AbstractCollection#clear()
		 */
		@Override
		public void clear() {
			this.map.clear();
		}

		/**
		  {@inheritDoc}
		  @see java.util.Collection#size()
		  @see java.util.AbstractCollection#size()
		 */
		@Override
		public int size() {
			return this.map.size();
		}

		/**
		  {@inheritDoc}
		  @see java.util.Collection#iterator()
		  @see java.util.AbstractCollection#iterator()
		 */
		@Override
		public Iterator<V> iterator() {
			return this.map.newValuesIterator();
		}
		
		@Override
		protected void readElements(ObjectInputStream s) throws IOException, ClassNotFoundException {
			// Do nothing
		}

		@Override
		protected void writeElements(ObjectOutputStream s) throws IOException {
			// Do nothing
		}
	}
	
	/**
	  A list of prime numbers to set to the internal table. 
	  This numbers are more likely to decrease the number of collisions
	 */
	protected static int[] primeLengths = new int[] {7, 17, 37, 79, 157,
		317, 641, 1279, 2557, 5119, 10243, 20479, 40961, 81919, 163841,
		327689, 655357, 1310719, 2621447, 5242903, 10485817, 20972639,
		41945303, 83890627, 167781259, 335562527, 671125069, 1342250167};
	
	/**
	  The array that contains elements of Set.
	  The length of <b>table</b> is always a prime number and
	  always greater than or equals to number of elements * 3 / 4.
	 */
	protected transient LinkedEntry<K, V>[] table;
	
	/**
	  The number of elements in the Map
	 */
	protected transient int size;

	/**
	  The modification count of the Map 
	 */
	protected transient int modCount;

	/**
	  The set of map entries.
	  This field is initialized when calling the method <i>entrySet</i>.
	 */
	protected transient Set<Map.Entry<K, V>> entrySet;

	/**
	  The set of map keys.
	  This field is initialized when calling the method <i>keySet</i>.
	 */
	protected transient Set<K> keySet;

	/**
	  The collection of map values.
	  This field is initialized when calling the method <i>values</i>.
	 */
	protected transient Collection<V> values;
	
	/**
	  The optimization parameters
	 */
	protected OptimizationProperties properties;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

	/*
	 * Constructors
	 */

	/**
	  Constructor. Initially contents the set with a default capacity (7)
	  and with optimized settings
	 */
	public HashedMap() {
		this(7, OptimizationProperties.defaultValues());
	}

	/**
	  Creates an anonymous Map with a specified size
	  @param h the maximum number of hash keys to initially create which is
	  rounded up to the next prime number
	  or positive signed integer.
	  Should be at least the anticipated size of the Map.
	 */
	public HashedMap(int h) {
		this(h, OptimizationProperties.defaultValues());
	}

	/**
	  Constructor. Initially contents the set with a default capacity (7)
	  and with the specified optimized settings.
	  @param p the optimized settings
	 */
	public HashedMap(OptimizationProperties p) {
		this(7, p);
	}

	/**
	  Creates an anonymous Map with a specified size and with the specified
	  optimized settings
	  @param h the maximum number of hash keys to initially create which is
	  rounded up to the next prime number
	  or positive signed integer.
	  Should be at least the anticipated size of the Map.
	  @param p the optimized settings
	 */
	public HashedMap(int h, OptimizationProperties p) {
		// h is rounded up through primeLength, so the table length is always a listed prime or
		// Integer.MAX_VALUE.
		this.table = newTable(primeLength(h));
		this.properties = p;
	}
	
	/*
	 * High level methods
	 */
	
	/**
	  Initializes the table. This method can be overriden to use another table
	  of LinkedEntry.
	  @param l the table length
	  @return the table
	 */
	protected LinkedEntry<K, V>[] newTable(int l) {
		return new LinkedEntry[l];
	}
	
	/**
	  Utility that returns the hash key from the given HashCode and the
	  table length
	 */
	protected int indexFromHashCode(int h, int sup) {
		// For a negative h, h % sup lies between -(sup - 1) and 0, so sup + h % sup - 1 still
		// falls in 0..sup-1. With sup = 7: h = -1 gives 7 - 1 - 1 = 5, h = -7 gives 6, and h = 10
		// gives 3.
		return (h >= 0)? h % sup: sup + h % sup - 1;
	}
	
	/**
	  Return the hash key from the hash code of the given key
	 */
	protected int keyHashCode(Object key) {
		// A null key hashes to 0, so it always lands in slot 0.
		return (key != null)? key.hashCode(): 0;
	}
	
	/**
	  Return the hash key from the given key
	 */
	protected int index(Object key, int sup) {
		return this.indexFromHashCode(this.keyHashCode(key), sup);
	}
	
	/**
	  Test if specified keys are same. null values are allowed. Two same keys
	  should have the same hash code
	  @return true if left and right parameters are equal, false otherwise
	 */
	protected boolean sameKeys(Object left, Object right) {
		return Util.same(left, right);
	}
	
	/**
	  Test if specified values are same. null values are allowed
	  @return true if left and right parameters are equal, false otherwise
	 */
	protected boolean sameValues(Object left, Object right) {
		return Util.same(left, right);
	}
	
	/**
	  Test if specified entries are same. null values are allowed
	  @return true if left and right parameters are equal, false otherwise
	 */
	protected boolean sameEntries(Map.Entry<K, V> left,
								  Map.Entry<K, V> right) {
		return Util.same(left, right);
	}

	/**
	  Return the entry which has the given key
	  @param key the key which can be null
	  @return the Entry object if key is found, null otherwise
	 */
	protected LinkedEntry<K, V> getEntry(Object key) {
		return getEntryAtIdx(this.index(key, this.table.length), key);
	}
	
	/**
	  Return the entry which has the given key, at the specified index
	  @param key the key which can be null
	  @return the Entry object if key is found, null otherwise
	 */
	protected LinkedEntry<K, V> getEntryAtIdx(int idx, Object key) {
		//Walk the chain of entries at the given index
		final LinkedEntry<K, V>[] t = this.table;
		LinkedEntry<K, V> e = t[idx];
		while (e != null) {
			if (sameKeys(e.getKey(), key)) {
				return e;
			}
			e = e.getNextAtIdx();
		}
		//An entry with specified key is not found
		return null;
	}

	@Override
	public boolean isEmpty() {
		if (this.size == 0) {
			return true;
		}
		return false;
	}

	@Override
	public int size() {
		return this.size;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append('{');
		Iterator<Map.Entry<K, V>> iter = entrySet().iterator();
		if (iter.hasNext()) {
			appendEntry(iter.next(), sb);
		}
		while (iter.hasNext()) {
			// The separator goes before every entry after the first, so an empty map prints {}.
			sb.append(", ");
			appendEntry(iter.next(), sb);
		}
		sb.append('}');
		return sb.toString();
	}

	/**
	  Convert the given entry to string. This method can be overriden to format
	  the entry
	  @param e the entry to convert
	  @param sb the string where we append the converted entry
	  @return the string in which the converted entry is appended
	 */
	protected StringBuffer appendEntry(Map.Entry<K, V> e, StringBuffer sb) {
		return
		  sb.append(e.getKey())
		  	.append("=")
		  	.append(e.getValue());
	}
	
	/**
	  Add a new entry at the specified index for the given key and value,
	  and return this entry
	  @param k the key which can be null
	  @param v the value
	  @param idx the index in the table
	  @return the entry that is added
	 */
	protected LinkedEntry<K, V> putAtIdx(K k,
									     V v,
									     int idx) {
		// Optional call to optimization listener
		this.toAdd(k, v);
		
		//Add a new entry
		LinkedEntry<K, V> e = newEntry(k, v);
		// toAdd has already run before the entry was created. Size and modCount change only after
		// the entry is linked.
		addEntry(idx, e);
		this.size++;
		this.modCount++;
		return e;
	}

	/**
	  Create a new entry for the given key and value
	  @return the new entry
	 */
	protected LinkedEntry<K, V> newEntry(K key,
										 V value) {
		return new DefaultEntry<K, V>(key, value);
	}
	
	/**
	  Add the given entry at the specified idx in the table
	 */
	protected void addEntry(int idx, LinkedEntry<K, V> entry) {
		// Prepends the entry to the chain at idx in constant time, replacing any link the entry
		// already had.
		entry.setNextAtIdx(this.table[idx]);
		this.table[idx] = entry;
	}
	
	/**
	  Resize the internal table if necessary depending on the current size
	  @return true if the table is resized, false otherwise
	 */
	protected boolean resizeTableIfNecessary() {
		int length = this.table.length;
		// Both sides use integer division. With length 7, length / 4 is 1, so the table grows once
		// size reaches 6 (6 / 3 = 2); with length 17 it grows at size 15. Growth takes the next
		// listed prime, for example 7 to 17.
		if (this.size / 3 > length / 4) {
			resizeTable(primeLength(1 + length));
			return true;
		} else if ((length > 7) && (this.size < (length >> 4))) {
			resizeTable(primeLength(this.size << 1));
			return true;
		} else {
			return false;
		}
	}
	
	/**
	  Resize the internal table to the specified length
	 */
	protected void resizeTable(int newLength) {
		final int length = this.table.length;
		LinkedEntry<K, V>[] newTable = newTable(newLength);
		for (int idx = 0; idx < length; idx++) {
			LinkedEntry<K, V> entry = this.table[idx];
			while (entry != null) {
				// next is saved first because setNextAtIdx below overwrites the link being
				// followed. Entries are relinked rather than copied, and prepending can reverse
				// their order within a chain.
				LinkedEntry<K, V> next = entry.getNextAtIdx();
				int newIdx = index(entry.getKey(), newLength);
				entry.setNextAtIdx(newTable[newIdx]);
				newTable[newIdx] = entry;
				entry = next;
			}
		}
		this.table = newTable;
	}

	/**
	  Utility to return an existing or new prime number from the given
	  integer. If <b>h</b> is greater than the max integer stored in previous
	  array, than the maximal possible prime number is returned
	  @param h the given integer
	  @return the new or existing prime number greater to the given integer
	  or Integer.MAX_VALUE
	 */
	protected int primeLength(int h) {
		// Returns the first listed prime not below h, so any h up to 7, including zero and
		// negatives, gives 7, and h = 100 gives 157. Above the last listed prime the result is
		// Integer.MAX_VALUE.
		for (int i = 0; i < primeLengths.length; i++) {
			if (primeLengths[i] >= h) {
				return primeLengths[i];
			}
		}
		return Integer.MAX_VALUE;
	}

	/**
	  Remove from the map the entry that has the specified key
	  @param key the key which can be null
	  @return the value of the removed entry if key was found, null otherwise
	 */
	@Override
	public V remove(Object key) {
		final LinkedEntry<K, V> e = removeElement(key);
		if (e == null) {
			return null;
		} else {
			// Only a successful removal can shrink the table.
			this.resizeTableIfNecessary();
			return e.getValue();
		}
	}

	/**
	  Remove from the map the entry that has the specified key
	  @param key the key which can be null
	  @return the Entry object if key was found, null otherwise
	 */
	protected LinkedEntry<K, V> removeElement(Object key) {
		final int length = this.table.length;
		int idx = index(key, length);
		//Find the entry with the specified key and remove it
		final LinkedEntry<K, V>[] t = this.table;
		LinkedEntry<K, V> e = t[idx];
		// Chains are singly linked, so the predecessor is tracked to unlink the match.
		LinkedEntry<K, V> previous = null;

		while (e != null) {
			if (sameKeys(e.getKey(), key)) {
				removeAtIdx(idx, previous, e);
				return e;
			}
			previous = e;
			e = previous.getNextAtIdx();
		}

		//An entry with specified key is not found
		return null;
	}
	
	/**
	  Remove the specified entry at the given index in the table
	 */
	protected void removeAtIdx(int idx, LinkedEntry<K, V> previousAtIdx,
							   LinkedEntry<K, V> entry) {
		
		// Optional call to optimization listener
		this.toRemove(entry.getKey(),  entry.getValue());
		
		//Remove the entry
		if (previousAtIdx == null) {
			// The head of a chain has no predecessor, so the table slot itself is redirected.
			this.table[idx] = entry.getNextAtIdx();
		} else {
			previousAtIdx.setNextAtIdx(entry.getNextAtIdx());
		}
		this.size--;
		this.modCount++;
	}
	
	/**
	  Compares the specified object with this collection.
	  Two sets are considered equal if the collections contains exactly the
	  same entries.
	  @param o to compare
	  @return true if the specified object is equal to this collection
	 */
	@Override
	public boolean equals(Object o) {
		
		// Check very quickly if the specified object is this collection
		if (this == o) {
			return true;
		}
		// Check if the specified object is a map
		if ((o instanceof Map) && equalsAnyOrder((Map) o)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean equalsAnyOrder(Map<?, ?> t) {
		
		// Check very quickly if both maps are the same
		if (this == t) {
			return true;
		}
		// Check if both maps have the same size
		if (t.size() != this.size) {
			return false;
		}
		// Check if all entries of the specified map are contained in this map
		Iterator<? extends Map.Entry<?, ?>> entries = t.entrySet().iterator();
		while (entries.hasNext()) {
			final Map.Entry<?, ?> e1 = entries.next();
			final LinkedEntry<K, V> e2 = getEntry(e1.getKey());
			if ((e2 == null) || ! sameValues(e1.getValue(), e2.getValue())) {
				return false;
			}
		}
		//Both maps contains same entries
		return true;
	}

	@Override
	public boolean equalsSameOrder(Map<?, ?> t) {
		// Check very quickly if both sets are the same
		if (this == t) {
			return true;
		}
		// Check if both sets have the same size
		if (t.size() != this.size) {
			return false;
		}
		// Check if all entries of the specified set are equals to entries of this set
		Iterator<Map.Entry<K, V>> entries1 = newEntriesIterator();
		Iterator<? extends Map.Entry<?, ?>> entries2 = t.entrySet().iterator();
		while (entries1.hasNext()) {
			if (! entries2.hasNext()) return false;
			Map.Entry<K, V> e1 = entries1.next();
			Map.Entry<?, ?> e2 = entries2.next();
			if (! sameKeys(e1.getKey(), e2.getKey()) ||
			    ! sameValues(e1.getValue(), e2.getValue())) {
				return false;
			}
		}
		return ! entries2.hasNext();
	}

	/**
	  Compute the hashcode.
	 */
	@Override
	public int hashCode() {
		return hashCodeAnyOrder();
	}
	
	@Override
	public int hashCodeAnyOrder() {
		// entrySet() must return a CloneableSet. A subclass whose newEntrySet returns another Set
		// type makes this cast fail.
		return ((CloneableSet) entrySet()).hashCodeAnyOrder();
	}

	@Override
	public int hashCodeSameOrder() {
		return ((CloneableSet) entrySet()).hashCodeSameOrder();
	}

	/**
	  Remove all entries in this map
	 */
	@Override
	public void clear() {
		removeAll();
	}

	/**
	  Remove all entries in this map
	  @return true if elements were removed from the array table, false otherwise
	 */
	protected boolean removeAll() {
		
		// Check if the map is already empty
		if (this.size == 0) {
			// An already empty map is left untouched: the hook is not called, modCount does not
			// change, and false is returned.
			return false;
		}
		
		// Optional call to optimization listener
		this.toRemoveAll();
		
		//Remove all entries in the map
		if (this.table.length > 7) {
			// A grown table is replaced by a fresh one of 7 slots, so a large table is not kept
			// after clearing; a 7-slot table is only emptied.
			this.table = newTable(7);
		} else {
			Arrays.fill(this.table, null);
		}
		this.size = 0;
		this.modCount++;
		return true;
	}

	@Override
	public Object clone() {
		HashedMap<K, V> newHashedMap = (HashedMap) defaultClone();
		// defaultClone makes a shallow copy, so the clone would otherwise share this map's table
		// and its cached views, which are bound to this map. The views are dropped so they are
		// recreated for the clone, and the table is rebuilt below.
		newHashedMap.entrySet = null;
		newHashedMap.keySet = null;
		newHashedMap.values = null;
		newHashedMap.copyTableFrom(this);

		return newHashedMap;
	}

	/**
	  Copy entries from the given map
	  @param t the map from which this method copy the entries
	 */
	protected void copyTableFrom(HashedMap<K, V> t) {
		LinkedEntry<K, V>[] otherTable = t.table;
		int length = otherTable.length;
		this.table = newTable(length);
		Iterator<Map.Entry<K, V>> iter = t.newEntriesIterator();
		while (iter.hasNext()) {
			LinkedEntry<K, V> entry = (LinkedEntry<K, V>) cloneEntry(iter.next());
			// Entries are indexed against the source table length, so the copy gets the same
			// length. addEntry overwrites each cloned entry's chain link, so no link into the
			// source chains survives.
			addEntry(index(entry.getKey(), length), entry);
		}
	}

	/**
	  Create a clone object of the current object using java clone()
	  @return the clone object
	 */
	protected Object defaultClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException cnse) {
			return null;
		}
	}
	
	/**
	  Create a clone object of the specified entry using {@link Util#cloneObject}
	  @return the clone object
	 */
	protected Map.Entry<K, V> cloneEntry(Map.Entry<K, V> src) {
		return Util.cloneObject(src);
	}

	/**
	 * @see #writeObject
	 */
	private synchronized void readObject(ObjectInputStream s)
	  throws IOException, ClassNotFoundException {
		//Read object members then the elements
		s.defaultReadObject();

		readElements(s);
	}
	
	/**
	  Override this method to add other stuff at deserialization step.
	  Must be coupled with a corresponding #writeElements method
	 */
	protected void readElements(ObjectInputStream s) throws IOException, ClassNotFoundException {
		//Read the table length and alloc the table
		int length = s.readInt();
		this.table = newTable(length);
		int count = 0;
	
		// Read Entry elements
		LinkedEntry<K, V> entry;
		// A null key read from the stream is the end marker written by writeElements, so reading
		// stops at the first null key. Table, chains and size are rebuilt here because those
		// fields are transient; modCount starts again at 0.
		while ((entry = readEntry(s)) != null) {
			addEntry(index(entry.getKey(), length), entry);
			count++;
		}
		this.size = count;
	}
	
	/**
	  Stands for a null key in the stream, where a null key marks the end of the entries
	 */
	protected static enum NullKey { KEY }
	
	/**
	  Read an entry from the stream
	 */
	protected LinkedEntry<K, V> readEntry(ObjectInputStream s)
	  throws IOException, ClassNotFoundException {
		
		K key = (K) s.readObject();
		return (key != null)? newEntry(key != NullKey.KEY ? key : null, (V) s.readObject()) : null;
	}
	
	/**
	 * @see #readObject
	 */
	private synchronized void writeObject(ObjectOutputStream s)
	  throws IOException {
		//Write object members then the elements
		s.defaultWriteObject();
		
		writeElements(s);
	}

	/**
	  Override this method to add other stuff at serialization step.
	  Must be coupled with a corresponding #readElements method
	 */
	protected void writeElements(ObjectOutputStream s) throws IOException {
		//Write the table length
		s.writeInt(this.table.length);
		
		// Write Entry elements
		Iterator<Map.Entry<K, V>> iter = newEntriesIterator();
		while (iter.hasNext()) {
			writeEntry((LinkedEntry<K, V>) iter.next(), s);
		}
		s.writeObject(null);
	}

	/**
	  Write an entry to the stream
	 */
	protected void writeEntry(LinkedEntry<K, V> entry, ObjectOutputStream s)
	  throws IOException {
		s.writeObject(entry.getKey() != null ? entry.getKey() : NullKey.KEY);
		s.writeObject(entry.getValue());
	}

	/**
	  Put an entry for the specified key and value in the current map
	  @param k the key which can be null
	  @param v the value
	  @return the old value if an entry with specified key already exists
	 */
	@Override
	public V put(K k, V v) {
		final int idx = index(k, this.table.length);
		final LinkedEntry<K, V> e;
		if ((e = getEntryAtIdx(idx, k)) != null) {
			// Replacing the value of an existing key is not a structural change. Size and modCount
			// stay the same, so open iterators keep working.
			final V oldValue = e.getValue();
			e.setValue(v);
			return oldValue;
		} else {
			// The entry is inserted before any resize because idx was computed against the current
			// table length. Resizing first would leave idx pointing at an unrelated slot of the
			// new table.
			putAtIdx(k, v, idx);
			resizeTableIfNecessary();
			return null;
		}
	}

	/**
	  Check if this map contains an entry with the specified key
	  @param key the element to search which can be null
	  @return true if the map contains the entry, false otherwise
	 */
	@Override
	public boolean containsKey(Object key) {
		if (getEntry(key) != null) {
			return true;
	   	} else {
			return false;
	   	}
	}

	/**
	  Check if this map contains all entries of the specified map
	  @param t the map whose entries are searched
	  @return true if all entries are contained in this map, false otherwise
	 */
	public boolean containsAll(Map<?, ?> t) {
		Iterator<? extends Map.Entry<?, ?>> entries = t.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<?, ?> e = entries.next();
			final LinkedEntry<K, V> foundEntry = getEntry(e.getKey());
			if ((foundEntry == null) || ! sameValues(foundEntry.getValue(), e.getValue())) {
				return false;
			}
		}
		return true;
	}

	/**
	  Removes all entries of the specified map from the current map
	  @param t the map to remove
	  @return true if elements were removed from the array table, false otherwise
	 */
	public boolean removeAll(Map<?, ?> t) {
		boolean modified = false;
		Iterator<? extends Map.Entry<?, ?>> entries = t.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<?, ?> e = entries.next();
			final Map.Entry<K, V> foundEntry = getEntry(e.getKey());
			if ((foundEntry != null) && sameValues(foundEntry.getValue(), e.getValue())) {
				// Removing by key may resize the table. The loop iterates over t, not over this
				// map, so it is not disturbed.
				remove(foundEntry.getKey());
				modified = true;
			}
		}
		return modified;
	}

	/**
	  Retains only elements in the specified map.
	  @param t the elements to retain
	  @return true if elements were removed from the array table, false otherwise
	 */
	public boolean retainAll(Map<? extends K, ? extends V> t) {
		boolean modified = false;
		Iterator<Map.Entry<K, V>> entries = newEntriesIterator();
		while (entries.hasNext()) {
			Map.Entry<K, V> existingEntry = entries.next();
			Object retainValue = t.get(existingEntry.getKey());
			// An entry is kept only when t maps the same key to an equal value, and a null value
			// counts only when t actually contains the key. With this map {a=1, b=null} and t
			// {a=2}, a is removed because the values differ, and b is removed because t lacks the
			// key.
			if (((retainValue == null) &&
				(! t.containsKey(existingEntry.getKey())
				|| (existingEntry.getValue() != null))) || ! sameValues(existingEntry.getValue(), retainValue)) {
				// Removal goes through the iterator, which resynchronizes its modCount. A direct
				// map.remove would make the next hasNext throw.
				entries.remove();
				modified = true;
			}
		}
		return modified;
	}

	/**
	  Return the corresponding value of the current map with the given key
	  @param k the key to search which can be null
	  @return the corresponding value to the specified key or null otherwise
	 */
	@Override
	public V get(Object k) {
		LinkedEntry<K, V> e = getEntry(k);
		return (e != null) ? e.getValue(): null;
	}
	
	/**
	  Return a new empty instance of this map (with same optimization parameters)
	 */
	@Override
	public Object newInstance() {
		// The shallow copy keeps properties and the runtime subclass, while views, counters and
		// contents are reset. The result is empty and independent of this map, with a 7-slot table
		// whatever this map's length is.
		HashedMap<K, V> newSet = (HashedMap) defaultClone();
		newSet.entrySet = null;
		newSet.keySet = null;
		newSet.values = null;
		newSet.modCount = 0;
		newSet.size = 0;
		newSet.table = this.newTable(7);
		return newSet;
	}
	
	/*
	 * Iterator methods
	 */
	
	/**
	  Return an iterator on entries of this map. Shortcut of #newEntriesIterator
	 */
	public Iterator<Map.Entry<K, V>> entriesIterator() {
		return newEntriesIterator();
	}
	
	/**
	  Return an iterator on keys of this map. Shortcut of #newKeysIterator
	 */
	public Iterator<K> keysIterator() {
		return newKeysIterator();
	}
	
	/**
	  Return an iterator on values of this map. Shortcut of #newValuesIterator
	 */
	public Iterator<V> valuesIterator() {
		return newValuesIterator();
	}
	
	/**
	  Create an iterator on entries of this map
	 */
	protected Iterator<Map.Entry<K, V>> newEntriesIterator() {
		return new EntriesIter<K, V>(this);
	}
	
	/**
	  Create an iterator on keys of this map
	 */
	protected Iterator<K> newKeysIterator() {
		// Keys come out in the order of the entries iterator and are produced from an EntriesIter.
		return new ConvertIterator<Map.Entry<K, V>, K>(newEntriesIterator()) {
					@Override
					protected K convert(Map.Entry<K, V> e) {
						return e.getKey();
					}
				};
	}
	
	/**
	  Create an iterator on values of this map
	 */
	protected Iterator<V> newValuesIterator() {
		return new ConvertIterator<Map.Entry<K, V>, V>(newEntriesIterator()) {
					@Override
					protected V convert(Map.Entry<K, V> e) {
						return e.getValue();
					}
				};
	}
	
	/*
	 * Optimization
	 */
	
	/**
	  Optimizes the given entry that will be added
	  @param k the added key
	  @param v the added value
	 */
	protected void toAdd(K k, V v) {
		// Do nothing
	}
	
	/**
	  Optimizes the given entry that will be removed
	  @param k the removed key
	  @param v the removed value
	 */
	protected void toRemove(K k, V v) {
		// Do nothing
	}
	
	/**
	  Optimizes after having removed all entries from this map
	 */
	protected void toRemoveAll() {
		// Do nothing
	}
	
	/**
	  Check if this map contains a value
	  @param value the element to search which can be null
	  @return true if the map contains the entry, false otherwise
	 */
	@Override
	public boolean containsValue(Object value) {
		Iterator<Map.Entry<K, V>> entries = newEntriesIterator();
		while (entries.hasNext()) {
			Map.Entry<K, V> existingEntry = entries.next();
			if (sameValues(existingEntry.getValue(), value)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	  Return a view of the mappings contained in this map.
	 */
	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		// The view is created once and cached. clone and newInstance clear this field so that
		// copies do not reuse a view of this map.
		if (this.entrySet == null) {
			this.entrySet = newEntrySet();
		}
		return this.entrySet;
	}

	/**
	  Return a view of the keys contained in this map.
	 */
	@Override
	public Set<K> keySet() {
		if (this.keySet == null) {
			this.keySet = newKeySet();
		}
		return this.keySet;
	}
	
	/**
	  Return a view of the values contained in this map.
	 */
	@Override
	public Collection<V> values() {
		if (this.values == null) {
			this.values = newValueCollection();
		}
		return this.values;
	}
	
	/**
	  Return a new set of entries corresponding to this map
	 */
	protected Set<Map.Entry<K, V>> newEntrySet() {
		return new EntrySet<K, V>(this);
	}
	
	/**
	  Return a new set of keys corresponding to this map
	 */
	protected Set<K> newKeySet() {
		return new KeySet<K>(this);
	}

	/**
	  Return a new collection of values corresponding to this map
	 */
	protected Collection<V> newValueCollection() {
		return new ValueCollection<V>(this);
	}
}

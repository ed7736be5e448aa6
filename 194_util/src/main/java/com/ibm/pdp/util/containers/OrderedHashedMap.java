package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Hashed map keeping its entries in a circular doubly linked list, so that
 * their order can be controlled.
 * The algorithm is split into concrete services, to ease the design of new variants
 *
 * @param <K>
 * @param <V>
 */
public class OrderedHashedMap<K, V>
   extends HashedMap<K, V>
   implements OrderedMap<K, V> {

    private static final long serialVersionUID = 915311109609009325L;

    /**
     * head of ordered circular doubly linked list of entries
     */
    transient protected OrderedEntry<K, V> root = (OrderedEntry<K, V>) newEntry(null, null);

    /**
     * extension of HashedMap entry.
     *
     * @param <K>
     * @param <V>
     */
    protected static class OrderedEntry<K, V>
             extends HashedMap.DefaultEntry<K, V> {
	private static final long serialVersionUID = -3645077795295318641L;
        /**
         * backward link to previous entry
         */
        transient protected OrderedEntry<K, V> previous;

        /**
         * forward link to next entry
         */
        transient protected OrderedEntry<K, V> next = this;

        public OrderedEntry() {
            this(null, null);
        }

        public OrderedEntry(K k, V v) {
            super(k, v);
            // Together with next = this, a new entry is a one-element circle, so a lone root
            // sentinel represents an empty list.
            previous = this;
        }

        /**
         * Only the neighbours are relinked. This entry keeps its stale previous and next links
         * until it is reinserted.
         */
        public void detach() {
            previous.next = next;
            next.previous = previous;
        }

        /**
         * insert in circular linked with requested entry at position before
         */
        public void insertBefore(OrderedEntry<K, V> next) {
            this.next = next;
            this.previous = next.previous;
            // The old predecessor was captured on 71 before 73 overwrites next.previous. Reversing
            // 71 and 73 would make the entry its own predecessor.
            this.previous.next = this;
            this.next.previous = this;
        }

        /**
         * insert in circular linked with requested entry at position after
         */
        public void insertAfter(OrderedEntry<K, V> previous) {
            this.previous = previous;
            this.next = previous.next;
            this.previous.next = this;
            this.next.previous = this;
        }

        /**
         * @param next
         *            entry
         * @return true when really moved
         */
        public boolean moveBefore(OrderedEntry<K, V> next) {
            // Returns false without relinking when the target is this entry or this entry already
            // sits just before it. For example, moveBefore(root) on the last entry does nothing.
            if (next != this && this.next != next) {
                detach();
                insertBefore(next);
                return true;
            }
            return false;
        }

        /**
         * @param previous
         *            entry
         * @return true when really moved
         */
        public boolean moveAfter(OrderedEntry<K, V> previous) {
            // Returns false when the target is this entry or already sits just before it. For
            // example, moveAfter(root) on the first entry does nothing.
            if (previous != this && this.previous != previous) {
                detach();
                insertAfter(previous);
                return true;
            }
            return false;
        }
    }

    /**
     * iterator implementation
     */
    protected static class OrderedEntriesIter<K, V>
        implements TwoWayIterator<Map.Entry<K, V>>  {
        /**
         * related map
         */
        protected OrderedHashedMap<K, V> map;

        /**
         * saved modification count
         */
        protected int savedModCount;

        /**
         * current position of the iterator
         */
        protected OrderedEntry<K, V> current;

        /**
         * last returned to be removed
         */
        protected OrderedEntry<K, V> lastReturned;

        /**
         * @param map
         *            entries map
         */
        public OrderedEntriesIter(OrderedHashedMap<K, V> map) {
            // Starting at the sentinel places the cursor before the first entry, so the first
            // next() returns it.
            this(map, map.root);
        }

        /**
         * @param map
         *            entries map
         * @param startingEntry
         *            starting entry for iteration
         */
        public OrderedEntriesIter(OrderedHashedMap<K, V> map,
                OrderedEntry<K, V> startingEntry) {
            this.current = startingEntry;
            this.savedModCount = map.modCount;
            this.map = map;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public boolean hasNext() {
            if (savedModCount != map.modCount) {
                throw new IllegalStateException("Collection modified during iteration");
            }
            if (current.next != map.root) {
                return true;
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public boolean hasPrevious() {
            if (savedModCount != map.modCount) {
                throw new IllegalStateException("Collection modified during iteration");
            }
            if (current != map.root) {
                return true;
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public OrderedEntry<K, V> next() {
            if (savedModCount != map.modCount) {
                throw new IllegalStateException("Collection modified during iteration");
            }
            // current is the entry last passed going forward, and root means before the first
            // entry.
            if (current.next == map.root) {
                throw new NoSuchElementException("No next element in iterator");
            }
            current = current.next;
            lastReturned = current;
            return lastReturned;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public OrderedEntry<K, V> previous() {
            if (savedModCount != map.modCount) {
                throw new IllegalStateException("Collection modified during iteration");
            }
            if (current == map.root) {
                throw new NoSuchElementException("No previous element in iterator");
            }
            // previous() returns the cursor entry and then steps back, so alternating next() and
            // previous() returns the same entry. With list A, B: next() gives A, then previous()
            // gives A again and the cursor is back at root.
            OrderedEntry<K, V> returned = current;
            lastReturned = current;
            current = current.previous;
            return returned;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public void toBegin() {
            if (savedModCount != map.modCount) {
                throw new IllegalStateException("Collection modified during iteration");
            }
            current = map.root;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public void toEnd() {
            if (savedModCount != map.modCount) {
                throw new IllegalStateException("Collection modified during iteration");
            }
            // The cursor sits on the last entry, so hasNext() is false and previous() returns that
            // last entry.
            current = map.root.previous;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public void remove() {
            if (savedModCount != map.modCount) {
                throw new IllegalStateException("Collection modified during iteration");
            }
            if (lastReturned == null) {
                throw new IllegalStateException("No last returned");
            }
            // After next() the cursor is the entry being removed, so it steps back to the
            // predecessor and iteration continues from there. After previous() the cursor has
            // already moved away.
            if (current == lastReturned) {
                current = current.previous;
            }
            map.remove(lastReturned.getKey());
            lastReturned = null;
            // The iterator's own removal changes the map's count, so it is resynchronised here to
            // avoid failing on the next call.
            savedModCount = map.modCount;
        }

        /**
         * {@inheritDoc}
         */
        @Override
		public TwoWayIterator<Entry<K, V>> reverseIterator() {
			return new ReverseIterator<Entry<K, V>>(this);
		}
    }

    /**
     * constructs empty map
     */
    public OrderedHashedMap() {
        super();
    }

    /**
     * constructor
     *
     * @param t
     *            the map to place in this map
     */
    public OrderedHashedMap(Map<? extends K, ? extends V> t) {
        this();
        putAll(t);
    }

    /**
     * constructor
     *
     * @param initialCapacity
     *            ignored
     */
    public OrderedHashedMap(int initialCapacity) {
        // The capacity argument is not used.
        this();
    }

    /**
     * constructor
     *
     * @param initialCapacity
     *            ignored
     * @param loadFactor
     *            ignored
     */
    public OrderedHashedMap(int initialCapacity, float loadFactor) {
        // Neither argument is used.
        this();
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void putAllFirst(Map<? extends K, ? extends V> t) {
        putAllAfterEntry(t, root);
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void putAllLast(Map<? extends K, ? extends V> t) {
        putAllAfterEntry(t, root.previous);
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void putAllAfter(Map<? extends K, ? extends V> t, Object previousKey) {
        OrderedEntry<K, V> previousEntry;
        // A null or unknown anchor key falls back to the sentinel, so the batch goes to the front.
        if (previousKey == null || (previousEntry = (OrderedEntry<K, V>) getEntry(previousKey)) == null) {
            previousEntry = root;
        }
        putAllAfterEntry(t, previousEntry);
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void putAllBefore(Map<? extends K, ? extends V> t, Object nextKey) {
        OrderedEntry<K, V> nextEntry;
        if (nextKey == null || (nextEntry = (OrderedEntry<K, V>) getEntry(nextKey)) == null) {
            nextEntry = root;
        }
        // Inserting after the predecessor is the same as inserting before nextEntry. An unknown
        // key resolves to root, so the batch is appended at the end.
        putAllAfterEntry(t, nextEntry.previous);
    }
  
    /**
     * generic internal implementation of putAll
     * 
     * @param t
     * 		the entries to store in the map
     * @param previousEntry
     * 		the entry after which to perform these inserts.
     */
    protected boolean putAllAfterEntry(
    		Map<? extends K, ? extends V> t,
    		OrderedEntry<K, V> previousEntry) {
        boolean modified = false;
        for (Iterator<Entry<K, V>> iter = (Iterator<Entry<K, V>>) ((Map) t).entrySet().iterator(); iter.hasNext();) {
        	Entry<K, V> originalEntry= iter.next();
        	K originalKey = originalEntry.getKey();
        	
        	// The index is recomputed on every pass because resizeTableIfNecessary in an earlier
        	// pass may have changed table.length.
        	int idx = index(originalKey, table.length);
        	OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntryAtIdx(idx, originalKey);

        	if (entry == null) {
                entry = putAtIdxAfter(originalKey, originalEntry.getValue(), idx, previousEntry);
                resizeTableIfNecessary();
                modified = true;
        	} else {
        		entry.setValue(originalEntry.getValue());
        		if (entry.moveAfter(previousEntry)) {
        			modified = true;
        		}
        	}
        	// Each entry becomes the anchor for the next one, so t's iteration order is kept. For
        	// example, putAllFirst with t = X, Y gives R, X, Y, then the old entries.
        	previousEntry = entry;
        }
        if (modified) {
            // New entries were already counted by putAtIdxAfter. This extra bump also covers
            // batches made only of moves.
            modCount++;
        }
        return modified;
    }

    /**
     * overriden to add newly created entry in table
     * 
     * @param key
     * @param value
     * @param idx
     */
    @Override
	protected LinkedEntry<K, V> putAtIdx(K key, V value, int idx) {
        // A plain put of a new key appends it at the end of the order.
        return putAtIdxBefore(key, value, idx, root);
    }

    /**
     * create of new pair (key, value) and register it in table
     * 
     * @param key
     * @param value
     * @param idx
     * @param nextEntry
     */
    protected OrderedEntry<K, V> putAtIdxBefore(K key, V value, int idx, OrderedEntry<K, V> nextEntry) {
        // create new entry
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) newEntry(key, value);

        // add entry to index of table
        addEntryBefore(idx, entry, nextEntry);

        // in-case where put is not a replace
        size++;
        modCount++;
        return entry;
    }

    /**
     * create of new pair (key, value) and register it in table
     * 
     * @param key
     * @param value
     * @param idx
     * @param previousEntry
     */
    protected OrderedEntry<K, V> putAtIdxAfter(K key, V value, int idx, OrderedEntry<K, V> previousEntry) {
        // create new entry
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) newEntry(key, value);

        // add entry to index of table
        addEntryAfter(idx, entry, previousEntry);

        // in-case where put is not a replace
        size++;
        modCount++;
        return entry;
    }

    /**
     * register entry by adding as last entry. Apply to the case of a new
     * entry added
     *
     * @param idx
     * @param entry
     */
    @Override
    protected void addEntry(int idx, LinkedEntry<K, V> entry) {
        // Entries added through the base class are appended at the end of the order.
        addEntryBefore(idx, (OrderedEntry<K, V>) entry, root);
    }

    /**
     * register entry in table and insert it before the given entry
     *
     * @param idx
     * @param entry
     * @param nextEntry
     */
    protected void addEntryBefore(int idx, OrderedEntry<K, V> entry, OrderedEntry<K, V> nextEntry) {
        super.addEntry(idx, entry);
        // link into ordered list
        entry.insertBefore(nextEntry);
    }

    /**
     * register entry in table and insert it after the given entry
     *
     * @param idx
     * @param entry
     * @param previousEntry
     */
    protected void addEntryAfter(int idx, OrderedEntry<K, V> entry, OrderedEntry<K, V> previousEntry) {
        super.addEntry(idx, entry);
        // link into ordered list
        entry.insertAfter(previousEntry);
    }

    /**
     * construct a new entry based on values
     *
     * @param key
     * @param value
     * @return new entry
     */
    @Override
    protected LinkedEntry<K, V> newEntry(K key, V value) {
        return new OrderedEntry<K, V>(key, value);
    }

    /**
     * resize table
     *
     * @param newLength
     */
    @Override
    protected void resizeTable(int newLength) {
        LinkedEntry<K, V>[] newTable = newTable(newLength);
        // Buckets are rebuilt by walking the ordered list, which the resize leaves untouched. Each
        // entry is pushed onto the front of its bucket, so within a bucket later entries come
        // first.
        for (OrderedEntry<K, V> entry = root.next; entry != root; entry = entry.next) {
            int idx = index(entry.key, newLength);
            entry.setNextAtIdx(newTable[idx]);
            newTable[idx] = entry;
        }
        table = newTable;
    }
    
    /**
     * factory method for table
     */
    @Override
    @SuppressWarnings("unchecked")
	protected LinkedEntry<K, V>[] newTable(int length) {
        // Table slots hold OrderedEntry objects, which the casts in this class rely on.
        return new OrderedEntry[length];
    }

    // ----------------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
	public V putFirst(K key, V value) {
        V oldValue;
        int idx = index(key, table.length);
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntryAtIdx(idx, key);
        if (entry != null) {
            // An existing key is moved to the front and its value replaced. Only the move changes
            // the count; replacing a value alone does not.
            if (entry.moveAfter(root)) {
                modCount++;
            }
            oldValue = entry.getValue();
            entry.setValue(value);
        } else {
            putAtIdxAfter(key, value, idx, root);
            resizeTableIfNecessary();
            oldValue = null;
        }
        return oldValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public V putLast(K key, V value) {
        V oldValue;
        int idx = index(key, table.length);
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntryAtIdx(idx, key);
        if (entry != null) {
            if (entry.moveBefore(root)) {
                modCount++;
            }
            oldValue = entry.getValue();
            entry.setValue(value);
        } else {
            putAtIdxBefore(key, value, idx, root);
            resizeTableIfNecessary();
            oldValue = null;
        }
        return oldValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public V putBefore(K key, V value, Object nextKey) {
        V oldValue;
        OrderedEntry<K, V> nextEntry;
        // The anchor is resolved before the key is looked up. When nextKey equals key, moveBefore
        // does nothing and only the value is replaced.
        if (nextKey == null || (nextEntry = (OrderedEntry<K, V>) getEntry(nextKey)) == null) {
            nextEntry = root;
        }
        int idx = index(key, table.length);
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntryAtIdx(idx, key);
        if (entry != null) {
            if (entry.moveBefore(nextEntry)) {
                modCount++;
            }
            oldValue = entry.getValue();
            entry.setValue(value);
        } else {
            putAtIdxBefore(key, value, idx, nextEntry);
            resizeTableIfNecessary();
            oldValue = null;
        }
        return oldValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public V putAfter(K key, V value, Object previousKey) {
        V oldValue;
        OrderedEntry<K, V> previousEntry;
        // When previousKey equals key, moveAfter does nothing and only the value is replaced. A
        // null or unknown anchor puts the entry first.
        if (previousKey == null || (previousEntry = (OrderedEntry<K, V>) getEntry(previousKey)) == null) {
            previousEntry = root;
        }
        int idx = index(key, table.length);
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntryAtIdx(idx, key);
        if (entry != null) {
            if (entry.moveAfter(previousEntry)) {
                modCount++;
            }
            oldValue = entry.getValue();
            entry.setValue(value);
        } else {
            putAtIdxAfter(key, value, idx, previousEntry);
            resizeTableIfNecessary();
            oldValue = null;
        }
        return oldValue;
    }

    /**
     *{@inheritDoc}
     */
    @Override
	public boolean moveFirst(Object key) {
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntry(key);
        // The count changes only when the entry actually moved.
        if (entry != null && entry.moveAfter(root)) {
            modCount++;
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean moveLast(Object key) {
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntry(key);
        if (entry != null && entry.moveBefore(root)) {
            modCount++;
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean moveBefore(Object key, Object nextKey) {
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntry(key);
        if (entry == null) {
            return false;
        }
        OrderedEntry<K, V> nextEntry;
        // A null or unknown anchor moves the entry to the end.
        if (nextKey == null || (nextEntry = (OrderedEntry<K, V>) getEntry(nextKey)) == null) {
            nextEntry = root;
        }
        if (!entry.moveBefore(nextEntry)) {
            return false;
        }
        modCount++;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean moveAfter(Object key, Object previousKey) {
        OrderedEntry<K, V> entry = (OrderedEntry<K, V>) getEntry(key);
        if (entry == null) {
            return false;
        }
        OrderedEntry<K, V> previousEntry;
        // A null or unknown anchor moves the entry to the front.
        if (previousKey == null || (previousEntry = (OrderedEntry<K, V>) getEntry(previousKey)) == null) {
            previousEntry = root;
        }
        if (!entry.moveAfter(previousEntry)) {
            return false;
        }
        modCount++;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean swap(Object leftKey, Object rightKey) {
    	OrderedEntry<K, V> leftEntry = (OrderedEntry<K, V>) getEntry(leftKey);
        if (leftEntry == null) {
            return false;
        }
    	OrderedEntry<K, V> rightEntry = (OrderedEntry<K, V>) getEntry(rightKey);
        if (rightEntry == null || leftEntry == rightEntry) {
            return false;
        }
        // Two distinct entries always change places, so the count is bumped without checking
        // positions.
        modCount++;
        if (leftEntry.next == rightEntry) {
        	leftEntry.next = rightEntry.next;
        	rightEntry.previous = leftEntry.previous;
        	leftEntry.previous.next = rightEntry;
        	// In the adjacent case the general four-neighbour swap would link an entry to itself,
        	// so the pair is relinked directly. Each link is read here before the line that
        	// overwrites it, for example rightEntry.next on 694 before 699. With R, A, B, R and
        	// left A, right B, the result is R, B, A, R.
        	rightEntry.next.previous = leftEntry;
        	leftEntry.previous = rightEntry;
        	rightEntry.next = leftEntry;
        } else if (rightEntry.next == leftEntry) {
        	rightEntry.next = leftEntry.next;
        	leftEntry.previous = rightEntry.previous;
        	rightEntry.previous.next = leftEntry;
        	leftEntry.next.previous = rightEntry;
        	rightEntry.previous = leftEntry;
        	leftEntry.next = rightEntry;
        } else {
        	// The four neighbours are saved first because the following assignments overwrite the
        	// links they come from.
        	OrderedEntry<K, V> leftPrevious = leftEntry.previous;
        	OrderedEntry<K, V> rightPrevious = rightEntry.previous;
        	OrderedEntry<K, V> leftNext = leftEntry.next;
        	OrderedEntry<K, V> rightNext = rightEntry.next;
        	leftNext.previous = rightEntry;
        	rightNext.previous = leftEntry;
        	leftPrevious.next = rightEntry;
        	rightPrevious.next = leftEntry;
        	leftEntry.previous = rightPrevious;
        	rightEntry.previous = leftPrevious;
        	leftEntry.next = rightNext;
        	rightEntry.next = leftNext;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	protected void removeAtIdx(int idx, LinkedEntry<K, V> previousAtIdx, LinkedEntry<K, V> entry) {
        // remove entry from ordered entries
        ((OrderedEntry<K, V>) entry).detach();
        // now really remove entry from standard implementation
        super.removeAtIdx(idx, previousAtIdx, entry);
    }

    /**
     * {@inheritDoc}
     */
    @Override
	protected boolean removeAll() {
        // When the base class removed nothing, the list is already only the sentinel.
        if (!super.removeAll()) {
            return false;
        }
        // Sentinel links are reset so that no removed entry stays reachable from root.
        root.next = root.previous = root;
        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	protected void copyTableFrom(HashedMap<K, V> other) {
        // Gives this map a fresh empty sentinel, so its list shares no links with the list of the
        // map it copies from.
        root = (OrderedEntry<K, V>) newEntry(null, null);
        super.copyTableFrom(other);    	
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public Object newInstance() {
    	OrderedHashedMap<K, V> newMap = (OrderedHashedMap<K, V>) super.newInstance();
        // The new map gets its own empty sentinel rather than sharing this map's root.
        newMap.root = (OrderedEntry<K, V>) newEntry(null, null);
        return newMap;
    }

    // ----------------------------------------------------------------------------------------------------
    
    /**
     * keys iterator starting at the given key, or at the beginning when the key is not found
     */
    public TwoWayIterator<K> keysIteratorFrom(Object startKey, boolean included) {
        OrderedEntry<K, V> startEntry;
        if (startKey == null || (startEntry = (OrderedEntry<K, V>) getEntry(startKey)) == null) {
        	startEntry = root;
        } else if (included) {
        	// Included steps back one entry, so next() returns the start key itself. Otherwise
        	// next() returns its successor. A null or unknown key starts before the first entry.
        	startEntry = startEntry.previous;
        }
		return newKeysIterator(startEntry);
    }

    /**
     * values iterator starting at the given key, or at the beginning when the key is not found
     */
    public TwoWayIterator<V> valuesIteratorFrom(Object startKey, boolean included) {
        OrderedEntry<K, V> startEntry;
        if (startKey == null || (startEntry = (OrderedEntry<K, V>) getEntry(startKey)) == null) {
        	startEntry = root;
        } else if (included) {
        	startEntry = startEntry.previous;
        }
		return newValuesIterator(startEntry);
    }

    /**
     * entries iterator starting at the given key, or at the beginning when the key is not found
     */
    public TwoWayIterator<Map.Entry<K, V>> entriesIteratorFrom(Object startKey, boolean included) {
        OrderedEntry<K, V> startEntry;
        if (startKey == null || (startEntry = (OrderedEntry<K, V>) getEntry(startKey)) == null) {
        	startEntry = root;
        } else if (included) {
        	startEntry = startEntry.previous;
        }
		return newEntriesIterator(startEntry);
    }

    // ----------------------------------------------------------------------------------------------------
    
    /**
     * resets the ordered list before reading the map elements.
     */
    @Override
	protected void readElements(ObjectInputStream s)
            throws IOException, ClassNotFoundException {
        // Field initializers do not run when a Serializable object is read back, and root is
        // transient, so without this line it would be null when super.readElements adds entries.
        root = (OrderedEntry<K, V>) newEntry(null, null);
        super.readElements(s);
    }

    /**
     * new keys iterator (allows to override default implementation)
     * 
     * @return related iterator
     */
    @Override
    protected Iterator<K> newKeysIterator() {
        return newKeysIterator(root);
    }

    /**
     * new keys iterator for a specific starting point 
     * 
     * @param	startEntry
     * 			starting point
     * @return 	related iterator
     */
    protected TwoWayIterator<K> newKeysIterator(OrderedEntry<K, V> startEntry) {
        // Keys are read through an entry iterator over the same ordered list.
        return new ConvertReversibleIterator<Entry<K, V>, K>(newEntriesIterator(startEntry)) {
            @Override
			protected K convertFrom(Entry<K, V> entry) {
                return entry.getKey();
            }
        };
    }

    /**
     * new values iterator (allows to override default implementation)
     * 
     * @return related iterator
     */
    @Override
    protected Iterator<V> newValuesIterator() {
        return newValuesIterator(root);
    }

    /**
     * new values iterator for a specific starting point
     * 
     * @param	startEntry
     * 			starting point
     * @return 	related iterator
     */
    protected TwoWayIterator<V> newValuesIterator(OrderedEntry<K, V> startEntry) {
        return new ConvertReversibleIterator<Entry<K, V>, V>(newEntriesIterator(startEntry)) {
            @Override
			protected V convertFrom(Entry<K, V> entry) {
                return entry.getValue();
            }
        };
    }

    /**
     * new entries iterator (allows to override default implementation)
     * 
     * @return 	related iterator
     */
    @Override
	protected Iterator<Entry<K, V>> newEntriesIterator() {
        return newEntriesIterator(root);
    }

    /**
     * new entries iterator for a specific starting point
     * 
     * @param	startEntry
     * 			starting point
     * @return 	related iterator
     */
    protected TwoWayIterator<Entry<K, V>> newEntriesIterator(OrderedEntry<K, V> startEntry) {
        return new OrderedEntriesIter<K, V>(this, startEntry);
    }
}

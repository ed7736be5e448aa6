package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.CloneEnabled;
import com.ibm.pdp.util.Containers;
import com.ibm.pdp.util.iterators.CatenateIterator;
import com.ibm.pdp.util.iterators.ConvertIterator;
import com.ibm.pdp.util.iterators.FilterIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Set of objects and their attributes, implemented as a hash map.
 */
public class AttributedHashBag<E> extends AbstractCloneableSet<E> implements Serializable {
	private static final long serialVersionUID = -8122052863029539647L;

	/**
	 * Defaults used by add(E); they are written by defaultWriteObject, while the transient maps
	 * are written element by element.
	 */
	protected boolean transientByDefault;
	protected boolean weakByDefault;
	/**
	 * An element with both strong and weak counts is a key in both maps, mapped to the same
	 * Attributes instance; a strong-only element is only in this map, a weak-only one only in
	 * weakElements.
	 */
	protected transient Map<E, Attributes> strongElements;
	protected transient Map<E, Attributes> weakElements;
	protected transient int modCount; // number of content modifications
	/**
	 * Number of open iterators over the current maps; while nonzero, the next modification copies
	 * the maps first.
	 */
	protected transient int shareCount; // number of shares on field elements
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
	"5724-T07\n" +
	"(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Bag attributes.
	 */
	protected static class Attributes implements CloneEnabled, Serializable {
		private static final long serialVersionUID = -6011528822543782012L;
		/**
		 * Counts of strong and weak adds not yet matched by a remove.
		 */
		protected int strongCount;
		protected int weakCount;
		protected boolean transientElement; // if true: not serializable
	
		public Attributes(int nbStrong, int nbWeak, boolean isTransient) {
			strongCount = nbStrong;
			weakCount = nbWeak;
			transientElement = isTransient;
		}

		public boolean isTransient() {
			return transientElement;
		}

		public void setTransient(boolean newTransient) {
			transientElement = newTransient;
		}

		public int count() {
			return strongCount + weakCount;
		}

		public int getStrongCount() {
			return strongCount;
		}

		public void setStrongCount(int newStrongCount) {
			strongCount = newStrongCount;
		}

		public int getWeakCount() {
			return weakCount;
		}

		public void setWeakCount(int newWeakCount) {
			weakCount = newWeakCount;
		}

		/**
		 * @see com.ibm.pdp.util.CloneEnabled#clone()
		 */
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				// unreachable
				return null;
			}
		}
		
		/**
		 * @see com.ibm.pdp.util.CloneEnabled#newInstance()
		 */
		public Object newInstance() {
			return clone();
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return new StringBuilder("[Attributes strong#").
				append(strongCount).
				append(" weak#").
				append(weakCount).
				append(transientElement ? " transient]" : " serializable]").toString();
		}
	}

	/**
	 * Element Map.Entry iterator for bag.
	 */
	protected static class EntryIter<E> implements Iterator<Map.Entry<E, Attributes>> {
		protected AttributedHashBag<E> bag;
		protected int savedModCount;
		protected Iterator<Map.Entry<E, Attributes>> contentIter;
		protected Map.Entry<E, Attributes> lastReturned;

		@SuppressWarnings("unchecked")
		public EntryIter(AttributedHashBag<E> ab) {
			// Strong entries come first, then the weak entries not already in the strong map.
			if (ab.strongElements != null && ab.weakElements != null) {
				contentIter = new CatenateIterator<Map.Entry<E, Attributes>>(
						ab.strongElements.entrySet().iterator(),
						new NotStrongIter(ab));
			} else if (ab.strongElements != null) {
				contentIter = ab.strongElements.entrySet().iterator();
			} else if (ab.weakElements != null) {
				contentIter = ab.weakElements.entrySet().iterator();
			}
			// With both maps null the iterator is empty from the start and does not count as a
			// share.
			if (contentIter != null) {
				bag = ab;
				savedModCount = ab.modCount;
				// Counted as a share only when there is something to iterate; an iterator never
				// run to the end keeps its share, so the next change copies the maps.
				ab.shareCount++;
			}
		}

		/**
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			if (bag == null) {
				return false;
			}

			if (contentIter.hasNext()) {
				return true;
			} else {
				// Reaching the end releases the share; after that remove() throws, because close()
				// clears lastReturned.
				close();
				return false;
			}
		}

		/**
		 * @see java.util.Iterator#next()
		 */
		public Map.Entry<E, Attributes> next() {
			if (bag == null) {
				throw new NoSuchElementException("no next element");
			}
			try {
				return lastReturned = contentIter.next();
			} catch (NoSuchElementException nsee) {
				close();
				throw nsee;
			}
		}

		/**
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			if (lastReturned == null) {
				throw new IllegalStateException("no element to remove");
			}
			// Removes one count, not every occurrence; the bag first copies its shared maps, so
			// contentIter keeps iterating the unchanged old maps.
			bag.remove(lastReturned.getKey());
			lastReturned = null;
		}

		/** 
		 * Close this iterator.
		 */
		protected void close() {
			// A mismatch means the bag copied its maps and reset shareCount after this iterator
			// was counted, so there is nothing to release.
			if (savedModCount == bag.modCount) {
				bag.shareCount--;
			}
			lastReturned = null;
			contentIter = null;
			bag = null;
		}
	}
	
	/**
	 * Weak Map.Entry iterator for bag.
	 */
	protected static class NotStrongIter<E> extends FilterIterator<Map.Entry<E, Attributes>> {
		@SuppressWarnings("unchecked")
		public NotStrongIter(AttributedHashBag<E> ab) {
			super(ab.weakElements.entrySet().iterator());
		}
		/**
		 * @see com.ibm.pdp.util.iterators.FilterIterator#accept(Object)
		 */
		@Override
		protected boolean accept(Map.Entry<E, Attributes> candidate) {
			// An element with a strong count is already returned from the strong map, so it is
			// skipped here to return each element once.
			if (candidate.getValue().strongCount == 0) {
				return true;
			} else {
				return false;
			}
		}
	   }

	/** 
	 * Creates an empty bag with non-transient, strong default attributes.
	 */
	public AttributedHashBag() {
	}
	
	/** 
	 * Creates an empty bag with the specified default attributes.
	 */
	public AttributedHashBag(boolean defaultTransient, boolean defaultWeak) {
		super();
		transientByDefault = defaultTransient;
		weakByDefault = defaultWeak;
	}
	
	/**
	 * @see java.util.Set#add(Object)
	 */
	public boolean add(E o) {
		return add(o, transientByDefault, weakByDefault);
	}
	
	/**
	 * Adds an object with the specified attributes.  
	 * @param o the object
	 * @param transientElement true iff this object must not be serialized
	 * @param weakElement true iff this object is weakly reachable
	 * @return true iff the change in the membership of the set.
	 */
	public boolean add(E o, boolean transientElement, boolean weakElement) {
		allowModification();
		return weakElement ? addWeakElement(o, transientElement) : addStrongElement(o, transientElement);
	}
	
	/**
	 * When map contents are shared between this bag and another.
	 * Implement copy-on-write to actually copy map contents.
	 */
	protected void allowModification() {
		if (shareCount == 0) {
			return;
		}

		// Replaces both maps with fresh copies, so open iterators keep walking the old maps and
		// never see this change.
		copyContentFrom(this);
		// Bumping modCount makes every iterator opened before the copy skip its shareCount
		// decrement on close, since shareCount is reset to zero below.
		modCount += 1;
		shareCount = 0;
	}

	/** 
	 * Copy the content of another bag into this bag.
	 */
	protected void copyContentFrom(AttributedHashBag<E> other) {
		// Both maps are read before the lines below reassign the fields; allowModification passes
		// this bag as other, so reading the fields later would see the new empty maps.
		Map<E, Attributes> otherStrongElements = other.strongElements;
		Map<E, Attributes> otherWeakElements = other.weakElements;
		
		strongElements = otherStrongElements != null ? newStrongMap() : null;
		weakElements = otherWeakElements != null ? newWeakMap() : null;

		if (otherStrongElements != null) {
			Iterator<Map.Entry<E, Attributes>> entries = otherStrongElements.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<E, Attributes> entry = entries.next();
				E key = entry.getKey();
				// The same clone goes into both maps, so the shared-instance rule also holds in
				// the copy.
				Attributes att = (Attributes) entry.getValue().clone();
				strongElements.put(key, att);
				if (att.weakCount > 0) {
					weakElements.put(key, att);
				}
			}
		}

		if (otherWeakElements != null) {
			Iterator<Map.Entry<E, Attributes>> entries = otherWeakElements.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<E, Attributes> entry = entries.next();
				E key = entry.getKey();
				Attributes att = entry.getValue();
				// Entries also present in the strong map were already copied with their shared
				// clone above.
				if (att.strongCount == 0) {
					weakElements.put(key, (Attributes) att.clone());
				}
			}
		}
	}

	/**
	 * Adds a weak object.
	 * @param o the object
	 * @param transientElement true iff this object must not be serialized
	 * @return true iff the change in the membership of the set.
	 */
	protected boolean addWeakElement(E o, boolean transientElement) {
		Attributes att = getAttributes(o);
		if (att != null) {
			// Once any add asks for a serializable element, it stays serializable: add(o, true, w)
			// then add(o, false, w) leaves it non-transient, and so does the reverse order.
			if (att.transientElement) {
				att.transientElement = transientElement;
			}
			// First weak add of an element already held strongly: the existing Attributes is
			// registered in the weak map too.
			if (++att.weakCount == 1) {
				if (weakElements==null) {
					weakElements = newWeakMap();
				}
				weakElements.put(o, att);
			}
			// The element was already present, so membership did not change.
			return false;
		} else {
			att = newAttributes(0, 1, transientElement);
			if (weakElements==null) {
				weakElements = newWeakMap();
			}
			weakElements.put(o, att);
			return true;
		}
	}

	/**
	 * Retrieve attributes for an object in a bag.  
	 * @param o the object
	 * @return the attributes or null if there are none
	 */
	protected Attributes getAttributes(Object o) {
		Attributes att;
		if ((strongElements != null) && ((att = strongElements.get(o)) != null)) {
				return att;
		}
		if ((weakElements != null) && ((att = weakElements.get(o)) != null)) {
			return att;
		}
		return null;
	}
	
	/**
	 * Adds a non-weak, strong object which is not the value of a Reference object.
	 * @param o the object
	 * @param transientElement true iff this object must not be serialized
	 * @return true iff the change in the membership of the set.
	 */
	protected boolean addStrongElement(E o, boolean transientElement) {		
		Attributes att = getAttributes(o);
		if (att != null) {
			if (att.transientElement) {
				att.transientElement = transientElement;
			}
			// First strong add of an element held only weakly: the same Attributes is put in the
			// strong map as well.
			if (++att.strongCount == 1) {
				if (strongElements==null) {
					strongElements = newStrongMap();
				}
				strongElements.put(o, att);
			}
			return false;
		} else {
			att = newAttributes(1, 0, transientElement);
			if (strongElements==null) {
				strongElements = newStrongMap();
			}
			strongElements.put(o, att);
			return true;
		}	
	}
	
	/**
	 * @see java.util.Set#remove(Object)
	 */
	public boolean remove(Object o) {
		// The copy happens even when o is absent.
		allowModification();
		Attributes att = getAttributes(o);
		if (att == null) return false;
		// Strong counts are removed before weak ones; when the strong count reaches zero with weak
		// counts left, the element stays in the weak map only.
		if (att.strongCount>0) {
			if (--att.strongCount==0) {
				strongElements.remove(o);
			}
		} else if (att.weakCount>0) {
			if (--att.weakCount==0) {
				weakElements.remove(o);
			} 
		}
		// True only when the last count of the element was removed.
		if (att.count()==0) {
			return true;
		}
		return false;
	}

	/**
	 * @see java.util.Set#clear()
	 */
	public void clear() {
		// Returning early avoids a needless copy of shared maps.
		if (size()==0) return;
		allowModification();
		if (strongElements!=null) strongElements.clear();
		if (weakElements!=null) weakElements.clear();
	}
	
	/**
	 * @see java.util.Set#contains(Object)
	 */
	public boolean contains(Object o) {
		if ( (strongElements!= null && strongElements.containsKey(o)) ||
				(weakElements!=null && weakElements.containsKey(o)) ) return true;
		return false;
	}

	/**
	 * Not supported.
	 */
	public E get(Object o) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see java.util.Set#size()
	 */
	public int size() {
		int size = strongElements!=null ? strongElements.size() : 0;
		if (weakElements!=null) {
			for (Attributes att : weakElements.values()) {
				if (att.strongCount == 0) size++;
			}
		}
		return size;
	}	

	/**
	 * Keys of the weak map that are not also in the strong map.
	 */
	private Object[] weakOnlyKeys() {
		List<Object> keys = new ArrayList<Object>();
		for (Map.Entry<E, Attributes> entry : weakElements.entrySet()) {
			if (entry.getValue().strongCount == 0) keys.add(entry.getKey());
		}
		return keys.toArray();
	}
	
	/**
	 * @see java.util.Set#isEmpty()
	 */
	public boolean isEmpty() {
		if ( (strongElements!=null && strongElements.size()!=0) ||
				(weakElements!=null && weakElements.size()!=0) ) return false;
		return true;
	}

	/**
	 * @see java.util.Collection#iterator()
	 */
	public Iterator<E> iterator() {
		return newIterator();
	}

	/**
	 * @see com.ibm.pdp.util.containers.AbstractCloneableSet#clone()
	 */
	public Object clone() {
		@SuppressWarnings("unchecked")
		AttributedHashBag<E> other = (AttributedHashBag<E>) defaultClone();
		other.copyContentFrom(this);
		// The clone has fresh maps that no iterator refers to, so it starts unshared.
		other.modCount = 0;
		other.shareCount = 0;
		return other;
	}

	/**
	 * @see com.ibm.pdp.util.CloneEnabled#newInstance()
	 */
	public Object newInstance() {
		return new AttributedHashBag<E>(transientByDefault, weakByDefault);
	}
	
	/**
	 * @see com.ibm.pdp.util.containers.AbstractCloneableSet#equalsSameOrder(Collection)
	 */
	public boolean equalsSameOrder(Collection<?> collection) {
		return (Containers.equalsSameOrder(this, collection));
	}

	/**
	 * @see com.ibm.pdp.util.containers.AbstractCloneableSet#equalsAnyOrder(Collection)
	 */
	public boolean equalsAnyOrder(Collection<?> collection) {
		return (Containers.equalsAnyOrder(this, collection));
	}

	/**
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (! (other instanceof Set<?>))
			return false;
		return equalsAnyOrder((Collection<?>)other);
	}

	/**
	 * @see java.util.Set#toArray()
	 */
	public Object[] toArray() {
		if (weakElements != null && !weakElements.isEmpty()) {
			Object[] weakElems = weakOnlyKeys();
			if (strongElements != null && !strongElements.isEmpty()) {
				int weakLength = weakElems.length;
				int strongLength = strongElements.size();
				Object[] array = new Object[strongLength + weakLength];
				// Strong keys fill the front and weak keys follow: with 3 strong and 2 weak, weak
				// keys land at indices 3 and 4.
				strongElements.keySet().toArray(array);
				System.arraycopy(weakElems, 0, array, strongLength, weakLength);
				return array;
			} else {
				return weakElems;
			}
		} else {
			return strongElements != null ? strongElements.keySet().toArray() : new Object[0];
		}
	}

	/**
	 * @see java.util.Set#toArray(java.lang.Object[])
	 */
	public <T> T[] toArray(T[] a) {
		if (weakElements != null && !weakElements.isEmpty()) {
			Object[] weakElems = weakOnlyKeys();
			int weakLength = weakElems.length;
			int strongLength = strongElements != null ? strongElements.size() : 0;
			int length = weakLength + strongLength;
			if (a.length < length) {
				a = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), length);
			}
			if (strongLength > 0) {
				// Strong keys go first; any null the keySet writes after them at index
				// strongLength is overwritten by the weak keys copied next.
				strongElements.keySet().toArray(a);
			}
			System.arraycopy(weakElems, 0, a, strongLength, weakLength);
			// Null marks the end when the array is longer than the content, as the Collection
			// contract asks.
			if (a.length > length) {
				a[length] = null;
			}
			return a;
		} else {
			return strongElements != null ? strongElements.keySet().toArray(a) : a;
		}
	}

	/**
	 * Utility to fill an array of objects.
	 * @param a the array to be filled with the elements of the bag
	 * @param toIdx the index in the array where to put the first element
	 * @return a filled array <code>(a)</code>
	 */
	public <T> T[] toArray(T[] a, int toIdx) {
		if (weakElements != null && !weakElements.isEmpty()) {
			Object[] weakElems = weakOnlyKeys();
			int weakLength = weakElems.length;
			int strongLength = strongElements != null ? strongElements.size() : 0;
			int length = weakLength + strongLength;
			// With toIdx 2, 3 strong and 1 weak keys, the array needs 6 slots: strong at 2 to 4,
			// weak at 5. No null is written after the last element.
			if (a.length < toIdx + length) {
				a = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), toIdx + length);
			}
			if (strongLength > 0) {
				Iterator<E> iter = strongElements.keySet().iterator(); 
				while (iter.hasNext()) {
					a[toIdx++] = (T)iter.next();
				}
			}
			System.arraycopy(weakElems, 0, a, toIdx, weakLength);
			return a;
		} else {
			int length = strongElements != null ? strongElements.size() : 0;
			// An empty bag returns a unchanged, even if toIdx is past its end.
			if (length == 0) {
				return a;
			} 
			if (toIdx + length > a.length) {
				a = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), toIdx + length);
			}
			Iterator<E> iter = strongElements.keySet().iterator(); 
			while (iter.hasNext()) {
				a[toIdx++] = (T)iter.next();
			}
			return a;
		}
	}

	/**
	 * Subclass redefinition point: return a new map to contain strong references.
	 * @return a new Map
	 */
	protected Map<E, Attributes> newStrongMap() {
		return new HashMap<E, Attributes>();
	}

	/**
	 * Subclass redefinition point: return a new map to contain weak references.
	 * @return a new Map
	 */
	protected Map<E, Attributes> newWeakMap() {
		// Keys here are only weakly held, so a weak-only element may vanish once nothing else
		// references it; an element also in the strong map stays reachable through that map.
		return new WeakHashMap<E, Attributes>();
	}
	
	/**
	 * Subclass redefinition point: return new attributes record.
	 * @param strongCount initial strong count
	 * @param weakCount initial weak count
	 * @param transientElement whether to use transient or persistent serialization
	 * @return a new Attributes
	 */
	protected Attributes newAttributes(int strongCount, int weakCount, boolean transientElement) {
		return new Attributes(strongCount, weakCount, transientElement);
	}

	/**
	 * Subclass redefinition point: return entry iterator capable of removal.
	 * @return a new Map.Entry iterator.
	 */
	protected Iterator<Map.Entry<E, Attributes>> newEntryIterator() {
		return new EntryIter<E>(this);
	}

	/**
	 * Subclass redefinition point: return element iterator capable of removal.
	 * @return a new element iterator.
	 */
	protected Iterator<E> newIterator() {
		// Removal goes through the entry iterator, so it has the copy-on-write behaviour of
		// EntryIter.remove.
		return new ConvertIterator<Map.Entry<E, Attributes>, E>(newEntryIterator()) {
			/**
			 * @see com.ibm.pdp.util.iterators.ConvertIterator#convert(Object)
			 */
			protected E convert(Map.Entry<E, Attributes> entry) {
				return entry.getKey();
			}
		};
	}

	/**
	 * Deserialization of elements.
	 * For inheritance support.
	 */
	protected void readElements(ObjectInputStream s) throws IOException,
			ClassNotFoundException {
		// do nothing
	}

	/**
	 * Deserialization of the elements.
	 */
	private synchronized void readObject(ObjectInputStream s) throws IOException,
			ClassNotFoundException {
	
		// Read in transientByDefault and weakByDefault
		s.defaultReadObject();
	
		E o;
		// Pairs of element and attributes are read until the null written last by writeObject.
		for (o = (E) s.readObject(); o != null; o = (E) s.readObject()) {
			Attributes att = readAttributes(s);
			// An element with both counts goes into both maps with the same Attributes instance,
			// restoring the shared-instance rule.
			if (att.getStrongCount() > 0) {
				if (strongElements==null) {
					strongElements = newStrongMap();
				}
				strongElements.put(o, att);
			}
			if (att.getWeakCount() > 0) {
				if (weakElements==null) {
					weakElements = newWeakMap();
				}
				weakElements.put(o, att);
			}
		}
	}

	/**
	 * Subclass redefinition-point: read attribute record of an element of this bag  
	 * @param s stream to read from
	 * @return an attribute record
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	protected Attributes readAttributes(ObjectInputStream s) throws IOException,
			ClassNotFoundException {
		return (Attributes) s.readObject();
	}

	/**
	 * Serialization of the elements.
	 * For inheritance support.
	 */
	protected void writeElements(ObjectOutputStream s) throws IOException {
		// do nothing
	}

	/**
	 * Serialization of the elements.
	 */
	private synchronized void writeObject(ObjectOutputStream s) throws IOException {
		// Write out transientByDefault flag and any other non-transient
		// fields
		s.defaultWriteObject();

		// Write out all non-transient elements with their attributes, null-terminated
		Iterator<Map.Entry<E, Attributes>> entries = newEntryIterator();
		// The entry iterator yields each element once, and running it to the end releases its
		// share on the bag.
		while (entries.hasNext()) {
			Map.Entry<E, Attributes> e = entries.next();
			Attributes att = e.getValue();
			// Transient elements are left out, so a deserialized bag lacks them.
			if (!att.isTransient()) {
				s.writeObject(e.getKey());
				writeAttributes(att, s);
			}
		}
		s.writeObject(null);
	}

	/**
	 * Subclass redefinition-point: write attribute record of one element of this bag
	 * @param att the attribute record to write
	 * @param s stream to write to
	 * @throws IOException
	 */
	protected void writeAttributes(Attributes att, ObjectOutputStream s) throws IOException {
		s.writeObject(att);
	}

}

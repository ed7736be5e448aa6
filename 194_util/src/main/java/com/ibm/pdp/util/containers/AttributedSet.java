package com.ibm.pdp.util.containers;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A set where elements can have attributes<ul>
 * <li> transient (not serialized)
 * <li> weak (referenced through weak references)
 * </ul>
 * Null cannot be stored in the set.
 * 
 * <p>Elements are compared by identity.
 */
public class AttributedSet <E> extends AbstractSet <E>
implements Serializable, Cloneable
{
	public static final String copyright =
		"Licensed Materials - Property of Example Corp.\n" +
		"5724-T07\n" +
		"(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with Example Corp.";

	private static final long serialVersionUID = -2092434689023561870L;

	/**
	 * Bit flags kept per element in attributes. An element's byte is their OR, so 3 means
	 * transient and weak.
	 */
	private static final int TRANSIENT = 1;
	private static final int WEAK = 2;
	
	protected boolean transientByDefault;
	protected boolean weakByDefault;

	/**
	 * Counts stored slots, including weak references whose referent has been cleared. Those slots
	 * leave the count only when allowModification copies the array.
	 */
	protected transient int size;
	/**
	 * Slot i holds the element itself, or a WeakReference to it when slot i is weak. When
	 * attributes is non-null it runs parallel to this array. When it is null, every slot has the
	 * default attributes.
	 */
	protected transient Object [] array;
	protected transient byte [] attributes;
	/**
	 * Used when creating a clone or an iterator to share internal array.
	 * Each clone and iterator increments it. It is reset when the array is
	 * replaced by a new equivalent one before a modification.
	 */
	protected transient int shareCount;

	public AttributedSet()
	{
		super();
		array = new Object[8];
	}
	
	public AttributedSet(boolean transientByDefault, boolean weakByDefault)
	{
		this();
		this.transientByDefault = transientByDefault;
		this.weakByDefault = weakByDefault;
	}

	/**
	 * Add an element in the container.
	 * If the same element already exists (index is >= 0), then the new element is ignored.
	 */
	@Override
	public boolean add(E o)
	{
		if (o == null) {
			return false;
		}
		int idx = indexOf(o);
		if (idx >= 0) {
			return false; // already in list
		}
		// Here ~idx is always size, so new elements are appended.
		insertAt(~idx, o);
		return true;
	}
	
	/**
	 * Add an element in the container.
	 * If the same element already exists (index is >= 0), then the new element is ignored.
	 */
	public boolean add(E o, boolean transientElement, boolean weakElement)
	{
		if (o == null) {
			return false;
		}
		int idx = indexOf(o);
		if (idx >= 0) {
			// already in list
			// still we update the attributes
			setAttributesAt(idx, transientElement, weakElement);
			return false;
		}
		insertAttributedAt(~idx, o, transientElement, weakElement);
		return true;
	}

	@Override
	public boolean remove(Object o)
	{
		int idx = indexOf(o);
		if (idx < 0) {
			return false;
		}
		removeAt(idx);
		return true;
	}

	@Override
	public boolean contains(Object o)
	{
		if (indexOf(o) >= 0) {
			return true;
		}
		return false;
	}

	@Override
	public void clear()
	{
		size = 0;
		array = new Object[8];
		attributes = null;
		shareCount = 0;
	}

	@Override
	public int size()
	{
		return size;
	}

	@Override
	public Iterator <E> iterator()
	{
		return new Iter();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object clone()
	{
		try {
			AttributedSet <E> other = (AttributedSet <E>) super.clone();
			// The original and the clone now both see a nonzero shareCount. Whichever modifies
			// first copies the shared array and leaves the other untouched.
			shareCount++;
			other.shareCount = 1; // clone will have to copy the array at its next call to add/set/remove
			return other;
		}
		catch (CloneNotSupportedException e) {
			// should never happen
		}
		return null;
	}

	/**
	 * Returns true if the element at the given index is transient.
	 * <p>If the attributes array is not initialized, it returns the default attribute value.
	 * @param idx index of an element in the internal array
	 * @return true if the element at the given index is transient.
	 */
	protected boolean isTransient(int idx)
	{
		if (attributes == null) {
			return transientByDefault;
		}
		if ((attributes[idx] & TRANSIENT) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the element at the given index is weak.
	 * <p>If the attributes array is not initialized, it returns the default attribute value.
	 * @param idx index of an element in the internal array
	 * @return true if the element at the given index is weak.
	 */
	protected boolean isWeak(int idx)
	{
		if (attributes == null) {
			return weakByDefault;
		}
		if ((attributes[idx] & WEAK) != 0) {
			return true;
		}
		return false;
	}
	
	protected int attributes(boolean transientElement, boolean weakElement)
	{
		return (transientElement ? TRANSIENT : 0) | (weakElement ? WEAK : 0);
	}

	/**
	 * Return the index of the given element.
	 * If the element was not found, then returns complement (~) of the position
	 * where the element should be added. This position is always equal to this.size();
	 */
	protected int indexOf(Object o)
	{
		// Null is never stored, so it is always reported missing.
		if (o == null) {
			return ~size;
		}
		for (int i = 0; i < size; i++) {
			Object current = array[i];
			if (current == null) {
				continue;
			}
			if (isWeak(i)) {
				// A cleared reference yields null, which never matches o.
				current = ((Reference <?>) current).get();
			}
			if (current == o) {
				return i;
			}
		}
		return ~size;
	}
	
	/**
	 * If the list is shared between multiple objects (or iterator), then internal
	 * array ({@link #array}) is copied to a new array, that can now be safely modified.
	 * <p>This operation also cleanup unreachable weak references.
	 * Null values are also stripped from the array.
	 */
	protected boolean allowModification()
	{
		return allowModification(size);
	}

	/**
	 * If the list is shared between multiple objects (or iterator), or if the capacity
	 * is too small, then internal array ({@link #array}) is copied to a new array,
	 * that can now be safely modified.
	 * <p>This operation also cleanup unreachable weak references.
	 * Null values are also stripped from the array.
	 */
	protected boolean allowModification(int capacity)
	{
		boolean enoughSpace = array.length >= capacity;
		// Unshared and large enough: the array is modified in place.
		if (shareCount == 0 && enoughSpace) {
			return false;
		}
		// TODO reduce size ?
		
		// if enough space is available, then we simply copy the array,
		// otherwise, we increments the capacity by 12.5% to ensure we will
		// be able to add the corresponding number of elements
		// increasing the size at a fixed percentage is necessary to obtain amortized times
		if (enoughSpace) {
			capacity = array.length;
		}
		else {
			// Growth is about 12.5% plus 4. Size 64 gives 64+8+4=76, and size 0 gives 4.
			int incrementedCapacity = size + (size >> 3) + 4;
			if (incrementedCapacity > capacity) {
				capacity = incrementedCapacity;
			}
		}
		
		// we remove null values and unreachable weak references
		int newSize = 0;
		Object [] newElements = new Object [capacity];
		byte [] newAttributes = attributes != null
			? new byte [capacity]
			: null;
		for (int i = 0; i < size; i++) {
			Object element = array[i];
			// Null slots and cleared weak references are dropped here, so size can shrink during
			// this copy.
			if (element != null && (!isWeak(i) || ((Reference <?>) element).get() != null)) {
				newElements[newSize] = element;
				if (newAttributes != null) {
					newAttributes[newSize] = attributes[i];
				}
				newSize++;
			}
		}
		
		attributes = newAttributes;
		array = newElements;
		size = newSize;
		shareCount = 0;
		return true;
	}
	
	/**
	 * Create and initialize the attributes table, if it does not exist yet.
	 * <p>Iterators keep a reference to the attributes table.
	 */
	protected boolean initializeAttributes()
	{
		if (attributes != null) {
			return false;
		}
		// Sized to array.length so it stays parallel to array. Only the first size entries get
		// defaults; later slots are set as elements are inserted.
		attributes = new byte [array.length];
		byte defaultAttributes = (byte) attributes(transientByDefault, weakByDefault);
		if (defaultAttributes != 0) {
			Arrays.fill(attributes, 0, size, defaultAttributes);
		}
		return true;
	}
	
	/**
	 * Calls {@link #allowModification()} and gives the index of the element at idx afterwards: a copy
	 * drops null slots and cleared weak references, so the element may move, and a negative index
	 * tells that the copy dropped it.
	 */
	protected int allowModificationAt(int idx)
	{
		Object element = array[idx];
		if (element != null && isWeak(idx)) {
			element = ((Reference <?>) element).get();
		}
		return allowModification() ? indexOf(element) : idx;
	}
	
	/**
	 * Modify the attributes of an element already in the set.
	 * @param idx index of the element to modify
	 */
	protected void setAttributesAt(int idx, boolean transientElement, boolean weakElement)
	{
		// Copies first, so an array still shared with a clone or iterator is not changed.
		idx = allowModificationAt(idx);
		if (idx < 0) {
			return;
		}
		initializeAttributes();
		
		int oldAttributes = attributes[idx];
		int newAttributes = attributes(transientElement, weakElement);
		if (newAttributes == oldAttributes) {
			return;
		}
		if ((newAttributes & WEAK) != (oldAttributes & WEAK)) {
			// Unwrapping a cleared reference stores null. Lookups skip such a slot, and the next
			// copy drops it.
			array[idx] = weakElement
				? new WeakReference <Object> (array[idx])
				: ((Reference <?>) array[idx]).get();
		}
		
		attributes[idx] = (byte) newAttributes;
	}

	/**
	 * Insert a new element at the given position
	 */
	protected void insertAt(int idx, Object o)
	{
		if (allowModification(size + 1) && idx > size) {
			idx = size;
		}
		
		// Capacity was ensured above, so shifting right by one stays in bounds.
		System.arraycopy(array, idx, array, idx + 1, this.size - idx);
		array[idx] = weakByDefault
			? new WeakReference <Object> (o)
			: o;
		
		if (attributes != null) {
			System.arraycopy(attributes, idx, attributes, idx + 1, this.size - idx);
			attributes[idx] = (byte) attributes(transientByDefault, weakByDefault);
		}
		
		size++;
	}
	
	/**
	 * Insert a new element at the given position
	 */
	protected void insertAttributedAt(int idx, Object o, boolean transientElement, boolean weakElement)
	{
		if (allowModification(size + 1) && idx > size) {
			idx = size;
		}
		
		System.arraycopy(array, idx, array, idx + 1, this.size - idx);
		array[idx] = weakElement
			? new WeakReference <Object> (o)
			: o;
		
		// Runs before size++, so defaults fill only the slots that existed before. The new slot is
		// set explicitly below.
		initializeAttributes();
		System.arraycopy(attributes, idx, attributes, idx + 1, this.size - idx);
		attributes[idx] = (byte) attributes(transientElement, weakElement);

		size++;
	}

	protected void removeAt(int idx)
	{
		idx = allowModificationAt(idx);
		if (idx < 0) {
			return;
		}
		
		System.arraycopy(array, idx + 1, array, idx, this.size - idx - 1);
		if (attributes != null) {
			System.arraycopy(attributes, idx + 1, attributes, idx, this.size - idx - 1);
		}
		// Clears the vacated last slot so the array no longer keeps that element reachable.
		array[--size] = null;
	}
	
	private synchronized void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		size = in.readInt();
		// Sized exactly to the element count, and the next insertion grows it through
		// allowModification. shareCount starts at 0 because it is transient.
		array = new Object [size];
		for (int i = 0; i < size; i++) {
			array[i] = in.readObject();
		}
		boolean hasAttributes = in.readBoolean();
		if (hasAttributes) {
			attributes = new byte [size];
			for (int i = 0; i < size; i++) {
				byte att = in.readByte();
				// The stream holds referents, not references, so weak slots are wrapped again on
				// reading.
				if ((att & WEAK) != 0) {
					array[i] = new WeakReference <Object> (array[i]);
				}
				attributes[i] = att;
			}
		}
		else {
			if (weakByDefault) {
				for (int i = 0; i < size; i++) {
					array[i] = new WeakReference <Object> (array[i]);
				}
			}
		}
	}
	
	private synchronized void writeObject(ObjectOutputStream out)
		throws IOException
	{
		// Writes the two default flags. Then come the count, the elements, a boolean, and one
		// attribute byte per element when that boolean is true.
		out.defaultWriteObject();
		Object [] serializableElements = new Object [size];
		byte [] serializableAttributes = attributes != null
			? new byte [size]
			: null;
		int count = 0;
		for (int i = 0; i < size; i++) {
			Object element = array[i];
			// Transient elements, cleared weak references and non-Serializable elements are left
			// out, so count can be smaller than size.
			if (element != null && !isTransient(i)) {
				if (isWeak(i)) {
					element = ((Reference <?>) element).get();
				}
				if (element instanceof Serializable) {
					serializableElements[count] = element;
					if (serializableAttributes != null) {
						serializableAttributes[count] = attributes[i];
					}
					count++;
				}
			}
		}
		out.writeInt(count);
		for (int i = 0; i < count; i++) {
			out.writeObject(serializableElements[i]);
		}
		boolean hasAttributes = serializableAttributes != null;
		out.writeBoolean(hasAttributes);
		if (hasAttributes) {
			for (int i = 0; i < count; i++) {
				out.writeByte(serializableAttributes[i]);
			}
		}
	}

	protected class Iter implements Iterator <E>
	{
		protected int initialSize;
		protected Object [] initialElements;
		protected byte [] initialAttributes;
		protected int idx;
		protected E current;
		protected E nextOne;

		public Iter()
		{
			// Registering the share makes the set's next change copy the array first. The iterator
			// keeps walking its snapshot, unaffected by later additions or removals.
			shareCount++;
			initialSize = AttributedSet.this.size;
			initialElements = AttributedSet.this.array;
			initialAttributes = AttributedSet.this.attributes;
		}

		@Override
		public boolean hasNext()
		{
			// nextOne holds a strong reference, so an element reported by hasNext cannot be
			// collected before next returns it.
			if (nextOne != null) {
				return true;
			}
			nextOne = findNext();
			if (nextOne != null) {
				return true;
			}
			return false;
		}

		@Override
		public E next()
		{
			if (nextOne != null) {
				current = nextOne;
				nextOne = null;
			}
			else {
				current = findNext();
			}
			if (current == null) {
				throw new NoSuchElementException("AttributedSet.Iter.next()");
			}
			return current;
		}

		@Override
		public void remove()
		{
			if (current == null) {
				throw new NoSuchElementException("AttributedSet.Iter.remove()");
			}
			// Removes by identity from the set itself, not from the snapshot being iterated.
			AttributedSet.this.remove(current);
			current = null;
		}

		/**
		 * Find the next element in the AttributedSet, skipping cleared weak references.
		 */
		@SuppressWarnings("unchecked")
		protected E findNext()
		{
			while (idx < initialSize) {
				Object element = initialElements[idx++];
				if (AttributedSet.this.array == null) {
					// the set has no backing array: skip the remaining elements
					continue;
				}
				
				boolean weak = initialAttributes == null
					? AttributedSet.this.weakByDefault
					: (initialAttributes[this.idx - 1] & WEAK) != 0;
				if (weak) {
					element = ((Reference<Object>) element).get();
				}
				if (element != null) {
					return (E) element;
				}
			}
			// release the share on the array if it is still the current one
			synchronized (AttributedSet.this) {
				// If the set has since replaced its array, shareCount was reset then and must not
				// be decremented again.
				if (AttributedSet.this.array == initialElements) {
					AttributedSet.this.shareCount--;
				}
			}
			// Calling hasNext() after the iterator has ended is still ok
			// GC cleanup:
			initialElements = null;
			initialAttributes = null;
			return null;
		}
	}

}

package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * A minimal {@link CloneableCollection} that provides cloning, serialization and Object
 * implementations on top of iterator().<p>
 *
 * <B>Subclassing: </B>
 * The remaining methods to be defined are:
 * <ul>
 * <li>iterator()</li>
 * <li>size()</li>
 * <li>add()</li>
 * </ul><p>
 *
 * Additionally, some of the implementations that rely on iterator() may not be very efficient. It is
 * worthwhile reimplementing some of the implementation methods to work more effectively in some cases
 * especially <code>remove()</code>
 */
public abstract class AbstractCloneableCollection<E> implements CloneableCollection<E>, Serializable {

	private static final long serialVersionUID = 7491123586019120340L;

	/**
	 * The stored element is passed as left, so its own equals() (or an overriding sameElements)
	 * decides the match; o itself may be null.
	 */
	public boolean contains(Object o) {
		for (Iterator<?> i = iterator(); i.hasNext();) {
			if (sameElements(i.next(), o)) return true;
		}

		return false;
	}

	@SuppressWarnings("unchecked")
	public E get(Object prototypeElement) {
		for (Object element : this) {
			if (sameElements(element, prototypeElement)) {
				return (E) element;
			}
		}
		return null;
	}

	public boolean containsAll(Collection<?> c) {
		// An empty c gives true.
		for (Iterator<?> i = c.iterator(); i.hasNext();) {
			if (!contains(i.next())) return false;
		}
		return true;
	}

	/**
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		if (size() == 0) return true;
		return false;
	}

	/**
	 * Adds every element even after one reports a change; true if at least one add changed the
	 * collection.
	 */
	public boolean addAll(Collection<? extends E> c) {
		boolean modified = false;
		for (Iterator<? extends E> i = c.iterator(); i.hasNext();) {
			modified |= add(i.next());
		}

		return modified;
	}

	/**
	 * Only the first matching element is removed.
	 */
	public boolean remove(Object o) {
		for (Iterator<E> i = iterator(); i.hasNext();) {
			if (sameElements(i.next(), o)) {
				i.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * Remove all elements
	 */
	public void clear() {
		// Routed through the protected removeAll() so a subclass that overrides it also gets a
		// fast clear().
		removeAll();
	}

	/**
	 * Remove the specified elements
	 */
	public boolean removeAll(Collection<?> c) {
		boolean modified = false;
		// Iterates over whichever side is smaller. For example, 1000 elements here and 3 in c
		// means repeated remove() calls for each of the 3 instead of 1000 contains() calls on c.
		if (size() > c.size()) {
			for (Iterator<?> i = c.iterator(); i.hasNext();) {
				Object o = i.next();
				while (remove(o)) {
					modified = true;
				}
			}
		}
		else {
			for (Iterator<E> i = iterator(); i.hasNext();) {
				if (c.contains(i.next())) {
					i.remove();
					modified = true;
				}
			}
		}

		return modified;
	}

	/**
	 * Remove any unspecified elements
	 */
	public boolean retainAll(Collection<?> c) {
		// An empty c retains nothing, so everything is dropped through the bulk removeAll().
		if (c.isEmpty()) return removeAll();
		boolean modified = false;
		for (Iterator<E> i = iterator(); i.hasNext();) {
			if (!c.contains(i.next())) {
				i.remove();
				modified = true;
			}
		}
		return modified;
	}

	/**
	 * allow subclasses to efficiently remove all elements
	 */
	protected boolean removeAll() {
		// Returns true exactly when the collection held at least one element.
		boolean modified = false;
		for (Iterator<E> i = iterator(); i.hasNext();) {
			i.next();
			i.remove();
			modified = true;
		}
		return modified;
	}

	/**
	 * @see java.util.Collection#toArray()
	 */
	public Object[] toArray() {
		// Copies exactly size() elements, so the iterator must yield at least that many.
		int sz = size();
		Object[] a = new Object[sz];

		// Copy elements up to initial size
		Iterator<?> i = iterator();
		for (int j = 0; j < sz; j++)
			a[j] = i.next();
		return a;
	}

	/**
	 * @see java.util.Collection#toArray(java.lang.Object[])
	 */
	public <T> T[] toArray(T[] a) {
		int sz = size();
		// A short array is replaced by a new one of the same component type. A longer one gets
		// null just after the last element, as Collection.toArray requires. For example, size 2
		// and length 5 sets a[2] to null and leaves a[3] and a[4] untouched.
		if (a.length < sz) a = (T[]) Array.newInstance(a.getClass().getComponentType(), sz);
		else if (a.length > sz) a[sz] = null;

		// Copy elements up to initial size
		Iterator<E> i = iterator();
		for (int j = 0; j < sz; j++)
			a[j] = (T) i.next();
		return a;
	}

	/**
	 * Copy the contents of this collection
	 *
	 * @param a The array into which to copy the collection
	 * @param fromIdx The starting index into <code>a</code>
	 */
	public <T> T[] toArray(T[] a, int fromIdx) {
		// Elements are placed after the first fromIdx slots. For example, fromIdx 2, size 3 and
		// length 4 produce a new array of length 5 that keeps a[0..1] and takes the elements at
		// 2..4.
		int len = fromIdx + size();
		if (a.length < len) {
			Object[] newA = (Object[]) Array.newInstance(a.getClass().getComponentType(), len);
			System.arraycopy(a, 0, newA, 0, fromIdx);
			a = (T[]) newA;
		}

		Iterator<E> passIt = iterator();
		while (fromIdx < len) {
			a[fromIdx++] = (T) passIt.next();
		}

		return a;
	}

	public boolean equalsAnyOrder(Collection<?> collection) {
		if (collection == this) return true;
		// Equal sizes plus containment in one direction; a null argument is never equal.
		if (collection == null || collection.size() != size() || !containsAll(collection)) return false;

		return true;
	}

	public int hashCodeAnyOrder() {
		// A plain sum does not depend on order, and overflow wraps silently.
		int code = 0;
		for (Iterator<E> i = iterator(); i.hasNext();) {
			code += elementHashCode(i.next());
		}

		return code;
	}

	public boolean equalsSameOrder(Collection<?> collection) {
		if (collection == this) return true;
		if (collection != null && collection.size() == size()) {
			Iterator<E> thisIter = iterator();
			Iterator<?> otherIter = collection.iterator();
			while (thisIter.hasNext()) {
				if (!otherIter.hasNext() || !sameElements(thisIter.next(), otherIter.next())) return false;
			}

			if (otherIter.hasNext()) return false;

			return true;
		}

		return false;
	}

	public int hashCodeSameOrder() {
		// Same formula as List.hashCode. For example, element hashes 2 then 3 give (31*1+2)*31+3 =
		// 1026.
		int code = 1;
		for (Iterator<E> i = iterator(); i.hasNext();) {
			code = 31 * code + elementHashCode(i.next());
		}

		return code;
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@SuppressWarnings("unchecked")
	public Object clone() {
		// The shallow copy shares any storage fields with this one. copyElementsFrom clears the
		// copy before iterating this, so a subclass with its own storage must give the copy fresh
		// storage in defaultClone.
		AbstractCloneableCollection<E> other = (AbstractCloneableCollection<E>) defaultClone();
		other.copyElementsFrom(this);
		return other;
	}

	/**
	 * Clear this collection and add all the elements in <oode>other</code> (via iterator)
	 *
	 * @param other The source collection to copy
	 */
	protected void copyElementsFrom(Collection<? extends E> other) {
		// Cleared first so that the result holds exactly the elements of other.
		clear();
		for (Iterator<? extends E> e = other.iterator(); e.hasNext();) {
			add(e.next());
		}
	}

	/**
	 * Use the default implementation of {@link Object#clone() Object.clone()} to produce and instance
	 * of this object. It should copy everything except the elements and is only intended for use in
	 * constructing clones. <p>
	 *
	 * Usually invoked as follows
	 * <code>
	 * <pre>
	 * public Object clone() {
	 * 	MyCollection clonedCollection = (MyCollection) super.clone();
	 *
	 * 	// copy anything that is instance specific in MyCollection--anything
	 * 	// non-static not defined/copied in super.clone()
	 *
	 * 	return clonedCollection;
	 * }
	 * </pre>
	 * </code>
	 *
	 */
	protected Object defaultClone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) // impossible since we do
		// implement it
		{
			return null;
		}
	}

	/**
	 * @return A new empty instance of this object
	 */
	public Object newInstance() {
		try {
			// Requires an accessible no-argument constructor; any reflection failure is passed to
			// Util.rethrow.
			return getClass().newInstance();
		}
		catch (Exception e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append('[');
		Iterator<E> i = iterator();
		// Produces "[a, b, c]"; String.valueOf prints null elements as "null".
		if (i.hasNext()) buf.append(String.valueOf(i.next()));
		while (i.hasNext()) {
			buf.append(", ").append(String.valueOf(i.next()));
		}
		buf.append(']');
		return buf.toString();
	}

	/**
	 * @see java.io.Serializable
	 */
	private synchronized void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		// The stream holds each element in turn, then a null end marker written by writeElements;
		// both sides must keep this format.
		readElements(s);
	}

	/**
	 * Read the elements of the stream from s and add them to this collection. The default implementation
	 * continues until {@link #readElement readElement} returns null and then assumes completion.
	 *
	 * @param s The stream from which to read
	 *
	 * @throws ClassNotFoundException
	 */
	protected void readElements(ObjectInputStream s) throws IOException, ClassNotFoundException {
		for (;;) {
			E element = (E) readElement(s);
			// A null read is taken as the end marker, so a null element in the written sequence
			// would end reading early.
			if (element == null) {
				return;
			}
			add(element);
		}
	}

	/**
	 * Extension point for the serialization process. Delegates to <code>s.readObject()</code> by default.
	 *
	 * @param s The stream from which to read (or clients can implement a different readout mechanism)
	 *
	 * @return An element read from the stream or null if the stream is exhausted
	 *
	 * @throws ClassNotFoundException
	 */
	protected Object readElement(ObjectInputStream s) throws IOException, ClassNotFoundException {
		return s.readObject();
	}

	/**
	 * @see java.io.Serializable
	 */
	private synchronized void writeObject(ObjectOutputStream s) throws IOException {
		writeElements(s);
	}

	/**
	 * Write the elements of the collection to the stream s. The could be called at any time during
	 * serialization and is not limited to the writing of this object. (In fact, many collections may
	 * wish to prefix this serialization process with something.). If clients' specific implementations of
	 * collections need to prepend data to the stream before serializing the elements, they can override
	 * the writeObject() method and in it issue the pre-serialization work and call this method.
	 *
	 * @param s The stream to which to write
	 */
	protected void writeElements(ObjectOutputStream s) throws IOException {
		for (Iterator<E> i = iterator(); i.hasNext();) {
			writeElement(i.next(), s);
		}

		// End marker that readElements relies on to stop.
		s.writeObject(null); // close stream
	}

	/**
	 * Extension point for the serialization process. Delegates to <code>s.writeObject()</code> by
	 * default.
	 *
	 * @param element The element to write to the stream
	 * @param s The stream to which to write the element
	 */
	protected void writeElement(Object element, ObjectOutputStream s) throws IOException {
		s.writeObject(element);
	}

	/**
	 * Answer whether left and right are the same elements. Default implementation uses
	 * <code>left.equals(right)</code>
	 *
	 * @param left The first element
	 * @param right The second element
	 *
	 * @return true if they are the same
	 */
	protected boolean sameElements(Object left, Object right) {
		// Subclasses may override this to change element equality; elementHashCode must then agree
		// with it.
		return left.equals(right);
	}

	/**
	 * Answer the hash code for this element. The default implementation invokes
	 * <code>element.hashCode()</code>
	 *
	 * @param element The object for which the hash code is required
	 *
	 * @return The hash code
	 */
	protected int elementHashCode(Object element) {
		// Must stay consistent with sameElements, or the hashCode*Order results will disagree with
		// the equals*Order results.
		return element.hashCode();
	}

}

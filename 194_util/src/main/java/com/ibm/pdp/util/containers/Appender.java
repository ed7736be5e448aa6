package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.ObjectArrays;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Container used to append sequentially new elements <br>
 * The appender is optimized to possess a small memory footprint, and algorithms propose different strategies to
 * complete with good performances on various map sizes<br>
 * The iterators returned by this container provide the possibility to follow the elements when new elements are
 * appended at the end and to follow the elements when elements are removed from the beginning.
 * 
 * @param <T> The type of elements to append
 */
public class Appender<T> implements Iterable<T> {
	/** Number of element in the appender */
	protected int count;

	/** Index in <code>firstArray</code> that gives the first element of the appender */
	protected int firstIdx;

	/** Index in <code>lastArray</code> that provides the position for next append */
	protected int lastIdx;

	/**
	 * First array if the appender; the first element in the appender is <code>firstArray[firstIdx]</code>, or slot 1 of
	 * the next array when <code>firstIdx</code> equals the array length
	 */
	protected Object[] firstArray;

	/** Last array if the appender; the next position for the next append is always <code>lastArray[lastIdx]</code> */
	protected Object[] lastArray;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// array layout :
	// [next][data1][data2]...
	// - next - holds the reference to the next array (null while the array is the last one)
	// - data1, data2, ... - the elements, starting at index 1

	/**
	 * Constructor
	 */
	public Appender() {
		// Until an array is allocated, lastIdx stays 0 and firstArray stays null. Data slots
		// always start at 1 because slot 0 of every array holds the link to the next array, so
		// lastIdx == 0 can only mean that no array exists yet.
		lastArray = ObjectArrays.EMPTY_ARRAY;
	}

	/**
	 * Constructor; if supplemental appends are known to be similar in length to initial appends, invoke the method with
	 * the length of initial appends
	 * 
	 * @param initialCapacity
	 *            the capacity to add right from creation of the appender
	 */
	public Appender(int initialCapacity) {
		if (initialCapacity > 0) {
			// Because + binds tighter than &, the length is (initialCapacity + 2) & ~1. That gives
			// the link slot plus at least initialCapacity data slots, rounded down to an even
			// length. For example, 5 gives 6 and 4 gives 6.
			firstArray = lastArray = newArray(initialCapacity + 2 & ~1);
			// An empty appender that has an array has firstIdx == lastIdx == 1 in that same array.
			firstIdx = 1;
			lastIdx = 1;
		} else {
			lastArray = ObjectArrays.EMPTY_ARRAY;
		}
	}

	/**
	 * @return true if the collection is empty
	 */
	public boolean isEmpty() {
		if (count == 0) {
			return true;
		}
		return false;
	}

	/**
	 * @return The number of element in the collection
	 */
	public int size() {
		return count;
	}

	/**
	 * Return the first element in the list
	 * 
	 * @return The first element in the list
	 */
	public T first() {
		if (count == 0) {
			throw new NoSuchElementException("No First element (empty container)");
		}
		skipUsedFirstArray();
		return (T) firstArray[firstIdx];
	}

	/**
	 * Return the last element in the list
	 * 
	 * @return The last element in the list
	 */
	public T last() {
		if (count == 0) {
			throw new NoSuchElementException("No Last element (empty container)");
		}
		// lastIdx is the next free slot, so the last element sits just before it.
		return (T) lastArray[lastIdx - 1];
	}

	/**
	 * Append a new element at the end of this appender
	 * 
	 * @param element
	 *            new element
	 */
	public void append(T element) {
		// Fast path: the current array still has a free slot.
		if (lastIdx < lastArray.length) {
			lastArray[lastIdx++] = element;
			count++;
		} else if (lastIdx == 0) {
			// first append on appender, create initial array and add the element
			firstArray = lastArray = newArray(8);
			// Length 8 gives the link slot plus 7 data slots, and the first element goes to slot
			// 1.
			firstIdx = 1;
			lastArray[1] = element;
			lastIdx = 2;
			count = 1;
		} else {
			// The current array is full. The next one is sized from the count before this append.
			// It is linked through slot 0 of the full array before lastArray is switched, because
			// removeFirst and every iterator reach the next array only through that link.
			int newLength = nextArrayLength();
			Object[] newArray = newArray(newLength);
			lastArray[0] = newArray;
			newArray[1] = element;
			lastIdx = 2;
			lastArray = newArray;
			count++;
		}
	}

	/**
	 * Append the elements <code>elements</code>. The elements are added once. It is useful after a copy that is
	 * followed the creation of more elements.<br>
	 * 
	 * @param elements
	 *            n elements to add
	 */
	public void appendAll(T[] elements) {
		int toCopy = elements.length;
		int availableSpace = lastArray.length - lastIdx;
		// The whole batch fits in the free slots of the current array.
		if (toCopy <= availableSpace) {
			// certainly the common case ...
			System.arraycopy(elements, 0, lastArray, lastIdx, toCopy);
			lastIdx += toCopy;
			count += toCopy;
		} else if (lastIdx == 0) {
			// is it really common !?!
			firstArray = lastArray = newArray(toCopy + 8 & ~1);
			// The array allocated just above has length (toCopy + 8) & ~1, enough for the link
			// slot, the elements and a few spare slots. For example, 5 elements give 12.
			firstIdx = 1;
			System.arraycopy(elements, 0, lastArray, 1, toCopy);
			lastIdx = toCopy + 1;
			count = toCopy;
		} else {
			// nextArrayLength reads count, so it is called before count is increased and the
			// growth is based on the size before this call.
			int newLength = nextArrayLength();
			count += toCopy;

			// complete the last array (if necessary) and create a new one
			if (availableSpace > 0) {
				// The tail of the current array is filled first, and the remaining elements start
				// at source offset availableSpace.
				System.arraycopy(elements, 0, lastArray, lastIdx, availableSpace);
				toCopy -= availableSpace;
			}
			// A remainder that does not fit the normal growth gets (toCopy + 12) & ~1 slots instead. For
			// example, 100 remaining elements give 112.
			if (newLength <= toCopy) {
				// this append exceed normal next array size : add a specific capacity
				newLength = toCopy + 12 & ~1;
			}
			Object[] newArray = newArray(newLength);
			// The link is written into the old array before lastArray moves to the new one.
			lastArray[0] = newArray;
			System.arraycopy(elements, availableSpace, newArray, 1, toCopy);
			lastIdx = 1 + toCopy;
			lastArray = newArray;
		}
	}

	/**
	 * Append the elements <code>elements</code>. The elements are added once. It is useful after a copy that is
	 * followed the creation of more elements.<br>
	 * 
	 * @param elements
	 *            n elements to add
	 * @param beginIdx
	 *            index to start the copy
	 * @param endIdx
	 *            limit of elements to copy
	 */
	public void appendAll(T[] elements, int beginIdx, int endIdx) {
		// endIdx is exclusive, so toCopy is the number of elements starting at beginIdx.
		int toCopy = endIdx - beginIdx;
		int availableSpace = lastArray.length - lastIdx;
		if (toCopy <= availableSpace) {
			// certainly the common case ...
			System.arraycopy(elements, beginIdx, lastArray, lastIdx, toCopy);
			lastIdx += toCopy;
			count += toCopy;
		} else if (lastIdx == 0) {
			// is it really common !?!
			firstArray = lastArray = newArray(toCopy + 8 & ~1);
			firstIdx = 1;
			System.arraycopy(elements, beginIdx, lastArray, 1, toCopy);
			lastIdx = toCopy + 1;
			count = toCopy;
		} else {
			int newLength = nextArrayLength();
			count += toCopy;

			// complete the last array (if necessary) and create a new one
			if (availableSpace > 0) {
				System.arraycopy(elements, beginIdx, lastArray, lastIdx, availableSpace);
				toCopy -= availableSpace;
			}
			if (newLength <= toCopy) {
				// this append exceed normal next array size : add a specific capacity
				newLength = toCopy + 12 & ~1;
			}
			Object[] newArray = newArray(newLength);
			lastArray[0] = newArray;
			// The source offset is beginIdx plus the part already placed in the old array.
			System.arraycopy(elements, beginIdx + availableSpace, newArray, 1, toCopy);
			lastIdx = 1 + toCopy;
			lastArray = newArray;
		}
	}

	/**
	 * Append all elements in <code>elements</code> to this appender
	 * 
	 * @param elements
	 *            the elements to append
	 */
	public void appendAll(Collection<T> elements) {
		// count is taken from size(), so the iterator must return exactly size() elements or count
		// will no longer match the stored elements.
		int toCopy = elements.size();
		int availableSpace = lastArray.length - lastIdx;
		Iterator<T> iterator = elements.iterator();
		if (toCopy <= availableSpace) {
			// certainly the common case ...
			while (iterator.hasNext()) {
				lastArray[lastIdx++] = iterator.next();
			}
			count += toCopy;
		} else if (lastIdx == 0) {
			// is it really common !?!
			firstArray = lastArray = newArray(toCopy + 11 & ~1);
			// The array allocated just above has length (toCopy + 11) & ~1. For example, 5
			// elements give 16.
			firstIdx = 1;
			lastIdx = 1;
			while (iterator.hasNext()) {
				lastArray[lastIdx++] = iterator.next();
			}
			count = toCopy;
		} else {
			int newLength = nextArrayLength();
			count += toCopy;

			// complete the last array (if necessary) and create a new one
			while (lastIdx < lastArray.length) {
				// toCopy > availableSpace here, so the iterator has enough elements to fill the
				// rest of the current array.
				lastArray[lastIdx++] = iterator.next();
			}
			toCopy -= availableSpace;
			if (newLength <= toCopy) {
				// this append exceed normal next array size : add a specific capacity
				newLength = toCopy + 12 & ~1;
			}
			Object[] newArray = newArray(newLength);
			lastArray[0] = newArray;
			lastIdx = 1;
			while (iterator.hasNext()) {
				newArray[lastIdx++] = iterator.next();
			}
			lastArray = newArray;
		}
	}

	/**
	 * @return The next array length
	 */
	protected int nextArrayLength() {
		// Because + binds tighter than &, this is (11 + count / 2) & ~1: about half the current
		// size plus a margin, always even, and fixed at 4096 once count reaches 8192. For example,
		// count 7 gives 14, count 100 gives 60, count 8190 gives 4106, and count 8192 gives 4096.
		return count < 8192 ? 11 + (count >> 1) & ~1
				: 4096;
	}

	/**
	 * Create a new array with a given length
	 * 
	 * @param length
	 *            the length
	 * @return A new array
	 */
	protected Object[] newArray(int length) {
		return new Object[length];
	}

	/**
	 * Create the first array when none exists yet
	 */
	private void allocateFirstArray() {
		if (lastIdx == 0) {
			firstArray = lastArray = newArray(8);
			firstIdx = 1;
			lastIdx = 1;
		}
	}

	/**
	 * Move to the next array when the first array is used up and a next array exists
	 */
	private void skipUsedFirstArray() {
		if (firstIdx == firstArray.length && firstArray[0] != null) {
			firstArray = (Object[]) firstArray[0];
			firstIdx = 1;
		}
	}

	/**
	 * Copy the content of the appender to the destination array
	 * 
	 * @param toArray
	 *            The destination array
	 */
	public void copyTo(T[] toArray) {
		copyToArray(toArray, 0);
	}

	/**
	 * Copy the content of the appender to the destination array
	 * 
	 * @param toArray
	 *            the destination array
	 * @param toIdx
	 *            the index in the destination array where to start copy at
	 */
	public void copyTo(T[] toArray, int toIdx) {
		copyToArray(toArray, toIdx);
	}

	/**
	 * Copy the content of the array in the destination array
	 * 
	 * @param toArray
	 *            destination
	 * @param toIdx
	 *            copy start index in <code>toArray</code>
	 */
	protected final void copyToArray(T[] toArray, int toIdx) {
		// toArray must have room for count elements starting at toIdx. An empty appender returns
		// before firstArray is read, since it may not exist yet.
		if (count == 0) return;

		if (firstArray == lastArray) {
			// optimized case : single array, direct copy (frequent case)
			System.arraycopy(firstArray, firstIdx, toArray, toIdx, count);
		} else {
			// first array
			int toCopy = firstArray.length - firstIdx;
			// A later array is only created once the current one is full, so the first array holds
			// data from firstIdx up to its end.
			System.arraycopy(firstArray, firstIdx, toArray, toIdx, toCopy);
			toIdx += toCopy;
			// copy all n arrays data
			Object[] array = (Object[]) firstArray[0];
			// Middle arrays are full, so every slot except the link is copied. The last array
			// holds data only in slots 1 to lastIdx - 1, which are copied after the loop.
			while (array != lastArray) {
				toCopy = array.length - 1;
				System.arraycopy(array, 1, toArray, toIdx, toCopy);
				toIdx += toCopy;
				array = (Object[]) array[0];
			}
			// last array
			System.arraycopy(lastArray, 1, toArray, toIdx, lastIdx - 1);
		}
	}

	/**
	 * Remove the first element in the appender
	 * 
	 * @return The removed value
	 */
	public T removeFirst() {
		if (count == 0) {
			throw new IllegalStateException("Nothing to remove");
		}
		skipUsedFirstArray();
		T toReturn = (T) firstArray[firstIdx];
		// Once the first array is used up and a next array exists, the next array is reached
		// through the link slot, and its data starts at slot 1. The slot of a removed element is
		// left as it is.
		firstIdx++;
		skipUsedFirstArray();
		count--;
		return toReturn;
	}

	/**
	 * @return an iterator over all CURRENT elements of this appender
	 */
	public Iterator<T> iterator() {
		if (count == 0) {
			return Iterators.emptyIterator();
		}
		// The iterator counts down from the current count, so elements appended later are not
		// returned and removals are not noticed.
		return new Iter<T>(count, firstIdx, firstArray);
	}

	/**
	 * @return an iterator over all CURRENT elements of this appender that automatically follows all new elements added
	 *         at the end of this appender
	 */
	public Iterator<T> appendFollower() {
		allocateFirstArray();
		// The end test uses the appender's live lastArray and lastIdx, so elements appended later
		// are returned.
		return new AppendFollower<T>(this, firstIdx, firstArray);
	}

	/**
	 * @return an iterator over all CURRENT elements of this appender that automatically skips all the elements removed
	 *         from the beginning of this appender
	 */
	public Iterator<T> removeFollower() {
		allocateFirstArray();
		// The stop position is captured here, so elements appended later are not returned.
		return new RemoveFollower<T>(this, firstIdx, firstArray, lastIdx, lastArray);
	}

	/**
	 * @return an iterator over all CURRENT elements of this appender that automatically follows all new elements added
	 *         at the end of this appender and that automatically skips all the elements removed from the beginning of
	 *         this appender
	 *         <p>
	 *         This iterator can be seen as a reader following a stream that is feed by the appender.
	 */
	public Iterator<T> follower() {
		allocateFirstArray();
		return new Follower<T>(this, firstIdx, firstArray);
	}

	/**
	 * Iterator that checks its end against the live appender and skips elements removed from the
	 * front since its last call.
	 */
	private static class Follower<T> implements Iterator<T> {
		/** The appender to follow */
		protected Appender<T> appender;

		/** Last known first reference in the appender; used to follow remove in the appender */
		protected Object[] lastKnownFirstArray;

		/** Index in <code>array</code> that provides the next element for this iterator */
		protected int idx;

		/**
		 * Array containing the next element to return on next(); the next element is located at the following index :
		 * <code>array[idx]</code>
		 */
		protected Object[] array;

		public Follower(Appender<T> appenderToFollow, int startIdx, Object[] firstArray) {
			appender = appenderToFollow;
			lastKnownFirstArray = firstArray;
			idx = startIdx;
			array = firstArray;
		}

		/**
		 * Test if a new element is present
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			// Removals are applied before the end test, so a removed position is never compared or
			// returned.
			skipRemoved();
			if (array == appender.lastArray && idx == appender.lastIdx) {
				return false;
			}
			return true;
		}

		/**
		 * @return The next element
		 * @see java.util.Iterator#next()
		 */
		public T next() {
			if (!hasNext()) throw new NoSuchElementException();

			// idx equals array.length once the array is used up. The next element is then slot 1
			// of the linked array, and idx continues at 2.
			if (idx < array.length)
				return (T) array[idx++];

			array = (Object[]) array[0];
			idx = 2;
			return (T) array[1];
		}

		/**
		 * Remove() is not meaningful, remove all elements of the appender via the appender
		 * 
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			throw new UnsupportedOperationException();
		}

		/**
		 * Adjust this iterator after element removal performed by the appender
		 */
		protected void skipRemoved() {
			// lastKnownFirstArray walks the links up to the appender's current first array. If it
			// meets the iterator's own array on the way, that array was dropped entirely and the
			// iterator jumps to the appender's first element. If not, the iterator's array is at
			// or after the new first array.
			while (lastKnownFirstArray != appender.firstArray) {
				// Appender.firstArray has changed, (some) elements have been removed
				if (lastKnownFirstArray == array) {
					// all elements in the array until lastKnownFirstArray have been removed since current element
					// skip all arrays, until the array that starts with appender.firstArray
					do {
						lastKnownFirstArray = (Object[]) lastKnownFirstArray[0];
					} while (lastKnownFirstArray != appender.firstArray);
					// set iterator on array start
					array = lastKnownFirstArray;
					idx = appender.firstIdx;
					// exit the loop
					return;
				}
				// skip arrays that are before array of current element
				lastKnownFirstArray = (Object[]) lastKnownFirstArray[0];
				// maybe new lastKnownFirstArray==appender.firstArray
				// => in the loop detect that array is before appender.firstArray
				// => in the next loop, detect case (lastKnownFirstArray==appender.firstArray)
			}

			// this case where lastKnownFirstArray==appender.firstArray
			if (lastKnownFirstArray == array && idx < appender.firstIdx) {
				// the only elements removed are in the current array before the current index
				// set iterator on first current element
				idx = appender.firstIdx;
			}

			// else => no element removed
			return;
		}
	}

	/**
	 * Iterator over the number of elements present at creation. It never looks at the appender
	 * again.
	 */
	private static class Iter<T> implements Iterator<T> {
		/** Number of elements left to return */
		protected int count;

		/**
		 * Array containing the next element to return on next(); the next element is located at the following index :
		 * <code>array[idx]</code>
		 */
		protected Object[] array;

		/** Index in <code>array</code> that provides the next element for this iterator */
		protected int idx;

		public Iter(int nbOfElements, int startIdx, Object[] first) {
			count = nbOfElements;
			idx = startIdx;
			array = first;
		}

		/**
		 * Test if a new element is present
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			if (count > 0) return true;

			return false;
		}

		/**
		 * @return The next element
		 * @see java.util.Iterator#next()
		 */
		public T next() {
			if (count <= 0) throw new NoSuchElementException();

			count--;
			// Same hop as in Follower: after the end of an array, slot 1 of the linked array comes
			// next.
			if (idx < array.length)
				return (T) array[idx++];

			array = (Object[]) array[0];
			idx = 2;
			return (T) array[1];
		}

		/**
		 * Remove() is not meaningful, remove all elements of the appender via the appender
		 * 
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Iterator that sees later appends but does not account for removals from the front.
	 */
	private static class AppendFollower<T> implements Iterator<T> {
		/** The appender to follow */
		protected Appender<T> appender;

		/**
		 * Index in <code>array</code> that provides the next element for this iterator
		 * <p>
		 * It is initialized on creation with <code>appender.firstIdx</code>
		 */
		protected int idx;

		/**
		 * Array containing the next element to return on next(); the next element is located at the following index :
		 * <code>array[idx]</code>
		 */
		protected Object[] array;

		public AppendFollower(Appender<T> appenderToFollow, int startIdx, Object[] firstArray) {
			appender = appenderToFollow;
			idx = startIdx;
			array = firstArray;
		}

		/**
		 * Test if a new element is present
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			// When the current array is full and a new one has been appended, lastArray differs,
			// so this returns true and next() follows the link.
			if (array == appender.lastArray && idx == appender.lastIdx) return false;

			return true;
		}

		/**
		 * @return The next element
		 * @see java.util.Iterator#next()
		 */
		public T next() {
			if (!hasNext()) throw new NoSuchElementException();

			if (idx < array.length)
				return (T) array[idx++];

			array = (Object[]) array[0];
			idx = 2;
			return (T) array[1];
		}

		/**
		 * remove is not supported, remove all elements of the appender via the appender
		 * 
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Iterator with a fixed stop position that still skips elements removed from the front.
	 */
	private static class RemoveFollower<T> implements Iterator<T> {
		/** The appender to follow */
		protected Appender<T> appender;

		/** Last known first reference in the appender; used to follow remove in the appender */
		protected Object[] lastKnownFirstArray;

		/** Index in <code>array</code> that providing the next element for this iterator */
		protected int idx;

		/**
		 * Array containing the next element to return on next(); the next element is located at the following index :
		 * <code>array[idx]</code>
		 */
		protected Object[] array;

		/**
		 * Index in <code>lastArray</code> where the iteration stops
		 * <p>
		 * It is initialized on creation with <code>appender.lastIdx</code>
		 */
		protected int lastIdx;

		/**
		 * Array where the iteration stops; the iteration ends at the following index :
		 * <code>lastArray[lastIdx]</code>
		 */
		protected Object[] lastArray;

		public RemoveFollower(Appender<T> appenderToFollow, int startIdx, Object[] startArray, int stopIdx,
				Object[] stopArray) {
			appender = appenderToFollow;
			lastKnownFirstArray = startArray;
			idx = startIdx;
			array = startArray;
			lastIdx = stopIdx;
			lastArray = stopArray;
		}

		/**
		 * Test if a new element is present
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			skipRemoved();
			// The end test uses the stop position captured at creation, not the live appender.
			if (array == lastArray && idx == lastIdx) return false;

			return true;
		}

		/**
		 * @return The next element
		 * @see java.util.Iterator#next()
		 */
		public T next() {
			if (!hasNext()) throw new NoSuchElementException();

			if (idx < array.length)
				return (T) array[idx++];

			array = (Object[]) array[0];
			idx = 2;
			return (T) array[1];
		}

		/**
		 * Remove() is not meaningful, remove all elements of the appender via the appender
		 * 
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			throw new UnsupportedOperationException();
		}

		/**
		 * Adjust this iterator after element removal performed by the appender
		 */
		protected void skipRemoved() {
			while (lastKnownFirstArray != appender.firstArray) {
				// Appender.firstArray has changed, (some) elements have been removed
				if (lastKnownFirstArray == array) {
					// all elements in the array until lastKnownFirstArray have been removed since current element
					// skip all arrays, until the array that starts with appender.firstArray
					do {
						if (lastKnownFirstArray == lastArray) {
							// the stop position has been removed too: stay on it to end the iteration
							lastKnownFirstArray = appender.firstArray;
							array = lastArray;
							idx = lastIdx;
							return;
						}
						lastKnownFirstArray = (Object[]) lastKnownFirstArray[0];
					} while (lastKnownFirstArray != appender.firstArray);
					// set iterator on array start
					array = lastKnownFirstArray;
					idx = appender.firstIdx;
					// exit the loop
					break;
				}
				// skip arrays that are before array of current element
				lastKnownFirstArray = (Object[]) lastKnownFirstArray[0];
				// maybe new lastKnownFirstArray==appender.firstArray
				// => in the loop detect that array is before appender.firstArray
				// => in the next loop, detect case (lastKnownFirstArray==appender.firstArray)
			}

			// this case where lastKnownFirstArray==appender.firstArray
			if (lastKnownFirstArray == array && idx < appender.firstIdx) {
				// the only elements removed are in the current array before the current index
				// set iterator on first current element
				idx = appender.firstIdx;
			}

			// the stop position has been removed: end the iteration on it
			if (array == lastArray && idx > lastIdx) {
				idx = lastIdx;
			}

			// else => no element removed
			return;
		}
	}
}

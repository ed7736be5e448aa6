package com.ibm.pdp.util.strings.search.aho;

import java.util.NoSuchElementException;

/**
 * A simple character queue implementation to be of efficient use in the creation of Aho Corasick compiling. This queue is meant to
 * be used from only one thread, without synchronization.<br>
 * It is is a growing circular array of chars queue.
 *
 */
class CharQueue  {
	/** The number of inserted characters */
	protected int size;
	
	/** The backing array used for implementation as a growing circular array */
	protected char[] array;
	
	/** The index in the array of the first character to read */
	protected int readIdx;
	
	/** The index in the array where the next character to write has to */
	protected int writeIdx;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Create an empty character queue with default initial capacity
	 */
	public CharQueue() {
		array = new char[8];
	}
	
	/**
	 * Create an empty character queue with some initial capacity
	 * 
	 * @param initialCapacity
	 *            The initial capacity
	 */
	public CharQueue(int initialCapacity) {
		// A capacity of 0 is accepted, because the first add grows the array to 8.
		array = new char[initialCapacity];
	}
	
	/**
	 * Get the number of characters in the queue
	 * 
	 * @return The number of characters in the queue
	 */
	public int size() {
		return size;
	}

	/**
	 * Check if the queue is empty
	 * 
	 * @return <code>true</code> only if the queue is empty
	 */
	public boolean isEmpty() {
		if (size == 0)
			return true;
		return false;
	}

	/**
	 * The next character to read from the queue
	 * 
	 * @return the next character to read from the queue
	 */
	public char top() {
		// Unlike remove, this does not check for emptiness, so callers test isEmpty first.
		return array[readIdx];
	}

	/**
	 * Add a character in the queue at the schedules position
	 * 
	 * @param c
	 *            the character to add
	 */
	public void add(char c) {
		int length = array.length;

		// check queue must be expanded
		if (size == length) {
			// A full queue always has the write position wrapped onto the read position.
			assert (readIdx == writeIdx);

			// growing the queue
			char[] newArray = new char[length + (length >> 4) + 8];
			// This unwraps the circle: first the chunk from readIdx to the end, then the wrapped
			// chunk from 0, so the oldest character lands at index 0.
			System.arraycopy(array, readIdx, newArray, 0, length - readIdx);
			System.arraycopy(array, 0, newArray, length - readIdx, readIdx);
			array = newArray;
			readIdx = 0;

			// After unwrapping, the old characters fill [0, length), so the new one goes at index
			// length and writing resumes after it.
			array[length] = c;
			size = writeIdx = length + 1;
			return;
		}

		// normal add at the schedules position
		array[writeIdx++] = c;
		// Wrapping the write index keeps the array circular.
		if (writeIdx == length)
			writeIdx = 0;
		size++;
	}

	/**
	 * Remove the first character from the queue and return it
	 * 
	 * @return the top of the queue
	 */
	public char remove() {
		if (size == 0)
			throw new NoSuchElementException("Empty queue");
		char found = array[readIdx];
		if (++readIdx == array.length)
			readIdx = 0;
		size--;
		return found;
	}

}

package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Interval;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.sort.RangeComparator;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Static helpers that manage an object array used as an edit (gap) buffer.
 * <p>
 * The logical content of the buffer is split in two parts by a "hole":
 * <ul>
 * <li>the head, stored from array index 0 to the hole index (excluded)
 * <li>the tail, stored at the end of the array
 * </ul>
 * The length of the hole is the difference between the array length (the
 * buffer capacity) and the logical length of the buffer. A logical index
 * below the hole index is also the array index; otherwise the array index is
 * the logical index + capacity - length.
 * <p>
 * Methods that may need more or less space return the array to use from then
 * on, which is either the specified one or a newly allocated one.
 */
public class EditBuffer {

	static public final String copyright = "Licensed Materials - Property of Sample Vendor Ltd.\n"                      //$NON-NLS-1$
		+ "5724-T07\n"                                                                                                    //$NON-NLS-1$
		+ "(C) Copyright Sample Vendor Ltd. 2010.   All rights reserved.\n"                                               //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$
	
	/**
	 * Computes the object array index corresponding to the specified logical index.
	 * <p>
	 * If index is before the beginning of the hole, the returned value is index.
	 * Otherwise it is index + capacity - length
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index 
	 * @param length the logical length of the edit buffer
	 * @param idx a specified logical index
	 * 
	 * @return the corresponding object array index
	 */
	public static <T> int arrayIndex(final T[] buffer, final int holeIdx, final int length, final int idx) {		
		// Example: capacity 10, length 6, hole 2: logical 1 maps to 1, 2 to 6, 5 to 9. Array slots
		// 2..5 form the hole.
		return idx < holeIdx ? idx : idx + buffer.length - length;
	}

	/**
	 * Returns an iterator on the specified object array content as if the holes was empty.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index 
	 * @param length the logical length of the edit buffer
	 * 
	 * @return an iterator on the specified object array content as if the holes was empty.
	 */
	public static <T> Iterator<T> iterator(final T[] buffer, final int holeIdx, final int length) {
		// A hole index at or past length means the content is contiguous from 0, so no hole
		// skipping is needed.
		return 
			length > 0 ?
				holeIdx < length ?
					new Iter<T>(buffer, holeIdx, length) :
					new NoHoleIter<T>(buffer, 0, length) :
				Iterators.<T>emptyIterator();
	}

	/**
	 * Returns an iterator on part of the specified object array content as if the holes was empty.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index 
	 * @param length the logical length of the edit buffer
	 * @param begin the index of the first element in the requested sub part of the buffer
	 * @param end the index of the first element after the requested sub part of the buffer
	 * 
	 * @return an iterator on part of the specified object array content as if the holes was empty.
	 */
	public static <T> Iterator<T> iterator(
		final T[] buffer, 
		final int holeIdx, 
		final int length,
		final int begin,
		final int end) {
		
		// A range wholly below the hole is read directly. A range at or above the hole is shifted
		// by the hole length. Only a range spanning the hole needs skipping. Example: capacity 10,
		// length 6, hole 2, range 3..5 reads array 7..9.
		return 
			begin < end ?
				begin < holeIdx ?
					end > holeIdx ?
						new IntervalIter<T>(buffer, holeIdx, length, begin, end) :
						new NoHoleIter<T>(buffer, begin, end) :
					new NoHoleIter<T>(buffer, begin + buffer.length - length, end + buffer.length - length) : 
				Iterators.<T>emptyIterator();
	}

	/**
	 * Returns the element at the specified logical index in the specified object array.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param idx a specified logical index
	 * 
	 * @return the element at the specified logical index in the specified object array.
	 */
	public static <T> T getElementAt(final T[] buffer, final int holeIdx, final int length, final int idx) {
		return buffer[idx < holeIdx ? idx : idx + buffer.length - length];
	}

	/**
	 * Replaces the element at the specified position in the specified object array
	 * with the specified element.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param idx a specified logical index
	 * @param newElement the element to store at the specified position
	 */
	public static <T> void setElementAt(
		final T[] buffer, 
		final int holeIdx, 
		final int length, 
		final int idx, 
		final T newElement) {
		
		if(idx < holeIdx) {
			buffer[idx] = newElement;
		} else {
			buffer[idx + buffer.length - length] = newElement;
		}
	}

	/**
	 * Copy an occupied area of the buffer as if there was no hole into the specified objects array. 
	 * The number of copied elements is the length of the occupied part of the buffer.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param objects an array where the occupied part of the buffer is copied
	 */
	public static <T> void copyTo(
		final T[] buffer, 
		final int holeIdx, 
		final int length, 
		final T[] objects) {
		
		// An empty head is skipped. The tail is copied only when elements follow the hole.
		if(holeIdx > 0) {
			System.arraycopy(buffer, 0, objects, 0, holeIdx);
		}
		if(length > holeIdx) {
			System.arraycopy(buffer, holeIdx + buffer.length - length, objects, holeIdx, length - holeIdx);
		} 
	}

	/**
	 * Copy an occupied area of the buffer as if there was no hole into the specified objects array. 
	 * The number of copied elements is the length of the occupied part of the buffer.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param objects an array where the occupied part of the buffer is copied
	 * @param beginIdx the index in objects of the first copied element.
	 */
	public static <T> void copyTo(
		final T[] buffer, 
		final int holeIdx, 
		final int length, 
		final T[] objects, 
		int beginIdx) {
		
		if(holeIdx > 0) {
			System.arraycopy(buffer, 0, objects, beginIdx, holeIdx);
		}
		if(length > holeIdx) {
			System.arraycopy(buffer, holeIdx + buffer.length - length, objects, beginIdx + holeIdx, length - holeIdx);
		} 
	}

	/**
	 * Copies into the specified object array a portion of the buffer as 
	 * if there were no hole. That portion starts at begin index included 
	 * and ends at end index excluded.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param begin included start index of the portion of the buffer to copy
	 * @param end excluded end index of the portion of the buffer to copy
	 * @param objects an array where to copy the specified part of the buffer
	 * @param offset the index in the array at which to store the first element
	 */
	public static <T> void copyTo(
		final T[] buffer, 
		final int holeIdx, 
		final int length,
		int begin, 
		final int end, 
		final T[] objects, 
		int offset) {
		
		// A reversed range throws. An empty range copies nothing.
		if(end < begin) {
			throw new IndexOutOfBoundsException("EditBuffer"); //$NON-NLS-1$
		}
		
		// The part below the hole is copied as is. The part at or above the hole is shifted by
		// capacity - length.
		if(end <= holeIdx) {
			System.arraycopy(buffer, begin, objects, offset, end - begin);
		} else if(begin < holeIdx) {
			final int toCopy = holeIdx - begin;
			System.arraycopy(buffer, begin, objects, offset, toCopy);
			offset += toCopy;
			begin = holeIdx;
			System.arraycopy(buffer, begin + buffer.length - length, objects, offset, end - begin);
		} else {
			System.arraycopy(buffer, begin + buffer.length - length, objects, offset, end - begin);
		}
	}	

	/**
	 * Increase the size of the content of an edit buffer by a specified length.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param toAppend the number of elements to append at the end of the edit buffer
	 * 
	 * @return an array whose content is stored from index 0, followed by a hole of at least the specified length
	 */
	public static <T> T[] append(
		final T[] buffer, 
		final int holeIdx, 
		final int length, 
		final int toAppend) {
		
		final int capacity = buffer.length;
		final int minCapacity = length + toAppend;
		if(capacity >= minCapacity) { // no need to allocate more space
			if(holeIdx < length) {
				final int tailLength = length - holeIdx;	
				final int tailIdx = capacity - tailLength;
				System.arraycopy( 								// we recopy the tail of the buffer
					buffer, tailIdx, 							// into the hole, just after the head
					buffer, holeIdx, tailLength);				// this implies to nullify the array index above length
				// Only old tail slots above the new content end are cleared. When the tail is
				// longer than the hole, the slots from tailIdx up to length now hold moved
				// elements. Example: capacity 10, length 8, hole 3: the tail at 5..9 moves to
				// 3..7, and only 8..9 are cleared.
				nullify(buffer, Math.max(length, tailIdx), capacity);
			} 
			return buffer;
		}
		// Growth adds an eighth plus 4, so small buffers do not grow one slot at a time. Example:
		// minCapacity 100 gives 100 + 12 + 4 = 116. Both paths leave the content packed from 0, so
		// the caller's hole index becomes length.
		final int newCapacity = minCapacity + (minCapacity >> 3) + 4;	// allocate extra space
		@SuppressWarnings("unchecked")
		final T[] newBuffer = (T[]) Array.newInstance(buffer.getClass().getComponentType(), newCapacity);
		if(holeIdx < length) {
			final int tailLength = length - holeIdx;
			if(holeIdx > 0) {
				System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);		// copy the head of the buffer
			}
			System.arraycopy(buffer, capacity - tailLength, newBuffer, holeIdx, tailLength); 		// copy the tail just after the head
		} else {
			System.arraycopy(buffer, 0, newBuffer, 0, length);		// copy the elements from the beginning of the array			
		}
		
		return newBuffer;
	}
	
	/**
	 * Increase the size of the content of an edit buffer by a specified length, and insert blanks 
	 * at the specified index of length the specified length.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param insertedAt the index of the inserted blank
	 * @param blankLength the logical length of the inserted blank
	 * 
	 * @return an array with a hole at the insertion index, of at least the specified length
	 */
	public static <T> T[] insert(
		final T[] buffer, 
		final int holeIdx,
		final int length, 
		final int insertedAt, 
		final int blankLength) {
		
		// append returns the content packed from index 0 with the hole at length. That is the same
		// layout as a hole at insertedAt == length.
		if(insertedAt == length) { // it is simple: insertion at end is just an append
			return EditBuffer.append(buffer, holeIdx, length, blankLength);
		}
		
		final int capacity = buffer.length;
		final int minCapacity = length + blankLength;
		
		// The existing hole, capacity - length long, is at least blankLength. Only its position
		// has to change.
		if(capacity >= minCapacity) { // no need to allocate more space
			if(holeIdx < insertedAt) { // the hole needs to be moved up to the insertion index
				final int holeLength = capacity - length;	
				final int tailIdx = holeIdx + holeLength;
				// The copy must run before the clearing, because the cleared range overlaps the
				// copy source. Example: capacity 10, length 6, hole 2, insert at 4: elements at
				// 6..7 move to 2..3. Then 6..7 are cleared, leaving the hole at 4..9.
				System.arraycopy( 								// we recopy the beginning of the tail into the hole
					buffer, tailIdx, 							// below the inserted area
					buffer, holeIdx, insertedAt - holeIdx);		// this implies to nullify the freed part of the array
				nullify(buffer, Math.max(insertedAt, tailIdx), insertedAt + holeLength);
			} else if(holeIdx > insertedAt) { // the hole needs to be moved down to the insertion index
				// The new tail starts one hole length above the insertion index. Example: capacity
				// 10, length 6, hole 5, insert at 2: elements 2..4 move to 6..8. Only 2..4 are
				// cleared, since slot 5 was already in the hole.
				final int newTailIdx = insertedAt + capacity - length;
				System.arraycopy( 					// we recopy the end of the head into the hole
					buffer, insertedAt,	    		// past the inserted area
					buffer, newTailIdx, 		
					holeIdx - insertedAt);		// this implies to nullify the array from the insertion index
				nullify(buffer, insertedAt, Math.min(newTailIdx, holeIdx));
			}
			return buffer;
		}
		// here we really need to allocate more space
		final int newCapacity = minCapacity + (minCapacity >> 4) + 4;	// allocate extra space
		// The capacity just computed adds a sixteenth plus 4, less than append's eighth. Example:
		// minCapacity 100 gives 100 + 6 + 4 = 110.
		@SuppressWarnings("unchecked")
		final T[] newBuffer = (T[]) Array.newInstance(buffer.getClass().getComponentType(), newCapacity);
		
		// In the new array the hole starts at insertedAt and the tail is aligned to the array end.
		// tailLength counts the elements that end up after the hole.
		int tailLength = length - holeIdx;
		if(insertedAt < holeIdx) { // we recopy the beginning the array below insertion index, then the part
								   // between insertion index and holeIdx just before the tail
			if(insertedAt > 0) {
				System.arraycopy(buffer, 0, newBuffer, 0, insertedAt);		// copy the head of the buffer
			}
			final int shiftLength = holeIdx - insertedAt;
			System.arraycopy( // copy the part of the buffer which is after insertion and before old hole  
								// just before the tail, leaving the hole at the insertion index
				buffer, insertedAt,
				newBuffer, newCapacity - tailLength - shiftLength, shiftLength); 		
		} else if(insertedAt > holeIdx) { // we recopy the beginning the array below holeIdx,
										  // then the part above holeIdx and below insertion index,
										  // leaving the hole at the insertion index 
			if(holeIdx > 0) {
				System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);		// copy the head of the buffer
			}
			final int shiftLength = insertedAt - holeIdx;
			System.arraycopy(buffer, capacity - tailLength, newBuffer, holeIdx, shiftLength);
			// These shifted elements now sit below the new hole, so they no longer count in the
			// end-aligned tail.
			tailLength -= shiftLength;
		} else if(holeIdx > 0) { // we recopy the beginning the array below holeIdx, 
								 // leaving the hole at the insertion index 
			System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);		// copy the beginning of the buffer
		}
		// tailLength is 0 when nothing follows the hole, for example when the old hole was at the
		// end.
		if(tailLength > 0) {
			System.arraycopy(buffer, capacity - tailLength, newBuffer, newCapacity - tailLength, tailLength);
		}		
		return newBuffer;
	}
	
	/**
	 * Delete an area of an edit buffer.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param deletedAt the index of the first deleted element
	 * @param deletedLength the number of deleted elements
	 * 
	 * @return an array with a hole at the deletion index
	 */
	public static <T> T[] delete(
		final T[] buffer, 
		final int holeIdx,
		final int length, 
		final int deletedAt, 
		final int deletedLength) {

		final int capacity = buffer.length;
		final int minCapacity = length - deletedLength;
		final int holeEndIdx = capacity - length + holeIdx;
		final int toDeleteEndIdx = deletedAt + deletedLength;

		// Shrinking happens only above 8 slots and when the result is under a quarter of the
		// capacity. This stops small arrays from being reallocated on each delete. Example:
		// capacity 64, length 20, deleting 5: 15 < 16, so the new capacity is 15 + 0 + 4 = 19.
		if(capacity > 8 
			&& minCapacity < (capacity >> 2)) { // we realloc a smaller array with extra space
			final int newCapacity = minCapacity + (minCapacity >> 4) + 4;
			@SuppressWarnings("unchecked")
			final T[] newBuffer = (T[]) Array.newInstance(buffer.getClass().getComponentType(), newCapacity);
			
			// tailLength starts as the number of elements after the deleted area. It is reduced
			// when some of them still sit in the head, above the deleted area.
			int tailLength = length - toDeleteEndIdx;
			// There are three cases: the deleted area lies wholly below the hole, wholly above it,
			// or straddles it. In the straddling case only the head below deletedAt and the tail
			// after the deleted area are kept.
			if(toDeleteEndIdx < holeIdx) { //  we recopy the beginning the array below deletedAt,
										   // then above deleted area and below holeIdx before the tail
				if(deletedAt > 0) {
					System.arraycopy(buffer, 0, newBuffer, 0, deletedAt);		// copy the head of the buffer
				}
				final int toShift = holeIdx - toDeleteEndIdx;
				System.arraycopy( // copy the part of the buffer which is after the deleted area and before old hole  
									// at the beginning of the tail
					buffer, toDeleteEndIdx,
					newBuffer, newCapacity - tailLength, toShift); 		
				tailLength -= toShift;
			} else if(deletedAt > holeIdx) { // we recopy the beginning the array below holeIdx,
				 // then the tail above holeIdx and below deleted area,
				if(holeIdx > 0) {
					System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);		// copy the head of the buffer
				}
				System.arraycopy(buffer, holeEndIdx, newBuffer, holeIdx, deletedAt - holeIdx);
			} else if(deletedAt > 0) { // we recopy the beginning the array below deletedAt, 
				System.arraycopy(buffer, 0, newBuffer, 0, deletedAt);		// copy the beginning of the buffer
			}
			if(tailLength > 0) {
				System.arraycopy(buffer, capacity - tailLength, newBuffer, newCapacity - tailLength, tailLength);
			}		
			return newBuffer;

		} else {
			// With no hole, nothing needs moving. The deleted slots simply become the new hole. A
			// tail element's array index is logical + capacity - newLength, and that is the slot
			// it already occupies. Example: capacity 10, length 10, deleting 3 at 4: logical 4
			// maps to 4 + 10 - 7 = 7, its old place. The same holds when the deleted area
			// straddles the hole: neither branch below runs.
			if(holeEndIdx != holeIdx) { // the hole needs to be moved 
				// Head elements between the deleted end and the hole move up to just below the old
				// tail. The hole then starts at deletedAt.
				if(toDeleteEndIdx < holeIdx) { // the hole is above the deleted elements
					final int toShift = holeIdx - toDeleteEndIdx;
					System.arraycopy(
						buffer, toDeleteEndIdx,
						buffer, holeEndIdx - toShift, toShift);
					
				} else if(deletedAt > holeIdx) { // the hole is below the deleted elements
					System.arraycopy(
						buffer, holeEndIdx,
						buffer, holeIdx, deletedAt - holeIdx);
				}
			} 
			nullify(buffer, deletedAt, toDeleteEndIdx);
			return buffer;
		}
	}
	
	/**
	 * Replace an area of an edit buffer by a blank, empty, space, of the specified logical length.
	 * 
	 * @param buffer an object array containing an edit buffer
	 * @param holeIdx the hole index
	 * @param length the logical length of the edit buffer
	 * @param replacedAt the index of the first replaced element
	 * @param deletedLength the number of deleted elements
	 * @param insertedLength the logical length of the inserted blank
	 * 
	 * @return an array with a hole at the replacement index
	 */
	public static <T> T[] replace(
		final T[] buffer, 
		final int holeIdx,
		final int length, 
		final int replacedAt, 
		final int deletedLength,
		final int insertedLength) {

		// insert may still reallocate, so its returned array must be used.
		if(deletedLength == 0) { // nothing is deleted: this is just an insertion
			return EditBuffer.insert(buffer, holeIdx, length, replacedAt, insertedLength);
		}

		// here deletedLength != 0
		
		final int capacity = buffer.length;
		final int minCapacity = length - deletedLength + insertedLength;
		final int holeEndIdx = capacity - length + holeIdx;
		final int toDeleteEndIdx = replacedAt + deletedLength;
		// The array grows when the result does not fit. It shrinks under the same rule as delete.
		// Example: capacity 8, length 8, replacing 2 elements by 5: minCapacity 11, new capacity
		// 11 + 0 + 4 = 15.
		if(capacity < minCapacity 
			|| (capacity > 8 
				&& minCapacity < (capacity >> 2))) { // we realloc an array with extra space
			final int newCapacity = minCapacity + (minCapacity >> 4) + 4;
			@SuppressWarnings("unchecked")
			final T[] newBuffer = (T[]) Array.newInstance(buffer.getClass().getComponentType(), newCapacity);
			
			// The layout matches delete's reallocation. The hole at replacedAt is newCapacity -
			// minCapacity + insertedLength long, which is at least insertedLength.
			int tailLength = length - toDeleteEndIdx;
			if(toDeleteEndIdx < holeIdx) { //  we recopy the beginning the array below replacedAt,
										   // then above deleted area and below holeIdx before the tail
				if(replacedAt > 0) {
					System.arraycopy(buffer, 0, newBuffer, 0, replacedAt);		// copy the head of the buffer
				}
				final int toShift = holeIdx - toDeleteEndIdx;
				System.arraycopy( // copy the part of the buffer which is after the deleted area and before old hole  
									// at the beginning of the tail
					buffer, toDeleteEndIdx,
					newBuffer, newCapacity - tailLength, toShift); 		
				tailLength -= toShift;
			} else if(replacedAt > holeIdx) { // we recopy the beginning the array below holeIdx,
								              // then the tail above holeIdx and below deleted area
				if(holeIdx > 0) {
					System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);		// copy the head of the buffer
				}
				System.arraycopy(buffer, holeEndIdx, newBuffer, holeIdx, replacedAt - holeIdx);
			} else if(replacedAt > 0) { // we recopy the beginning the array below replacedAt, 
				System.arraycopy(buffer, 0, newBuffer, 0, replacedAt);		// copy the beginning of the buffer
			}
			if(tailLength > 0) {
				System.arraycopy(buffer, capacity - tailLength, newBuffer, newCapacity - tailLength, tailLength);
			}		
			return newBuffer;
		} else {
			// Here capacity >= minCapacity, so the hole moved to replacedAt is capacity - length +
			// deletedLength long, which is at least insertedLength.
			if(holeEndIdx != holeIdx) { // the hole needs to be moved
				if(toDeleteEndIdx < holeIdx) { // the hole is above the deleted elements
					final int toShift = holeIdx - toDeleteEndIdx;
					System.arraycopy(
						buffer, toDeleteEndIdx,
						buffer, holeEndIdx - toShift, toShift);
					
				} else if(replacedAt > holeIdx) { // the hole is below the deleted elements
					System.arraycopy(
						buffer, holeEndIdx,
						buffer, holeIdx, replacedAt - holeIdx);
				}
			} 
			if(deletedLength > insertedLength) { // we have to nullify the deleted elements not reused
				nullify(buffer, replacedAt + insertedLength, toDeleteEndIdx);
			}
			return buffer;
		}
	}	

	/**
	 * Copy the content of a specified object array into an edit buffer, starting at the
	 * specified logical index, as if there was no hole.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the first index to fill with the content of objects
	 * @param objects the object array to copy into the buffer
	 */
	public static <T> void fill(
		final T[] buffer, 
		final int holeIdx,
		final int length, 
		final int beginIdx, 
		final T[] objects) {
	
		final int toCopy = objects.length;

		int endIdx = beginIdx + toCopy; // end index end of the area to fill
		
		// Example: capacity 10, length 6, hole 2, filling 3 objects from logical 1: one goes to
		// array 1 and two go to array 6..7.
		if(endIdx <= holeIdx) { 		// area to fill is in the head of buffer
			System.arraycopy(
				objects, 0,
				buffer, beginIdx, toCopy);
		} else if(beginIdx >= holeIdx) {// area to fill is in the tail of buffer
			System.arraycopy(
				objects, 0,
				buffer, beginIdx + buffer.length - length, toCopy);
		} else {						// begin to fill the head, and continue in the tail
			int toCopyBefore = holeIdx - beginIdx;
			System.arraycopy(
				objects, 0,
				buffer, beginIdx, toCopyBefore);
			System.arraycopy(
				objects, toCopyBefore, 
				buffer, holeIdx + buffer.length - length, toCopy - toCopyBefore);
		}
	}

	/**
	 * Returns the object array to use once the buffer is cleared: a new small array
	 * if the specified one is large, the specified one otherwise.
	 * 
	 * @param buffer an object array containing the buffer
	 * 
	 * @return the newly allocated object array, or the specified one if no reallocation should occur
	 */
	public static <T> T[] clear(final T[] buffer) {		
		// The kept small array is not cleared here. In both cases the caller must reset its hole
		// index and length to 0.
		if(buffer.length > 8) {
			@SuppressWarnings("unchecked")
			final T[] newBuffer = (T[]) Array.newInstance(buffer.getClass().getComponentType(), 4);
			return newBuffer;
		}
		return buffer;
	}
	
	/**
	 * Copy the content of the specified char array from start to end excluded into an edit buffer at 
	 * the specified logical index, as if there was no hole.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the first index to fill with the content of objects
	 * @param chars a character array
	 * @param start the index, inclusive, to the first element in the array to be used.
	 * @param end the index, exclusive, to the last element in the array to be used.
	 */
	public static <T> void fill(
		final T[] buffer, 
		final int holeIdx,
		final int length, 
		final int beginIdx, 
		final char[] chars,
		final int start,
		final int end) {
		
		final int toCopy = end - start;

		int endIdx = beginIdx + toCopy; // end index end of the area to fill
		
		if(endIdx <= holeIdx) { 		// area to fill is in the head of buffer
			copyChars(
				chars, start,
				buffer, beginIdx, toCopy);
		} else if(beginIdx >= holeIdx) {// area to fill is in the tail of buffer
			copyChars(
				chars, start,
				buffer, beginIdx + buffer.length - length, toCopy);
		} else {						// begin to fill the head, and continue in the tail
			int toCopyBefore = holeIdx - beginIdx;
			copyChars(
				chars, start,
				buffer, beginIdx, toCopyBefore);
			copyChars(
				chars, start + toCopyBefore, 
				buffer, holeIdx + buffer.length - length, toCopy - toCopyBefore);
		}
	}

	/**
	 * Search the specified object in the edit buffer as if there was no hole, using binary search.
	 * The object must have been sorted into the specified comparator, or the search will
	 * give random result.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param o the object to search in the edit buffer
	 * @param cmp the sort comparator used to sort the edit buffer.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearch(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		final T o,
		final Comparator<? super T> cmp) {
		
		return binarySearch(buffer, holeIdx, length, 0, length, o, cmp);
	}

	/**
	 * Search the specified object in an edit buffer sub part as if there was no hole, using binary search.
	 * The object must have been sorted into the specified comparator, or the search will
	 * give random result.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the begin index of the sub part of buffer to search
	 * @param endIdx the stop index of the sub part of buffer to search
	 * @param o the object to search in the edit buffer
	 * @param cmp the sort comparator used to sort the edit buffer.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearch(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		int beginIdx,
		int endIdx,
		final T o,
		final Comparator<? super T> cmp) {
		
		while (beginIdx < endIdx) {
			// beginIdx and endIdx are logical indices. getElementAt maps them across the hole.
			final int middleIdx = (beginIdx + endIdx) >> 1;
			final T searchedObject = getElementAt(buffer, holeIdx, length, middleIdx);
			// A negative result means the middle element sorts before o, so the search continues
			// above middleIdx.
			final int position = cmp.compare(searchedObject, o);
			if(position < 0) {
				beginIdx = middleIdx + 1;
			} else if(position > 0) {
				endIdx = middleIdx;
			} else {
				return middleIdx;
			}
		}
		// ~beginIdx is -(insertion point) - 1, so it is always negative. Insertion point 0 gives
		// -1, 3 gives -4.
		return ~beginIdx;
	}

	/**
	 * Search the specified object in the buffer as if there was no hole, using binary search.
	 * The object must have been sorted into the specified comparator, or the search will
	 * give random result.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param cmp the sort comparator used to sort the edit buffer.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearch(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		final RangeComparator<? super T> cmp) {

		return binarySearch(buffer, holeIdx, length, 0, length, cmp);
	}
	
	/**
	 * Search the specified object in a sub part of the edit buffer as if there was no hole, using binary search.
	 * The object must have been sorted into the specified comparator, or the search will
	 * give random result.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the begin index of the searched region of the edit buffer
	 * @param endIdx the stop index of the searched region of the edit buffer
	 * @param cmp the sort comparator used to sort the edit buffer.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearch(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		int beginIdx,
		int endIdx,
		final RangeComparator<? super T> cmp) {

		while (beginIdx < endIdx) {
			final int middleIdx = (beginIdx + endIdx) >> 1;
			final T searchedObject = getElementAt(buffer, holeIdx, length, middleIdx);
			// A positive result means the element is above the range, so the search continues
			// below middleIdx.
			final int position = cmp.compareWithRange(searchedObject);

			if(position > 0) {
				endIdx = middleIdx;
			} else if(position < 0) {
				beginIdx = middleIdx + 1;
			} else {
				return middleIdx;
			}
		}
		return ~beginIdx;
	}

	/**
	 * Search the first occurrence of the object location in the buffer as if there was no hole, 
	 * using binary first search of range comparator.
	 * The range comparator must have been specially designed for its use  with binarySearchFirst/binarySearchLast method :
	 * it must contains a range which is "strict" embedded within equality range. 
	 * For instance the range must be of form: x10 <= x < x20. 
	 * It must not start with x10 <= x (x10 < x could be fine)
	 * neither end by x <= x20 (x < x20 would be fine)
	 * The search first occurs as if the range was equal to the containing global range (here x10 <= x < x20)
	 * and then relies on sorted property to find the first occurrence.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param cmp the sort comparator used to find the range.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearchFirst(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		final RangeComparator<? super T> cmp) {
		
		return binarySearchFirst(buffer, holeIdx, length, 0, length, cmp);
	}

	/**
	 * Search the first occurrence of the object location in a region of the edit buffer as if there was no hole, 
	 * using binary first search of range comparator.
	 * The range comparator must have been specially designed for its use with binarySearchFirst/binarySearchLast method :
	 * it must contains a range which is "strict" embedded within equality range. 
	 * For instance the range must be of form: x10 <= x < x20. 
	 * It must not start with x10 <= x (x10 < x could be fine)
	 * neither end by x <= x20 (x < x20 would be fine)
	 * The search first occurs as if the range was equal to the containing global range (here x10 <= x < x20)
	 * and then relies on sorted property to find the first occurrence.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the begin index of the searched region of the edit buffer
	 * @param endIdx the stop index of the searched region of the edit buffer
	 * @param cmp the sort comparator used to find the range.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearchFirst(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		int beginIdx,
		int endIdx,
		final RangeComparator<? super T> cmp) {

		while (beginIdx < endIdx) {
			final int middleIdx = (beginIdx + endIdx) >> 1;
			final T searchedObject = getElementAt(buffer, holeIdx, length, middleIdx);
			final int position = cmp.compareWithRange(searchedObject);

			if(position > 0) {
				endIdx = middleIdx;
			} else if(position < 0) {
				beginIdx = middleIdx + 1;
			} else {
				// A match was found at middleIdx, so the first match lies in [beginIdx,
				// middleIdx]. The helper returns middleIdx when nothing before it matches.
				return binarySearchIntervalStart(buffer, holeIdx, length, beginIdx, middleIdx, cmp);
			}
		}
		return ~beginIdx;
	}
	
	/**
	 * Search the last occurrence of the object location in the buffer as if there was no hole, 
	 * using binary last search of range comparator.
	 * The range comparator must have been specially designed for its use with binarySearchFirst/binarySearchLast method :
	 * it must contains a range which is "strict" embedded within equality range. 
	 * For instance the range must be of form: x10 <= x < x20. 
	 * It must not start with x10 <= x (x10 < x could be fine)
	 * neither end by x <= x20 (x < x20 would be fine)
	 * The search first occurs as if the range was equal to the containing global range (here x10 <= x < x20)
	 * and then relies on sorted property to find the last occurrence.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param cmp the sort comparator used to find the range.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearchLast(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		final RangeComparator<? super T> cmp) {
		
		return binarySearchLast(buffer, holeIdx, length, 0, length, cmp);
	}

	/**
	 * Search the last occurrence of the object location in an edit buffer region, 
	 * as if there was no hole, using binary last search of range comparator.
	 * The range comparator must have been specially designed for its use with binarySearchFirst/binarySearchLast method :
	 * it must contains a range which is "strict" embedded within equality range. 
	 * For instance the range must be of form: x10 <= x < x20. 
	 * It must not start with x10 <= x (x10 < x could be fine)
	 * neither end by x <= x20 (x < x20 would be fine).
	 * The search first occurs as if the range was equal to the containing global range (here x10 <= x < x20)
	 * and then relies on sorted property to find the last occurrence.
	 * The edit buffer must have been sorted into the specified comparator, or the search will
	 * give random results.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the begin index of the searched region of the edit buffer
	 * @param endIdx the stop index of the searched region of the edit buffer
	 * @param cmp the sort comparator used to find the range.
	 * 
	 * @return the buffer index of the searched object in the edit buffer, negative value if not found in edit buffer.
	 * if the object is not found the return value is the bitwise complement of the index where the object should
	 * be inserted in the edit buffer for it remains sorted.
	 */
	public static <T> int binarySearchLast(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		int beginIdx,
		int endIdx,
		final RangeComparator<? super T> cmp) {

		while (beginIdx < endIdx) {
			final int middleIdx = (beginIdx + endIdx) >> 1;
			final T searchedObject = getElementAt(buffer, holeIdx, length, middleIdx);
			final int position = cmp.compareWithRange(searchedObject);

			if(position > 0) {
				endIdx = middleIdx;
			} else if(position < 0) {
				beginIdx = middleIdx + 1;
			} else {
				// The first non-matching index after middleIdx, minus 1, is the last match. If
				// everything up to endIdx matches, the result is endIdx - 1.
				return binarySearchIntervalStop(buffer, holeIdx, length, middleIdx + 1, endIdx, cmp) - 1;
			}
		}
		return ~beginIdx;
	}

	/**
	 * Search the range of elements matching the specified range comparator in the edit buffer as if there was no hole, 
	 * using binary search.
	 * The range comparator must have been specially designed for its use  with binarySearchFirst/binarySearchLast method :
	 * it must contains a range which is "strict" embedded within equality range. 
	 * For instance the range must be of form: x10 <= x < x20. 
	 * It must not start with x10 <= x (x10 < x could be fine)
	 * neither end by x <= x20 (x < x20 would be fine).
	 * The edit buffer must have been sorted into the specified comparator, or the search will
	 * give random results.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param interval the index of the range comparator over the buffer. On input contains the range to search.
	 * 			On output it is updated with the matching range if any
	 * @param cmp the sort comparator used to find the range.
	 * 
	 * @return the size of the found range, 0 if not found
	 */
	public static <T> int binarySearchInterval(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		Interval interval,
		final RangeComparator<? super T> cmp) {

		int beginIdx = interval.begin;
		int endIdx = interval.end;
		while (beginIdx < endIdx) {
			final int middleIdx = (beginIdx + endIdx) >> 1;
			final T searchedObject = getElementAt(buffer, holeIdx, length, middleIdx);
			final int position = cmp.compareWithRange(searchedObject);

			if(position > 0) {
				endIdx = middleIdx;
			} else if(position < 0) {
				beginIdx = middleIdx + 1;
			} else {
				// Both ends are narrowed from the match at middleIdx. The start search stays below
				// it and the stop search stays above it, each within the bounds already reached.
				beginIdx = binarySearchIntervalStart(buffer, holeIdx, length, beginIdx, middleIdx, cmp);
				endIdx = binarySearchIntervalStop(buffer, holeIdx, length, middleIdx + 1, endIdx, cmp);
				break;
			}
		}
		// The interval is updated in place. When nothing matches, begin and end both equal the
		// insertion point, so the returned size is 0.
		interval.begin = beginIdx;
		interval.end = endIdx;
		return endIdx - beginIdx;
	}
	
	//////////////////////////////////////////////////////////
	// Private
	//////////////////////////////////////////////////////////

	/**
	 * Search the first occurrence of the specified range comparator in the edit buffer from the begin to the stop indexes
	 * as if there was no hole, using binary search.
	 * The edit buffer must have been sorted into the specified comparator, or the behavior is undetermined.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the included begin index of the searched region of the edit buffer
	 * @param endIdx the excluded stop index of the searched region of the edit buffer
	 * @param cmp the sort comparator used to find the range.
	 * 
	 * @return the buffer index of the first object that matches the range, between beginIdx included and endIdx excluded.
	 * If such object is not found in the edit buffer, endIdx is returned.
	 */
	private static <T> int binarySearchIntervalStart(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		int beginIdx,
		int endIdx,
		final RangeComparator<? super T> cmp) {

		while (beginIdx < endIdx) {
			final int middleIdx = (beginIdx + endIdx) >> 1;
			final T searchedObject = getElementAt(buffer, holeIdx, length, middleIdx);
			int position = cmp.compareWithRange(searchedObject);
			// Relies on sorted order. In this region the non-matching elements come first and the
			// matches form a suffix.
			if(position == 0) {
				endIdx = middleIdx;
			} else {
				beginIdx = middleIdx + 1;
			}			
		}
		return beginIdx;
	}
	
	/**
	 * Search the first element not matching the specified range comparator in the edit buffer from the begin to
	 * the stop indexes as if there was no hole, using binary search.
	 * The edit buffer must have been sorted into the specified comparator, or the behavior is undetermined.
	 * 
	 * @param buffer an object array containing the buffer
	 * @param holeIdx the index of the hole inside the buffer
	 * @param length the occupied length of the buffer
	 * @param beginIdx the included begin index of the searched region of the edit buffer
	 * @param endIdx the excluded stop index of the searched region of the edit buffer
	 * @param cmp the sort comparator used to find the range.
	 * 
	 * @return the buffer index of the first object that does not matches the range, between beginIdx included and endIdx excluded.
	 * If all object matches the range, endIdx is returned.
	 */
	private static <T> int binarySearchIntervalStop(
		final T[] buffer, 
		final int holeIdx,
		final int length,
		int beginIdx,
		int endIdx,
		final RangeComparator<? super T> cmp) {

		while (beginIdx < endIdx) {
			final int middleIdx = (beginIdx + endIdx) >> 1;
			final T searchedObject = getElementAt(buffer, holeIdx, length, middleIdx);
			int position = cmp.compareWithRange(searchedObject);

			// Relies on sorted order. In this region the matches form a prefix.
			if(position == 0) {
				beginIdx = middleIdx + 1;
			} else {
				endIdx = middleIdx;
			}
		}
		return beginIdx;
	}
	
	/**
	 * Replace in a buffer indexes in the range begin included - end excluded by null object.
	 * 
	 * @param buffer an object array containing the buffer.
	 * @param beginIndex the first index of the object array to replace by null.
	 * @param endIndex the index of the object array after the last one replaced by null.
	 */
	private static <T> void nullify(final T[] buffer, int beginIndex, final int endIndex) {
		// Does nothing when beginIndex >= endIndex.
		while(beginIndex < endIndex) {
			buffer[beginIndex++] = null;
		}
	}
	
	/**
	 * Stores count characters of chars, from start, as Character objects into buffer from offset.
	 * VariableBuffer fills its object buffers with it too.
	 */
	static <T> void copyChars(final char[] chars, final int start, final T[] buffer, final int offset, final int count) {
		for(int i = 0; i < count; i++) {
			@SuppressWarnings("unchecked")
			final T c = (T) Character.valueOf(chars[start + i]);
			buffer[offset + i] = c;
		}
	}
	
	/**
	 * Implementation of the Iterator interface that iterates over 
	 * part of the storage throwing exception on call to remove.
	 */
	protected static class Iter<T> implements Iterator<T> {
		
		protected T[] buffer;
		protected int holeIdx;
		/**
		 * next() changes this field. After the hole is skipped it holds an array stop, not the
		 * logical length.
		 */
		protected int length;
		protected int idx;

		protected Iter(final T[] buffer, final int holeIdx, final int length) {
			this.buffer = buffer;
			this.holeIdx = holeIdx;
			this.length = length;
		}

		@Override
		public boolean hasNext() {
			// Compares against the possibly grown length, which after the hole jump is
			// buffer.length.
			if(idx < length) {
				return true;
			}
			return false;			
		}

		@Override
		public T next() {
			if(idx >= length) {
				throw new NoSuchElementException("Edit buffer iterator : no next element"); //$NON-NLS-1$
			}
			// The hole is checked only once. After the jump idx is past holeIdx, and a zero-length
			// hole makes the jump a no-op.
			if(idx == holeIdx) {
				// we skip the hole in the underlying structure
				final int holeLength = buffer.length - length;
				idx += holeLength;
				// length is grown by the hole length so that it becomes the array stop,
				// buffer.length. Example: capacity 10, length 6, hole 2: after reading 0 and 1,
				// idx jumps to 6 and the stop becomes 10.
				length += holeLength;
			}
			return buffer[idx++];
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Edit buffer iterator : remove"); //$NON-NLS-1$
		}

	}
	
	/**
	 * Implementation of the Iterator interface that iterates over 
	 * part of the storage that does not contain a hole, throwing exception on call to remove.
	 */
	protected static class NoHoleIter<T> implements Iterator<T> {
		
		protected T[] array;
		protected int idx;
		protected int stop;

		protected NoHoleIter(final T[] array, final int idx, final int stop) {
			this.array = array;
			this.idx = idx;
			this.stop = stop;
		}

		@Override
		public boolean hasNext() {
			if(idx < stop) {
				return true;
			}
			return false;			
		}

		@Override
		public T next() {
			// idx and stop are array indices, already shifted past the hole by the caller.
			if(idx >= stop) {
				throw new NoSuchElementException("Edit buffer iterator : no next element"); //$NON-NLS-1$
			}
			return array[idx++];
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Edit buffer iterator : remove"); //$NON-NLS-1$
		}

	}

	/**
	 * Implementation of the Iterator interface that iterates over 
	 * part of the storage throwing exception on call to remove.
	 */
	protected static class IntervalIter<T> implements Iterator<T> {
		
		protected T[] buffer;
		protected int holeIdx;
		protected int length;
		protected int idx;
		protected int stop;

		protected IntervalIter(final T[] buffer, final int holeIdx, final int length, final int idx, final int stop) {
			this.buffer = buffer;
			this.holeIdx = holeIdx;
			this.length = length;
			this.idx = idx;
			this.stop = stop;
		}

		@Override
		public boolean hasNext() {
			if(idx < stop) {
				return true;
			}
			return false;			
		}

		@Override
		public T next() {
			if(idx >= stop) {
				throw new NoSuchElementException("Edit buffer iterator : no next element"); //$NON-NLS-1$
			}
			if(idx == holeIdx) {
				// we skip the hole in the underlying structure
				final int holeLength = buffer.length - length;
				idx += holeLength;
				// stop starts as a logical end. Shifting it with idx turns it into the matching
				// array index, so the remaining tail elements are read in place.
				stop += holeLength;
			}
			return buffer[idx++];
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Edit buffer iterator : remove"); //$NON-NLS-1$
		}

	}
	
}

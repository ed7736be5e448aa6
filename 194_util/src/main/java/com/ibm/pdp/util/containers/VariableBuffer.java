package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Iterators;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An array used as a buffer of some objects, split in two parts by a hole.<br/>
 * Elements can be inserted or removed at the hole without moving the other elements.<br/>
 * In the array, elements are located like this :
 * <ul>
 * 	<li><code>[ 0 : holeIdx [</code> : elements 0 to holeIdx - 1</li>
 * 	<li><code>[ (array.length - size + holeIdx) : array.length [</code> : elements holeIdx to size - 1</li>
 * </ul>
 */
public class VariableBuffer {
	/**
	 * @param <T>     The array type. 
	 * @param buffer  The array to iterate.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements. 
	 * @return The iterator.
	 */
	public static <T> Iterator<T> iterator(T[] buffer, int holeIdx, int size) {
		return size > 0 ? new Iter<T>(buffer, holeIdx, size) : Iterators.emptyIterator();
	}
	
	/**
	 * Get the element in the array at the given index.<br/>
	 * 
	 * @param <T>     The array type.
	 * @param buffer  The buffer.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements.
	 * @param idx     The index of the element to get.
	 * @return The element.
	 */
	public static <T> T getElementAt(T[] buffer, int holeIdx, int size, int idx) {
		// The gap is buffer.length - size slots starting at holeIdx. Example: length 10, size 6,
		// holeIdx 2: indexes 0-1 map to slots 0-1, index 3 maps to 3 + 10 - 6 = 7. idx is not
		// checked against size.
		return buffer[(idx < holeIdx) ? idx : idx + buffer.length - size];
	}

	/**
	 * Set the element in the array at the given index.<br/>
	 * 
	 * @param <T>     The array type.
	 * @param buffer  The buffer.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements.
	 * @param idx     The index of the element to set.
	 * @param element The element.
	 */
	public static <T> void setElementAt(T[] buffer, int holeIdx, int size, int idx, T element) {
		if (idx < holeIdx) {
			buffer[idx] = element;
		} else {
			buffer[idx + buffer.length - size] = element;
		}
	}

	/**
	 * Copy all the elements of source into dest.<br/>
	 * dest.length must be at least size.
	 * 
	 * @param <T>    The array type.
	 * @param buffer The array to copy.
	 * @param holeIdx The hole idx.
	 * @param size   The number of elements.
	 * @param dest   The dest array.
	 */
	public static <T> void copyTo(T[] buffer, int holeIdx, int size, T[] dest) {
		// head
		if (holeIdx > 0) {
			System.arraycopy(buffer, 0, dest, 0, holeIdx);
		}
		// tail
		if (size > holeIdx) {
			// The tail starts at holeIdx + buffer.length - size and runs to the array end; in dest
			// it follows the head directly.
			System.arraycopy(buffer, holeIdx + buffer.length - size, dest, holeIdx, size - holeIdx);
		}
	}

	/**
	 * Copy all the elements of source into dest, starting at the given index.<br/>
	 * dest.length - destPos must be at least size.
	 * 
	 * @param <T>     The array type.
	 * @param buffer  The array to copy.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements.
	 * @param dest    The dest array.
	 * @param destPos The start position in the dest array.
	 */
	public static <T> void copyTo(T[] buffer, int holeIdx, int size, T[] dest, int destPos) {
		// head
		if (holeIdx > 0) {
			System.arraycopy(buffer, 0, dest, destPos, holeIdx);
		}
		// tail
		if (size > holeIdx) {
			System.arraycopy(buffer, holeIdx + buffer.length - size, dest, destPos + holeIdx, size - holeIdx);
		}
	}

	/**
	 * Copy a sub array into another sub array.<br/>
	 * Elements can be located at different positions in an array.
	 * 
	 * @param <T>     The array type.
	 * @param buffer  The array to copy.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements.
	 * @param from    The from index to copy (included).
	 * @param to      The to index (excluded). 
	 * @param dest    The dest array.
	 * @param destPos The dest pos.
	 */
	public static <T> void copyTo(T[] buffer, int holeIdx, int size, int from, int to, T[] dest, int destPos) {
		// Only the order of from and to is checked; other out-of-range values fail in
		// System.arraycopy.
		if (to < from) {
			throw new IndexOutOfBoundsException("ArrayBuffer");
		}
		
		if (to <= holeIdx) {
			System.arraycopy(buffer, from, dest, destPos, to - from);
			return;
		}

		// The range straddles the hole: copy the head part, then continue from holeIdx in the
		// tail.
		if (from < holeIdx) {
			int len = holeIdx - from;
			System.arraycopy(buffer, from, dest, destPos, len);
			destPos += len;
			from = holeIdx;
		}

		System.arraycopy(buffer, from + buffer.length - size, dest, destPos, to - from);
	}

	/**
	 * Append elements to an array.<br/>
	 * May create another array.
	 * 
	 * @param <T>             The array type.
	 * @param buffer          The buffer.
	 * @param holeIdx         The hole idx.
	 * @param size            The number of elements.
	 * @param elementToAppend The number of element to append.
	 * @return The array containing space for at least size + elementToAppend elements.
	 */
	public static <T> T[] append(T[] buffer, int holeIdx, int size, int elementToAppend) {
		// Afterwards all elements are contiguous in [0, size) and the hole is at size, whether or
		// not the array is replaced.
		int length = buffer.length;
		int newSize = size + elementToAppend;
		if (length >= newSize) {
			if (holeIdx < size) {
				// enough space without resize : move the tail elements right after the head
				int move = size - holeIdx;

				// The tail occupies [length - move, length). Slots from max(size, moveSrc) on are
				// cleared; those below size were just overwritten. Example: length 10, size 8,
				// holeIdx 5: slots 7-9 move to 5-7, then 8-9 are cleared.
				int moveSrc = length - move;
				System.arraycopy(buffer, moveSrc, buffer, holeIdx, move);
				Arrays.fill(buffer, Math.max(size, moveSrc), length, null);
			}
			return buffer;
		}

		// not enough space : a new array is required
		int minNewSize = length << 1;
		int w = newSize + (newSize >> 4) + 4;
		if (w < minNewSize) {
			w = minNewSize;
		}
		
		@SuppressWarnings("unchecked")
		T[] newArray = (T[]) Array.newInstance(buffer.getClass().getComponentType(), w);

		// copy
		if (holeIdx < size) {
			int toTailMove = size - holeIdx;
			if (holeIdx > 0) {
				System.arraycopy(buffer, 0, newArray, 0, holeIdx);
			}
			System.arraycopy(buffer, length - toTailMove, newArray, holeIdx, toTailMove);
		} else {
			System.arraycopy(buffer, 0, newArray, 0, size);
		}
		
		return newArray;
	}

	/**
	 * Insert elements to an array.<br/>
	 * May create another array.<br/>
	 * 
	 * @param <T>      The array type.
	 * @param buffer   The buffer.
	 * @param holeIdx  The hole idx.
	 * @param size     The number of elements.
	 * @param idx      The index of the insertion.
	 * @param toInsert The number of element to insert.
	 * @return The array containing space for at least size + toInsert elements.
	 */
	public static <T> T[] insert(T[] buffer, int holeIdx, int size, int idx, int toInsert) {
		// Insertion at the end needs no hole move; append() leaves the hole at size.
		if (idx == size) {
			return append(buffer, holeIdx, size, toInsert);
		}

		int length = buffer.length;
		int newSize = size + toInsert;
		// In place, the hole is moved to idx, so the toInsert new slots start at array position
		// idx.
		if (length >= newSize) {
			// enough space : use the same array and shift elements

			if (holeIdx < idx) {
				// move the hole right, up to idx
				int toTailMove = length - size;
				// toTailMove here is the gap width; moveSrc is the slot of element holeIdx.
				// Example: length 10, size 6, holeIdx 2, idx 4: slots 6-7 move to 2-3, then 6-7
				// are cleared.
				int moveSrc = holeIdx + toTailMove;
				System.arraycopy(buffer, moveSrc, buffer, holeIdx, idx - holeIdx);
				Arrays.fill(buffer, Math.max(idx, moveSrc), idx + toTailMove, null);
			} else if (holeIdx > idx) {
				// move the hole left, down to idx
				int dest = idx + length - size;
				// Elements [idx, holeIdx) move right by the gap width to sit just before the tail;
				// their old slots below holeIdx are cleared.
				System.arraycopy(buffer, idx, buffer, dest, holeIdx - idx);
				Arrays.fill(buffer, idx, Math.min(dest, holeIdx), null);
			}

			return buffer;
		}

		// not enough space : a new array is required
		int w = newSize + (newSize >> 4) + 4;
		@SuppressWarnings("unchecked")
		T[] newArray = (T[]) Array.newInstance(buffer.getClass().getComponentType(), w);

		int toTailMove = size - holeIdx;
		if (idx < holeIdx) {
			// move [ idx - holeIdx [
			if (idx > 0) {
				// move [ 0 - idx [
				System.arraycopy(buffer, 0, newArray, 0, idx);
			}
			int toHeadRemoveMove = holeIdx - idx;
			System.arraycopy(buffer, idx, newArray, w - toTailMove - toHeadRemoveMove, toHeadRemoveMove);
		} else if (idx > holeIdx) {
			// move [ holeIdx - idx [
			if (holeIdx > 0) {
				// move [ 0 - holeIdx [
				System.arraycopy(buffer, 0, newArray, 0, holeIdx);
			}
			int toHeadMove = idx - holeIdx;
			System.arraycopy(buffer, length - toTailMove, newArray, holeIdx, toHeadMove);
			// Those tail elements now belong to the head; only the rest go to the end of newArray.
			toTailMove -= toHeadMove;
		} else if (holeIdx > 0) {
            // move [ 0 - holeIdx [
			System.arraycopy(buffer, 0, newArray, 0, holeIdx);
		}
		if (toTailMove > 0) {
			System.arraycopy(buffer, length - toTailMove, newArray, w - toTailMove, toTailMove);
		}
		return newArray;
	}

	/**
	 * Delete some elements.<br/>
	 * 
	 * @param <T>             The array type.
	 * @param buffer          The buffer.
	 * @param holeIdx         The hole idx.
	 * @param size            The number of elements.
	 * @param idx             The index of the deletion.
	 * @param elementToDelete The number of elements to delete.
	 * @return The array containing the remaining elements.
	 */
	public static <T> T[] delete(T[] buffer, int holeIdx, int size, int idx, int elementToDelete) {
		// arrayIdx is the slot of element holeIdx, the start of the tail; endIdx is the exclusive
		// end of the deleted range.
		int length = buffer.length;
		int newSize = size - elementToDelete;
		int arrayIdx = length - size + holeIdx;
		int endIdx = idx + elementToDelete;
		// Shrinks only arrays longer than 8 that would be less than a quarter full. Example:
		// length 64, newSize 15 gives a new length of 15 + 0 + 4 = 19.
		if (length > 8 && newSize < (length >> 2)) {
			// too much unused space : shrink into a new array
			int w = newSize + (newSize >> 4) + 4;
			@SuppressWarnings("unchecked")
			T[] newArray = (T[]) Array.newInstance(buffer.getClass().getComponentType(), w);

			// Elements before idx stay at the start and elements from endIdx on go to the end, so
			// the hole is at idx.
			int toTailMove = size - endIdx;
			if (endIdx < holeIdx) {
				// move [ endIdx - holeIdx [
				if (idx > 0) {
					// move [ 0 - idx [
					System.arraycopy(buffer, 0, newArray, 0, idx);
				}
				int toHeadRemoveMove = holeIdx - endIdx;
				System.arraycopy(buffer, endIdx, newArray, w - toTailMove, toHeadRemoveMove);
				toTailMove -= toHeadRemoveMove;
			} else if (idx > holeIdx) {
				// move [ holeIdx - idx [
				if (holeIdx > 0) {
					// move [ 0 - holeIdx [
					System.arraycopy(buffer, 0, newArray, 0, holeIdx);
				}
				int toHeadMove = idx - holeIdx;
				System.arraycopy(buffer, arrayIdx, newArray, holeIdx, toHeadMove);
			} else if (idx > 0) {
				// move [ 0 - idx [
				System.arraycopy(buffer, 0, newArray, 0, idx);
			}
			if (toTailMove > 0) {
				System.arraycopy(buffer, length - toTailMove, newArray, w - toTailMove, toTailMove);
			}
			return newArray;
		}

		// With no gap, slots equal indexes and clearing [idx, endIdx) already leaves the hole at
		// idx. Otherwise the elements between the range and the hole move so the hole ends at idx.
		if (arrayIdx != holeIdx) {
			if (endIdx < holeIdx) {
				int toHeadRemoveMove = holeIdx - endIdx;
				System.arraycopy(buffer, endIdx, buffer, arrayIdx - toHeadRemoveMove, toHeadRemoveMove);
			} else if (idx > holeIdx) {
				System.arraycopy(buffer, arrayIdx, buffer, holeIdx, idx - holeIdx);
			}
		}
		Arrays.fill(buffer, idx, endIdx, null);
		return buffer;
	}

	/**
	 * Replace some elements by others.<br/>
	 * 
	 * @param <T>     The array type.
	 * @param buffer  The buffer.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements.
	 * @param idx     The index of the replacement.
	 * @param removed The number of elements to remove.
	 * @param added   The number of element to add. 
	 * @return The array containing at least size + added - removed elements.
	 */
	public static <T> T[] replace(T[] buffer, int holeIdx, int size, int idx, int removed, int added) {
		if (removed == 0) {
			return insert(buffer, holeIdx, size, idx, added);
		}

		int length = buffer.length;
		int newSize = size - removed + added;
		int arrayIdx = length - size + holeIdx;
		int endIdx = idx + removed;
		// Same shrink rule as delete(): kept when it fits and is either at most 8 long or at least
		// a quarter full.
		if (length >= newSize && (length <= 8 || newSize >= (length >> 2))) {
			// the array size is still suitable
			if (arrayIdx != holeIdx) {
				if (endIdx < holeIdx) {
					int toHeadRemoveMove = holeIdx - endIdx;
					System.arraycopy(buffer, endIdx, buffer, arrayIdx - toHeadRemoveMove, toHeadRemoveMove);
				} else if (idx > holeIdx) {
					System.arraycopy(buffer, arrayIdx, buffer, holeIdx, idx - holeIdx);
				}
			}
			// The hole now starts at idx; slots past the added ones up to endIdx are cleared.
			if (removed > added) {
				Arrays.fill(buffer, idx + added, endIdx, null);
			}
			return buffer;
		}

		// a new array is required
		int w = newSize + (newSize >> 4) + 4;
		@SuppressWarnings("unchecked")
		T[] newArray = (T[]) Array.newInstance(buffer.getClass().getComponentType(), w);

		// Same layout as delete(): elements before idx at the start, elements from endIdx on at
		// the end.
		int toTailMove = size - endIdx;
		if (endIdx < holeIdx) {
			// move [ endIdx - holeIdx [
			if (idx > 0) {
				// move [ 0 - idx [
				System.arraycopy(buffer, 0, newArray, 0, idx);
			}
			int toHeadRemoveMove = holeIdx - endIdx;
			System.arraycopy(buffer, endIdx, newArray, w - toTailMove, toHeadRemoveMove);
			toTailMove -= toHeadRemoveMove;
		} else if (idx > holeIdx) {
			// move [ holeIdx - idx [
			if (holeIdx > 0) {
				// move [ 0 - holeIdx [
				System.arraycopy(buffer, 0, newArray, 0, holeIdx);
			}
			int toHeadMove = idx - holeIdx;
			System.arraycopy(buffer, arrayIdx, newArray, holeIdx, toHeadMove);
		} else if (idx > 0) {
			// move [ 0 - idx [
			System.arraycopy(buffer, 0, newArray, 0, idx);
		}
		if (toTailMove > 0) {
			System.arraycopy(buffer, length - toTailMove, newArray, w - toTailMove, toTailMove);
		}
		return newArray;
	}

	/**
	 * Fill the buffer at the given idx.<br/>
	 * 
	 * @param <T>     The array type.
	 * @param buffer  The buffer.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements.
	 * @param idx     The start index.
	 * @param tokens  The tokens to copy.
	 */
	public static <T> void fill(T[] buffer, int holeIdx, int size, int idx, T[] tokens) {
		// A range crossing holeIdx is split. Example: length 10, size 6, holeIdx 3, idx 2, 4
		// tokens: token 0 goes to slot 2, tokens 1-3 to slots 7-9.
		int len = tokens.length;
		if (idx + len <= holeIdx) {
			// head
			System.arraycopy(tokens, 0, buffer, idx, len);
		} else if (idx >= holeIdx) {
			// tail
			System.arraycopy(tokens, 0, buffer, idx + buffer.length - size, len);
		} else {
			// mixed
			int headLgth = holeIdx - idx;
			System.arraycopy(tokens, 0, buffer, idx, headLgth);
			System.arraycopy(tokens, headLgth, buffer, holeIdx + buffer.length - size, len - headLgth);
		}
	}

	/**
	 * Fill the buffer at the given idx.<br/>
	 * 
	 * @param <T>     The array type.
	 * @param buffer  The buffer.
	 * @param holeIdx The hole idx.
	 * @param size    The number of elements.
	 * @param idx     The start index.
	 * @param tokens  The tokens to copy.
	 * @param start   The start index in the tokens array.
	 * @param end     The end index in the tokens array.
	 */
	public static <T> void fill(T[] buffer, int holeIdx, int size, int idx, char[] tokens, int start, int end) {
		// Same split as the T[] version, over tokens[start, end).
		int len = end - start;
		if (idx + len <= holeIdx) {
			// head
			EditBuffer.copyChars(tokens, start, buffer, idx, len);
		} else if (idx >= holeIdx) {
			// tail
			EditBuffer.copyChars(tokens, start, buffer, idx + buffer.length - size, len);
		} else {
			// mixed
			int headLgth = holeIdx - idx;
			EditBuffer.copyChars(tokens, start, buffer, idx, headLgth);
			EditBuffer.copyChars(tokens, start + headLgth, buffer, holeIdx + buffer.length - size, len - headLgth);
		}
	}

	/**
	 * Iterator on this array based buffer.<br/>
	 * 
	 */
	protected static class Iter<T> implements Iterator<T> {
		/** The buffer */
		protected T[] buffer;

		/** The hole idx. */
		protected int holeIdx;

		/** The end index of the iteration in the buffer */
		protected int length;

		/** The current index in the buffer */ 
		protected int idx;

		/**
		 * Constructor.<br/>
		 * 
		 * @param buffer  The buffer.
		 * @param holeIdx The hole idx.
		 * @param length  The number of elements.
		 */
		protected Iter(T[] buffer, int holeIdx, int length) {
			super();
			this.buffer = buffer;
			this.holeIdx = holeIdx;
			this.length = length;
		}

		/*
		 * (non-Javadoc)
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			return (idx < length) ? true : false;
		}

		/*
		 * (non-Javadoc)
		 * @see java.util.Iterator#next()
		 */
		@Override
		public T next() {
			if (!hasNext()) {
				throw new NoSuchElementException("Variable buffer iterator : no next element");
			}
			// The field length is the end index: it starts at size, and on the single jump past
			// the hole both it and idx shift by the gap width. Example: length 10, size 6, holeIdx
			// 2: after slots 0-1, idx becomes 6 and the end 10. With holeIdx 0 the jump happens on
			// the first call; with holeIdx equal to size it never happens.
			if (idx == holeIdx) {
				// jump over the hole to the tail elements
				int lgth = (buffer.length - length);
				idx += lgth;
				length += lgth;
			}
			return buffer[idx++];
		}

		/*
		 * (non-Javadoc)
		 * @see java.util.Iterator#remove()
		 */
		@Override
		public void remove() {
			throw new UnsupportedOperationException("Variable buffer iterator : remove");
		}
	}
}

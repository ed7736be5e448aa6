package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Interval;

/**
 * Static helpers for a gap buffer of ints held as three values: a storage array, holeIdx and
 * length. Logical indexes below holeIdx sit in the same slot. The rest sit at the top of the
 * array, shifted by the hole size buffer.length - length. Each mutator returns the array to keep,
 * which may be new, and callers update holeIdx and length themselves.
 */
public class IntBuffer {

	////////////////////////////////////////////////////////////////////////////
	// Copyright
	////////////////////////////////////////////////////////////////////////////
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" + 
		"5724-T07\n" + 
		"(C) Copyright IBM Corp. 2010. " + 
		"  All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
	 * Returns the given index in a int buffer in its storage array.
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param idx the index in the array, between 0 and the length-1 
	 * @return an index to use in the storage array
	 */
	public static int arrayIndex(int[] buffer, int holeIdx, int length, int idx) {
		// Example: capacity 10, length 6, holeIdx 2. Index 1 is slot 1, index 3 is slot 3 + 4 = 7,
		// and index 5 is the last slot, 9.
		return (idx < holeIdx)? idx : idx + buffer.length - length;
	}
	
	/**
	 * Returns the value stored at the given index on a int buffer.
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param idx the index in the array, between 0 and the length-1 
	 * @return the value of the int stored at the given index
	 */
	public static int getIntAt(int[] buffer, int holeIdx, int length, int idx) {
		return buffer[(idx < holeIdx)? idx : idx + buffer.length - length];
	}
	
	/**
	 * Modify the value stored at the given index on a int buffer.
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param idx the index in the array, between 0 and the length-1 
	 * @param newInt the new value to store at that index
	 */
	public static void setIntAt(
			int[] buffer, 
			int holeIdx, 
			int length, 
			int idx, 
			int newInt) {
		if (idx < holeIdx) {
			buffer[idx] = newInt;
		} else {
			buffer[idx + buffer.length - length] = newInt;
		}
	}
	
	/**
	 * Copies an integer array buffer to an array of integers
	 * The new array must have enough room to get the results
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param ints the destination array
	 */
	public static void copyTo(
			int[] buffer, 
			int holeIdx, 
			int length, 
			int[] ints) {

		// Either part may be empty: holeIdx 0 means all elements are remote, and holeIdx equal to
		// length means all are local.
		if (holeIdx > 0) {
			//first sub-array
			System.arraycopy(buffer, 
					0, //startFromIndex 
					ints, 
					0, //startToIndex
					holeIdx);
		}
		
		if (length > holeIdx) {
			System.arraycopy(buffer, 
					(holeIdx + buffer.length - length),  //startFromIndex
					ints, 
					holeIdx, //startToIndex 
					length - holeIdx);			
		}
	}
	
	/**
	 * Copies an integer array buffer to an array of integers
	 * The new array must have enough room to get the results
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param ints the destination array
	 * @param fromIdx start index in the destination array
	 */
	public static void copyTo(
			int[] buffer, 
			int holeIdx, 
			int length, 
			int[] ints,
			int fromIdx) {

		if (holeIdx > 0) {
			//first sub-array
			System.arraycopy(buffer, 
					0, //startFromIndex 
					ints, 
					fromIdx, //startToIndex
					holeIdx);
		}
		
		if (length > holeIdx) {
			System.arraycopy(buffer, 
					(holeIdx + buffer.length - length),  //startFromIndex
					ints, 
					fromIdx + holeIdx, //startToIndex 
					length - holeIdx);			
		}
	}
	
	
	/**
	 * Copies an integer array buffer to an array of integers
	 * The new array must have enough room to get the results
	 * Same method, only for a partial buffer
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param beginIdx start index in the buffer
	 * @param endIdx end index (excluded) in the buffer
	 * @param ints the destination array
	 * @param fromIdx start index in the destination array
	 */
	public static void copyTo(
			int[] buffer, 
			int holeIdx, 
			int length, 
			int beginIdx, 
			int endIdx, 
			int[] ints,
			int fromIdx) {
		// Only an inverted range is checked here.
		if (endIdx < beginIdx) {
			throw new IndexOutOfBoundsException("ArrayBuffer");
		}
		// A range ending at or before holeIdx is entirely local and maps slot for slot.
		if (endIdx <= holeIdx) {
			//only one local sub-array
			System.arraycopy(buffer, 
					beginIdx, 
					ints, 
					fromIdx, 
					endIdx-beginIdx);			
		} else {
			if (beginIdx < holeIdx) {
				int toCopy = holeIdx - beginIdx;
				//partial first sub-array
				System.arraycopy(buffer, 
						beginIdx, 
						ints, 
						fromIdx, 
						toCopy);
				fromIdx += toCopy;
				// From here beginIdx is a remote index, so the remote offset applies.
				beginIdx = holeIdx;
			}
			
			System.arraycopy(buffer, 
					(beginIdx + buffer.length - length),  //startFromIndex
					ints, 
					fromIdx, 
					endIdx-beginIdx);			
		}
	}
	
	/**
	 * Makes room for ints at the end of a buffer of int
	 * An array buffer of int is a storage array and 3 integers as follows 
	 * - int[] buffer the storage array 
	 * - int holeIdx the beginning index of the free slots hole 
	 * - int length the number of elements in the buffer
	 * The array buffer contains the concatenation of 2 sub-arrays
	 * The local array goes from 0 to holeIdx-1
	 * The remote array goes from buffer.length-(length-holeIdx) to buffer.length-1
	 * In particular when holeIdx = length the sub-array is local
	 * When holeIdx = 0 the sub-array is remote 
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param toAppend number of ints to append to the end of the buffer
	 * @return int[] the new storage array buffer, or the same if enough room to append the new ints
	 */
	public static int[] append(int[] buffer, int holeIdx, int length, int toAppend) {
		int capacity = buffer.length;
		int minCapacity = length + toAppend;
		
		// Reusing the array closes the hole by sliding the tail down, so the buffer becomes fully
		// local. Callers then keep holeIdx equal to the new length.
		if (capacity >= minCapacity) {
			//the array does not need to grow
			if ( holeIdx < length) {
				// the array is not local
				// copy the remote array over the hole
				int tailLength = length-holeIdx;
				// Source and target overlap in the same array; System.arraycopy copies as if
				// through a temporary array.
				System.arraycopy( 
						// from index
						buffer, capacity-tailLength, 
						// to index 
						buffer, holeIdx,
						tailLength);
			}
			return buffer;
		} 

		/*
		 * We need to grow the array
		 * the result is always local, with the hole at the end
		 */
		int doubleCapacity = capacity << 1;
		// Example: a full capacity 10 appending 1 computes 11 + 0 + 4 = 15, below 20, so 20 is
		// used. Appending 30 to length 10 gives 40 + 2 + 4 = 46.
		int newCapacity = minCapacity + (minCapacity >> 4) + 4;
		// If capacity << 1 overflowed to a negative value, the computed size is kept.
		if (newCapacity < doubleCapacity) {
			newCapacity = doubleCapacity;
		}
		
		// The new array is fully local, so the caller's holeIdx equals the new length.
		int[] newBuffer = new int[newCapacity];
		
		if ( holeIdx < length) {
			// the array is not local
			int tailLength = length-holeIdx;

			if (holeIdx > 0) {
				// copy the local sub-array to the left of the new buffer
				System.arraycopy( 
						// from index
						buffer, 0, 
						// to index 
						newBuffer, 0,
						holeIdx);
			}
			// copy the remote sub-array right after the local sub-array
			System.arraycopy( 
					// from index
					buffer, capacity-tailLength, 
					// to index 
					newBuffer, holeIdx,
					tailLength);
		} else {
			// the array is local, copy everything to the left
			System.arraycopy( 
					// from index
					buffer, 0, 
					// to index 
					newBuffer, 0,
					length);
		}
		return newBuffer;
	}

	/**
	 * Makes room for ints at an index of a buffer of int
	 * An array buffer of int is a storage array and 3 integers as follows 
	 * - int[] buffer the storage array 
	 * - int holeIdx the beginning index of the free slots hole 
	 * - int length the number of elements in the buffer
	 * The array buffer contains the concatenation of 2 sub-arrays
	 * The local array goes from 0 to holeIdx-1
	 * The remote array goes from buffer.length-(length-holeIdx) to buffer.length-1
	 * In particular when holeIdx = length the sub-array is local
	 * When holeIdx = 0 the sub-array is remote 
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param insertIdx the insertion index in the array buffer, between 0 and length
	 * @param toInsert number of ints to insert into the buffer
	 * @return int[] the new storage array buffer, or the same if enough room to insert the new ints
	 */
	public static int[] insert(int[] buffer, int holeIdx, int length, int insertIdx, int toInsert) {
		if (insertIdx == length) {
			return append(buffer, holeIdx, length, toInsert); 
		}
		
		int capacity = buffer.length;
		int minCapacity = length + toInsert;
		
		// In place, the moves below only slide elements across the hole so that it starts at
		// insertIdx. Example: capacity 10, length 6, holeIdx 2, insertIdx 4 copies slots 6..7 to
		// 2..3 and leaves elements 4..5 in slots 8..9. Setting holeIdx to insertIdx + toInsert and
		// length to length + toInsert keeps those slots valid, and the new values go from
		// insertIdx.
		if (capacity >= minCapacity) {
			/*
			 * the target array does not need to grow
			 * we want to reuse the same array
			 * so we move over the hole the existing array data
			 * so that the index insertIdx is abutting with the buffer local array
			 * 
			 */
			if ( holeIdx < insertIdx) {
				/*
				 * hole is on the left of the target index
				 * move over the hole the array data at the left of the target index
				 */
				System.arraycopy( 
						// from index
						buffer, holeIdx + capacity - length, 
						// to index 
						buffer, holeIdx,
						insertIdx - holeIdx);
			} else if (holeIdx > insertIdx) {
				/*
				 * hole is on the right of the target index
				 * move over the hole the array data (local/remote) at the right of the target index
				 */
				System.arraycopy( 
						// from index
						buffer, insertIdx, 
						// to index 
						buffer, insertIdx + capacity - length,
						holeIdx - insertIdx);
			}
			return buffer;
		} 

		/*
		 * We need to grow the array
		 */
		int newCapacity = minCapacity + (minCapacity >> 4) + 4;
		
		// Growth here does not double: minCapacity 100 gives 100 + 6 + 4 = 110 slots. The layout
		// contract is the same as in place, with the hole starting at insertIdx.
		int[] newBuffer = new int[newCapacity];
		
		/*
		 * The insertion point may be on the left of the hole, on its right, or at the hole.
		 * In every case the hole of the new buffer starts at the insertion point:
		 * 		[slots before insertion point|free slots|slots after insertion point]
		 */
		int tailLength;
		// In each of the three cases, the elements from insertIdx onward end up contiguous and in
		// order at the top of newBuffer.
		if (insertIdx < holeIdx) {
			// the insertion point is on the local array
			// copy the local array before the insertion point to the left of the new buffer
			if (insertIdx > 0) {
				// copy data to the left of the insertion point
				System.arraycopy( 
						// from index
						buffer, 0, 
						// to index 
						newBuffer, 0,
						insertIdx);
			}
			// move the local array at the left of the hole on the right side
			int shiftLength = holeIdx - insertIdx;
			// tailLength is set inside the argument so that the shifted local part lands right
			// below where the remote part is copied later.
			System.arraycopy( 
					// from index
					buffer, insertIdx, 
					// to index 
					newBuffer, newCapacity-(tailLength=length-holeIdx)-shiftLength,
					shiftLength);
		} else if (insertIdx > holeIdx) {
			// the insertion point is on the right array
			// copy the local array on the left of the new buffer
			if (holeIdx > 0) {
				System.arraycopy( 
						// from index
						buffer, 0, 
						// to index 
						newBuffer, 0,
						holeIdx);
			}
			// move the array at the right of the hole to the left
			int shiftLength = insertIdx-holeIdx;
			// Only the first shiftLength remote elements move down after the local part, so
			// tailLength shrinks by that amount for the final copy.
			System.arraycopy( 
					// from index
					buffer, capacity-(tailLength=length-holeIdx), 
					// to index 
					newBuffer, holeIdx,
					shiftLength);
			// move the remaining remote array
			tailLength -= shiftLength;
		} else {
			// insertIdx equals holeIdx, so the layout already matches and both parts are copied as
			// they are.
			if (holeIdx > 0) {
				System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);
			}
			tailLength = length-holeIdx;			
		}
		
		// copy the remote sub-array to the right of the new buffer
		if (tailLength > 0) {
			// This is skipped only when insertIdx was below holeIdx and the old buffer had no
			// remote part.
			System.arraycopy( 
					// from index
					buffer, capacity-tailLength, 
					// to index 
					newBuffer, newCapacity-tailLength,
					tailLength);
		}
		return newBuffer;
	}
	
	/**
	 * Deletes one or more integers from an integer buffer at a certain index
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param deleteIdx the index where deleting should start
	 * @param toDelete delete this number of integers in the buffer
	 * @return the new array buffer where the integer has been removed
	 */
	public static int[] delete(int[] buffer, int holeIdx, int length, int deleteIdx, int toDelete) {
		// Every path keeps the elements after the range where the caller's new state expects them:
		// holeIdx becomes deleteIdx and length becomes length - toDelete. Example: capacity 10,
		// length 6, holeIdx 2, deleting 1 at index 4 moves slots 6..7 to 2..3, and element 5 stays
		// in slot 9 = 4 + 10 - 5.
		int capacity = buffer.length;
		int minCapacity = length-toDelete;
		// This is the first remote slot. It equals holeIdx only when the buffer has no free slot.
		int holeEndIdx = capacity-length+holeIdx;
		int toDeleteEndIdx = deleteIdx+toDelete;
		
		/*
		 * see if we can reuse the same array
		 * threshold is set at 25% of the capacity to decrease the array 
		 */
		if (capacity<=8 || minCapacity>=(capacity>>2)) {
			// With no hole, every element is at its own index, so the caller's new holeIdx and
			// length already describe the result and nothing moves.
			if (holeEndIdx != holeIdx) {
				// When the range touches or spans the hole, neither branch runs, because the
				// prefix is already local and the elements after the range are already remote.
				if (toDeleteEndIdx < holeIdx) {
					int toShift = holeIdx-toDeleteEndIdx;
					/*
					 * recopy data left of the index next to the hole
					 * to data at right of the hole
					 */
					System.arraycopy(
							buffer, 					//source array
							toDeleteEndIdx,						//start the copy in the source array at that range 
							buffer, 					//target array
							holeEndIdx-toShift,			//start the copy in the target array from that index
							toShift);
				} else if (deleteIdx > holeIdx) {
					/*
					 * recopy data right of the index next to the hole
					 * to data at left of the hole                       
					 */
					System.arraycopy(
							buffer, 							//source array
							holeEndIdx,							//start the copy in the source array at that index 
							buffer, 							//target array
							holeIdx,					//start the copy in the target array that index
							deleteIdx-holeIdx);					// the amount of elements to move
				}
			}
			return buffer;
		}

		// make a new array which is smaller than the original one
		int newCapacity = minCapacity + (minCapacity >> 4) + 4;
		// This is reached only when capacity exceeds 8 and less than a quarter of it would stay in
		// use. Example: capacity 100 with 20 left gives 20 + 1 + 4 = 25 slots.
		int[] newBuffer = new int[newCapacity];
		
		int tailLength;
		// Strict comparisons send a range that ends at holeIdx, or starts there, to the last
		// branch.
		if (toDeleteEndIdx < holeIdx) {
			// the deletion range is on the local array
			// copy the local array before the deletion point to the left of the new buffer
			if (deleteIdx > 0) {
				// copy data to the left of the deletion point
				System.arraycopy( 
						// from index
						buffer, 0, 
						// to index 
						newBuffer, 0,
						deleteIdx);
			}
			// move the local array at the left of the hole on the right side
			int toShift = holeIdx - toDeleteEndIdx;
			System.arraycopy( 
					// from index
					buffer, toDeleteEndIdx, 
					// to index 
					newBuffer, newCapacity-(tailLength=length-toDeleteEndIdx),
					toShift);
			// move the remaining remote array
			tailLength -= toShift;
		} else if (deleteIdx > holeIdx) {
			// the deletion point is on the right array
			// copy the local array on the left of the new buffer
			if (holeIdx > 0) {
				System.arraycopy( 
						// from index
						buffer, 0, 
						// to index 
						newBuffer, 0,
						holeIdx);
			}
			// move the array at the right of the hole up to the deletion point to the left
			System.arraycopy( 
					// from index
					buffer, holeEndIdx, 
					// to index 
					newBuffer, holeIdx,
					deleteIdx-holeIdx);
			// These are the elements after the deleted range, which are all in the remote part.
			tailLength = length-toDeleteEndIdx;			
		} else {
			if (deleteIdx > 0) {
				System.arraycopy(buffer, 0, newBuffer, 0, deleteIdx);
			}
			tailLength = length-toDeleteEndIdx;			
		}
		
		// copy the remote sub-array to the right of the new buffer
		if (tailLength > 0) {
			System.arraycopy( 
					// from index
					buffer, capacity-tailLength, 
					// to index 
					newBuffer, newCapacity-tailLength,
					tailLength);
		}
		return newBuffer;
	}
	
	/**
	 * Resets the array buffer to 0
	 * @param buffer the integer buffer
	 * @return the same array if small enough, otherwise a new smaller array
	 */
	public static int[] clear(int[] buffer) {
		// Small arrays are kept without being zeroed, and larger ones are replaced by a 4-slot
		// array. Callers reset holeIdx and length to 0.
		return (buffer.length <= 8)? buffer : new int[4];		
	}
	
	/**
	 * Replaces a range of integers with a new range of integers
	 * We replace all the elements from replaceIdx to replaceIdx+toDelete-1 with toInsert integers
	 * The actual elements are from the original buffer, but the new elements will have values
	 * to be provided later
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param replaceIdx the index where deleting/inserting should start
	 * @param toDelete number of integers in the buffer to replace
	 * @param toInsert number of integers in the buffer to insert to replace
	 * @return the new array buffer where the range has been replaced
	 */
	public static int[] replace(int[] buffer, 
			int holeIdx, 
			int length, 
			int replaceIdx, 
			int toDelete, 
			int toInsert) {
		
		// when nothing is deleted this is a plain insertion
		if (toDelete == 0) {
			return insert(buffer, holeIdx, length, replaceIdx, toInsert);
		}
		
		int capacity = buffer.length;
		// The result has the same layout as delete, but the hole must then take toInsert unwritten
		// slots. The caller sets holeIdx to replaceIdx + toInsert and length to length - toDelete
		// + toInsert, then writes the new values from replaceIdx.
		int minCapacity = length-toDelete+toInsert;
		int holeEndIdx = capacity-length+holeIdx;
		int toDeleteEndIdx = replaceIdx+toDelete;
		
		/*
		 * see if we can reuse the same array
		 * threshold is set at 25% of the capacity to decrease the array 
		 */
		if (capacity>=minCapacity && (capacity<=8 || minCapacity>=(capacity>>2))) {
			// This is reached only when capacity covers minCapacity, so the hole stays at least
			// zero wide after the caller's update.
			if (holeEndIdx != holeIdx) {
				if (toDeleteEndIdx < holeIdx) {
					int toShift = holeIdx-toDeleteEndIdx;
					/*
					 * recopy data left of the index next to the hole
					 * to data at right of the hole
					 */
					System.arraycopy(
							buffer, 					//source array
							toDeleteEndIdx,				//start the copy in the source array at that range 
							buffer, 					//target array
							holeEndIdx-toShift,			//start the copy in the target array from that index
							toShift);
				} else if (replaceIdx > holeIdx) {
					/*
					 * recopy data right of the index next to the hole
					 * to data at left of the hole                       
					 */
					System.arraycopy(
							buffer, 							//source array
							holeEndIdx,							//start the copy in the source array at that index 
							buffer, 							//target array
							holeIdx,					//start the copy in the target array that index
							replaceIdx-holeIdx);				// the amount of elements to move
				}
			}
			return buffer;
		}

		// make a new array sized for the resulting length
		int newCapacity = minCapacity + (minCapacity >> 4) + 4;
		// The array grows or shrinks to minCapacity plus a sixteenth plus 4, with no doubling.
		int[] newBuffer = new int[newCapacity];
		
		int tailLength;
		if (toDeleteEndIdx < holeIdx) {
			// the replaced range is on the local array
			// copy the local array before the replace point to the left of the new buffer
			if (replaceIdx > 0) {
				// copy data to the left of the replace point
				System.arraycopy( 
						// from index
						buffer, 0, 
						// to index 
						newBuffer, 0,
						replaceIdx);
			}
			// move the local array at the left of the hole on the right side
			int toShift = holeIdx - toDeleteEndIdx;
			System.arraycopy( 
					// from index
					buffer, toDeleteEndIdx, 
					// to index 
					newBuffer, newCapacity-(tailLength=length-toDeleteEndIdx),
					toShift);
			// move the remaining remote array
			tailLength -= toShift;
		} else if (replaceIdx > holeIdx) {
			// the replace point is on the right array
			// copy the local array on the left of the new buffer
			if (holeIdx > 0) {
				System.arraycopy( 
						// from index
						buffer, 0, 
						// to index 
						newBuffer, 0,
						holeIdx);
			}
			// move the array at the right of the hole up to the replace point to the left
			System.arraycopy( 
					// from index
					buffer, holeEndIdx, 
					// to index 
					newBuffer, holeIdx,
					replaceIdx-holeIdx);
			tailLength = length-toDeleteEndIdx;			
		} else {
			if (replaceIdx > 0) {
				System.arraycopy(buffer, 0, newBuffer, 0, replaceIdx);
			}
			tailLength = length-toDeleteEndIdx;			
		}
		
		// copy the remote sub-array to the right of the new buffer
		if (tailLength > 0) {
			System.arraycopy( 
					// from index
					buffer, capacity-tailLength, 
					// to index 
					newBuffer, newCapacity-tailLength,
					tailLength);
		}
		return newBuffer;
	}


	/**
	 * Binary search of an integer buffer
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param value the value that we are looking for 
	 * @return the index where the value exists. If negative then use ~index to find the first
	 * element greater than the value. 
	 */
	public static int binarySearch(int[] buffer, int holeIdx, int length, int value) {
		return binarySearch(buffer, holeIdx, length, 0, length, value);
	}

	/**
	 * Binary search of an integer buffer
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param value the value that we are looking for 
	 * @param beginIdx start index in the buffer
	 * @param endIdx end index (excluded) in the buffer
	 * @return the index where the value exists. If negative then use ~index to find the first
	 * element greater than the value. 
	 */
	public static int binarySearch(int[] buffer, int holeIdx, int length, 
			int beginIdx, int endIdx, int value) {
		// Values must be in ascending order, and with duplicates any matching index may come back.
		// A miss returns ~insertionPoint, which is always negative: insertion point 0 gives -1.
		while (beginIdx < endIdx) {
			int middleIdx = (beginIdx + endIdx) >> 1;
			int middleValue = getIntAt(buffer, holeIdx, length, middleIdx);
			if (value < middleValue) {
				endIdx = middleIdx;
			} else if (value > middleValue) {
				beginIdx = middleIdx + 1;
			} else {
				return middleIdx;
			}
		} 
		//no match
		return ~beginIdx;
	}

	/**
	 * Binary search of an interval of values in an integer buffer
	 * @param buffer the integer buffer
	 * @param holeIdx the beginning index of the free slots hole
	 * @param length the number of elements in the buffer
	 * @param interval the interval of indexes to search, updated with the indexes found
	 * @param fromValue the low value that we are looking for (included)
	 * @param toValue the upper bound (excluded). Interval of values is bigger or equal than fromValue and smaller than toValue 
	 * @return the number of elements found; interval.begin is the first index whose value
	 * is greater or equal than fromValue, and interval.end the first index whose value
	 * is greater or equal than toValue
	 */
	public static int binarySearchInterval(int[] buffer, int holeIdx, int length, 
			Interval interval, int fromValue, int toValue) {
		// interval gives the index range to search and is overwritten with the result.
		int beginIdx = interval.begin;
		int endIdx = interval.end;
		// When no value falls in [fromValue, toValue), including when toValue <= fromValue, the
		// loop ends with begin equal to end at the insertion point and 0 is returned.
		while (beginIdx < endIdx) {
			int middleIdx = (beginIdx + endIdx) >> 1;
			int middleValue = getIntAt(buffer, holeIdx, length, middleIdx);
			// Bounds narrow until some middle value falls in the range. Only then are the edges
			// searched separately: the start within [beginIdx, middleIdx] and the stop within
			// [middleIdx + 1, endIdx).
			if (middleValue >= toValue) {
				endIdx = middleIdx;
			} else if (middleValue < fromValue) {
				beginIdx = middleIdx + 1;
			} else {
				/*
				 * Find the first element that is greater or equal than the beginning of 
				 * the value range that we are looking for
				 */
				beginIdx = binarySearchIntervalStart(buffer, holeIdx, length, beginIdx, middleIdx, fromValue);
				/*
				 * Find the first element that is greater or equal than toValue
				 */
				endIdx = binarySearchIntervalStop(buffer, holeIdx, length, middleIdx + 1, endIdx, toValue);
				break; //found the interval
			}
		} 	
		interval.begin = beginIdx;
		interval.end = endIdx;
		return endIdx - beginIdx;
	}

	/**
	 * This is a lower bound: the first index in [beginIdx, endIdx) whose value is at least
	 * fromValue, or endIdx if there is none.
	 */
	private static int binarySearchIntervalStart(int[] buffer, int holeIdx, int length, 
			int beginIdx, int endIdx, int fromValue) {
		while (beginIdx < endIdx) {
			int middleIdx = (beginIdx + endIdx) >> 1;
			int middleValue = getIntAt(buffer, holeIdx, length, middleIdx);
			if (middleValue >= fromValue) {
				endIdx = middleIdx;
			} else {
				beginIdx = middleIdx + 1;
			}
		}
		return beginIdx;
	}

	/**
	 * This is the first index in [beginIdx, endIdx) whose value is at least toValue, or endIdx if
	 * there is none.
	 */
	private static int binarySearchIntervalStop(int[] buffer, int holeIdx, int length, 
			int beginIdx, int endIdx, int toValue) {
		while (beginIdx < endIdx) {
			int middleIdx = (beginIdx + endIdx) >> 1;
			int middleValue = getIntAt(buffer, holeIdx, length, middleIdx);
			if (middleValue >= toValue) {
				endIdx = middleIdx;
			} else {
				beginIdx = middleIdx + 1;
			}
		}
		return beginIdx;
	}
}

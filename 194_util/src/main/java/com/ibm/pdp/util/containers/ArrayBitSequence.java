package com.ibm.pdp.util.containers;

/**
 * Array of Long containing bits
 * <p>
 * This class does not handle the creation and growth of the array it is attached to. This is the responsibility of the
 * class using this ArrayBitSequence.
 */
public class ArrayBitSequence {
	/**
	 * idx >> 6 selects the word and idx & shiftMask the bit within it. For example, bit 70 is bit
	 * 6 of word 1.
	 */
	protected static final int shiftMask = 64 - 1;
	protected static final long all0 = 0;
	protected static final long all1 = -1;
	/**
	 * ones[n][s] is a mask of n one bits starting at bit s, for s from 0 to 64 - n. Row 0 is never
	 * filled and stays null, so callers must never ask for a zero-length mask.
	 */
	protected static final long[][] ones = computeOnes();
	/**
	 * one[s] has only bit s set.
	 */
	protected static final long[] one = ones[1];
	/**
	 * zeros[n][s] is the complement of ones[n][s]: it clears n bits from bit s and keeps the rest.
	 */
	protected static final long[][] zeros = computeZeros();
	/**
	 * zero[s] clears only bit s.
	 */
	protected static final long[] zero = zeros[1];

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected static long[][] computeOnes() {
		long[][] result = new long[65][];
		for (int nbOne = 1; nbOne <= 64; nbOne++) {
			long[] shifts = new long[64 - nbOne + 1];
			for (int shift = 0; shift <= 64 - nbOne; shift++) {
				shifts[shift] = makeOnes(nbOne, shift);
			}
			result[nbOne] = shifts;
		}
		return result;
	}

	protected static long[][] computeZeros() {
		long[][] result = new long[65][];
		for (int nbZero = 1; nbZero <= 64; nbZero++) {
			long[] shifts = new long[64 - nbZero + 1];
			for (int shift = 0; shift <= 64 - nbZero; shift++) {
				shifts[shift] = ~makeOnes(nbZero, shift);
			}
			result[nbZero] = shifts;
		}
		return result;
	}

	protected static long makeOnes(int nbOne, int shift) {
		// For example, with nbOne 3 and shift 2, all1 << 2 keeps bits 2 and up and all1 >>> 59
		// keeps bits 0 to 4, so bits 2 to 4 are set. When shift + nbOne is 64, the right shift is
		// by 0 and keeps every bit.
		return ((all1 << shift) & (all1 >>> (64 - shift - nbOne)));
	}

	/** Number of bits in this sequence */
	protected int nbBit;

	/** Words containing the bits */
	protected long[] array;

	/** Index of the hole, equal to <code>nbBit</code> if no hole */
	protected int holeBitIdx;

	/**
	 * @param bitIdx
	 *            The index to read
	 * @return The value of the boolean
	 */
	public boolean getAt(int bitIdx) {
		if (bitIdx < 0 || bitIdx >= nbBit) throw new IndexOutOfBoundsException("ArrayBitSequence.getAt");

		int idx = (bitIdx < holeBitIdx) ? bitIdx : bitIdx + holeBitIdx;
		if ((array[idx >> 6] & one[idx & shiftMask]) != 0) return true;

		return false;
	}

	/**
	 * Set a value
	 * 
	 * @param bitIdx
	 *            The index to write
	 * @param value
	 *            The value
	 */
	public void setAt(int bitIdx, boolean value) {
		if (bitIdx < 0 || bitIdx >= nbBit) throw new IndexOutOfBoundsException("ArrayBitSequence.setAt");

		int idx = (bitIdx < holeBitIdx) ? bitIdx : bitIdx + holeBitIdx;
		if (value) {
			// set bit to 1
			array[idx >> 6] |= one[idx & shiftMask];
		} else {
			// set bit to 0
			array[idx >> 6] &= zero[idx & shiftMask];
		}
	}

	/**
	 * Set all bits to the given value
	 * 
	 * @param value
	 *            The value to set to
	 */
	public void setAll(boolean value) {
		// Every word of the array is written, including the bits past nbBit in the last word.
		long longValue = value ? (long) -1 : 0;
		long[] words = array;
		int i = words.length - 1;
		while (i >= 0) {
			words[i--] = longValue;
		}
	}

	/**
	 * Set all bits in the range to the given value. If there is a hole, then only the part of the range before the hole
	 * or only the part after the hole will be set to the given value.
	 * 
	 * @param beginBitIdx
	 *            The index to start to set to.
	 * @param endBitIdx
	 *            The exlusive index to set to.
	 * @param value
	 *            The value to set to
	 */
	public void setAll(int beginBitIdx, int endBitIdx, boolean value) {
		// check the range
		if (endBitIdx <= beginBitIdx) return;

		if (beginBitIdx >= holeBitIdx) {
			// there is no risk of overlapping the hole
			if (endBitIdx > nbBit) throw new IndexOutOfBoundsException("ArrayBitSequence.setAll");

			// shift index unconditionnaly
			beginBitIdx += holeBitIdx;
			endBitIdx += holeBitIdx;
		} else if (endBitIdx > holeBitIdx) {
			// beginBitIdx < holeBitIdx && endBitIdx > holeBitIdx
			if (beginBitIdx < 0 || endBitIdx > nbBit) throw new IndexOutOfBoundsException("ArrayBitSequence.setAll");

			// do setting only before the hole => the range ends at the hole start
			endBitIdx = holeBitIdx;
		} else {
			// there is no risk of overlapping the hole
			if (beginBitIdx < 0) throw new IndexOutOfBoundsException("ArrayBitSequence.setAll");
		}

		// Both indices are now positions in the array, and the end stays exclusive.
		if (value) {
			setAllTrue(beginBitIdx >> 6, beginBitIdx & shiftMask, endBitIdx >> 6, endBitIdx & shiftMask, array);
		} else {
			setAllFalse(beginBitIdx >> 6, beginBitIdx & shiftMask, endBitIdx >> 6, endBitIdx & shiftMask, array);
		}
	}

	/**
	 * Set all values to true in the sequence; all params are already checked
	 * 
	 * @param beginIdx
	 *            Index into the array for bit 0
	 * @param beginShift
	 *            Shift needed to have bit 0 on the right place in word at index beginIdx
	 * @param endIdx
	 *            Index into the array for bit array.length-1
	 * @param endShift
	 *            Shift needed to have bit array.length-1 on the right place in word at index endIdx
	 * @param words
	 *            Array containing bits
	 */
	protected void setAllTrue(int beginIdx, int beginShift, int endIdx, int endShift, long[] words) {
		if (endIdx == beginIdx) {
			// Both ends are in one word. For example, bits 3 to 9 (endShift 10) use ones[7][3].
			words[beginIdx] |= ones[endShift - beginShift][beginShift];
		} else {
			// The first word is set from beginShift to bit 63. beginShift 0 gives ones[64][0], the
			// full word.
			words[beginIdx] |= ones[64 - beginShift][beginShift];
			while (++beginIdx < endIdx) {
				words[beginIdx] = all1;
			}
			// endShift 0 means the range ends on a word boundary, so words[endIdx] is not touched.
			// This also keeps away from the null ones[0] row and from an index past the array when
			// the range ends at its last bit.
			if (endShift > 0) {
				words[endIdx] |= ones[endShift][0];
			}
		}
	}

	/**
	 * Set all values to false in the sequence; all params are already checked
	 * 
	 * @param beginIdx
	 *            Index into the array for bit 0
	 * @param beginShift
	 *            Shift needed to have bit 0 on the right place in word at index beginIdx
	 * @param endIdx
	 *            Index into the array for bit array.length-1
	 * @param endShift
	 *            Shift needed to have bit array.length-1 on the right place in word at index endIdx
	 * @param words
	 *            Array containing bits
	 */
	protected void setAllFalse(int beginIdx, int beginShift, int endIdx, int endShift, long[] words) {
		if (endIdx == beginIdx) {
			words[beginIdx] &= zeros[endShift - beginShift][beginShift];
		} else {
			words[beginIdx] &= zeros[64 - beginShift][beginShift];
			while (++beginIdx < endIdx) {
				words[beginIdx] = all0;
			}
			if (endShift > 0) {
				// As in setAllTrue, endShift 0 leaves words[endIdx] untouched.
				words[endIdx] &= zeros[endShift][0];
			}
		}
	}

	/**
	 * All params are checked
	 * 
	 * @param fromBeginIdx
	 *            the index of the word containing the first bit in 'from'
	 * @param fromBeginShift
	 *            the position of the first bit to copy in the word at index 'fromBeginIdx'
	 * @param fromEndIdx
	 *            the index of the word where the last bit to copy is located
	 * @param fromEndShift
	 *            the position after the the last bit to copy in the word at index 'fromEndIdx'
	 */
	protected void copyBits(int fromBeginIdx, int fromBeginShift, int fromEndIdx, int fromEndShift, long[] fromArray,
			int toBeginIdx, int toBeginShift, int toEndIdx, int toEndShift, long[] toArray) {
		// Ranges are given as a word index plus a bit position, with an exclusive end. When both
		// starts sit at the same bit position, no shifting is needed and the words are copied as
		// they are.
		if (fromBeginShift == toBeginShift) {
			copyBitsSameShift(fromBeginIdx, fromBeginShift, fromEndIdx, fromEndShift, fromArray, toBeginIdx, toArray);
			return;
		}

		// now fromShift != toShift

		long toValue;
		long fromValue;
		int shiftDiff = toBeginShift - fromBeginShift; // != 0

		if (toBeginIdx == toEndIdx) {
			// all is in 1 word
			toValue = toArray[toBeginIdx] & zeros[toEndShift - toBeginShift][toBeginShift];

			if (fromBeginIdx == fromEndIdx) {
				// fromEndIdx == fromBeginIdx -> no complexity around the borders
				fromValue = fromArray[fromBeginIdx] & ones[fromEndShift - fromBeginShift][fromBeginShift];
				toArray[toBeginIdx] = toValue | (fromValue << shiftDiff);
			} else {
				// fromEndIdx != fromBeginIdx -> from all bits to 1 at end
				fromValue = fromArray[fromBeginIdx] & zeros[fromBeginShift][0];
				long fromValue2 = fromArray[fromEndIdx] & ones[fromEndShift][0];
				toArray[toBeginIdx] = toValue | (fromValue << shiftDiff) | (fromValue2 << 64 - shiftDiff);
			}

			return;
		}

		if (fromBeginIdx == fromEndIdx) {
			// toEndIdx != toBeginIdx -> to put bits at the end
			fromValue = fromArray[fromBeginIdx] & ones[fromEndShift - fromBeginShift][fromBeginShift];
			toValue = toArray[toBeginIdx] & ones[toBeginShift][0];
			toArray[toBeginIdx] = toValue | (fromValue << shiftDiff);
			toValue = toArray[toEndIdx] & zeros[toEndShift][0];
			toArray[toEndIdx] = toValue | (fromValue << 64 - shiftDiff);
		}
	}

	/**
	 * Copy bits when the source and the destination start at the same position in their words
	 */
	protected void copyBitsSameShift(int fromBeginIdx, int fromBeginShift, int fromEndIdx, int fromEndShift,
			long[] fromArray, int toIdx, long[] toArray) {
		// SHIFT EQUALS

		long mask;
		if (fromBeginIdx == fromEndIdx) {
			// NB: can this happen !?
			// end and begin are in the same word
			mask = ones[fromEndShift - fromBeginShift][fromBeginShift];
			toArray[toIdx] = (fromArray[fromBeginIdx] & mask) | (toArray[toIdx] & ~mask);
			return;
		}

		// mask holds the bits below the start position. Those bits are kept from the destination,
		// and the rest of the word comes from the source.
		mask = zeros[64 - fromBeginShift][fromBeginShift];
		toArray[toIdx] = (fromArray[fromBeginIdx] & ~mask) | (toArray[toIdx] & mask);
		// diff keeps source and destination words paired. Words are copied from low to high, so an
		// overlapping copy within one array keeps its data only when diff ≤ 0.
		int diff = toIdx - fromBeginIdx; // toIdx < fromIdx -> diff<0
		while (++fromBeginIdx < fromEndIdx) {
			toArray[fromBeginIdx + diff] = fromArray[fromBeginIdx];
		}
		// A zero end position means the range ends on a word boundary, so there is no partial last
		// word.
		if (fromEndShift > 0) {
			toIdx = fromEndIdx + diff;
			mask = ones[fromEndShift][0];
			toArray[toIdx] = (fromArray[fromEndIdx] & mask) | (toArray[toIdx] & ~mask);
		}
	}

}

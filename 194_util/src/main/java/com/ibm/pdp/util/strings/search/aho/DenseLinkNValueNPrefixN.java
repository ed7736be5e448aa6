package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * Dense type of state with a prefix of several characters, several successors and values.<br>
 * 
 * Splitting the prefix replaces this state by a chain made of a link state (holding the characters before the split
 * index as its own prefix) leading to a state holding the characters after the split index.
 */
public class DenseLinkNValueNPrefixN extends DenseLinkNValueN {
	/** The prefix characters */
	protected char[] prefix;

	/**
	 * The fail states of the prefix (the null state is represented by null);<br>
	 * null if all the fail states are the null state.
	 */
	protected State[] prefixFail;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n0000-X00\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 *	Empty constructor.
	 */
	public DenseLinkNValueNPrefixN() {
		super();
	}

	/**
	 * <h2>Constructs a state from a key range, its successors, the values and the prefix.</h2>
	 * 
	 * <b>WARNING:</b> the arrays are stored by reference, no copy.
	 * 
	 * @param   fail          the fail state, or <code>null</code> if no fail information
	 * @param   minKey        first key represented in the <i>successors</i> array
	 * @param   maxKey        last key represented in the <i>successors</i> array
	 * @param   successors    successor states
	 * @param   values        the values
	 * @param   prefix        the prefix
	 * @param   prefixFail    the fail states of the prefix, or <code>null</code> if they are all the null state
	 */
	public DenseLinkNValueNPrefixN(State fail,
									char minKey, char maxKey, State successors[],
									PatternInfo[] values, char[] prefix, State[] prefixFail) {
		super(fail, minKey, maxKey, successors, values);
		// A prefixFail shorter than the prefix means the missing tail entries are the null state,
		// as read by prefixFail(int). The split methods treat an array as long as the prefix as
		// complete.
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	/**
	 * <h2>Constructs a state from a key array, its successors, the values and the prefix.</h2>
	 * 
	 * It is the caller's responsibility to ensure that:<ul>
	 *  <li>the <code>keys</code> and <code>successors</code> arrays have the same length
	 * 	<li>the <code>keys</code> array is sorted in increasing order (and the <code>successors</code>
	 * 		array should follow in tandem)
	 * </ul>
	 * 
	 * <b>WARNING:</b> the arrays are stored by reference, no copy.
	 * 
	 * @param   fail          the fail state, or <code>null</code> if no fail information
	 * @param   keys          the keys represented by <i>successors</i>
	 * @param   successors    successor states
	 * @param   values        the values
	 * @param   prefix        the prefix
	 * @param   prefixFail    the fail states of the prefix, or <code>null</code> if they are all the null state
	 */
	public DenseLinkNValueNPrefixN(State fail,
								   char[] keys, State successors[],
								   PatternInfo[] values, char[] prefix, State[] prefixFail) {
		super(fail, keys, successors, values);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	@Override
	protected int prefixLength() {
		return prefix.length;
	}

	@Override
	protected char prefixCharAt(int prefixIdx) {
		return prefix[prefixIdx];
	}

	@Override
	protected State getPrefixFailAt(int prefixIdx) {
		return prefixFail(prefixIdx);
	}


	@Override
	protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		int count = 0;
		final char[] pfx = prefix;
		// The loop counts matching prefix characters from seqIdx and stops at the first mismatch,
		// at the end of the prefix or at seqLength. For prefix "abc" against "xabd" from index 1,
		// the result is 2. When seqIdx is at or past seqLength, max is not positive and 0 is
		// returned.
		final int max = Math.min(pfx.length, seqLength - seqIdx);
		// Only the local copy of seqIdx advances; the caller's index is unchanged.
		while (count < max && seq.charAt(seqIdx++) == pfx[count]) {
			count++;
		}
		return count;
	}


	/** Returns the fail state at the given prefix index, or null if none is stored there */
	protected State prefixFail(int prefixIdx) {
		return prefixFail != null && prefixIdx < prefixFail.length ? prefixFail[prefixIdx] : null;
	}

	protected void setPrefixFailAtNew(int prefixIdx, State newFail) {
		final int prefixLength = prefix.length;
		if (prefixFail == null) {
			// The array grows to the index plus a sixteenth of it plus 8, but never past the
			// prefix length. Index 0 gives 8 slots, and index 20 in a prefix of 25 gives 20 + 1 +
			// 8 = 29, capped to 25.
			final int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			prefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
		}
		else if (prefixFail.length <= prefixIdx) {
			// An index past the prefix is rejected before growing, so growth never makes the array
			// longer than the prefix.
			if (prefixIdx >= prefixLength) {
				throw new IndexOutOfBoundsException("Wrong prefix index");
			}
			final int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			final State[] newPrefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
			// Slots beyond the old length start as null, which stands for the null state.
			System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
			prefixFail = newPrefixFail;
		}
		prefixFail[prefixIdx] = newFail;
	}


	protected State prefixSplitNew(int prefixIdx) {
		final int prefixLength = prefix.length;
		// This type expects at least two prefix characters, and prefixIdx may equal the prefix
		// length.
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		// Splitting after the last character leaves nothing to split, so this state is returned
		// unchanged.
		if (prefixIdx == prefixLength) {
			return this;
		}
		
		// The character at prefixIdx becomes the key of the link state. The left part keeps
		// prefixIdx characters and the right part the rest. For a prefix "abcde" split at 2, the
		// left part is "ab", the key is 'c' and the right part is "de", which goes to
		// prefixSplit_N_N(2, 2).
		final int rightPrefixLength = prefixLength - prefixIdx - 1;
		// starting here, (prefixIdx < prefixLength) and (prefixIdx + rightPrefixLength + 1 == prefixLength)
		if (prefixIdx == 0) {
			// With prefixIdx 0 the right part has at least one character, since the prefix has at
			// least two.
			return rightPrefixLength == 1 ? prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);
		}
		else if (prefixIdx == 1) {
			// A rightPrefixLength of 0 here means the prefix had exactly two characters.
			return
				rightPrefixLength == 0
				? prefixSplit_1_0()
				: rightPrefixLength == 1 ? prefixSplit_1_1() : prefixSplit_1_N(rightPrefixLength);
		}
		else {
			return
				rightPrefixLength == 0
				? prefixSplit_N_0(prefixIdx)
				: rightPrefixLength == 1 
					? prefixSplit_N_1(prefixIdx) : prefixSplit_N_N(prefixIdx, rightPrefixLength);
		}
	}

	/** Splits at prefix[0]: a link state leading to a copy of this state keeping only the last prefix character */
	protected State prefixSplit_0_1() {
		// The copy shares the successors and values arrays with this state and keeps its fail, and
		// this state is left unchanged. prefixFail(int) is used because the fail array may be
		// absent or shorter than the prefix.
		return new Link1(prefixFail(0),
						 prefix[0],
						 new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[1], prefixFail(1)));
	}

	/** Splits at prefix[0]: a link state leading to this state, whose prefix loses its first character */
	protected State prefixSplit_0_N(int rightPrefixLength) {
		final char linkKey = this.prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		// The link key is read before the prefix is replaced. From here on this state is the
		// link's target, so it holds only the characters after the link key.
		prefix = rightPrefix;

		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			// Here length can only be rightPrefixLength + 1, the old prefix length, as long as the
			// fail array is never longer than the prefix. So copying rightPrefixLength entries
			// from index 1 stays in bounds.
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				// the fail state of the link is significant as well as some fail states of the prefix
				linkFail = rightPrefixFail[0];
				// The array is shifted in place rather than reallocated. Its length is at most
				// rightPrefixLength, so it still fits the shortened prefix. The vacated last slot
				// is cleared so it reads as the null state.
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				// only the link fail state could be significant
				linkFail = rightPrefixFail[0];
				// A one-entry array keeps its length but now holds only the null state.
				rightPrefixFail[0] = null;
			}
		}
		return new Link1(linkFail, linkKey, this);
	}

	/** Splits at prefix[1]: a link state with a one-character prefix leading to a copy of this state without prefix */
	protected State prefixSplit_1_0() {
		// For a prefix of length 2, prefix[0] becomes the one-character prefix of the link and
		// prefix[1] its key, each with its own fail state. The copy carries no prefix.
		return new Link1Prefix1(prefixFail(1),
								this.prefix[1],
								new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
								this.prefix[0],
								prefixFail(0));
	}

	/** Splits at prefix[1]: a link state with a one-character prefix leading to a copy of this state keeping only the last prefix character */
	protected State prefixSplit_1_1() {
		// For a prefix of length 3, the last character and its fail state at index 2 move to the
		// copy.
		return new Link1Prefix1(prefixFail(1),
								this.prefix[1],
								new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[2], prefixFail(2)),
								this.prefix[0],
								prefixFail(0));
	}

	/** Splits at prefix[1]: a link state with a one-character prefix leading to this state, whose prefix keeps the characters after the link key */
	protected State prefixSplit_1_N(final int rightPrefixLength) {
		assert rightPrefixLength >= 2;

		final char leftPrefix = this.prefix[0];
		final char linkKey = this.prefix[1];

		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		// prefix[0] and prefix[1] are read before the field is replaced, and this state keeps only
		// the characters from index 2.
		prefix = rightPrefix;

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				// Math.min is needed because length can be anywhere from rightPrefixLength + 1 to
				// the old prefix length, so fewer than rightPrefixLength entries may follow the
				// two that were taken. With a prefix of 6 and a fail array of 5, only 3 entries
				// are copied into the new array of 4, and its last slot stays null.
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				// the fail state of the link is significant as well as some fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				// The array is shifted down by two and the two vacated slots are cleared. Its
				// length is at most rightPrefixLength, so the same array serves the shortened
				// prefix.
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				// the fail state of the prefix and the fail state of the link could be significant
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				// only the fail state of the prefix could be significant
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail);
	}

	/**
	 * Splits at prefix[leftPrefixLength], the last prefix character: a link state with the left prefix leading to a
	 * copy of this state without prefix
	 * 
	 * @param 	leftPrefixLength        the prefix length of the new link state
	 */
	protected State prefixSplit_N_0(int leftPrefixLength) {
		assert leftPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			// If the fail array does not reach index leftPrefixLength, the link fail stays the
			// null state. In that case the array, at most leftPrefixLength long, is handed to the
			// link state as is. Otherwise the array covers the whole prefix: its last entry
			// becomes the link fail and the first leftPrefixLength entries go to a new array.
			if (length > leftPrefixLength) {
				// the fail state of the link is significant
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		// The returned chain does not reference this state. The new DenseLinkNValueN shares this
		// state's successors and values arrays.
		return new Link1PrefixN(linkFail, linkKey, new DenseLinkNValueN(fail, minKey, maxKey, successors, values), leftPrefix, leftPrefixFail);
	}

	/**
	 * Splits at prefix[leftPrefixLength]: a link state with the left prefix leading to a copy of this state keeping
	 * only the last prefix character
	 * 
	 * @param 	leftPrefixLength        the prefix length of the new link state
	 */
	protected State prefixSplit_N_1(int leftPrefixLength) {
		assert leftPrefixLength >= 2;
		final int rightPrefixLength = 1;

		final char linkKey = this.prefix[leftPrefixLength];
		final char rightPrefix = this.prefix[leftPrefixLength + 1];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);

		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = leftPrefixFail[leftPrefixLength];
				// The fail state of the remaining character sits at leftPrefixLength + 1 and is
				// taken only if the array reaches that index.
				if (length > leftPrefixLength + rightPrefixLength) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + rightPrefixLength];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		return new Link1PrefixN(linkFail, linkKey,
							    new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, rightPrefix, rightPrefixFail),
							    leftPrefix, leftPrefixFail);
	}

	/**
	 * Splits at prefix[leftPrefixLength]: a link state with the left prefix leading to this state, whose prefix keeps
	 * the characters after the link key
	 * 
	 * @param 	leftPrefixLength        the prefix length of the new link state
	 * @param 	rightPrefixLength       the new prefix length of this state
	 */
	protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		final char[] rightPrefix = new char[rightPrefixLength];
		// Both parts are copied from the old prefix before the field is replaced. This state then
		// keeps only the right part and becomes the link's target.
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			// If the fail array lies within the left prefix, it moves whole to the link state, and
			// the right prefix is left with only null fail states.
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					// The entries after the link key move to the front, and prefixFail keeps
					// pointing at this array.
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}
			}
			else {
				// Otherwise the array is longer than both parts, so both the left and the right
				// entries are copied out to new arrays.
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					// The right array is sized to the entries present, length - leftPrefixLength -
					// 1, not to rightPrefixLength. For "abcdefg" split at 3 with a fail array of
					// 6, the left array gets indices 0 to 2, the link gets index 3, and the right
					// array of 2 gets indices 4 and 5.
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					this.prefixFail = null;
				}
				else {
					this.prefixFail = null;
				}
			}
		}

		// The link takes this state's place in the chain and leads to it.
		return new Link1PrefixN(linkFail, linkKey, this, leftPrefix, leftPrefixFail);
	}

	protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue) {
		final int prefixLength = prefix.length;
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		// Adding after the whole prefix needs no split, so the value goes on this state.
		if (prefixIdx == prefixLength) {
			return addValue(newValue);
		}
		
		final int rightPrefixLength = prefixLength - prefixIdx - 1;
		// starting here, (prefixIdx < prefixLength) and (prefixIdx + rightPrefixLength + 1 == prefixLength)
		if (prefixIdx == 0) {
			return rightPrefixLength == 1
				   ? prefixSplitAddValue_0_1(newValue) : prefixSplitAddValue_0_N(rightPrefixLength, newValue);
		}
		else if (prefixIdx == 1) {
			return
				rightPrefixLength == 0
				? prefixSplitAddValue_1_0(newValue)
				: rightPrefixLength == 1
					? prefixSplitAddValue_1_1(newValue) : prefixSplitAddValue_1_N(rightPrefixLength, newValue);
		}
		else {
			return
				rightPrefixLength == 0
				? prefixSplitAddValue_N_0(prefixIdx, newValue)
				: rightPrefixLength == 1 
					? prefixSplitAddValue_N_1(prefixIdx, newValue)
					: prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue);
		}
	}

	/** Same as {@link #prefixSplit_0_1()}, the link state also holding the new value */
	protected State prefixSplitAddValue_0_1(PatternInfo newValue) {
		return new Link1Value1(prefixFail(0),
						 	   prefix[0],
						 	   new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[1], prefixFail(1)),
						 	   newValue);
	}

	/** Same as {@link #prefixSplit_0_N(int)}, the link state also holding the new value */
	protected State prefixSplitAddValue_0_N(final int rightPrefixLength, PatternInfo newValue) {
		final char linkKey = this.prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				// the fail state of the link is significant as well as some fail states of the prefix
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				// The array is shifted in place as in prefixSplit_0_N, and the vacated slot is
				// cleared.
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				// only the fail state of the link could be significant
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}

		return new Link1Value1(linkFail, linkKey, this, newValue);
	}

	/** Same as {@link #prefixSplit_1_0()}, the link state also holding the new value */
	protected State prefixSplitAddValue_1_0(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1),
									  this.prefix[1],
									  new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
									  newValue,
									  this.prefix[0],
									  prefixFail(0));
	}

	/** Same as {@link #prefixSplit_1_1()}, the link state also holding the new value */
	protected State prefixSplitAddValue_1_1(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1),
									  this.prefix[1],
									  new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[2], prefixFail(2)),
									  newValue,
									  this.prefix[0],
									  prefixFail(0));
	}

	/** Same as {@link #prefixSplit_1_N(int)}, the link state also holding the new value */
	protected State prefixSplitAddValue_1_N(final int rightPrefixLength, PatternInfo newValue) {
		assert rightPrefixLength >= 2;

		final char leftPrefix = this.prefix[0];
		final char linkKey = this.prefix[1];

		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				// As in prefixSplit_1_N, the copy is bounded by the entries actually present after
				// index 2.
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				// the fail state of the link is significant as well as some fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				// the fail state of the prefix and the fail state of the link could be significant
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				// only the fail state of the prefix could be significant
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}

		return new Link1Value1Prefix1(linkFail, linkKey, this, newValue, leftPrefix, leftFail);
	}

	/** Same as {@link #prefixSplit_N_0(int)}, the link state also holding the new value */
	protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo newValue) {
		assert leftPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// the fail state of the link is significant
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		return new Link1Value1PrefixN(linkFail, linkKey, new DenseLinkNValueN(fail, minKey, maxKey, successors, values), newValue, leftPrefix, leftPrefixFail);
	}

	/** Same as {@link #prefixSplit_N_1(int)}, the link state also holding the new value */
	protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo newValue) {
		assert leftPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];
		final char rightPrefix = this.prefix[leftPrefixLength + 1];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		return new Link1Value1PrefixN(linkFail, linkKey,
									  new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, rightPrefix, rightPrefixFail),
									  newValue,
									  leftPrefix, leftPrefixFail);
	}

	/**
	 * Same as {@link #prefixSplit_N_N(int, int)}, the link state also holding the new value
	 */
	protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo newValue) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					// Entries after the link key move to the front, and the array stays in use as
					// this state's fail array.
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}
			}
			else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					// As in prefixSplit_N_N, this array is sized to the entries present after the
					// link key.
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					this.prefixFail = null;
				}
				else {
					this.prefixFail = null;
				}
			}
		}

		return new Link1Value1PrefixN(linkFail, linkKey, this, newValue, leftPrefix, leftPrefixFail);
	}

	protected State prefixSplitPutSuccessorNew(final int prefixIdx, final char newKey, final State newSuccessor) {
		final int prefixLength = prefix.length;
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		// At the end of the prefix, the new successor is put on this state directly.
		if (prefixIdx == prefixLength) {
			return putSuccessor(newKey, newSuccessor);
		}
		
		final int rightPrefixLength = prefixLength - prefixIdx - 1;
		// starting here, (prefixIdx < prefixLength) and (prefixIdx + rightPrefixLength + 1 == prefixLength)
		if (prefixIdx == 0) {
			return rightPrefixLength == 1
				   ? prefixSplitPutSuccessor_0_1(newKey, newSuccessor)
				   : prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
		}
		else if (prefixIdx == 1) {
			return
				rightPrefixLength == 0
				? prefixSplitPutSuccessor_1_0(newKey, newSuccessor)
				: rightPrefixLength == 1
					? prefixSplitPutSuccessor_1_1(newKey, newSuccessor)
					: prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor);
		}
		else {
			return
				rightPrefixLength == 0
				? prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor)
				: rightPrefixLength == 1 
					? prefixSplitPutSuccessor_N_1(prefixIdx, newKey, newSuccessor)
					: prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor);
		}
	}

	/** Same as {@link #prefixSplit_0_1()}, the link state also holding the new successor */
	protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor) {
		// The link gets two keys: the old prefix character leading to the rest of this state, and
		// newKey leading to newSuccessor.
		return new LinkN(prefixFail(0),
					 	 prefix[0],
					 	 new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[1], prefixFail(1)),
					 	 newKey,
					 	 newSuccessor);
	}

	/** Same as {@link #prefixSplit_0_N(int)}, the link state also holding the new successor */
	protected State prefixSplitPutSuccessor_0_N(final int rightPrefixLength, char newKey, State newSuccessor) {
		final char linkKey = this.prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				// the fail state of the link is significant as well as some fail states of the prefix
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				// only the fail state of the link could be significant
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}

		return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
	}

	/** Same as {@link #prefixSplit_1_0()}, the link state also holding the new successor */
	protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1),
								this.prefix[1],
								new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
								newKey,
								newSuccessor,
								this.prefix[0],
								prefixFail(0));
	}

	/** Same as {@link #prefixSplit_1_1()}, the link state also holding the new successor */
	protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1),
								this.prefix[1],
								new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[2], prefixFail(2)),
								newKey,
								newSuccessor,
								this.prefix[0],
								prefixFail(0));
	}

	/** Same as {@link #prefixSplit_1_N(int)}, the link state also holding the new successor */
	protected State prefixSplitPutSuccessor_1_N(final int rightPrefixLength, char newKey, State newSuccessor) {
		assert rightPrefixLength >= 2;

		final char leftPrefix = this.prefix[0];
		final char linkKey = this.prefix[1];

		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				// As in prefixSplit_1_N, the copy is bounded by the entries actually present after
				// index 2.
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				// the fail state of the link is significant as well as some fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				// the fail state of the prefix and the fail state of the link could be significant
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				// only the fail state of the prefix could be significant
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}

		return new LinkNPrefix1(linkFail,
								linkKey,
								this,
								newKey,
								newSuccessor,
								leftPrefix,
								leftFail);
	}

	/** Same as {@link #prefixSplit_N_0(int)}, the link state also holding the new successor */
	protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char newKey, State newSuccessor) {
		assert leftPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// the fail state of the link is significant
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		return new LinkNPrefixN(linkFail,
								linkKey,
								new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
								newKey,
								newSuccessor,
								leftPrefix,
								leftPrefixFail);
	}

	/** Same as {@link #prefixSplit_N_1(int)}, the link state also holding the new successor */
	protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char newKey, State newSuccessor) {
		assert leftPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];
		final char rightPrefix = this.prefix[leftPrefixLength + 1];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		return new LinkNPrefixN(linkFail,
							    linkKey,
							    new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, rightPrefix, rightPrefixFail),
							    newKey,
							    newSuccessor,
							    leftPrefix,
							    leftPrefixFail);
	}

	/**
	 * Same as {@link #prefixSplit_N_N(int, int)}, the link state also holding the new successor
	 */
	protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char newKey, State newSuccessor) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}
			}
			else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					this.prefixFail = null;
				}
				else {
					this.prefixFail = null;
				}
			}
		}

		return new LinkNPrefixN(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	protected State prefixSplitTransferValuesFromNew(final int prefixIdx, final State from) {
		final int prefixLength = prefix.length;
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		// At the end of the prefix, transferValuesFrom on this state handles the values without a
		// split.
		if (prefixIdx == prefixLength) {
			return transferValuesFrom(from);
		}
		// With no values to carry the link needs none, so a plain split is enough. All the
		// variants below therefore see at least one value.
		if (from.nbValues() == 0) {
			return prefixSplit(prefixIdx);
		}
		
		final int rightPrefixLength = prefixLength - prefixIdx - 1;

		if (prefixIdx == 0) {
			return rightPrefixLength == 1
				   ? prefixSplitTransferValuesFrom_0_1(from)
				   : prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
		}
		else if (prefixIdx == 1) {
			return
				rightPrefixLength == 0
				? prefixSplitTransferValuesFrom_1_0(from)
				: rightPrefixLength == 1
					? prefixSplitTransferValuesFrom_1_1(from)
					: prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);
		}
		else {
			return
				rightPrefixLength == 0
				? prefixSplitTransferValuesFrom_N_0(prefixIdx, from)
				: rightPrefixLength == 1 
					? prefixSplitTransferValuesFrom_N_1(prefixIdx, from)
					: prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
		}

	}

	/** Same as {@link #prefixSplit_0_1()}, the link state also holding the values of <i>from</i> */
	protected State prefixSplitTransferValuesFrom_0_1(final State from) {
		// A single value fits a Value1 link; two or more are passed as the array from
		// from.values().
		if (from.nbValues() == 1) {
			return new Link1Value1(prefixFail(0),
							 	   prefix[0],
							 	   new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[1], prefixFail(1)),
							 	   from.valueAt(0));
		}
		else {
			return new Link1ValueN(prefixFail(0),
						 	   prefix[0],
						 	   new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[1], prefixFail(1)),
						 	   from.values());
		}
	}

	/** Same as {@link #prefixSplit_0_N(int)}, the link state also holding the values of <i>from</i> */
	protected State prefixSplitTransferValuesFrom_0_N(final int rightPrefixLength, final State from) {
		final char linkKey = this.prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				// the fail state of the link is significant as well as some fail states of the prefix
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				// only the fail state of the link could be significant
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}

		if (from.nbValues() == 1) {
			return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
		}
		else {
			return new Link1ValueN(linkFail, linkKey, this, from.values());
		}
	}

	/** Same as {@link #prefixSplit_1_0()}, the link state also holding the values of <i>from</i> */
	protected State prefixSplitTransferValuesFrom_1_0(final State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(prefixFail(1),
										  this.prefix[1],
										  new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
										  from.valueAt(0),
										  this.prefix[0],
										  prefixFail(0));
		}
		else {
			return new Link1ValueNPrefix1(prefixFail(1),
										  this.prefix[1],
										  new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
										  from.values(),
										  this.prefix[0],
										  prefixFail(0));
		}
	}

	/** Same as {@link #prefixSplit_1_1()}, the link state also holding the values of <i>from</i> */
	protected State prefixSplitTransferValuesFrom_1_1(final State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(prefixFail(1),
										  this.prefix[1],
										  new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[2], prefixFail(2)),
										  from.valueAt(0),
										  this.prefix[0],
										  prefixFail(0));
		}
		else {
			return new Link1ValueNPrefix1(prefixFail(1),
										  this.prefix[1],
										  new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, prefix[2], prefixFail(2)),
										  from.values(),
										  this.prefix[0],
										  prefixFail(0));
		}
	}

	/** Same as {@link #prefixSplit_1_N(int)}, the link state also holding the values of <i>from</i> */
	protected State prefixSplitTransferValuesFrom_1_N(final int rightPrefixLength, final State from) {
		assert rightPrefixLength >= 2;

		final char leftPrefix = this.prefix[0];
		final char linkKey = this.prefix[1];

		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				// we know the number of significant fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				// As in prefixSplit_1_N, the copy is bounded by the entries actually present after
				// index 2.
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				// the fail state of the link is significant as well as some fail states of the prefix
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				// the fail state of the prefix and the fail state of the link could be significant
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				// only the fail state of the prefix could be significant
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}

		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(linkFail,
									  linkKey,
									  this,
									  from.valueAt(0),
									  leftPrefix,
									  leftFail);
		}
		else {
			return new Link1ValueNPrefix1(linkFail,
									  linkKey,
									  this,
									  from.values(),
									  leftPrefix,
									  leftFail);
		}
	}

	/** Same as {@link #prefixSplit_N_0(int)}, the link state also holding the values of <i>from</i> */
	protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, final State from) {
		assert leftPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// the fail state of the link is significant
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail,
									  linkKey,
									  new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
									  from.valueAt(0),
									  leftPrefix,
								      leftPrefixFail);
		}
		else {
			return new Link1ValueNPrefixN(linkFail,
									  linkKey,
									  new DenseLinkNValueN(fail, minKey, maxKey, successors, values),
									  from.values(),
									  leftPrefix,
								      leftPrefixFail);
		}
	}

	/** Same as {@link #prefixSplit_N_1(int)}, the link state also holding the values of <i>from</i> */
	protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, final State from) {
		assert leftPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];
		final char rightPrefix = this.prefix[leftPrefixLength + 1];

		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// we know the number of significant fail states of the prefix
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}

		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail,
									  linkKey,
									  new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, rightPrefix, rightPrefixFail),
									  from.valueAt(0),
									  leftPrefix, leftPrefixFail);
		}
		else {
			return new Link1ValueNPrefixN(linkFail,
									  linkKey,
									  new DenseLinkNValueNPrefix1(fail, minKey, maxKey, successors, values, rightPrefix, rightPrefixFail),
									  from.values(),
									  leftPrefix, leftPrefixFail);
		}
	}

	/**
	 * Same as {@link #prefixSplit_N_N(int, int)}, the link state also holding the values of <i>from</i>
	 */
	protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, final State from) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		final char linkKey = this.prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);

		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}
			}
			else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					// we know the number of significant fail states of the prefix
					linkFail = rightPrefixFail[leftPrefixLength];
					// As in prefixSplit_N_N, this array is sized to the entries present after the
					// link key.
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					// the fail state of the link is significant
					linkFail = rightPrefixFail[leftPrefixLength];
					this.prefixFail = null;
				}
				else {
					this.prefixFail = null;
				}
			}
		}

		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftPrefixFail);
		}
		else {
			return new Link1ValueNPrefixN(linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail);
		}
	}

	/**
	 * The abstract hooks all delegate to the matching New methods above.
	 */
	@Override
	protected void setPrefixFailAt(int prefixIdx, State newFail) {
		setPrefixFailAtNew(prefixIdx, newFail);
	}

	@Override
	protected State prefixSplit(int prefixIdx) {
		return prefixSplitNew(prefixIdx);
	}

	@Override
	protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		return prefixSplitAddValueNew(prefixIdx, newValue);
	}

	@Override
	protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor) {
		return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor);
	}

	@Override
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		return prefixSplitTransferValuesFromNew(prefixIdx, from);
	}

}

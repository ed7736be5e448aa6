package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * State with one stored value, no key match and n prefix characters.<br>
 * The fail transition contains the longest suffix of the string that this state
 * represents, that matches a prefix of one of the patterns building the
 * AhoCorasick finite state machine.
 * <p>
 * For details on the transitions from each state, see {@link AhoCorasick}.
 *
 */
public class Value1PrefixN extends Value1 {
	// Contains the prefix characters
	protected char[] prefix;
	// prefixFail[i] contains the longest suffix of prefix[i] that is a prefix
	// of one of the patterns of the AhoCorasick instance
	protected State[] prefixFail;

	public static final String copyright = "Licensed Materials - Property of Example Holdings\n" +
			"5724-T07\n" +
			"(C) Copyright Example Holdings 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Example Holdings.";

	/**
	 * Default constructor
	 * 
	 */
	public Value1PrefixN() {
		// Leaves prefix and prefixFail null; prefix must be set before any method that reads
		// prefix.length.
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param transitionFail
	 *                fail state
	 * @param v
	 *                stored value
	 * @param prefixChars
	 *                prefix characters
	 * @param prefixFailStates
	 *                prefix fail states
	 */
	public Value1PrefixN(State transitionFail, PatternInfo v, char[] prefixChars,
			State[] prefixFailStates) {
		// Both arrays are stored by reference. prefixFailStates may be null or shorter than
		// prefixChars, since prefixFail(int) and setPrefixFailAtNew handle both.
		super(transitionFail, v);
		prefix = prefixChars;
		prefixFail = prefixFailStates;
	}

	/**
	 * @see Value1#addValue(PatternInfo)
	 */
	protected State addValue(PatternInfo newValue) {
		// Becomes a multi-value state, so the caller must use the returned state in place of this
		// one. The prefix and fail arrays are passed on by reference, not copied here.
		return new ValueNPrefixN(fail, new PatternInfo[] { value, newValue }, prefix,
				prefixFail);
	}

	/**
	 * @see Value1#putSuccessor(char, State)
	 */
	protected State putSuccessor(char k, State s) {
		// Adding a successor turns this value state into a link state that keeps the same value,
		// prefix and fail arrays.
		return new Link1Value1PrefixN(fail, k, s, value, prefix, prefixFail);
	}

	/**
	 * @see Value1#transferValuesFrom(State)
	 */
	protected State transferValuesFrom(State from) {
		// from's values are appended after this state's own value, which stays at index 0. When
		// there is none to transfer, this state is returned unchanged. Example: from with 2 values
		// gives a ValueNPrefixN holding 3.
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}
		PatternInfo[] newValues = new PatternInfo[1 + nbValuesToTransfer];
		newValues[0] = value;
		from.copyValues(newValues, 1);
		return new ValueNPrefixN(fail, newValues, prefix, prefixFail);
	}

	/**
	 * @see Value1#prefixLength()
	 */
	protected int prefixLength() {
		// Counts prefix characters only; the fail array may be shorter or null.
		return prefix.length;
	}

	/**
	 * @see Value1#prefixCharAt(int)
	 */
	protected char prefixCharAt(int prefixIdx) {
		return prefix[prefixIdx];
	}

	/**
	 * @see Value1#getPrefixFailAt(int)
	 */
	protected State getPrefixFailAt(int prefixIdx) {
		// Indexes the array directly, so prefixFail must be non-null and longer than prefixIdx,
		// unlike prefixFail(int).
		return prefixFail[prefixIdx];
	}

	/**
	 * @see Value1#prefixMatchLength(CharSequence, int, int)				
	 */
	protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		int count = 0;
		// Returns how many leading prefix characters equal seq from seqIdx on, never reading at or
		// past seqLength. Example: prefix abcd with the three remaining characters abx gives max 3
		// and returns 2. When no input remains (seqIdx equal to seqLength), the result is 0.
		char[] pfx = prefix;
		// Loop until the end of the available characters in seq or a mismatch
		int max = Math.min(pfx.length, seqLength - seqIdx);
		// Count the matching characters
		for (; count < max && (seq.charAt(seqIdx++) == pfx[count]); count++) {
			// empty
		}
		// Because && short-circuits, seqIdx advances only while count < max holds. No character
		// beyond the available range is read, and a full match returns prefix.length.
		return count;
	}

	/**
	 * Get the fail state associated to the specified prefix character index
	 * 
	 * @param prefixIdx
	 *                prefix character index
	 * @return fail state
	 */
	protected State prefixFail(int prefixIdx) {
		// Accepts both a null array and one shorter than the prefix, since prefixFail is filled
		// lazily; a missing entry reads as null.
		return prefixFail != null && prefixIdx < prefixFail.length ? prefixFail[prefixIdx]
				: null;
	}

	/**
	 * Set to a new value the fail state associated to the specified prefix
	 * character index
	 * 
	 * @param prefixIdx
	 *                prefix character index
	 */
	protected void setPrefixFailAtNew(int prefixIdx, State newFail) {
		// Keeps prefixFail no longer than prefix: both allocation paths cap the new length at
		// prefix.length. The split methods rely on this when they choose a branch by comparing the
		// array length with the left and right prefix lengths.
		int prefixLength = prefix.length;
		if (prefixFail == null) {
			// Compute the size of the fail state array as prefixIdx increased by
			// a ration prefixIdx/16
			int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			prefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
		} else if (prefixFail.length <= prefixIdx) {
			// An index at or beyond the prefix length has no prefix character to attach a fail
			// state to.
			if (prefixIdx >= prefixLength) {
				throw new IndexOutOfBoundsException("Wrong prefix index");
			}
			// Compute the size of the fail state array as prefixIdx increased by
			// a ration prefixIdx/16
			int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			// Need to enlarge an existing fail state array
			State[] newPrefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
			// Existing entries keep their indices; only the added tail is new and null.
			System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
			prefixFail = newPrefixFail;
		}
		// When the array already covers prefixIdx, the existing entry is overwritten in place.
		prefixFail[prefixIdx] = newFail;
	}

	/**
	 * Split this state into a link state followed by a value state, separated
	 * by the prefix character specified by prefixIdx. The existing prefix fail
	 * states are reused (not recalculated)
	 * 
	 * @param prefixIdx
	 *                prefix character index
	 */
	protected State prefixSplitNew(int prefixIdx) {
		// prefixIdx names the prefix character that becomes the key of the new link state.
		// Characters before it become the link's own prefix, characters after it stay as the value
		// state's prefix, and the link's fail state is prefixFail[prefixIdx]. Example: prefix
		// length 5 and prefixIdx 2 give a left prefix of 2, link key prefix[2] and a right prefix
		// of 5 - 2 - 1 = 2.
		int prefixLength = prefix.length;
		assert (prefixLength >= 2
				&& prefixIdx >= 0 && prefixIdx <= prefixLength);
		// prefixIdx equal to the length places the split point at this state itself.
		if (prefixIdx == prefixLength) {
			// No need to split at the end
			return this;
		}
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		// With at least two prefix characters, prefixIdx 0 always leaves a right prefix of at
		// least 1, so there is no 0_0 case.
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);
		}
		if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? prefixSplit_1_0() :
					(rightPrefixLength == 1 ? prefixSplit_1_1() : prefixSplit_1_N(rightPrefixLength));
		}
		// Each size pair selects state classes sized for it: 0 means no prefix, 1 a single prefix
		// character, N an array.
		return rightPrefixLength == 0 ? prefixSplit_N_0(prefixIdx) :
				(rightPrefixLength == 1 ? prefixSplit_N_1(prefixIdx) : prefixSplit_N_N(prefixIdx, rightPrefixLength));
	}

	/**
	 * Split this state into two consecutive states (Link1 / Value1Prefix1) when
	 * prefixIdx = 0 and rightPrefixLength = 1.
	 */
	protected State prefixSplit_0_1() {
		return new Link1(prefixFail(0), prefix[0],
				new Value1Prefix1(fail, value, prefix[1], prefixFail(1)));
	}

	/**
	 * Split this state into two consecutive states (Link1 / this state) when
	 * prefixIdx = 0 and rightPrefixLength >= 2.
	 */
	protected State prefixSplit_0_N(int rightPrefixLength) {
		// Rewrites this state in place and returns a new Link1 leading to it, so the caller must
		// replace every reference to this state with the returned one. prefix loses its first
		// character, which becomes the link key.
		char linkKey = prefix[0];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// length can exceed rightPrefixLength only when it equals the full prefix length. In
			// that case the entries after the first are copied into an exactly sized array. A
			// shorter array is shifted left by one in place, and the freed last slot is cleared so
			// no fail state is left behind past the moved entries.
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		// The link's fail is the former fail entry of prefix[0]; it is null when that entry was
		// never set.
		return new Link1(linkFail, linkKey, this);
	}

	/**
	 * Split this state into two consecutive states (Link1Prefix1 / Value1) when
	 * prefixIdx = 1 and rightPrefixLength = 0.
	 */
	protected State prefixSplit_1_0() {
		return new Link1Prefix1(prefixFail(1), prefix[1],
				new Value1(fail, value), prefix[0], prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (Link1Prefix1 /
	 * Value1Prefix1) when prefixIdx = 1 and rightPrefixLength = 1.
	 */
	protected State prefixSplit_1_1() {
		return new Link1Prefix1(prefixFail(1), prefix[1],
				new Value1Prefix1(fail, value, prefix[2], prefixFail(2)), prefix[0],
				prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (Link1Prefix1 / this state)
	 * when prefixIdx = 1 and rightPrefixLength >= 2.
	 */
	protected State prefixSplit_1_N(int rightPrefixLength) {
		// Same in-place rewrite as the 0_N case, but two characters are removed. prefix[0] becomes
		// the link's single prefix character with fail prefixFail[0], and prefix[1] becomes the
		// link key with fail prefixFail[1].
		assert (rightPrefixLength >= 2);
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// The min bound covers an array one shorter than the prefix. For prefix length 6,
			// right length 4 and array length 5, only 3 entries follow the first two.
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				// Shifts by two and clears the two freed slots. The array keeps its length, which
				// in this branch is at most the right prefix length, so it stays no longer than
				// the new prefix.
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail);
	}

	/**
	 * Split this state into two consecutive states (Link1PrefixN / Value1) when
	 * prefixIdx >= 2 and rightPrefixLength = 0.
	 */
	protected State prefixSplit_N_0(int leftPrefixLength) {
		assert (leftPrefixLength >= 2);
		// Builds new states and leaves this state as it was. The last prefix character becomes the
		// link key and the rest becomes the link's prefix. The value moves into a plain Value1
		// that keeps this state's fail.
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			// An array no longer than the left prefix, or null, is passed to the link as it is.
			// Only a longer array gives up its entry for the link key and is trimmed to the left
			// length.
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1PrefixN(linkFail, linkKey, new Value1(
				fail, value), leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (Link1PrefixN /
	 * Value1Prefix1) when prefixIdx >= 2 and rightPrefixLength = 1.
	 */
	protected State prefixSplit_N_1(int leftPrefixLength) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		// The last character goes to the new Value1Prefix1, whose fail is set only when the array
		// reaches that last index.
		char rightPrefix = prefix[leftPrefixLength + 1];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1PrefixN(linkFail, linkKey, new Value1Prefix1(
				fail, value, rightPrefix, rightPrefixFail),
				leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (Link1PrefixN / this state)
	 * when prefixIdx >= 2 and rightPrefixLength >= 2.
	 */
	protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
		// Rewrites this state in place as the right part and returns a new link that holds the
		// left part and leads to it.
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] leftPrefixFail = null;
		// Build right prefix fail states
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// There are three layouts of prefixFail, and each keeps every array no longer than its
			// prefix. (1) No longer than the left part: the whole array moves to the link, and the
			// right part starts with none. (2) No longer than the right part: the left entries are
			// copied out, and the array is reused for the right part after the left and link
			// entries are shifted out and the freed tail is cleared. (3) Longer than the right
			// part: a fresh right array of length - leftPrefixLength - 1 entries is built.
			// Example: prefix length 7 split at 2 gives a right length of 4; a full array of 7
			// yields left entries 0..1, link entry 2 and a new right array from entries 3..6.
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					// The fill starts at the first freed slot. For length 6 and left length 2,
					// entries 3..5 move to 0..2, then slots 3..5 become null.
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					// Only the link entry lay beyond the left part, so the right part keeps an
					// all-null array of the same size.
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else { // length > rightPrefixLength
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
							length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					// Only the link entry lay beyond the left part, so the right part is left with
					// no fail array.
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		return new Link1PrefixN(linkFail, linkKey, this, leftPrefix,
				leftPrefixFail);
	}

	/**
	 * Split this state into a link state followed by a value state, separated
	 * by the prefix character specified by prefixIdx, and add a new value at
	 * the split position. The existing prefix fail states are reused (not
	 * recalculated)
	 * 
	 * @param prefixIdx
	 *                prefix character index
	 * @param newValue
	 *                new value to add at the split position
	 */
	protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue) {
		// The new value goes to the link state, which sits just before prefix[prefixIdx]. At
		// prefixIdx equal to the length, that position is this state itself, so the value is
		// simply added to it.
		int prefixLength = prefix.length;
		assert (prefixLength >= 2
				&& prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength) {
			return addValue(newValue);
		}
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ?
					prefixSplitAddValue_0_1(newValue) : prefixSplitAddValue_0_N(rightPrefixLength, newValue);
		}
		if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? prefixSplitAddValue_1_0(newValue) :
					(rightPrefixLength == 1 ? prefixSplitAddValue_1_1(newValue) :
							prefixSplitAddValue_1_N(rightPrefixLength, newValue));
		}
		return rightPrefixLength == 0 ?
				prefixSplitAddValue_N_0(prefixIdx, newValue) :
				(rightPrefixLength == 1 ?
						prefixSplitAddValue_N_1(prefixIdx, newValue) :
						prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue));
	}

	/**
	 * Split this state into two consecutive states (Link1Value1 /
	 * Value1Prefix1) when prefixIdx = 0 and rightPrefixLength = 1. The new
	 * value is stored in the new link state
	 */
	protected State prefixSplitAddValue_0_1(PatternInfo newValue) {
		return new Link1Value1(prefixFail(0), prefix[0],
				new Value1Prefix1(fail, value, prefix[1], prefixFail(1)),
				newValue);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1 / this state)
	 * when prefixIdx = 0 and rightPrefixLength >= 2. The new value is stored in
	 * the new link state
	 */
	protected State prefixSplitAddValue_0_N(int rightPrefixLength, PatternInfo newValue) {
		// Same in-place rewrite as prefixSplit_0_N; the returned link also holds newValue.
		char linkKey = prefix[0];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new Link1Value1(linkFail, linkKey, this, newValue);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1Prefix1 /
	 * Value1) when prefixIdx = 1 and rightPrefixLength = 0. The new value is
	 * stored in the new link state
	 */
	protected State prefixSplitAddValue_1_0(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1), prefix[1],
				new Value1(fail, value), newValue, prefix[0], prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (Link1Value1Prefix1 /
	 * Value1Prefix1) when prefixIdx = 1 and rightPrefixLength = 1. The new
	 * value is stored in the new link state
	 */
	protected State prefixSplitAddValue_1_1(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1), prefix[1],
				new Value1Prefix1(fail, value, prefix[2], prefixFail(2)),
				newValue, prefix[0], prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (Link1Value1Prefix1 / this
	 * state) when prefixIdx = 1 and rightPrefixLength >= 2. The new value is
	 * stored in the new link state
	 */
	protected State prefixSplitAddValue_1_N(int rightPrefixLength, PatternInfo newValue) {
		// Same in-place rewrite as prefixSplit_1_N; the returned link also holds newValue.
		assert (rightPrefixLength >= 2);
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new Link1Value1Prefix1(linkFail, linkKey, this,
				newValue, leftPrefix, leftFail);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1PrefixN /
	 * Value1) when prefixIdx >= 2 and rightPrefixLength = 0. The new value is
	 * stored in the new link state
	 */
	protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo newValue) {
		assert (leftPrefixLength >= 2);
		// Same as prefixSplit_N_0: this state is left as it was, and the returned link holds
		// newValue.
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey,
				new Value1(fail, value), newValue, leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1PrefixN /
	 * Value1Prefix1) when prefixIdx >= 2 and rightPrefixLength = 1. The new
	 * value is stored in the new link state
	 */
	protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo newValue) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey,
				new Value1Prefix1(fail, value, rightPrefix, rightPrefixFail),
				newValue, leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1PrefixN / this
	 * state) when prefixIdx >= 2 and rightPrefixLength >= 2. The new value is
	 * stored in the new link state
	 */
	protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo newValue) {
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		// Same in-place rewrite and fail array layouts as prefixSplit_N_N; the returned link also
		// holds newValue.
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] leftPrefixFail = null;
		// Build right prefix fail states
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else { // length > rightPrefixLength
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
							length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey, this, newValue,
				leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into a link state followed by a value state, separated
	 * by the prefix character specified by prefixIdx, and put the new
	 * successor state. The new created LinkN state reuses the existing prefix
	 * fail states (not recalculated)
	 * 
	 * @param prefixIdx
	 *                prefix character index
	 * @param newKey
	 *                new key to add to the new Link-N state
	 * @param newSuccessor
	 *                new successor to add to the new Link-N state
	 */
	protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey, State newSuccessor) {
		// newKey leaves the link state next to the key prefix[prefixIdx], so the link is built as
		// a LinkN variant with two successors. At prefixIdx equal to the length, the successor is
		// added to this state directly.
		int prefixLength = prefix.length;
		assert prefixLength >= 2;
		assert prefixIdx >= 0 && prefixIdx <= prefixLength;
		if (prefixIdx == prefixLength) {
			return putSuccessor(newKey, newSuccessor);
		}
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ?
					prefixSplitPutSuccessor_0_1(newKey, newSuccessor) :
					prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
		}
		if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? prefixSplitPutSuccessor_1_0(newKey, newSuccessor) :
					(rightPrefixLength == 1 ? prefixSplitPutSuccessor_1_1(newKey, newSuccessor) :
							prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor));
		}
		return rightPrefixLength == 0 ?
				prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor) :
				(rightPrefixLength == 1 ?
						prefixSplitPutSuccessor_N_1(prefixIdx, newKey, newSuccessor) :
						prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor));
	}

	/**
	 * Split this state into two consecutive states (LinkN / Value1Prefix1) when
	 * prefixIdx = 0 and rightPrefixLength = 1. Put the new key and successor to
	 * the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor) {
		return new LinkN(prefixFail(0), prefix[0],
				new Value1Prefix1(fail, value, prefix[1], prefixFail(1)),
				newKey, newSuccessor);
	}

	/**
	 * Split this state into two consecutive states (LinkN / this state) when
	 * prefixIdx = 0 and rightPrefixLength >= 2. Put the new key and successor
	 * to the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength, char newKey, State newSuccessor) {
		// Same in-place rewrite as prefixSplit_0_N; the returned LinkN also carries newKey and
		// newSuccessor.
		char linkKey = prefix[0];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
	}

	/**
	 * Split this state into two consecutive states (LinkNPrefix1 / Value1) when
	 * prefixIdx = 1 and rightPrefixLength = 0. Put the new key and successor
	 * to the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1), prefix[1],
				new Value1(fail, value), newKey, newSuccessor, prefix[0], prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (LinkNPrefix1 /
	 * Value1Prefix1) when prefixIdx = 1 and rightPrefixLength = 1. Put the new
	 * key and successor to the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1), prefix[1],
				new Value1Prefix1(fail, value, prefix[2], prefixFail(2)),
				newKey, newSuccessor, prefix[0], prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (LinkNPrefix1 / this state)
	 * when prefixIdx = 1 and rightPrefixLength >= 2. Put the new key and
	 * successor to the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength, char newKey, State newSuccessor) {
		// Same in-place rewrite as prefixSplit_1_N; the returned LinkNPrefix1 also carries newKey
		// and newSuccessor.
		assert (rightPrefixLength >= 2);
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new LinkNPrefix1(linkFail, linkKey, this, newKey, newSuccessor,
				leftPrefix, leftFail);
	}

	/**
	 * Split this state into two consecutive states (LinkNPrefixN / Value1) when
	 * prefixIdx >= 2 and rightPrefixLength = 0. Put the new key and successor
	 * to the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char newKey, State newSuccessor) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new Value1(fail,
				value), newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (LinkNPrefixN /
	 * Value1Prefix1) when prefixIdx >= 2 and rightPrefixLength = 1. Put the new
	 * key and successor to the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char newKey, State newSuccessor) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new Value1Prefix1(
				fail, value, rightPrefix, rightPrefixFail),
				newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (LinkNPrefixN / this state)
	 * when prefixIdx >= 2 and rightPrefixLength >= 2. Put the new key and
	 * successor to the new LinkN state
	 */
	protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char newKey, State newSuccessor) {
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		// Same in-place rewrite and fail array layouts as prefixSplit_N_N; the returned
		// LinkNPrefixN also carries the new successor.
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] leftPrefixFail = null;
		// Build right prefix fail states
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else { // length > rightPrefixLength
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
							length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, this, newKey, newSuccessor,
				leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into a link state followed by a value state, separated
	 * by the prefix character specified by prefixIdx, and transfer the values
	 * of the given state to the state at the split position. The existing
	 * prefix fail states are reused (not recalculated)
	 * 
	 * @param prefixIdx
	 *                prefix character index
	 * @param from
	 *                state to transfer the values from
	 */
	protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from) {
		int prefixLength = prefix.length;
		assert (prefixLength >= 2
				&& prefixIdx >= 0 && prefixIdx <= prefixLength);
		// The end position is checked first, so transferValuesFrom handles it without any split.
		if (prefixIdx == prefixLength) {
			return transferValuesFrom(from);
		}
		// With nothing to transfer, a plain split avoids a link state that carries an empty value
		// set.
		if (from.nbValues() == 0) {
			return prefixSplit(prefixIdx);
		}
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_0_1(from) :
					prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
		}
		if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_1_0(from)
					: (rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_1_1(from) :
							prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from));
		}
		return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_N_0(prefixIdx, from)
				: (rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_N_1(prefixIdx, from) :
						prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from));
	}

	/**
	 * Split this state into two consecutive states (Link1Value1 or Link1ValueN /
	 * Value1Prefix1) when prefixIdx = 0 and rightPrefixLength = 1. The values
	 * of from are stored in the new link state
	 */
	protected State prefixSplitTransferValuesFrom_0_1(State from) {
		// A single value uses the one-value class; more values are taken through from.values().
		// When reached through prefixSplitTransferValuesFromNew, from holds at least one value.
		if (from.nbValues() == 1) {
			return new Link1Value1(prefixFail(0), prefix[0],
					new Value1Prefix1(fail, value, prefix[1], prefixFail(1)),
					from.valueAt(0));
		}
		return new Link1ValueN(prefixFail(0), prefix[0],
				new Value1Prefix1(fail, value, prefix[1], prefixFail(1)),
				from.values());
	}

	/**
	 * Split this state into two consecutive states (Link1Value1 or Link1ValueN /
	 * this state) when prefixIdx = 0 and rightPrefixLength >= 2. The values of
	 * from are stored in the new link state
	 */
	protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength, State from) {
		// Same in-place rewrite as prefixSplit_0_N; only the choice of link class depends on how
		// many values from holds.
		char linkKey = prefix[0];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
		}
		return new Link1ValueN(linkFail, linkKey, this, from.values());
	}

	/**
	 * Split this state into two consecutive states (Link1Value1Prefix1 or
	 * Link1ValueNPrefix1 / Value1) when prefixIdx = 1 and rightPrefixLength =
	 * 0. The values of from are stored in the new link state
	 */
	protected State prefixSplitTransferValuesFrom_1_0(State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(prefixFail(1), prefix[1],
					new Value1(fail, value), from.valueAt(0), prefix[0],
					prefixFail(0));
		}
		return new Link1ValueNPrefix1(prefixFail(1), prefix[1],
				new Value1(fail, value), from.values(), prefix[0],
				prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (Link1Value1Prefix1 or
	 * Link1ValueNPrefix1 / Value1Prefix1) when prefixIdx = 1 and
	 * rightPrefixLength = 1. The values of from are stored in the new link
	 * state
	 */
	protected State prefixSplitTransferValuesFrom_1_1(State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(prefixFail(1), prefix[1],
					new Value1Prefix1(fail, value, prefix[2], prefixFail(2)),
					from.valueAt(0), prefix[0], prefixFail(0));
		}
		return new Link1ValueNPrefix1(prefixFail(1), prefix[1],
				new Value1Prefix1(fail, value, prefix[2], prefixFail(2)),
				from.values(), prefix[0], prefixFail(0));
	}

	/**
	 * Split this state into two consecutive states (Link1Value1Prefix1 or
	 * Link1ValueNPrefix1 / this state) when prefixIdx = 1 and
	 * rightPrefixLength >= 2. The values of from are stored in the new link
	 * state
	 */
	protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength, State from) {
		assert (rightPrefixLength >= 2);
		// Same in-place rewrite as prefixSplit_1_N, followed by the one-value or many-value link
		// choice.
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		// Build right prefix characters and fail states
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(linkFail, linkKey, this,
					from.valueAt(0), leftPrefix, leftFail);
		}
		return new Link1ValueNPrefix1(linkFail, linkKey, this,
				from.values(), leftPrefix, leftFail);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1PrefixN or
	 * Link1ValueNPrefixN / Value1) when prefixIdx >= 2 and rightPrefixLength =
	 * 0. The values of from are stored in the new link state
	 */
	protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, State from) {
		assert (leftPrefixLength >= 2);
		// Same as prefixSplit_N_0: this state is left as it was, and from's values go to the new
		// link.
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey, new Value1(
					fail, value), from.valueAt(0), leftPrefix, leftPrefixFail);
		}
		return new Link1ValueNPrefixN(linkFail, linkKey, new Value1(fail,
				value), from.values(), leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1PrefixN or
	 * Link1ValueNPrefixN / Value1Prefix1) when prefixIdx >= 2 and
	 * rightPrefixLength = 1. The values of from are stored in the new link
	 * state
	 */
	protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, State from) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey, new Value1Prefix1(
					fail, value, rightPrefix, rightPrefixFail),
					from.valueAt(0), leftPrefix, leftPrefixFail);
		}
		return new Link1ValueNPrefixN(linkFail, linkKey,
				new Value1Prefix1(fail, value, rightPrefix, rightPrefixFail),
				from.values(), leftPrefix, leftPrefixFail);
	}

	/**
	 * Split this state into two consecutive states (Link1Value1PrefixN or
	 * Link1ValueNPrefixN / this state) when prefixIdx >= 2 and
	 * rightPrefixLength >= 2. The values of from are stored in the new link
	 * state
	 */
	protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, State from) {
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		// Same in-place rewrite and fail array layouts as prefixSplit_N_N, followed by the
		// one-value or many-value link choice.
		char linkKey = prefix[leftPrefixLength];
		// Build left prefix characters and fail states
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] leftPrefixFail = null;
		// Build right prefix fail states
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else { // length > rightPrefixLength
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0,
							length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey, this, from.valueAt(0),
					leftPrefix, leftPrefixFail);
		}
		return new Link1ValueNPrefixN(linkFail, linkKey, this,
				from.values(), leftPrefix, leftPrefixFail);
	}

	/**
	 * @see Value1#setPrefixFailAt(int, State)
	 */
	protected void setPrefixFailAt(int prefixIdx, State newFail) {
		// These overrides only delegate to the matching New methods.
		setPrefixFailAtNew(prefixIdx, newFail);
	}

	/**
	 * @see Value1#prefixSplit(int)
	 */
	protected State prefixSplit(int prefixIdx) {
		return prefixSplitNew(prefixIdx);
	}

	/**
	 * @see Value1#prefixSplitAddValue(int, PatternInfo)
	 */
	protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		return prefixSplitAddValueNew(prefixIdx, newValue);
	}

	/**
	 * @see Value1#prefixSplitPutSuccessor(int, char, State)
	 */
	protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor) {
		return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor);
	}

	/**
	 * @see Value1#prefixSplitTransferValuesFrom(int, State)
	 */
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		return prefixSplitTransferValuesFromNew(prefixIdx, from);
	}
}

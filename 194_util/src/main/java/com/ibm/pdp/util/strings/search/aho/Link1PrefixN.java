package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * A state with a single outgoing link whose key is reached only after a run of prefix characters.
 * The split methods treat that run as a compressed chain: splitting at index i turns prefix[i]
 * into the key of a new link. prefixFail is indexed by prefix position, may be null or shorter
 * than the prefix, and a missing entry reads as no fail state.
 */
public class Link1PrefixN extends Link1 {

	/** The reference to the prefix for this state. */
	protected char[] prefix;

	/**
	 * The fail states to go to on failure within the prefix, one per prefix
	 * position. May be null or shorter than the prefix.
	 */
	protected State[] prefixFail;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Leaves prefix null. prefixLength and every split method dereference it, so it must be set
	 * before the state is used.
	 */
	public Link1PrefixN() {

	}

	/**
	 * Both arrays are stored by reference. The split methods later shorten or shift prefixFail in
	 * place, so an array passed in here is not left untouched.
	 */
	public Link1PrefixN(State transitionFail, char k, State s, char[] prefixChars, State[] prefixFailStates) {
		super(transitionFail, k, s);
		prefix = prefixChars;
		prefixFail = prefixFailStates;
	}

	@Override
	protected State addValue(PatternInfo newValue) {
		// The returned state takes the same prefix and fail arrays by reference, so it and the
		// receiver share them afterward.
		return new Link1Value1PrefixN(fail, key, successor, newValue, prefix, prefixFail);
	}

	@Override
	protected State putSuccessor(char newKey, State newSuccessor) {
		// A different key turns the single link into a two-link state with the same prefix. The
		// same key only rebinds the successor, and the receiver stays in place.
		if (key != newKey) {
			return new LinkNPrefixN(fail, key, successor, newKey, newSuccessor, prefix, prefixFail);
		}
		successor = newSuccessor;
		return this;
	}

	@Override
	protected State transferValuesFrom(State from) {

		// No values leaves the receiver as it is. One value picks the single-value variant and
		// more picks the multi-value one, both keeping the receiver's prefix and fail arrays.
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}

		if (nbValuesToTransfer == 1) {
			return new Link1Value1PrefixN(fail, key, successor, from.valueAt(0), prefix, prefixFail);
		}

		return new Link1ValueNPrefixN(fail, key, successor, from.values(), prefix, prefixFail);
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
		// Reads through prefixFail(int), so a null or short array gives null, meaning no fail
		// state at that position.
		return prefixFail(prefixIdx);
	}

	@Override
	protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		int count = 0;

		char[] pfx = this.prefix;

		// The bound stops at the end of the prefix or of the sequence, whichever comes first, so
		// seq is never read at or past seqLength. Example: prefix "abc", sequence "xabd", seqIdx 1
		// and seqLength 4 give max 3 and a result of 2, since 'd' differs from 'c'.
		for (int max = Math.min(pfx.length, seqLength - seqIdx); count < max; count++) {
			if (seq.charAt(seqIdx++) != pfx[count]) {
				break;
			}
		}

		return count;

	}

	/**
	 * Get the failure state to jump to in the automaton when the input sequence
	 * fails in the middle of the prefix.
	 * 
	 * @return the state to jump to when failing, <code>null</code> if no
	 *         failure state is stored at that index
	 */
	protected State prefixFail(int prefixIdx) {
		// Entries past the end of a short or null array read as null, the same as no fail state
		// there, so the array never has to be padded to the full prefix length.
		return prefixFail != null && prefixIdx < prefixFail.length ? prefixFail[prefixIdx] : null;
	}

	/**
	 * Set the failure state at the given prefix index, within the receiver
	 * state.
	 * 
	 * @param prefixIdx
	 *            index within prefix
	 * @param newFail
	 *            the state to go to in case of failure at that moment
	 */
	protected void setPrefixFailAtNew(int prefixIdx, State newFail) {

		int prefixLength = this.prefix.length;

		if (this.prefixFail == null) {
			// Initial allocation

			int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			// Growth is about one sixteenth of the index plus eight slots, never more than the
			// prefix length, so positions far along a long prefix only get storage once set.
			this.prefixFail = new State[newLength < prefixLength ? newLength : prefixLength];

		} else if (this.prefixFail.length <= prefixIdx) {
			// Grow allocation

			if (prefixIdx >= prefixLength) {
				// An index at or past the prefix length has no position to describe and is
				// rejected here. In the first-allocation branch the array is capped at the prefix
				// length, so the store below throws ArrayIndexOutOfBoundsException, itself an
				// IndexOutOfBoundsException.
				throw new IndexOutOfBoundsException("Wrong prefix index"); //$NON-NLS-1$
			}

			// Example: on a 100-char prefix, setting index 0 first allocates 8 slots, and setting
			// index 40 then grows the array to 40 + 2 + 8 = 50.
			int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			State[] newPrefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
			// Only the old entries are copied; the new tail starts null, meaning no fail state at
			// those positions yet.
			System.arraycopy(this.prefixFail, 0, newPrefixFail, 0, this.prefixFail.length);

			this.prefixFail = newPrefixFail;
		}

		// Set new failure state value

		this.prefixFail[prefixIdx] = newFail;

	}

	/**
	 * Split the receiver state and its continuation at the given index within
	 * the prefix, by creating a new state for each part.
	 * 
	 * @param prefixIdx
	 *            index within prefix
	 * @return this if nothing had to be changed, a new state (for [0; prefix
	 *         index] part) if this state was modified (must be updated in
	 *         caller)
	 */
	protected State prefixSplitNew(int prefixIdx) {

		int prefixLength = this.prefix.length;

		// Returns the state that replaces the receiver in its parent. The receiver is either
		// dropped or reused as the right part with a shortened prefix, so it must not be kept as
		// the entry state.
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;

		// At the full length there is nothing to cut; the receiver already ends where the split
		// would fall.
		if (prefixIdx == prefixLength) {
			return this;
		}

		// Worked split: prefix "abcde" at index 2 gives left prefix "ab", link key 'c' and right
		// prefix "de", so rightPrefixLength is 5 - 2 - 1 = 2. The character at the split index
		// leaves the prefix and becomes the key of the link joining the two parts. Its fail entry
		// becomes that link's fail.
		int rightPrefixLength = prefixLength - prefixIdx - 1;

		// Cases are keyed on a left length of 0, 1 or more and a right length of 0, 1 or more,
		// picking a plain, one-char or array prefix state for each side. With at least two prefix
		// characters, index 0 always leaves a right part of at least one, so no 0_0 case is
		// needed.
		if (prefixIdx == 0) {

			return rightPrefixLength == 1 ? prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);

		} else if (prefixIdx == 1) {

			return rightPrefixLength == 0 ? prefixSplit_1_0() : rightPrefixLength == 1 ? prefixSplit_1_1()
					: prefixSplit_1_N(rightPrefixLength);

		} else {

			return rightPrefixLength == 0 ? prefixSplit_N_0(prefixIdx) : rightPrefixLength == 1 ? prefixSplit_N_1(prefixIdx)
					: prefixSplit_N_N(prefixIdx, rightPrefixLength);
		}

	}

	/**
	 * Prefix of length 2 split at 0: the first char becomes the key of a new single link whose
	 * fail is the entry for position 0. The second char becomes the one-char prefix of a new state
	 * that takes the receiver's fail, key and successor. The receiver itself is not reused.
	 */
	protected State prefixSplit_0_1() {
		// leftPrefixLength == 0, rightPrefixLength == 1

		return new Link1(prefixFail(0), prefix[0], new Link1Prefix1(fail, key, successor, prefix[1], prefixFail(1)));
	}

	/**
	 * The receiver is reused as the right state and its prefix loses its first char. Fail entries
	 * shift down by one, so new index i describes old position i + 1, and the entry for old
	 * position 0 becomes the fail of the new link.
	 */
	protected State prefixSplit_0_N(int rightPrefixLength) {
		// leftPrefixLength == 0, rightPrefixLength >= 2

		// receiver state becomes right state, and new state becomes left state

		char linkKey = prefix[0];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			// An array longer than the new right prefix covers every old position and cannot keep
			// its length, so an exact-size copy is made. A shorter array is shifted in place,
			// keeping a length that still fits the new prefix.
			if (length > rightPrefixLength) {

				linkFail = rightPrefixFail[0];

				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);

				this.prefixFail = rightPrefixFail;

			} else if (length > 1) {

				linkFail = rightPrefixFail[0];
				// After the shift, the last slot still holds an entry that has moved down one
				// place. The store below clears it so it is not read as the fail of the position
				// after.
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				// set trailing values to null
				rightPrefixFail[length - 1] = null;

			} else if (length > 0) {

				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}

		}

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		return new Link1(linkFail, linkKey, this);
	}

	protected State prefixSplit_1_0() {
		// leftPrefixLength == 1, rightPrefixLength == 0

		return new Link1Prefix1(prefixFail(1), prefix[1], new Link1(fail, key, successor), prefix[0], prefixFail(0));
	}

	protected State prefixSplit_1_1() {
		// leftPrefixLength == 1, rightPrefixLength == 1

		return new Link1Prefix1(prefixFail(1), prefix[1], new Link1Prefix1(fail, key, successor, prefix[2], prefixFail(2)), prefix[0],
				prefixFail(0));
	}

	/**
	 * prefix[0] becomes the one-char prefix of the new left state and prefix[1] its link key; the
	 * rest stays in the receiver. Fail entries 0 and 1 move to the left state and the rest shift
	 * down by two.
	 */
	protected State prefixSplit_1_N(int rightPrefixLength) {
		// leftPrefixLength == 1, rightPrefixLength >= 2

		assert rightPrefixLength >= 2;

		// receiver state becomes right state, and new state becomes left state

		char leftPrefix = prefix[0];
		char linkKey = prefix[1];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				rightPrefixFail = new State[rightPrefixLength];
				// Math.min keeps the copy inside the source array. Example: an old prefix of
				// length 6 gives a right length of 4. A fail array of length 5 passes the test
				// above but holds only 3 entries past position 1, so copying 4 would read past its
				// end.
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));

				this.prefixFail = rightPrefixFail;

			} else if (length > 2) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				// Two entries left the array, so after the shift its two trailing slots hold stale
				// entries and are both cleared.
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				// set trailing values to null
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

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail);
	}

	/**
	 * The last prefix char becomes the link key. Nothing of the prefix remains on the right, so
	 * the receiver's fail, key and successor go into a plain link state and the receiver is
	 * dropped.
	 */
	protected State prefixSplit_N_0(int leftPrefixLength) {
		// leftPrefixLength >= 2, rightPrefixLength == 0

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			// An array no longer than the left prefix already describes only left positions and is
			// passed on as is. A longer one also holds the link position's entry, which becomes
			// the new link's fail, and is trimmed to a copy.
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		return new Link1PrefixN(linkFail, linkKey, new Link1(fail, key, successor), leftPrefix, leftPrefixFail);
	}

	/**
	 * The last prefix char becomes the one-char prefix of the right state and the one before it
	 * the link key. The receiver is dropped.
	 */
	protected State prefixSplit_N_1(int leftPrefixLength) {
		// leftPrefixLength >= 2, rightPrefixLength == 1

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				// The entry after the link position belongs to the one-char right prefix and
				// becomes that state's own prefix fail.
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		return new Link1PrefixN(linkFail, linkKey, new Link1Prefix1(fail, key, successor, rightPrefix, rightPrefixFail), leftPrefix,
				leftPrefixFail);
	}

	/**
	 * The receiver keeps the right prefix and the new state takes the first leftPrefixLength
	 * chars. The three branches below pick reuse or copy by how far the fail array reaches.
	 */
	protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
		// leftPrefixLength >= 2, rightPrefixLength >= 2

		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			// A fail array no longer than the left prefix describes only left positions. It is
			// handed whole to the new left state and the receiver drops it, so the two states
			// never share an array that setPrefixFailAt writes into in place.
			if (length <= leftPrefixLength) {

				leftPrefixFail = rightPrefixFail;
				// receiver state has no right failure state any more

				this.prefixFail = null;

			} else if (length <= rightPrefixLength) {

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					// The array reaches past the left prefix but is no longer than the right one,
					// so it is reused for the right part after its first leftPrefixLength + 1
					// entries are shifted out. Example: left 2, right 5 (prefix 8), array length
					// 4. Entries 0 and 1 are copied left, entry 2 becomes the link fail, entry 3
					// moves to slot 0, and slots 1 to 3 are cleared.
					linkFail = rightPrefixFail[leftPrefixLength];

					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					// set trailing values to null
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);

				} else if (length > leftPrefixLength) {

					linkFail = rightPrefixFail[leftPrefixLength];

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);

				} else {

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);
				}

			} else {

				// The array is longer than both parts, so each side gets an exact-size copy.
				// Example: left 3, right 2 (prefix 6), array length 6. Entries 0 to 2 go left,
				// entry 3 becomes the link fail, and entries 4 and 5 form a new right array of
				// length 2.
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					linkFail = rightPrefixFail[leftPrefixLength];

					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					this.prefixFail = rightPrefixFail;

				} else if (length > leftPrefixLength) {

					// Length exactly leftPrefixLength + 1 holds nothing past the link position, so
					// the receiver keeps no array for its right prefix.
					linkFail = rightPrefixFail[leftPrefixLength];

					// receiver state has no right failure state any more

					this.prefixFail = null;

				} else {

					// receiver state has no right failure state any more

					this.prefixFail = null;
				}

			}

		}

		return new Link1PrefixN(linkFail, linkKey, this, leftPrefix, leftPrefixFail);
	}

	/**
	 * Split the receiver state and its continuation at the given index within
	 * the prefix, by creating a new state for each part, and add a new value.
	 * 
	 * @param prefixIdx
	 *            index within prefix
	 * @return a new state (for [0; prefix index] part)
	 */
	protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue) {

		// Cuts the prefix as prefixSplitNew does, but the new left state carries newValue. At the
		// full length the value goes on the receiver via addValue, so it always lands on the state
		// whose prefix is the first prefixIdx characters.
		int prefixLength = this.prefix.length;

		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;

		if (prefixIdx == prefixLength) {
			return addValue(newValue);
		}

		int rightPrefixLength = prefixLength - prefixIdx - 1;

		if (prefixIdx == 0) {

			return rightPrefixLength == 1 ? prefixSplitAddValue_0_1(newValue) : prefixSplitAddValue_0_N(rightPrefixLength, newValue);

		} else if (prefixIdx == 1) {

			return rightPrefixLength == 0 ? prefixSplitAddValue_1_0(newValue) : rightPrefixLength == 1 ? prefixSplitAddValue_1_1(newValue)
					: prefixSplitAddValue_1_N(rightPrefixLength, newValue);

		} else {

			return rightPrefixLength == 0 ? prefixSplitAddValue_N_0(prefixIdx, newValue)
					: rightPrefixLength == 1 ? prefixSplitAddValue_N_1(prefixIdx, newValue)
							: prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue);
		}

	}

	protected State prefixSplitAddValue_0_1(PatternInfo newValue) {
		// leftPrefixLength == 0, rightPrefixLength == 1

		return new Link1Value1(prefixFail(0), prefix[0], new Link1Prefix1(fail, key, successor, prefix[1], prefixFail(1)), newValue);
	}

	/**
	 * Fail handling repeats prefixSplit_0_N entry for entry. The four split families share these
	 * rules and stay consistent only if changed together.
	 */
	protected State prefixSplitAddValue_0_N(int rightPrefixLength, PatternInfo newValue) {
		// leftPrefixLength == 0, rightPrefixLength >= 2

		// receiver state becomes right state, and new state becomes left state

		char linkKey = prefix[0];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {

				linkFail = rightPrefixFail[0];

				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);

				this.prefixFail = rightPrefixFail;

			} else if (length > 1) {

				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				// set trailing values to null
				rightPrefixFail[length - 1] = null;

			} else if (length > 0) {

				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}

		}

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		return new Link1Value1(linkFail, linkKey, this, newValue);
	}

	protected State prefixSplitAddValue_1_0(PatternInfo newValue) {
		// leftPrefixLength == 1, rightPrefixLength == 0

		return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1(fail, key, successor), newValue, prefix[0], prefixFail(0));
	}

	protected State prefixSplitAddValue_1_1(PatternInfo newValue) {
		// leftPrefixLength == 1, rightPrefixLength == 1

		return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1Prefix1(fail, key, successor, prefix[2], prefixFail(2)),
				newValue, prefix[0], prefixFail(0));
	}

	protected State prefixSplitAddValue_1_N(int rightPrefixLength, PatternInfo newValue) {
		// leftPrefixLength == 1, rightPrefixLength >= 2

		assert rightPrefixLength >= 2;

		// receiver state becomes right state, and new state becomes left state

		char leftPrefix = prefix[0];
		char linkKey = prefix[1];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));

				this.prefixFail = rightPrefixFail;

			} else if (length > 2) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				// set trailing values to null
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

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		return new Link1Value1Prefix1(linkFail, linkKey, this, newValue, leftPrefix, leftFail);
	}

	protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo newValue) {
		// leftPrefixLength >= 2, rightPrefixLength == 0

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		return new Link1Value1PrefixN(linkFail, linkKey, new Link1(fail, key, successor), newValue, leftPrefix, leftPrefixFail);
	}

	protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo newValue) {
		// leftPrefixLength >= 2, rightPrefixLength == 1

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		return new Link1Value1PrefixN(linkFail, linkKey, new Link1Prefix1(fail, key, successor, rightPrefix, rightPrefixFail), newValue,
				leftPrefix, leftPrefixFail);
	}

	protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo newValue) {
		// leftPrefixLength >= 2, rightPrefixLength >= 2

		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {

				leftPrefixFail = rightPrefixFail;
				// receiver state has no right failure state any more

				this.prefixFail = null;

			} else if (length <= rightPrefixLength) {

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					linkFail = rightPrefixFail[leftPrefixLength];

					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					// set trailing values to null
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);

				} else if (length > leftPrefixLength) {

					linkFail = rightPrefixFail[leftPrefixLength];

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);

				} else {

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);
				}

			} else {

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					linkFail = rightPrefixFail[leftPrefixLength];

					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					this.prefixFail = rightPrefixFail;

				} else if (length > leftPrefixLength) {

					linkFail = rightPrefixFail[leftPrefixLength];

					// receiver state has no right failure state any more

					this.prefixFail = null;

				} else {

					// receiver state has no right failure state any more

					this.prefixFail = null;
				}
			}

		}

		return new Link1Value1PrefixN(linkFail, linkKey, this, newValue, leftPrefix, leftPrefixFail);
	}

	/**
	 * Split the receiver state and its continuation at the given index within
	 * the prefix, by creating a new state for each part, and add the given
	 * successor pair.
	 * 
	 * @param prefixIdx
	 *            index within prefix
	 * @return a new state (for [0; prefix index] part)
	 */
	protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey, State newSuccessor) {

		// The new left state gets two links: the old prefix character at the split index leads to
		// the remainder and newKey to newSuccessor. At the full length this goes to putSuccessor,
		// which rebinds the successor when newKey equals key.
		int prefixLength = this.prefix.length;

		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;

		if (prefixIdx == prefixLength) {
			return putSuccessor(newKey, newSuccessor);
		}

		int rightPrefixLength = prefixLength - prefixIdx - 1;

		if (prefixIdx == 0) {

			return rightPrefixLength == 1 ? prefixSplitPutSuccessor_0_1(newKey, newSuccessor) : prefixSplitPutSuccessor_0_N(
					rightPrefixLength, newKey, newSuccessor);

		} else if (prefixIdx == 1) {

			return rightPrefixLength == 0 ? prefixSplitPutSuccessor_1_0(newKey, newSuccessor) : rightPrefixLength == 1 ? prefixSplitPutSuccessor_1_1(
					newKey, newSuccessor) : prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor);

		} else {

			return rightPrefixLength == 0 ? prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor) : rightPrefixLength == 1 ? prefixSplitPutSuccessor_N_1(
					prefixIdx, newKey, newSuccessor)
					: prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor);
		}

	}

	/**
	 * Both links hang off a new two-link state; the first char's fail entry becomes its fail.
	 */
	protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor) {
		// leftPrefixLength == 0, rightPrefixLength == 1.

		return new LinkN(prefixFail(0), prefix[0], new Link1Prefix1(fail, key, successor, prefix[1], prefixFail(1)), newKey, newSuccessor);
	}

	protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength, char newKey, State newSuccessor) {
		// leftPrefixLength == 0, rightPrefixLength >= 2

		// receiver state becomes right state, and new state becomes left state

		char linkKey = prefix[0];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {

				linkFail = rightPrefixFail[0];

				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);

				this.prefixFail = rightPrefixFail;

			} else if (length > 1) {

				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				// set trailing values to null
				rightPrefixFail[length - 1] = null;

			} else if (length > 0) {

				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}

		}

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
	}

	protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor) {
		// leftPrefixLength == 1, rightPrefixLength == 0

		return new LinkNPrefix1(prefixFail(1), prefix[1], new Link1(fail, key, successor), newKey, newSuccessor, prefix[0], prefixFail(0));
	}

	protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor) {
		// leftPrefixLength == 1, rightPrefixLength == 1

		return new LinkNPrefix1(prefixFail(1), prefix[1], new Link1Prefix1(fail, key, successor, prefix[2], prefixFail(2)), newKey, newSuccessor,
				prefix[0], prefixFail(0));
	}

	protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength, char newKey, State newSuccessor) {
		// leftPrefixLength == 1, rightPrefixLength >= 2

		assert rightPrefixLength >= 2;

		// receiver state becomes right state, and new state becomes left state

		char leftPrefix = prefix[0];
		char linkKey = prefix[1];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));

				this.prefixFail = rightPrefixFail;

			} else if (length > 2) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				// set trailing values to null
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

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		return new LinkNPrefix1(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftFail);
	}

	protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char newKey, State newSuccessor) {
		// leftPrefixLength >= 2, rightPrefixLength == 0

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		return new LinkNPrefixN(linkFail, linkKey, new Link1(fail, key, successor), newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char newKey, State newSuccessor) {
		// leftPrefixLength >= 2, rightPrefixLength == 1

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		return new LinkNPrefixN(linkFail, linkKey, new Link1Prefix1(fail, key, successor, rightPrefix, rightPrefixFail), newKey, newSuccessor,
				leftPrefix, leftPrefixFail);
	}

	protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char newKey, State newSuccessor) {
		// leftPrefixLength >= 2, rightPrefixLength >= 2

		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {

				leftPrefixFail = rightPrefixFail;
				// receiver state has no right failure state any more

				this.prefixFail = null;

			} else if (length <= rightPrefixLength) {

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					linkFail = rightPrefixFail[leftPrefixLength];

					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					// set trailing values to null
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);

				} else if (length > leftPrefixLength) {

					linkFail = rightPrefixFail[leftPrefixLength];

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);

				} else {

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);
				}

			} else {

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					linkFail = rightPrefixFail[leftPrefixLength];

					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					this.prefixFail = rightPrefixFail;

				} else if (length > leftPrefixLength) {

					linkFail = rightPrefixFail[leftPrefixLength];

					// receiver state has no right failure state any more

					this.prefixFail = null;

				} else {

					// receiver state has no right failure state any more

					this.prefixFail = null;
				}
			}

		}

		return new LinkNPrefixN(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	/**
	 * Split the receiver state and its continuation at the given index within
	 * the prefix, by creating a new state for each part, and add the values
	 * from the given state.
	 * 
	 * @param prefixIdx
	 *            index within prefix
	 * @param from
	 *            the state containing the values to transfer to the result
	 * @return a new state (for [0; prefix index] part)
	 */
	protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from) {

		int prefixLength = this.prefix.length;

		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;

		if (prefixIdx == prefixLength) {
			return transferValuesFrom(from);
		}

		// A source with no values needs only a plain split, so the _x_y variants below can assume
		// at least one value. This test follows the full-length case because transferValuesFrom
		// handles zero itself.
		if (from.nbValues() == 0) {
			return prefixSplit(prefixIdx);
		}

		int rightPrefixLength = prefixLength - prefixIdx - 1;

		if (prefixIdx == 0) {

			return rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_0_1(from) : prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);

		} else if (prefixIdx == 1) {

			return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_1_0(from) : rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_1_1(from)
					: prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);

		} else {

			return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_N_0(prefixIdx, from)
					: rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_N_1(prefixIdx, from)
							: prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
		}

	}

	/**
	 * One value uses a single-value state; more uses from.values(). Zero cannot reach here.
	 */
	protected State prefixSplitTransferValuesFrom_0_1(State from) {
		// leftPrefixLength == 0, rightPrefixLength == 1

		if (from.nbValues() == 1) {

			return new Link1Value1(prefixFail(0), prefix[0], new Link1Prefix1(fail, key, successor, prefix[1], prefixFail(1)),
					from.valueAt(0));

		} else {

			return new Link1ValueN(prefixFail(0), prefix[0], new Link1Prefix1(fail, key, successor, prefix[1], prefixFail(1)), from.values());
		}
	}

	protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength, State from) {
		// leftPrefixLength == 0, rightPrefixLength >= 2

		// receiver state becomes right state, and new state becomes left state

		char linkKey = prefix[0];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {

				linkFail = rightPrefixFail[0];

				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);

				this.prefixFail = rightPrefixFail;

			} else if (length > 1) {

				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				// set trailing values to null
				rightPrefixFail[length - 1] = null;

			} else if (length > 0) {

				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}

		}

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		if (from.nbValues() == 1) {

			return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));

		} else {

			return new Link1ValueN(linkFail, linkKey, this, from.values());
		}
	}

	protected State prefixSplitTransferValuesFrom_1_0(State from) {
		// leftPrefixLength == 1, rightPrefixLength == 0

		if (from.nbValues() == 1) {

			return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1(fail, key, successor), from.valueAt(0), prefix[0], prefixFail(0));

		} else {

			return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new Link1(fail, key, successor), from.values(), prefix[0], prefixFail(0));

		}
	}

	protected State prefixSplitTransferValuesFrom_1_1(State from) {
		// leftPrefixLength == 1, rightPrefixLength == 1

		if (from.nbValues() == 1) {

			return new Link1Value1Prefix1(prefixFail(1), prefix[1], new Link1Prefix1(fail, key, successor, prefix[2], prefixFail(2)),
					from.valueAt(0), prefix[0], prefixFail(0));

		} else {

			return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new Link1Prefix1(fail, key, successor, prefix[2], prefixFail(2)),
					from.values(), prefix[0], prefixFail(0));
		}
	}

	protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength, State from) {
		// leftPrefixLength == 1, rightPrefixLength >= 2

		assert rightPrefixLength >= 2;

		// receiver state becomes right state, and new state becomes left state

		char leftPrefix = prefix[0];
		char linkKey = prefix[1];

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Right prefix failure states

		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));

				this.prefixFail = rightPrefixFail;

			} else if (length > 2) {

				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];

				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				// set trailing values to null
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

		// Because moved part of the prefix, the fail state not treated any more
		// has moved to left state

		if (from.nbValues() == 1) {

			return new Link1Value1Prefix1(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftFail);

		} else {

			return new Link1ValueNPrefix1(linkFail, linkKey, this, from.values(), leftPrefix, leftFail);
		}
	}

	protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, State from) {
		// leftPrefixLength >= 2, rightPrefixLength == 0

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		if (from.nbValues() == 1) {

			return new Link1Value1PrefixN(linkFail, linkKey, new Link1(fail, key, successor), from.valueAt(0), leftPrefix, leftPrefixFail);

		} else {

			return new Link1ValueNPrefixN(linkFail, linkKey, new Link1(fail, key, successor), from.values(), leftPrefix, leftPrefixFail);
		}
	}

	protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, State from) {
		// leftPrefixLength >= 2, rightPrefixLength == 1

		assert leftPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Left prefix failure states

		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = this.prefixFail;
		if (leftPrefixFail != null) {

			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {

				linkFail = leftPrefixFail[leftPrefixLength];

				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// new state has this fail states
			}

		}

		if (from.nbValues() == 1) {

			return new Link1Value1PrefixN(linkFail, linkKey, new Link1Prefix1(fail, key, successor, rightPrefix, rightPrefixFail),
					from.valueAt(0), leftPrefix, leftPrefixFail);

		} else {

			return new Link1ValueNPrefixN(linkFail, linkKey, new Link1Prefix1(fail, key, successor, rightPrefix, rightPrefixFail),
					from.values(), leftPrefix, leftPrefixFail);

		}
	}

	protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, State from) {
		// leftPrefixLength >= 2, rightPrefixLength >= 2

		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;

		// new state becomes left state

		char linkKey = prefix[leftPrefixLength];

		// Left prefix

		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		// new state has this prefix

		// Right prefix

		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;

		// Left prefix failure states

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = this.prefixFail;
		if (rightPrefixFail != null) {

			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {

				leftPrefixFail = rightPrefixFail;
				// receiver state has no right failure state any more

				this.prefixFail = null;

			} else if (length <= rightPrefixLength) {

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					linkFail = rightPrefixFail[leftPrefixLength];

					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					// set trailing values to null
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);

				} else if (length > leftPrefixLength) {

					linkFail = rightPrefixFail[leftPrefixLength];

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);

				} else {

					// set trailing values to null
					Arrays.fill(rightPrefixFail, null);
				}

			} else {

				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);

				if (length > leftPrefixLength + 1) {

					linkFail = rightPrefixFail[leftPrefixLength];

					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);

					this.prefixFail = rightPrefixFail;

				} else if (length > leftPrefixLength) {

					linkFail = rightPrefixFail[leftPrefixLength];

					// receiver state has no right failure state any more

					this.prefixFail = null;

				} else {

					// receiver state has no right failure state any more

					this.prefixFail = null;
				}

			}

		}

		if (from.nbValues() == 1) {

			return new Link1Value1PrefixN(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftPrefixFail);

		} else {

			return new Link1ValueNPrefixN(linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail);

		}
	}

	/**
	 * The generic State operations route to this class's *New implementations.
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

/*
 * Implements an automaton state, built on DenseLinkN, that first checks a run of several prefix
 * characters, each of which may have its own failure state, and rebuilds that run when it is split
 * at a given index. The characters are kept in prefix and the per-position failure states in
 * prefixFail. prefixFail may be null or shorter than prefix and is grown only by
 * setPrefixFailAtNew. Each of the four split families (plain split, add a value, add a successor
 * key, transfer values) dispatches on the split index to a _L_R variant. L and R are the left and
 * right prefix lengths: 0, 1, or N for two or more. Each variant builds a link node holding the
 * left prefix and the character at the split index, whose successor is the right part. The right
 * part is either this object, with prefix and prefixFail cut down in place, or a new DenseLinkN or
 * DenseLinkNPrefix1 built from this state's fail, minKey, maxKey and successors, so callers must
 * use the returned state.
 */
package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * Adds a prefix run, matched by prefixMatchLength, to the inherited DenseLinkN fields; every split
 * dispatcher asserts that the run holds at least two characters.
 */
public class DenseLinkNPrefixN extends DenseLinkN {
	/**
	 * Prefix characters in matching order; the split variants that reuse this object as the right
	 * part replace it with a shorter copy.
	 */
	protected char[] prefix;
	/**
	 * Failure state per prefix position, indexed like prefix; it may be null or shorter than
	 * prefix, and missing positions read as null through prefixFail(int).
	 */
	protected State[] prefixFail;
	public static final String copyright = "Licensed Materials - Property of Example Systems Inc.\n5724-T07\n(C) Copyright Example Systems Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems Inc.";

	/**
	 * Leaves prefix and prefixFail null, so prefixLength and every split method throw
	 * NullPointerException until prefix is assigned.
	 */
	public DenseLinkNPrefixN() {
		super();
	}

	/**
	 * Stores both prefix arrays by reference without copying or checking their lengths; the
	 * remaining arguments go to the DenseLinkN constructor with a min and max key.
	 */
	public DenseLinkNPrefixN(State transitionFail, char min, char max,
			State[] successorsArray, char[] prefixChars,
			State[] prefixFailStates) {
		super(transitionFail, min, max, successorsArray);
		this.prefix = prefixChars;
		this.prefixFail = prefixFailStates;
	}

	/**
	 * Same as the constructor above, but passes an explicit key array to DenseLinkN instead of a
	 * min and max.
	 */
	public DenseLinkNPrefixN(State transitionFail, char[] keysArray,
			State[] successorsArray, char[] prefixChars,
			State[] prefixFailStates) {
		super(transitionFail, keysArray, successorsArray);
		this.prefix = prefixChars;
		this.prefixFail = prefixFailStates;
	}

	@Override
	protected int prefixLength() {
		return prefix.length;
	}

	@Override
	protected char prefixCharAt(int prefixIdx) {
		return prefix[prefixIdx];
	}

	/**
	 * Indexes prefixFail directly, so it throws when the array is null or does not reach
	 * prefixIdx; prefixFail(int) is the reader that tolerates both.
	 */
	@Override
	protected State getPrefixFailAt(int prefixIdx) {
		return prefixFail[prefixIdx];
	}

	/**
	 * Counts the leading prefix characters that equal seq from seqIdx on, stopping at the first
	 * mismatch, the end of the prefix or seqLength, whichever comes first. Example: prefix "abc",
	 * seq "xabd", seqIdx 1 and seqLength 4 give max 3; 'a' and 'b' match, 'd' does not, so the
	 * result is 2.
	 */
	@Override
	protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		int count = 0;
		char[] pfx = prefix;
		// The bound test runs before charAt, so no character at or past max is read; seqIdx is a
		// local copy and advances only with each comparison, and the loop body is empty.
		for (int max = Math.min(pfx.length, seqLength - seqIdx); count < max
				&& seq.charAt(seqIdx++) == pfx[count]; ++count);
		return count;
	}

	/**
	 * Used by the split variants: a null array or an index at or past its end yields null, so an
	 * unallocated slot and a stored null read the same.
	 */
	protected State prefixFail(int prefixIdx) {
		return (prefixFail != null && prefixIdx < prefixFail.length) ? prefixFail[prefixIdx]
				: null;
	}

	@Override
	protected void setPrefixFailAt(int prefixIdx, State newFail) {
		setPrefixFailAtNew(prefixIdx, newFail);
	}

	/**
	 * Stores a failure state for one prefix position. When the array is missing or too short, it
	 * allocates prefixIdx + prefixIdx/16 + 8 slots, capped at prefix.length, and copies the old
	 * entries; new slots start null. Example: index 20 with a 40-character prefix gives 20 + 1 + 8
	 * = 29 slots, while with a 10-character prefix the size is capped at 10.
	 */
	protected void setPrefixFailAtNew(int prefixIdx, State newFail) {
		int prefixLength = prefix.length;
		// The failure array grows lazily, never beyond the prefix length
		if (prefixFail == null) {
			int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			prefixFail = new State[newLength < prefixLength ? newLength
					: prefixLength];
		} else if (prefixFail.length <= prefixIdx) {
			// An index at or past prefix.length is rejected here; on first allocation the same
			// index instead fails at the final store, because the capped array is too short for
			// it.
			if (prefixIdx >= prefixLength)
				throw new IndexOutOfBoundsException("Wrong prefix index");
			int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			State[] newPrefixFail = new State[newLength < prefixLength ? newLength
					: prefixLength];
			System.arraycopy(prefixFail, 0, newPrefixFail, 0,
					prefixFail.length);
			prefixFail = newPrefixFail;
		}
		prefixFail[prefixIdx] = newFail;
	}

	@Override
	protected State prefixSplit(int prefixIdx) {
		return prefixSplitNew(prefixIdx);
	}

	/**
	 * Splits the prefix at prefixIdx into a left part prefix[0..prefixIdx-1], the link character
	 * prefix[prefixIdx] and a right part prefix[prefixIdx+1..] of prefixLength - prefixIdx - 1
	 * characters. Example: with 5 characters and prefixIdx 2, the left part has 2 characters, the
	 * link is prefix[2] and the right part has 2, so prefixSplit_N_N(2, 2) runs. An index of 0
	 * with an empty right part would need a one-character prefix, which the assertion excludes.
	 */
	protected State prefixSplitNew(int prefixIdx) {
		int prefixLength = prefix.length;
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		// An index equal to the prefix length means the whole prefix lies before the split point,
		// so nothing is rebuilt.
		if (prefixIdx == prefixLength)
			return this;
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		if (prefixIdx == 0) {
			return (rightPrefixLength == 1) ? prefixSplit_0_1()
					: prefixSplit_0_N(rightPrefixLength);
		} else if (prefixIdx == 1) {
			return (rightPrefixLength == 0) ? prefixSplit_1_0()
					: (rightPrefixLength == 1) ? prefixSplit_1_1()
							: prefixSplit_1_N(rightPrefixLength);
		} else {
			return (rightPrefixLength == 0) ? prefixSplit_N_0(prefixIdx)
					: (rightPrefixLength == 1) ? prefixSplit_N_1(prefixIdx)
							: prefixSplit_N_N(prefixIdx, rightPrefixLength);
		}
	}

	/**
	 * Two-character prefix split at 0: there is no left prefix, and prefix[0] becomes the link key
	 * with prefixFail(0). A new DenseLinkNPrefix1 holds prefix[1] and prefixFail(1) over this
	 * state's fail, minKey, maxKey and successors. This object's fields are not changed.
	 */
	protected State prefixSplit_0_1() {
		return new Link1(prefixFail(0), prefix[0], new DenseLinkNPrefix1(fail,
				minKey, maxKey, successors, prefix[1], prefixFail(1)));
	}

	/**
	 * Split at 0 with two or more characters to the right: this object becomes the right part with
	 * prefix[1..], and prefix[0] becomes the link key. Slot 0 of the failure array becomes the
	 * link's failure state, and the other slots move down by one so they stay aligned with the
	 * shortened prefix.
	 */
	protected State prefixSplit_0_N(int rightPrefixLength) {
		char linkKey = prefix[0];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// An array longer than the new prefix is replaced by an exact-length copy starting at
			// slot 1, so no slot lies past prefix.length.
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0,
						rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0,
						length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		// The link node takes the removed first character and its failure state, and its successor
		// is this shortened object.
		return new Link1(linkFail, linkKey, this);
	}

	/**
	 * Two-character prefix split at 1: prefix[0] remains as a one-character left prefix with
	 * prefixFail(0), and prefix[1] is the link key. The right part is a plain DenseLinkN built
	 * from this object's fields, because no characters follow the link.
	 */
	protected State prefixSplit_1_0() {
		return new Link1Prefix1(prefixFail(1), prefix[1], new DenseLinkN(fail,
				minKey, maxKey, successors), prefix[0], prefixFail(0));
	}

	/**
	 * Three-character prefix split at 1: the left part is prefix[0], the link is prefix[1], and a
	 * new DenseLinkNPrefix1 holds prefix[2]. All failure states are read through prefixFail(int),
	 * so slots that were never allocated become null.
	 */
	protected State prefixSplit_1_1() {
		return new Link1Prefix1(prefixFail(1), prefix[1], new DenseLinkNPrefix1(
				fail, minKey, maxKey, successors, prefix[2], prefixFail(2)), prefix[0], prefixFail(0));
	}

	/**
	 * Split at 1 with two or more characters to the right: this object keeps prefix[2..] and
	 * becomes the right part. Failure slots 0 and 1 move out to the left character and the link,
	 * and the remaining slots shift down by two.
	 */
	protected State prefixSplit_1_N(int rightPrefixLength) {
		assert (rightPrefixLength >= 2);
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// The copy length is limited to length - 2 so an array one slot longer than the new
			// prefix is not read past its end. Example: right length 4 and array length 5 copy 3
			// entries and leave the last slot null.
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(
						length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0,
						length - 2);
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
		// The returned node holds the link key with its failure state, this shortened object as
		// successor, and the left character with its own failure state.
		return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail);
	}

	/**
	 * Split at the last prefix position with two or more characters to the left: this object is
	 * not modified. A copy of prefix[0..leftPrefixLength-1] becomes the left prefix,
	 * prefix[leftPrefixLength] becomes the link key, and a plain DenseLinkN becomes the right
	 * part.
	 */
	protected State prefixSplit_N_0(int leftPrefixLength) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		// If the failure array reaches the link slot, that slot is taken and the left slots are
		// copied out. Otherwise the same array object, holding only left-side entries, is passed
		// on unchanged; a null array stays null.
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		return new Link1PrefixN(linkFail, linkKey, new DenseLinkN(fail,
				minKey, maxKey, successors), leftPrefix, leftPrefixFail);
	}

	/**
	 * Like prefixSplit_N_0, but one character follows the link, so the right part is a
	 * DenseLinkNPrefix1 for prefix[leftPrefixLength + 1]. Its failure state is taken from the slot
	 * after the link's, only if the array reaches that far.
	 */
	protected State prefixSplit_N_1(int leftPrefixLength) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if(length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		return new Link1PrefixN(linkFail, linkKey, new DenseLinkNPrefix1(fail,
				minKey, maxKey, successors, rightPrefix, rightPrefixFail), leftPrefix, leftPrefixFail);
	}

	/**
	 * Split with at least two characters on each side: this object becomes the right part with
	 * prefix[leftPrefixLength+1..], and a copy of the left characters goes to the link node. The
	 * failure array is divided by how far it reaches: only into the left part, beyond it but no
	 * longer than the right prefix, or longer than the right prefix.
	 */
	protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// All entries belong to the left part, so the array moves to the link node as is, and
			// this object keeps no failure array.
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;

			} else if (length <= rightPrefixLength) {
				// The left slots are copied out, and the array is reused for the right part,
				// shifted down by leftPrefixLength + 1 with its tail cleared. Example: left 2 and
				// right 4 (a prefix of 7) with a 4-slot array: slot 2 becomes linkFail, slot 3
				// moves to 0, and slots 1..3 become null.
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length,
							null);
				} else if (length > leftPrefixLength) {
					// The array ends at the link slot, so nothing remains for the right part and
					// every slot is cleared.
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				// The right entries go to a new array of length - leftPrefixLength - 1 slots.
				// Example: left 2 and right 3 (a prefix of 6) with a 6-slot array: slots 0..1 go
				// to the left part, slot 2 to the link, and slots 3..5 to a new 3-slot array.
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					// The array ends at the link slot, so this object drops its failure array.
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		// The link node gets the left prefix copy with its failure states, the link key with its
		// own failure state, and this shortened object as its successor.
		return new Link1PrefixN(linkFail, linkKey, this, leftPrefix,
				leftPrefixFail);
	}

	@Override
	protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		return prefixSplitAddValueNew(prefixIdx, newValue);
	}

	/**
	 * Same dispatch as prefixSplitNew, but the link node also carries newValue. At an index equal
	 * to the prefix length there is no link node, so the value is added to this state through the
	 * inherited addValue.
	 */
	protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue) {
		int prefixLength = prefix.length;
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength)
			return addValue(newValue);
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		if (prefixIdx == 0) {
			return (rightPrefixLength == 1) ? prefixSplitAddValue_0_1(newValue)
					: prefixSplitAddValue_0_N(rightPrefixLength, newValue);
		} else if (prefixIdx == 1) {
			return (rightPrefixLength == 0) ? prefixSplitAddValue_1_0(newValue)
					: (rightPrefixLength == 1) ? prefixSplitAddValue_1_1(newValue)
							: prefixSplitAddValue_1_N(rightPrefixLength,
									newValue);
		} else {
			return (rightPrefixLength == 0) ? prefixSplitAddValue_N_0(
					prefixIdx, newValue)
					: (rightPrefixLength == 1) ? prefixSplitAddValue_N_1(
							prefixIdx, newValue) : prefixSplitAddValue_N_N(
							prefixIdx, rightPrefixLength, newValue);
		}
	}

	/**
	 * Follows prefixSplit_0_1, with a Link1Value1 holding newValue as the link node; this object
	 * is not changed.
	 */
	protected State prefixSplitAddValue_0_1(PatternInfo newValue) {
		return new Link1Value1(prefixFail(0), prefix[0], new DenseLinkNPrefix1(
				fail, minKey, maxKey, successors, prefix[1], prefixFail(1)), newValue);
	}

	/**
	 * Follows prefixSplit_0_N, including the in-place shift of the failure array, and returns a
	 * Link1Value1 that also carries newValue.
	 */
	protected State prefixSplitAddValue_0_N(int rightPrefixLength,
			PatternInfo newValue) {
		char linkKey = prefix[0];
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
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0,
						rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0,
						length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new Link1Value1(linkFail, linkKey, this, newValue);
	}

	/**
	 * Follows prefixSplit_1_0: the one-character left prefix, the link key and newValue go into a
	 * Link1Value1Prefix1 over a plain DenseLinkN.
	 */
	protected State prefixSplitAddValue_1_0(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkN(fail,
				minKey, maxKey, successors), newValue, prefix[0], prefixFail(0));
	}

	/**
	 * Follows prefixSplit_1_1, with a three-character prefix and newValue on the link node.
	 */
	protected State prefixSplitAddValue_1_1(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkNPrefix1(
				fail, minKey, maxKey, successors, prefix[2], prefixFail(2)), newValue, prefix[0], prefixFail(0));
	}

	/**
	 * Follows prefixSplit_1_N: this object is cut to prefix[2..], failure slots 0 and 1 go to the
	 * left character and the link, and a Link1Value1Prefix1 with newValue is returned.
	 */
	protected State prefixSplitAddValue_1_N(int rightPrefixLength,
			PatternInfo newValue) {
		assert (rightPrefixLength >= 2);
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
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
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(
						length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0,
						length - 2);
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
		return new Link1Value1Prefix1(linkFail, linkKey, this, newValue, leftPrefix, leftFail);
	}

	/**
	 * Follows prefixSplit_N_0, and leaves this object unchanged; the link node is a
	 * Link1Value1PrefixN carrying newValue.
	 */
	protected State prefixSplitAddValue_N_0(int leftPrefixLength,
			PatternInfo newValue) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey, new DenseLinkN(fail,
				minKey, maxKey, successors), newValue, leftPrefix, leftPrefixFail);
	}

	/**
	 * Follows prefixSplit_N_1: the right part is a DenseLinkNPrefix1 for the single character
	 * after the link, and the link node carries newValue.
	 */
	protected State prefixSplitAddValue_N_1(int leftPrefixLength,
			PatternInfo newValue) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if(length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey, new DenseLinkNPrefix1(fail,
				minKey, maxKey, successors, rightPrefix, rightPrefixFail), newValue, leftPrefix, leftPrefixFail);
	}

	/**
	 * Follows prefixSplit_N_N, with the same three ways of dividing the failure array, and returns
	 * a Link1Value1PrefixN with newValue.
	 */
	protected State prefixSplitAddValue_N_N(int leftPrefixLength,
			int rightPrefixLength, PatternInfo newValue) {
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// The whole failure array belongs to the left prefix and moves to the link node.
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;

			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length,
							null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		// This object, now holding only the right prefix, is the successor of the value-carrying
		// link node.
		return new Link1Value1PrefixN(linkFail, linkKey, this, newValue,
				leftPrefix, leftPrefixFail);
	}

	@Override
	protected State prefixSplitPutSuccessor(int prefixIdx, char newKey,
			State newSuccessor) {
		return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor);
	}

	/**
	 * Same dispatch again, this time to add a transition: the link node receives the link key with
	 * its successor and also newKey with newSuccessor. At an index equal to the prefix length, the
	 * key is put on this state through the inherited putSuccessor.
	 */
	protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey,
			State newSuccessor) {
		int prefixLength = prefix.length;
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength)
			return putSuccessor(newKey, newSuccessor);
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		if (prefixIdx == 0) {
			return (rightPrefixLength == 1) ? prefixSplitPutSuccessor_0_1(
					newKey, newSuccessor) : prefixSplitPutSuccessor_0_N(
					rightPrefixLength, newKey, newSuccessor);
		} else if (prefixIdx == 1) {
			return (rightPrefixLength == 0) ? prefixSplitPutSuccessor_1_0(
					newKey, newSuccessor) : (rightPrefixLength == 1) ? prefixSplitPutSuccessor_1_1(
					newKey, newSuccessor) : prefixSplitPutSuccessor_1_N(
					rightPrefixLength, newKey, newSuccessor);
		} else {
			return (rightPrefixLength == 0) ? prefixSplitPutSuccessor_N_0(
					prefixIdx, newKey, newSuccessor)
					: (rightPrefixLength == 1) ? prefixSplitPutSuccessor_N_1(
							prefixIdx, newKey, newSuccessor)
							: prefixSplitPutSuccessor_N_N(prefixIdx,
									rightPrefixLength, newKey, newSuccessor);
		}
	}

	/**
	 * Follows prefixSplit_0_1, with a LinkN that also maps newKey to newSuccessor.
	 */
	protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor) {
		return new LinkN(prefixFail(0), prefix[0], new DenseLinkNPrefix1(fail,
				minKey, maxKey, successors, prefix[1], prefixFail(1)), newKey, newSuccessor);
	}

	/**
	 * Follows prefixSplit_0_N: this object becomes the right part, and the LinkN carries both the
	 * removed first character and newKey.
	 */
	protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength,
			char newKey, State newSuccessor) {
		char linkKey = prefix[0];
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
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0,
						rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0,
						length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
	}

	/**
	 * Follows prefixSplit_1_0, with a LinkNPrefix1 that adds newKey and newSuccessor beside the
	 * link key.
	 */
	protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1), prefix[1], new DenseLinkN(fail,
				minKey, maxKey, successors), newKey, newSuccessor, prefix[0], prefixFail(0));
	}

	/**
	 * Follows prefixSplit_1_1, with a LinkNPrefix1 as the link node.
	 */
	protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1), prefix[1], new DenseLinkNPrefix1(
				fail, minKey, maxKey, successors, prefix[2], prefixFail(2)), newKey, newSuccessor, prefix[0], prefixFail(0));
	}

	/**
	 * Follows prefixSplit_1_N, moving failure slots 0 and 1 out of this object before returning a
	 * LinkNPrefix1.
	 */
	protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength,
			char newKey, State newSuccessor) {
		assert (rightPrefixLength >= 2);
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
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
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(
						length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0,
						length - 2);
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
		return new LinkNPrefix1(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftFail);
	}

	/**
	 * Follows prefixSplit_N_0 without touching this object; the link node is a LinkNPrefixN.
	 */
	protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength,
			char newKey, State newSuccessor) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new DenseLinkN(fail,
				minKey, maxKey, successors), newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	/**
	 * Follows prefixSplit_N_1, with a LinkNPrefixN over a new DenseLinkNPrefix1.
	 */
	protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength,
			char newKey, State newSuccessor) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if(length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new DenseLinkNPrefix1(fail,
				minKey, maxKey, successors, rightPrefix, rightPrefixFail), newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	/**
	 * Follows prefixSplit_N_N, including its failure array division, and returns a LinkNPrefixN
	 * with newKey and newSuccessor.
	 */
	protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength,
			int rightPrefixLength, char newKey, State newSuccessor) {
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;

			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length,
							null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}

	@Override
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		return prefixSplitTransferValuesFromNew(prefixIdx, from);
	}

	/**
	 * Like the other dispatchers, but the link node takes over the values of from. At an index
	 * equal to the prefix length, from is handed to the inherited transferValuesFrom on this
	 * state.
	 */
	protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from) {
		int prefixLength = prefix.length;
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength)
			return transferValuesFrom(from);
		// With no values to move, the result is a plain prefixSplit, so the variants below, when
		// reached through here, see at least one value.
		if (from.nbValues() == 0)
			return prefixSplit(prefixIdx);
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		if (prefixIdx == 0) {
			return (rightPrefixLength == 1) ? prefixSplitTransferValuesFrom_0_1(from)
					: prefixSplitTransferValuesFrom_0_N(rightPrefixLength,
							from);
		} else if (prefixIdx == 1) {
			return (rightPrefixLength == 0) ? prefixSplitTransferValuesFrom_1_0(from)
					: (rightPrefixLength == 1) ? prefixSplitTransferValuesFrom_1_1(from)
							: prefixSplitTransferValuesFrom_1_N(
									rightPrefixLength, from);
		} else {
			return (rightPrefixLength == 0) ? prefixSplitTransferValuesFrom_N_0(
					prefixIdx, from)
					: (rightPrefixLength == 1) ? prefixSplitTransferValuesFrom_N_1(
							prefixIdx, from)
							: prefixSplitTransferValuesFrom_N_N(prefixIdx,
									rightPrefixLength, from);
		}
	}

	/**
	 * Follows prefixSplit_0_1. A single value is passed alone through valueAt(0) to a Link1Value1;
	 * two or more go through values() to a Link1ValueN.
	 */
	protected State prefixSplitTransferValuesFrom_0_1(State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1(prefixFail(0), prefix[0],
					new DenseLinkNPrefix1(fail, minKey, maxKey, successors,
							prefix[1], prefixFail(1)), from.valueAt(0));
		} else {
			return new Link1ValueN(prefixFail(0), prefix[0],
					new DenseLinkNPrefix1(fail, minKey, maxKey, successors,
							prefix[1], prefixFail(1)), from.values());
		}
	}

	/**
	 * Follows prefixSplit_0_N for the prefix and failure states; only the choice of value node
	 * depends on from.
	 */
	protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength,
			State from) {
		char linkKey = prefix[0];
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
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0,
						rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0,
						length - 1);
				rightPrefixFail[length - 1] = null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		// One value selects the single-value node, any larger count the one taking the values()
		// collection.
		if (from.nbValues() == 1) {
			return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
		} else {
			return new Link1ValueN(linkFail, linkKey, this, from.values());
		}
	}

	/**
	 * Follows prefixSplit_1_0, choosing Link1Value1Prefix1 or Link1ValueNPrefix1 by the number of
	 * values in from.
	 */
	protected State prefixSplitTransferValuesFrom_1_0(State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkN(fail,
					minKey, maxKey, successors), from.valueAt(0), prefix[0], prefixFail(0));
		} else {
			return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new DenseLinkN(fail,
					minKey, maxKey, successors), from.values(), prefix[0], prefixFail(0));
		}
	}

	/**
	 * Follows prefixSplit_1_1, with the same single-or-many value choice.
	 */
	protected State prefixSplitTransferValuesFrom_1_1(State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkNPrefix1(
					fail, minKey, maxKey, successors, prefix[2], prefixFail(2)), from.valueAt(0), prefix[0], prefixFail(0));
		} else {
			return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new DenseLinkNPrefix1(
					fail, minKey, maxKey, successors, prefix[2], prefixFail(2)), from.values(), prefix[0], prefixFail(0));
		}
	}

	/**
	 * Follows prefixSplit_1_N, cutting this object to prefix[2..] before choosing the value node.
	 */
	protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength,
			State from) {
		assert (rightPrefixLength >= 2);
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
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
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(
						length - 2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0,
						length - 2);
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
		} else {
			return new Link1ValueNPrefix1(linkFail, linkKey, this,
					from.values(), leftPrefix, leftFail);
		}
	}

	/**
	 * Follows prefixSplit_N_0 without modifying this object, choosing Link1Value1PrefixN or
	 * Link1ValueNPrefixN by value count.
	 */
	protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength,
			State from) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey,
					new DenseLinkN(fail, minKey, maxKey, successors),
					from.valueAt(0), leftPrefix, leftPrefixFail);
		} else {
			return new Link1ValueNPrefixN(linkFail, linkKey,
					new DenseLinkN(fail, minKey, maxKey, successors),
					from.values(), leftPrefix, leftPrefixFail);
		}
	}

	/**
	 * Follows prefixSplit_N_1, with the same value-count choice for the link node.
	 */
	protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength,
			State from) {
		assert (leftPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if(length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey,
					new DenseLinkNPrefix1(fail, minKey, maxKey, successors,
							rightPrefix, rightPrefixFail), from.valueAt(0),
					leftPrefix, leftPrefixFail);
		} else {
			return new Link1ValueNPrefixN(linkFail, linkKey,
					new DenseLinkNPrefix1(fail, minKey, maxKey, successors,
							rightPrefix, rightPrefixFail), from.values(),
					leftPrefix, leftPrefixFail);
		}
	}

	/**
	 * Follows prefixSplit_N_N, shortening this object to the right prefix and dividing its failure
	 * array as there.
	 */
	protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength,
			int rightPrefixLength, State from) {
		assert (leftPrefixLength >= 2 && rightPrefixLength >= 2);
		char linkKey = prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0,
				rightPrefixLength);
		prefix = rightPrefix;

		State linkFail = null;
		State[] leftPrefixFail = null;
		State[] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;

			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length,
							null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0,
						leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1,
							rightPrefixFail, 0, length - leftPrefixLength - 1);
					prefixFail = rightPrefixFail;
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				} else {
					prefixFail = null;
				}
			}
		}
		// The value count in from decides whether one value or the whole values() result goes to
		// the link node.
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey, this,
					from.valueAt(0), leftPrefix, leftPrefixFail);
		} else {
			return new Link1ValueNPrefixN(linkFail, linkKey, this,
					from.values(), leftPrefix, leftPrefixFail);
		}
	}
}

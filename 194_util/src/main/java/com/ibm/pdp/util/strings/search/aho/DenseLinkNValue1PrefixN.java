/*
 * Represents a trie state that holds one pattern value and a dense successor table indexed by a
 * key range. Before the state is reached, a compressed run of prefix characters must be matched,
 * and each position of that run can have its own fail state. prefixMatchLength measures how far
 * the input agrees with the run. The prefixSplit family breaks the run at a chosen index into a
 * left prefix, one link key and a right prefix, and returns a new link node that heads the rebuilt
 * chain. The AddValue, PutSuccessor and TransferValuesFrom variants do the same split but also
 * give that link node a value, a second edge or transferred values.
 */
package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * Split helpers are named by the lengths of the two halves, left prefix first, using 0, 1 or N
 * (two or more); _1_N keeps one character before the link key and at least two after it. A right
 * part of length 0 or 1 is rebuilt as a DenseLinkNValue1 or DenseLinkNValue1Prefix1, while a right
 * part of two or more keeps this object and shortens its prefix in place.
 */
public class DenseLinkNValue1PrefixN extends DenseLinkNValue1 {
	
	/**
	 * Characters to be matched in order before this state is reached; its length drives every
	 * split decision.
	 */
	protected char [] prefix;
	/**
	 * Fail states indexed by prefix position: on a split, entries before the split index stay with
	 * the left prefix, the entry at the split index becomes the link node's own fail, and later
	 * entries move to the right prefix. The array is allocated lazily and may be shorter than
	 * prefix, so a null array or a position past its end reads as no fail through prefixFail(int).
	 */
	protected State [] prefixFail;
	
	public static final String copyright =
		"Licensed Materials - Property of Examplesoft\n" +
		"5724-T07\n" +
		"(C) Copyright Examplesoft 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	public DenseLinkNValue1PrefixN() {
		super();
	}

	/**
	 * Builds the state from a contiguous key range minKey..maxKey, its successors, one value, and
	 * the prefix with its fail array. Both arrays are kept by reference, and the split methods
	 * shift prefixFail in place, so any other holder of that array sees the change.
	 */
	public DenseLinkNValue1PrefixN(State fail, char minKey, char maxKey, State[] successors, PatternInfo v, char [] prefix, State [] prefixFail) {
		super(fail, minKey, maxKey, successors, v);
		this.prefix=prefix;
		this.prefixFail=prefixFail;
	}

	/**
	 * Same as the range constructor, but the successor keys come as an explicit array instead of a
	 * min..max range.
	 */
	public DenseLinkNValue1PrefixN(State fail, char[] keys, State[] successors, PatternInfo v, char [] prefix, State [] prefixFail) {
		super(fail, keys, successors, v);
		this.prefix=prefix;
		this.prefixFail=prefixFail;
	}
	
	@Override protected int prefixLength() { return prefix.length; }
	@Override protected char prefixCharAt(int prefixIdx) { return prefix[prefixIdx]; }
	/**
	 * Reads the fail array directly with no null or length check; prefixFail(int) below is the
	 * tolerant reader the split methods use.
	 */
	@Override protected State getPrefixFailAt(int prefixIdx) { return prefixFail[prefixIdx]; }
	/**
	 * Counts how many leading prefix characters agree with seq from seqIdx, stopping at the first
	 * mismatch, the end of the prefix or seqLength. Example: prefix "abc", seq "xabd", seqIdx 1
	 * and seqLength 4 give max 3; 'a' and 'b' match, but 'd' differs from 'c', so the result is 2.
	 */
	@Override protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		int count = 0;
		final char[] pfx = this.prefix;
		// seqLength, not seq.length(), bounds the scan; if seqIdx is at or past it, max is zero or
		// negative and the result is 0.
		final int max = Math.min(pfx.length, seqLength - seqIdx);
		// seqIdx is the parameter copy, so advancing it here leaves the caller's index unchanged.
		while (count < max && seq.charAt(seqIdx++) == pfx[count]) { ++count; }
		return count;
	}
	/**
	 * Returns null instead of throwing when no fail array exists or the index lies beyond its
	 * current capacity, which is how unset positions are treated during splits.
	 */
	protected State prefixFail(int prefixIdx) { return (prefixFail == null || prefixIdx >= prefixFail.length ? null : prefixFail[prefixIdx]); }
	
	/**
	 * Stores the fail state for one prefix position and creates or grows the array on demand, so a
	 * slot is needed only up to the highest position set. Capacity never exceeds the prefix
	 * length.
	 */
	protected void setPrefixFailAtNew(int prefixIdx, State newFail) {
		final int prefixLength = prefix.length;
		if (prefixFail == null) {
			// The first allocation takes prefixIdx plus one sixteenth of it plus 8 slack slots,
			// capped at the prefix length. prefixIdx 0 with a 20-char prefix gives 8 slots, and
			// prefixIdx 40 with a 100-char prefix gives 40+2+8 = 50.
			final int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			prefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
		} else if (prefixFail.length <= prefixIdx) {
			// Growth is refused for an index beyond the prefix. The first allocation runs no such
			// check, but there the capped array makes the store below throw
			// ArrayIndexOutOfBoundsException instead.
			if (prefixIdx >= prefixLength) {
				throw new IndexOutOfBoundsException("Wrong prefix index");
			}
			// Same growth rule as the first allocation; existing entries are copied and the new
			// tail stays null.
			final int newLength = prefixIdx + (prefixIdx >> 4) + 8;
			final State [] newPrefixFail = new State[newLength < prefixLength ? newLength : prefixLength];
			System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
			prefixFail=newPrefixFail;
		}
		prefixFail[prefixIdx]=newFail;
	}
	
	/**
	 * Splits the prefix so that prefix[prefixIdx] becomes the key of a new one-key link node.
	 * prefix[0..prefixIdx-1] becomes that node's own prefix, and prefix[prefixIdx+1..] stays ahead
	 * of the dense state. The returned node heads the new chain and has to take this state's
	 * place, because in the N-length right cases this object now begins after the link key.
	 */
	protected State prefixSplitNew(int prefixIdx) {
		final int prefixLength = prefix.length;
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		// A split index equal to the prefix length points at this state itself, so nothing
		// changes.
		if (prefixIdx == prefixLength) return this;
		// Number of characters after the link key. Example: prefix "abcde" split at 1 gives
		// linkKey 'b', left "a" and right "cde", so rightPrefixLength is 3.
		final int rightPrefixLength = prefixLength-prefixIdx-1; 
		// With a prefix of at least 2 and index 0, at least one character follows the link key, so
		// no _0_0 case is needed.
		if (prefixIdx == 0) // prefixLength > 1
			return rightPrefixLength == 1 ? prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);
		// Index 1 leaves a single left character, which fits the Prefix1 link classes; larger
		// indexes use the PrefixN ones.
		if (prefixIdx == 1)
			return rightPrefixLength == 0 ? prefixSplit_1_0() :
				   rightPrefixLength == 1 ? prefixSplit_1_1() :
				                            prefixSplit_1_N(rightPrefixLength);
		return rightPrefixLength == 0 ? prefixSplit_N_0(prefixIdx) :
			   rightPrefixLength == 1 ? prefixSplit_N_1(prefixIdx) :
				                        prefixSplit_N_N(prefixIdx, rightPrefixLength);
	}
	
	/**
	 * Prefix of exactly two: prefix[0] becomes the link key with no left prefix, and prefix[1]
	 * becomes the single prefix of a rebuilt dense state. Fail entries 0 and 1 follow their
	 * characters, and this object's prefix fields are not changed.
	 */
	protected State prefixSplit_0_1() {
		return new Link1(prefixFail(0), prefix[0], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[1], prefixFail(1)));
	}
	/**
	 * Moves the first character into a new Link1 and keeps this object as the tail with the
	 * remaining characters; prefix "abcd" gives linkKey 'a' and prefix "bcd".
	 */
	protected State prefixSplit_0_N(int rightPrefixLength) {
		final char linkKey = prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			// A fail array longer than the new prefix gives entry 0 to the link, and the next
			// rightPrefixLength entries go into a fresh array. With prefix "abcd" and four
			// entries, the new array is [f1, f2, f3].
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
				rightPrefixFail[length-1]=null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0]=null;
			}
		}
		// The link's fail is the entry from position 0, or null when none was set.
		return new Link1(linkFail, linkKey, this);
	}
	/**
	 * Prefix of two split at 1: prefix[0] with fail entry 0 becomes the link's left prefix, and
	 * prefix[1] becomes the link key with fail entry 1 as the link's own fail. A prefix-less dense
	 * state is built from this one's fields.
	 */
	protected State prefixSplit_1_0() {
		return new Link1Prefix1(prefixFail(1), prefix[1], new DenseLinkNValue1(fail, minKey, maxKey, successors, value), prefix[0], prefixFail(0));
	}
	/**
	 * Prefix of three split at 1: as in the 1_0 case, but prefix[2] and fail entry 2 go to a
	 * rebuilt single-prefix dense state.
	 */
	protected State prefixSplit_1_1() {
		return new Link1Prefix1(prefixFail(1), prefix[1], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[2], prefixFail(2)), prefix[0], prefixFail(0));
	}
	/**
	 * prefix[0] becomes the link's left prefix and prefix[1] its key, while this object stays as
	 * the tail with prefix[2..]. Fail entries 0 and 1 become the left-prefix fail and the link's
	 * own fail.
	 */
	protected State prefixSplit_1_N(int rightPrefixLength) {
		assert rightPrefixLength >= 2;
		final char leftPrefix = prefix[0];
		final char linkKey = prefix[1];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null, linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				// The array is longer than the new prefix but may still stop short of the final
				// position, so the copy is capped. Prefix "abcde" with four entries gives
				// rightPrefixLength 3 and copies min(2, 3) = 2 entries, yielding [f2, f3, null].
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
				rightPrefixFail[length-2]=null;
				rightPrefixFail[length-1]=null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				prefixFail = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				prefixFail = null;
			}
		}
		return new Link1Prefix1(linkFail, linkKey, this, leftPrefix, leftFail);
	}
	/**
	 * Split at the last character with a left prefix of two or more: prefix[leftPrefixLength]
	 * becomes the link key, and a prefix-less dense state is built from this one's fields. This
	 * object's prefix fields are left as they were.
	 */
	protected State prefixSplit_N_0(int leftPrefixLength) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			// Only an array that reaches the link position holds a fail for it. That entry is
			// taken, and the left part is copied into an array of exactly leftPrefixLength. A
			// shorter array is handed to the link node as is, shared with this object.
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1PrefixN(linkFail, linkKey, new DenseLinkNValue1(fail, minKey, maxKey, successors, value), leftPrefix, leftPrefixFail);
	}
	/**
	 * Split at the second-to-last character with a left prefix of two or more: the final character
	 * goes to a rebuilt single-prefix dense state.
	 */
	protected State prefixSplit_N_1(int leftPrefixLength) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char rightPrefix = prefix[leftPrefixLength+1];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null, rightPrefixFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				// The right character's fail exists only if the array reaches position
				// leftPrefixLength+1; otherwise it stays null.
				if (length > leftPrefixLength+1) rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1PrefixN(linkFail, linkKey, new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, rightPrefix, rightPrefixFail), leftPrefix, leftPrefixFail);
	}
	/**
	 * Both halves have two or more characters, so the left run goes to a new PrefixN link node and
	 * this object keeps the right run. Prefix "abcdefg" split at 3 gives left "abc", linkKey 'd'
	 * and right "efg".
	 */
	protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] leftPrefixFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			// No entry reaches the link position, so the whole array, slack included, becomes the
			// left prefix's fails and the right side starts with none. With "abcdefg" split at 3
			// and three entries, [f0, f1, f2] moves over unchanged.
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				// Entries after the link position shift to index 0, and every slot from
				// length-leftPrefixLength-1 to the end is cleared. With left 2, right 5 and five
				// entries, [f0..f4] gives left [f0, f1], link f2 and right [f3, f4, null, null,
				// null].
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
					Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);					
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength+1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State [length-leftPrefixLength-1];
					System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
					prefixFail = rightPrefixFail;	
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;					
				} else {
					prefixFail = null;
				}
			}
		}
		// This object, now holding only the right run, becomes the link's successor.
		return new Link1PrefixN(linkFail, linkKey, this, leftPrefix, leftPrefixFail);
	}

	/**
	 * Same split as prefixSplitNew, but the link node at the split index also carries newValue, so
	 * a pattern can end partway through the former prefix. At index prefixLength, the value goes
	 * to this state through addValue.
	 */
	protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue) {
		final int prefixLength = prefix.length;
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		if (prefixIdx == prefixLength) return addValue(newValue);
		final int rightPrefixLength = prefixLength-prefixIdx-1; 
		if (prefixIdx == 0) // prefixLength > 1
			return rightPrefixLength == 1 ? prefixSplitAddValue_0_1(newValue) :
				                            prefixSplitAddValue_0_N(rightPrefixLength, newValue);
		if (prefixIdx == 1)
			return rightPrefixLength == 0 ? prefixSplitAddValue_1_0(newValue) :
				   rightPrefixLength == 1 ? prefixSplitAddValue_1_1(newValue) :
				                            prefixSplitAddValue_1_N(rightPrefixLength, newValue);
		return rightPrefixLength == 0 ? prefixSplitAddValue_N_0(prefixIdx, newValue) :
			   rightPrefixLength == 1 ? prefixSplitAddValue_N_1(prefixIdx, newValue) :
				                        prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue);
	}
	/**
	 * Two-character prefix split at 0 with newValue on the link node; otherwise the layout matches
	 * prefixSplit_0_1.
	 */
	protected State prefixSplitAddValue_0_1(PatternInfo newValue) {
		return new Link1Value1(prefixFail(0), prefix[0], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[1], prefixFail(1)), newValue);
	}
	/**
	 * As in prefixSplit_0_N, this object keeps prefix[1..] with its fail entries moved down by
	 * one. The returned Link1Value1 holds the first character and newValue.
	 */
	protected State prefixSplitAddValue_0_N(int rightPrefixLength, PatternInfo newValue) {
		final char linkKey = prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
				rightPrefixFail[length-1]=null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0]=null;
			}
		}
		return new Link1Value1(linkFail, linkKey, this, newValue);
	}
	/**
	 * Prefix of two split at 1, with the value on the link node and prefix[0] as its left prefix;
	 * a prefix-less dense state is rebuilt from this one.
	 */
	protected State prefixSplitAddValue_1_0(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkNValue1(fail, minKey, maxKey, successors, value), newValue, prefix[0], prefixFail(0));
	}
	/**
	 * Prefix of three split at 1; prefix[2] moves to a rebuilt single-prefix dense state.
	 */
	protected State prefixSplitAddValue_1_1(PatternInfo newValue) {
		return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[2], prefixFail(2)), newValue, prefix[0], prefixFail(0));
	}
	/**
	 * Fail handling matches prefixSplit_1_N: entries 0 and 1 go to the link node, and the rest
	 * move down two places within this object.
	 */
	protected State prefixSplitAddValue_1_N(int rightPrefixLength, PatternInfo newValue) {
		assert rightPrefixLength >= 2;
		final char leftPrefix = prefix[0];
		final char linkKey = prefix[1];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null, linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
				rightPrefixFail[length-2]=null;
				rightPrefixFail[length-1]=null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				prefixFail = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				prefixFail = null;
			}
		}
		return new Link1Value1Prefix1(linkFail, linkKey, this, newValue, leftPrefix, leftFail);
	}
	/**
	 * Split at the last character: the link node gets the left run, the value and a prefix-less
	 * rebuilt dense state, and this object is left unchanged.
	 */
	protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo newValue) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey, new DenseLinkNValue1(fail, minKey, maxKey, successors, value), newValue, leftPrefix, leftPrefixFail);
	}
	/**
	 * Split at the second-to-last character; the final character, and its fail if the array
	 * reaches it, go to a rebuilt single-prefix dense state.
	 */
	protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo newValue) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char rightPrefix = prefix[leftPrefixLength+1];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null, rightPrefixFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength+1) rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey, new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, rightPrefix, rightPrefixFail), newValue, leftPrefix, leftPrefixFail);
	}
	/**
	 * Both halves have two or more characters. The fail array is divided by the same three length
	 * cases as prefixSplit_N_N, then this object becomes the successor of a value-carrying link
	 * node.
	 */
	protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo newValue) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] leftPrefixFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
					Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);					
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength+1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State [length-leftPrefixLength-1];
					System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
					prefixFail = rightPrefixFail;	
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;					
				} else {
					prefixFail = null;
				}
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey, this, newValue, leftPrefix, leftPrefixFail);
	}

	/**
	 * Same split as prefixSplitNew, but the link node gets a second edge from newKey to
	 * newSuccessor beside the link key, so the former prefix branches at the split index. At index
	 * prefixLength, the edge is added to this state through putSuccessor.
	 */
	protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey, State newSuccessor) {
		final int prefixLength = prefix.length;
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		if (prefixIdx == prefixLength) return putSuccessor(newKey, newSuccessor);
		final int rightPrefixLength = prefixLength-prefixIdx-1; 
		if (prefixIdx == 0) // prefixLength > 1
			return rightPrefixLength == 1 ? prefixSplitPutSuccessor_0_1(newKey, newSuccessor) :
				                            prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
		if (prefixIdx == 1)
			return rightPrefixLength == 0 ? prefixSplitPutSuccessor_1_0(newKey, newSuccessor) :
				   rightPrefixLength == 1 ? prefixSplitPutSuccessor_1_1(newKey, newSuccessor) :
				                            prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor);
		return rightPrefixLength == 0 ? prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor) :
			   rightPrefixLength == 1 ? prefixSplitPutSuccessor_N_1(prefixIdx, newKey, newSuccessor) :
				                        prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor);
	}
	/**
	 * LinkN holds both the path key prefix[0] and the new edge; the rest matches prefixSplit_0_1.
	 */
	protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor) {
		return new LinkN(prefixFail(0), prefix[0], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[1], prefixFail(1)), newKey, newSuccessor);
	}
	/**
	 * Reshapes prefix and fails as in prefixSplit_0_N, with a two-edge link node heading the
	 * chain.
	 */
	protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength, char newKey, State newSuccessor) {
		final char linkKey = prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
				rightPrefixFail[length-1]=null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0]=null;
			}
		}
		return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
	}
	/**
	 * Split at 1 of a two-character prefix; the branching link keeps prefix[0] as its left prefix.
	 */
	protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1), prefix[1], new DenseLinkNValue1(fail, minKey, maxKey, successors, value), newKey, newSuccessor, prefix[0], prefixFail(0));
	}
	/**
	 * Split at 1 of a three-character prefix; prefix[2] moves to a rebuilt single-prefix dense
	 * state.
	 */
	protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor) {
		return new LinkNPrefix1(prefixFail(1), prefix[1], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[2], prefixFail(2)), newKey, newSuccessor, prefix[0], prefixFail(0));
	}
	/**
	 * Fail handling matches prefixSplit_1_N, with entries 0 and 1 going to the branching link
	 * node.
	 */
	protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength, char newKey, State newSuccessor) {
		assert rightPrefixLength >= 2;
		final char leftPrefix = prefix[0];
		final char linkKey = prefix[1];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null, linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
				rightPrefixFail[length-2]=null;
				rightPrefixFail[length-1]=null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				prefixFail = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				prefixFail = null;
			}
		}
		return new LinkNPrefix1(linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftFail);
	}
	/**
	 * Split at the last character: this object's fields build a prefix-less dense state behind the
	 * branching link, and this object itself is not modified.
	 */
	protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char newKey, State newSuccessor) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new DenseLinkNValue1(fail, minKey, maxKey, successors, value), newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}
	/**
	 * Split at the second-to-last character; the final character keeps its fail only if the array
	 * reaches it.
	 */
	protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char newKey, State newSuccessor) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char rightPrefix = prefix[leftPrefixLength+1];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null, rightPrefixFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength+1) rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, rightPrefix, rightPrefixFail), newKey, newSuccessor, leftPrefix, leftPrefixFail);
	}
	/**
	 * Both halves have two or more characters; the three fail-array cases of prefixSplit_N_N apply
	 * before the branching link takes this object as its successor.
	 */
	protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char newKey, State newSuccessor) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] leftPrefixFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
					Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);					
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength+1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State [length-leftPrefixLength-1];
					System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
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

	/**
	 * Same split as prefixSplitNew, but the link node receives the values held by from. One value
	 * selects a Value1 link class, and more select a ValueN class built from from.values(). At
	 * index prefixLength, the transfer goes to this state through transferValuesFrom.
	 */
	protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from) {
		final int prefixLength = prefix.length;
		assert prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength;
		if (prefixIdx == prefixLength) return transferValuesFrom(from);
		// With nothing to transfer, a plain split is done, so the branches below only see one or
		// more values.
		if (from.nbValues() == 0) return prefixSplit(prefixIdx);
		final int rightPrefixLength = prefixLength-prefixIdx-1; 
		if (prefixIdx == 0) // prefixLength > 1
			return rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_0_1(from) :
				                            prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
		if (prefixIdx == 1)
			return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_1_0(from) :
				   rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_1_1(from) :
				                            prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);
		return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_N_0(prefixIdx, from) :
			   rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_N_1(prefixIdx, from) :
				                        prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
	}
	/**
	 * Same two-character split as prefixSplit_0_1, with the link class chosen by whether from
	 * holds one value or several.
	 */
	protected State prefixSplitTransferValuesFrom_0_1(State from) {
		if (from.nbValues() == 1)
			return new Link1Value1(prefixFail(0), prefix[0], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[1], prefixFail(1)), from.valueAt(0));
		else
			return new Link1ValueN(prefixFail(0), prefix[0], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[1], prefixFail(1)), from.values());
	}
	/**
	 * Reshapes this object as in prefixSplit_0_N, then picks the link class by from's value count.
	 */
	protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength, State from) {
		final char linkKey = prefix[0];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			} else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length-1);
				rightPrefixFail[length-1]=null;
			} else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0]=null;
			}
		}
		// Exactly one value is passed through valueAt(0); any larger count passes the whole
		// values() result.
		if (from.nbValues() == 1)
			return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
		else
			return new Link1ValueN(linkFail, linkKey, this, from.values());
	}
	/**
	 * Split at 1 of a two-character prefix, with the link class chosen by from's value count.
	 */
	protected State prefixSplitTransferValuesFrom_1_0(State from) {
		if (from.nbValues() == 1)
			return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkNValue1(fail, minKey, maxKey, successors, value), from.valueAt(0), prefix[0], prefixFail(0));
		else
			return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new DenseLinkNValue1(fail, minKey, maxKey, successors, value), from.values(), prefix[0], prefixFail(0));
	}
	/**
	 * Split at 1 of a three-character prefix; prefix[2] goes to a rebuilt single-prefix dense
	 * state.
	 */
	protected State prefixSplitTransferValuesFrom_1_1(State from) {
		if (from.nbValues() == 1)
			return new Link1Value1Prefix1(prefixFail(1), prefix[1], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[2], prefixFail(2)), from.valueAt(0), prefix[0], prefixFail(0));
		else
			return new Link1ValueNPrefix1(prefixFail(1), prefix[1], new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, prefix[2], prefixFail(2)), from.values(), prefix[0], prefixFail(0));
	}
	/**
	 * Fail handling matches prefixSplit_1_N before the link node takes the transferred values.
	 */
	protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength, State from) {
		assert rightPrefixLength >= 2;
		final char leftPrefix = prefix[0];
		final char linkKey = prefix[1];
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State leftFail = null, linkFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, Math.min(length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			} else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length-2);
				rightPrefixFail[length-2]=null;
				rightPrefixFail[length-1]=null;
			} else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				prefixFail = null;
			} else if (length > 0) {
				leftFail = rightPrefixFail[0];
				prefixFail = null;
			}
		}
		if (from.nbValues() == 1)
			return new Link1Value1Prefix1(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftFail);
		else
			return new Link1ValueNPrefix1(linkFail, linkKey, this, from.values(), leftPrefix, leftFail);
	}
	/**
	 * Split at the last character; this object's fields build a prefix-less dense state behind the
	 * value-carrying link.
	 */
	protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, State from) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		if (from.nbValues() == 1)
			return new Link1Value1PrefixN(linkFail, linkKey, new DenseLinkNValue1(fail, minKey, maxKey, successors, value), from.valueAt(0), leftPrefix, leftPrefixFail);
		else
			return new Link1ValueNPrefixN(linkFail, linkKey, new DenseLinkNValue1(fail, minKey, maxKey, successors, value), from.values(), leftPrefix, leftPrefixFail);
	}
	/**
	 * Split at the second-to-last character; the final character, and its fail when present, go to
	 * a rebuilt single-prefix dense state.
	 */
	protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, State from) {
		assert leftPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char rightPrefix = prefix[leftPrefixLength+1];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		State linkFail = null, rightPrefixFail = null;
		State [] leftPrefixFail = prefixFail;
		if (leftPrefixFail != null) {
			final int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				// split it!
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > leftPrefixLength+1) rightPrefixFail = leftPrefixFail[leftPrefixLength+1];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		if (from.nbValues() == 1)
			return new Link1Value1PrefixN(linkFail, linkKey, new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, rightPrefix, rightPrefixFail), from.valueAt(0), leftPrefix, leftPrefixFail);
		else
			return new Link1ValueNPrefixN(linkFail, linkKey, new DenseLinkNValue1Prefix1(fail, minKey, maxKey, successors, value, rightPrefix, rightPrefixFail), from.values(), leftPrefix, leftPrefixFail);
	}
	/**
	 * Both halves have two or more characters: the fail array is divided as in prefixSplit_N_N,
	 * then the link class is chosen by from's value count.
	 */
	protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, State from) {
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		final char linkKey = prefix[leftPrefixLength];
		final char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		final char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength+1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		State linkFail = null;
		State [] leftPrefixFail = null;
		State [] rightPrefixFail = prefixFail;
		if (rightPrefixFail != null) {
			final int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			} else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength+1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
					Arrays.fill(rightPrefixFail, length-leftPrefixLength-1, length, null);
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);					
				} else {
					Arrays.fill(rightPrefixFail, null);
				}
			} else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength+1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State [length-leftPrefixLength-1];
					System.arraycopy(prefixFail, leftPrefixLength+1, rightPrefixFail, 0, length-leftPrefixLength-1);
					prefixFail = rightPrefixFail;	
				} else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;					
				} else {
					prefixFail = null;
				}
			}
		}
		if (from.nbValues() == 1)
			return new Link1Value1PrefixN(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftPrefixFail);
		else
			return new Link1ValueNPrefixN(linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail);
	}

	/**
	 * These overrides bind the inherited hooks to the implementations above, so callers working
	 * through the base type reach this class's split and fail logic.
	 */
	@Override protected void setPrefixFailAt(int prefixIdx, State newFail) { setPrefixFailAtNew(prefixIdx, newFail); }
	@Override protected State prefixSplit(int prefixIdx) { return prefixSplitNew(prefixIdx); }
	@Override protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) { return prefixSplitAddValueNew(prefixIdx, newValue); }
	@Override protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor) { return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor); }
	@Override protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) { return prefixSplitTransferValuesFromNew(prefixIdx, from); }

}

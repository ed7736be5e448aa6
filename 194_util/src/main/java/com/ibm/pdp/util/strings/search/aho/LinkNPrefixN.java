/*
 * Holds a state of a multi-pattern matching automaton with fail links, which has two or more keyed
 * successors and is entered through a chain of single characters, the prefix. Each prefix position
 * keeps its own fail state in a parallel array that may be null or shorter than the prefix. Search
 * compares text against the chain with prefixMatchLength and reads per-position fails through the
 * tolerant prefixFail read. When construction needs an explicit state inside the chain, the
 * prefixSplit family cuts the prefix at an index. Chars before the index become the new head's own
 * prefix, the char at it becomes the head's link key, and chars after it stay on a tail, which is
 * either this object with a trimmed prefix or a new LinkN or LinkNPrefix1 sharing this state's
 * fail, keys and successors. The AddValue, PutSuccessor and TransferValuesFrom variants make the
 * same cut but also give the head a value or an extra successor, and the overrides at the end
 * route the inherited hooks to them.
 */
package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * Optimized state implementation with Prefixes.
 * It is optimized for multiple (N >= 2) successors.
 */
public class LinkNPrefixN extends LinkN {
	/**
	 * Characters that must be read in order before this state's keyed transitions apply. A split
	 * turns the char at the chosen index into an explicit one-key link, and every split path
	 * assumes at least two chars.
	 */
	protected char[]  prefix;
	/**
	 * Fail state for each prefix position: entry i is the fail of the point just before prefix[i]
	 * is read, and a split at index i gives entry i to the new head. The array may be null or
	 * shorter than prefix, and missing entries count as null.
	 */
	protected State[] prefixFail;
	
	/**
	 * Default constructor.
	 */
	public LinkNPrefixN() {
		super();
	}
	
	/**
	 * Stores prefix and prefixFail exactly as given, without copying. Split methods that replace
	 * or shift these arrays in place therefore act on whatever array was passed in.
	 */
	public LinkNPrefixN(State transitionFail, char[] keysArray, State[] successorsArray, char[] prefix, State[] prefixFail) {
		super(transitionFail, keysArray, successorsArray);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}
	
	/**
	 * Builds a state with exactly two successors. The PutSuccessor splits use it when a head with
	 * an array prefix needs both the link char and the added key.
	 */
	public LinkNPrefixN(State fail, char key0, State successor0, char key1, State successor1, char[] prefix, State[] prefixFail) {
		super(fail, key0, successor0, key1, successor1);
		this.prefix = prefix;
		this.prefixFail = prefixFail;
	}

	
	@Override
	protected State addValue(PatternInfo value) {
		// Moves to the single-value variant and passes fail, keys, successors and both prefix
		// arrays by reference, so the new state continues the same chain.
		return new LinkNValue1PrefixN(this.fail, this.keys, this.successors, value, this.prefix, this.prefixFail);
	}
	
	
	/**
	 * Requires that the current state have no values yet.
	 */
	@Override
	protected State transferValuesFrom(State from) {
		// The variant is picked by the count in from. Zero keeps this object, one uses the
		// single-value form with valueAt(0), and two or more pass the whole values() result to the
		// N-value form.
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}
		if (nbValuesToTransfer == 1) {
			return new LinkNValue1PrefixN(this.fail, this.keys, this.successors, from.valueAt(0), this.prefix, this.prefixFail);
		}
		return new LinkNValueNPrefixN(this.fail, this.keys, this.successors, from.values(), this.prefix, this.prefixFail);
	}
	
	
	@Override
	protected State optimizeForSearch(int depth) {
		// Swaps in the dense variant only when the inherited isDense test holds at this depth; the
		// prefix arrays go with it unchanged.
		return this.isDense(depth)
			   ? new DenseLinkNPrefixN(this.fail, this.keys, this.successors, this.prefix, this.prefixFail)
			   : this;
	}
	
	
	@Override
	protected int prefixLength() {
		// Counts every prefix char, including positions that have no fail entry recorded.
		return this.prefix.length;
	}
	
	@Override
	protected char prefixCharAt(int prefixIdx) {
		return this.prefix[prefixIdx];
	}
	
	@Override
	protected State getPrefixFailAt(int prefixIdx) {
		// Uses the tolerant read, so a null or short array reads as no fail state.
		return this.prefixFail(prefixIdx);
	}
	
	
	@Override
	protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		int count = 0;
		char[] pfx = this.prefix;
		// Caps the scan at the shorter of the prefix and the unread text, so neither is read past
		// its end. A seqIdx at or beyond seqLength gives a max of zero or less and a result of 0.
		int max = Math.min(pfx.length, seqLength - seqIdx);
		// seqIdx also advances on the failing comparison, but it is a local copy. Example: prefix
		// abc, text xabd, seqIdx 1, seqLength 4: max is 3, a and b match, d differs from c, result
		// 2.
		while (count < max && seq.charAt(seqIdx++) == pfx[count]) {
			count++;
		}
		return count;
	}
	
	
	protected State prefixFail(int prefixIdx) {
		// An index past the array, or no array at all, means no fail was recorded for that
		// position, so null is returned instead of an exception.
		return (this.prefixFail != null && prefixIdx < this.prefixFail.length) ? this.prefixFail[prefixIdx] : null;
	}
	
	
	protected void setPrefixFailAtNew(int prefixIdx, State newFail) {
		// Stores one position's fail. The array is allocated or grown lazily, so states that only
		// set early positions keep a short array.
		int prefixLength = this.prefix.length;
		if (this.prefixFail == null) {
			// handle null case
			int newLength = (prefixIdx + (prefixIdx >> 4)) + 8;
			// Grows to the index plus about one sixteenth plus eight, capped at the prefix length.
			// Example: index 0 on a 5-char prefix gives min(8, 5) = 5 slots; index 40 on a
			// 100-char prefix gives 40 + 2 + 8 = 50.
			this.prefixFail = new State[(newLength < prefixLength) ? newLength : prefixLength];
		}
		else if (this.prefixFail.length <= prefixIdx) {
			// expand
			if (prefixIdx >= prefixLength) {
				// Growth is only reached when the index is past the current array. Because the
				// array is never sized beyond the prefix, an index at or past the prefix length is
				// refused here.
				throw new IndexOutOfBoundsException("Wrong prefix index");
			}
			int newLength = (prefixIdx + (prefixIdx >> 4)) + 8;
			State[] newPrefixFail = new State[(newLength < prefixLength) ? newLength : prefixLength];
			// Old entries keep their positions, and the new slots start as null, which reads as no
			// fail state.
			System.arraycopy(this.prefixFail, 0, newPrefixFail, 0, this.prefixFail.length);
			this.prefixFail = newPrefixFail;
		}
		this.prefixFail[prefixIdx] = newFail;
	}
	
	
	/**
	 * Makes the implicit state at prefixIdx explicit and returns the new head to stand in for this
	 * state. An index equal to the length is this state itself, so nothing is cut.
	 */
	protected State prefixSplitNew(int prefixIdx) {
		int prefixLength = this.prefix.length;
		// Asserts only run when assertions are enabled. Callers must keep the index within 0 to
		// length and the prefix at least two chars long, and every sub-form relies on this.
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength) {
			return this;
		}
		// Counts the chars left after the link char. Example: length 5, index 2: left part
		// prefix[0..1], link char prefix[2], right part prefix[3..4], so rightPrefixLength is 2
		// and the N_N form is used.
		int rightPrefixLength = (prefixLength - prefixIdx) - 1;
		if (prefixIdx == 0) {
			// At index 0 there is no left prefix. Since the prefix has at least two chars, the
			// right part holds one or more, so only the 0_1 and 0_N forms apply.
			return rightPrefixLength == 1 ? prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);
		}
		else if (prefixIdx == 1) {
			// At index 1 the head gets a single-char prefix. A right part of zero, one or more
			// chars selects a tail with no prefix, a one-char prefix, or an array prefix.
			return rightPrefixLength == 0 ? prefixSplit_1_0() : rightPrefixLength == 1 ? prefixSplit_1_1() : prefixSplit_1_N(rightPrefixLength);
		}
		else {
			// An index of 2 or more gives the head an array prefix, with the same three right-side
			// cases.
			return rightPrefixLength == 0 ? prefixSplit_N_0(prefixIdx) : rightPrefixLength == 1 ? prefixSplit_N_1(prefixIdx) : prefixSplit_N_N(prefixIdx, rightPrefixLength);
		}
	}
	
	
	protected State prefixSplit_0_1() {
		// A two-char prefix cut at 0. The head is a one-key link on prefix[0] with fail entry 0.
		// The tail is a new one-char-prefix state on prefix[1] with fail entry 1 that shares this
		// state's fail, keys and successors.
		return new Link1(this.prefixFail(0), this.prefix[0], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[1], this.prefixFail(1)));
	}
	
	
	/**
	 * A cut at index 0 with two or more chars after it. This object stays as the tail with its
	 * first prefix char removed, and a one-key head on that char points to it.
	 */
	protected State prefixSplit_0_N(int rightPrefixLength) {
		// link with right prefix length >= 2
		char linkKey = this.prefix[0];
		// A new array is built because prefixLength reports prefix.length, so the tail needs an
		// array of exactly the new length.
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		// Fail entry 0 moves to the head. The remaining entries shift down by one, so tail entry i
		// equals old entry i+1.
		State linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// When the array covers every old position, entries 1 onward are copied into a fresh
			// array sized to the new prefix. Example: prefix abcd with 4 entries leaves linkFail
			// as entry 0 and a 3-slot array of entries 1 to 3.
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				// A shorter array is shifted in place and its last slot cleared; it is no longer
				// than the new prefix, so reuse fits. Example: 3 entries on a 4-char prefix become
				// entry 1, entry 2 and null.
				linkFail = rightPrefixFail[0];
				// reuse
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				// A single entry covers only position 0, which now belongs to the head. Its slot
				// is cleared, and the tail keeps a one-slot all-null array.
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		// By this point this object has already lost its first prefix char and serves only as the
		// link target.
		return new Link1(linkFail, linkKey, this);
	}
	
	
	protected State prefixSplit_1_0() {
		// A two-char prefix cut at 1. The head keeps prefix[0] with fail entry 0 as its own
		// one-char prefix and links on prefix[1] with fail entry 1. It leads to a prefix-less
		// LinkN built from this state's fail, keys and successors.
		return new Link1Prefix1(this.prefixFail(1), this.prefix[1], new LinkN(this.fail, this.keys, this.successors), this.prefix[0], this.prefixFail(0));
	}
	
	
	protected State prefixSplit_1_1() {
		// A three-char prefix cut at 1. This is the same as the 1_0 form, except that the tail
		// keeps prefix[2] with fail entry 2 as a one-char prefix.
		return new Link1Prefix1(this.prefixFail(1), this.prefix[1], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[2], this.prefixFail(2)), this.prefix[0], this.prefixFail(0));
	}
	
	
	/**
	 * A cut at index 1 with two or more chars after it. prefix[0] becomes the head's one-char
	 * prefix, prefix[1] is the link key, and this object keeps prefix[2..] as the tail.
	 */
	protected State prefixSplit_1_N(int rightPrefixLength) {
		// link with right prefix length >= 2
		assert rightPrefixLength >= 2;
		char leftPrefix = this.prefix[0];
		char linkKey = this.prefix[1];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		// Entries 0 and 1 go to the head, as the fails of its prefix char and of its link. The
		// tail's entries are the old ones shifted down by two.
		State leftFail = null, linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// Uses a fresh array when the old one is longer than the new prefix, and min limits
			// the copy to entries that exist. Example: 6-char prefix, right length 4, array of 5:
			// entries 2 to 4 are copied and slot 3 stays null.
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				// Reuses the array in place by shifting it down two and clearing the last two
				// slots. Example: 4 entries on a 6-char prefix become entry 2, entry 3, null,
				// null.
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				// reuse
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				// With exactly two entries, both move to the head and the tail's array becomes all
				// null.
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				// One entry covers only the head's prefix char, so the link fail stays null.
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// The already trimmed object becomes the head's successor.
		return new Link1Prefix1(linkFail, linkKey, this,
								leftPrefix, leftFail);
	}
	
	
	/**
	 * A cut just before the last char, with a left prefix of two or more. The head keeps
	 * prefix[0..idx) and links on the last char to a new prefix-less LinkN sharing keys and
	 * successors. This object's own arrays are not reassigned.
	 */
	protected State prefixSplit_N_0(int leftPrefixLength) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			// linkFail is taken, and the left entries copied out, only when the array reaches the
			// link position. Otherwise the array already covers only left positions and is handed
			// to the head as is, still shared with this object. Example: prefix abc cut at 2 with
			// 3 entries gives linkFail entry 2 and a copy of entries 0 and 1.
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1PrefixN(linkFail, linkKey, new LinkN(this.fail, this.keys, this.successors), leftPrefix, leftPrefixFail);
	}
	
	
	/**
	 * A cut with exactly one char after the link char. The tail becomes a new LinkNPrefix1 on the
	 * last char, and its fail comes from the entry after the link when the array reaches that far.
	 */
	protected State prefixSplit_N_1(int leftPrefixLength) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		// right prefix length = 1
		char linkKey = this.prefix[leftPrefixLength];
		char rightPrefix = this.prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, rightPrefixFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			// Example: prefix abcd cut at 2 with 4 entries gives linkFail entry 2, tail fail entry
			// 3 and a left copy of entries 0 and 1. With 3 entries the tail fail stays null, and
			// with 2 or fewer the array passes to the head unchanged.
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > (leftPrefixLength + 1)) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		
		return new Link1PrefixN(linkFail, linkKey, new LinkNPrefix1(this.fail, this.keys, this.successors, rightPrefix, rightPrefixFail),
								leftPrefix, leftPrefixFail);
	}

	
	/**
	 * A cut with two or more chars on each side. The head gets a fresh left prefix array and the
	 * link char, and this object keeps a fresh right prefix array as the tail.
	 */
	protected State prefixSplit_N_N(int leftPrefixLength, int rightPrefixLength) {
		// links with both left and right prefix length >= 2
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix
				;
		// With no fail array on this state, both sides stay null and read every position as null.
		State linkFail = null, leftPrefixFail[] = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			// When the array ends within the left part, it moves to the head whole and the tail
			// keeps no array.
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				this.prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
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
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					this.prefixFail = null;
				}
				else {
					this.prefixFail = null;
				}
			}
		}
		// The head is a one-key state with an array prefix, and its successor is this object with
		// the trimmed right prefix.
		return new Link1PrefixN(linkFail, linkKey, this, leftPrefix, leftPrefixFail);
	}
	
	
	/**
	 * Makes the same cut as prefixSplitNew, but the explicit head also carries newValue. At the
	 * prefix's end the value goes on this state itself through addValue.
	 */
	protected State prefixSplitAddValueNew(int prefixIdx, PatternInfo newValue) {
		int prefixLength = this.prefix.length;
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength) {
			return this.addValue(newValue);
		}
		int rightPrefixLength = (prefixLength - prefixIdx) - 1;
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? prefixSplitAddValue_0_1(newValue) : prefixSplitAddValue_0_N(rightPrefixLength, newValue);
		}
		else if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? prefixSplitAddValue_1_0(newValue) : rightPrefixLength == 1 ? prefixSplitAddValue_1_1(newValue) : prefixSplitAddValue_1_N(rightPrefixLength, newValue);
		}
		else {
			return rightPrefixLength == 0 ? prefixSplitAddValue_N_0(prefixIdx, newValue) : rightPrefixLength == 1 ? prefixSplitAddValue_N_1(prefixIdx, newValue) : prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue);
		}
	}
	
	
	protected State prefixSplitAddValue_0_1(PatternInfo newValue) {
		// Same shape as prefixSplit_0_1, with a one-key head that also holds newValue.
		return new Link1Value1(this.prefixFail(0), this.prefix[0], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[1], this.prefixFail(1)), newValue);
	}
	
	
	/**
	 * Same fail shifting as prefixSplit_0_N; only the head type differs, carrying newValue.
	 */
	protected State prefixSplitAddValue_0_N(int rightPrefixLength, PatternInfo newValue) {
		// link with right prefix length >= 2
		char linkKey = this.prefix[0];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		State linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new Link1Value1(linkFail, linkKey, this, newValue);
	}
	
	
	protected State prefixSplitAddValue_1_0(PatternInfo newValue) {
		// The head keeps prefix[0] as a one-char prefix, holds newValue, and links on prefix[1] to
		// a prefix-less LinkN.
		return new Link1Value1Prefix1(this.prefixFail(1), this.prefix[1], new LinkN(this.fail, this.keys, this.successors), newValue, this.prefix[0], this.prefixFail(0));
	}
	
	
	protected State prefixSplitAddValue_1_1(PatternInfo newValue) {
		// Three-char case: the tail keeps prefix[2] with fail entry 2.
		return new Link1Value1Prefix1(this.prefixFail(1), this.prefix[1], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[2], this.prefixFail(2)), newValue, this.prefix[0], this.prefixFail(0));
	}
	
	
	/**
	 * Same trimming and two-entry fail redistribution as prefixSplit_1_N, with newValue on the
	 * head.
	 */
	protected State prefixSplitAddValue_1_N(int rightPrefixLength, PatternInfo newValue) {
		// link with right prefix length >= 2
		assert rightPrefixLength >= 2;
		char leftPrefix = this.prefix[0];
		char linkKey = this.prefix[1];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		State leftFail = null, linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				// reuse
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		return new Link1Value1Prefix1(linkFail, linkKey, this, newValue,
									  leftPrefix, leftFail);
	}
	
	
	/**
	 * Same as prefixSplit_N_0 with newValue on the head. When the array does not reach the link
	 * position, it is handed over unchanged.
	 */
	protected State prefixSplitAddValue_N_0(int leftPrefixLength, PatternInfo newValue) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new Link1Value1PrefixN(linkFail, linkKey, new LinkN(this.fail, this.keys, this.successors), newValue,
									   leftPrefix, leftPrefixFail);
	}
	
	
	/**
	 * Same as prefixSplit_N_1 with newValue on the head; the tail fail is read only if the array
	 * reaches past the link.
	 */
	protected State prefixSplitAddValue_N_1(int leftPrefixLength, PatternInfo newValue) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		// right prefix length = 1
		char linkKey = this.prefix[leftPrefixLength];
		char rightPrefix = this.prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, rightPrefixFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > (leftPrefixLength + 1)) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		
		return new Link1Value1PrefixN(linkFail, linkKey, new LinkNPrefix1(this.fail, this.keys, this.successors, rightPrefix, rightPrefixFail), newValue,
									  leftPrefix, leftPrefixFail);
	}
	
	
	/**
	 * Same three-way fail redistribution as prefixSplit_N_N. The head carries newValue, and this
	 * object is the trimmed tail.
	 */
	protected State prefixSplitAddValue_N_N(int leftPrefixLength, int rightPrefixLength, PatternInfo newValue) {
		// links with both left and right prefix length >= 2
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		State linkFail = null, leftPrefixFail[] = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				this.prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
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
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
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
	
	
	/**
	 * Makes the same cut, but the head gets a second successor newKey besides the link char, so
	 * every head here is an N-way type. At the prefix's end putSuccessor is applied to this state
	 * itself.
	 */
	protected State prefixSplitPutSuccessorNew(int prefixIdx, char newKey, State newSuccessor) {
		int prefixLength = this.prefix.length;
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength) {
			return this.putSuccessor(newKey, newSuccessor);
		}
		int rightPrefixLength = (prefixLength - prefixIdx) - 1;
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? prefixSplitPutSuccessor_0_1(newKey, newSuccessor) : prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
		}
		else if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? prefixSplitPutSuccessor_1_0(newKey, newSuccessor) : rightPrefixLength == 1 ? prefixSplitPutSuccessor_1_1(newKey, newSuccessor) : prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor);
		}
		else {
			return rightPrefixLength == 0 ? prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor) : rightPrefixLength == 1 ? prefixSplitPutSuccessor_N_1(prefixIdx, newKey, newSuccessor) : prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor);
		}
	}
	
	
	protected State prefixSplitPutSuccessor_0_1(char newKey, State newSuccessor) {
		// The head is a two-key LinkN with fail entry 0. prefix[0] leads to the one-char-prefix
		// tail and newKey leads to newSuccessor.
		return new LinkN(this.prefixFail(0), this.prefix[0], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[1], this.prefixFail(1)), newKey, newSuccessor);
	}
	
	
	/**
	 * Same fail shifting as prefixSplit_0_N, with a two-key head.
	 */
	protected State prefixSplitPutSuccessor_0_N(int rightPrefixLength, char newKey, State newSuccessor) {
		// link with right prefix length >= 2
		char linkKey = this.prefix[0];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		State linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		return new LinkN(linkFail, linkKey, this, newKey, newSuccessor);
	}
	
	
	protected State prefixSplitPutSuccessor_1_0(char newKey, State newSuccessor) {
		// The head has the one-char prefix prefix[0] and links on both prefix[1] and newKey; the
		// tail is a prefix-less LinkN.
		return new LinkNPrefix1(this.prefixFail(1), this.prefix[1], new LinkN(this.fail, this.keys, this.successors), newKey, newSuccessor, this.prefix[0], this.prefixFail(0));
	}
	
	
	protected State prefixSplitPutSuccessor_1_1(char newKey, State newSuccessor) {
		// Three-char case, with the tail keeping prefix[2] and fail entry 2.
		return new LinkNPrefix1(this.prefixFail(1), this.prefix[1], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[2], this.prefixFail(2)), newKey, newSuccessor, this.prefix[0], this.prefixFail(0));
	}
	
	
	/**
	 * Same trimming as prefixSplit_1_N, with a two-key one-char-prefix head.
	 */
	protected State prefixSplitPutSuccessor_1_N(int rightPrefixLength, char newKey, State newSuccessor) {
		// link with right prefix length >= 2
		assert rightPrefixLength >= 2;
		char leftPrefix = this.prefix[0];
		char linkKey = this.prefix[1];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		State leftFail = null, linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				// reuse
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		return new LinkNPrefix1(linkFail, linkKey, this, newKey, newSuccessor,
								leftPrefix, leftFail);
	}
	
	
	/**
	 * The head is a new instance of this class with the left array prefix and two keys, leading to
	 * a prefix-less LinkN.
	 */
	protected State prefixSplitPutSuccessor_N_0(int leftPrefixLength, char newKey, State newSuccessor) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new LinkN(this.fail, this.keys, this.successors),
								newKey, newSuccessor,
								leftPrefix, leftPrefixFail);
	}
	
	
	/**
	 * Same as prefixSplit_N_1, with a two-key head of this class.
	 */
	protected State prefixSplitPutSuccessor_N_1(int leftPrefixLength, char newKey, State newSuccessor) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		// right prefix length = 1
		char linkKey = this.prefix[leftPrefixLength];
		char rightPrefix = this.prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, rightPrefixFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > (leftPrefixLength + 1)) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		return new LinkNPrefixN(linkFail, linkKey, new LinkNPrefix1(this.fail, this.keys, this.successors, rightPrefix, rightPrefixFail),
								newKey, newSuccessor,
								leftPrefix, leftPrefixFail);
	}
	
	
	/**
	 * Same redistribution as prefixSplit_N_N; the new head is another LinkNPrefixN whose
	 * successors are this object and newSuccessor.
	 */
	protected State prefixSplitPutSuccessor_N_N(int leftPrefixLength, int rightPrefixLength, char newKey, State newSuccessor) {
		// links with both left and right prefix length >= 2
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		State linkFail = null, leftPrefixFail[] = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				this.prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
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
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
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
	
	
	/**
	 * Places the values of from on the state at prefixIdx. At the prefix's end that state is this
	 * one; otherwise a head holding one or many values is built.
	 */
	protected State prefixSplitTransferValuesFromNew(int prefixIdx, State from) {
		int prefixLength = this.prefix.length;
		assert (prefixLength >= 2 && prefixIdx >= 0 && prefixIdx <= prefixLength);
		if (prefixIdx == prefixLength) {
			return this.transferValuesFrom(from);
		}
		// else prefixIdx < prefixLength, and prefix will eventually be split
		if (from.nbValues() == 0) {
			// With nothing to transfer a plain split is enough, so every sub-method below can
			// assume at least one value.
			return this.prefixSplit(prefixIdx);
		}
		int rightPrefixLength = (prefixLength - prefixIdx) - 1;
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_0_1(from) : prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
		}
		else if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_1_0(from) : rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_1_1(from) : prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);
		}
		else {
			return rightPrefixLength == 0 ? prefixSplitTransferValuesFrom_N_0(prefixIdx, from) : rightPrefixLength == 1 ? prefixSplitTransferValuesFrom_N_1(prefixIdx, from) : prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
		}
	}
	
	
	protected State prefixSplitTransferValuesFrom_0_1(State from) {
		// One value uses the single-value head with valueAt(0); otherwise all of values() goes to
		// the N-value head.
		if (from.nbValues() == 1) {
			return new Link1Value1(this.prefixFail(0), this.prefix[0], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[1], this.prefixFail(1)), from.valueAt(0));
		}
		else { // from.nbValues() > 1
			return new Link1ValueN(this.prefixFail(0), this.prefix[0], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[1], this.prefixFail(1)), from.values());
		}
	}
	
	
	/**
	 * Same fail shifting as prefixSplit_0_N, after which the value count picks the head type.
	 */
	protected State prefixSplitTransferValuesFrom_0_N(int rightPrefixLength, State from) {
		// link with right prefix length >= 2
		char linkKey = this.prefix[0];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		State linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				linkFail = rightPrefixFail[0];
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		// The value count decides only the head type; either way the tail is this object, already
		// trimmed.
		if (from.nbValues() == 1) {
			return new Link1Value1(linkFail, linkKey, this, from.valueAt(0));
		}
		else { // from.nbValues() > 1
			return new Link1ValueN(linkFail, linkKey, this, from.values());
		}
	}
	
	
	/**
	 * Two-char prefix cut at 1: a one-char-prefix head with one or many values, leading to a
	 * prefix-less LinkN.
	 */
	protected State prefixSplitTransferValuesFrom_1_0(State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(this.prefixFail(1), this.prefix[1], new LinkN(this.fail, this.keys, this.successors), from.valueAt(0), this.prefix[0], this.prefixFail(0));
		}
		else { // from.nbValues() > 1
			return new Link1ValueNPrefix1(this.prefixFail(1), this.prefix[1], new LinkN(this.fail, this.keys, this.successors), from.values(), this.prefix[0], this.prefixFail(0));
		}
	}
	
	
	/**
	 * Three-char prefix cut at 1, with the tail keeping prefix[2] and fail entry 2.
	 */
	protected State prefixSplitTransferValuesFrom_1_1(State from) {
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(this.prefixFail(1), this.prefix[1], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[2], this.prefixFail(2)), from.valueAt(0), this.prefix[0], this.prefixFail(0));
		}
		else { // from.nbValues() > 1
			return new Link1ValueNPrefix1(this.prefixFail(1), this.prefix[1], new LinkNPrefix1(this.fail, this.keys, this.successors, this.prefix[2], this.prefixFail(2)), from.values(), this.prefix[0], this.prefixFail(0));
		}
	}
	
	
	/**
	 * Same trimming and fail redistribution as prefixSplit_1_N before the head type is chosen.
	 */
	protected State prefixSplitTransferValuesFrom_1_N(int rightPrefixLength, State from) {
		// link with right prefix length >= 2
		assert rightPrefixLength >= 2;
		char leftPrefix = this.prefix[0];
		char linkKey = this.prefix[1];
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		State leftFail = null, linkFail = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(this.prefixFail, 2, rightPrefixFail, 0, Math.min(length - 2, rightPrefixLength));
				this.prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				// reuse
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				leftFail = rightPrefixFail[0];
				linkFail = rightPrefixFail[1];
				rightPrefixFail[0] = null;
				rightPrefixFail[1] = null;
			}
			else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1(linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftFail);
		}
		else { // from.nbValues() > 1
			return new Link1ValueNPrefix1(linkFail, linkKey, this, from.values(), leftPrefix, leftFail);
		}
	}
	
	
	/**
	 * Same as prefixSplit_N_0; this object's arrays are not reassigned, and the tail is a new
	 * LinkN sharing keys and successors.
	 */
	protected State prefixSplitTransferValuesFrom_N_0(int leftPrefixLength, State from) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey, new LinkN(this.fail, this.keys, this.successors), from.valueAt(0),
										  leftPrefix, leftPrefixFail);
		}
		else { // from.nbValues() > 1
			return new Link1ValueNPrefixN(linkFail, linkKey, new LinkN(this.fail, this.keys, this.successors), from.values(),
										  leftPrefix, leftPrefixFail);
		}
	}
	
	
	/**
	 * Same as prefixSplit_N_1, with the head taking one or many values.
	 */
	protected State prefixSplitTransferValuesFrom_N_1(int leftPrefixLength, State from) {
		// link with left prefix length >= 2
		assert leftPrefixLength >= 2;
		// right prefix length = 1
		char linkKey = this.prefix[leftPrefixLength];
		char rightPrefix = this.prefix[leftPrefixLength + 1];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		State linkFail = null, rightPrefixFail = null, leftPrefixFail[] = this.prefixFail;
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				if (length > (leftPrefixLength + 1)) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(this.prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
			}
		}
		
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN(linkFail, linkKey, new LinkNPrefix1(this.fail, this.keys, this.successors, rightPrefix, rightPrefixFail), from.valueAt(0),
										  leftPrefix, leftPrefixFail);
		}
		else { // from.nbValues() > 1
			return new Link1ValueNPrefixN(linkFail, linkKey, new LinkNPrefix1(this.fail, this.keys, this.successors, rightPrefix, rightPrefixFail), from.values(),
										  leftPrefix, leftPrefixFail);
		}
	}
	
	
	/**
	 * Same redistribution as prefixSplit_N_N, with this object as the trimmed tail of a head that
	 * holds from's values.
	 */
	protected State prefixSplitTransferValuesFrom_N_N(int leftPrefixLength, int rightPrefixLength, State from) {
		// links with both left and right prefix length >= 2
		assert leftPrefixLength >= 2 && rightPrefixLength >= 2;
		char linkKey = this.prefix[leftPrefixLength];
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(this.prefix, 0, leftPrefix, 0, leftPrefixLength);
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(this.prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		State linkFail = null, leftPrefixFail[] = null, rightPrefixFail[] = this.prefixFail;
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			if (length <= leftPrefixLength) {
				leftPrefixFail = rightPrefixFail;
				this.prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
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
					linkFail = rightPrefixFail[leftPrefixLength];
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(this.prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, length - leftPrefixLength - 1);
					this.prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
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
		else { // from.nbValues() > 1
			return new Link1ValueNPrefixN(linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail);
		}
	}
	

	/*==============================================================================================
	 												Actual methods instanciation
	 ==============================================================================================*/

	@Override
	protected void setPrefixFailAt(int prefixIdx, State newFail) {
		// Inherited hook, routed to the lazily growing store above.
		setPrefixFailAtNew(prefixIdx, newFail);
	}

	@Override
	protected State prefixSplit(int prefixIdx) {
		// Inherited hook, routed to the index-based dispatch that returns the replacement head.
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
		// Inherited hook; a from with no values falls back to a plain split inside the routed
		// method.
		return prefixSplitTransferValuesFromNew(prefixIdx, from);
	}
}

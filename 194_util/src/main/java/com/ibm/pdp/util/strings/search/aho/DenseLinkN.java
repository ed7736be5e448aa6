package com.ibm.pdp.util.strings.search.aho;

import java.util.NoSuchElementException;

/**
 * An Aho Corasick state whose successors are stored in a dense array. The array covers the closed key range
 * [minKey, maxKey] and <code>successors[i]</code> is the target of the transition on the character
 * <code>minKey + i</code>, or <code>null</code> if there is no transition on that character.
 * <p>
 * Only transitions on a character in this range are stored in such a state, so new successors may only be put for
 * keys in the range [minKey, maxKey].
 *
 */
public class DenseLinkN extends State {

	/** The minimum value of the key range for which the array successors is valid */
	protected char minKey;

	/** The maximum value of the key range for which the array successors is valid */
	protected char maxKey;

	/** Array of successors for characters in the key range */
	protected State[] successors;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * A successor iterator for dense state
	 * 
	 */
	protected static class DenseSuccessorIter implements SuccessorIterator {
		/** The minimum key */
		protected char minKey;

		/** The current index in the array for the next call to next() */
		protected int idx;

		/** Index of the end of array successors */
		protected int end;

		/** State successors */
		protected State[] successors;

		/**
		 * The index of the last element returned by next. -1 if next never called
		 */
		protected int lastReturnedIdx;

		/**
		 * Construct an iterator on a sequence of state successors a call to get next returns each next successor that is
		 * not null (a transition exist on that successor)
		 * 
		 * @param minKey
		 *            The minimum input value
		 * @param successors
		 *            The sequence of successors to iterate
		 */
		public DenseSuccessorIter(char minKey, State[] successors) {
			this.minKey = minKey;
			this.successors = successors;
			this.end = successors.length;
			this.lastReturnedIdx = -1;
		}

		public boolean hasNext() {
			if (this.idx < this.end)
				return true;
			return false;
		}

		public State next() {
			if (idx == end)
				throw new NoSuchElementException("DenseSuccessorIter.next");

			// move to next successor that is not null
			State[] successors = this.successors;
			// The slot being returned is recorded before idx moves on, so getKey and replace act
			// on it.
			lastReturnedIdx = idx;
			int i = idx;
			int e = end;
			// This skips null slots, so idx lands on the next real transition or on end, and
			// hasNext stays exact.
			while (++i < e && successors[i] == null)
				;

			// idx now points to the next successor that is not null, or to the end
			idx = i;
			// The first call returns slot 0 as is; arrays built by initFromSortedArrays fill slot
			// 0 from the minimum key.
			return successors[lastReturnedIdx];
		}

		public char getKey() {
			if (lastReturnedIdx == -1)
				throw new IllegalStateException("SuccessorIterator.getKey() : next must have been called first");
			// The key is rebuilt from the slot offset; for example, minKey 'a' and slot 2 give
			// 'c'.
			return (char) (this.minKey + lastReturnedIdx);
		}

		/**
		 * This writes into the array the iterator was built with, which is the owning state's own
		 * successors array.
		 */
		public void replace(State newState) {
			if (lastReturnedIdx == -1)
				throw new IllegalStateException("SuccessorIterator.replace() : next must have been called first");
			// this is the successor to modify
			successors[lastReturnedIdx] = newState;
		}

		public void remove() {
			throw new UnsupportedOperationException("DenseSuccessorIterator.remove");
		}
	}

	/**
	 * Constructor without parameter for subclasses
	 */
	protected DenseLinkN() {
		// do nothing
	}

	/**
	 * Construction of an Aho Corasick state with a dense array containing transitions on a character interval
	 * 
	 * @param failLink
	 *            The link to the fail state
	 * @param minKey
	 *            The minimum input character
	 * @param maxKey
	 *            The maximum input character
	 * @param successorsArray
	 *            Array of successors such that successorsArray[i] == successor(minKey + i) for i in
	 *            [0, maxKey - minKey]
	 */
	protected DenseLinkN(State failLink, char minKey, char maxKey, State[] successorsArray) {
		super(failLink);
		this.minKey = minKey;
		this.maxKey = maxKey;
		this.successors = successorsArray;
	}

	/**
	 * Construction of an Aho Corasick state with a dense array containing transitions on a character interval
	 * 
	 * @param failLink
	 *            The link to the fail state
	 * @param keysArray
	 *            array of keys sorted in increasing order, minimum and maximum being the first and last keys
	 * @param successorsArray
	 *            <code>successorsArray[n] == successor(keysArray[n])</code> for <code>n</code> in
	 *            <code>[0, keysArray.length[</code>
	 */
	protected DenseLinkN(State failLink, char[] keysArray, State[] successorsArray) {
		super(failLink);
		// keysArray must not be empty: an empty array gives maxIdx -1, and reading keysArray[0]
		// throws.
		initFromSortedArrays(0, keysArray.length - 1, keysArray, successorsArray);
	}

	/**
	 * Construct dense successors from a sorted key array. Only keys in range <code>keysArray[minIdx, maxIdx]</code> are
	 * used, and the resulting array size is max key - min key + 1 where min and max are :
	 * 
	 * <pre>
	 * <code>
	 * min = keysArray[minIdx];
	 * max = keysArray[maxIdx];
	 * </code>
	 * </pre>
	 * <p>
	 * <code>keysArray[minIdx]</code> is the state minimum key and <code>keysArray[maxIdx]</code> the maximum key
	 * 
	 * @param minIdx
	 *            index in the <code>keysArray</code> of the first element to transfer to the dense array
	 * @param maxIdx
	 *            index in the <code>keysArray</code> of the last element to transfer to the dense array
	 * @param keysArray
	 *            The keys from the sparse array
	 * @param successorsArray
	 *            The successors from the sparse array
	 */
	protected void initFromSortedArrays(int minIdx, int maxIdx, char[] keysArray, State[] successorsArray) {
		// keys are sorted: min and max are the first and last keys of the range
		char min = keysArray[minIdx];
		char max = keysArray[maxIdx];

		// compute resulting array size and create it
		int length = max - min + 1;
		// The size spans the whole key interval; keys 'a', 'c', 'f' give 6 slots, with slots 0, 2
		// and 5 filled.
		State[] denseStates = new State[length];

		// copy all successors from the sparse array
		// to their equivalent slot in the dense array
		for (int i = minIdx; i <= maxIdx; i++) {
			// Slots for characters between keys stay null, which means no transition.
			denseStates[keysArray[i] - min] = successorsArray[i];
		}

		this.minKey = min;
		this.maxKey = max;
		this.successors = denseStates;
	}

	/**
	 * This follows fail links until a state has a transition on lower. If none has one, it returns
	 * the last state visited, whose fail link is null.
	 */
	protected State findSuccessor(State sTmp, char lower) {
		State last;
		do {
			last = sTmp;
			sTmp = sTmp.successor(lower);
			if (sTmp != null)
				return sTmp;
			sTmp = last.fail;
		} while (sTmp != null);
		return last;
	}

	protected State putSuccessor(char input, State succ) {
		// input must lie in [minKey, maxKey]; the array never grows, so an index outside it
		// throws.
		successors[input - minKey] = succ;
		return this;
	}

	protected boolean hasSuccessor() {
		return true;
	}

	protected State successor(char key) {
		// The range check comes first, so keys outside the interval give null instead of an
		// out-of-range index.
		return ((key <= maxKey) && (key >= minKey)) ? successors[key - minKey] : null;
	}

	protected SuccessorIterator successors() {
		// The iterator shares this state's array, so replace through it changes this state.
		return new DenseSuccessorIter(minKey, successors);
	}

	protected State addValue(PatternInfo value) {
		// Value-holding subclasses that do not override this inherit the exception.
		throw new IllegalStateException("Can't add new value after a first search has been performed");
	}

	protected State transferValuesFrom(State from) {
		throw new IllegalStateException("Can't add new value after a first search has been performed");
	}

	protected State addPrefix(char key, State prefixFail) {
		// The prefix variants receive the same successors array, not a copy.
		return new DenseLinkNPrefix1(fail, minKey, maxKey, successors, key, prefixFail);
	}

	protected State addPrefix(char[] keys, State[] prefixfail) {
		return new DenseLinkNPrefixN(fail, minKey, maxKey, successors, keys, prefixfail);
	}
}

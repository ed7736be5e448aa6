/*
 * A branching automaton state: its transitions are held as a key array sorted ascending and a
 * parallel successor array, so lookups use binary search. putSuccessor changes this object. Adding
 * values or prefixes, or switching to a dense form, instead builds a subclass instance that shares
 * the same arrays. Callers must therefore keep the State each method returns. SuccessorsIter walks
 * both arrays in key order.
 */
package com.ibm.pdp.util.strings.search.aho;

import java.util.NoSuchElementException;

public class LinkN extends State {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
											"5724-T07\n"+ 
											"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											    "restricted by GSA ADP Schedule Contract with IBM Corp.";
				                                                     
	/**
	 * Reads the state's own arrays, so replace overwrites the state's successor directly. getKey
	 * and replace refer to the entry last returned by next, and fail with an array index error
	 * before the first next.
	 */
	protected static class SuccessorsIter implements SuccessorIterator {
		
		protected int idx;
		protected int nbKeys;
		protected char[] keys;
		protected State[] states;
		
		protected SuccessorsIter(int nbSuccessors, char[] successorsKeys, State[] successors) {
			nbKeys = nbSuccessors;
			keys = successorsKeys;
			states = successors;
		}
		
		public boolean hasNext() {
			if (idx < nbKeys) {
				return true;
			}
			return false;
		}

		public State next() {
			if (idx == nbKeys) {
			    throw new NoSuchElementException("SuccessorsIter");
			}
			return states[idx++];
		}

		public char getKey() {
			return keys[idx - 1];
		}

		public void replace(State newState) {
			states[idx - 1] = newState;
		}

		public void remove() {
			throw new UnsupportedOperationException("SuccessorsIter");
		}
		
	}
	
	protected char[] keys;
	protected State[] successors;

	protected LinkN() {
		super();
	}
							            
	protected LinkN(State transitionFail, char[] keysArray, State[] successorsArray) {
		super(transitionFail);
		keys = keysArray;
		successors = successorsArray;
	}
	
	protected LinkN(State transitionFail, char key0, State successor0, char key1, State successor1) {
		super(transitionFail);
		// Orders the two keys so the arrays start sorted, as indexOf requires.
		if (key0 < key1) {
			keys = new char[] {key0, key1};
			successors = new State[] {successor0, successor1};
		}
		else {
			keys = new char[] {key1, key0};
			successors = new State[] {successor1, successor0};
		}
	}
	
    @Override
    protected State putSuccessor(char key, State successor) {
    	// A negative index encodes the insertion point. An unknown key is inserted in order, a
    	// known key has its successor overwritten, and this object is always returned.
    	int idx = indexOf(key, keys, 0, keys.length - 1);
    	if (idx < 0) {
    		insert(~idx, key, successor);
    	}
    	else {
    		successors[idx] = successor;
    	}
		return this;
    }
    
    @Override
    protected boolean hasSuccessor() {
    	return true;
    }
    
    @Override
	protected State successor(char c) {
    	int idx = indexOf(c, keys, 0, keys.length - 1);
    	return idx >= 0 ? successors[idx] : null;
	}

    @Override
	protected SuccessorIterator successors() {
		return new SuccessorsIter(keys.length, keys, successors);
	}
    
    // dichotomic search in keys
    // returns the index of c if found, else ~(index where c would be inserted)
	protected int indexOf(char c, char[] keys, int low, int high) {
		// Example with keys {'a','c','e'} and c = 'd': middle 1 sets low to 2, middle 2 sets high
		// to 1, and ~2 = -3 is returned, which putSuccessor turns back into 2. Complementing keeps
		// a found index 0 apart from insertion at 0, which gives -1.
		while (low <= high) {
			int middle = (low + high) >> 1;
			char found = keys[middle];
			if (c > found) {
				low = middle + 1;
			}
			else if (c < found) {
				high = middle - 1;
			}
			else {
				return middle;
			}
		}
		return ~low;
	}
	
	/**
	 * Builds copies one entry longer. Keys before idx keep their place and the rest shift right by
	 * one, so order holds when idx comes from indexOf. Holders of the old arrays still see the old
	 * content.
	 */
	protected void insert(int idx, char newKey, State newState) {
		int nbKeys = keys.length;
		char[] newKeys = new char[nbKeys + 1];
		State[] newStates = new State[nbKeys + 1];
		if (idx == nbKeys) {
			System.arraycopy(keys, 0, newKeys, 0, nbKeys);
			System.arraycopy(successors, 0, newStates, 0, nbKeys);
		}
		else {
			System.arraycopy(keys, 0, newKeys, 0, idx);
			System.arraycopy(successors, 0, newStates, 0, idx);
			System.arraycopy(keys, idx, newKeys, idx + 1, nbKeys - idx);
			System.arraycopy(successors, idx, newStates, idx + 1, nbKeys - idx);
		}
		newKeys[idx] = newKey;
		newStates[idx] = newState;
		keys = newKeys;
		successors = newStates;
	}
    
    @Override
    protected State addValue(PatternInfo value) {
		// This class has no value slot, so a LinkNValue1 over the same fail and arrays takes its
		// place.
		return new LinkNValue1(fail, keys, successors, value);
	}
    
    @Override
	protected State transferValuesFrom(State from) {
		// None keeps this state, one needs a LinkNValue1, more a LinkNValueN built on
		// from.values().
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}
		if (nbValuesToTransfer == 1) {
			return new LinkNValue1(fail, keys, successors, from.valueAt(0));
		}
		return new LinkNValueN(fail, keys, successors, from.values());
	}

	@Override
	protected State optimizeForSearch(int depth) {
		return isDense(depth)
					? new DenseLinkN(fail, keys, successors)
					: this;
	}
	
	/**
	 * Needs more than 8 keys whose range is at most nbKeys shifted left by shift. At depth 0, 10
	 * keys may span 80 characters; from depth 3 on they may span only 10.
	 */
	protected boolean isDense(int depth) {
		int nbKeys = keys.length;
		// we shift if the LinkN is at depth 0, 1 or 2 -- max shift is 3
		int shift = depth < 3 ? 3 - depth : 0;
		if ((nbKeys > 8) && (keys[nbKeys - 1] - keys[0] <= (nbKeys << shift))) {
			return true;
		}
		return false;
	}
	
    @Override
    protected State addPrefix(char prefix, State prefixFail) {
	return new LinkNPrefix1(fail, keys, successors, prefix, prefixFail);
    }
    
    @Override
    protected State addPrefix(char[] prefix, State[] prefixFail) {
	return new LinkNPrefixN(fail, keys, successors, prefix, prefixFail);
    }

}

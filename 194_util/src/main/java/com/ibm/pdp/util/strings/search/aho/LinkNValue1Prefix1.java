/*
 * A single-value branching state preceded by one prefix character whose position fails to
 * prefixFail. The value belongs to the branching node after the prefix. Adding or transferring
 * values yields LinkNValueNPrefix1 with this value first, and splitting at index 0 keeps the value
 * on an inner LinkNValue1.
 */
package com.ibm.pdp.util.strings.search.aho;

public class LinkNValue1Prefix1 extends LinkNValue1 {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
											"5724-T07\n"+ 
											"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											    "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	protected char prefix;
	protected State prefixFail;

	public LinkNValue1Prefix1() {
		super();
	}
	
	public LinkNValue1Prefix1(State transitionFail, char[] keysArray, State[] successorsArray, PatternInfo v, char prefixChar, State prefixFailState) {
		super(transitionFail, keysArray, successorsArray, v);
		prefix = prefixChar;
		prefixFail = prefixFailState;
	}
	
	protected LinkNValue1Prefix1(State transitionFail, char key0, State successor0, char key1, State successor1, PatternInfo v, char prefixChar, State prefixFailState) {
		super(transitionFail, key0, successor0, key1, successor1, v);
		prefix = prefixChar;
		prefixFail = prefixFailState;
	}
	
    @Override
    protected State addValue(PatternInfo newValue) {
		// Keeps the prefix and its fail while widening to an array of two values.
		return new LinkNValueNPrefix1(fail, keys, successors, new PatternInfo[] {value, newValue}, prefix, prefixFail);
	}
	
	@Override
	protected State transferValuesFrom(State from) {
		int nbValuesToTransfer = from.nbValues();
		if (nbValuesToTransfer == 0) {
			return this;
		}
		// Example: from with 2 values gives a 3-slot array, this value at 0 and the transferred
		// ones at 1 and 2.
		PatternInfo[] newValues = new PatternInfo[1 + nbValuesToTransfer];
		newValues[0] = value;
		from.copyValues(newValues, 1);
		return new LinkNValueNPrefix1(fail, keys, successors, newValues, prefix, prefixFail);
	}

	@Override
	protected State optimizeForSearch(int depth) {
		return isDense(depth)
					? new DenseLinkNValue1Prefix1(fail, keys, successors, value, prefix, prefixFail)
					: this;
	}

	// Results
	@Override
	protected int prefixLength() { return 1; }
	
	// Enter
	@Override
	protected char prefixCharAt(int prefixIdx) {
		// Only index 0 exists because the prefix is one character long.
		if (prefixIdx == 0) {
			return prefix;
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
	
	@Override
	protected State getPrefixFailAt(int prefixIdx) {
		if (prefixIdx == 0) {
			return prefixFail;
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
	
	// Goto
    @Override
	protected int prefixMatchLength(CharSequence seq, int seqIdx, int seqLength) {
		// The bounds check makes the end of the sequence yield 0 instead of an exception. A result
		// of 1 means the prefix matched.
		if ((seqIdx < seqLength) && (seq.charAt(seqIdx) == prefix)) {
			return 1;
		}
		return 0;	
	}
    
    // Fail
    @Override
    protected void setPrefixFailAt(int prefixIdx, State newFail) {
		// Lets fail computation replace the prefix position's fail state after construction.
		if (prefixIdx == 0) {
			prefixFail = newFail;
			return;
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    // Register
    @Override
    protected State prefixSplit(int prefixIdx) {
		// Index 1 is this state unchanged. Index 0 becomes a Link1 on prefix, failing to
		// prefixFail, leading to a LinkNValue1 that keeps the value, fail and arrays.
		if (prefixIdx == 1)	{
			return this;
		}
		if (prefixIdx == 0) {
			return new Link1(prefixFail, prefix, new LinkNValue1(fail, keys, successors, value));
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    @Override
    protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		if (prefixIdx == 1) {
			return addValue(newValue);
		}
		if (prefixIdx == 0) {
			// The new value attaches to the outer prefix state, and the existing value stays on
			// the inner node.
			return new Link1Value1(prefixFail, prefix, new LinkNValue1(fail, keys, successors, value), newValue);
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}
    
    @Override
    protected State prefixSplitPutSuccessor(int prefixIdx, char newKey, State newSuccessor) {
		if (prefixIdx == 1) {
			return putSuccessor(newKey, newSuccessor);
		}
		if (prefixIdx == 0) {
			// A second transition at the prefix position needs a two-key LinkN, and its
			// constructor sorts prefix and newKey.
			return new LinkN(prefixFail, prefix, new LinkNValue1(fail, keys, successors, value), newKey, newSuccessor);
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

	@Override
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		if (prefixIdx == 1) {
			return transferValuesFrom(from);
		}
		if (prefixIdx == 0) {
			// Zero values leave this unsplit. Otherwise the transferred values go to the outer
			// prefix state.
			int nbValuesToTransfer = from.nbValues();
			if (nbValuesToTransfer == 0) {
				return this;
			}
			if (nbValuesToTransfer == 1) {
				return new Link1Value1(prefixFail, prefix, new LinkNValue1(fail, keys, successors, value), from.valueAt(0));
			}
			return new Link1ValueN(prefixFail, prefix, new LinkNValue1(fail, keys, successors, value), from.values());
		}
		throw new IndexOutOfBoundsException("Wrong prefix index");
	}

}
